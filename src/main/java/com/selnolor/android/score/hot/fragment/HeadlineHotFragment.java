/*
 * Shows a headline feed: an optional banner block followed by paginated news items, in the list
 * provided by BaseRecyclerViewFragment. Each full load chains two requests. getBannerData clears
 * the shared temp list and adds the banner response if it has entries. It then calls
 * requestInformationList whatever the banner outcome was. The news callback appends its page to
 * temp and rebuilds mItems from temp. As a result, temp holds everything shown across all pages,
 * and only the banner step resets it. refreshState then chooses the content or empty view and ends
 * any running refresh or load-more.
 */
package com.selnolor.android.score.hot.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.adapter.SmallImageInformationItemViewBinder;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.score.hot.viewbinder.HeadlinesBannerViewBinder;
import com.selnolor.android.score.hot.viewbinder.HeadlinesImageViewBinder;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class HeadlineHotFragment extends BaseRecyclerViewFragment {
    /**
     * Pages are 1-based. totalNum is the server's item total and drives the "more pages" check in
     * loadMore.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private int totalNum = 0;
    /**
     * If the banner response is present it sits at index 0, followed by the news items of every
     * loaded page in order. mItems is copied from this list after each news response.
     */
    private List<Object> temp = new ArrayList<>();

    public static HeadlineHotFragment getInstance() {
        return new HeadlineHotFragment();
    }

    @Override
    protected void onLazyLoad() {
        // The first load runs only with a network connection. Otherwise the error view with its
        // retry listener is shown.
        if (NetworkUtils.isNetAvailable()) {
            getBannerData();
        } else {
            showError();
        }
    }

    @Override
    protected void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        HeadlinesBannerViewBinder headlinesBannerViewBinder = new HeadlinesBannerViewBinder();
        HeadlinesImageViewBinder headlinesImageViewBinder = new HeadlinesImageViewBinder();
        headlinesBannerViewBinder.setOnBannerClickListener(bean ->{
            jumpDetails(bean);
        });
        headlinesBannerViewBinder.setBannerLifecycleObserver(this);
        headlinesImageViewBinder.setOnBannerClickListener(bean ->{
            jumpDetails(bean);
        });
        // More than one banner uses the carousel, otherwise a single image
        mAdapter.register(HeadlineBannerRes.class).to(headlinesBannerViewBinder,headlinesImageViewBinder).withJavaClassLinker((index,item)->{
            if(item.getData().size()>1){
                return HeadlinesBannerViewBinder.class;
            }else {
               return HeadlinesImageViewBinder.class;
            }
        });
        // News taps open the same detail screen as banner taps, keyed by the item id.
        SmallImageInformationItemViewBinder viewBinder = new SmallImageInformationItemViewBinder((position,bean) -> {
            InformationDetailActivity.enter(getContext(), bean.getId(),false);
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, viewBinder);

    }

    private void jumpDetails(HeadlineBannerRes.HeadlineBannerBean bean){
        InformationDetailActivity.enter(getContext(), bean.getId(),false);
    }

    @Override
    protected void loadMore() {
        // With totalNum 75 and pageSize 30: at page 1, 75 > 30, so page 2 loads. At page 2, 75 >
        // 60, so page 3 loads. At page 3, 75 > 90 is false, so loading stops with a "no more data"
        // toast.
        if (totalNum > pageSize * pageNum) {
            pageNum++;
            requestInformationList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // Restarts from page 1. Because getBannerData clears temp, earlier pages are dropped once
        // the new responses arrive. totalNum keeps its old value until the news response replaces
        // it.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getBannerData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Retry from the error view. Online, it restarts from page 1 with totalNum cleared. Offline,
     * it shows the error again after 500 ms, and skips that if the view was destroyed in the
     * meantime.
     */
    private View.OnClickListener onErrorClickListener = (v) -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            pageNum = 1;
            totalNum = 0;
            getBannerData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);

        }

    };

    private void getBannerData() {
        // Clearing temp here makes every banner load the start of a fresh list. That includes
        // refresh and retry.
        temp.clear();
        Api.getHeadlineBannerList(new RequestCallback<HeadlineBannerRes>() {
            @Override
            public void onSucceed(HeadlineBannerRes headlineBannerRes) {
                // If the view is gone, the callback returns without requesting the news list, so
                // nothing is bound to a destroyed view.
                if (isViewDestroyed) return;
                if (headlineBannerRes != null && !Utils.isEmpty(headlineBannerRes.getData())) {
                    temp.add(headlineBannerRes);
                }
                // The news list is requested after success, failure and error alike, so the feed
                // still shows when the banner call fails.
                requestInformationList();
            }

            @Override
            public void onFailed(int code, String msg) {
                requestInformationList();
            }

            @Override
            public void onError() {
                requestInformationList();
            }
        });

    }

    private void requestInformationList() {
        // Sends pageNum and pageSize with the fixed null and 0 filter arguments, so this feed is
        // not limited to one column.
        Api.requestInfoList(null, 0, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (isViewDestroyed) return;
                if (res != null && res.getData() != null) {
                    if (!Utils.isEmpty(res.getData().getList())) {
                        temp.addAll(res.getData().getList());
                    }
                    // totalNum is updated even when the page is empty. That can end pagination at
                    // the next loadMore.
                    totalNum = res.getData().getTotalNumber();

                }
                // mItems is rebuilt from temp rather than appended to, so it always mirrors temp.
                mItems.clear();
                mItems.addAll(temp);
                // For later pages with new items, only the appended tail is announced. With a
                // banner plus 30 earlier items plus 30 new ones, mItems has 61 entries, so the
                // insert starts at 31 with count 30. Page 1 or an empty page triggers a full
                // redraw.
                if (pageNum > 1 && res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - (res.getData().getList().size()), res.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (StringUtils.isNotNull(errorMsg)) ToastUtils.showCenter(errorMsg);
                // Undoes the increment made in loadMore, so the next load-more asks for the same
                // page again. Items already in temp stay on screen.
                if (pageNum > 1) pageNum--;
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (pageNum > 1) pageNum--;
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    /**
     * Shows the content view when there are items and the empty placeholder when there are none.
     * Each is skipped when getCurrentState already returns the code checked beside it. Then it
     * ends whichever refresh or load-more animation is running, passing isSuccess; when neither is
     * running, nothing is finished.
     */
    private void refreshState(boolean isSuccess) {
        if (mStateLayout != null && (mItems.size() > 0) && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    private void showError() {
        // Default error texts, with a tap routed to onErrorClickListener to retry.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }


}
