/*
 * Pages through one circle's posts and lets the user like, share and open them. Nothing loads
 * until the circle page passes a non-zero id through setCircleId; refresh, loadMore, orderOnClick
 * and autoRefresh all funnel into requestData with the current page, type and order. Replies fill
 * the shared mItems list, update the empty, content or error state and end the refresh or
 * load-more animation; failures roll the page number back. Likes are applied to the list item
 * locally after the server accepts them, and posts changed elsewhere arrive by EventBus and
 * replace their list entry.
 */
package com.selnolor.android.community.subFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of a circle's page: its posts (type 0, 全部) or its chosen posts (type 1, 精贴), in the
 * order picked on the page (0 newest post, 1 newest reply). Loads once the page hands it the
 * circle id.
 */
public class CirclePostFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key for the tab type, read back in onCreate.
     */
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Each page request asks for 20 posts.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Tab type from the arguments: 0 for all posts, 1 for chosen posts; sent unchanged to the list
     * request.
     */
    private int type;
    /**
     * 0 means the circle page has not passed an id yet, and every load entry point except
     * setCircleId does nothing while it is 0.
     */
    private int circleId;
    /**
     * Toggled between 0 and 1 by orderOnClick and sent with each request.
     */
    private int orderType;
    /**
     * 1-based page number; loadMore raises it before the request and failed lowers it again.
     */
    private int page = 1;

    public static CirclePostFragment newInstance(int type) {
        CirclePostFragment fragment = new CirclePostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The guard keeps a second initViews call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());
        binder.setShowShareBtn(true);
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // A like needs a logged-in user; otherwise the login screen opens instead.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                } else if (item.getHasLike() == 0) {
                    like(position, item);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                if (getActivity() == null) return;
                // The shared text is the post title followed by the share URL and the post id.
                ShareUtil.shareText(getActivity(), item.getTitle() + ShareUtil.getUrl(4) + item.getId(), item.getTitle());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                // The user id is narrowed to int for the expert page.
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> images, int position, String topicId) {
                ImageViewerActivity.enter(getContext(), (ArrayList) images, position);
            }
        });
        // Post list rows of this type are drawn by the binder set up above.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Without a circle id the lazy load is skipped; setCircleId starts the first load later.
        if (circleId != 0) {
            mStateLayout.showLoading();
            refresh();
        }
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void refresh() {
        // A refresh restarts at page 1 and clears the no-more-data flag, so load-more works again
        // after the end was reached.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void loadMore() {
        // The page is raised before requesting; a failed request takes it back in failed.
        page++;
        requestData();
    }

    /**
     * The circle's page calls this once its details are in.
     */
    public void setCircleId(int circleId) {
        this.circleId = circleId;
        // A null refresh layout means the views are not built yet; the stored id is then used by
        // onLazyLoad.
        if (mRefreshLayout != null) {
            mStateLayout.showLoading();
            refresh();
        }
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Switches between newest post and newest reply, and reloads.
     */
    public void orderOnClick() {
        // Flips between 0 and 1; the reload happens only once views exist and a circle id is set.
        orderType = orderType == 0 ? 1 : 0;
        if (mRefreshLayout != null && circleId != 0) {
            mStateLayout.showLoading();
            refresh();
        }
    }

    /**
     * Reloads from page 1, after a post was written.
     */
    public void autoRefresh() {
        if (mRefreshLayout != null && circleId != 0) {
            refresh();
        }
    }

    private void requestData() {
        Api.requestCirclePostList(page, PAGE_SIZE, circleId, type, orderType, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                if (isViewDestroyed) return;
                // A null reply or empty post list counts as no data, but page 1 is still cleared
                // below.
                boolean hasData = data != null && !Utils.isEmpty(data.getPostList());
                // Page 1 replaces the list, later pages append to it.
                if (page == 1) {
                    mItems.clear();
                }
                if (hasData) {
                    mItems.addAll(data.getPostList());
                }
                mAdapter.notifyDataSetChanged();
                if (mItems.isEmpty()) {
                    // The empty state appears only when the whole list is empty, not when a later
                    // page returns nothing.
                    mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
                } else {
                    mStateLayout.showContent();
                }
                finishLoading(true);
                // The server's next value decides paging: for example next 0 or a null reply ends
                // load-more, while next 2 leaves it on.
                mRefreshLayout.setNoMoreData(data == null || data.getNext() <= 0);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                failed();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                failed();
            }
        });
    }

    private void failed() {
        // For example a failed request for page 3 sets page back to 2, so the next load-more asks
        // for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        finishLoading(false);
        // The error view with its retry button shows only when nothing is listed; otherwise the
        // old posts stay visible.
        if (mItems.isEmpty()) {
            mStateLayout.showError(null, null, null, v -> {
                mStateLayout.showLoading();
                refresh();
            });
        }
    }

    private void finishLoading(boolean success) {
        // Whichever animation is running, refresh or load-more, is ended; in any other state
        // nothing is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }

    private void like(int position, PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) return;
                // The item is marked liked and its count raised by one locally instead of
                // reloading the page.
                item.setHasLike(1);
                item.setLikeNum(item.getLikeNum() + 1);
                // The payload lets the row binder update just the like state instead of redrawing
                // the whole row.
                mAdapter.notifyItemChanged(position, "refresh_like_state");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                toast(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * A post changed in its detail screen comes back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean item) {
        // The first item with the same post id is replaced and redrawn; an event for a post not in
        // this list changes nothing.
        for (int i = 0; i < mItems.size(); i++) {
            PostListRes.DataBean.PostListBean oneItem = (PostListRes.DataBean.PostListBean) mItems.get(i);
            if (item.getId() == oneItem.getId()) {
                mItems.set(i, item);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration made in initViews.
        EventBus.getDefault().unregister(this);
    }
}
