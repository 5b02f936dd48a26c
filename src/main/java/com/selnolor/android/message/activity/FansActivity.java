/*
 * Shows a paged list of the current user's followers with pull-to-refresh and load-more, and lets
 * the user follow a fan back. page and pageSize drive requestFansList: refresh resets page to 1
 * and replaces the list, while loadMore increments page and appends. refreshState then updates the
 * empty or content view and the refresh footer from the number of rows returned. The activity
 * registers with BusUtils in initView and unregisters in onDestroy, and followed reloads from page
 * one.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.adapter.FansListViewBinder;
import com.selnolor.android.message.entity.MsgFans;
import com.selnolor.android.message.entity.MsgFansResponse;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 粉丝列表
 *
 */
public class FansActivity extends BaseRecyclerViewActivity {
    private FansListViewBinder fansListViewBinder;
    /**
     * 1-based page index sent to the API. A value of 1 also means replace the list rather than
     * append to it.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the threshold for the end of the list: a page with
     * fewer than 10 rows marks that no more data exists.
     */
    private int pageSize = 10;

    public static void enter(Context context) {
        Intent intent =
                new Intent(context, FansActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        requestFansList();
    }

    private void requestFansList() {
        Api.getFansList(page, pageSize, new RequestCallback<MsgFansResponse>() {
            @Override
            public void onSucceed(MsgFansResponse response) {
                int count = 0;
                // Page one clears the list before adding rows, so a refresh that returns nothing
                // still shows an empty list.
                if (page == 1) {
                    mItems.clear();
                }
                if (!Utils.isEmpty(response.getList())) {
                    count = response.getList().size();

                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Start index of the new rows. With 10 rows already shown and 10 returned,
                        // mItems.size() is 20 and 20 − 10 = 10, so only positions 10 to 19 are
                        // announced as inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(count);
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures and errors report zero rows, which also sets the no-more-data flag in
                // refreshState.
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy.
        BusUtils.register(this);
        tvTitle.setText(R.string.message_fans_list);
        // Lets load-more trigger even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        fansListViewBinder = new FansListViewBinder();
        mAdapter.register(MsgFans.class, fansListViewBinder);
        fansListViewBinder.setOnItemClickListener(new FansListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgFans fans) {
                UserDetailActivity.enter(FansActivity.this, fans.getId(), "");
            }
        });
        fansListViewBinder.setOnFollowClickListener(new FansListViewBinder.OnFollowClickListener() {
            @Override
            public void onClick(int position, MsgFans fans) {
                requestFollowBack(position, fans);
            }
        });
    }

    private void requestFollowBack(int position, MsgFans item) {
        Api.addAttention(item.getId(), new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                ToastUtils.showCenter("关注成功");
                // Only the binder's state for this row changes; the list is not reloaded.
                fansListViewBinder.setFollowStatus(position, item);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void loadMore() {
        page++;
        requestFansList();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears a no-more-data flag left by an earlier short page, so load-more works again after
        // the refresh.
        mRefreshLayout.setNoMoreData(false);
        requestFansList();
    }

    protected void refreshState(int count) {
        // Network callbacks can arrive after the screen has closed; this stops refreshState from
        // touching its views then.
        if (isDestroyed) {
            return;
        }

        if (mStateLayout == null) {
            return;
        }

        // state 1: content, state 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂时还没有关注您的粉丝");
        }

        // Only the gesture that is currently running is finished. A count of 0 reports that
        // gesture as unsuccessful.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(count > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(count > 0);
        }
        // For example, 10 rows means more may exist, while 7 or 0 rows makes the footer show that
        // no more data is available.
        mRefreshLayout.setNoMoreData(count >= pageSize ? false : true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public void followed() {
        // Reloads from page one and clears the no-more-data flag.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
