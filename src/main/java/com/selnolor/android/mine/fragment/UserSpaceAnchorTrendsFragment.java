/*
 * Shows one user's posts as a paged list, with pull-to-refresh, load-more and likes. Every load
 * goes through requestAnchorTrendsData, which uses the shared mPageNum and mPageSize. Page 1
 * replaces mItems, and later pages are appended. mNextPage from each response decides whether
 * loadMore asks for another page. setListData then picks the content or empty state and ends any
 * pending refresh or load gesture. Network failures show an error view whose retry keeps checking
 * the network. A like updates the row locally once the server accepts it.
 */
package com.selnolor.android.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 用户空间-主播空间-动态
 */
public class UserSpaceAnchorTrendsFragment extends BaseRecyclerViewFragment {
    /**
     * Read from the "userId" argument. It is 0 when the fragment has no arguments.
     */
    private int userId;

    /**
     * Stores the id under "userId", the key onLazyLoad reads, so it survives fragment recreation.
     */
    public static Fragment newInstance(int userId) {
        UserSpaceAnchorTrendsFragment fragment = new UserSpaceAnchorTrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {

        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        requestAnchorTrendsData();
    }


    /**
     * Page being requested. loadMore raises it before the request, and every failure path lowers
     * it again. Example: on page 2, loadMore asks for 3; if that fails it drops back to 2, so the
     * next load-more asks for 3 again.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Taken from result.getNext(). A value of 0 stops loadMore. It also starts at 0, so load-more
     * does nothing until a response has set it.
     */
    private int mNextPage;

    private void requestAnchorTrendsData() {
        // Every callback path dismisses this loading indicator, either directly or through
        // setListData.
        showLoading(getContext());
        Api.postAnchorTrendsList(userId, mPageNum, mPageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean result) {
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (result != null) {
                    mNextPage = result.getNext();
                    if (result.getPostList() != null && result.getPostList().size() > 0) {
                        mItems.addAll(result.getPostList());
                    }
                }
                // Page 1 redraws everything. A later page announces only the appended rows: with
                // 10 old and 10 new items the range starts at 20 - 10 = 10 and has 10 rows. A null
                // result falls back to a full redraw.
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (result != null && result.getPostList() != null) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - result.getPostList().size(),
                            result.getPostList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                setListData();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取主播动态失败");
                }
                // Page 1 is never lowered, so a failed refresh leaves mPageNum at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                // With a network the failure is treated like a finished load, showing content or
                // the empty state. Without one the gestures are ended by hand and the error view
                // replaces the list.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    dismissLoading();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    showError();
                }
            }

            @Override
            public void onError() {
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取主播动态失败");
            }
        });
    }

    private void setListData() {
        dismissLoading();
        // state 1: content, state 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "主播暂未发过动态～");
        }
        // Ends whichever gesture started this load. A load started from lazy load or retry has no
        // gesture to finish.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onSecondResume() {
        // Refetches on resume only when the list is empty. With no network the error view is shown
        // even if items are already loaded.
        if (NetworkUtils.isNetAvailable()) {
            if (mItems.size() < 1) {
                refresh();
            }
        } else {
            showError();
        }
    }

    private void showError() {
        // Retry shows loading and restarts from page 1 once the network is back. Otherwise it
        // checks again after 500 ms. The check repeats until the network returns or the view is
        // destroyed, which isViewDestroyed guards.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            //网络恢复正常，需要重新发起网络请求
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                requestAnchorTrendsData();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (!isViewDestroyed)
                        showError();
                }, 500);
            }
        });
    }

    @Override
    protected void loadMore() {
        // A next value of 0 ends paging with a toast. The gesture is finished here, because no
        // request will call setListData.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            mPageNum++;
            requestAnchorTrendsData();
        }
    }

    @Override
    protected void refresh() {
        // Refresh always restarts from page 1, so onSucceed clears the old rows before adding new
        // ones.
        mPageNum = 1;
        requestAnchorTrendsData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        AnchorTrendsViewBinder anchorTrendsViewBinder = new AnchorTrendsViewBinder();
        anchorTrendsViewBinder.setOnEventListener(new AnchorTrendsViewBinder.OnEventListener() {
            @Override
            public void onItemClick(int pos, PostListRes.DataBean.PostListBean bean) {
                // The detail screen receives the tapped post with the "ANCHOR_POST" tag.
                CommentDetailActivity.enter(getContext(), bean, "ANCHOR_POST");
            }

            @Override
            public void onShareClick(PostListRes.DataBean.PostListBean bean) {
                // Sharing needs a title. The text is the title, then the address from
                // ShareUtil.getUrl(4), then the post id, and the title is also passed as the
                // second argument.
                if (bean != null && bean.getTitle() != null) {
                    ShareUtil.shareText(getContext(), bean.getTitle() + ShareUtil.getUrl(4) + bean.getId(), bean.getTitle());
                }
            }

            @Override
            public void onLikeClick(int pos, PostListRes.DataBean.PostListBean bean) {
                //点赞操作
                requestLikePost(pos, bean);
            }
        });
        mAdapter.register(PostListRes.DataBean.PostListBean.class, anchorTrendsViewBinder);
    }

    /**
     * On success the like is applied locally: hasLike is set to 1, the count goes up by one, and
     * only that row is redrawn. Both failure paths just hide the loading indicator and show a
     * toast, leaving the post unchanged.
     */
    private void requestLikePost(int pos, PostListRes.DataBean.PostListBean bean) {
        showLoading(getContext());
        Api.requestCommunityLikePost(bean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                dismissLoading();
                bean.setHasLike(1);
                bean.setLikeNum(bean.getLikeNum() + 1);
                mAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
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
}
