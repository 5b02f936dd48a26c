/*
 * Shows system messages in a paged list, 10 per page, with pull-to-refresh and load-more. enter
 * sends users who are not auto-logged-in to the login screen instead of opening this one.
 * requestMessage fetches the current page, and refreshState sets the empty or content state and
 * finishes the refresh or load-more gesture. Tapping an item opens a details screen with that
 * message's title, time and content.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.SystemMessageViewBinder;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.entity.SystemMessageResponse;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 系统消息
 */
public class MessageActivity extends BaseRecyclerViewActivity {

    private int page = 1;
    private final int pageSize = 10;

    /**
     * The login check comes first, so no Intent is built for a user who is not logged in.
     */
    public static void enter(Context context) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(context);
            return;
        }
        Intent intent = new Intent(context, MessageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        requestMessage();
    }

    /**
     * Resets to page 1 and clears the no-more-data flag that a failed or empty load-more set.
     */
    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar);
        requestMessage();
    }

    /**
     * Page 1 replaces the list and later pages append to it; page advances only when messages
     * arrived, so an empty page ends load-more.
     */
    private void requestMessage() {
        Api.requestMessage(page, pageSize, new RequestCallback<SystemMessageResponse>() {
            @Override
            public void onSucceed(SystemMessageResponse data) {
                if (page == 1) {
                    mItems.clear();
                }
                // A null response is treated the same as an empty list.
                boolean hasData = data != null && !Utils.isEmpty(data.getList());
                if (hasData) {
                    mItems.addAll(data.getList());
                    page++;
                }
                // The whole list is notified every time, for replaced and appended pages alike.
                mAdapter.notifyDataSetChanged();
                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Both failure paths report false. During a load-more this marks no more data
                // until the next refresh.
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    /**
     * 根据请求结果: 刷新布局, 状态布局, 刷新列表
     *
     * @param isSuccess 是否成功
     */
    private void refreshState(boolean isSuccess) {

        // The empty message shows only when nothing has loaded. Each switch is skipped when
        // getCurrentState already returns the compared value.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无系统消息", R.id.toolbar);
        }

        //根据状态更新刷新控件
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
            // The flag is updated only during load-more, so an empty or failed page stops further
            // loading; refresh() clears it again.
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        ((ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).topMargin = ResourceUtils.dp2px(15);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(R.string.title_message_acctivity);
        SystemMessageViewBinder binder = new SystemMessageViewBinder();
        // Each item click passes the bean's title, push time and content to the details screen.
        binder.setItemClickListener(bean -> SystemMessageDetailsActivity.enterActivity(this, bean.getTitle(), bean.getPushTimeStr(), bean.getContent()));
        mAdapter.register(NoticesListBean.class, binder);

    }

}
