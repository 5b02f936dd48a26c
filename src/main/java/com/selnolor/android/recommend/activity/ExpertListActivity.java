/*
 * Hosts three tabs of expert lists, each an ExpertFilterRecycleViewFragment, on top of
 * BaseTabActivity's pager and indicator. Callers use enterAndSetCurrentItem to pass the starting
 * tab and a badge count. initView shows that count on the follow badge, and initData moves the
 * pager to the requested tab. The tab bar uses custom title views and a gradient line indicator.
 * The search icon opens search, and the follow icon opens the followed-experts list when
 * LoginService.isAutoLogin() is true.
 */
package com.selnolor.android.recommend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.fragment.ExpertFilterRecycleViewFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.MaskRoundCornerIndicator;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 *
 * 推荐列表
 */
public class ExpertListActivity extends BaseTabActivity {

    private static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private static final String EXTRA_MSG_NUM = "extra_msg_num";

    @BindView(R.id.view_attention_count)
    MsgView attentionCount;

    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only in that case.
     */
    public static void enterAndSetCurrentItem(Context context, int currentItem,int msgNum) {
        Intent intent = new Intent(context, ExpertListActivity.class);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        intent.putExtra(EXTRA_MSG_NUM, msgNum);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else{
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments, because tab i shows fragment i.
        return new String[]{"胜率榜", "回报榜", "连红榜"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragments receive arguments 2, 1 and 3 in tab order, so a tab's index and its
        // argument differ.
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(2));
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(1));
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(3));
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void initView() {
        super.initView();
        // A count of 0 hides the badge with INVISIBLE, so the badge keeps its space in the layout.
        int msgNum = getIntent().getIntExtra(EXTRA_MSG_NUM, 0);
        if (msgNum == 0) {
            attentionCount.setVisibility(View.INVISIBLE);
        } else {
            attentionCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows as 99+, while 1 to 99 show as they are.
            if(msgNum>99)
            {
                attentionCount.setText("99+");
            }
            else {
                attentionCount.setText(msgNum + "");
            }
        }
    }

    @Override
    protected void initData() {
        // When the extra is absent, the pager stays on tab 0.
        int curItem=getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        Log.w("SelectedExpters","curItem:"+curItem);
        mViewPager.setCurrentItem(curItem);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int position) {
        // A selected title grows from 14 to 18 and turns bold. The captured position lets a tap
        // move the pager and report the tab.
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs[position]);
        pagerTitleView.setNormalColor(Color.parseColor("#767692"));
        pagerTitleView.setSelectedColor(Color.parseColor("#F51712"));
        pagerTitleView.setNormalSize(14);
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        pagerTitleView.setSelectedSize(18);
        pagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            // onTabSelect is empty in this class, so in effect a tap only moves the pager.
            onTabSelect(position);
        });
        return pagerTitleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        MaskRoundCornerIndicator indicator = new MaskRoundCornerIndicator(context);
        // MODE_EXACTLY draws a fixed 36dp line instead of sizing it to the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(ResourceUtils.dp2px(3));
        indicator.setLineWidth(ResourceUtils.dp2px(36));
        indicator.setRoundRadius(ResourceUtils.dp2px(1.5f));
        // The line is shaded from the light primary color at its start to the primary color at its
        // end.
        indicator.setPaintShader(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight), ResourceUtils.getColorById(R.color.colorPrimary)},
                new float[]{0f, 1.0f});
        indicator.setDrawBg(false);
        indicator.setShadowOffset(0, ResourceUtils.dp2px(2));
        // The shadow color is fully transparent, so the 2dp offset draws nothing visible.
        indicator.setShadowColor(Color.parseColor("#00000000"));
        return indicator;
    }

    @OnClick(R.id.iv_search)
    public void clickSearch() {
        startActivity(new Intent(this, ExpertSearchActivity.class));
    }

    @OnClick(R.id.iv_attention)
    public void clickAttention() {
        // A user who fails this check is sent to login, and a toast explains why.
        if (LoginService.isAutoLogin()) {
            startActivity(new Intent(this, AttentionExpertActivity.class));
        } else {
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }

}
