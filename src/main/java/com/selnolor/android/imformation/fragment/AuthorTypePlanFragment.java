/*
 * Shows one author's plans of a match type, a page at a time, reading the match type, user id and
 * history flag from the arguments built by newInstance. The history flag picks the row binder once
 * in initViews. requestData fetches the current page through Api.requestAuthorRecommendPlan, and
 * its callbacks fill mItems and settle both the state layout (loading, content, empty, error) and
 * the refresh layout's pull-refresh or load-more. The field page is shared by refresh, loadMore,
 * the callbacks and the error retry; it is reset to 1 to start over and advances only when a page
 * returns rows.
 */
package com.selnolor.android.imformation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.adapter.AuthorHistoryPlanViewBinder;
import com.selnolor.android.imformation.adapter.AuthorUnderWayPlanViewBinder;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * One author's plans of a match type, a page at a time: history 0 the ongoing ones, 1 the finished
 * ones with their results. A tap opens the plan.
 */
public class AuthorTypePlanFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_HISTORY = "extra_history";

    private int matchType;
    private int userId;
    private int history;
    /**
     * The next page to request, 1-based. It only grows after a page that returned rows, so a
     * failed or empty load-more asks for the same page again.
     */
    private int page = 1;

    public static AuthorTypePlanFragment newInstance(int matchType, int userId, int history) {
        AuthorTypePlanFragment fragment = new AuthorTypePlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putInt(EXTRA_USER_ID, userId);
        bundle.putInt(EXTRA_HISTORY, history);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            userId = getArguments().getInt(EXTRA_USER_ID);
            history = getArguments().getInt(EXTRA_HISTORY);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        AuthorUnderWayPlanViewBinder.OnClickListener listener =
                (position, item) -> PlanDetailActivity.enter(getActivity(), item.getCode());
        // history 1 picks the finished-plan binder, and any other value (0 included) the ongoing
        // one. Both use the same listener, which opens the plan by its code.
        mAdapter.register(RecListBean.class, history == 1
                ? new AuthorHistoryPlanViewBinder(listener) : new AuthorUnderWayPlanViewBinder(listener));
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
     * Left empty, so coming back to this fragment does not reload the list.
     */
    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void refresh() {
        // Starts over from page 1 and turns load-more back on, since an empty page earlier may
        // have set no-more-data.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void loadMore() {
        // Total pages are not checked here; the end is found when a page comes back empty and
        // refreshState sets no-more-data.
        requestData();
    }

    private void requestData() {
        Api.requestAuthorRecommendPlan(matchType, userId, history, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes res) {
                // The request can finish after the view is gone; the callbacks then touch neither
                // mItems nor any views.
                if (isViewDestroyed) return;
                boolean success = false;
                // On page 1 the list is cleared even when the response is empty, so a refresh that
                // returns nothing ends in the empty view.
                if (page == 1) {
                    mItems.clear();
                }
                // Example: page 2 returns 10 plans; they are appended, page becomes 3 and the
                // result counts as a success.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRecList())) {
                    mItems.addAll(res.getData().getRecList());
                    success = true;
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // With nothing on screen the error view shows. During a load-more only the
                // load-more fails, keeping the rows and page. Otherwise a running pull-refresh is
                // ended as failed.
                if (mItems.isEmpty()) {
                    showError();
                } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (mItems.isEmpty()) {
                    showError();
                } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }
        });
    }

    /**
     * Shows the rows or the empty view. It then ends whichever of refresh or load-more is running,
     * and a load-more that brought no rows marks the list as having no more data.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    private void showError() {
        // The pull-refresh spinner is ended here as well, or it would keep spinning behind the
        // error view.
        mStateLayout.showError(null, null, null, onErrorClickListener);
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    private final View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        // With a network the retry restarts from page 1. Without one the loading view stays for
        // 500 ms before the error shows again, and the delayed step checks isViewDestroyed because
        // it may run after the view is gone.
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
}
