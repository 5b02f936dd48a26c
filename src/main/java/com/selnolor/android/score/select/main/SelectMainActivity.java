/*
 * Hosts a tabbed screen for choosing which matches to show: football when the launch type is 1,
 * basketball for any other value. enter() passes that type as an intent extra. initView reads it
 * before the base tab setup runs, so the tab titles and fragment list come from the same sport.
 * Building the fragments also sets the sport's static TO_SELECT flag. initData restores the saved
 * options only when that sport's REQ_DATE is null.
 */
package com.selnolor.android.score.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.select.fragment.BBSelectAllFragment;
import com.selnolor.android.score.select.fragment.BBSelectOtherFragment;
import com.selnolor.android.score.select.fragment.SelectAllFragment;
import com.selnolor.android.score.select.fragment.SelectOtherFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SelectMainActivity extends BaseTabActivity {

    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Starts this screen for the given sport; pass 1 for football, and any other value gives the
     * basketball tabs.
     */
    public static void enter(Activity context, int type) {
        Intent intent = new Intent(context, SelectMainActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Sport selector read from the launching intent; 1 means football, anything else basketball.
     */
    private int type;

    @Override
    protected void initView() {
        // A missing extra defaults to 1 (football). The value must be stored before
        // super.initView() so the base class sees the correct type while it builds the tabs.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        super.initView();
    }

    @Override
    protected String[] setTabs() {
        // Five football titles or three basketball titles; each title's index must match the
        // fragment at the same index in setFragments.
        return type == 1 ? new String[]{"全部", "一级", "竞足", "单场", "足彩"}
                : new String[]{"全部", "NBA", "竞彩篮球"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Football gets the all-matches fragment plus SelectOtherFragment pages 1 to 4, so there
        // are five pages for five titles.
        if (type == 1) {
            // Marks football match selection as active through shared static state that other code
            // can read.
            SelectConst.TO_SELECT = true;
            fragments.add(new SelectAllFragment());
            fragments.add(SelectOtherFragment.getInstance(1));
            fragments.add(SelectOtherFragment.getInstance(2));
            fragments.add(SelectOtherFragment.getInstance(3));
            fragments.add(SelectOtherFragment.getInstance(4));
        }else {
            // Basketball gets the all-matches fragment plus pages 1 and 2, so there are three
            // pages for three titles.
            BBSelectConst.TO_SELECT = true;
            fragments.add(new BBSelectAllFragment());
            fragments.add(BBSelectOtherFragment.getInstance(1));
            fragments.add(BBSelectOtherFragment.getInstance(2));
        }
        return fragments;
    }

    /*
     * 初始化指示器
     */
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width below instead of following the title
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        // A 100dp radius is far larger than the 6dp line height, so the line ends are fully
        // rounded.
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }


    /**
     * Left empty; createTitleView's click handler still calls it after switching pages.
     */
    @Override
    protected void onTabSelect(int index) {

    }

    /*
     * 初始化标题
     */
    @Override
    protected IPagerTitleView createTitleView(final Context context, final int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // mTabs is filled by the base class from setTabs, so position must lie within that array.
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 13, so selection changes only the colour and the bold
        // face.
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        // A tap switches the pager to this tab and then runs the onTabSelect hook.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        // All four bytes are zero, which gives a fully transparent status bar colour.
        return 0x00000000;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tabs_select_main;
    }

    @Override
    protected void initData() {
        // The saved options are restored only when REQ_DATE is null. The field starts as today's
        // date, so this runs only after other code has cleared it.
        if (type == 1) {
            if (SelectConst.REQ_DATE == null) {
                setCurrentItem(SelectService.getCurrentOptions_immediately());
            }
        }else {
            if (BBSelectConst.REQ_DATE == null) {
                setCurrentItem(BBSelectService.getCurrentOptions_immediately());
            }
        }
    }


    /**
     * Bound to the back image by the generated binding class.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
