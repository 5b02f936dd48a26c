/*
 * Shows the current user's own posts as a paged vertical list, fetched through
 * Api.requestMyPostList and drawn by a CommunityInfoViewBinder. The first load, refresh, second
 * resume and load-more all call requestMyPost, which shares the page counter and mNextPage with
 * loadMore. Page 1 replaces the list and later pages append to it. Each request outcome ends in
 * refreshState, which picks the content or empty view and closes whichever refresh or load-more
 * gesture is running. Item taps open the detail, circle, profile and image screens or the share
 * sheet, and a like is sent and then applied to the item in place.
 */
package com.selnolor.android.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.ShieldAndReportPopup;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe - 我发布的评论页面
 */
public class MyPostFragment extends BaseRecyclerViewFragment {

    /**
     * When an activity result with this request code comes back as RESULT_OK, the list refreshes
     * itself through the refresh layout.
     */
    private static final int RQ_POSITING = 0x4d2;

    /**
     * One-based page index sent with each request; refresh resets it to 1 and loadMore increments
     * it before requesting.
     */
    private int page = 1;
    /**
     * Items requested per page; refreshState also compares each page's count against it, so a page
     * of fewer than 10 items marks the list as having no more data.
     */
    private int pageSize = 10;
    /**
     * Copied from the response's next field on each successful non-null page. loadMore only asks
     * for another page while it is above zero, and it starts at 0, so load-more before any success
     * only shows the no-more toast.
     */
    private int mNextPage = 0;

    @Override
    protected void loadMore() {
        //请求Community更多数据
        if (mNextPage > 0) {
            page++;
            requestMyPost();
        } else {
            ToastUtils.showCenter("没有更多数据了");
            // Marks the footer as exhausted; only refresh clears this flag again.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void refresh() {
        // Resetting to page 1 makes onSucceed clear mItems before adding. Clearing the no-more
        // flag lets load-more work again after an earlier short page.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestMyPost();
    }


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The loading view stays up until refreshState replaces it with content or the empty view.
        mStateLayout.showLoading();
        requestMyPost();
    }


    /**
     * Every callback returns early once the view is destroyed, so no adapter or layout is touched
     * after teardown. On failure or error, 0 is passed to refreshState, so the gesture finishes as
     * unsuccessful and existing rows are kept.
     */
    private void requestMyPost() {
        Api.requestMyPostList(page, pageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean postListRes) {
                if (isViewDestroyed) {
                    return;
                }
                // The first page replaces the list right away, so a null or empty response still
                // leaves an empty list rather than stale rows.
                if (page == 1) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Number of rows this page added, passed to refreshState; it stays 0 when the body
                // or its post list is null or empty.
                int hadnle = 0;
                if (postListRes != null) {
                    mNextPage = postListRes.getNext();
                    // Only on the first page, and only when hosted by MineHomePageActivity, the
                    // total goes into tab 0's title; a total of 12 gives 帖子(12).
                    if (page == 1 && getActivity() instanceof MineHomePageActivity) {
                        ((MineHomePageActivity) getActivity()).setTabValue(0, "帖子(" + postListRes.getTotal() + ")");
                    }
                    if (!Utils.isEmpty(postListRes.getPostList())) {
                        hadnle = postListRes.getPostList().size();
                        mItems.addAll(postListRes.getPostList());
                        if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Appended rows start where the old list ended: with 20 items after
                            // adding 10, the inserted range starts at 10 with count 10.
                            mAdapter.notifyItemRangeInserted(mItems.size() - postListRes.getPostList().size(), postListRes.getPostList().size());
                        }
                    } else {
                        if (page == 1) mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hadnle);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }
        });
    }


    @Override
    protected void onSecondResume() {
        // With nothing loaded, the current page is requested again. Otherwise the existing rows
        // are rebound and content is shown without a network call.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestMyPost();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup popup = new ShieldAndReportPopup(getContext());
                // The negative offsets move the popup left by the anchor's width plus 185dp and up
                // by 30dp from the default drop-down position.
                popup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(185), -ResourceUtils.dp2px(30));
                popup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickReport(View view) {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(getContext());
                        }
                    }

                    @Override
                    public void onClickShield() {

                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // A like needs a login. A hasLike of 0 means not yet liked; any other value shows
                // a toast instead of sending a second like.
                if (LoginService.isAutoLogin()) {
                    if (item.getHasLike() == 0) {
                        like(position, item);
                    } else {
                        toast("您已点赞!");
                    }
                } else {
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                //进入详情页面
                CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> list, int position, String tag) {
                //查看大图
                ImageViewerActivity.enter(getContext(), (ArrayList) list, position);
            }
        });
        // The binder renders every PostListBean in mItems, with the more button hidden and the
        // share button shown.
        binder.setShowMore(false);
        binder.setShowShareBtn(true);
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * With items present, the content view is shown unless the current state equals 1. With no
     * items, the empty view is shown unless the state equals 2.
     */
    protected void refreshState(int dataHandle) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0) {
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
            }
        }

        // Finishes whichever gesture is active and reports success only if this call added rows.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataHandle > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataHandle > 0);
        }
        // A short page means no more data: with pageSize 10, 7 new rows set the flag and 10 rows
        // clear it. Failures pass 0, so they set it too until the next refresh.
        mRefreshLayout.setNoMoreData(dataHandle < pageSize);
    }

    /**
     * The share text is the title, the URL from ShareUtil.getUrl, then the post id, joined with no
     * separators. The method returns silently when the fragment is detached from an activity.
     */
    private void doShare(int postId, String postTitle, List<String> mImageList) {
        if (getActivity() == null) return;
        String shareUrl = ShareUtil.getUrl(4);
        ShareUtil.shareText(getActivity(), postTitle + shareUrl + postId, postTitle);
    }

    /**
     * Only a success response code marks the item liked, adds one to its like count and rebinds
     * that position with a payload rather than a full rebind.
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        //请求点赞
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if (isViewDestroyed) {
                    return;
                }
                if (resTrue != null) {
                    if (resTrue.getCode() == ResConst.RES_CODE_SUCCESS) {
                        //成功
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        // A non-success code shows the server's message. A null body, a failure or
                        // an error shows the generic error toast.
                        toast(resTrue.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

}
