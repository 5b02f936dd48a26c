/*
 * Shows a paged list of comment and reply notices, loaded by calling getUserNoticeList with 2, and
 * opens a matching screen when an entry or its author is tapped. Paging state is held in mPageNum
 * and mNextPage. Refresh and the first lazy load start at page 1. loadMore advances one page while
 * the server's next value is non-zero, and a failed request moves the page number back. Every
 * response ends in setListData, which hides the loading dialog, switches the state layout between
 * content and empty, and stops the running refresh animation.
 */
package com.selnolor.android.mine.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.mine.activity.MyMessageActivity;
import com.selnolor.android.mine.adapter.ReplyMessageViewBinder;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

/**
 * 类描述：消息模块-评论列表
 */
public class ReplyMessageFragment extends BaseRecyclerViewFragment {
    /**
     * Page number sent with the next request. It starts at 1 and is reset to 1 by refresh and by
     * the error-view retry. loadMore increments it, and a failed response decrements it again, but
     * never below 1.
     */
    private int mPageNum = 1;
    /**
     * Copied from the response's next field on each successful load, and loadMore treats 0 as "no
     * more pages". It starts at 0, so a load-more before any response has arrived stops paging at
     * once.
     */
    private int mNextPage; //下一页

    public static ReplyMessageFragment getInstance() {
        return new ReplyMessageFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ReplyMessageViewBinder replyMessageViewBinder = new ReplyMessageViewBinder();
        // The item body and the post link both go through setReplyDetails. Only the user-info
        // callback opens the expert page directly, with the same arguments that post type 0 uses.
        replyMessageViewBinder.setItemClickListener(new ReplyMessageViewBinder.MessageItemClickListener() {
            @Override
            public void onItemClickListener(int position, NoticesListBean bean) {
                //消息列表点击事件
                setReplyDetails(bean);
            }

            @Override
            public void onUserInfoListener(NoticesListBean bean) {
                ExpertPageActivity.enter(getActivity(), bean.getUserId(), 1);
            }

            @Override
            public void onPostDetailListener(NoticesListBean bean) {
                setReplyDetails(bean);
            }
        });
        mAdapter.register(NoticesListBean.class, replyMessageViewBinder);

    }

    /**
     * Chooses the destination from extra.getPostType(): 0 opens the notice author's expert page, 1
     * opens the information detail for postId, 2 opens the comment detail for postId, and 3 opens
     * a short-video pager. Any other value, a null bean or a null extra does nothing.
     */
    private void setReplyDetails(NoticesListBean bean) {
        if (bean == null || bean.getExtra() == null) {
            return;
        }
        NoticesListBean.ExtraBean extra = bean.getExtra();
        switch (extra.getPostType()) {
            case 0:
                ExpertPageActivity.enter(getActivity(), bean.getUserId(), 1);
                break;
            case 1:
                InformationDetailActivity.enter(getActivity(), extra.getPostId(), false);
                break;
            case 2:
                CommentDetailActivity.enter(getActivity(), extra.getPostId());
                break;
            case 3:
                // The pager takes a list and a start index. A one-element list is built holding
                // only the notice's post id and title, and index 0 selects that element.
                ArrayList<ShortVideo> list = new ArrayList<ShortVideo>();
                ShortVideo shortVideo = new ShortVideo();
                shortVideo.setId(extra.getPostId());
                shortVideo.setTitle(extra.getPostTitle());
                list.add(shortVideo);
                ShortVideoPagerActivity.enter(getActivity(), 0, list);
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
        // First visible load. mPageNum still holds its initial 1, so page 1 is fetched, and the
        // notices are marked read at the same time.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    protected void onSecondResume() {
        // On returning to the fragment, reload from page 1 when online. When offline, show the
        // error view, whose retry button checks the network again.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // Example: if page 3 returned next = 0, a further pull only shows a toast and disables
        // load-more. Otherwise mPageNum becomes 4 and that page is requested.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    protected void refresh() {
        // Re-enables load-more, which loadMore may have switched off after a response with next =
        // 0.
        mPageNum = 1;
        showLoading(getContext());
        mRefreshLayout.setNoMoreData(false);
        getDataList();
        refreshReadMark();
    }

    /**
     * Passes 2 to requestNoticeMarkRead. All three callbacks ignore the outcome, so the list does
     * not depend on this call.
     */
    private void refreshReadMark() {
        Api.requestNoticeMarkRead(2, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString model) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }


    private void getDataList() {
        // mPageNum is read again inside the callbacks, so the page checks there use its value at
        // the time the response arrives.
        Api.getUserNoticeList(2, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp model) {
                // Page 1 replaces the list contents, and later pages append to it.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (model != null) {
                    // Forwards this response's mark values to the host activity, with 0 in the
                    // second position. This runs only when the host is a MyMessageActivity.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(model.getLikeMark(), 0, model.getSysMark(), model.getFeedbackMark());
                    }

                    // next is stored even when the notices list is empty.
                    mNextPage = model.getNext();
                    if (!Utils.isEmpty(model.getNotices())) {
                        mItems.addAll(model.getNotices());
                    }
                }
                // Example: with 20 rows shown and 10 new notices, mItems.size() is 30, so the
                // inserted range starts at 30 - 10 = 20 with a count of 10. Page 1, or a later
                // page with no notices, triggers a full refresh instead.
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (model != null && !Utils.isEmpty(model.getNotices())) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - model.getNotices().size(), model.getNotices().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Undoes loadMore's increment so the same page is requested next time. Page 1
                // stays at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                // Shows the server message when it is non-empty, and a fixed text otherwise.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取评论/回复列表失败");
                }
                // When offline, the error view with its retry handler replaces the list.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                // Same rollback as onFailed, but it always shows the fixed text and does not check
                // the network.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取评论/回复列表失败");
            }

        });
    }

    /**
     * Common end point of every response. showContent is skipped when the state layout already
     * reports 1, and showEmpty is skipped when it reports 2. Only the refresh or load-more
     * animation that is actually running is finished, and nothing is finished when neither is
     * active.
     */
    private void setListData() {
        dismissLoading();
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Passes null for the first three arguments of showError. The retry handler reloads page 1
     * when online. When offline, it shows the error view again after 500 ms, and it stops if the
     * view has been destroyed by then.
     */
    private void showError() {
        mStateLayout.showError(
                null,
                null,
                null,
                view -> {
                    mStateLayout.showLoading();
                    if (NetworkUtils.isNetAvailable()) {
                        mPageNum = 1;
                        getDataList();
                    } else {
                        mRefreshLayout.postDelayed(() -> {
                            if (isViewDestroyed) {
                                return;
                            }
                            showError();
                        }, 500);
                    }
                }
        );
    }
}
