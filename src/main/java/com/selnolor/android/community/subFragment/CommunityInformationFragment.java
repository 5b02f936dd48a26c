/*
 * Shows a paged community post feed, filtered by the isChosen flag, with a hot-circle row at the
 * top and, on page 1 only, one row of featured post titles. A reload from page 1 clears the shared
 * temp list and adds the hot-circle response if it has data. It then requests posts: page 1
 * appends the featured and post rows to temp and copies temp into mItems, while later pages append
 * to both lists so temp keeps mirroring mItems. Row callbacks handle like, shield, report, share
 * and navigation, and EventBus post objects replace loaded rows with the same id.
 */
package com.selnolor.android.community.subFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.community.entity.FinePostBean;
import com.selnolor.android.community.entity.HotCircleRes;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.util.ReportUtil;
import com.selnolor.android.community.viewbinder.CommunityInfoViewBinder;
import com.selnolor.android.community.viewbinder.FinePostListViewBinder;
import com.selnolor.android.community.viewbinder.HotCircleViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.ShieldAndReportPopup;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区热门帖子
 * 包括显示 加精帖子，最热话题
 */
public class CommunityInformationFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key under which getInstance stores the isChosen flag that onCreate reads back.
     */
    private static String BUNDLE_CHOSEN = "BUNDLE_CHOSEN";
    /**
     * Request code for the posting screen; onActivityResult reloads only when this code comes back
     * together with RESULT_OK.
     */
    private static final int RQ_POSITING = 1234;
    private boolean isChosen;
    /**
     * One-based page of the post list: load-more raises it before requesting, a failed load-more
     * can roll it back, and every reload resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Adapter rows in display order: hot-circle header, featured array, then posts. Only
     * getHotCircleList clears it, so a reload from page 1 that skipped that method would append a
     * second copy of the rows.
     */
    private List<Object> temp = new ArrayList<>();

    /**
     * Passes isChosen through the arguments bundle, so the flag survives the system recreating the
     * fragment.
     */
    public static CommunityInformationFragment getInstance(boolean isChosen) {
        CommunityInformationFragment instance = new CommunityInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_CHOSEN, isChosen);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, isChosen stays false.
        if (getArguments() != null) {
            isChosen = getArguments().getBoolean(BUNDLE_CHOSEN);
        }
    }

    @Override
    protected void onSecondResume() {
        // Shows the loading state and reloads from page 1, header rows included, each time this
        // hook runs.
        mStateLayout.showLoading();
        initRefreshData();
    }

    @Override
    protected void loadMore() {
        initMoreData();
    }

    @Override
    protected void refresh() {
        initRefreshData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // First load fetches the hot circles, which then chains into page 1 of the posts.
        mStateLayout.showLoading();
        getHotCircleList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_information;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Sets 8 dp margins on the left, top and right and none at the bottom; the cast needs the
        // RecyclerView's parent to give it margin-capable layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        int defaultPadding = ResourceUtils.dp2px(8);
        layoutParams.setMargins(defaultPadding, defaultPadding, defaultPadding, 0);
        // Registration lasts until onDestroy, so this check avoids registering twice if initViews
        // runs again before then.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化帖子binder
        CommunityInfoViewBinder binder1 = new CommunityInfoViewBinder(getContext());
        binder1.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup popupWindow = new ShieldAndReportPopup(getContext());
                //popUp展示位置
                float location_x = -view.getWidth() - ResourceUtils.dp2px(181 + 4);
                float location_y = -ResourceUtils.dp2px(24 + 6);
                popupWindow.showAsDropDown(view, (int) location_x, (int) location_y);
                popupWindow.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        //屏蔽
                        if (LoginService.isAutoLogin()) {
                            if (getContext() == null) return;
                            //弹出确认框
                            CustomDialog dialog = new CustomDialog(getContext());
                            dialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                            dialog.setBtn_color_cancel(R.color.colorPrimary);
                            dialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                            // Confirm closes the dialog first, then sends a shield request with
                            // option 0 and type 1.
                            dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                                dialog1.dismiss();
                                //请求屏蔽！！！
                                report(0, 1, item.getId());
                            });
                            dialog.show();
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }

                    @Override
                    public void onClickReport(View view) {
                        //举报
                        if (LoginService.isAutoLogin()) {
                            // Sends a type 2 report with the option id the user picks in the
                            // report dialog.
                            ReportUtil.showReportDialog(view, optionId -> report(optionId, 2, item.getId()));
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                //点赞
                if (LoginService.isAutoLogin()) {
                    // hasLike 0 means not yet liked; any other value only shows a toast, so a post
                    // can be liked once from here and never unliked.
                    if (item.getHasLike() == 0) {
                        CommunityInformationFragment.this.like(position, item);
                    } else {
                        toast("您已点赞!");
                    }
                } else {
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                //分享
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                //跳转详情
                CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                //跳转圈子页
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                //跳转个人信息页
                ExpertPageActivity.enter(getContext(), (int) item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> images, int position, String topicId) {
                //跳转图片展示页
                ImageViewerActivity.enter(getContext(), (ArrayList) images, position);
            }
        });
        binder1.setShowShareBtn(true);
        binder1.setShowMore(true);
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder1);
        FinePostListViewBinder binder2 = new FinePostListViewBinder();
        // Featured rows carry only an id and a title, so the full post is looked up among the
        // loaded rows by id. The first match opens the detail screen; if nothing matches, nothing
        // happens.
        binder2.setOnItemClickListener((pos, postId) -> {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                    PostListRes.DataBean.PostListBean item = (PostListRes.DataBean.PostListBean) mItems.get(i);
                    if (item.getId() == postId) {
                        CommentDetailActivity.enter(getContext(), item, "COMMENT_LIST");
                        return;
                    }
                }
            }
        });
        // Registered by array class, so the whole featured list binds as a single row.
        mAdapter.register(FinePostBean[].class, binder2);

        //注册 热门圈子布局binder
        HotCircleViewBinder binder3 = new HotCircleViewBinder();
        binder3.setOnClickListener((position, item) -> CircleMainActivity.startActivity(getActivity(), item.getId()));
        mAdapter.register(HotCircleRes.class, binder3);
    }

    private void doShare(int id, String title, List<String> imgs) {
        if (getActivity() == null) return;
        // The share text is the title, then the URL from ShareUtil.getUrl(4), then the post id;
        // the title also goes in as the second argument.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + id, title);
    }

    /**
     * 举报
     *
     * @param id     举报项id，若是屏蔽则是0
     * @param type   1是屏蔽2是举报
     * @param postId 帖子id
     */
    private void report(int id, int type, int postId) {
        // Each callback dismisses this loading dialog, unless the view has already been destroyed.
        showLoading(getContext());
        Api.requestCommunityReport(id, type, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) return;
                dismissLoading();
                if (res != null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // A successful shield reloads from page 1, so the feed is fetched again; a
                        // successful report only shows a toast.
                        if (type == 1) {
                            //屏蔽
                            toast("屏蔽成功");
                            page = 1;
                            getHotCircleList();
                        } else {
                            //举报
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
                        toast(res.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * 点赞喜欢
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        // Shows no loading dialog; on success the row is patched locally instead of being fetched
        // again.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) return;
                if (res != null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // Marks the post liked and adds one to the count (7 becomes 8). It then
                        // rebinds that position with the "refresh_like_state" payload, so the
                        // binder can update just the like view.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(res.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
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

    private void getHotCircleList() {
        // Starts a fresh row list for page 1; the header and post rows are rebuilt into temp from
        // scratch.
        temp.clear();
        Api.requestHotCircleList(new RequestCallback<HotCircleRes>() {
            @Override
            public void onSucceed(HotCircleRes res) {
                // Missing or empty circle data adds no header row.
                if (res != null && !Utils.isEmpty(res.getData())) {
                    temp.add(res);
                }
                // Posts are requested on success, failure and error alike, so the feed still loads
                // when the hot circles fail.
                initData(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                initData(false);
            }

            @Override
            public void onError() {
                initData(false);
            }
        });
    }

    /**
     * @param showTips 是否展示刷新提示，实际未使用
     */
    private void initData(boolean showTips) {
        // The response's page is the one captured when the request was sent.
        final int requestPage = page;
        Api.requestPostList(page, pageSize, isChosen, false, 0, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes res) {
                if (isViewDestroyed) return;
                // A later page overtaken by a reload from page 1 is dropped.
                if (requestPage != 1 && requestPage != page) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                List<PostListRes.DataBean.PostListBean> temp1 = new ArrayList<>();
                // Missing or empty post data gives an empty page, not an error.
                if (res != null && res.getData() != null
                        && res.getData().getPostList() != null
                        && res.getData().getPostList().size() != 0) {
                    //有新内容
                    temp1.addAll(res.getData().getPostList());
                }
                // For example, with a hot-circle header and 3 chosen posts among 20, temp ends up
                // with the header, the featured array and all 20 posts: 22 rows. Chosen posts
                // appear both in the featured row and in the list.
                if (requestPage == 1) {
                    List<FinePostBean> data = new ArrayList<>();
                    //只有第一页的时候才有精选部分
                    for (int i = 0; i < temp1.size(); i++) {
                        if (temp1.get(i).getIsChosen() == 1) {
                            FinePostBean fine = new FinePostBean();
                            fine.setPostId(temp1.get(i).getId());
                            fine.setTitle(temp1.get(i).getTitle());
                            data.add(fine);
                        }
                    }
                    if (!Utils.isEmpty(data)) {
                        // Copied into an array because the featured binder is registered for
                        // FinePostBean[].
                        FinePostBean[] results = new FinePostBean[data.size()];
                        int index = 0;
                        for (FinePostBean re : data) {
                            results[index] = re;
                            index++;
                        }
                        temp.add(results);
                    }
                    // Replaces mItems with temp, which already holds this reload's header rows,
                    // and ends the refresh.
                    setItems(temp1);
                    // The list is empty only when there is no header, no featured row and no post.
                    if (mItems.isEmpty()) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                    }
                } else {
                    // Later pages are added to temp as well, keeping it in step with mItems.
                    temp.addAll(temp1);
                    mItems.addAll(temp1);
                    // The insert starts at the old size: 22 rows plus 20 new gives start 22 and
                    // count 20. An empty page inserts nothing but still ends load-more as a
                    // success.
                    mAdapter.notifyItemRangeInserted(mItems.size() - temp1.size(), temp1.size());
                    mRefreshLayout.finishLoadMore(true);
                    if (mItems.isEmpty()) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                onPostListFailed(requestPage);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                onPostListFailed(requestPage);
            }
        });
    }

    /**
     * A page 1 failure ends the refresh spinner; a failure on a later page ends load-more and may
     * undo the page increment.
     */
    private void onPostListFailed(int requestPage) {
        if (requestPage == 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
            // Rolls back only if no reload or further load-more has changed page since. For
            // example, page 3 failing while page is still 3 sets it to 2, so the next load-more
            // asks for page 3 again.
            if (page == requestPage) page--;
        }
        // Rows already loaded stay visible after a failure; the error state shows only when
        // nothing is loaded.
        if (mItems.isEmpty()) {
            mStateLayout.showError();
        } else {
            mStateLayout.showContent();
        }
    }

    /**
     * Expects temp to hold this reload's header rows already.
     */
    private void setItems(List<PostListRes.DataBean.PostListBean> data) {
        temp.addAll(data);
        mItems.clear();
        mItems.addAll(temp);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    private void initMoreData() {
        // Raised before the request; the requestPage that initData captures ties the response to
        // this page.
        page++;
        initData(false);
    }

    private void initRefreshData() {
        // Goes through getHotCircleList so temp is cleared before page 1 is rebuilt.
        page = 1;
        getHotCircleList();
    }

    /**
     * The generated view binding wires this method to the floating posting button.
     */
    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        if (LoginService.isAutoLogin()) {
            // Started for a result, so a published post can reload the feed.
            PostingActivity.enterForResult(this, 0, null, RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        // Only a post that was actually published reloads page 1 (the header rows with it, as a
        // refresh does); a cancelled posting screen changes nothing.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mStateLayout.showLoading();
            page = 1;
            getHotCircleList();
        }
    }

    private TextView tvRefreshCountTips;

    /**
     * Shows a rounded count tip over the list; a count of 0 shows nothing.
     */
    private void showTopTips(int count) {
        if (isViewDestroyed)
            return;
        if (count == 0) return;
        // The tip view is built once per view and added to the state layout. Later calls reuse it
        // until onDestroyView clears the field.
        if (tvRefreshCountTips == null) {
            tvRefreshCountTips = new TextView(getContext());
            tvRefreshCountTips.setId(View.generateViewId());
            tvRefreshCountTips.setTextSize(14);
            tvRefreshCountTips.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            tvRefreshCountTips.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_18dp_yellow_white));
            tvRefreshCountTips.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(36));
            layoutParams.topMargin = ResourceUtils.dp2px(20);
            tvRefreshCountTips.setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16), 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvRefreshCountTips.setLayoutParams(layoutParams);
            StateRelativeLayout view = (StateRelativeLayout) mStateLayout;
            view.addView(tvRefreshCountTips);
        }
        tvRefreshCountTips.setText(ResourceUtils.getString(R.string.args_refresh_featured_post_count, count));
        //提示动画：提示文字从上方滑入，停留后再滑出
        animatorTip = new AnimatorSet();
        // animator1 and animator3 take mRefreshLayout from 0 to 0, so the layout stays in place
        // while they run.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0, 0);
        animator1.setDuration(300);
        animator1.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", -ResourceUtils.dp2px(56), 0);
        animator2.setDuration(300);
        animator2.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0, 0);
        animator3.setDuration(300);
        animator3.setStartDelay(500);
        animator3.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", 0, -ResourceUtils.dp2px(56));
        animator4.setDuration(300);
        animator4.setStartDelay(500);
        animator4.setInterpolator(new DecelerateInterpolator());
        // animator1 and animator2 start together. After both end, animator3 and animator4 wait 500
        // ms and then run for 300 ms. The tip slides down 56 dp, holds, then slides back up, about
        // 1.1 s in all.
        animatorTip.play(animator4).with(animator3).after(animator2).after(animator1);
        animatorTip.start();
    }

    /**
     * Runs on the main thread. It replaces the first row with the same id by the posted object and
     * rebinds it; unknown ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostListRes.DataBean.PostListBean item) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PostListRes.DataBean.PostListBean) {
                PostListRes.DataBean.PostListBean oneItem = (PostListRes.DataBean.PostListBean) mItems.get(i);
                if (item.getId() == oneItem.getId()) {
                    mItems.set(i, item);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    private AnimatorSet animatorTip;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so a new view builds its own tip, because this one belongs to the destroyed
        // layout.
        tvRefreshCountTips = null;
        // Only a running animation is cancelled.
        if (animatorTip != null && animatorTip.isRunning()) {
            animatorTip.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the subscription lasts across view
        // recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
