/*
 * Shows a paged, refreshable list of posts from the content the signed-in user follows, loaded
 * through Api.requestMyCommunityList, with per-post actions for shielding, reporting, liking,
 * sharing and navigation. Lazy load and refresh go through initAttentionData, which checks login
 * before calling initData, while loadMore raises page and calls initData directly. The page
 * counter is shared state: page 1 replaces mItems, later pages append to it, and failed loads roll
 * the counter back through finishFailedLoad. An EventBus subscriber, registered in initViews and
 * unregistered in onDestroy, swaps edited posts in place, and a successful return from posting
 * reloads page 1.
 */
package com.selnolor.android.community.subFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.community.CommunityActivity;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.util.ReportUtil;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityAttentionFragment extends BaseRecyclerViewFragment {
    /**
     * One-based page number for the next request; a failed load-more decrements it again, so a
     * retry asks for the same page.
     */
    private int page = 1;
    private int pageSize = 20;
    private static final int RQ_POSITING = 1234;
    /**
     * Set from the response's getNext(); loadMore treats any value above zero as more pages
     * available. It starts at 0, so before the first successful response loadMore only shows the
     * no-more-data toast.
     */
    private int mNextPage;

    @Override
    protected void loadMore() {
        if (mNextPage > 0) {
            page++;
            initData();
        } else {
            // Reports success so the load-more footer closes normally even though nothing was
            // fetched.
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    protected void refresh() {
        // Resetting to 1 makes initData take its replace-all branch instead of appending.
        page = 1;
        initAttentionData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_information;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initAttentionData();
    }

    @Override
    protected void onSecondResume() {
        // Switches to content first so the refresh layout's own indicator is visible, then
        // autoRefresh starts a pull-to-refresh that reloads from page 1.
        mStateLayout.showContent();
        mRefreshLayout.autoRefresh();
    }

    //查询关注的内容
    private void initAttentionData() {
        // Logged-out users get the list cleared and an error state whose button opens login; no
        // request is sent in that case.
        if (!LoginService.isAutoLogin()) {
            mItems.clear();
            mRefreshLayout.finishRefresh(false);
            mStateLayout.showError(R.mipmap.empty_state_nodata, "登录后才可以查看您关注的内容哦", "立即登录", v -> {
                //登录页
                LoginActivity.enterLogin(getContext());
            });
        } else {
            initData();
        }
    }

    private void toPage() {
        if (getActivity() != null) {
            if (getActivity() instanceof CommunityActivity) {
                ((CommunityActivity) getActivity()).toPosition(3);
            }
        }
    }

    /**
     * Called from the failure callbacks of initData. On page 1 only the refresh indicator is
     * closed; on later pages the increment from loadMore is undone, e.g. a failed page 3 sets page
     * back to 2, so the next load-more requests page 3 again.
     */
    private void finishFailedLoad() {
        if (page == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    private void initData() {
        Api.requestMyCommunityList(page, pageSize, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes postListRes) {
                // Responses can arrive after the view is torn down; without this guard the
                // callback would touch destroyed layouts and the adapter.
                if (isViewDestroyed) {
                    return;
                }
                List<Object> items = new ArrayList<>();
                if (postListRes != null && postListRes.getData() != null) {
                    // mNextPage is only updated when data is present, so a null response keeps the
                    // previous value.
                    mNextPage = postListRes.getData().getNext();
                    if (postListRes.getData().getPostList() != null && postListRes.getData().getPostList().size() > 0) {
                        items.addAll(postListRes.getData().getPostList());
                    }
                }
                // Page 1 replaces the whole list; any later page is appended after the existing
                // rows.
                if (page == 1) {
                    mItems.clear();
                    mItems.addAll(items);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh(true);
                } else {
                    mItems.addAll(items);
                    // Insert start is the old size, e.g. with 20 rows present and 15 arriving,
                    // mItems.size() is 35 and rows 20 to 34 are inserted.
                    mAdapter.notifyItemRangeInserted(mItems.size() - items.size(), items.size());
                    mRefreshLayout.finishLoadMore(true);
                }
                // The state is chosen after merging, so an empty later page keeps showing the rows
                // already loaded.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                finishFailedLoad();
                // Code 20004 gets a button that opens login from the current activity; other
                // failures get a retry button that reruns initAttentionData, which checks login
                // again and reloads using the already rolled-back page value.
                if (code == 20004) {
                    mStateLayout.showError(0, message, "立即登录", v -> {
                        LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
                    });
                } else {
                    mStateLayout.showError(0, message, null, v -> {
                        initAttentionData();
                    });
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                finishFailedLoad();
                mStateLayout.showError();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Checking first avoids EventBus throwing on a second register if initViews runs again for
        // a recreated view, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast requires the RecyclerView's parent to supply MarginLayoutParams; the list gets
        // 9dp margins on left, top and right and none at the bottom.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        int dp9 = ResourceUtils.dp2px(9);
        layoutParams.setMargins(dp9, dp9, dp9, 0);
        //绑定item的点击事件
        CommunityInfoViewBinder viewBinder = new CommunityInfoViewBinder(getContext());
        viewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                //屏蔽和举报的弹窗
                final ShieldAndReportPopup shieldAndReportPopup = new ShieldAndReportPopup(getContext());
                // Moves the popup left by the anchor's width plus 200dp and up by 30dp from the
                // default drop-down spot under the anchor.
                int xOffset = -view.getWidth() - ResourceUtils.dp2px(200);
                int yOffset = -ResourceUtils.dp2px(30);
                shieldAndReportPopup.showAsDropDown(view, xOffset, yOffset);
                shieldAndReportPopup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (getContext() != null) {
                            CustomDialog customDialog = new CustomDialog(getContext());
                            customDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                            customDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                            // Shielding is sent as action 1 with type 0, while reporting below
                            // uses action 2 with the type picked in the report dialog.
                            customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                                dialog.dismiss();
                                // 1 = 屏蔽
                                report(0, 1, item.getId());
                            });
                            customDialog.show();
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        // 2 = 举报
                        ReportUtil.showReportDialog(view, type -> report(type, 2, item.getId()));
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // A value of 0 means not yet liked, and only then is a request sent; there is no
                // path that removes a like.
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
            public void onClickCircle(String text, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                // The user id is narrowed to int for the expert page.
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> imgList, int position, String tag) {
                // A null list skips the viewer; the raw cast means the list must be an ArrayList
                // at runtime.
                if (imgList != null) {
                    ImageViewerActivity.enter(getContext(), (ArrayList) imgList, position);
                }
            }
        });
        // Rows in mItems of type PostListBean are rendered and their clicks routed through this
        // binder.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, viewBinder);
    }

    /**
     * Action 1 shields and action 2 reports; a successful shield calls refresh(), which reloads
     * from page 1.
     */
    private void report(int type, int action, int id) {
        Api.requestCommunityReport(type, action, id, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if (isViewDestroyed) {
                    return;
                }
                if (resTrue != null) {
                    if (resTrue.getCode() == ResConst.RES_CODE_SUCCESS) {
                        if (action == 1) {
                            toast("屏蔽成功");
                            refresh();
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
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
                toast(message);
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

    /**
     * 点赞
     */
    private void like(int position, PostListRes.DataBean.PostListBean postListBean) {
        Api.requestCommunityLikePost(postListBean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if (isViewDestroyed) {
                    return;
                }
                if (resTrue != null) {
                    if (resTrue.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // The bean in mItems is updated locally so the new like state shows
                        // without a reload; the payload lets the binder rebind only part of the
                        // row.
                        postListBean.setHasLike(1);
                        postListBean.setLikeNum(postListBean.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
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
                // Unlike report, a failed like shows the generic error rather than the server
                // message.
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

    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        if (LoginService.isAutoLogin()) {
            // The request code is matched in onActivityResult to reload after a post is published.
            startActivityForResult(new Intent(getContext(), PostingActivity.class), RQ_POSITING);
        } else {
            //登录页
            LoginActivity.enterLogin(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        // Only a successful return from posting reloads; it calls initData directly, skipping the
        // login check, since the posting screen opens only when logged in.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mStateLayout.showLoading();
            page = 1;
            initData();
        }
    }

    // 分享
    private void doShare(int id, String title, List<String> urlGroup) {
        // getActivity() returns null while the fragment is detached.
        if (getActivity() == null) {//判断防止下面转型空指针
            return;
        }
        // The shared text is the title followed by ShareUtil.getUrl(4) and the post id.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + id, title);
    }

    //EventBus的监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean event) {
        // Linear scan by post id: the first match is replaced with the event object and only that
        // row is rebound, and events for posts not in the list are ignored.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean bean = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (event.getId() == bean.getId()) {
                    mItems.set(i, event);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the destroyed fragment no longer receives
        // post updates.
        EventBus.getDefault().unregister(this);
    }
}
