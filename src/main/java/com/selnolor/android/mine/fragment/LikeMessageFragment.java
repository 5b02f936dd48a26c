/*
 * Shows a paged list of like notices and sends the user to the screen each notice points at.
 * getDataList requests page mPageNum of notice type 1 and puts the result into the shared mItems
 * list and adapter. setListData then hides loading, chooses the content or empty view and ends
 * whichever pull indicator is running. mPageNum and mNextPage hold the paging state: refresh
 * resets the page to 1, and load-more advances it only while the last response gave a nonzero next
 * value. The first load and each refresh also ask the server to mark these notices read.
 */
package com.selnolor.android.mine.fragment;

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
import com.selnolor.android.mine.adapter.LikeMessageViewBinder;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.UserNoticeResp;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

public class LikeMessageFragment extends BaseRecyclerViewFragment {

    /**
     * Page to request next. It starts at 1, goes up on load-more, and steps back when a request
     * for a later page fails, so a retry asks for that same page again.
     */
    private int mPageNum=1;
    /**
     * Next value from the last successful response, which load-more treats as the end of the list
     * when it is 0. It stays 0 until a response arrives.
     */
    private int mNextPage;

    public static LikeMessageFragment getInstance() {
        return new LikeMessageFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        LikeMessageViewBinder viewBinder = new LikeMessageViewBinder();
        // Notices without extra data are ignored, and so are post types outside 0 to 3, which have
        // no matching case.
        viewBinder.setItemClickListener(new LikeMessageViewBinder.MessageItemClickListener() {
            @Override
            public void onItemClickListener(int position, NoticesListBean bean) {
                //根据类型跳转不同页面
                if(bean!=null&&bean.getExtra()!=null){
                    NoticesListBean.ExtraBean extraBean = bean.getExtra();
                    switch (extraBean.getPostType()){
                        case 0://关注
                            ExpertPageActivity.enter(getActivity(),bean.getUserId(),1);
                            break;
                        case 1://文章
                            InformationDetailActivity.enter(getActivity(),extraBean.getPostId(),false);
                            break;
                        case 2://评论和回复
                            CommentDetailActivity.enter(getActivity(),extraBean.getPostId());
                            break;
                        case 3://视频
                            // The video pager takes a list and a start index, so the single video
                            // is wrapped in a one-item list built from the post id and title and
                            // opened at index 0.
                            ArrayList<ShortVideo> videoList = new ArrayList<>();
                            ShortVideo video = new ShortVideo();
                            video.setId(extraBean.getPostId());
                            video.setTitle(extraBean.getPostTitle());
                            videoList.add(video);
                            ShortVideoPagerActivity.enter(getActivity(), 0, videoList);
                            break;
                    }
                }
            }

            @Override
            public void onUserInfoListener(NoticesListBean bean) {
                ExpertPageActivity.enter(getActivity(),bean.getUserId(),1);
            }
        });
        mAdapter.register(NoticesListBean.class, viewBinder);
    }

    @Override
    protected void onLazyLoad() {
        // The loading dialog shown here is dismissed by setListData when the request ends,
        // whatever the outcome.
        showLoading(getContext());
        getDataList();
        //刷新未读消息数据
        refreshReadMark();
    }

    @Override
    protected void onSecondResume() {
        // On returning to the fragment, the list reloads from page 1 when online; offline, the
        // error view with its retry handler is shown instead.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    private void refreshReadMark() {
        // The callbacks are empty, so the result of marking read is never shown; the host
        // activity's unread marks are updated from the list response instead.
        Api.requestNoticeMarkRead(1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString rt) {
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
    protected void loadMore() {
        // A next value of 0 means the last response had no further page, so the footer is switched
        // to its no-more-data state until refresh clears it.
        if (mNextPage==0) {
            toast("已经全部加载完毕");
            mRefreshLayout.setNoMoreData(true);
        } else {
            // The page is raised before the request, and onFailed and onError lower it again for
            // pages above 1.
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    protected void refresh() {
        mPageNum = 1;
        showLoading(getContext());
        mRefreshLayout.setNoMoreData(false);//恢复未没有更多数据的状态
        getDataList();
        //刷新未读消息数据
        refreshReadMark();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void getDataList() {
        Api.getUserNoticeList(1, mPageNum, new RequestCallback<UserNoticeResp>() {
            @Override
            public void onSucceed(UserNoticeResp resp) {
                // Page 1 replaces the list, so notices from before a refresh are dropped before
                // the new ones are added.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (resp != null) {
                    // The host activity's unread marks are set from the response, with 0 in the
                    // first slot alongside the comment, system and feedback marks.
                    if (getActivity() instanceof MyMessageActivity) {
                        ((MyMessageActivity) getActivity()).setReadMark(0,resp.getCommentMark(),resp.getSysMark(),resp.getFeedbackMark());
                    }
                    mNextPage = resp.getNext();
                    if (!Utils.isEmpty(resp.getNotices())) {
                        mItems.addAll(resp.getNotices());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Later pages announce only the appended rows: with 30 items after adding a
                    // page of 10, the insert starts at 20 with a count of 10. A null or empty
                    // later page falls back to a full refresh.
                    if (resp != null && !Utils.isEmpty(resp.getNotices())) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - resp.getNotices().size(), resp.getNotices().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String message) {
                // Undoes the increment from loadMore so the same page is requested next time; page
                // 1 is never lowered.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取点赞列表失败");
                }
                // When offline, the error view with retry replaces the list state that was set
                // just above.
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
                ToastUtils.showCenter("获取点赞列表失败");
            }
        });

    }

    private void setListData() {
        dismissLoading();
        // A non-empty list shows content unless the state layout already reports state 1, and an
        // empty list shows the empty view unless it reports state 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        // Ends whichever pull indicator started this request, so the refresh and load-more paths
        // can share this method.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void showError() {
        // The retry handler shows loading and refetches page 1 when online; offline, it waits 500
        // ms and shows the error view again.
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    // The delayed call can run after the view is gone, so it returns without
                    // touching mStateLayout.
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }
}
