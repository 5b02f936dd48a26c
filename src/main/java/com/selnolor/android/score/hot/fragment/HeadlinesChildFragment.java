/*
 * Shows a paginated news list for one column, in the list provided by BaseRecyclerViewFragment.
 * The column number and author id come from the arguments bundle built by getInstance and are read
 * on the first lazy load, before the first request. Unlike the hot feed, responses go straight
 * into mItems. A page-1 success replaces the list and later pages append to it. Failures only roll
 * back the page counter and end the refresh animation, so the items already loaded stay visible.
 */
package com.selnolor.android.score.hot.fragment;

import android.os.Bundle;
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
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class HeadlinesChildFragment extends BaseRecyclerViewFragment {
    /**
     * Bundle keys that getInstance writes and onLazyLoad reads back.
     */
    private static final String EXTRA_COLUMN_NO = "extra_column_no";
    private static final String EXTRA_AUTHOR_ID= "extra_author_id";
    private String columnNo;
    private int authorId;
    private int pageNum = 1;
    private int pageSize = 30;
    private int totalNum = 0;

    /**
     * Values are passed through fragment arguments, which Android restores when it re-creates the
     * fragment.
     */
    public static HeadlinesChildFragment getInstance(String columnNo, int authorId) {
        HeadlinesChildFragment fragment = new HeadlinesChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COLUMN_NO, columnNo);
        bundle.putInt(EXTRA_AUTHOR_ID, authorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // Without arguments, columnNo stays null and authorId stays 0, and the request is still
        // sent.
        if(getArguments()!=null){
            columnNo =getArguments().getString(EXTRA_COLUMN_NO);
            authorId =getArguments().getInt(EXTRA_AUTHOR_ID, 0);
        }
        if (NetworkUtils.isNetAvailable()) {
            requestInformationList();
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
        SmallImageInformationItemViewBinder viewBinder = new SmallImageInformationItemViewBinder((position,bean) -> {
            InformationDetailActivity.enter(getContext(), bean.getId(),false);
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, viewBinder);

    }

    @Override
    protected void loadMore() {
        // With totalNum 30 and pageSize 30, 30 > 30 is false at page 1. So a single full page
        // shows the "no more data" toast at once.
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
        // mItems is not cleared here. The old list stays visible until the page-1 response clears
        // and replaces it.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestInformationList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private View.OnClickListener onErrorClickListener = (v) -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            pageNum = 1;
            totalNum = 0;
            requestInformationList();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);

        }

    };

    private void requestInformationList() {
        Api.requestInfoList(columnNo, 0, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                // Clearing only on page 1 makes refresh replace the list while load-more appends
                // to it.
                if (pageNum == 1) {
                    mItems.clear();
                }
                if (res != null && res.getData() != null) {
                    if (!Utils.isEmpty(res.getData().getList())) {
                        mItems.addAll(res.getData().getList());
                    }
                    // Taken from each successful response with data, including empty pages, so
                    // later loadMore checks use the latest total.
                    totalNum = res.getData().getTotalNumber();
                }
                if (pageNum > 1 && res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    // On page 2 with 30 new items, mItems grows to 60 and the insert is announced
                    // at 30 with count 30. Page 1 or an empty page triggers a full redraw.
                    mAdapter.notifyItemRangeInserted(mItems.size() - (res.getData().getList().size()), res.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Success here means the list is non-empty, so an empty first page ends the
                // refresh as failed.
                refreshState(mItems.size() > 0);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (StringUtils.isNotNull(errorMsg)) ToastUtils.showCenter(errorMsg);
                // Steps back from the page that loadMore advanced to, so a retry asks for the same
                // page. mItems is left as it was.
                if (pageNum > 1) pageNum--;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (pageNum > 1) pageNum--;
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isSuccess) {
        // Chooses content or the empty placeholder from the item count, skipping the call when
        // getCurrentState already returns the checked code. It then ends the running refresh or
        // load-more with isSuccess.
        if ((mItems.size() > 0) && mStateLayout.getCurrentState() != 1) {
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
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

}
