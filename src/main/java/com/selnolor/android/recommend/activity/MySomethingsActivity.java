/*
 * Builds a two-tab screen from BaseTabActivity, with one SubscribeFragment per tab, types 1 and 2.
 * The base class pulls the tab labels, the fragments, the title views and the indicator from the
 * overrides here. Its header text is set after the base view setup.
 */
package com.selnolor.android.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.recommend.fragment.SubscribeFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.MaskRoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MySomethingsActivity extends BaseTabActivity {
    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_somethings;
    }

    @Override
    protected boolean setAdjustMode() {
        // Unlike FocusRaceActivity, this screen returns true for the base class's adjust mode.
        return true;
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"订阅", "查看"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // The list is stored in mFragments as well as returned, so the base class and this class
        // share the same instance.
        this.mFragments = new ArrayList();
        this.mFragments.add(SubscribeFragment.newInstance(1));
        this.mFragments.add(SubscribeFragment.newInstance(2));
        return this.mFragments;
    }

    @Override
    protected int setStatusBarColorInt() {
        return -1;
    }

    @Override
    protected void onTabSelect(int i) {
    }

    @Override
    protected void initView() {
        super.initView();
        // This runs after super.initView(), so the text is applied on top of whatever the base
        // setup did to tvTitle.
        this.tvTitle.setText("我的有料");
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int i) {
        DiffSizeTextPagerTitleView diffSizeTextPagerTitleView = new DiffSizeTextPagerTitleView(context);
        diffSizeTextPagerTitleView.setText(this.mTabs[i]);
        // Normal and selected titles are both bold at size 17, so only the color (#333333 against
        // #F51712) marks the selected tab.
        diffSizeTextPagerTitleView.setNormalColor(Color.parseColor("#333333"));
        diffSizeTextPagerTitleView.setSelectedColor(Color.parseColor("#F51712"));
        diffSizeTextPagerTitleView.setNormalSize(17);
        diffSizeTextPagerTitleView.setNormalFace(Typeface.DEFAULT_BOLD);
        diffSizeTextPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        diffSizeTextPagerTitleView.setSelectedSize(17);
        diffSizeTextPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MySomethingsActivity.this.onTitleClick(i, view);
            }
        });
        return diffSizeTextPagerTitleView;
    }

    private void onTitleClick(int i, View view) {
        this.mViewPager.setCurrentItem(i);
        // onTabSelect is empty here, so a title click only switches the pager page.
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
        // Zero alpha keeps the indicator shadow invisible.
        maskRoundCornerIndicator.setShadowColor(Color.parseColor("#00000000"));
        return maskRoundCornerIndicator;
    }

    @Override
    protected void initData() {
    }
}
