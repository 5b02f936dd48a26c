/*
 * Shows a paged, pull-to-refresh list of subscribed recommendation plans, filtered by a match type
 * picked in a radio bar added above the list. refresh and loadMore both go through requestData,
 * which sends the shared page, tab and match type fields. Its success callback clears the list on
 * page 1 and appends otherwise, advances page, and passes the outcome to refreshState, which picks
 * the list or the empty view and ends the running refresh or load. The tab argument read in
 * onCreate decides in initViews which item binders are registered. Expanding a multi-plan item
 * calls requestMorePlan, which patches that one item in place.
 */
package com.selnolor.android.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.recommend.RecommendMainActivity;
import com.selnolor.android.recommend.adapter.PlanItemClickListener;
import com.selnolor.android.recommend.adapter.RecommendPlanMultiViewBinder;
import com.selnolor.android.recommend.adapter.RecommendPlanSingleViewBinder;
import com.selnolor.android.recommend.adapter.SimplePlanViewBinder;
import com.selnolor.android.recommend.adapter.SimpleResultPlanViewBinder;
import com.selnolor.android.recommend.entity.FilterEntity;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.recommend.entity.RecommendMoreRes;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * 已订阅
 */
public class SubscribeFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key for the tab; newInstance writes it and onCreate reads it back, defaulting to 1.
     */
    private static final String EXTRA_TAB = "extra_tab";
    private RadioGroup rgMatchType;
    /**
     * Set to 1 when the football radio button is checked and to 2 for any other choice; sent with
     * every list request and also used for expert pages and plan expansion.
     */
    private int matchType = 1;
    private int tab = 1;
    /**
     * Next page to request; refresh resets it to 1 and a response advances it only when it brings
     * items, so an empty or failed load asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 12;

    /**
     * Stores tab in the arguments bundle so the value comes back with the fragment when the system
     * recreates it, not only through a field.
     */
    public static SubscribeFragment newInstance(int tab) {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TAB, tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tab = getArguments().getInt(EXTRA_TAB, 1);
        }
    }

    @Override
    protected void loadMore() {
        // page already points to the next page after a successful load
        requestData();
    }

    @Override
    protected void refresh() {
        // The callback clears mItems only when page is 1 and only on success, so a failed refresh
        // leaves the old list on screen.
        page = 1;
        requestData();
    }

    private void requestData() {
        Api.requestMySubscribe(tab, matchType, page, pageSize, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                Log.w("requestMySubscribe", "返回结果:" + data);
                // Responses can arrive after the view is gone; returning here keeps the callback
                // away from the adapter and layouts.
                if (isViewDestroyed) {
                    return;
                }
                boolean hasData = false;
                if (page == 1) {
                    mItems.clear();
                }
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    mItems.addAll(data.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the new tail is announced: with 12 items shown and 12 returned,
                        // size is 24, so the range starts at 24 - 12 = 12 with count 12.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                    page++;
                    hasData = true;
                } else {
                    // An empty first page still needs a full redraw, because mItems was just
                    // cleared above.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                refreshState(false);

            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);

            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {

        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Starts the first load through the refresh layout, so its header shows and refreshState
        // has a Refreshing state to finish.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onSecondResume() {
        // A later resume reloads only when nothing was loaded, so an existing list and its scroll
        // position are kept.
        if (Utils.isEmpty(mItems)) {
            refresh();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Putting the filter bar at index 0 of the state layout places it above the list.
        View filterBar = View.inflate(getContext(), R.layout.layout_filter_my_somethings, null);
        ((StateLinearLayout) mStateLayout).addView(filterBar, 0);
        rgMatchType = (RadioGroup) filterBar.findViewById(R.id.radio_group_type);
        // The button is checked before the listener is attached, so this first selection starts no
        // load; matchType already starts at 1 to match it.
        rgMatchType.check(R.id.rb_football);
        rgMatchType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_football) {
                matchType = 1;
            } else {
                matchType = 2;
            }
            // Picking a new type reloads the list through the refresh layout.
            mRefreshLayout.autoRefresh();
        });
        // Tab 1 shows two binders for the same bean type; every other tab uses one simple result
        // binder.
        if (tab == 1) {
            RecommendPlanSingleViewBinder recommendPlanSingleViewBinder = new RecommendPlanSingleViewBinder();
            recommendPlanSingleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
                @Override
                public void onExpertClickListener(int position, int expertId, int orderStatus) {
                    // Passes the fragment's selected type, while onMatchClick below uses its own
                    // matchType parameter, which hides the field.
                    ExpertPageActivity.enter(getActivity(), expertId, matchType);
                }

                @Override
                public void onItemClickListener(int position, RecListBean bean) {
                    PlanDetailActivity.enter(getActivity(), bean.getCode());
                }

                @Override
                public void onMatchClick(int position, int matchType, int matchId) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
                }
            });

            RecommendPlanMultiViewBinder recommendPlanMultiViewBinder = new RecommendPlanMultiViewBinder(getActivity());
            recommendPlanMultiViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
                @Override
                public void onExpertClickListener(int position, int expertId, int orderStatus) {
                    ExpertPageActivity.enter(getActivity(), expertId, matchType);
                }

                @Override
                public void onItemClickListener(int position, RecListBean bean) {
                    PlanDetailActivity.enter(getActivity(), bean.getCode());
                }

                @Override
                public void onMatchClick(int position, int matchType, int matchId) {
                    MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
                }
            });
            // The lambda's matchType parameter hides the field, so this.matchType is used for the
            // filter and the request.
            recommendPlanMultiViewBinder.setOnExpandListener((position, matchType, recId) -> {
                FilterEntity entity = new FilterEntity();
                entity.setTab(this.matchType);
                requestMorePlan(position, matchType, recId, this.matchType, entity);
            });

            mAdapter.register(RecListBean.class)
                    .to(recommendPlanSingleViewBinder,
                            recommendPlanMultiViewBinder)
                    .withJavaClassLinker((position, bean) -> {
                        // Items with hasMore 0 get the single binder; any other value gets the
                        // expandable multi binder.
                        if (bean.getHasMore() == 0) {
                            return RecommendPlanSingleViewBinder.class;
                        }
                        return RecommendPlanMultiViewBinder.class;
                    });
        } else {
            SimplePlanViewBinder.OnItemClickListener onItemClickListener = new SimplePlanViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(int position, RecListBean data) {
                    PlanDetailActivity.enter(getActivity(), data.getCode());
                }

                @Override
                public void onMatchClick(int position, RecListBean bean) {
                    // Opens only the first event, and does nothing when the plan has no events.
                    if (!Utils.isEmpty(bean.getEvents())) {
                        RecListBean.EventsBean data = bean.getEvents().get(0);
                        MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getMatchId(), data.getMatchType(), "有料");
                    }
                }
            };
            ((StateLinearLayout) mStateLayout).setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
            mAdapter.register(RecListBean.class, new SimpleResultPlanViewBinder(onItemClickListener));
        }

    }

    /**
     * Loads extra plans for one expanded row and stores them on that row's bean; only the play
     * method is read from entity.
     */
    private void requestMorePlan(int position, int matchId, int code, int matchType, FilterEntity entity) {
        Api.requestMorePlan(matchId, matchType, code, entity.getPlayMethod(), new RequestCallback<RecommendMoreRes>() {
            @Override
            public void onSucceed(RecommendMoreRes data) {
                if (isViewDestroyed) return;
                // A null body is dropped without any message.
                if (data != null) {
                    // 检查 防止人多.数据错乱
                    if (position >= 0 && position < mItems.size() && mItems.get(position) instanceof RecListBean) {
                        RecListBean tmpItem = (RecListBean) mItems.get(position);
                        if (tmpItem.getId() != code) return;
                    } else {
                        return;
                    }


                    // Marks the bean expanded and rebinds just that row, passing a payload so the
                    // binder can tell this partial update from a full bind.
                    RecListBean removeBean = (RecListBean) mItems.get(position);
                    removeBean.setMoreRes(data);
                    removeBean.setShowMore(true);
                    mAdapter.notifyItemChanged(position, "refresh_expand_state");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // Shows the server's message when there is one, otherwise the default failure
                // text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
            }
        });
    }

    /**
     * Chooses between the list and the empty view from the current item count, then ends whichever
     * refresh or load-more the layout is running.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.TOP | Gravity.START);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 3) {

            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.ic_no_data),
                    ResourceUtils.getString(R.string.no_data), "返回有料大厅",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment may be detached by the time the button is tapped, so
                            // getActivity can return null.
                            if (getActivity() != null) {
                                // Opens the main recommendation screen and finishes the host
                                // activity, so going back does not return to this empty list.
                                RecommendMainActivity.enterActivity(getActivity());
                                getActivity().finish();
                            }
                        }
                    });
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.CENTER_VERTICAL);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            // An empty load-more marks the list as fully loaded; a load that returns items clears
            // that flag again.
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }
}
