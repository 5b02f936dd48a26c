/*
 * Shows the user's notices from getUserNoticeList (list type 3) as a paged vertical list with
 * FeedBackMessageViewBinder. Tapping a row opens its detail screen, and tapping an image opens the
 * image viewer. mPageNum is the page requested and mNextPage the server's next indicator; loadMore
 * and refresh move mPageNum, and the request callbacks read it to decide between replacing and
 * appending. On first load and on refresh it also calls requestNoticeMarkRead and ignores the
 * result. Each response hands its read marks to a hosting MyMessageActivity.
 */
package com.selnolor.android.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.FeedbackMessageDetailsActivity;
import com.selnolor.android.mine.activity.MyMessageActivity;
import com.selnolor.android.mine.adapter.FeedBackMessageViewBinder;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class FeedBackReplyMessageFragment extends BaseRecyclerViewFragment {
    private int mPageNum = 1, mNextPage;

    public static FeedBackReplyMessageFragment getInstance() {
        return new FeedBackReplyMessageFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        FeedBackMessageViewBinder viewBinder = new FeedBackMessageViewBinder();
        viewBinder.setItemClickListener(new FeedBackMessageViewBinder.FeedBackMessageClickListener() {
            @Override
            public void onItemClickListener(NoticesListBean listBean) {
                FeedbackMessageDetailsActivity.enterActivity(getActivity(), listBean);
            }

            @Override
            public void onImageViewerClick(int position, List<String> imageList) {
                // The image list is copied into a new ArrayList because ImageViewerActivity.enter
                // takes that type.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(imageList);
                ImageViewerActivity.enter(getActivity(),list,position);
            }
        });
        mAdapter.register(NoticesListBean.class, viewBinder);
    }

    @Override
    protected void onLazyLoad() {
        // A loading dialog is shown for every request; setListData dismisses it on success and on
        // failure.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    protected void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // A next value of 0 means the last page was reached, so the footer is switched to
        // no-more-data until refresh clears that flag.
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
        mPageNum = 1;
        mRefreshLayout.setNoMoreData(false);
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    private void refreshReadMark() {
        // Fire-and-forget call; every callback is empty, so a failure leaves the list unaffected.
        Api.requestNoticeMarkRead(3, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {

            }

            @Override
            public void onFailed(int code, String message) {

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
        Api.getUserNoticeList(3, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp res) {
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (res != null) {
                    // The read counters go to the host only when it is MyMessageActivity; in any
                    // other activity they are dropped.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(res.getLikeMark(), res.getCommentMark(), res.getSysMark(), 0);
                    }
                    mNextPage = res.getNext();
                    if (!Utils.isEmpty(res.getNotices())) {
                        mItems.addAll(res.getNotices());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With the list unchanged on a later page, a full refresh is issued. Otherwise
                    // the new rows sit at the end, e.g. 20 items after adding 10 gives an insert
                    // of 10 starting at position 10.
                    if (res == null || Utils.isEmpty(res.getNotices())) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size()-res.getNotices().size(), res.getNotices().size());
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Steps back the page that loadMore advanced, so the next attempt requests the
                // same page again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取意见反馈列表失败");
                }
                // When offline, the error view with its retry action replaces the list.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取意见反馈列表失败");
            }
        });
    }

    /**
     * Dismisses the loading dialog, shows content or the empty page by item count unless the
     * layout already reports that state, and ends any running refresh or load-more gesture.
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

    private void showError() {
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                // A retry always starts again from the first page; after 500 ms offline it
                // re-shows the error, unless the view has been destroyed.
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
        });
    }
}
