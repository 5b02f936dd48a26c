/*
 * Shows one user's comments as a paged vertical list with pull-to-refresh and load-more. The first
 * request runs in onLazyLoad, using the userId that newInstance stored in the arguments.
 * requestComment fetches page `page` with `pageSize` rows: page 1 replaces mItems, and later pages
 * append to it. The server's next value, kept in mNextPage, decides whether loadMore fetches
 * another page. refreshState then syncs the state layout and the refresh footer. Deleting a row
 * first asks for confirmation, and the row is removed only after the server call succeeds.
 */
package com.selnolor.android.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.viewbinder.MyCommentItemViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 个人中心-评论列表
 */
public class UserSpaceCommentListFragment extends BaseRecyclerViewFragment {


    /**
     * Set from the arguments in onLazyLoad and 0 when the key is absent; every list request sends
     * it.
     */
    private int userId;
    /**
     * 1-based page index shared by refresh, which resets it to 1, loadMore, which increments it,
     * and requestComment, which treats page 1 as a full replace.
     */
    private int page = 1;
    /**
     * Copied from each successful response; loadMore fetches another page only while it is above
     * 0, so before any response it reports no more data.
     */
    private int mNextPage = 0;
    /**
     * Also the last-page threshold in refreshState: a response with fewer than 10 rows switches
     * load-more off.
     */
    private int pageSize = 10;


    /**
     * The id travels in the arguments Bundle, so it is still readable in onLazyLoad if the system
     * recreates the fragment.
     */
    public static Fragment newInstance(int userId) {
        UserSpaceCommentListFragment tabFragment = new UserSpaceCommentListFragment();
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
        requestComment();

    }


    @Override
    protected void initViews() {
        super.initViews();
        MyCommentItemViewBinder binder = new MyCommentItemViewBinder();
        binder.setOnClickListener(new MyCommentItemViewBinder.OnClickListener() {
            @Override
            public void onClickCircle(int circleId) {
                Log.w("onClickCircle", "onClickCircle do something");
                CircleMainActivity.startActivity(UserSpaceCommentListFragment.this.getContext(), circleId);
            }

            @Override
            public void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {

            }

            @Override
            public void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // The delete request is sent only from the confirm button; cancel just dismisses
                // the dialog.
                CustomDialog dialog = new CustomDialog(getContext());
                dialog.setTitle("");
                dialog.setMessage("确认删除这条评论内容吗？");
                dialog.setBtn_color_confirm(R.color.white);
                dialog.setCancel("取消", (dialog1) -> dialog1.dismiss());
                dialog.setConfirm("确定", (dialog12) -> {
                    dialog12.dismiss();
                    /*删除*/
                    Api.deleteComment(commentsBean.getId(), new RequestCallback<Boolean>() {

                        @Override
                        public void onSucceed(Boolean s) {
                            // The callback can arrive after the view is gone, so mItems and the
                            // adapter are left untouched in that case.
                            if (isViewDestroyed)
                                return;
                            // The row is removed only after the server confirms the delete, and
                            // it is found by the comment's id in the current list.
                            for (int i = 0; i < mItems.size(); i++) {
                                if (((CommunityReplyRes.DataBean.CommentsBean) mItems.get(i)).getId() == commentsBean.getId()) {
                                    mItems.remove(i);
                                    // Removing a single matched index and breaking right away
                                    // keeps `i` valid for the row animation.
                                    mAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            toast("删除成功");
                            // Deleting the last row swaps the list for the empty view with the
                            // same text used after loading.
                            if (mItems.size() == 0) {
                                mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            if (isViewDestroyed)
                                return;
                            // An empty server message falls back to the generic delete-failed
                            // string resource.
                            if (TextUtils.isEmpty(message)) {
                                ToastUtils.showCenter(R.string.delete_comment_fail);
                            } else {
                                ToastUtils.showCenter(message);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isViewDestroyed)
                                return;
                            ToastUtils.showCenter(R.string.delete_comment_fail);
                        }
                    });
                });

                dialog.show();
            }
        });
        // Items of class CommentsBean in mItems are rendered through this binder.
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, binder);
        // 0 is a fully transparent ARGB colour.
        mRecyclerView.setBackgroundColor(0);
    }

    @Override
    protected void onSecondResume() {

        // On returning, an empty list is reloaded with the current page, while existing rows are
        // only rebound and shown.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestComment();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    /**
     * dataSize is the row count of the last response and is 0 on failure. For example, 7 rows
     * finish the running gesture as success and set no-more-data because 7 < 10, while a failure
     * finishes it as failed and also sets no-more-data.
     */
    protected void refreshState(int dataSize) {
        // state 1: content shown, state 2: empty view shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
        }

        // Only the gesture that is actually running is finished, so a request started from
        // onLazyLoad or onSecondResume touches neither.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataSize > 0);
        }
        mRefreshLayout.setNoMoreData(dataSize < pageSize);
    }

    @Override
    protected void loadMore() {
        if (mNextPage > 0) {
            page++;
            requestComment();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    private void requestComment() {
        Api.requestUserSpaceCommentList(userId, page, pageSize, new RequestCallback<CommunityReplyRes>() {

            @Override
            public void onSucceed(CommunityReplyRes data) {

                if (isViewDestroyed)
                    return;
                int dataSize = 0;
                // Clearing happens before the null check, so a page-1 response without data still
                // empties the list.
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null && data.getData() != null) {
                    mNextPage = data.getData().getNext();
                    // The total only updates the tab at index 1, and only on page 1 inside
                    // MineHomePageActivity.
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(1, "评论(" + data.getData().getTotalNum() + ")");
                    }
                    if (!Utils.isEmpty(data.getData().getComments())) {
                        dataSize = data.getData().getComments().size();
                        mItems.addAll(data.getData().getComments());
                    }
                }

                // Page 1 needs a full rebind because the list was cleared. Later pages notify just
                // the appended range: 10 existing rows plus 10 new gives
                // notifyItemRangeInserted(10, 10).
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (dataSize > 0) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - dataSize, dataSize);
                }

                refreshState(dataSize);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed)
                    return;
                // Passing 0 stops the spinner as failed and turns load-more off.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                refreshState(0);
            }

        });
    }

    @Override
    protected void refresh() {
        // Load-more is re-enabled before the request so that a full first page can page again.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestComment();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }
}
