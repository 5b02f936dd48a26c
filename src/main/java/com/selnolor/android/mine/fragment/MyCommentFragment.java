/*
 * Shows the comments returned by Api.requestMyComment as a paged vertical list with
 * pull-to-refresh and load-more. It is built on the mItems, mAdapter, mRefreshLayout and
 * mStateLayout fields of BaseRecyclerViewFragment. initViews, refresh, loadMore and onSecondResume
 * all lead to requestComment, whose success callback replaces or appends items, stores the
 * server's next-page marker in mNextPage, then calls refreshState to pick the state view and close
 * the running gesture. Each row's binder opens the post detail or circle screen, and a delete goes
 * through a confirm dialog and Api.deleteComment before the matching row is removed by id.
 */
package com.selnolor.android.mine.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.viewbinder.MyCommentItemViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MyCommentFragment extends BaseRecyclerViewFragment {

    /**
     * Page index sent with the next request, starting at 1; when it is 1 the success callback
     * replaces the whole list instead of appending to it.
     */
    private int page = 1;
    /**
     * Next-page marker from the last successful response; loadMore requests another page only
     * while it is above 0, so it starts at 0 and no load-more request is made before a first
     * response arrives.
     */
    private int mNextPage = 0;
    /**
     * Requested page size; refreshState also compares each page's item count with it, so a page
     * shorter than 10 turns load-more off.
     */
    private int pageSize = 10;

    @Override
    protected void loadMore() {
        // The page is advanced before the request so the callback takes the append branch. For
        // example, after page 1 reports next 2, this requests page 2.
        if (mNextPage > 0) {
            page++;
            requestComment();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void refresh() {
        // Back to page 1 so the callback clears mItems, and the no-more-data flag that a short
        // page set is cleared so load-more works again.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestComment();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void requestComment() {
        Api.requestMyComment(page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes data) {
                // Responses can arrive after the view is torn down; in that case the adapter and
                // layouts are not touched.
                if (isViewDestroyed) return;
                // Page 1 replaces the list, so the old items are dropped before the new ones are
                // added.
                if (page == 1) {
                    mItems.clear();
                }
                int size = 0;
                if (data != null && data.getData() != null) {
                    mNextPage = data.getData().getNext();
                    // Only the first page updates the host's tab label with the total comment
                    // count, and only when the host is MineHomePageActivity.
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(1, "评论(" + data.getData().getTotalNum() + ")");
                    }
                    if (!Utils.isEmpty(data.getData().getComments())) {
                        size = data.getData().getComments().size();
                        mItems.addAll(data.getData().getComments());
                    }
                }
                // A later page is announced as an inserted range: with 10 old items and 10 new
                // ones, mItems.size() - size gives start 10 and count 10. An empty later page
                // announces nothing.
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (size > 0) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                    }
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String reason) {
                if (isViewDestroyed) return;
                // Failures pass 0, so the gesture finishes as unsuccessful and no-more-data is
                // set, because 0 is less than pageSize.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(0);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // On returning with an empty list, it shows loading and requests the current value of
        // page; otherwise it only redraws the items it has.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestComment();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This is the initial request, because onLazyLoad below does nothing.
        requestComment();
        MyCommentItemViewBinder viewBinder = new MyCommentItemViewBinder();
        viewBinder.setOnClickListener(new MyCommentItemViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int clickPosition,  CommunityReplyRes.DataBean.CommentsBean data) {
                // The detail screen is opened with the comment's postId, not the comment id.
                CommentDetailActivity.enter(getContext(), data.getPostId());
            }

            @Override
            public void onClickCircle(int circleId) {
                Log.w("onClickCircle", "onClickCircle do something");
                CircleMainActivity.startActivity(getContext(), circleId);
            }

            @Override
            public void onDeleteItem(int clickPosition, CommunityReplyRes.DataBean.CommentsBean data) {
                CustomDialog dialog = new CustomDialog(getContext());
                dialog.setTitle("");
                dialog.setMessage("确认删除这条评论内容吗？");
                dialog.setBtn_color_confirm(R.color.white);
                dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
                dialog.setConfirm("确定", dialog1 -> {
                    dialog1.dismiss();
                    // The comment is kept in its own variable because the inner onSucceed
                    // parameter is also named data and hides the outer one.
                    final CommunityReplyRes.DataBean.CommentsBean comment = data;
                    Api.deleteComment(data.getId(), new RequestCallback<Boolean>() {
                        @Override
                        public void onSucceed(Boolean data) {
                            if (isViewDestroyed) return;
                            // Removes the clicked comment by its id from the current list, if it
                            // is still there.
                            for (int i = 0; i < mItems.size(); i++) {
                                if (((CommunityReplyRes.DataBean.CommentsBean) mItems.get(i)).getId() == comment.getId()) {
                                    mItems.remove(i);
                                    mAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            toast("删除成功");
                            // Deleting the last row switches to the empty view directly, since
                            // refreshState is not called on this path.
                            if (mItems.size() == 0) {
                                mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
                            }
                        }

                        @Override
                        public void onFailed(int code, String reason) {
                            if (isViewDestroyed) return;
                            if (TextUtils.isEmpty(reason)) {
                                ToastUtils.showCenter(R.string.delete_comment_fail);
                            } else {
                                ToastUtils.showCenter(reason);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isViewDestroyed) return;
                            ToastUtils.showCenter(R.string.delete_comment_fail);
                        }
                    });
                });
                dialog.show();
            }
        });
        // Items of class CommentsBean in mItems are drawn by this binder, including its click and
        // delete callbacks.
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, viewBinder);
        mRecyclerView.setBackgroundColor(0);
    }

    /**
     * Skips showContent when mStateLayout already reports state 1, and skips showEmpty when it
     * reports 2. Whichever gesture is running finishes with success only if size > 0. Example: a
     * page of 7 finishes successfully and also sets no-more-data, since 7 < 10.
     */
    protected void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    @Override
    protected void onLazyLoad() {

    }
}
