/*
 * Hosts the community section as a full-screen activity built on BaseTabActivity: four tab titles
 * pair by position with four child fragments, and the pager opens on the third tab. The base class
 * supplies the pager, title views and indicator. This class only chooses the tabs, pages, layout
 * and status-bar styling, and closes itself when the back button is tapped.
 */
package com.selnolor.android.community;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.community.subFragment.CommunityAttentionFragment;
import com.selnolor.android.community.subFragment.CommunityCircleFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommunityActivity extends BaseTabActivity {
    @Override
    protected String[] setTabs() {
        // The order must match setFragments: follow, all, featured, circle map to indices 0 to 3.
        return new String[]{"关注", "所有", "精选", "圈子"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        // The same fragment class serves both "all" (false) and "featured" (true).
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(CommunityCircleFragment.getInstance(0));
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected boolean setAdjustMode() {
        // False leaves the tab titles at their own widths instead of stretching them to fill the
        // bar.
        return false;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        // 0 is the same int as Color.TRANSPARENT, so the status bar shows the layout behind it.
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        // Either view may be absent from the layout; lookups return null in that case rather than
        // throwing.
        View statusBarView = findViewById(R.id.status_bar_view);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        //初始化沉浸式
        if (statusBarView != null) {
            // A dedicated status-bar view takes priority and receives the colour from
            // setStatusBarColorInt; the toolbar branch only pads the toolbar below the status bar.
            // If neither view exists, immersion is not set up at all.
            ImmersionBar.with(this)
                    .statusBarView(statusBarView)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(Color.WHITE)
                    .statusBarDarkFont(darkFont())
                    .init();
        } else if (mToolbar != null) {
            ImmersionBar.with(this)
                    .titleBar(mToolbar)
                    .navigationBarColorInt(Color.WHITE)
                    .statusBarDarkFont(darkFont())
                    .init();
        }
    }

    @Override
    protected void initData() {
        // Index 2 opens on the featured tab, the CommunityInformationFragment created with true.
        mViewPager.setCurrentItem(2);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        return super.createTitleView(context,index);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return super.createIndicator(context);
    }

    public void toPosition(int pos) {
        // Lets other code switch tabs; pos uses the same 0 to 3 indexing as setTabs.
        mViewPager.setCurrentItem(pos);
    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        finish();
    }
}
