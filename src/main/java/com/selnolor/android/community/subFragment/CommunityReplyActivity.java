/*
 * Shows one comment and its paged replies, and lets the user reply to that comment or to a listed
 * reply, and like replies. The comment bean arrives through the intent from enter, and initData
 * shows it at once. Each onStart resets page to 1 and loads; a page-1 response rebuilds the header
 * rows and later pages append. A successful reply raises the comment's reply count, stores the
 * bean as the activity result and reloads from page 1. Every callback shares page and mItems and
 * first checks isViewDestroyed.
 */
package com.selnolor.android.community.subFragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.util.CommentUtils;
import com.selnolor.android.community.viewbinder.PostCommentEmptyViewBinder;
import com.selnolor.android.community.viewbinder.ReplyViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.InfoCategory;
import com.selnolor.android.live.viewbinder.InfoCategoryViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CommunityInfoInputDialog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class CommunityReplyActivity extends BaseRecyclerViewActivity {

    /**
     * Key under which enter stores the comment bean and initData reads it back.
     */
    public static String BUNDLE_ID = "BUNDLE_ID";
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in onDestroy; every network callback checks it and returns, so a late response touches
     * neither the list nor the toasts.
     */
    protected boolean isViewDestroyed = false;
    private CommunityReplyRes.DataBean.CommentsBean mBean;
    /**
     * Next page to request, starting at 1; reset by onStart and after a reply, and advanced only
     * when a response carries a comment list.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Started for result with the request code from CommentUtils, so the caller can receive the
     * bean that setBeanData puts into the result.
     */
    public static void enter(Activity activity, CommunityReplyRes.DataBean.CommentsBean bean) {
        Intent intent = new Intent(activity, CommunityReplyActivity.class);
        intent.putExtra(BUNDLE_ID, bean);
        activity.startActivityForResult(intent, CommentUtils.COMMENT_REPLY_LIKE_REQUEST_CODE);
    }


    @Override
    protected void loadMore() {
        requestCommunityCommentDetailList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh is switched off and refresh() is empty; the list reloads from onStart
        // and after a successful reply.
        mRefreshLayout.setEnableRefresh(false);
        mBean = (CommunityReplyRes.DataBean.CommentsBean) getIntent()
                .getSerializableExtra(BUNDLE_ID);
        // The root comment shows before any reply arrives; the page-1 response clears the list and
        // adds it again as row 0.
        mItems.add(mBean);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new ReplyViewBinder(new ReplyViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                // Replying to a listed reply targets that reply's id but the root comment's
                // postId, and the dialog is given the reply author's name.
                showInput(bean.getId(), mBean.getPostId(), bean.getUserName());
            }

            @Override
            public void onLikeClick(int pos, CommunityReplyRes.DataBean.CommentsBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(CommunityReplyActivity.this);
                    return;
                }
                likeComment(pos, bean);
            }

            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean) {

            }

            @Override
            public void onReplyChildClick(int pos, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

            }
        }));
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
    }


    @Override
    protected void refresh() {
    }

    private void requestCommunityCommentDetailList() {
        // Captured so that a response for a page that has since changed is dropped, for example a
        // page-3 response arriving after onStart reset page to 1.
        final int requestPage = page;
        Api.requestCommunityCommentDetailList(mBean.getId(), page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isViewDestroyed || requestPage != page) {
                    return;
                }
                int size = 0;
                // Page 1 rebuilds the header: the root comment at index 0 and the category row at
                // index 1, then the replies; with no data block the count is never set.
                if (page == 1) {
                    mItems.clear();
                    InfoCategory category = new InfoCategory();
                    if (res.getData() != null) {
                        category.setCount(res.getData().getTotalNum());
                    }
                    category.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                    mItems.add(mBean);
                    mItems.add(category);
                }
                if (res.getData() != null && res.getData().getComments() != null) {
                    size = res.getData().getComments().size();
                    mItems.addAll(res.getData().getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the new rows are announced: after page 1 the list holds 2 + 10 = 12
                        // items, and a second page of 10 gives 22, inserted from index 12 with
                        // count 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                    }
                    // Advanced only when a comment list came back, so a response without one
                    // leaves the next request on the same page.
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(size);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
                // refreshState(0) has just marked no more data; this turns loading back on so the
                // user can retry by loading more.
                mRefreshLayout.setNoMoreData(false);
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
                mRefreshLayout.setNoMoreData(false);
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    private void refreshState(int size) {
        // When only the header rows remain (size 2 or less), the "empty" string is appended for
        // PostCommentEmptyViewBinder; the contains check stops a second copy.
        if (mItems.size() <= 2 && !mItems.contains("empty")) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }
        // Ends whichever refresh-layout animation is running and reports success only when rows
        // arrived.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // A short page, such as 7 of 10, ends loading; a full page of 10 keeps it on, even if the
        // next page turns out empty.
        mRefreshLayout.setNoMoreData(!(size >= pageSize));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
        // Runs on every start: the list is read again from its first page.
        page = 1;
        requestCommunityCommentDetailList();
    }

    private void likeComment(int pos, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestCommunityLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // The bean is changed in place and only its row is rebound, with a
                        // payload, so the rest of the list is not redrawn.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(pos, Integer.valueOf(4657));
                    } else {
                        ToastUtils.showCenter(result.getMessage());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @OnClick(R.id.edit_chat_community_info)
    public void onViewClicked(View view) {
        // The input bar replies to the root comment itself, under its author's name.
        showInput(mBean.getId(), mBean.getPostId(), mBean.getUserName());
    }

    private void showInput(int commentId, int postId, String userName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(CommunityReplyActivity.this);
            return;
        }
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName, 4);
        // The reply is sent only when the dialog hands back the entered text.
        dialog.setInputListener(content -> sendReply(commentId, postId, content));
        dialog.show();
    }

    private void sendReply(int commentId, int postId, String content) {
        Api.requestCommunityReply(commentId, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                // The count is raised and written into the result before the reload, so the caller
                // sees it even if the user leaves before page 1 returns.
                page = 1;
                mBean.setReplyNum(mBean.getReplyNum() + 1);
                setBeanData();
                requestCommunityCommentDetailList();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }


    private void setBeanData() {
        Intent intent = new Intent();
        // The caller reads the updated bean under this key together with the result code from
        // CommentUtils.
        intent.putExtra("COMMENT_REPLY_LIKE_NUM", mBean);
        setResult(CommentUtils.COMMENT_REPLY_LIKE_RESULT_CODE, intent);
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so callbacks arriving during teardown already see it; the
        // KEY_INPUT_TEMP preference is then removed.
        isViewDestroyed = true;
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail_reply;
    }

}
