/*
 * Shows a paged, pull-to-refresh list of the user's fans, followed by one total-count row. Pages
 * come from Api.requestMyFans in steps of pageSize; initData loads the first page, refresh resets
 * page to 1 and reloads, and loadMore requests the next page. The success callback edits mItems,
 * which holds Fans rows and then a single Integer total, and refreshState then picks the content
 * or empty view and closes the refresh or load-more animation.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.FansCountViewBinder;
import com.selnolor.android.mine.adapter.FansViewBinder;
import com.selnolor.android.mine.entity.Fans;
import com.selnolor.android.mine.entity.FansResponse;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MyFansActivity extends BaseRecyclerViewActivity {

    /**
     * Next page to request; it advances only after a response that carried rows, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;

    private int pageSize = 10;

    public static void enter(Context context) {
        Intent intent = new Intent(context, MyFansActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        requestFans();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Reset so load-more works again after an earlier short page marked the list as finished.
        mRefreshLayout.setNoMoreData(false);
        requestFans();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_fans);

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // Two row types share the adapter, Fans objects and the Integer total, each drawn by its
        // own binder.
        mAdapter.register(Fans.class, new FansViewBinder());
        mAdapter.register(Integer.class, new FansCountViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        requestFans();
    }

    private void requestFans() {
        Api.requestMyFans(page, pageSize, new RequestCallback<FansResponse>() {
            @Override
            public void onSucceed(FansResponse fansResponse) {
                // The first page replaces the list, and later pages add rows before the total.
                if (page == 1) mItems.clear();

                int count = 0;

                if (!Utils.isEmpty(fansResponse.getList())) {
                    count = fansResponse.getList().size();
                    // Later pages go at index size - 1, just before the total row, so the total
                    // stays last. Example: 10 fans plus the total is 11 items; 10 more are
                    // inserted at index 10, giving 21, and the notified range starts at 21 - 1 -
                    // 10 = 10.
                    if (page == 1) mItems.addAll(fansResponse.getList()); else mItems.addAll(mItems.size() - 1, fansResponse.getList());
                    if (page == 1) {
                        mItems.add(Integer.valueOf(fansResponse.getTotal()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - 1 - fansResponse.getList().size(), fansResponse.getList().size());
                    }
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(count);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * size is the number of rows just received, 0 on failure. Fewer than pageSize rows marks no
     * more data: 7 rows against a pageSize of 10 stops load-more, and so does any failure.
     */
    protected void refreshState(int size) {
        // state 1 is content, state 2 is empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有粉丝哦~~");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }

        mRefreshLayout.setNoMoreData(size < pageSize);
    }
}
