/*
 * Shows a paged list of recommendation plans for one match, using the match type, id and query
 * type passed in the arguments. Each time the fragment becomes visible it shows loading, goes back
 * to page 1 and requests data. The response fills mItems, which the adapter shares, and
 * refreshState then chooses between the content and empty views and closes any refresh or
 * load-more in progress. Tapping a plan opens its detail screen, and tapping an expert opens that
 * expert's page.
 */
package com.selnolor.android.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.BaseSupportFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.recommend.adapter.PlanItemClickListener;
import com.selnolor.android.recommend.adapter.RecommendMatchPlanViewBinder;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendPlanFragment extends BaseSupportFragment {

    private static final String EXTRA_QUERY_TYPE = "extra_query_type";
    private String matchId;
    private int matchType;
    /**
     * The next page to request. It is reset to 1 on each visibility and advanced only after a page
     * that returned rows.
     */
    private int page = 1;
    private int queryType;

    @BindView(R.id.state_layout_recycler_view)
    StateLinearLayout mStateLayout;
    @BindView(R.id.refresh_layout_recyclerview)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Raw list shared with mAdapter. It is cleared in place for page 1, so the adapter keeps the
     * same instance.
     */
    private List mItems = new ArrayList();

    private Unbinder mBinder;

    /**
     * onCreate reads these arguments back. The type and id keys are literal strings and must match
     * the ones used there.
     */
    public static RecommendPlanFragment newInstance(int type, String id, int queryType) {
        Log.w("RecommendPlanFragment", "newInstance matchType:" + type);
        RecommendPlanFragment fragment = new RecommendPlanFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        args.putString("EXTRA_ID", id);
        args.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            matchId = getArguments().getString("EXTRA_ID");
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
            Log.w("RecommendPlanFragment", "onCreate matchType:" + matchType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_recommend_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        // A minimum height of half the screen keeps the loading and empty states visible when the
        // list is short.
        mStateLayout.setMinimumHeight(ResourceUtils.getScreenHeight() / 2);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        RecommendMatchPlanViewBinder viewBinder = new RecommendMatchPlanViewBinder();
        viewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, RecListBean item) {
                PlanDetailActivity.enter(getActivity(), item.getCode());
            }

            @Override
            public void onExpertClickListener(int position, int userId, int level) {
                // Passes this fragment's matchType rather than a value from the click; the level
                // argument is not used.
                ExpertPageActivity.enter(getActivity(),userId,matchType);
            }

            @Override
            public void onMatchClick(int position, int matchType, int matchID) {

            }
        }
        );
        // The binder gets the same query type that requestData sends.
        viewBinder.setFilterType(queryType);
        mAdapter.register(RecListBean.class, viewBinder);
        mAdapter.setItems(mItems);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        // Reloads from page 1 on every visible event, so coming back to this fragment always
        // replaces the list.
        super.onSupportVisible();
        mStateLayout.showLoading();
        page = 1;
        requestData();
    }

    private void requestData() {
        Log.w("RecommendPlanFragment", "requestData matchType:" + matchType);
        Api.requestMatchRecommendPlan(matchType, matchId, queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onFailed(int code, String message) {
                // Callbacks can arrive after onDestroyView has unbound the views, and this guard
                // keeps them from touching nulled view fields.
                if (isViewDestroyed) return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
            }

            @Override
            public void onSucceed(RecommendMainRes recommendMainRes) {
                if (isViewDestroyed) return;
                boolean hasData = false;

                // Page 1 clears the list first, so an empty first page leaves no rows and leads to
                // the empty state.
                if (page == 1) {
                    mItems.clear();
                }
                if (recommendMainRes == null || recommendMainRes.getData() == null || Utils.isEmpty(recommendMainRes.getData().getRecList())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mItems.addAll(recommendMainRes.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Notifies only the appended range. For example, with 20 rows and 10 new
                        // ones, mItems grows to 30 and rows 20 to 29 are reported as inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - recommendMainRes.getData().getRecList().size(), recommendMainRes.getData().getRecList().size());
                    }
                    // page advances only on a non-empty result, so a failed or empty load asks for
                    // the same page again next time.
                    page++;
                    hasData = true;
                }
                refreshState(hasData);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    /**
     * Switches the state layout only when it is not already in the target state, then ends
     * whichever refresh or load-more is running. After a load-more that brought no rows,
     * setNoMoreData(true) stops further loading.
     */
    private void refreshState(boolean hasData) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            mStateLayout.setGravity(Gravity.START);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.ic_no_data), ResourceUtils.getString(R.string.no_data));
            mStateLayout.setGravity(Gravity.CENTER);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }
}
