/*
 * Shows the live section as a row of channel tabs over a view pager, with a recommend tab built
 * locally at index 0 followed by the channels returned by Api.requestLiveChannel.
 * requestLiveChannel or showOnlyRecommend fill mTabs and mFragments as parallel arrays, and
 * initViews then builds the pager from them. setTabs and setFragments return null, so they are not
 * where the tabs come from. onLazyLoad and onSecondResume choose between loading, content and the
 * recommend-only fallback, based on the network and on whether tabs already exist.
 */
package com.selnolor.android.live;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.LiveChannel;
import com.selnolor.android.live.entity.LiveChannelResponse;
import com.selnolor.android.live.subactivity.ApplyAnchorActivity;
import com.selnolor.android.live.subfragment.LiveChildFragment;
import com.selnolor.android.live.subfragment.ReplayFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.RecommendMainActivity;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.MyAttentionsLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveFragment extends BaseTabsFragment {
    @BindView(R.id.iv_recommend_main)
    ImageView ivRecommend;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.rl_search_layout)
    RelativeLayout rlSearchLayout;

    private int tabMargin = 0;
    private MyAttentionsLayout myAttentionsLayout;

    public static LiveFragment getInstance() {
        return new LiveFragment();
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Both states use white, so the only sign of the selected tab is the bold face and the size
     * change from 16 to 18. position indexes mTabs, so mTabs must be filled before titles are
     * built. A click goes through onTabSelect, which moves mViewPager to the same index.
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.white));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);
        titleView.setOnClickListener(v -> onTabSelect(position));

        return titleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    /**
     * With network, this starts the channel request and shows the loading state, which the
     * request's callbacks later replace with content. Without network, it goes straight to the
     * recommend-only tab. The recommend icon's listener is attached in both cases. It checks
     * getActivity() because that returns null once the fragment is detached.
     */
    @Override
    protected void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            requestLiveChannel();
            showLoading(); // 请求直播频道的时候先显示loading
        } else {
            showOnlyRecommend();
        }

        ivRecommend.setOnClickListener(v -> {
            if (getActivity() != null) {
                RecommendMainActivity.enterActivity(getActivity());
            }
        });
    }

    private void requestLiveChannel() {
        Api.requestLiveChannel(new RequestCallback<LiveChannelResponse>() {
            @Override
            public void onSucceed(LiveChannelResponse liveChannelResponse) {
                // The recommend tab is made here with id -1 and put first, so a null or empty
                // response still yields exactly one tab. For example, a response with 4 channels
                // gives 5 tabs, with recommend at index 0.
                LiveChannel irl = new LiveChannel();
                irl.setId(-1);
                irl.setNavName(ResourceUtils.getString(R.string.channel_recommend));
                List<LiveChannel> tabList = new ArrayList<>();
                tabList.add(irl);
                if (liveChannelResponse != null && !Utils.isEmpty(liveChannelResponse.getList())) {
                    tabList.addAll(liveChannelResponse.getList());
                }
                mTabs = new String[tabList.size()];
                mFragments = new ArrayList<>();
                for (int i = 0; i < tabList.size(); i++) {
                    LiveChannel liveChannel = tabList.get(i);
                    mTabs[i] = liveChannel.getNavName();
                    // 回看
                    if (liveChannel.getId() == 12) {
                        mFragments.add(new ReplayFragment());
                        continue;
                    }
                    mFragments.add(LiveChildFragment.getInstance(liveChannel));
                }
                // mTabs and mFragments are already set when this check runs. If the view is gone,
                // the data is kept, and a later onSecondResume sees non-empty tabs and only calls
                // showContent.
                if (isViewDestroyed) {
                    Log.w(TAG, "calculateMargin isViewDestroyed");
                    return ;
                }
                calculateMargin();
                mStateLayout.showContent();
                initViews();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "onFailed");
                // showOnlyRecommend uses mStateLayout and rebuilds views, so it must not run once
                // the view is destroyed; onError below has the same guard.
                if (isViewDestroyed) {
                    return ;
                }
                showOnlyRecommend();
            }

            @Override
            public void onError() {
                Log.w(TAG, "onError");
                if (isViewDestroyed) {
                    return ;
                }
                showOnlyRecommend();
            }
        });
    }

    /**
     * This adds each tab's text width plus 20dp, measuring the first tab at 18 and the rest at 16,
     * until the total reaches the screen width minus 111dp. At that tab i, tabMargin is the space
     * left after counting only half of tab i, divided by 2*i. For example, with contentWidth 800
     * and five tabs each 200 wide, the sum reaches 800 at i=3, so tabMargin = (800-800+100)/6 =
     * 16. With 3 tabs or fewer, or if the sum never reaches the width, tabMargin keeps its
     * previous value.
     */
    private void calculateMargin() {
        if (mTabs == null || mTabs.length <= 3) {
            Log.w(TAG, "calculateMargin <=3");
            return ;
        }
        int contentWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(111);
        Log.w(TAG, "calculateMargin contentWidth：" + contentWidth);
        int addUpWidth = 0;
        for (int i = 0; i < mTabs.length; i++) {
            String str = mTabs[i];
            addUpWidth += Utils.calculateTextWidth(str, i == 0 ? 18 : 16) + ResourceUtils.dp2px(20);
            Log.w(TAG, "calculateMargin addUpWidth：" + addUpWidth);
            if (addUpWidth >= contentWidth) {
                tabMargin = (int) ((contentWidth - addUpWidth + (Utils.calculateTextWidth(mTabs[i], i == 0 ? 18 : 16) + ResourceUtils.dp2px(20)) / 2f) / (i * 2));
                Log.w(TAG, "calculateMargin i:" + i + ";;tabMargin：" + tabMargin);
                break;
            }
        }
    }

    @Override
    protected void customNavigator(CommonNavigator commonNavigator){
        super.customNavigator(commonNavigator);
        commonNavigator.setRightPadding(ResourceUtils.dp2px(40));
    }

    /**
     * This builds a single recommend tab with id -1 and its LiveChildFragment. Because it is the
     * only channel, no replay check is needed. Inside requestLiveChannel, the callbacks check
     * isViewDestroyed before calling it.
     */
    private void showOnlyRecommend() {
        LiveChannel irl = new LiveChannel();
        irl.setId(-1);
        irl.setNavName(ResourceUtils.getString(R.string.channel_recommend));
        mTabs = new String[1];
        mTabs[0] = irl.getNavName();
        mFragments = new ArrayList<>();
        mFragments.add(LiveChildFragment.getInstance(irl));
        mStateLayout.showContent();
        initViews();
    }

    /**
     * There are three cases. With no tabs and network, it shows loading and retries the request.
     * With existing tabs, it just shows content again. With no tabs and no network, it falls back
     * to the recommend tab. The recommend icon is re-evaluated from MenuUtil.displayHeadline() on
     * every resume, so a change to that setting applies without rebuilding tabs.
     */
    @Override
    protected void onSecondResume() {
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            showLoading(); // 这里也要show出loading
            requestLiveChannel();
        } else if (!Utils.isEmpty(mTabs)) {
            mStateLayout.showContent();
        } else {
            showOnlyRecommend();
        }
        if (MenuUtil.displayHeadline()) {
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * super.initViews() runs first. Because this is called again each time the tab set is rebuilt,
     * the status bar and recommend-icon steps repeat with it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.setStatusBarView(this, statusBarView);
        if (MenuUtil.displayHeadline()) {
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_search_layout)
    public void onViewClicked() {
        SearchActivity.startActivity(getActivity(), 4);
    }

    /**
     * If LoginService.isAutoLogin() is true, this opens the anchor application screen; otherwise
     * it opens login.
     */
    @OnClick(R.id.iv_live_auth_info)
    public void onMyAttentionsClicked() {
        if (LoginService.isAutoLogin()) {
            ApplyAnchorActivity.enterActivity(getActivity());
        } else {
            LoginActivity.enterLogin(getActivity());
        }
    }

    private void showLoading() {
        Log.w(TAG, "showLoading");
        mStateLayout.showLoading(Integer.valueOf(R.id.rl_filter_recent_situation));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.removeViewFormParent(myAttentionsLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.removeViewFormParent(myAttentionsLayout);
    }
}
