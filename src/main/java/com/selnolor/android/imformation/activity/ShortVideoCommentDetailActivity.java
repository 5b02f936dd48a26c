/*
 * Shows one short-video comment as a fixed header row, followed by a paged list of its replies,
 * and lets the user like rows and post replies. enter passes the comment in the intent. initData
 * puts it at position 0, and requestData then fetches reply pages into the shared mItems list.
 * refreshState closes the running refresh or load-more gesture, and adds an "empty" row when only
 * the header remains. Likes and replies need a logged-in user, and a posted reply is inserted
 * directly below the header without reloading the list.
 */
package com.selnolor.android.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.community.viewbinder.ShortCommentEmptyViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.adapter.ShortVideoHeaderCommentViewBinder;
import com.selnolor.android.imformation.adapter.ShortVideoReplayDetailItemViewBinder;
import com.selnolor.android.imformation.entity.ShortVideoComment;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.imformation.entity.ShortVideoReplyListResponse;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommunityInfoInputDialog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ShortVideoCommentDetailActivity extends BaseRecyclerViewActivity {

    private static final String EXTRA_ID = "extra_id";
    /**
     * Next reply page to fetch, starting at 1. It advances only after a page returns at least one
     * reply, so an empty or failed page is asked for again on the next load-more; refresh resets
     * it to 1.
     */
    private int page = 1;
    private final int pageSize = 15;
    /**
     * The header comment read from the intent. Its id keys the reply request and both ids of a
     * header reply, and its post id is sent with every new reply.
     */
    private ShortVideoComment comment;

    /**
     * Builds the intent that carries the comment under EXTRA_ID. Starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void enter(Context context, ShortVideoComment id) {
        Intent intent = new Intent(context, ShortVideoCommentDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.parseColor("#1E2223");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail_short_video;
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setImageResource(R.mipmap.bar_icon_back_white);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.setText("评论详情");

        // Three row types share mAdapter: the header comment, the replies, and the String
        // placeholder registered last.
        mAdapter.register(ShortVideoComment.class, new ShortVideoHeaderCommentViewBinder(new ShortVideoHeaderCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoComment item) {
                // A reply to the header comment uses the same id both as its target and as the
                // comment it is threaded under.
                showInput(item.getId(), item.getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, ShortVideoComment item) {
                if (LoginService.isAutoLogin()) {
                    // The same like endpoint serves header and reply rows; the server's like state
                    // and count replace the local values.
                    Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                        @Override
                        public void onSucceed(ShortVideoLikeResponse data) {
                            // Callbacks can arrive after the screen has closed, so each one
                            // returns before touching views or the list.
                            if (isDestroyed) {
                                return;
                            }
                            item.setHasLike(data.getHasStars());
                            item.setLikeNum(data.getCount());
                            // The "refresh_like" payload lets the binder rebind only part of that
                            // row instead of the whole row.
                            mAdapter.notifyItemChanged(position, "refresh_like");
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isDestroyed) {
                                return;
                            }
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter(msg);
                            } else {
                                ToastUtils.showCenter("点赞失败，请稍后重试！");
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                }
            }
        }));

        mAdapter.register(ShortVideoReply.class, new ShortVideoReplayDetailItemViewBinder(new ShortVideoReplayDetailItemViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoReply item) {
                // A reply to a reply targets that reply's id but stays threaded under the header
                // comment's id.
                showInput(item.getId(), comment.getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, ShortVideoReply item) {
                if (LoginService.isAutoLogin()) {
                    Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                        @Override
                        public void onSucceed(ShortVideoLikeResponse data) {
                            if (isDestroyed) {
                                return;
                            }
                            item.setHasLike(data.getHasStars());
                            item.setLikeNum(data.getCount());
                            mAdapter.notifyItemChanged(position, "refresh_like");
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isDestroyed) {
                                return;
                            }
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter(msg);
                            } else {
                                ToastUtils.showCenter("点赞失败，请稍后重试！");
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                }
            }
        }));

        // Rows of type String, such as the "empty" marker added by refreshState, are drawn by the
        // empty-view binder.
        mAdapter.register(String.class, new ShortCommentEmptyViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        comment = getIntent().getParcelableExtra(EXTRA_ID);
        // The header shows at once, before any reply arrives.
        mItems.add(comment); // 第一个条目
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        requestData();
    }

    private void requestData() {
        // Every request uses the current page, so page 1 serves both the first load and any
        // refresh.
        Api.requestShortVideoCommentDetail(comment.getId(), page, pageSize, new RequestCallback<ShortVideoReplyListResponse>() {
            @Override
            public void onSucceed(ShortVideoReplyListResponse data) {
                if (isDestroyed) {
                    return;
                }
                boolean dataSuccess = false;
                // A first page rebuilds the list from just the header, which also drops any
                // leftover "empty" marker.
                if (page == 1) {
                    mItems.clear();
                    mItems.add(comment); // 第一个条目
                }
                if (!Utils.isEmpty(data.getComments())) {
                    mItems.addAll(data.getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts after the rows already shown; with the header
                        // plus 15 replies (16 rows), a second page of 15 gives 31 rows, so 15 rows
                        // are inserted from position 16.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getComments().size(), data.getComments().size());
                    }
                    page++;
                    dataSuccess = true;
                } else {
                    // An empty first page still needs a full notify, because the clear above may
                    // have removed replies shown before.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Success is reported only when replies arrived, so an empty page ends a load-more
                // with no more data.
                refreshState(dataSuccess);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // A failed load-more is closed here without refreshState, so it neither adds the
                // empty row nor sets no-more-data; other failures go through refreshState.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    private void refreshState(boolean success) {
        // Size 1 means only the header is left, so the "empty" marker is appended and further
        // loading is turned off.
        if (mItems.size() == 1) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setNoMoreData(true);
        }
        // Only the gesture that is actually running is finished. An empty load-more also marks
        // that there is no more data.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        // Resetting the page makes the next success clear and rebuild the list. No-more-data is
        // cleared so load-more works again after an earlier empty page.
        page = 1;
        requestData();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @OnClick(R.id.input_layout)
    public void showInput(View view) {
        // The bottom input bar always replies to the header comment.
        showInput(comment.getId(), comment.getId(), comment.getUserName());
    }

    private void showInput(final int targetId, final int commentId, final String userName) {
        if (LoginService.isAutoLogin()) {
            // The typed text is passed to sendReply together with the ids captured here. Without a
            // logged-in user the dialog is not shown, and the login screen opens instead.
            CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName, 5);
            dialog.setInputListener((msg) -> sendReply(targetId, commentId, msg));
            dialog.show();
        } else {
            LoginActivity.enterLogin(this);
        }
    }

    private void sendReply(int targetId, int commentId, String msg) {
        // The local reply row is filled from the current user's id, nickname and portrait, so
        // without a user the send is dropped silently.
        if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
            return;
        }
        final UserRes.DataBean user = LoginService.getUser().getData();
        Api.sendShortVideoComment(comment.getPostId(), targetId, commentId, msg, new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt data) {
                if (isDestroyed) {
                    return;
                }
                // The new reply is built from the id the server returns plus the user's data, so
                // the list does not need to be reloaded.
                final ShortVideoReply reply = new ShortVideoReply();
                reply.setId(data.getData());
                reply.setUserId(user.getId());
                reply.setContent(msg);
                reply.setUserName(user.getNickName());
                reply.setPushTimeStr("刚刚");
                reply.setUserImg(user.getPortrait());
                // The placeholder is removed by value, since it is the String "empty". Index 1
                // puts the reply right below the header, and the view scrolls back to the top.
                mItems.remove("empty");
                mItems.add(1, reply);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                } else {
                    ToastUtils.showCenter(msg);
                }

            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter("评论失败，请稍后重试！");

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭删除缓存的输入内容
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
