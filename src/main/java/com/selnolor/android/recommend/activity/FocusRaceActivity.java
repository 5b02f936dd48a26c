/*
 * Builds a two-tab screen of FocusRaceFragment pages on top of BaseTabActivity, which calls back
 * into setTabs, setFragments, createTitleView and createIndicator to build the pager and its tab
 * strip. Tab index i always pairs with a fragment created with type i + 1. A filter icon takes the
 * fragment on the current page, reads its league filter and shows a PlanFilterPopupWindow under
 * the toolbar. The leagues chosen in the popup go straight back to that fragment. At most one
 * popup is held at a time in filterPopupWindow.
 */
package com.selnolor.android.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.recommend.fragment.FocusRaceFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.MaskRoundCornerIndicator;
import com.selnolor.android.widget.PlanFilterPopupWindow;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FocusRaceActivity extends BaseTabActivity {
    /**
     * The popup that is currently shown, or null; showFilterPopup dismisses it before it builds a
     * new one, so two popups never stack.
     */
    private PlanFilterPopupWindow filterPopupWindow;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus_race;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        // The order of these labels must match the order of the fragments from setFragments,
        // because both are looked up by the same tab index.
        return new String[]{"足球", "篮球"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // Index 0 gets type 1 and index 1 gets type 2; showFilterPopup relies on this when it
        // passes currentItem + 1 as the type.
        ArrayList arrayList = new ArrayList();
        arrayList.add(FocusRaceFragment.newInstance(1));
        arrayList.add(FocusRaceFragment.newInstance(2));
        return arrayList;
    }

    @Override
    protected int setStatusBarColorInt() {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        return -1;
    }

    @Override
    protected void onTabSelect(int i) {
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int i) {
        DiffSizeTextPagerTitleView diffSizeTextPagerTitleView = new DiffSizeTextPagerTitleView(context);
        diffSizeTextPagerTitleView.setText(this.mTabs[i]);
        diffSizeTextPagerTitleView.setNormalColor(Color.parseColor("#999999"));
        diffSizeTextPagerTitleView.setSelectedColor(Color.parseColor("#F51712"));
        diffSizeTextPagerTitleView.setNormalSize(14);
        diffSizeTextPagerTitleView.setNormalFace(Typeface.DEFAULT);
        diffSizeTextPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        diffSizeTextPagerTitleView.setSelectedSize(17);
        // The final index i is captured, so each title switches to its own page.
        diffSizeTextPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FocusRaceActivity.this.onTitleClick(i, view);
            }
        });
        return diffSizeTextPagerTitleView;
    }

    private void onTitleClick(int i, View view) {
        // onTabSelect is empty in this class, so a title click only changes the pager page.
        this.mViewPager.setCurrentItem(i);
        onTabSelect(i);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        MaskRoundCornerIndicator maskRoundCornerIndicator = new MaskRoundCornerIndicator(context);
        maskRoundCornerIndicator.setMode(2);
        maskRoundCornerIndicator.setLineHeight(ResourceUtils.dp2px(3.0f));
        maskRoundCornerIndicator.setLineWidth(ResourceUtils.dp2px(26.0f));
        maskRoundCornerIndicator.setRoundRadius(ResourceUtils.dp2px(1.5f));
        maskRoundCornerIndicator.setPaintShader(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight), ResourceUtils.getColorById(R.color.colorPrimary)}, new float[]{0.0f, 1.0f});
        maskRoundCornerIndicator.setDrawBg(false);
        maskRoundCornerIndicator.setShadowOffset(0, ResourceUtils.dp2px(2.0f));
        // Zero alpha makes the shadow fully transparent, so the 2dp offset set above has no
        // visible effect.
        maskRoundCornerIndicator.setShadowColor(Color.parseColor("#00000000"));
        return maskRoundCornerIndicator;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_filter})
    public void clickFilter() {
        final int currentItem = this.mViewPager.getCurrentItem();
        // The cast holds because setFragments fills the list only with FocusRaceFragment
        // instances.
        final FocusRaceFragment focusRaceFragment = (FocusRaceFragment) this.mFragments.get(currentItem);
        // With no league filter on the current fragment there is nothing to choose from, so no
        // popup is shown.
        if (focusRaceFragment.getLeagueFilter() == null) {
            return;
        }
        // The toolbar position is read now, at click time; the runnable below uses this array 100
        // ms later.
        final int[] location = new int[2];
        this.toolbar.getLocationInWindow(location);
        this.toolbar.postDelayed(new Runnable() {
            @Override
            public final void run() {
                FocusRaceActivity.this.showFilterPopup(location, focusRaceFragment, currentItem);
            }
        }, 100L);
    }

    // Replaces any open filter popup with a new one placed just below the toolbar.
    private void showFilterPopup(int[] location, final FocusRaceFragment focusRaceFragment, final int i) {
        PlanFilterPopupWindow planFilterPopupWindow = this.filterPopupWindow;
        if (planFilterPopupWindow != null) {
            planFilterPopupWindow.dismiss();
            this.filterPopupWindow = null;
        }
        // The popup's top edge is the toolbar's window y plus the action-bar height. For example,
        // a toolbar at y = 72 px with a 168 px action bar gives 240.
        this.filterPopupWindow = new PlanFilterPopupWindow(this, location[1] + ImmersionBar.getActionBarHeight(this), focusRaceFragment.getLeagueFilter(), i + 1);
        // The position argument is ignored; only the selected league-id set is handed to the
        // fragment that opened the popup.
        this.filterPopupWindow.setSelectedListener((position, set) -> focusRaceFragment.setSelectedLeagueIds(set));
        this.filterPopupWindow.showAsDropDown(this.toolbar);
    }
}
