/*
 * Builds a tabbed competition screen on top of BaseTabsFragment. setTabs and setFragments check
 * the same MenuUtil flags in the same order, so each title and its page share an index, and the
 * Hot page is always present. initViews wires the search, filter and followed-items buttons, keeps
 * every page alive offscreen and opens on the Hot tab. Each button click checks the class of the
 * page currently shown in the ViewPager to decide which activity to start, so the same buttons act
 * on whichever sport tab is selected.
 */
package com.selnolor.android.competition.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.competition.activity.BBHistoryCollectActivity;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.competition.activity.HistoryCollectActivity;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.basketball.select.main.BBSelectMainActivity;
import com.selnolor.android.score.main.BasketballMainFragment;
import com.selnolor.android.score.main.HotMainFragment;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CompetitionFragment extends BaseTabsFragment implements View.OnClickListener {

    /**
     * Titles built by setTabs; initViews reads its length, so it relies on setTabs having filled
     * it first.
     */
    private String[] mTitles;
    private ImageView img_fb_search, img_fb_screen;
    private ShapeTextView mTvBackCheck;
    private FootballFragment mFootballFragment;
    private BasketballMainFragment mBasketballFragment;

    public static CompetitionFragment getInstance() {
        return new CompetitionFragment();
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        // The order here must match setFragments; with NBA and basketball enabled but football
        // off, titles are NBA, 热门, 篮球 and pages are NBAListFragment, HotMainFragment,
        // BasketballMainFragment.
        List<String> tabs = new ArrayList<>();
        if (MenuUtil.displayNBA()) tabs.add("NBA");
        tabs.add("热门");
        if (MenuUtil.displayFootball()) tabs.add("足球");
        if (MenuUtil.displayBasket()) tabs.add("篮球");
        mTitles = tabs.toArray(new String[0]);
        return mTitles;
    }

    protected void initViews() {
        super.initViews();
        img_fb_search = mRootView.findViewById(R.id.img_fb_search);
        LinearLayout mTitleLL = mRootView.findViewById(R.id.status_rl);
        img_fb_screen = mRootView.findViewById(R.id.img_fb_screen);
        mTvBackCheck = mRootView.findViewById(R.id.tv_back_check);
        ImmersionBar.setTitleBar(this, mTitleLL);
        img_fb_search.setOnClickListener(this);
        img_fb_screen.setOnClickListener(this);
        mTvBackCheck.setOnClickListener(this);
        // The limit equals the tab count, so swiping between tabs does not destroy any page's view
        // state.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // The Hot page is always added, so the loop finds it: index 0 when NBA is hidden, 1 when
        // it is shown.
        int startIndex = 0;
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i) instanceof HotMainFragment) {
                startIndex = i;
                break;
            }
        }
        // Skips selection when there are no tabs, where index 0 would not exist.
        if (getTabs().length > 0)
            setCurrentItem(startIndex);
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (MenuUtil.displayNBA()) fragments.add(NBAListFragment.getInstance());
        fragments.add(HotMainFragment.getInstance());
        if (MenuUtil.displayFootball()) fragments.add(mFootballFragment = FootballFragment.getInstance());
        if (MenuUtil.displayBasket()) fragments.add(mBasketballFragment = BasketballMainFragment.getInstance());

        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator is supplied; the selected tab is marked only by the colour, weight and size
        // set in createTitleView.
        return null;
    }

    @Override
    protected void onTabSelect(int i) {
        // Title clicks route here and move the pager to the same index, which works because titles
        // and pages share indices.
        mViewPager.setCurrentItem(i);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // The selected title switches from 16 to 18, regular to bold and grey to the accent
        // colour; 12dp of padding sits on each side.
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_555555));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_e3ae74));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(18);
        simplePagerTitleView.setPadding(ResourceUtils.dp2px(12f), 0, ResourceUtils.dp2px(12f), 0);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabSelect(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_competition_layout;
    }

    String selectModel = "";

    @Override
    public void onClick(View v) {
        // Pages are looked up in mFragments by pager index, relying on the title/page alignment
        // set up in setTabs and setFragments.
        int current = mViewPager.getCurrentItem();
        switch (v.getId()) {
            // Only football and basketball pages have a filter screen; on the NBA or Hot page the
            // click does nothing.
            case R.id.img_fb_screen:
                if (mFragments.get(current) instanceof FootballFragment) { //足球
                    startActivity(new Intent(getActivity(), FbFilterRaceActivity.class));
                } else if (mFragments.get(current) instanceof BasketballMainFragment) { //篮球
                    startActivity(new Intent(getActivity(), BBSelectMainActivity.class));
                }
                break;
            case R.id.img_fb_search:
                // Search opens with mode 0 for NBA, 1 for football, 2 for basketball, and 3 for
                // the Hot page or any other page.
                if (mFragments.get(current) instanceof NBAListFragment) { //nba
                    SearchActivity.startActivity(getActivity(), 0);
                } else if (mFragments.get(current) instanceof FootballFragment) { //足球
                    SearchActivity.startActivity(getActivity(), 1);
                } else if (mFragments.get(current) instanceof BasketballMainFragment) { //篮球
                    SearchActivity.startActivity(getActivity(), 2);
                } else { //热门
                    SearchActivity.startActivity(getActivity(), 3);
                }
                break;
            case R.id.tv_back_check:
                // A user who is not logged in only gets a toast asking them to log in, and no
                // screen is opened.
                if (!LoginService.isAutoLogin()) {
                    toast("登录后才可以查看您关注的内容哦");
                    return;
                }

                // Only football and basketball have followed-match screens; other pages ignore the
                // click.
                if (mFragments.get(current) instanceof FootballFragment) {
                    startActivity(new Intent(getActivity(), HistoryCollectActivity.class));
                } else if (mFragments.get(current) instanceof BasketballMainFragment) {
                    startActivity(new Intent(getActivity(), BBHistoryCollectActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置右上角关注按钮的显隐
     * @param isShow 显隐状态标记
     */
    public void setBackCheckState(boolean isShow){
        // GONE rather than INVISIBLE so the hidden button takes no layout space; mTvBackCheck is
        // only assigned in initViews, so this must not be called earlier.
        mTvBackCheck.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
