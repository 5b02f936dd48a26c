/*
 * Shows one community post with its circle, a comment-count title row and a paged list of
 * comments, and lets the user like, follow, collect, share, report and reply. Loading runs as a
 * chain: the post detail request adds the post row, the circle request adds the circle row (or
 * hides the title views when it fails), then the first comment page is requested and the title row
 * is added. mItems holds the rows in that order, and commentsList mirrors the comment block at its
 * end, which parseCommentList rebuilds on every page. Actions that need an account open login
 * first, and a successful login reloads the whole page. Like and comment changes are copied into
 * the entry bean, which is posted on EventBus when the screen is destroyed.
 */
package com.selnolor.android.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.ReportCommunityInfoDialog;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CircleRes;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.entity.PostDetailRes;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subFragment.CommunityReplyActivity;
import com.selnolor.android.community.util.CommentUtils;
import com.selnolor.android.community.util.ReportUtil;
import com.selnolor.android.community.viewbinder.CommentContentViewBinder;
import com.selnolor.android.community.viewbinder.CommentViewBinder;
import com.selnolor.android.community.viewbinder.InfoDetailCircleViewBinder;
import com.selnolor.android.community.viewbinder.PostCommentEmptyViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommunityInfoInputDialog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 帖子评论详情
 *
 */
public class CommentDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Bottom comment button. It shows the post's comment count, scrolls the list to the title row,
     * and is hidden for ANCHOR_POST entries.
     */
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    /**
     * Bottom like button. setBtnLike sets its selected state from hasLike and its text from the
     * post's like count.
     */
    @BindView(R.id.btn_like)
    TextView btnLike;
    /**
     * Shown only when the circle detail loads; a tap opens that circle.
     */
    @BindView(R.id.img_title)
    ImageView imgTitle;
    /**
     * Collect icon. It is selected when collect is 1 and hidden for ANCHOR_POST entries.
     */
    @BindView(R.id.iv_collect_info)
    ImageView ivCollectInfo;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    //当前页
    private int page = 1;
    //每页个数
    private int pageSize = 10;
    //帖子id
    private int postId = -1;
    //进入时数据
    private PostListRes.DataBean.PostListBean mItemBean;

    /**
     * Comment last opened in the reply screen. onActivityResult compares its reply count with the
     * returned one to work out how many replies were added.
     */
    private CommunityReplyRes.DataBean.CommentsBean commentsBean;

    /**
     * Post detail set by parseDetail. The follow, reply and comment-count paths call getData() on
     * it without a null check, so they assume a loaded detail.
     */
    private PostDetailRes mPostDetailRes;

    /**
     * Comments loaded so far, across all pages. They are kept as the last block of mItems so that
     * parseCommentList can remove and re-append them.
     */
    private List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();

    private static final String EXTRA_POST_ID = "extra_post_id";

    private static final String EXTRA_BEAN = "PostListBean";
    //进入来源
    private static final String ENTER_FROM = "ENTER_FROM";

    /**
     * Entry source passed by the three-argument enter. ANCHOR_POST hides the collect and comment
     * buttons, and the value is also handed to the post row binder.
     */
    private String fromType;
    //是否有改变
    private boolean isChange = false;

    /**
     * next value from the last comment response. loadMore requests another page only when it is
     * above 0.
     */
    private int nextPage;

    /**
     * Passes the list bean as a JSON string so the screen gets the post id and can later post the
     * updated bean back. A non-Activity context has no task to start into, so
     * FLAG_ACTIVITY_NEW_TASK is added in that case.
     */
    public static void enter(Context context, PostListRes.DataBean.PostListBean bean, String from) {
        Intent i = new Intent(context, CommentDetailActivity.class);
        i.putExtra(EXTRA_BEAN, JSON.toJSONString(bean));
        i.putExtra(ENTER_FROM, from);
        if(context instanceof Activity) {
            context.startActivity(i);
        } else {
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    /**
     * 进入
     */
    public static void enter(Context context, PostListRes.DataBean.PostListBean bean) {
        Intent i = new Intent(context, CommentDetailActivity.class);
        i.putExtra(EXTRA_BEAN, JSON.toJSONString(bean));
        if(context instanceof Activity) {
            context.startActivity(i);
        } else {
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 进入
     */
    public static void enter(Context context, int postId) {
        Intent i = new Intent(context, CommentDetailActivity.class);
        i.putExtra(EXTRA_POST_ID, postId);
        if(context instanceof Activity) {
            context.startActivity(i);
        } else {
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean extra takes precedence: when present, the id and source come from the bean.
        // Only otherwise is EXTRA_POST_ID read, with -1 when it is missing.
        String itemData = getIntent().getStringExtra(EXTRA_BEAN);
        if (!TextUtils.isEmpty(itemData)) {
            mItemBean = JSON.parseObject(itemData, PostListRes.DataBean.PostListBean.class);
            fromType = getIntent().getStringExtra(ENTER_FROM);
            postId = mItemBean.getId();
        } else {
            postId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        }

        // -1 means no post was given. finish() only schedules closing, so super.onCreate still
        // runs after the toast.
        if (this.postId == -1) {
            //当前没有选中帖子
            ToastUtils.showCenter(R.string.post_params_error);
            CommentDetailActivity.this.finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view stays until parseDetail shows an error, or until parseCommentList or
        // onCommentListFailed calls showContent.
        mStateLayout.showLoading();
        //获取详情
        getUserDetail();

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Index of the comment title row in mItems. 0 means no title row yet; that is possible because
     * the post row takes index 0 after each reload clears the list.
     */
    private int position_category;

    @Override
    protected void initView() {
        super.initView();
        // 禁用条目动画
        mRecyclerView.setItemAnimator(null);

        // Gap between the circle logo, which parseCircleDetail loads as a compound drawable, and
        // the circle name.
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
        // Pull-to-refresh is off, which is why refresh() is empty; only load-more paging is used.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        //帖子内容
        CommentContentViewBinder commentContentViewBinder = new CommentContentViewBinder(new CommentContentViewBinder.OnClickListener() {
            @Override
            public void onClickAttention() {
                // Following needs an account. Without login, the login screen opens for a result,
                // and onActivityResult reloads the page when login succeeds.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                //点击关注
                Api.getCancelFollow(null,
                        mPostDetailRes.getData().getUserId() + "", 0,
                        mPostDetailRes.getData().getFollow() == 1 ? 2 : 1, 1, new RequestCallback<ResString>() {

                            // The request sent 2 when the author was already followed and 1
                            // otherwise. On success the local flag flips between 1 and 0, and only
                            // row 0, the post row, is rebound with a payload.
                            @Override
                            public void onSucceed(ResString data) {
                                mPostDetailRes.getData().setFollow(mPostDetailRes.getData().getFollow() == 1 ? 0 : 1);
                                mAdapter.notifyItemChanged(0, Integer.valueOf(4743));
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showCenter(message);
                                } else {
                                    // On failure the flag is unchanged, so its current value still
                                    // tells whether unfollowing or following failed.
                                    ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                                }
                            }

                            @Override
                            public void onError() {
                                ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                            }
                        });
            }

            @Override
            public void onClickReport(View targetView) {
                // Reporting needs login; after that, the post is reported as target type 2 with
                // the current postId.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                //点击举报
                showVideoDialog(targetView, postId, 2);
            }

            // The WeChat and friend-circle buttons both go through the same text share in doShare.
            @Override
            public void onClickWeChat() {
                //点击微信
                doShare();
            }

            @Override
            public void onClickFriendCircle() {
                //点击朋友圈
                doShare();
            }

            @Override
            public void onClickLike() {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                // checkLike ignores taps until the detail has loaded and only ever likes; there is
                // no unlike path.
                checkLike();
            }

            @Override
            public void onClickCircle() {
                if(mPostDetailRes == null || mPostDetailRes.getData() == null) {
                    return;
                }
                startActivity2CircleDetail(mPostDetailRes.getData().getCircleId());
            }

            @Override
            public void onClickHeaderImg(PostDetailRes.DataBean bean) {
                ExpertPageActivity.enter(CommentDetailActivity.this, bean.getUserId(), 1);
            }
        });
        commentContentViewBinder.setFromType(fromType);
        // Share is hidden only for posts entered with a bean whose circleId is 0. Entry by id
        // never hides it.
        commentContentViewBinder.setHideShare(mItemBean != null && mItemBean.getCircleId() == 0);
        // Anchor posts get no collect button and no bottom comment button. Any other source,
        // including null, shows both.
        if (fromType != null && fromType.equals("ANCHOR_POST")) {
            ivCollectInfo.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
        } else {
            ivCollectInfo.setVisibility(View.VISIBLE);
            btnComment.setVisibility(View.VISIBLE);
        }
        // Each row class maps to one binder: post detail, circle, the Category title, comments,
        // and String for the "empty" placeholder that the comment parsers insert.
        mAdapter.register(PostDetailRes.DataBean.class, commentContentViewBinder);
        mAdapter.register(Circle.class, new InfoDetailCircleViewBinder(
                circle -> CircleMainActivity.startActivity(CommentDetailActivity.this, circle)));
        mAdapter.register(Category.class, new CategoryViewBinder());
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new CommentViewBinder(this, new CommentViewBinder.OnViewBinderListener() {
            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // Remembered so that onActivityResult can match the returned comment by id.
                CommentDetailActivity.this.commentsBean = commentsBean;
                CommunityReplyActivity.enter(CommentDetailActivity.this, commentsBean);
            }

            // A reply to a top-level comment uses that comment's id as parentId. The bottom input
            // bar uses 0 to reply to the post itself.
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                //一级评论点击回复
                showInput(commentsBean.getId(), mPostDetailRes.getData().getId(), commentsBean.getUserName());
            }

            // A second-level reply uses the child comment's id as parentId, so the reply is posted
            // against the exact comment tapped.
            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean subComment) {
                //二级评论点击回复
                showInput(subComment.getId(), mPostDetailRes.getData().getId(), subComment.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                likeComment(position, commentsBean);
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                CommentDetailActivity.this.commentsBean = commentsBean;
                CommunityReplyActivity.enter(CommentDetailActivity.this, commentsBean);
            }

            @Override
            public void onClickReport(View targetView, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // Comment reports need login and are sent as target type 1 with the comment's own
                // id.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
                    return;
                }
                //点击举报
                showVideoDialog(targetView, commentsBean.getId(), 1);
            }
        }));
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());

    }

    /**
     * 点赞评论
     * @param position 位置
     * @param item 当前评论数据
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestCommunityLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                // Callbacks can arrive after the activity is gone; isDestroyed stops them from
                // touching views or showing toasts.
                if (isDestroyed) {
                    return;
                }
                // Only a response with RES_CODE_SUCCESS changes the row. hasLike becomes 1 and
                // likeNum rises locally, for example from 7 to 8, and only that position is
                // rebound with a payload. Other codes toast the server message, and a null body
                // shows a generic error.
                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        //操作成功
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, Integer.valueOf(4657));
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }


    /**
     * 显示举报框
     */
    private void showReportDialog() {
        // Dialog variant that reports the current post as target type 2, passing the chosen reason
        // through unchanged.
        ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {

            @Override
            public void onConfirm(int reason) {
                dialog.dismiss();
                report(reason, postId, 2);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 举报
     * @param reason 举报类型
     * @param targetId 目标id
     * @param targetType 举报类型 1 为评论，2 为帖子
     */
    private void report(int reason, int targetId, int targetType) {
        // The API takes the target type before the target id, which is the reverse of this
        // method's parameter order.
        Api.requestCommunityReport(reason, targetType, targetId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        toast("举报成功");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }


    /**
     * Nothing to do here: pull-to-refresh is disabled in initView, and comments reload through
     * refreshCommentList.
     */
    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {
        // nextPage comes from the last parsed response. When it is positive, page moves on before
        // the request, for example from 1 to 2. onCommentListFailed steps it back if that request
        // fails.
        if(nextPage > 0) {
            page++;
            getCommentList();
        } else {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 更新按钮点赞状态
     * @param hasLike 是否已经点赞
     */
    private void setBtnLike(int hasLike) {
        // Any non-zero hasLike counts as liked.
        if (hasLike == 0) {
            btnLike.setSelected(false);
        } else {
            btnLike.setSelected(true);
        }
        // The count is read from mPostDetailRes, so callers must update likeNum there first, as
        // likePost does.
        btnLike.setText(String.valueOf(mPostDetailRes.getData().getLikeNum()));
    }

    /**
     * 点赞操作
     */
    private void likePost() {
        Api.requestCommunityLikePost(postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // isChange and the copy into mItemBean make onDestroy post the new like
                        // state to the list the user came from. For example, 12 likes become 13 in
                        // both objects.
                        isChange = true;
                        mPostDetailRes.getData().setHasLike(1);
                        mPostDetailRes.getData().setLikeNum(mPostDetailRes.getData().getLikeNum() + 1);

                        if (mItemBean != null) {
                            mItemBean.setHasLike(1);
                            mItemBean.setLikeNum(mPostDetailRes.getData().getLikeNum());
                        }
                        setBtnLike(1);
                        mAdapter.notifyItemChanged(0, Integer.valueOf(4656));
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // This failure path shows the generic error, not the server message.
                toastError();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }



    /**
     * 获取主帖详情
     */
    private void getUserDetail() {
        // The list is emptied so a retry or a reload after login rebuilds it from the post row up,
        // with no title row yet and the comments from page 1.
        mItems.clear();
        // Resetting the title index before the reload stops setCommentTitle from casting whatever
        // row sits at the old index until addCommentTitle runs again.
        position_category = 0;
        page = 1;
        Api.requestCommunityPostDetail(postId, new RequestCallback<PostDetailRes>() {
            @Override
            public void onSucceed(PostDetailRes res) {
                if (isDestroyed) {
                    return;
                }
                parseDetail(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // The error view's retry reruns initData, which shows loading and starts the whole
                // chain again.
                mStateLayout.showError(0, msg, null, view -> CommentDetailActivity.this.initData(), ignoreIds);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, view -> CommentDetailActivity.this.initData(), ignoreIds);
            }
        });
    }

    /**
     * 获取所属圈子详情
     */
    private void getCircleDetail() {
        // Uses the circleId from the loaded detail, so this runs only after parseDetail has stored
        // data.
        Api.requestCommunityCircleDetail(mPostDetailRes.getData().getCircleId(), new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes res) {
                if (isDestroyed) {
                    return;
                }
                parseCircleDetail(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // A failed circle request is treated as no circle. parseCircleDetail(null) hides
                // the title views but still loads comments and adds the title row.
                parseCircleDetail(null);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                parseCircleDetail(null);
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // page and pageSize are read when the request is made. parseCommentList checks page to
        // decide whether to replace or extend commentsList.
        Api.requestCommunityCommentList(postId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isDestroyed) {
                    return;
                }
                parseCommentList(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // On a failed comment request, the empty placeholder row is shown when no
                // comments are loaded.
                onCommentListFailed();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                onCommentListFailed();
            }
        });
    }

    private void onCommentListFailed() {
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
        // Checking the last row keeps a second placeholder from being added when the list already
        // ends with one.
        if (commentsList.isEmpty() && !(mItems.get(mItems.size() - 1) instanceof String)) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        // Content is shown even on failure, so the post stays visible when its comments cannot be
        // loaded.
        mStateLayout.showContent();
    }

    private void parseCommentList(CommunityReplyRes res) {
        // The whole comment block is taken out of mItems and re-appended below, so every page
        // rebuilds the block at the end of the list. removeAll matches by equals.
        if(commentsList.size() != 0){
            mItems.removeAll(commentsList);
        }
        // Page 1 starts the block over, as after a reply. Later pages keep the earlier comments
        // and append, for example 10 kept plus 10 new gives 20.
        if(page == 1 && commentsList.size() != 0){
            commentsList.clear();
        }
        int count;
        if(res != null && res.getData() != null) {
            nextPage = res.getData().getNext();
            // A null or empty comment list counts as 0; count records whether this response added
            // anything.
            count = Utils.isEmpty(res.getData().getComments()) ? 0 : res.getData().getComments().size();
            if(count > 0){
                commentsList.addAll(res.getData().getComments());
            }
        } else {
            count = 0;
        }
        if (commentsList.size() != 0) {
            mItems.addAll(commentsList);
        }
        // mItems.size() - commentsList.size() - 1 is the row just before the comment block, or the
        // last row when there are no comments. For example, [post, circle, title, "empty"] plus a
        // first page of 3 comments gives 7 rows. Index 7 - 3 - 1 = 3 is the placeholder, so it is
        // removed, leaving the title followed by the 3 comments.
        if (commentsList.size() == 0 && !(mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            mItems.add("empty");
            mAdapter.notifyItemInserted(mItems.size() - 1);
        } else if (commentsList.size() != 0 && mItems.get(mItems.size() - commentsList.size() - 1) instanceof String) {
            mItems.remove(mItems.size() - commentsList.size() - 1);
        }
        // A full rebind happens only when the block is non-empty and this page brought new
        // comments.
        if (commentsList.size() != 0 && count > 0) {
            mAdapter.notifyDataSetChanged();
        }
        // Whichever indicator is active is stopped. Load-more is closed off once next is 0 or
        // less.
        if(mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if(mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        mRefreshLayout.setNoMoreData(nextPage <= 0);
        mStateLayout.showContent();
    }

    /**
     * 添加评论标题到列表
     */
    private void addCommentTitle() {
        Category category = new Category();
        // The title is the label, two spaces and the count, so 5 comments show the label followed
        // by "  5".
        category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + mPostDetailRes.getData().getCommentNum());
        category.setShowSeeMore(false);
        category.setTitleStartPadding(ResourceUtils.dp2px(14));
        category.setTitleSize(15);
        category.setShowUnderLine(true);
        category.setParentLayoutHeight(44);
        category.setDrawableStart(R.drawable.icon_comment_info_community);
        mItems.add(category);
        mAdapter.notifyDataSetChanged();
        // setCommentTitle updates the row at this saved index. It comes after the post row and any
        // circle row, for example 2 when both are present.
        position_category = mItems.size() - 1;
    }

    /**
     * 设置评论标题
     */
    private void setCommentTitle(int commentNum) {
        // Skipped while no title row exists, as during parseDetail, which sets counts before the
        // title is added. addCommentTitle then reads the count from mPostDetailRes.
        if (position_category != 0) {
            Category category = (Category) mItems.get(position_category);
            category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + commentNum);
            mAdapter.notifyItemChanged(position_category);
        }
    }

    private void parseCircleDetail(CircleRes res) {
        if(res != null && res.getData() != null) {
            // The circle row follows the post row. The logo is drawn into the title text view, and
            // both title views open the circle page.
            mItems.add(res.getData());
            mAdapter.notifyDataSetChanged();
            ImageUtils.loadDrawableForTextView(res.getData().getLogo(), tvTitle, R.drawable.picture_icon_placeholder, ResourceUtils.dp2px(30), 0);
            tvTitle.setOnClickListener(view -> {
                startActivity2CircleDetail(res.getData().getId());
            });
            imgTitle.setOnClickListener(view -> {
                startActivity2CircleDetail(res.getData().getId());
            });
            tvTitle.setVisibility(View.VISIBLE);
            imgTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            imgTitle.setVisibility(View.GONE);
        }
        // The comment request is sent before the title row is appended here; parseCommentList adds
        // comments at the end of mItems.
        getCommentList();
        addCommentTitle();
    }

    private void startActivity2CircleDetail(int id) {
        CircleMainActivity.startActivity(this, id);
    }

    /**
     * The response is stored even when it is empty. Only a response with data adds the post row at
     * index 0 (mItems was just cleared), fills the bottom bar and moves on to the circle request;
     * otherwise the error view with retry is shown.
     */
    private void parseDetail(PostDetailRes res) {
        this.mPostDetailRes = res;
        if (res != null && res.getData() != null) {
            tvTitle.setText(res.getData().getCircleName());
            setBtnLike(mPostDetailRes.getData().getHasLike());
            mItems.add(mPostDetailRes.getData());
            mAdapter.notifyDataSetChanged();
            setCommentCount(res.getData().getCommentNum());
            setCollectState(res.getData().getCollect());
            getCircleDetail();
        } else {
            mStateLayout.showError(0, null, null, view -> CommentDetailActivity.this.initData(), ignoreIds);
        }

    }

    /**
     * 设置收藏按钮状态
     */
    private void setCollectState(int isCollect) {
        ivCollectInfo.setSelected(isCollect == 1);
    }

    /**
     * 设置评论数量
     */
    private void setCommentCount(int commentNum) {
        // Updates the bottom button and, once it exists, the title row.
        btnComment.setText(String.valueOf(commentNum));
        setCommentTitle(commentNum);
    }


    @OnClick({R.id.btn_comment, R.id.btn_like, R.id.btn_share, R.id.edit_chat_community_info, R.id.iv_collect_info, R.id.iv_title_share})
    public void onViewClicked(View view) {
        // Every bottom and title button, share included, needs login first.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_comment:
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Index 2 is the title row when the post and circle rows are both present
                    // (post 0, circle 1, title 2). Offset 0 puts it at the top.
                    layoutManager.scrollToPositionWithOffset(2, 0);
                }
                break;
            case R.id.btn_share:
            case R.id.iv_title_share:
                doShare();
                break;
            case R.id.btn_like:
                checkLike();
                break;
            case R.id.iv_collect_info:
                postCommentCollect();
                break;
            case R.id.edit_chat_community_info:
                // Parent id 0 replies to the post itself.
                showInput(0, postId, "楼主");
                break;
            default:
                break;
        }
    }

    /**
     * 收藏帖子
     */
    private void postCommentCollect() {
        if(mPostDetailRes == null || mPostDetailRes.getData() == null) {
            return;
        }
        showGlobalLoading();
        // The current collect value is sent, and the local value flips only on success, from 1 to
        // 0 or from 0 to 1. The toast is chosen from the value before the flip.
        Api.postInformationCollect(postId, mPostDetailRes.getData().getCollect(), 4, new RequestCallback<ResString>() {

            @Override
            public void onSucceed(ResString data) {
                dismissGlobalLoading();
                int isCollect = mPostDetailRes.getData().getCollect();
                ToastUtils.showCenter(isCollect == 1 ? "取消收藏" : "收藏成功");
                mPostDetailRes.getData().setCollect(isCollect == 1 ? 0 : 1);
                setCollectState(mPostDetailRes.getData().getCollect());
            }

            @Override
            public void onFailed(int code, String message) {
                dismissGlobalLoading();
                if(StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("操作失败，请稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("操作失败，请稍后再试");
            }
        });
    }

    /**
     * 回复评论
     *
     */
    private void sendReply(int parentId, int postId, String content) {
        Api.requestCommunityReply(parentId, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                // Any success response, whatever its code, reloads page 1 and adds one to the
                // comment count.
                refreshCommentList(1);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 刷新评论列表
     */
    private void refreshCommentList(int commentCount) {
        // Page 1 makes parseCommentList replace the comment block instead of appending.
        // commentCount is a change, not a total: 1 after a reply, or a reply-count difference from
        // onActivityResult. For example, 8 plus 2 gives 10, which is copied into mItemBean and
        // flagged for onDestroy.
        page = 1;
        getCommentList();
        mPostDetailRes.getData().setCommentNum(mPostDetailRes.getData().getCommentNum() + commentCount);
        setCommentCount(mPostDetailRes.getData().getCommentNum());
        if (mItemBean != null) {
            mItemBean.setCommentNum(mPostDetailRes.getData().getCommentNum());
        }
        isChange = true;
    }

    /**
     * 显示回复框
     */
    private void showInput(int parentId, int postId, String userName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLoginResult(CommentDetailActivity.this, LoginConst.REQUEST_CODE_LOGIN);
            return;
        }
        // The name is shown in the dialog. The entered text is sent with the parentId and postId
        // captured here.
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName, 4);
        dialog.setInputListener(
                s -> sendReply(parentId, postId, s));
        dialog.show();
    }

    private void checkLike() {
        if(mPostDetailRes == null || mPostDetailRes.getData() == null) {
            return;
        }
        // 先判断是否已点赞
        if (mPostDetailRes.getData().getHasLike() == 0) {
            // Only a post not yet liked is sent to the server; an already liked post just shows a
            // toast.
            likePost();
        } else {
            mPostDetailRes.getData().setHasLike(1);
            toast("您已点赞!");
        }
    }

    /**
     * 分享
     */
    private void doShare() {
        if(mPostDetailRes == null || mPostDetailRes.getData() == null) {
            return;
        }
        // The shared text is the title followed by the share URL with postId appended; the title
        // is also passed on its own.
        ShareUtil.shareText(
                CommentDetailActivity.this,
                mPostDetailRes.getData().getTitle() + ShareUtil.getUrl(4) + postId
                ,
                mPostDetailRes.getData().getTitle()
        );
    }

    private void showVideoDialog(View targetView, int targetId, int targetType) {
        // The reason type chosen in the dialog is reported with the target id and type captured
        // here.
        ReportUtil.showReportDialog(targetView,
                type -> report(type, targetId, targetType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the result code alone. The returned comment counts only if its id equals the
        // one that was opened. For example, a comment opened with 3 replies and returned with 5
        // raises the count by 2 and reloads page 1.
        if (resultCode == CommentUtils.COMMENT_REPLY_LIKE_RESULT_CODE) {
            if (data == null) {
                return;
            }
            CommunityReplyRes.DataBean.CommentsBean commentReplyModel = (CommunityReplyRes.DataBean.CommentsBean) data.getSerializableExtra("COMMENT_REPLY_LIKE_NUM");
            if (commentsBean != null && commentReplyModel != null && commentsBean.getId() == commentReplyModel.getId()) {
                // 按回复数的变化更新评论数
                refreshCommentList(commentReplyModel.getReplyNum() - commentsBean.getReplyNum());
            }

        } else if (requestCode == LoginConst.REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            if (data != null) {
                // A login that returns RESULT_OK with loginStatus CODE_SUCCESS reruns initData, so
                // the detail and comments are fetched again.
                int status = data.getIntExtra("loginStatus", 0);
                if (status == LoginConst.CODE_SUCCESS) {
                    //登录成功，刷新页面操作
                    initData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出清除输入缓存
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
        // The bean is posted only for entries that came with a bean, and only after a like, reply
        // or reply-count change. Entries by id post nothing.
        if (mItemBean != null && isChange) {
            //发送消息通知帖子列表
            EventBus.getDefault().post(mItemBean);
        }
    }


}
