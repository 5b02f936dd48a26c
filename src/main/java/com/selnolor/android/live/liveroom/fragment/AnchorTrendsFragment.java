/*
 * Shows one anchor's posts as a paged vertical list, with load-more paging, opening a post,
 * sharing and liking. The user id comes from the fragment arguments and is read on lazy load.
 * Every page request goes through getDataList, whose callbacks fill the inherited mItems list and
 * then call setListData to settle the loading, empty and footer states. mPageNum and mNextPage are
 * shared paging state: a failed page moves mPageNum back so it is requested again, and an
 * mNextPage of zero ends paging.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.viewbinder.AnchorTrendsViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播动态
 */
public class AnchorTrendsFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key under which getInstance stores the anchor's user id and onLazyLoad reads it
     * back.
     */
    public static final String USER_ID = "USER_ID";

    private long mUserId;

    /**
     * One-based number of the page being requested; refresh and error retry set it back to 1.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Copied from each successful response; zero means the server has no further page and is also
     * the starting value.
     */
    private int mNextPage;

    protected RecyclerView mRecyclerView;

    protected SmartRefreshLayout mRefreshLayout;

    protected StateLayout mStateLayout;
    private LinearLayout mNoDataLayout;
    private TextView mNoDataTitle;

    /**
     * Puts the user id into the arguments Bundle, where it is read in onLazyLoad.
     */
    public static AnchorTrendsFragment getInstance(long userId) {
        AnchorTrendsFragment fragment = new AnchorTrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);

        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);
        // Stays hidden until setListData finds no items.
        mNoDataLayout.setVisibility(View.GONE);


        mRecyclerView.setNestedScrollingEnabled(false);
        // Pull-to-refresh is turned off, so the refresh layout only drives load-more; refresh()
        // still runs from onSecondResume.
        mRefreshLayout.setEnableRefresh(false);


        AnchorTrendsViewBinder anchorTrendsViewBinder = new AnchorTrendsViewBinder();
        anchorTrendsViewBinder.setOnEventListener(new AnchorTrendsViewBinder.OnEventListener() {

            @Override
            public void onItemClick(int position, PostListRes.DataBean.PostListBean data) {
                CommentDetailActivity.enter(getContext(), data, "ANCHOR_POST");
            }

            @Override
            public void onShareClick(PostListRes.DataBean.PostListBean data) {
                if (data != null && data.getTitle() != null) {
                    // The shared text is the title, then the link from ShareUtil.getUrl(4) with
                    // the post id appended; nothing is shared when data or its title is null.
                    ShareUtil.shareText(getContext(), data.getTitle() + ShareUtil.getUrl(4) + data.getId(), data.getTitle());
                }
            }

            @Override
            public void onLikeClick(int position, PostListRes.DataBean.PostListBean data) {
                requestLikePost(position, data);
            }
        });
        // Items of PostListBean class in mItems are drawn by this binder, with the listener above
        // attached.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, anchorTrendsViewBinder);
    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            // A missing key gives 0, and with no arguments mUserId keeps its default of 0.
            mUserId = getArguments().getLong(USER_ID, 0);
        }
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        // When offline, the error view is shown instead of reloading page 1.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // Paging only goes on once something is already listed.
        if (mItems.size() > 0) {
            // An mNextPage of zero means the last response said there is no next page, so the
            // footer is closed without a request.
            if (mNextPage == 0) {
                toast("已经全部加载完毕");
                mRefreshLayout.finishLoadMore();
            } else {
                mPageNum += 1;
                getDataList();
            }
        }
    }

    @Override
    protected void refresh() {
        mPageNum = 1;
        getDataList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 获取帖子列表数据
     */
    private void getDataList() {
        showLoading(getContext());
        Api.postAnchorTrendsList(mUserId, mPageNum, mPageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean res) {
                // The response can arrive after the view is gone; touching views then is skipped.
                if (isViewDestroyed) {
                    return;
                }
                if (getContext() == null) return;

                //清空刷新列表
                if (mPageNum == 1) {
                    // Page 1 replaces the list, while later pages append to it.
                    mItems.clear();
                }

                //结果处理
                if (res != null) {
                    // Set even when the page carries no posts, so an empty last page still stops
                    // paging.
                    mNextPage = res.getNext();
                    if (res.getPostList() != null && res.getPostList().size() > 0) {
                        mItems.addAll(res.getPostList());
                    }
                }

                //刷新adapter
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (res != null && res.getPostList() != null) {
                        // The new rows sit at the end. For example, 10 old items plus 10 new give
                        // size 20, so the insert starts at 20 - 10 = 10 and counts 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getPostList().size(), res.getPostList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取主播动态失败");
                }
                // Undoes the increment made in loadMore. For example, a failed page 3 sets
                // mPageNum back to 2, so the next loadMore asks for page 3 again.
                if (mPageNum > 1) {
                    mPageNum -= 1;
                }
                // Offline failures show the retry error view, and other failures keep the current
                // list.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (mPageNum > 1) {
                    mPageNum -= 1;
                }
                setListData();
                ToastUtils.showCenter("获取主播动态失败");
            }
        });
    }

    /**
     * 帖子点赞
     */
    private void requestLikePost(int pos, PostListRes.DataBean.PostListBean bean) {
        // A like is applied locally on success rather than by reloading the list.
        showLoading(getContext());
        Api.requestCommunityLikePost(bean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                dismissLoading();
                // Marks the post as liked and adds one to its count, then redraws only that row.
                bean.setHasLike(1);
                bean.setLikeNum(bean.getLikeNum() + 1);
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("点赞失败,请稍后再试");
                }

            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("点赞失败,请稍后再试");

            }
        });
    }

    /**
     * 设置返回数据
     */
    private void setListData() {
        // Common end of every page load, successful or not: dismisses loading, shows content or
        // the empty message, and closes the refresh or load-more gesture.
        dismissLoading();
        mStateLayout.showContent();
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("主播暂未发过动态，看看其他“热门”吧～");
        }
        // Only the gesture that is actually running is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // The footer shows no-more-data whenever the last response gave zero as its next page.
        mRefreshLayout.setNoMoreData(mNextPage == 0);
    }

    /**
     * 显示错误界面
     */
    private void showError() {
        // Retry shows loading and restarts from page 1 when online. Otherwise it waits 500 ms and
        // shows the error view again, and skips that once the view is destroyed.
        mStateLayout.showError(null, null, null, view -> {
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
        });
    }

    /**
     * Runs on the main thread. The incoming post replaces the first listed post with the same id,
     * and only that row is redrawn; a post with no match is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean bean) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean item = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (bean.getId() == item.getId()) {
                    mItems.set(i, bean);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
