/*
 * Shows a paged history list fetched from Api.getVoiceHistoryList. initData shows a loading state
 * and requests page 1, refresh resets to page 1, and loadMore moves to the next page only while
 * the last response reported a positive next value. Each response either replaces the list (page
 * 1) or appends to it, and refreshState then chooses the content or empty view and closes
 * whichever pull gesture is running. The fields page and nextPage are shared between the request
 * callbacks and the refresh and load-more handlers, so a failed load-more rolls page back to keep
 * them in step.
 */
package com.selnolor.android.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.VoiceHistoryViewBinder;
import com.selnolor.android.mine.entity.VoiceHistoryBean;
import com.selnolor.android.mine.entity.VoiceHistoryResponse;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 喇叭历史
 */
public class VoiceHistoryActivity extends BaseRecyclerViewActivity {
    /**
     * The 1-based page sent with each request. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    private int pageSize = 16;
    /**
     * Holds the next field of the last response; any positive value means another page may be
     * requested. It starts at 0, so load-more stays off until a response arrives.
     */
    private int nextPage = 0;

    public static void enterActivity(Context context) {
        context.startActivity(new Intent(context, VoiceHistoryActivity.class));
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_voice_history);
        VoiceHistoryViewBinder viewBinder = new VoiceHistoryViewBinder();
        // Items of type VoiceHistoryBean in the shared item list are drawn by this binder.
        mAdapter.register(VoiceHistoryBean.class, viewBinder);
    }


    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar);
        requestData();
    }

    @Override
    protected void loadMore() {
        // With nextPage at 0 or less the page is not advanced and only a toast is shown.
        if (nextPage > 0) {
            page++;
            requestData();
        } else {
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // Refresh reuses the same request; page 1 makes onSucceed clear the list before adding the
        // new rows.
        page = 1;
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    private void requestData() {
        Api.getVoiceHistoryList(page, pageSize, new RequestCallback<VoiceHistoryResponse>() {
            @Override
            public void onSucceed(VoiceHistoryResponse response) {
                // Clearing happens before the null check, so a null page-1 response still empties
                // the list.
                if (page == 1) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }

                if (response != null) {
                    nextPage = response.getNext();
                    if (!Utils.isEmpty(response.getList())) {
                        mItems.addAll(response.getList());

                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // New rows were appended at the end, so the range starts at the new
                            // size minus the added count; e.g. 16 rows plus 16 new ones give a
                            // range starting at 16 with 16 items.
                            mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                        }

                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }

                refreshState();
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取喇叭历史列表失败");
                }
                // Undoes the increment from loadMore so the next attempt asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取喇叭历史列表失败");
                if (page > 1) {
                    page--;
                }
                refreshState();
            }
        });
    }

    protected void refreshState() {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无数据", R.id.toolbar);
        }

        // Only the gesture that is actually running is finished, so the first request from
        // initData leaves the refresh layout as it is.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(true);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(true);
        }
        // Load-more is switched off once no next page is reported; after a failure nextPage keeps
        // its last value.
        mRefreshLayout.setEnableLoadMore(nextPage > 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_history_layout;
    }
}
