/*
 * Shows anchors matching a search word in a vertical list, fetched 16 per request and appended
 * page by page. Lazy load, resume, refresh and load-more each call search with the current word,
 * and search resets paging whenever the word changes. Each reply is checked against the word and
 * page it was sent for before it touches the shared mItems list, the adapter and the page counter.
 * refreshState then picks the content or empty view and closes whichever refresh or load-more
 * indicator is running.
 */
package com.selnolor.android.live.subfragment;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.SearchAnchorViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 搜索主播
 */
public class AnchorSearchResultFragment extends SearchResultChildFragment {
    /**
     * Index of the next page to request. It moves forward only after a non-empty response and is
     * set back to 1 by refresh, onSecondResume and a new word.
     */
    private int page = 1;

    /**
     * Passes the current word, so search keeps page as it is and asks for the page after the last
     * one that returned anchors.
     */
    @Override
    protected void loadMore() {
        search(mWord);
    }

    @Override
    protected void refresh() {
        // Going back to page 1 makes the next reply clear the list, and clearing the no-more flag
        // lets load-more fire again after an earlier page ran out.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(mWord);
    }

    @Override
    protected void initViews() {
        super.initViews();
        SearchAnchorViewBinder mAnchorViewBinder = new SearchAnchorViewBinder();
        // Tapping an anchor row opens its live room by the anchor's room id.
        mAnchorViewBinder.setItemClickListener(anchor -> {
            LiveRoomActivity.startActivity(getActivity(), anchor.getRoomId());
        });
        mAdapter.register(Anchor.class, mAnchorViewBinder);
    }

    private void attentionOpe(long anchorId, int position, int attentionType) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        if (attentionType == 1) {
            CustomDialog cd = new CustomDialog(getContext());
            cd.setTitle("");
            cd.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            cd.setBtn_color_cancel(R.color.colorPrimary);
            cd.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            cd.setCancel("取消", Dialog::dismiss);
            cd.setConfirm("确认", cdd -> {
                cdd.dismiss();
                requestAttentionAction(anchorId, position, attentionType);
            });
            cd.show();
        } else {
            requestAttentionAction(anchorId, position, attentionType);
        }
    }

    private void requestAttentionAction(long anchorId, int position, int attentionType) {
        Api.anchorAttentionOpe(anchorId, attentionType == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "已取消关注" : "已关注");
                ((Anchor) mItems.get(position)).setAttentionType(attentionType == 1 ? 0 : 1);
                mAdapter.notifyItemChanged(position,"refresh_attention_state");
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // With no word yet, the loading view stays up and nothing is requested until search is
        // called.
        if (!TextUtils.isEmpty(mWord)) {
            search(mWord);
        }
    }

    @Override
    protected void onSecondResume() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(mWord)) {
            mStateLayout.showLoading();
            // Resets to page 1 so the reply replaces the list instead of appending to it.
            page = 1;
            search(mWord);
        }
    }

    @Override
    public void search(String word) {
        // A new word starts over at page 1 and re-enables load-more, while the same word, as sent
        // by loadMore, keeps the current page.
        if (!TextUtils.equals(word, mWord)) {
            page = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        mWord = word;
        // requestPage remembers which page this call asked for, so the callback can tell whether
        // page has moved since. Example: a load-more for page 3 is in flight when refresh sets
        // page to 1; the page-3 reply then arrives with requestPage 3 against page 1 and is
        // ignored.
        final int requestPage = page;
        Api.requestAnchorListByWord(mWord, page, 16, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                // A reply for an earlier word, or for a page a refresh has since reset, is dropped.
                if (requestPage != page || !TextUtils.equals(word, mWord)) {
                    return;
                }
                boolean hasMore = false;
                // Page 1 replaces the list, so old results are cleared even when this reply turns
                // out empty.
                if (page == 1) {
                    mItems.clear();
                }
                // An empty page leaves hasMore false and page unchanged; on page 1 the adapter
                // must still be told that the list was cleared.
                if (result == null || Utils.isEmpty(result.getList())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    for (Anchor anchor : result.getList()) {
                        // Each anchor is given the word it was found with before it is listed.
                        anchor.setWord(mWord);
                    }
                    mItems.addAll(result.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages insert only the new rows, starting at the old size: with 16
                        // rows shown and 16 arriving, the list grows to 32 and rows 16 to 31 are
                        // inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    }
                    // Any non-empty page counts as having more, even if it holds fewer than 16
                    // anchors; the following load-more then gets an empty page, which ends paging
                    // without moving page.
                    hasMore = true;
                    page++;
                }
                refreshState(hasMore);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                }
                // A failed load-more only closes its indicator and leaves rows and state view as
                // they are; otherwise refreshState settles the state view for whatever rows
                // remain.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }

            @Override
            public void onError() {
                // Finishes the refresh or load-more indicator, keeping any anchors already listed.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }
        });
    }

    private void refreshState(boolean hasMore) {
        // Shows the list when any rows exist and the empty view when none do, skipping each when
        // getCurrentState already returns 1 or 2 respectively.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            // Only load-more sets the no-more flag from hasMore; a refresh just passes hasMore to
            // finishRefresh and relies on refresh() having cleared the flag before the request.
            mRefreshLayout.finishLoadMore(hasMore);
            mRefreshLayout.setNoMoreData(!hasMore);
        }
    }

    @Override
    protected String noSearchResult() {
        // Returns this tab's message for a search that finds no anchors.
        return "暂无相关主播";
    }
}
