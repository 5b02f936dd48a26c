/*
 * Shows one user's posts as a paged, pull-to-refresh list. newInstance stores the user id in the
 * arguments and onCreate reads it back. onLazyLoad, refresh, loadMore, onSecondResume and the
 * error retry all funnel into requestData, which fetches the page held in page and advances it
 * only after a non-empty result. refreshState then picks the content or empty view and ends
 * whichever refresh or load-more gesture is running. Row taps lead to like, share, post detail,
 * circle, author page and image viewer, with liking gated on login.
 */
package com.selnolor.android.imformation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class AuthorCommunityFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to request, counting from 1; reset to 1 by refresh and by the error retry, and
     * advanced by requestData after each non-empty page.
     */
    private int page = 1;

    /**
     * Sent as the page size, but a page shorter than this does not end paging; only an empty page
     * does.
     */
    private int pageSize = 10;
    private int userId;

    private static final String EXTRA_USER_ID = "extra_user_id";

    public static AuthorCommunityFragment newInstance(int userId) {
        AuthorCommunityFragment fragment = new AuthorCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, userId stays 0 and the empty view is requested instead.
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        // Resetting page and clearing the no-more flag together lets load-more work again after an
        // earlier empty page ended the list.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());
        binder.setShowMore(false);
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // Liking needs a logged-in user; otherwise the login screen opens and nothing else
                // happens.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }

                // hasLike 0 is treated as not yet liked; any other value only shows a toast, so a
                // repeat tap never sends a second request.
                if (item.getHasLike() == 0) {
                    like(position, item);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                // The post's user id is narrowed to int before opening the author page.
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickMore(View v, int position, PostListRes.DataBean.PostListBean item) {
            }

            @Override
            public void onClickImage(View v, List<?> images, int position, String key) {
                ImageViewerActivity.enter(getContext(), (ArrayList) images, position);
            }
        });
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
        // A color value of 0 is fully transparent, so whatever is behind the list shows through;
        // the 6dp top padding spaces the first card from the edge.
        mRecyclerView.setBackgroundColor(0);
        mRecyclerView.setPadding(0, ResourceUtils.dp2px(6.0F), 0, 0);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load shows the loading view and then fetches the page still held in
        // page, which is 1 at that point.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestAuthorPostList(page, pageSize, userId, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean bean) {
                // Responses that arrive after the view is gone are dropped, so no destroyed views
                // or adapter are touched.
                if (isViewDestroyed) return;

                boolean hasMore = false;

                // Page 1 replaces the list, so old items are cleared before new ones are added,
                // even when the new page turns out to be empty.
                if (page == 1) {
                    mItems.clear();
                }

                if (bean != null && !Utils.isEmpty(bean.getPostList())) {
                    mItems.addAll(bean.getPostList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the appended range is announced. For example, with 10 items shown
                        // and a page of 4, the list holds 14, so the range starts at 14 - 4 = 10
                        // with a count of 4.
                        mAdapter.notifyItemRangeInserted(mItems.size() - bean.getPostList().size(), bean.getPostList().size());
                    }
                    hasMore = true;
                    // Advancing only here means a failed or empty request asks for the same page
                    // again next time.
                    page++;
                } else if (page == 1) {
                    // An empty first page still has to notify the adapter, because the clear above
                    // removed rows it was showing.
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(hasMore);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;

                // A failed load-more only ends the footer spinner as failed and leaves the no-more
                // flag off, so a later swipe up retries the same page. Other failures go through
                // refreshState, which keeps any items already shown.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }
        });
    }

    /**
     * Called with true only after a non-empty page; false covers both an empty page and any
     * failure outside load-more.
     */
    private void refreshState(boolean isSuccess) {
        // state 1: content, state 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, null);
        }

        // Finishes only the gesture in progress. An empty load-more also sets no-more-data, so the
        // user must pull to refresh to page again.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    @Override
    protected void onSecondResume() {
        // Returning with items just shows them again. With none, a network check chooses between
        // the refresh layout's automatic pull-to-refresh and the error view with its retry.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry from the error view shows loading and refetches page 1 when the network is up. When it
     * is down, loading stays visible for 500 ms before the error view returns; that step is
     * skipped if the view was destroyed meanwhile.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    /**
     * Updates the item only after the server reports RES_CODE_SUCCESS: hasLike becomes 1 and
     * likeNum grows by one, for example from 7 to 8. The position is the one captured at click
     * time.
     */
    private void like(final int position, final PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) return;

                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        // The payload string lets a binder that handles payloads rebind only the
                        // like part of the row instead of the whole item.
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        // Any other response code shows the server's message, while a null
                        // response, a failure or an error all show the generic error toast.
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;

                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                toastError();
            }
        });
    }

    private void doShare(int postId, String title, List<String> images) {
        // Sharing needs a host Activity, so a detached fragment does nothing.
        if (getActivity() == null) return;
        // The shared text is the title followed directly, with no separator, by the
        // ShareUtil.getUrl(4) prefix and the post id; the title alone is passed again as the
        // second argument.
        String shareTitle = title + ShareUtil.getUrl(4) + postId;
        ShareUtil.shareText(getActivity(), shareTitle, title);
    }

}
