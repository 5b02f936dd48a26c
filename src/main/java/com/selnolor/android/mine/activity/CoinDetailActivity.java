/*
 * Shows a paged list of CoinDetailBean records loaded through Api.requestTaskRecordList. page
 * holds the next page to ask for: it starts at 1, refresh resets it, and each non-empty response
 * advances it, so loadMore just requests the current value. hasDataResponse and noDataResponse use
 * page == 1 to tell a first load or refresh apart from a later page. A first load replaces the
 * list and closes the refresh header; a later page appends rows and closes the load-more footer.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.CoinDetailViewBinder;
import com.selnolor.android.mine.entity.CoinDetailBean;
import com.selnolor.android.mine.entity.TaskRecordListResponse;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class CoinDetailActivity extends BaseRecyclerViewActivity {
    private int page = 1;

    public static void enterCoinDetailActivity(Context context) {
        Intent intent = new Intent(context, CoinDetailActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        requestTaskRecordList();
    }

    @Override
    protected void refresh() {
        page = 1;
        requestTaskRecordList();
        mRefreshLayout.setNoMoreData(false);
    }

    private void requestTaskRecordList() {
        Api.requestTaskRecordList(page, new RequestCallback<TaskRecordListResponse>() {
            @Override
            public void onSucceed(TaskRecordListResponse model) {
                if (!Utils.isEmpty(model.getList())) {
                    hasDataResponse(model.getList());
                    page++;
                } else {
                    noDataResponse(true);
                }
                // This check runs after page was advanced, so page is still 1 here only when the
                // first page came back empty. In that case next 0 marks no more data on the
                // refresh; otherwise it is marked on the load-more footer.
                if (model.getNext() == 0 && page == 1) {
                    Log.w(TAG, "finishRefreshWithNoMoreData");
                    mRefreshLayout.finishRefreshWithNoMoreData();
                } else if (model.getNext() == 0) {
                    Log.w(TAG, "finishLoadMoreWithNoMoreData");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request is handled like an empty one but finishes as unsuccessful. On
                // page 1 this shows the empty view, not the error view that onError uses.
                noDataResponse(false);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                // Only a first-page error replaces the screen with the error view, whose retry
                // goes through errorListener. A later-page error just ends the load-more as failed
                // and keeps the rows shown.
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                    showError(errorListener);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Retrying from the error view shows loading again and restarts from page 1.
     */
    private View.OnClickListener errorListener = v -> {
        showLoading();
        refresh();
    };

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_coin_detail);
        mAdapter.register(CoinDetailBean.class, new CoinDetailViewBinder());
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Load-more may fire even when the rows don't fill the screen, and the footer follows the
        // last row once no more data remains.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        requestTaskRecordList();
    }

    private void hasDataResponse(List<CoinDetailBean> list) {
        if (page == 1) {
            mRefreshLayout.finishRefresh(true);
            showContent();
            mItems.clear();
            mItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadMore(true);
            mItems.addAll(list);
            // New rows are appended, so the insert notice starts at the old size: 20 rows plus 10
            // new ones gives 30, with a range starting at 20.
            mAdapter.notifyItemRangeInserted(mItems.size() - list.size(), list.size());
        }
    }

    private void noDataResponse(boolean succeed) {
        if (page == 1) {
            mRefreshLayout.finishRefresh(succeed);
            showEmpty();
        } else {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) marks no more data
            // after an empty successful later page, while a failure leaves more data possible.
            mRefreshLayout.finishLoadMore(0, succeed, succeed);
        }
    }
}
