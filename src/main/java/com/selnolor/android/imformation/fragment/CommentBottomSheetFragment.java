/*
 * Shows a video's comments in a bottom sheet dialog, loading them page by page from the server and
 * letting the user like, reply to or post comments. onCreateDialog inflates and binds the layout,
 * sizes the sheet to 60% of the screen height, and wires the adapter and the refresh and load-more
 * listeners. onStart resets page to 1 and loads the first page. requestComment and refreshState
 * share page, mItems and isEmptyData, and an empty list is shown as a single "empty" string row.
 * sendReply either puts a new top-level comment first and posts the new count on EventBus, or
 * inserts a reply into the matching comment.
 */
package com.selnolor.android.imformation.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.community.viewbinder.ShortCommentEmptyViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.ShortVideoCommentDetailActivity;
import com.selnolor.android.imformation.adapter.ShortVideoCommentViewBinder;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.imformation.entity.ShortVideoComment;
import com.selnolor.android.imformation.entity.ShortVideoCommentListResponse;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommunityInfoInputDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频评论 BottomSheetFragment
 */
public class CommentBottomSheetFragment extends BottomSheetDialogFragment {

    private final String TAG = getClass().getSimpleName();

    /**
     * Set to false when the dialog is built and to true in onDestroyView; every request callback
     * checks it and returns early, so no view or list is touched after the view is gone.
     */
    protected boolean isViewDestroyed = false;

    private static final String VIDEO_ID = "video_id";
    private static final String SHORT_VIDEO = "SHORT_VIDEO";

    /**
     * Read in onCreate: it is -1 when the arguments lack the key and stays 0 when there are no
     * arguments at all; every list, comment and reply request uses it.
     */
    private int mVideoId;

    /**
     * Supplies the starting comment count; after a new top-level comment it is updated and posted
     * on EventBus.
     */
    private ShortVideo mShortVideo;


    @BindView(R.id.tv_comment_count)
    TextView tvTitle;
    @BindView(R.id.state_layout_comment)
    StateConstraintLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerView;

    /**
     * True while mItems holds only the "empty" placeholder row, so the first comment sent replaces
     * that row instead of being inserted before it.
     */
    private boolean isEmptyData = false;
    /**
     * Count shown in the title; it starts from mShortVideo and grows by one for each top-level
     * comment sent from this sheet.
     */
    private int mCommentCount;
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Shared directly with mAdapter and holds either ShortVideoComment rows or the one String
     * placeholder, matching the two types registered on the adapter.
     */
    private List mItems = new ArrayList();

    /**
     * Next page to request. It is reset to 1 on start and on pull-to-refresh, and it advances only
     * after a page returns comments, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    private final int pageSize = 15;

    /**
     * Stores the id and the video in the arguments so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static CommentBottomSheetFragment getInstance(int videoId, ShortVideo shortVideo) {
        CommentBottomSheetFragment fragment = new CommentBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_ID, videoId);
        bundle.putParcelable(SHORT_VIDEO, shortVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateDialog builds the dialog, so the style is in place when
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);

        if (getArguments() != null) {
            mVideoId = getArguments().getInt(VIDEO_ID, -1);

            mShortVideo = getArguments().getParcelable(SHORT_VIDEO);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.w (TAG, "onViewCreated");
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.w (TAG, "onCreateDialog");
        // Reset here because the dialog can be built again after an earlier onDestroyView set the
        // flag.
        isViewDestroyed = false;

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_fragment_comment_short_video, null);
        dialog.setContentView(view);
        // Binding must come before tvTitle, recyclerView and mRefreshLayout are used further down.
        ButterKnife.bind(this, view);

        // After setContentView the content view's parent is the sheet container; making it
        // transparent lets the layout's own background show.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));


        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setFitToContents(true);
        //底部sheet的初始高度
        int peekHeight = (int) (ResourceUtils.getScreenHeight() * 0.6f);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            //设置最大高度
            layoutParams.height = peekHeight;
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        if (mShortVideo != null) {
            mCommentCount = mShortVideo.getCommentNum();
        }
        // Shows the no-comment text when the count is 0, which includes the case where mShortVideo
        // was null.
        setCommentCount();

        // Keeps the list from passing nested scroll events to its parents, such as the bottom
        // sheet behavior.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter holds this same list, so later changes to mItems appear once a notify call
        // runs.
        mAdapter.setItems(mItems);
        ShortVideoCommentViewBinder commentViewBinder = new ShortVideoCommentViewBinder(getContext());
        commentViewBinder.setOnClickListener(new ShortVideoCommentViewBinder.OnClickListener() {
            @Override
            public void onItemClick(int position, ShortVideoComment item) {
                ShortVideoCommentDetailActivity.enter(getActivity(), item);
                dismiss();
            }

            @Override
            public void onLikeClick(int position, ShortVideoComment item) {
                // Liking needs a logged-in user; otherwise a toast is shown, the login screen
                // opens and no request is sent.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                    return;
                }
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse data) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // The response's like state and count replace the item's values; the
                        // "refresh_like" payload lets the binder redraw only the like part of the
                        // row.
                        item.setHasLike(data.getHasStars());
                        item.setLikeNum(data.getCount());
                        mAdapter.notifyItemChanged(position, "refresh_like");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        }
                        else {
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }

            @Override
            public void onReplyChildClick(int position, ShortVideoReply item) {
                // Opens the input to reply under a child reply, passing the row position as the
                // top comment argument.
                showInput(item.getId(), position, item.getUserId(), item.getUserName());
            }

            @Override
            public void onMoreCommentClick(ShortVideoComment item) {
                ShortVideoCommentDetailActivity.enter(getActivity(), item);
                dismiss();
            }

            @Override
            public void onReplyComment(int position, ShortVideoComment item) {
                // For a top-level comment the same id is passed as both the reply target and the
                // top comment, so sendReply takes its reply branch.
                showInput(item.getId(), item.getId(), item.getUserId(), item.getUserName());
            }
        });

        // String items, which here means only the "empty" placeholder, render as the empty view.
        mAdapter.register(String.class, new ShortCommentEmptyViewBinder());
        mAdapter.register(ShortVideoComment.class, commentViewBinder);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which the last successful load has already
                // advanced.
                requestComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, and requestComment clears the old rows once
                // that page arrives.
                page = 1;
                requestComment();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.w (TAG, "onDestroyView");
        // From here on every pending callback returns without touching views.
        isViewDestroyed = true;
    }

    @OnClick({R.id.iv_close, R.id.input_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.input_layout:
                // A topCommentId of 0 makes sendReply post a new top-level comment rather than a
                // reply.
                showInput(0, 0, 0, "");
                break;
            default:
                break;
        }
    }

    private void setCommentCount() {
        if (mCommentCount > 0) {
            // Fills the count into the prefix string resource, for example 12 gives the text for
            // 12 comments.
            tvTitle.setText(ResourceUtils.getString(R.string.prefix_comment_count, mCommentCount));
        }
        else {
            tvTitle.setText(R.string.no_comment);
        }
    }

    /**
     * Logged-out users go to login and no dialog opens; the listener keeps the target ids so the
     * typed message goes to the right comment.
     */
    private void showInput(int replyId, int topCommentId, int toUserId, String toUserName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getContext());
            return;
        }
        if (getContext() == null) {
            return;
        }

        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(getContext(), toUserName,
                5);
        dialog.setInputListener(msg -> sendReply(replyId, topCommentId, toUserId, toUserName, msg));
        dialog.show();
    }

    /**
     * 提交评论
     */
    private void sendReply(int replyId, int topCommentId, int toUserId, String toUserName, String msg) {
        // Without stored user data the new row could not be filled in locally, so nothing is sent.
        if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
            return;
        }
        UserRes.DataBean userData = LoginService.getUser().getData();
        // A topCommentId of 0 means there is no parent comment, so a top-level comment is posted;
        // any other value posts a reply under that comment.
        if (topCommentId == 0) {
            Api.sendShortVideoComment(mVideoId, msg, new RequestCallback<ResInt>() {
                @Override
                public void onSucceed(ResInt data) {
                    if (isViewDestroyed) {
                        return;
                    }
                    ShortVideoComment comment = new ShortVideoComment();
                    // The server returns the new id; the other fields come from the local user, so
                    // the row shows without a reload.
                    comment.setId(data.getData());
                    comment.setPostId(mVideoId);
                    comment.setUserId(userData.getId());
                    comment.setContent(msg);
                    comment.setUserName(userData.getNickName());
                    comment.setPushTimeStr("刚刚");
                    comment.setUserImg(userData.getPortrait());
                    // The placeholder row is dropped so the list holds only the new comment.
                    if (isEmptyData) {
                        mItems.clear();
                        mItems.add(comment);
                        isEmptyData = false;
                    }
                    else {
                        mItems.add(0, comment);
                    }

                    // The new comment adds one to the video's count.
                    mCommentCount = mCommentCount + 1;
                    // Two events are posted: the updated ShortVideo, when there is one, and the
                    // count as a String.
                    if (mShortVideo != null) {
                        mShortVideo.setCommentNum(mCommentCount);
                        EventBus.getDefault().post(mShortVideo);
                    }
                    EventBus.getDefault().post(String.valueOf(mCommentCount));
                    setCommentCount();
                    // A full refresh is used because the list may have switched from the
                    // placeholder to a comment row; scrolling to 0 brings the new comment into
                    // view.
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter("评论失败，请稍后重试！");
                    }
                    else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        }
        else {
            Api.sendShortVideoComment(mVideoId, replyId, topCommentId, msg, new RequestCallback<ResInt>() {
                @Override
                public void onSucceed(ResInt data) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // Searches the list in order for the top comment; index follows its adapter
                    // position because mItems backs the adapter directly. If no row matches, the
                    // reply is still sent but the list stays unchanged.
                    int index = 0;
                    for (Object item : mItems) {
                        if (item instanceof ShortVideoComment &&
                                ((ShortVideoComment) item).getId() == topCommentId) {
                            ShortVideoComment comment = (ShortVideoComment) item;
                            if (comment.getChildren() == null) {
                                comment.setChildren(new ArrayList<>());
                            }

                            ShortVideoReply replyComment = new ShortVideoReply();
                            replyComment.setId(data.getData());
                            replyComment.setUserId(userData.getId());
                            replyComment.setContent(msg);
                            replyComment.setUserName(userData.getNickName());
                            replyComment.setPushTimeStr("刚刚");
                            replyComment.setUserImg(userData.getPortrait());
                            // The newest reply goes first among the children, the reply count
                            // grows by one, and the "refresh_reply" payload redraws only the reply
                            // area.
                            comment.getChildren().add(0, replyComment);
                            comment.setReplyNum(comment.getReplyNum() + 1);
                            mAdapter.notifyItemChanged(index, "refresh_reply");
                            break;
                        }
                        index++;
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter("评论失败，请稍后重试！");
                    }
                    else {
                        ToastUtils.showCenter(msg);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads from page 1, so reopening the sheet shows fresh comments.
        page = 1;
        requestComment();
    }

    private void requestComment() {
        Api.requestShortVideoCommentList(mVideoId, page, pageSize,
                new RequestCallback<ShortVideoCommentListResponse>() {
            @Override
            public void onSucceed(ShortVideoCommentListResponse data) {
                if (isViewDestroyed) {
                    return;
                }
                boolean enable = false;
                if (page == 1) {
                    // Page 1 replaces everything, including any placeholder row.
                    mItems.clear();
                }
                if (data != null && !Utils.isEmpty(data.getComments())) {
                    mItems.addAll(data.getComments());
                    enable = true;
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                    else {
                        // Positions are computed after addAll: 15 old rows plus 15 new rows gives
                        // a size of 30, so the insert starts at 15 with a count of 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getComments().size(),
                                data.getComments().size());
                    }

                    page++;
                }
                else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                // enable is true only when this page returned comments.
                refreshState(enable);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean hasData) {
        // An empty list gets the placeholder row and load-more is turned off.
        if (mItems.size() == 0) {
            isEmptyData = true;
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setNoMoreData(true);
        }
        else {
            isEmptyData = false;
        }


        // Only the animation that is actually running is finished; the first load from onStart is
        // neither refreshing nor loading, so only the placeholder logic above applies to it.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        }
        else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            // An empty page marks that there is no more data; a page with comments turns load-more
            // back on.
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the "KEY_INPUT_TEMP" preference when the fragment is destroyed.
        SharedPreferencesUtil.getInstance(getContext()).removeSP("KEY_INPUT_TEMP");
    }


}
