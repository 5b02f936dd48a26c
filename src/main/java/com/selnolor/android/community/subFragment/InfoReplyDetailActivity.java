/*
 * Shows one info comment and its paged replies, with reply and like actions that go to the info
 * endpoints of Api. The bean comes from the intent, but the list stays empty until the first
 * response adds it as row 0. onStart and pull-to-refresh both reset page to 1 and load; later
 * pages are appended through loadMore. A successful reply reloads page 1 and sets no activity
 * result. Every callback shares page and mItems and first checks the inherited isDestroyed flag.
 */
package com.selnolor.android.community.subFragment;

import android.content.Context;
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

public class InfoReplyDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Key under which enter stores the comment bean and initData reads it back.
     */
    private static String BUNDLE_ID = "BUNDLE_ID";
    private final String TAG = getClass().getSimpleName();
    private CommunityReplyRes.DataBean.CommentsBean mBean;
    /**
     * Next page to request, starting at 1; reset by onStart, refresh and a successful reply, and
     * advanced only when a response has a comment list.
     */
    private int page = 1;
    private int pageSize = 10;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Launched with plain startActivity, so no result goes back to the caller.
     */
    public static void enter(Context context,
                             CommunityReplyRes.DataBean.CommentsBean bean) {
        Intent intent = new Intent(context, InfoReplyDetailActivity.class);
        intent.putExtra(BUNDLE_ID, bean);

        context.startActivity(intent);
    }

    @Override
    protected void loadMore() {
        // page is advanced after each successful load
        requestCommunityCommentDetailList();
    }

    @Override
    protected void refresh() {
        // The page-1 response clears the list and rebuilds it, so rows left over from earlier
        // pages are dropped.
        page = 1;
        requestCommunityCommentDetailList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        return linearLayoutManager;
    }


    @Override
    protected void initView() {
        super.initView();
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new ReplyViewBinder(new ReplyViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                showInput(bean.getId(), mBean.getPostId(), bean.getUserName());
            }

            @Override
            public void onLikeClick(int pos, CommunityReplyRes.DataBean.CommentsBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InfoReplyDetailActivity.this);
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
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());

    }

    @Override
    protected void initData() {
        super.initData();
        // Only stored here; the bean is first shown when the page-1 response adds it as row 0.
        mBean = (CommunityReplyRes.DataBean.CommentsBean) getIntent()
                .getSerializableExtra(BUNDLE_ID);
    }

    private void requestCommunityCommentDetailList() {
        // Captured so that a response for a page that has since changed is dropped, for example a
        // page-2 response after a refresh reset page to 1.
        final int requestPage = page;
        Api.requestInfoCommentDetailList(mBean.getId(), page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isDestroyed || requestPage != page) {
                    return;
                }
                int size = 0;
                if (page == 1) {
                    mItems.clear();
                    InfoCategory category = new InfoCategory();
                    // A missing data block gives a count of 0.
                    category.setCount(res.getData() != null ? res.getData().getTotalNum() : 0);
                    category.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                    // The root comment sits at index 0 and the category row at index 1, with the
                    // replies following.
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
                        // items, and a second page of 10 is inserted from index 12 with count 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - size, size);
                    }
                    // Advanced only when a comment list came back, so the next request repeats the
                    // same page otherwise.
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(size);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // refreshState(0) also marks no more data, so load more stays off after a failure
                // until a later page-1 load resets it.
                refreshState(0);
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(0);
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
        // A short page, such as 4 of 10, ends loading; a full page of 10 keeps it on, even if the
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
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) {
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
                if (isDestroyed) {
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
                if (isDestroyed) {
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

    private void doShare() {
        ToastUtils.showCenter("分享");
    }

    private void doLike() {
        likeComment(0, mBean);
    }

    private void showInput(int commentId, int postId, String userName) {
        // Without a login the login screen opens and no dialog is shown.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(InfoReplyDetailActivity.this);
            return;
        }
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName, 4);
        // The reply is sent only when the dialog hands back the entered text, with the ids
        // captured here.
        dialog.setInputListener(content -> sendReply(commentId, postId, content));
        dialog.show();
    }

    private void sendReply(int commentId, int postId, String content) {
        Api.requestInfoReply(commentId, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isDestroyed) {
                    return;
                }
                // The reload from page 1 brings in the new reply; the root bean's own counts are
                // left unchanged.
                page = 1;
                requestCommunityCommentDetailList();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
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
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The KEY_INPUT_TEMP preference is removed after the base teardown.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail_reply;
    }

}
