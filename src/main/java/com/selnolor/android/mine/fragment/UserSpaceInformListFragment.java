/*
 * Lists information articles published by one user, in pages of 10. Every page loaded so far is
 * kept in temp, and mItems is rebuilt from temp after each response, whether it succeeds or fails.
 * The server's total count in totalNum decides whether loadMore asks for another page, and a
 * failure steps pageNum back so that page is requested again. Tapping a row opens the article's
 * detail screen.
 */
package com.selnolor.android.mine.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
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
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class UserSpaceInformListFragment extends BaseRecyclerViewFragment {
    /**
     * 1-based. It is incremented by loadMore, reset by refresh, and decremented on failure, so the
     * next loadMore retries the same page.
     */
    private int pageNum = 1;
    private int userId;
    private int pageSize = 10;
    /**
     * Total reported by the server; loadMore compares it with the number of rows requested so far.
     */
    private int totalNum = 0;
    private int mNextPage = 0;
    /**
     * Accumulates every loaded page. It is cleared only by a successful page-1 response, so a
     * failed refresh keeps the rows already shown.
     */
    private List<Object> temp = new ArrayList<>();

    public static Fragment newInstance(int userId) {
        UserSpaceInformListFragment tabFragment = new UserSpaceInformListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        tabFragment.setArguments(bundle);
        return tabFragment;

    }

    @Override
    protected void onLazyLoad() {

        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        requestInformList();

    }

    @Override
    protected void initViews() {
        super.initViews();
        SmallImageInformationItemViewBinder largeImageItemViewBinder = new
                SmallImageInformationItemViewBinder((position, bean) -> {
            InformationDetailActivity.enter(getContext(), bean.getId(), false);

        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, largeImageItemViewBinder);
    }

    private void requestInformList() {
        // The first and third arguments are sent as null; only userId and the paging values vary.
        Api.requestInfoList(null, userId, null, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes data) {
                if (isViewDestroyed)
                    return;
                if (data != null && data.getData() != null) {
                    if (pageNum == 1) {
                        temp.clear();
                    }
                    if (!Utils.isEmpty(data.getData().getList())) {
                        temp.addAll(data.getData().getList());
                    }
                    totalNum = data.getData().getTotalNumber();
                }
                // mItems is always rebuilt from temp rather than appended to, so it mirrors all
                // loaded pages.
                mItems.clear();
                mItems.addAll(temp);

                // For appended pages only the new range is notified: 10 existing rows plus 5 new
                // gives notifyItemRangeInserted(10, 5). Page 1, or a page with no rows, is fully
                // rebound instead.
                if (pageNum > 1 && data != null && data.getData() != null && !Utils.isEmpty(data.getData().getList())) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getList().size(), data.getData().getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                // Undoing the increment from loadMore keeps pageNum equal to the last page
                // actually loaded.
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

    @Override
    protected void onSecondResume() {
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestInformList();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    /**
     * isOK is passed straight on as the success flag when the running refresh or load-more gesture
     * is finished.
     */
    private void refreshState(boolean isOK) {
        // state 1: content shown, state 2: empty view shown
        if (mStateLayout != null && mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        // Only a running gesture is finished, so the lazy first load and resume reloads leave the
        // footer alone.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isOK);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isOK);
        }
    }

    @Override
    protected void loadMore() {
        // With totalNum 25: after page 1, 25 > 10 loads page 2; after page 2, 25 > 20 loads page
        // 3; after page 3, 25 > 30 fails and the list stops.
        if (totalNum > pageSize * pageNum) {
            pageNum++;
            requestInformList();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // Only pageNum is reset here; temp is cleared once the page-1 response arrives.
        pageNum = 1;
        mRefreshLayout.setNoMoreData(false);
        requestInformList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }
}
