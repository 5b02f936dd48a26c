/*
 * Shows a paged list of followed experts and lets the user unfollow one from its row. initData
 * shows the loading state and fetches page 1. Pull-to-refresh resets page to 1 and re-enables
 * load-more, while load-more fetches whatever page currently holds. Each successful, non-empty
 * response adds rows and advances page, so page names the next page to fetch. The list callback
 * and the unfollow callback both end in refreshState, which picks the content or empty view from
 * mItems and closes whichever refresh or load-more gesture is running.
 */
package com.selnolor.android.recommend.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.recommend.adapter.SearchExpertItemViewBinder;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.entity.ExpertListResponse;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class AttentionExpertActivity extends BaseRecyclerViewActivity {

    /**
     * Next page to request: starts at 1, is set back to 1 by refresh, and is incremented only
     * after a non-empty page arrives.
     */
    private int page = 1;

    @Override
    protected void loadMore() {
        // No increment here, because requestData already advanced page after the last successful
        // load.
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears a no-more-data flag left by an earlier failed or empty load-more, so the footer
        // can load again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_attention_expert);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // setElevation exists only from API 21, hence the version check; after it, the refresh
        // layout is pushed 1dp down from the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (toolbar != null)
                toolbar.setElevation(0f);
        }
        ((ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(1);

        SearchExpertItemViewBinder binder = new SearchExpertItemViewBinder();
        // A row tap opens the expert's page; the row's follow button unfollows that expert and
        // removes the row on success.
        binder.setOnExpertClickListener(new SearchExpertItemViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean bean) {
                ExpertPageActivity.enter(AttentionExpertActivity.this, bean.getUserId(), bean.getType());
            }

            @Override
            public void onAttentionClick(final int position, ExpertBean bean) {
                // position is not used, because by the time the reply arrives the list may have
                // been refreshed or trimmed.
                Api.anchorAttentionOpe(bean.getUserId(), Api.REMOVEATTENTION, new RequestCallback<Boolean>() {

                    @Override
                    public void onSucceed(Boolean isSuccess) {
                        // Replies can arrive after the screen is destroyed, so views are not
                        // touched then; the other callbacks guard the same way.
                        if (isDestroyed)
                            return;
                        if (isSuccess) {
                            ToastUtils.showCenter("已取消关注");
                            // The row is looked up by userId: the list may have changed since the tap.
                            for (int i = 0; i < mItems.size(); i++) {
                                if (((ExpertBean) mItems.get(i)).getUserId() == bean.getUserId()) {
                                    mItems.remove(i);
                                    // Notifying only index i lets RecyclerView animate just that
                                    // row instead of rebinding the whole list.
                                    mAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            // No gesture is normally active here, so this mainly switches to the
                            // empty view once the last followed expert is removed.
                            refreshState(false);
                        } else {
                            ToastUtils.showCenter("取消关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (isDestroyed)
                            return;
                        // The server's message is preferred, and the generic failure text is shown
                        // only when it is null or empty.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenter(errorMsg);
                        } else {
                            ToastUtils.showCenter("取消关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed)
                            return;
                        ToastUtils.showCenter("取消关注失败，稍后再试");
                    }
                });
            }
        });
        mAdapter.register(ExpertBean.class, binder);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        requestData();
    }

    private void requestData() {
        // The first two arguments never change between calls; only page moves from one request to
        // the next.
        Api.requestAttentionExpert(2, 3, page, new RequestCallback<ExpertListResponse>() {

            @Override
            public void onSucceed(ExpertListResponse response) {
                if (isDestroyed)
                    return;
                boolean requestSucceed = false;
                // A null response, missing data or an empty list counts as failure, and page stays
                // unchanged; mItems too, except that an empty page 1 clears it.
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData().getRecList())) {
                    requestSucceed = true;
                    if (page == 1) {
                        mItems.clear();
                    }
                    if (page == 1) {
                        mItems.addAll(response.getData().getRecList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mItems.addAll(response.getData().getRecList());
                        // Example: with 20 rows shown and 10 new ones, addAll makes 30, so the
                        // inserted range starts at 30 - 10 = 20 and spans 10 rows.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(), response.getData().getRecList().size());
                    }
                    page++;
                } else if (page == 1 && response != null && response.getData() != null) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // During load-more, false also sets no-more-data, so a network failure stops the
                // footer until the next refresh.
                refreshState(requestSucceed);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isDestroyed)
                    return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed)
                    return;
                refreshState(false);
            }
        });
    }

    /**
     * Chooses the state view from mItems, then ends the active gesture. showContent is skipped
     * while getCurrentState() returns 1, and showEmpty is skipped while it returns 2.
     */
    private void refreshState(boolean requestSucceed) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(0, ResourceUtils.getString(R.string.attention_expert_empty), ignoreIds);
        }
        //刷新后的显示
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            // finishRefresh(false) only reports the refresh as failed; rows already in mItems stay
            // on screen.
            mRefreshLayout.finishRefresh(requestSucceed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(requestSucceed);
            //requestSucceed==true 表示有数据，不标记为没有更多数据；requestSucceed==false 表示没有数据，标记为没有更多数据
            mRefreshLayout.setNoMoreData(!requestSucceed);
        }
    }

}
