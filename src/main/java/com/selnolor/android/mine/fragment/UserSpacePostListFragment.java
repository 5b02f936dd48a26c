/*
 * Shows one user's posts in pages of ten. The user id arrives in the arguments and is read at lazy
 * load. requestPosts fetches the current page, replacing the list on page 1 and appending
 * otherwise. It stores the reply's next value, which decides whether loadMore fetches another
 * page. refreshState sets the content or empty view and the no-more-data mark from how many posts
 * came back, and row clicks open the circle, the post detail, the image viewer or share, while a
 * like is sent to the server and then shown locally.
 */
package com.selnolor.android.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.UserSpacePostListViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人空间-帖子列表
 */
public class UserSpacePostListFragment extends BaseRecyclerViewFragment {

    /**
     * Zero until onLazyLoad reads it from the arguments, and also zero when the arguments lack it.
     */
    private int userId;
    private int page = 1;
    /**
     * The next value of the last reply that had data; loadMore requests another page only when it
     * is above zero, and a null reply keeps the old value.
     */
    private int mNextPage = 0;
    private final int pageSize = 10;

    public static Fragment newInstance(int userId) {
        UserSpacePostListFragment fragment = new UserSpacePostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        UserSpacePostListViewBinder binder = new UserSpacePostListViewBinder(getContext());
        binder.setOnClickListener(new UserSpacePostListViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean bean) {
            }

            @Override
            public void onClickCircle(String circle, int position, PostListRes.DataBean.PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(), bean.getCircleId());
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean bean) {
                // Without auto login the tap opens login; otherwise hasLike 0 sends the like and
                // any other value only shows a toast.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                } else if (bean.getHasLike() == 0) {
                    like(position, bean);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean bean) {
                if (getActivity() == null) return;
                // The shared text is the title, then ShareUtil.getUrl(4), then the post id, joined
                // with no separator.
                ShareUtil.shareText(getActivity(), bean.getTitle() + ShareUtil.getUrl(4) + bean.getId(), bean.getTitle());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean bean) {
                CommentDetailActivity.enter(getContext(), bean, "COMMENT_LIST");
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean bean) {
            }

            @Override
            public void onClickImage(View view, List<?> list, int position, String tag) {
                // The raw cast needs the binder to hand over an ArrayList at run time; another
                // List type would throw ClassCastException.
                ImageViewerActivity.enter(getContext(), (ArrayList) list, position);
            }
        });
        binder.setShowShareBtn(true);
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        mStateLayout.showLoading();
        requestPosts();
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestPosts();
    }

    @Override
    protected void loadMore() {
        // page moves only when the server reported a next page; otherwise no request is made and
        // the footer is marked done right here.
        if (mNextPage > 0) {
            page++;
            requestPosts();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            mRefreshLayout.setNoMoreData(true);
        }
    }

    private void requestPosts() {
        Api.requestUserSpacePostList(userId, page, pageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean data) {
                if (isViewDestroyed) return;
                if (page == 1) mItems.clear();
                int size = 0;
                if (data != null) {
                    mNextPage = data.getNext();
                    if (!Utils.isEmpty(data.getPostList())) {
                        size = data.getPostList().size();
                        mItems.addAll(data.getPostList());
                    }
                }
                // Page 1 replaced the whole list, so it needs a full rebind; later pages announce
                // just the new range, e.g. 10 rows plus 8 new gives notifyItemRangeInserted(10,
                // 8).
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else if (size > 0) {
                    mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // Failures count as zero posts, so refreshState also marks no more data.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(0);
            }
        });
    }

    private void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无帖子");
        }
        // Only the running refresh or load-more is finished, and it counts as a success when at
        // least one post came back.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // Unlike the checks above, this mark is set after every reply, refresh included: fewer
        // than pageSize posts, such as 7 of 10, ends paging.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    private void like(int position, PostListRes.DataBean.PostListBean bean) {
        Api.requestCommunityLikePost(bean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if (isViewDestroyed) return;
                // Only the success code marks the like; the bean is changed in place and the row
                // is rebound with the REFRESH_LIKE_STATE payload instead of the page being
                // reloaded.
                if (resTrue != null && resTrue.getCode() == ResConst.RES_CODE_SUCCESS) {
                    bean.setHasLike(1);
                    // The count goes up by one locally, e.g. 12 becomes 13, without reading the
                    // server's number.
                    bean.setLikeNum(bean.getLikeNum() + 1);
                    mAdapter.notifyItemChanged(position, UserSpacePostListViewBinder.REFRESH_LIKE_STATE);
                } else if (resTrue != null) {
                    toast(resTrue.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }
}
