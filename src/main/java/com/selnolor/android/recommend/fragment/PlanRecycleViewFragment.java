/*
 * Shows a paged list of one expert's plans for a match type and history flag, with
 * pull-to-refresh, load more, and loading, empty and error states. A page 1 reply replaces the
 * items and later pages append to them, and the page counter advances only when a page brings
 * rows. Each request remembers the match type it was sent for. A reply is ignored if the view is
 * gone or if setMatchType has changed the type in the meantime. After every reply, refreshState
 * settles both the state layout and whichever refresh or load-more gesture is running.
 */
package com.selnolor.android.recommend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.mine.expert.entity.ProjectIngRes;
import com.selnolor.android.recommend.adapter.SimplePlanViewBinder;
import com.selnolor.android.recommend.adapter.SimpleResultPlanViewBinder;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLinearLayout;

public class PlanRecycleViewFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_EXPERT_ID = "extra_expert_id";
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_IS_HISTORY = "extra_is_history";

    public static PlanRecycleViewFragment newInstance(int expertId, int matchType, int isHistory) {
        PlanRecycleViewFragment fragment = new PlanRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_EXPERT_ID, expertId);
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putInt(EXTRA_IS_HISTORY, isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int expertId;
    private int matchType;
    private int isHistory;//方案历史0 1
    /**
     * Next page to request. It is reset to 1 by refresh, by error retry and by a match type
     * change, and it is incremented only after a non-empty reply.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            expertId = getArguments().getInt(EXTRA_EXPERT_ID);
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            isHistory = getArguments().getInt(EXTRA_IS_HISTORY);
            Log.w(TAG, "接口:onCreate," + matchType + ":");
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Gives the list 8dp side margins and a 12dp bottom margin inside the refresh layout.
        layoutParams.setMargins(ResourceUtils.dp2px(8), ResourceUtils.dp2px(0), ResourceUtils.dp2px(8), ResourceUtils.dp2px(12));
        SimplePlanViewBinder.OnItemClickListener onItemClickListener = new SimplePlanViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecListBean recListBean) {
                // A plan row opens the plan detail screen using the plan's code.
                PlanDetailActivity.enter(getActivity(), recListBean.getCode());
            }

            @Override
            public void onMatchClick(int position, RecListBean recListBean) {
                // A match tap uses only the first event and does nothing when the plan has no
                // events.
                if (!Utils.isEmpty(recListBean.getEvents())) {
                    RecListBean.EventsBean eventsBean = recListBean.getEvents().get(0);
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), eventsBean.getMatchId(), eventsBean.getMatchType(), "有料");
                }
            }
        };
        ((StateLinearLayout) mStateLayout).setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
        // History plans (isHistory 1) use the result binder, and any other value uses the plain
        // plan binder; both share the same click handling.
        mAdapter.register(RecListBean.class, isHistory == 1 ? new SimpleResultPlanViewBinder(onItemClickListener) : new SimplePlanViewBinder(onItemClickListener));
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        Log.w(TAG, "接口:refresh" + matchType);
        // A refresh restarts at page 1 and clears the no-more-data mark left by an earlier empty
        // or failed load more.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The first load shows the loading state and requests directly rather than through the
        // refresh layout, so afterwards refreshState only switches the state layout.
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // On a later resume, existing rows are simply shown. With no rows, it refreshes when the
        // network is up and shows the retry error view otherwise.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();

        }


    }

    /**
     * Retry from the error view. When online it reloads from page 1. When offline it waits 500 ms
     * and shows the error again, unless the view was destroyed in the meantime.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }

    };

    private void requestData() {
        // Captured so that a reply meant for the old type can be recognised after setMatchType
        // changes matchType.
        final int requestMatchType = matchType;
        Api.requestExpertPlan(expertId, matchType, isHistory, page, new RequestCallback<ProjectIngRes>() {
            @Override
            public void onSucceed(ProjectIngRes data) {
                // Responses can arrive after the view is destroyed or the match type changed and
                // must then change nothing.
                if (isViewDestroyed || requestMatchType != matchType) return;
                boolean success = false;
                // mItems is cleared only when the reply arrives, so the old rows stay visible
                // while a refresh runs.
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    mItems.addAll(data.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // New rows start where the old list ended; for example, with 10 rows
                        // already shown and a page of 10, this inserts positions 10 to 19.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                    success = true;
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed || requestMatchType != matchType) return;
                refreshState(false);

            }

            @Override
            public void onError() {
                if (isViewDestroyed || requestMatchType != matchType) return;
                refreshState(false);

            }
        });
    }

    /**
     * Shows the content when rows exist and the empty view with the no_data text when there are
     * none, each only when getCurrentState is not already the checked value. It then ends
     * whichever gesture is running: a refresh with the result, or a load more with the result plus
     * no-more-data when it failed or came back empty, so an empty later page stops further paging.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.TOP | Gravity.START);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.CENTER_VERTICAL);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }

    }

    /**
     * The error view uses its default texts and retries through onErrorClickListener.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * A real change of type reloads from page 1. With a view present and a gesture running, the
     * gesture is ended and page 1 is requested at once; with the layout idle, autoRefresh starts a
     * refresh. Before the view exists, the new type is also written into the arguments, so a later
     * onCreate reads the new value instead of the old one.
     */
    public void setMatchType(int matchType) {
        Log.w(TAG, "接口:setMatchType," + this.matchType + ":" + matchType);
        if (this.matchType == matchType) {
            return;
        }
        this.matchType = matchType;
        if (mRefreshLayout != null) {
            if (mRefreshLayout.getState() != RefreshState.None) {
                Log.w(TAG, "接口:requestData," + this.matchType + ":" + matchType);
                mRefreshLayout.finishRefresh(true);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
            } else {
                Log.w(TAG, "接口:autoRefresh," + this.matchType + ":" + matchType);
                mRefreshLayout.autoRefresh();
            }
        } else {
            if (getArguments() != null) {
                Log.w(TAG, "接口:getArguments," + this.matchType + ":" + matchType);
                getArguments().putInt(EXTRA_MATCH_TYPE, matchType);
            } else {
                Log.w(TAG, "接口:不行啊,");
            }
        }
    }
}
