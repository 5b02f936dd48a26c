/*
 * Shows one article and its comments in a single RecyclerView list built by a chain of requests.
 * requestDetail adds the article, requestRecommendList then adds an optional recommended section,
 * and addCommentTitle adds the comment header and starts requestCommentList, whose pages
 * parseCommentList rebuilds below that header. mItems is the list the binders render, so each step
 * appends at its end, and the header object commentCategory marks where the comments start. Likes,
 * collects, follows and comments need a login, go to the server, and change local state and views
 * only after it accepts. A successful login reloads everything from page 1.
 */
package com.selnolor.android.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.subFragment.InfoReplyDetailActivity;
import com.selnolor.android.community.viewbinder.InfoCommentEmptyViewBinder;
import com.selnolor.android.community.viewbinder.InfoCommentViewBinder;
import com.selnolor.android.community.viewbinder.InfoViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.adapter.DetailInformationItemViewBinder;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoDetailRes;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommunityInfoInputDialog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情
 * The article (InfoViewBinder), up to three recommended articles, then its comments, 10 a page.
 * The bottom bar comments, likes, collects and shares.
 */
public class InformationDetailActivity extends BaseRecyclerViewActivity {

    /**
     * Key for the article id in the launch Intent; enter() writes it and initView() reads it back,
     * with -1 as the default.
     */
    private static final String EXTRA_INFO_ID = "extra_info_id";
    /**
     * Collections are typed: 3 is an article (4 a post, 5 a short video).
     */
    private static final int COLLECT_TYPE_INFO = 3;

    /**
     * Stays -1 when the Intent lacks the extra, and requests are then sent with -1.
     */
    private int infoId = -1;
    /**
     * The 1-based comment page being requested. loadMore raises it, and a failed load-more lowers
     * it back.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * The next page number from the last comment reply, or 0 when there is none or the reply
     * failed; loadMore asks for more only while it is above 0.
     */
    private int nextPage;

    /**
     * Null until the detail loads; the like, collect, follow, comment and share paths return early
     * while it is null.
     */
    private InfoDetailRes mInfoDetailRes;
    /**
     * Every comment loaded so far, across all pages; parseCommentList rebuilds the tail of mItems
     * from it.
     */
    private final List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();
    /**
     * Header row above the comments, and null until addCommentTitle runs. Its index in mItems
     * marks where the comment rows begin.
     */
    private Category commentCategory;

    private TextView btnComment;
    private TextView btnLike;
    private ImageView ivCollectInfo;

    /**
     * @param isComment unused: every caller passes false
     */
    public static void enter(Context context, int infoId, boolean isComment) {
        Intent i = new Intent(context, InformationDetailActivity.class);
        i.putExtra(EXTRA_INFO_ID, infoId);
        // Only an Activity context can start an activity without a new task; other contexts, such
        // as an Application, need FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            context.startActivity(i);
        } else {
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before any request, since requestDetail and all the comment calls send infoId.
        infoId = getIntent().getIntExtra(EXTRA_INFO_ID, -1);
        // With no item animator, the notifyItemChanged calls with payloads redraw rows in place
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        // Pull-to-refresh is off, which is why refresh() is empty; only load-more fetches further
        // comment pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        tvTitle.setText(R.string.title_information_detail);

        btnComment = findViewById(R.id.btn_comment);
        btnLike = findViewById(R.id.btn_like);
        ivCollectInfo = findViewById(R.id.iv_collect_info);
        // One listener routes all five bottom views to onViewClicked, which switches on the view
        // id.
        View.OnClickListener bottomListener = this::onViewClicked;
        btnComment.setOnClickListener(bottomListener);
        btnLike.setOnClickListener(bottomListener);
        ivCollectInfo.setOnClickListener(bottomListener);
        findViewById(R.id.btn_share).setOnClickListener(bottomListener);
        findViewById(R.id.edit_chat_community_info).setOnClickListener(bottomListener);

        // Binders are matched by item class: the article data, recommended articles, Category
        // headers, comments, and String for the empty placeholder that parseCommentList adds.
        mAdapter.register(InfoDetailRes.DataBean.class, new InfoViewBinder(new InfoViewBinder.OnClickListener() {
            @Override
            public void onClickAttention() {
                if (checkLogin()) {
                    attention();
                }
            }

            @Override
            public void onClickReport() {
            }

            @Override
            public void onClickFriendCircle() {
                doShare();
            }

            @Override
            public void onClickWeChat() {
                doShare();
            }

            @Override
            public void onClickHeaderImg(InfoDetailRes.DataBean author) {
            }
        }));
        // Tapping a recommended article opens a new detail screen on top of this one.
        mAdapter.register(ImfoRes.DataBean.ListBean.class, new DetailInformationItemViewBinder(
                (index, bean) -> enter(this, bean.getId(), false)));
        mAdapter.register(Category.class, new CategoryViewBinder());
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new InfoCommentViewBinder(this, new InfoCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                if (checkLogin()) {
                    likeComment(position, commentsBean);
                }
            }

            @Override
            public void onClickReport(View anchorView, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
            }

            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // Replying to a comment sends that comment's id as the parent, so the reply nests
                // under it.
                showInput(commentsBean.getId(), commentsBean.getUserName());
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                InfoReplyDetailActivity.enter(InformationDetailActivity.this, commentsBean);
            }

            @Override
            public void onReplyChildClick(int commentId, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                showInput(bean.getId(), bean.getUserName());
            }

            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                InfoReplyDetailActivity.enter(InformationDetailActivity.this, commentsBean);
            }
        }));
        // Matches the literal "empty" item that parseCommentList adds when no comments exist.
        mAdapter.register(String.class, new InfoCommentEmptyViewBinder());
    }

    @Override
    protected void initData() {
        // Besides the first load, this is also the retry path from showError and the reload after
        // a login.
        mStateLayout.showLoading(ignoreIds);
        requestDetail();
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {
        // nextPage comes from the last reply; only a value above 0 means a further page exists.
        if (nextPage > 0) {
            page++;
            requestCommentList();
        } else {
            mRefreshLayout.finishLoadMore();
            // Marks the list as ended, so the footer stops offering more.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    private boolean checkLogin() {
        // When not logged in, opens login for a result and returns false; onActivityResult reloads
        // on a successful login.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLoginResult(this, LoginConst.REQUEST_CODE_LOGIN);
            return false;
        }
        return true;
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                // Before the header exists there is nothing to jump to, so the tap does nothing.
                if (commentCategory != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // Offset 0 puts the header at the very top; for example, with the header at
                    // index 5 the screen shows items 5 onward.
                    layoutManager.scrollToPositionWithOffset(mItems.indexOf(commentCategory), 0);
                }
                break;
            case R.id.btn_share:
                doShare();
                break;
            case R.id.btn_like:
                if (checkLogin()) {
                    likeInfo();
                }
                break;
            case R.id.iv_collect_info:
                if (checkLogin()) {
                    collect();
                }
                break;
            case R.id.edit_chat_community_info:
                // Parent 0 with no user name starts a comment on the article itself.
                showInput(0, null);
                break;
            default:
                break;
        }
    }

    /**
     * 获取资讯详情
     */
    private void requestDetail() {
        // Clearing first makes the article land at index 0, which attention() relies on when it
        // refreshes item 0.
        mItems.clear();
        Api.requestInfoDetail(infoId, new RequestCallback<InfoDetailRes>() {
            @Override
            public void onSucceed(InfoDetailRes res) {
                // The activity may be gone when a reply arrives, so each callback in this class
                // except those in collect returns early in that case.
                if (isDestroyed) {
                    return;
                }
                // A reply without data shows the empty state and stops the chain, so neither
                // recommendations nor comments load.
                if (res == null || res.getData() == null) {
                    mStateLayout.showEmpty(ignoreIds);
                    return;
                }
                mInfoDetailRes = res;
                mItems.add(res.getData());
                mAdapter.notifyDataSetChanged();
                // setBottomBar reads mInfoDetailRes, so that field must be set on the line above
                // first.
                setBottomBar();
                mStateLayout.showContent();
                // The next section loads only after the article is in place, which keeps the order
                // article, recommendations, comments.
                requestRecommendList();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // Retry goes through initData, which clears mItems and starts the whole chain
                // again.
                mStateLayout.showError(0, msg, null, view -> initData(), ignoreIds);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, view -> initData(), ignoreIds);
            }
        });
    }

    /**
     * 相关推荐: the comments follow it whether or not it loads.
     */
    private void requestRecommendList() {
        Api.requestInfoDetailRecommendList(mInfoDetailRes, infoId, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (isDestroyed) {
                    return;
                }
                // The section header is added only when the list has entries, so an empty reply
                // leaves no title with nothing under it.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    mItems.add(createCategory(ResourceUtils.getString(R.string.info_detail_recommend_title)));
                    mItems.addAll(res.getData().getList());
                }
                addCommentTitle();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                addCommentTitle();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                addCommentTitle();
            }
        });
    }

    /**
     * Shared look for both section headers; only the title differs, and the comment header also
     * gets an icon.
     */
    private Category createCategory(String title) {
        Category category = new Category();
        category.setCategory(title);
        category.setShowSeeMore(false);
        category.setTitleStartPadding(ResourceUtils.dp2px(14));
        category.setTitleSize(15);
        category.setShowUnderLine(true);
        category.setParentLayoutHeight(44);
        return category;
    }

    private void addCommentTitle() {
        // Created with an empty title; setCommentCount below fills in the label and the count.
        commentCategory = createCategory("");
        commentCategory.setDrawableStart(R.drawable.icon_comment_info_community);
        mItems.add(commentCategory);
        // Takes the count from the detail rather than the loaded list, so the total shows before
        // the first page arrives.
        setCommentCount(mInfoDetailRes.getData().getComments());
        mAdapter.notifyDataSetChanged();
        // page is 1 on first load and after a login reload, so this first page replaces
        // commentsList.
        requestCommentList();
    }

    /**
     * 获取评论列表: page 1 replaces the loaded comments, later pages append.
     */
    private void requestCommentList() {
        Api.requestInfoCommentList(infoId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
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
                // A failed load-more keeps the comments shown and asks for the same page next time.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                // A failed first page still rebuilds the tail with nothing loaded, which shows the
                // empty placeholder and turns load-more off.
                parseCommentList(null);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                // A failed load-more keeps the comments shown and asks for the same page next time.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                parseCommentList(null);
            }
        });
    }

    private void parseCommentList(CommunityReplyRes res) {
        // Everything after the comment title is rebuilt from commentsList.
        int titleIndex = mItems.indexOf(commentCategory);
        // Removing from the end back to the header drops the old comment rows or the placeholder;
        // for example, with the header at 4 and 7 items, rows 6 and then 5 are removed.
        while (mItems.size() > titleIndex + 1) {
            mItems.remove(mItems.size() - 1);
        }
        // Page 1 starts fresh; later pages append to what is already held, so the tail always
        // shows every page loaded so far.
        if (page == 1) {
            commentsList.clear();
        }
        // Reset before reading, so a null or dataless reply leaves no next page.
        nextPage = 0;
        if (res != null && res.getData() != null) {
            nextPage = res.getData().getNext();
            if (!Utils.isEmpty(res.getData().getComments())) {
                commentsList.addAll(res.getData().getComments());
            }
        }
        if (commentsList.isEmpty()) {
            mItems.add("empty");
        } else {
            mItems.addAll(commentsList);
        }
        mAdapter.notifyDataSetChanged();
        // Finishes the footer only while a load-more is running, since the first page arrives
        // without one.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // A next value of 0 or below turns off further load-more, while a value such as 3 keeps it
        // on.
        mRefreshLayout.setNoMoreData(nextPage <= 0);
    }

    private void setBottomBar() {
        InfoDetailRes.DataBean data = mInfoDetailRes.getData();
        // A value of 1 means on for both hasLike and collect; any other value shows the off state.
        btnLike.setSelected(data.getHasLike() == 1);
        btnLike.setText(String.valueOf(data.getLikes()));
        ivCollectInfo.setSelected(data.getCollect() == 1);
    }

    private void setCommentCount(int count) {
        btnComment.setText(String.valueOf(count));
        // The header may not exist yet, for example while recommendations are still loading, and
        // then only the bottom count is updated.
        if (commentCategory != null) {
            // The label is the comment title, two spaces and the count; with 12 comments it ends
            // in "  12".
            commentCategory.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + count);
            mAdapter.notifyItemChanged(mItems.indexOf(commentCategory));
        }
    }

    /**
     * 关注作者: sends the state wanted, 1 to follow and 0 to stop.
     */
    private void attention() {
        if (mInfoDetailRes == null) {
            return;
        }
        InfoDetailRes.DataBean data = mInfoDetailRes.getData();
        // Flips the current state: a follow value of 0 sends 1, and any other value sends 0.
        int follow = data.getFollow() == 0 ? 1 : 0;
        Api.requestInfoAttention(follow, infoId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                // Local state changes only after success, so a failure leaves the button as it
                // was.
                data.setFollow(follow);
                // Item 0 is the article because requestDetail cleared mItems before adding it, and
                // the payload lets the binder update only the follow view.
                mAdapter.notifyItemChanged(0, InfoViewBinder.KEY_FOLLOW);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // Shows the server's message if there is one, otherwise a message for the
                // direction that was tried.
                ToastUtils.showCenter(!TextUtils.isEmpty(msg) ? msg : (follow == 1 ? "关注失败，请稍后重试！" : "取消关注失败，请稍后重试！"));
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

    private void likeInfo() {
        if (mInfoDetailRes == null) {
            return;
        }
        InfoDetailRes.DataBean data = mInfoDetailRes.getData();
        // Likes here only go one way: an article already liked gets a toast and no request.
        if (data.getHasLike() == 1) {
            toast("您已点赞!");
            return;
        }
        Api.requestInfoLikePost(infoId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                data.setHasLike(1);
                // The count rises locally by one, for example from 41 to 42, rather than reloading
                // the detail.
                data.setLikes(data.getLikes() + 1);
                setBottomBar();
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
     * 收藏: the current state is sent, and flipped once the server accepts.
     */
    private void collect() {
        if (mInfoDetailRes == null) {
            return;
        }
        InfoDetailRes.DataBean data = mInfoDetailRes.getData();
        // The loader covers the request and is dismissed in each of the three callbacks.
        showGlobalLoading();
        Api.postInformationCollect(infoId, data.getCollect(), COLLECT_TYPE_INFO, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {
                dismissGlobalLoading();
                // The toast reads the old state, so it must come before the flip on the next line:
                // an old value of 1 means the item was collected, so the toast reports it removed.
                ToastUtils.showCenter(data.getCollect() == 1 ? "取消收藏" : "收藏成功");
                data.setCollect(data.getCollect() == 1 ? 0 : 1);
                setBottomBar();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissGlobalLoading();
                ToastUtils.showCenter(!TextUtils.isEmpty(message) ? message : "操作失败，请稍后再试");
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("操作失败，请稍后再试");
            }
        });
    }

    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                item.setHasLike(1);
                item.setLikeNum(item.getLikeNum() + 1);
                // position is the row index from the binder at tap time, and the payload redraws
                // only that row's like view.
                mAdapter.notifyItemChanged(position, InfoCommentViewBinder.KEY_LIKE);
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
     * 评论: parent 0 comments on the article itself.
     */
    private void showInput(int parentId, String userName) {
        // Needs both a login and a loaded article, since sendReply reads mInfoDetailRes.
        if (!checkLogin() || mInfoDetailRes == null) {
            return;
        }
        // userName names the person being replied to, and is null for a comment on the article.
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName, 3);
        // The dialog hands back the typed text, which is sent with the parent id chosen here.
        dialog.setInputListener(s -> sendReply(parentId, s));
        dialog.show();
    }

    private void sendReply(int parentId, String content) {
        Api.requestInfoReply(parentId, infoId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                InfoDetailRes.DataBean data = mInfoDetailRes.getData();
                // Raises the count by one locally, then reloads page 1 so the new reply shows in
                // the list.
                data.setComments(data.getComments() + 1);
                setCommentCount(data.getComments());
                // Resetting page makes parseCommentList clear commentsList and refill it from the
                // first page.
                page = 1;
                requestCommentList();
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

    private void doShare() {
        if (mInfoDetailRes == null) {
            return;
        }
        // ShareUtil has no article link, so the app's link goes with the title.
        String title = mInfoDetailRes.getData().getTitle();
        // The text is the title followed directly by the link, and the title is also passed on its
        // own.
        ShareUtil.shareText(this, title + ShareUtil.getUrl(1), title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login reloads the article, so the follow, like and collect states are the user's.
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            // page goes back to 1 before initData, so the reloaded comments replace the old ones
            // instead of being appended.
            page = 1;
            initData();
        }
    }
}
