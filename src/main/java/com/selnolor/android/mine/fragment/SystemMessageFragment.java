/*
 * Shows a paged list of system messages, loaded by calling getUserNoticeList with 0. Tapping a
 * message opens SystemMessageDetailsActivity with its title, push time text and content. mPageNum
 * starts at 1, loadMore advances it while the server's next value is non-zero, and a failed
 * request moves it back. Every response ends in setListData, which updates the state layout and
 * stops the refresh animation. The first load and each refresh also call requestNoticeMarkRead
 * with 0.
 */
package com.selnolor.android.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.MyMessageActivity;
import com.selnolor.android.mine.activity.SystemMessageDetailsActivity;
import com.selnolor.android.mine.adapter.SystemMessageViewBinder;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 类描述：消息模块-系统消息列表
 */
public class SystemMessageFragment extends BaseRecyclerViewFragment {
    /**
     * Page number for the next request. It is reset to 1 by refresh and retry, incremented by
     * loadMore, and decremented on failure, but never below 1.
     */
    private int mPageNum = 1;
    /**
     * Taken from the response's next field, and 0 ends paging. Its initial 0 also stops a
     * load-more that arrives before the first response.
     */
    private int mNextPage; //下一页

    public static SystemMessageFragment getInstance() {
        return new SystemMessageFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        SystemMessageViewBinder systemMessageViewBinder = new SystemMessageViewBinder();
        // The detail screen receives only these three values, not the bean.
        systemMessageViewBinder.setItemClickListener(bean -> {
            //消息列表点击事件
            SystemMessageDetailsActivity.enterActivity(getActivity(),bean.getTitle(),bean.getPushTimeStr(),bean.getContent());
        });
        mAdapter.register(NoticesListBean.class, systemMessageViewBinder);

    }


    @Override
    protected void onLazyLoad() {
        // mPageNum is still 1 here, so the first visible load fetches page 1.
        showLoading(getContext());
        getDataList();
        refreshReadMark();
    }

    @Override
    protected void onSecondResume() {
        // When offline, the error view appears instead of a request being sent.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // Example: after next = 0, a pull only shows a toast and disables load-more. Otherwise the
        // following page is requested.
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
        showLoading(getContext());
        // Re-enables load-more in case loadMore had switched it off.
        mRefreshLayout.setNoMoreData(false);
        getDataList();
        refreshReadMark();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void refreshReadMark() {
        // The result is ignored in all three callbacks.
        Api.requestNoticeMarkRead(0, new RequestCallback<ResString>() {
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

    private void getDataList() {
        Api.getUserNoticeList(0, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp model) {
                // Page 1 replaces the list contents, and later pages append to it.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (model != null) {
                    // Forwards this response's mark values to the host activity, with 0 in the
                    // third position, and only when the host is a MyMessageActivity.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(model.getLikeMark(), model.getCommentMark(), 0, model.getFeedbackMark());
                    }
                    mNextPage = model.getNext();
                    if (!Utils.isEmpty(model.getNotices())) {
                        mItems.addAll(model.getNotices());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (model != null && !Utils.isEmpty(model.getNotices())) {
                        // Example: 40 items after appending 20 notices gives an insert range from
                        // 20 with a count of 20. An empty later page triggers a full refresh
                        // instead.
                        mAdapter.notifyItemRangeInserted(mItems.size() - model.getNotices().size(), model.getNotices().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls back loadMore's increment so the failed page is requested again next time.
                if (mPageNum > 1) mPageNum--;
                setListData();
                // Shows the server message when StringUtils.isNotNull accepts it, and a fixed text
                // otherwise.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取系统消息列表失败");
                }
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
                if (mPageNum > 1) mPageNum--;
                setListData();
                ToastUtils.showCenter("获取系统消息列表失败");
            }

        });
    }

    /**
     * Skips showContent when the state layout reports 1, and showEmpty when it reports 2. It then
     * finishes only the animation that is running.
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
     * The retry handler reloads page 1 when online. When offline, it shows the error view again
     * after 500 ms, unless the view has been destroyed by then.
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
