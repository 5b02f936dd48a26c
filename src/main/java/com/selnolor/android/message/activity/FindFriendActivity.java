/*
 * Shows a single-page list of suggested users to follow, mixing a header row, a footer row and an
 * empty placeholder into one item list. initView registers one binder per item class, switches off
 * both pull gestures, then loads page 1. getInterestUserList replaces the whole list on every
 * response, so the footer click is the pager: it moves page forward, or back to 1. page and
 * nextPage are shared between that footer handler and the request callback, while follow taps go
 * through requestFollowBack, which updates the tapped bean in place and redraws only its row.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.entity.FindFriendListBean;
import com.selnolor.android.message.entity.FindFriendResponse;
import com.selnolor.android.message.viewbinder.FindFriendFootViewBinder;
import com.selnolor.android.message.viewbinder.FindFriendHeaderViewBinder;
import com.selnolor.android.message.viewbinder.FindFriendNoDataViewBinder;
import com.selnolor.android.message.viewbinder.FindFriendViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

public class FindFriendActivity extends BaseRecyclerViewActivity {

    /**
     * Page sent by the next getInterestUserList call; starts at 1 and is reset to 1 when the
     * server reports no further page.
     */
    private int page = 1;
    /**
     * next value from the last successful response; 0 is read as no further page.
     */
    private int nextPage = 0;
    private FindFriendViewBinder mFriendViewBinder;

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added in that case
     * before starting.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, FindFriendActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Empty because refresh and load-more gestures are switched off in initView; paging runs
     * through the footer click instead.
     */
    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llBaseHeader = findViewById(R.id.ll_base_header);
        llBaseHeader.setBackgroundColor(Color.WHITE);
        tvTitle.setText("发现好友");
        mFriendViewBinder = new FindFriendViewBinder();
        mFriendViewBinder.setOnClickListener(new FindFriendViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FindFriendListBean friend) {
                UserDetailActivity.enter(FindFriendActivity.this, friend.getId(), "");
            }

            @Override
            public void addFollow(FindFriendListBean friend, int position) {
                requestFollowBack(position, friend);
            }
        });
        FindFriendHeaderViewBinder headerViewBinder = new FindFriendHeaderViewBinder(0);
        headerViewBinder.setOnItemClickListener(new FindFriendHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onSearchClick() {
                //搜索功能
                SearchFriendActivity.enterActivity(FindFriendActivity.this);
            }

            @Override
            public void onMineFollow() {
                //我关注的好友列表
                ContactsActivity.enter(FindFriendActivity.this);

            }
        });
        FindFriendFootViewBinder footViewBinder = new FindFriendFootViewBinder();
        // Example: page 3 with nextPage 0 wraps back to page 1; page 1 with nextPage 0 only shows
        // a toast; any nonzero nextPage moves page up by one. Each load replaces the list rather
        // than appending to it.
        footViewBinder.setOnItemClickListener(() -> {
            if (nextPage == 0) {
                if (page == 1) {
                    ToastUtils.show("暂无更多数据");
                } else {
                    page = 1;
                    getInterestUserList();
                }
            } else {
                page += 1;
                getInterestUserList();
            }
        });
        FindFriendNoDataViewBinder noDataViewBinder = new FindFriendNoDataViewBinder();
        // The item's class picks the row type: the String is the header, Integer 1 the footer,
        // Boolean false the empty placeholder, and each bean a user row.
        mAdapter.register(String.class, headerViewBinder);
        mAdapter.register(Integer.class, footViewBinder);
        mAdapter.register(Boolean.class, noDataViewBinder);
        mAdapter.register(FindFriendListBean.class, mFriendViewBinder);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // Header goes in before the request so it already sits at position 0 while the first page
        // loads.
        clearList();
        getInterestUserList();
    }

    private void getInterestUserList() {
        Api.getInterestUserList(page, new RequestCallback<FindFriendResponse>() {
            @Override
            public void onSucceed(FindFriendResponse result) {
                // A null result leaves nextPage and the items untouched, though the list is still
                // redrawn below.
                if (result != null) {
                    nextPage = result.getNext();
                    clearList();
                    if (!Utils.isEmpty(result.getList())) {
                        mItems.addAll(result.getList());
                        // The footer marker follows real entries only; an empty page gets the
                        // placeholder instead, so footer and placeholder never show together.
                        mItems.add(1);
                    } else {
                        mItems.add(false);
                    }
                }
                setListState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show("获取感兴趣用户失败");
                }
                // Failure discards earlier entries and leaves only the header and the placeholder.
                clearList();
                mItems.add(false);
                setListState(false);
            }

            @Override
            public void onError() {
                ToastUtils.show("获取感兴趣用户失败");
                clearList();
                mItems.add(false);
                setListState(false);

            }
        });
    }

    //回关
    private void requestFollowBack(int position, FindFriendListBean item) {
        // The loading overlay is dismissed on each of the three callback paths below.
        showGlobalLoading();
        Api.addAttention(item.getId(), new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                dismissGlobalLoading();
                ToastUtils.showCenter("关注成功");
                // Marks the bean as followed in place and redraws only that row, at the position
                // the binder reported.
                item.setFollowState(1);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("关注失败");
                }
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("关注失败");
            }
        });
    }

    /**
     * Every rebuild starts from just the header string, keeping it at position 0.
     */
    private void clearList() {
        mItems.clear();
        mItems.add("头部布局");
    }

    /**
     * Redraws every row, since the item list has been rebuilt rather than edited.
     */
    private void setListState(boolean success) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_friend_layout;
    }
}
