/*
 * Loads the user's news channels from the server and shows one tab and one
 * InformationChildFragment per channel. initTabs is started by onLazyLoad, and again by
 * onSecondResume whenever the tabs or fragments are still empty. It shows a loading state, then
 * either calls showTabs and caches the response through ChannelDao, or shows an error whose retry
 * runs initTabs again. The channel button opens ChannelActivity with request code 1, and
 * onActivityResult rebuilds the tabs from the first cached ChannelRes through refresh.
 */
package com.selnolor.android.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.channel.activity.ChannelActivity;
import com.selnolor.android.imformation.channel.dao.ChannelDao;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.imformation.fragment.InformationChildFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class InformationFragment extends BaseTabsFragment {

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

    @Override
    protected String[] setTabs() {
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        return mFragments;
    }

    @Override
    protected boolean setAdjustMode() {
        // A null or empty tab array gives false before length is read. Otherwise the answer is
        // true only for five or fewer tabs: 4 channels give true, 6 give false.
        if (Utils.isEmpty(mTabs)) {
            return false;
        }
        return mTabs.length <= 5;
    }

    @Override
    protected void onTabSelect(int index) {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // MODE_EXACTLY makes the line a fixed 28dp wide rather than the title width. The 100dp
        // radius is far more than half of the 6dp height, so both ends come out fully rounded. The
        // accelerating start and decelerating end make the line stretch and then shrink as it
        // moves between tabs. The negative Y offset lifts it 3dp.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context,3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Both states use size 13, so selection changes only the colour and the bold face. The
        // click handler switches the pager and then calls onTabSelect itself.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener((v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        }));
        return titleView;
    }

    /**
     * The cast requires the pager's layout params to be RelativeLayout.LayoutParams. The edited
     * params are set back on the pager so the new top margin, 10dp or 0, takes effect.
     */
    public void setViewPagerMarginTop(boolean show) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (show) {
            layoutParams.topMargin = ResourceUtils.dp2px(10);
        } else {
            layoutParams.topMargin = ResourceUtils.dp2px(0);
        }
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    protected void onLazyLoad() {
        initTabs();
    }

    private void initTabs() {
        // Each callback first checks isViewDestroyed, so a reply that arrives after the view is
        // gone does not touch mStateLayout.
        mStateLayout.showLoading();
        Api.requestSubscribeInfo(new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes channelRes) {
                if (isViewDestroyed) {
                    return;
                }
                // A null response, null data and an empty channel list all end in the same
                // retryable error state. Only a non-empty list builds tabs.
                if (channelRes == null || channelRes.getData() == null) {
                    mStateLayout.showError(0, null, null, v -> initTabs());
                    return;
                }
                if (Utils.isEmpty(channelRes.getData())) {
                    mStateLayout.showError(0, null, null, v -> initTabs());
                } else {
                    showTabs(channelRes.getData());
                    // The response is cached after the tabs are shown, which gives refresh a
                    // stored copy to rebuild from when ChannelActivity returns.
                    ChannelDao.insertOrReplace(channelRes);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> initTabs());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> initTabs());
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // This retries only when the earlier load left no tabs or no fragments. Tabs that are
        // already loaded are not fetched again on later resumes.
        if (Utils.isEmpty(mTabs) || Utils.isEmpty(mFragments)) {
            initTabs();
        }
    }

    /**
     * mTabs and mFragments are filled in step, so title i and fragment i always describe the same
     * channel. Both are fully set before initViews and showContent run.
     */
    private void showTabs(List<ChannelRes.DataBean> dataBeans) {
        mTabs = new String[dataBeans.size()];
        mFragments = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            mTabs[i] = dataBeans.get(i).getColumnName();
            // Each child gets the channel's league id in two argument positions, plus its column
            // number, sport type, tab position i, current season id, column name and league type.
            mFragments.add(InformationChildFragment.getInstance(dataBeans.get(i).getLeagueId(), dataBeans.get(i).getColumnNo(), dataBeans.get(i).getSportType(), i, dataBeans.get(i).getCurSeasonId(), dataBeans.get(i).getColumnName(),
                    dataBeans.get(i).getLeagueId(), dataBeans.get(i).getLeagueType()));
        }
        initViews();
        mStateLayout.showContent();
    }

    @OnClick(R.id.channel)
    void onViewClicked() {
        Intent intent = new Intent(getActivity(), ChannelActivity.class);
        // Request code 1 is the value onActivityResult checks before it calls refresh.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so refresh runs whatever result code ChannelActivity
        // returns.
        if (1 == requestCode) {
            refresh();
        }
    }

    /**
     * Rebuilds the tabs from the cached channels after ChannelActivity returns. With no cached
     * entry the current tabs stay as they are.
     */
    private void refresh() {
        List<ChannelRes> res = ChannelDao.findAll();
        ChannelRes channelRes = Utils.isEmpty(res) ? null : res.get(0);
        if (channelRes != null && !Utils.isEmpty(channelRes.getData())) {
            List<ChannelRes.DataBean> afterList = channelRes.getData();
            String[] tempTabs = new String[afterList.size()];
            List<Fragment> tempFragments = new ArrayList<>();
            // Uses the same per-channel mapping as showTabs, so a rebuilt tab gets the same
            // constructor arguments as a freshly loaded one.
            for (int i = 0; i < afterList.size(); i++) {
                tempTabs[i] = afterList.get(i).getColumnName();
                tempFragments.add(InformationChildFragment.getInstance(afterList.get(i).getLeagueId(), afterList.get(i).getColumnNo(), afterList.get(i).getSportType(), i, afterList.get(i).getCurSeasonId(), afterList.get(i).getColumnName(), afterList.get(i).getLeagueId(),
                        afterList.get(i).getLeagueType()));
            }
            mTabs = tempTabs;
            // The existing fragment list object is cleared and refilled, not replaced, and mTabs
            // gets a new array.
            mFragments.clear();
            mFragments.addAll(tempFragments);
            initViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }
}
