/*
 * Builds a two-tab pager for one match, with pages chosen by sport. newInstance stores the match
 * type and id in the arguments, and onCreate reads them back. onLazyLoad fetches the match detail
 * and then fills mTabs and mFragments. A match type of 1 is parsed as DTMain and gets an index
 * page and an event page; any other type is parsed as BBDTMain and gets a statistics page and a
 * text-live page. The tabs are shown whether the request succeeds, fails or errors, and
 * createIndicator and createTitleView style the tab strip from mTabs.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.FastJsonResultParse;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ScoreAndStatsFragment extends BaseTabsFragment {

    /**
     * Argument keys written by newInstance and read by onCreate, so a renamed key must change in
     * both places.
     */
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_MATCH_ID = "extra_match_id";

    private int matchType;
    private long matchId;

    /**
     * This factory is the only code here that sets the arguments. A fragment made with the bare
     * constructor keeps matchType 0 and matchId 0, and onLazyLoad sends type 0 down the non-1
     * branch.
     */
    public static Fragment newInstance(int matchType, long matchId) {
        ScoreAndStatsFragment fragment = new ScoreAndStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults of 0 instead of throwing.
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    protected void onLazyLoad() {
        // This loading state stays up until one of the callbacks below calls showContent.
        mStateLayout.showLoading();
        // Type 1 selects the DTMain parser and its page set; every other value falls to the else
        // branch.
        if (matchType == 1) {
            Api.requestMatchDetail(matchType, matchId, new FastJsonResultParse<>(DTMain.class), new RequestCallback<DTMain>() {
                @Override
                public void onSucceed(DTMain result) {
                    // Tabs and pages are assigned before the destroyed check, so mTabs and
                    // mFragments are set whenever this callback runs, even if the view is gone.
                    mTabs = new String[]{"即时指数", "事件直播"};
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));
                    // Returns early when isViewDestroyed is set, so neither mStateLayout nor the
                    // tab views are touched by a response that arrives after teardown.
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }

                @Override
                public void onFailed(int code, String msg) {
                    mTabs = new String[]{"即时指数", "事件直播"};
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }

                @Override
                public void onError() {
                    mTabs = new String[]{"即时指数", "事件直播"};
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyIndexFragment.newInstance(matchId));
                    mFragments.add(EventLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }
            });
        } else {
            //其它，都按篮球来处理吧
            Api.requestMatchDetail(matchType, matchId, new FastJsonResultParse<>(BBDTMain.class), new RequestCallback<BBDTMain>() {
                @Override
                public void onSucceed(BBDTMain result) {
                    mTabs = new String[]{"即时统计", "文字直播"};
                    mFragments = new ArrayList<>();
                    // Only this path passes the parsed result to the statistics page; the failure
                    // and error paths below build it from matchId only.
                    mFragments.add(ImmediatelyStatisticsFragment.newInstance(result, matchId));
                    mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }

                @Override
                public void onFailed(int code, String msg) {
                    mTabs = new String[]{"即时统计", "文字直播"};
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyStatisticsFragment.newInstance(matchId));
                    mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }

                @Override
                public void onError() {
                    mTabs = new String[]{"即时统计", "文字直播"};
                    mFragments = new ArrayList<>();
                    mFragments.add(ImmediatelyStatisticsFragment.newInstance(matchId));
                    mFragments.add(TextLiveFragment.newInstance(matchId));
                    if (isViewDestroyed) {
                        return;
                    }
                    mStateLayout.showContent();
                    initViews();
                }
            });
        }
    }


    /**
     * createTitleView reads mTabs[index], so mTabs must be set before the tab strip asks for
     * titles; each callback assigns it before calling this.
     */
    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_and_stats;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Returns null; this fragment assigns its pages to mFragments in the onLazyLoad callbacks
     * instead.
     */
    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    /**
     * Also null; the titles go into mTabs in the same callbacks.
     */
    @Override
    protected String[] setTabs() {
        return null;
    }


    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // Both values are in pixels. The margin is taken off the top and the bottom and also used
        // as the Y offset: if 30dp is 90px and 0.5dp is 1px, the indicator is 88px tall and sits
        // 1px down.
        float lineHeight = ResourceUtils.dp2px(30);
        int margin = ResourceUtils.dp2px(0.5f);
        indicator.setLineHeight(lineHeight - margin * 2);
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setYOffset(margin);
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        // Only the rounded bar in the primary color is drawn, with no background. The titles draw
        // primary-colored text that is clipped to white where the bar covers it.
        indicator.setDrawBg(false);
        return indicator;
    }


    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(mTabs[index]);
        clipPagerTitleView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        clipPagerTitleView.setClipColor(Color.WHITE);
        // A tap moves the pager to this tab and then calls onTabSelect, which is empty in this
        // class.
        clipPagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return clipPagerTitleView;
    }

    protected void showLoading() {
        // Height is the screen height minus the status bar, minus 211 units scaled by screen width
        // over 375, minus 35dp. For a 1080x2340 screen with a 72px status bar and 35dp = 105px,
        // this is 2340 - 72 - 607.68 - 105 = 1555.32, cast down to 1555.
        int marginStatusBar = (int) (ResourceUtils.getScreenHeight() - ImmersionBar.getStatusBarHeight(this)
                - 211.0f* ResourceUtils.getScreenWidth()/375.0f - ResourceUtils.dp2px(35));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, marginStatusBar);
        mStateLayout.showLoading(lp);
    }
}
