/*
 * Shows the recommended authors, each with their videos, as one unpaged list fetched with
 * Api.requestRecommendShortVideo. It reloads on the first show, on each return to the fragment and
 * on pull-refresh. mItems mixes two row types: the String marker EMPTY_ATTENTION, bound to the
 * "去关注" row, and RecommendAuthor rows. A successful follow through addAttention changes that
 * author in place and drops the marker, with no new fetch. Failures keep the rows on screen and
 * show the error view only when the list is empty.
 */
package com.selnolor.android.imformation.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.adapter.EmptyAttentionShortVideoViewBinder;
import com.selnolor.android.imformation.adapter.RecommendAuthorViewBinder;
import com.selnolor.android.imformation.entity.RecommendAuthor;
import com.selnolor.android.imformation.entity.RecommendAuthorResponse;
import com.selnolor.android.imformation.main.ShortVideoFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

/**
 * The 关注 short-video tab: authors with their latest videos (the recommended-author list, in
 * which the followed ones carry attentionState 1). While the user follows none of them, a
 * "去关注" row on top leads to the 热门 tab.
 */
public class ShortVideoAttentionFragment extends BaseRecyclerViewFragment {

    /**
     * The marker row's item. The String binder renders it, and the object is also the key for
     * removing it from mItems.
     */
    private static final String EMPTY_ATTENTION = "empty_attention";

    @Override
    protected void initViews() {
        super.initViews();
        // The whole list comes in one response, so load-more is switched off and loadMore does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        EmptyAttentionShortVideoViewBinder emptyBinder = new EmptyAttentionShortVideoViewBinder();
        emptyBinder.setOnClickListener(v -> {
            // Goes to the hot tab only when the parent is ShortVideoFragment; under any other
            // parent the tap does nothing.
            if (getParentFragment() instanceof ShortVideoFragment) {
                ((ShortVideoFragment) getParentFragment()).toHot();
            }
        });
        mAdapter.register(String.class, emptyBinder);
        RecommendAuthorViewBinder authorBinder = new RecommendAuthorViewBinder(getContext());
        authorBinder.setOnClickListener(new RecommendAuthorViewBinder.OnClickListener() {
            @Override
            public void onAddAttention(int position, RecommendAuthor item) {
                addAttention(item);
            }

            @Override
            public void onClickVideo(RecommendAuthor item, int index) {
                // The pager opens at the tapped video, over a new list built from that author's
                // videos.
                ShortVideoPagerActivity.enter(getActivity(), index, new ArrayList<>(item.getMovie()));
            }
        });
        mAdapter.register(RecommendAuthor.class, authorBinder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    /**
     * Reloads each time the user comes back, so follows made on other screens show up here.
     */
    @Override
    protected void onSecondResume() {
        requestData();
    }

    @Override
    protected void refresh() {
        requestData();
    }

    @Override
    protected void loadMore() {
    }

    private void requestData() {
        Api.requestRecommendShortVideo(new RequestCallback<RecommendAuthorResponse>() {
            @Override
            public void onSucceed(RecommendAuthorResponse res) {
                if (isViewDestroyed) return;
                // Each success rebuilds the list from scratch, so a follow state changed on the
                // server replaces the local one.
                mItems.clear();
                boolean following = false;
                // The marker is added only when no author has attentionState 1. Example: states 0,
                // 1, 0 give no marker; a null or empty response gives the marker alone. So a
                // success never leaves the list empty, and the content view always shows.
                if (res != null && !Utils.isEmpty(res.getData())) {
                    for (RecommendAuthor author : res.getData()) {
                        if (author.getAttentionState() == 1) {
                            following = true;
                        }
                    }
                    if (!following) {
                        mItems.add(EMPTY_ATTENTION);
                    }
                    mItems.addAll(res.getData());
                } else {
                    mItems.add(EMPTY_ATTENTION);
                }
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                finishRefresh();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                failed();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                failed();
            }
        });
    }

    /**
     * Ends any pull-refresh first. The rows already shown stay, and the error view, whose retry
     * shows loading and fetches again, appears only when there are none.
     */
    private void failed() {
        finishRefresh();
        if (mItems.isEmpty()) {
            mStateLayout.showError(null, null, null, v -> {
                mStateLayout.showLoading();
                requestData();
            });
        }
    }

    private void finishRefresh() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 关注作者: the row loses its follow button, and the "去关注" row goes.
     */
    private void addAttention(RecommendAuthor item) {
        // Without a login the user is sent to the login screen with a toast, and no request is
        // made.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        Api.addAuthorAttention(item.getUserId(), new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (isViewDestroyed) return;
                // One follow is enough to drop the marker, which only shows while no author is
                // followed. A full notifyDataSetChanged is used because removing the top row
                // shifts every position.
                item.setAttentionState(1);
                mItems.remove(EMPTY_ATTENTION);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // The server's message is shown when there is one, the fixed text otherwise.
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? "关注失败，请稍后重试！" : msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter("关注失败，请稍后重试！");
            }
        });
    }
}
