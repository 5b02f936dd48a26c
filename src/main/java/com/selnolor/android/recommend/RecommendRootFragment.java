/*
 * Builds a recommendation feed in one RecyclerView: an optional ad banner, a selected-experts
 * block, focus races, a filter row, then paged plan items. The first load is a chain of callbacks,
 * requestAd then requestExpertList then requestFocusRace then requestRecommendPlan. Each step
 * appends its header item to the shared temp list, and page 1 copies temp into mItems. A pinned
 * header filter mirrors the filter row, and its radio groups stage choices that are written into
 * filterEntity, the one filter object sent with every plan request. Confirming a filter re-queries
 * page 1 but keeps the header items, and page always holds the next page to request.
 */
package com.selnolor.android.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.activity.AIAnalysisDetailActivity;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.AdvertisingBannerViewBinder;
import com.selnolor.android.live.viewbinder.AdvertisingImageViewBinder;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.activity.AttentionExpertActivity;
import com.selnolor.android.recommend.activity.ExpertListActivity;
import com.selnolor.android.recommend.activity.ExpertSearchActivity;
import com.selnolor.android.recommend.activity.FocusRaceActivity;
import com.selnolor.android.recommend.adapter.FilterViewBinder;
import com.selnolor.android.recommend.adapter.FocusRaceListItemViewBinder;
import com.selnolor.android.recommend.adapter.NoPlanViewBinder;
import com.selnolor.android.recommend.adapter.PlanItemClickListener;
import com.selnolor.android.recommend.adapter.RecommendExpertListViewBinder;
import com.selnolor.android.recommend.adapter.RecommendPlanMultiViewBinder;
import com.selnolor.android.recommend.adapter.RecommendPlanSingleViewBinder;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.entity.ExpertResponse;
import com.selnolor.android.recommend.entity.FilterEntity;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.entity.FocusRaceResponse;
import com.selnolor.android.recommend.entity.LeagueFilter;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.entity.RecommendMainRes;
import com.selnolor.android.recommend.entity.RecommendMoreRes;
import com.selnolor.android.recommend.entity.SelectedExperts;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.OffsetLinearLayoutManager;
import com.selnolor.android.widget.PlanFilterPopupWindow;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐
 */

public class RecommendRootFragment extends BaseRecyclerViewFragment {

    public static final String RESET_LAST_ONE_HEIGHT = "reset_last_one_height";

    /**
     * Stores both flags in the fragment arguments, where initViews reads them. EXTRA_TOOLBAR makes
     * ImmersionBar fit headerToolbar below the status bar, and EXTRA_SHOW_BACK decides whether the
     * back icon is shown.
     */
    public static RecommendRootFragment getInstance(boolean showToolbar, boolean showBack) {
        RecommendRootFragment recommendExpertMainFragment = new RecommendRootFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_TOOLBAR, showToolbar);
        bundle.putBoolean(EXTRA_SHOW_BACK, showBack);
        recommendExpertMainFragment.setArguments(bundle);
        return recommendExpertMainFragment;
    }

    /**
     * Same as the two-flag factory, with the back icon hidden.
     */
    public static RecommendRootFragment getInstance(boolean showToolbar) {
        return getInstance(showToolbar, false);
    }

    /**
     * Argument keys shared by getInstance and initViews.
     */
    private static final String EXTRA_TOOLBAR = "has_toolbar";
    private static final String EXTRA_SHOW_BACK = "extra_show_back";
    /**
     * The binders are kept as fields because later request callbacks push the sort type and the
     * last-item margin into them.
     */
    private RecommendExpertListViewBinder expertListViewBinder;
    private RecommendPlanSingleViewBinder singleViewBinder;
    private RecommendPlanMultiViewBinder multiViewBinder;
    @BindView(R.id.header_toolbar)
    Toolbar headerToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.view_attention_count)
    MsgView attentionCount;
    @BindView(R.id.layout_header_filter)
    RelativeLayout headerFilter;
    @BindView(R.id.radio_group_type)
    RadioGroup radioGroup;
    @BindView(R.id.rg_method)
    RadioGroup radioMethod;
    @BindView(R.id.layout_play_method)
    ConstraintLayout layoutPlayMethod;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.rb_football)
    RadioButton rbFootball;
    @BindView(R.id.rb_basketball)
    RadioButton rbBasketball;
    @BindView(R.id.rb_nba)
    RadioButton rbNba;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cut_line2)
    View cutLine2;
    @BindView(R.id.rg_condition)
    RadioGroup rgCondition;
    @BindView(R.id.img_ai_btn)
    ImageView imgAiBtn;
    @BindView(R.id.tv_title_method)
    TextView tvTitleMethod;
    /**
     * Created on the first league popup and reused after that; onSecondResume dismisses it and
     * clears it if it is showing.
     */
    private PlanFilterPopupWindow filterPopupWindow;
    /**
     * Cached from the first successful league request. Once it is non-null, requestLeague returns
     * at once, so the badge is only set on that first success.
     */
    private LeagueFilter leagueFilter;
    /**
     * Created only on the successful banner response in requestAd, and added to temp as the
     * experts block; requestExpertList stores lists on it only while it is non-null.
     */
    private SelectedExperts selectedExperts;
    /**
     * The same instance is sent with plan requests and is placed in the list as the filter row
     * item, so the row binder and the requests see one shared state.
     */
    private FilterEntity filterEntity = new FilterEntity();
    /**
     * Count taken from the league filter response; it feeds the attention badge and is passed on
     * to ExpertListActivity.
     */
    private int recNum;

    /**
     * Shows the loading state below the toolbar and resets the filter to its defaults. It then
     * starts three independent requests: the cached league data, the chained feed load that begins
     * at requestAd, and the root ad lookup.
     */
    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading(R.id.toolbar);
        resetFilter();
        requestLeague();
        requestAd();
        getAiAda();
    }

    /**
     * Badge rule: a count of 0 hides the badge with INVISIBLE, which keeps its layout space; above
     * 99 it shows "99+". For example, 150 gives "99+" and 7 gives "7". On failure or error the
     * badge is hidden and leagueFilter stays null, so the next onLazyLoad asks again.
     */
    private void requestLeague() {
        if (leagueFilter != null)
            return;
        Api.requestLeagueFilter(new RequestCallback<LeagueFilter>() {
            @Override
            public void onSucceed(LeagueFilter data) {
                recNum = data.getRecNum();
                if (recNum == 0) {
                    attentionCount.setVisibility(View.INVISIBLE);
                } else {
                    attentionCount.setVisibility(View.VISIBLE);
                    if (recNum > 99) {
                        attentionCount.setText("99+");
                    } else {
                        attentionCount.setText("" + recNum);
                    }
                }
                // The cache is set only after the badge is updated, so a failed call leaves the
                // fetch open to retry.
                leagueFilter = data;
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                attentionCount.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                attentionCount.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Defaults are tab 1 (football), play method 0 (all), sort 1 (pay back) and an empty league
     * list. The play-method labels are set to the football pair that onCheckChange uses for
     * rb_football. Checking the radio groups here can fire their listeners, which write the same
     * defaults.
     */
    private void resetFilter() {
        filterEntity.setTab(1);
        filterEntity.setPlayMethod(0);
        filterEntity.setSort(1);
        filterEntity.setLeagueIds(Collections.emptyList());
        rbFirst.setText("让球");
        rbSecond.setText("总进球");
        radioGroup.check(R.id.rb_football);
        rgCondition.check(R.id.rb_pay_back);

    }

    /**
     * On page 1 with no plans, the list is cut back to its header items and one Integer
     * placeholder is added for NoPlanViewBinder: NO_PLAN. The empty view is
     * shown only when the list is fully empty and the current state is not 2.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0) {
            if (page == 1 && !hasData) {
                clearAdded();
                mItems.add(NoPlanViewBinder.NO_PLAN);
                mAdapter.notifyDataSetChanged();
            }
            // The content changed, so the pinned header is checked again for the new first visible
            // item.
            mStateLayout.showContent();
            showOrHideByScroll();
        } else {
            // The empty view is only used when the list has no items at all, even though the
            // header blocks would normally be present.
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            }
        }
        // Ends whichever gesture started the request; hasData false reports the gesture as failed.
        // An empty load-more page also sets no-more-data, which stops the footer. A refresh leaves
        // that flag alone here.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both the attention icon and the AI button follow menu config flags.
        ivAttention.setVisibility(MenuUtil.displayAttentionExpert() ? View.VISIBLE : View.GONE);
        if (MenuUtil.displayAiMatch()) {
            imgAiBtn.setVisibility(View.VISIBLE);
        } else {
            imgAiBtn.setVisibility(View.GONE);
        }
        if (getArguments() != null) {
            if (getArguments().getBoolean(EXTRA_TOOLBAR)) {
                ImmersionBar.setTitleBar(this, headerToolbar);
            }
            boolean showBack = getArguments().getBoolean(EXTRA_SHOW_BACK);
            ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        }
        // The banner binders are registered only when the banner flag is on. requestAd checks the
        // same flag, so a BannerRes item never reaches the list without a binder for it.
        if (MenuUtil.displayRecommendBanner()) {
            AdvertisingBannerViewBinder advertisingBannerViewBinder = new AdvertisingBannerViewBinder();
            AdvertisingImageViewBinder advertisingImageViewBinder = new AdvertisingImageViewBinder();
            advertisingBannerViewBinder.setOnAdBannerClickListener(bean -> {
                adJump(bean);
            });
            advertisingImageViewBinder.setOnAdBannerClickListener(bean -> {
                adJump(bean);
            });
            mAdapter.register(BannerRes.class).to(advertisingBannerViewBinder, advertisingImageViewBinder)
                    .withJavaClassLinker((position, res) -> {
                        if (res.getData().size() > 1) {
                            return AdvertisingBannerViewBinder.class;
                        }
                        return AdvertisingImageViewBinder.class;
                    });
        }
        expertListViewBinder = new RecommendExpertListViewBinder(getContext());
        expertListViewBinder.setOnClickListener(new RecommendExpertListViewBinder.OnClickListener() {
            @Override
            public void onExpertClick(int pos, ExpertBean bean) {
                ExpertPageActivity.enter(getActivity(), bean.getUserId(), bean.getType());
            }

            @Override
            public void onRankClick(int type) {
                // Passes the rank type minus one, so type 1 becomes 0, along with the attention
                // count.
                ExpertListActivity.enterAndSetCurrentItem(getActivity(), type - 1, recNum);
            }

            @Override
            public void onRequestExperts(int type) {
                // Switching rank type inside the experts block reloads only that list. The false
                // flag stops the chain from going on to focus races and plans.
                requestExpertList(type, false);
            }
        });
        mAdapter.register(SelectedExperts.class, expertListViewBinder);
        FocusRaceListItemViewBinder focusRaceListItemViewBinder = new FocusRaceListItemViewBinder();
        focusRaceListItemViewBinder.setClickListener(new FocusRaceListItemViewBinder.ClickListener() {
            @Override
            public void onClickMore() {
                startActivity(new Intent(getActivity(), FocusRaceActivity.class));
            }

            @Override
            public void onItemClick(FocusRace focusRace) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), focusRace.getMatchId(), focusRace.getMatchType(), "有料");
            }
        });
        mAdapter.register(FocusRaceResponse.class, focusRaceListItemViewBinder);
        FilterViewBinder filterViewBinder = new FilterViewBinder();
        // A tab tapped in the list's filter row scrolls that row up, mirrors the tab in the pinned
        // header, and opens the play-method panel. The header is stretched to MATCH_PARENT (-1)
        // with a translucent dark backdrop.
        filterViewBinder.setCheckListener((group, checkedId) -> {
            showHeadFilter(group, checkedId);
            Utils.showView(layoutPlayMethod);
            headerFilter.getLayoutParams().height = -1;
            headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
        });
        // Tapping the filter text passes -1, so showHeadFilter checks the tab that matches the
        // applied filterEntity tab.
        filterViewBinder.setFilterClickListener(view -> showHeadFilter(view, -1));
        NoPlanViewBinder noPlanViewBinder = new NoPlanViewBinder(new NoPlanViewBinder.OnClickListener() {
            @Override
            public void goAttention() {
                startActivity(new Intent(getActivity(), ExpertListActivity.class));
            }

            @Override
            public void goLogin() {
                LoginActivity.enterLogin(getActivity());
            }
        });
        // The only Integer item in the list is the NO_PLAN placeholder added by refreshState.
        mAdapter.register(Integer.class, noPlanViewBinder);
        mAdapter.register(FilterEntity.class, filterViewBinder);
        singleViewBinder = new RecommendPlanSingleViewBinder();
        singleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onExpertClickListener(int pos, int expertId, int expertType) {
                // The expert type comes from the applied tab, not from the callback's expertType:
                // tab 1 gives 1, and tabs 2 and 3 give 2.
                ExpertPageActivity.enter(getActivity(), expertId, filterEntity.getTab() > 1 ? 2 : 1);
            }

            @Override
            public void onItemClickListener(int pos, RecListBean bean) {
                PlanDetailActivity.enter(getActivity(), bean.getCode());
            }

            @Override
            public void onMatchClick(int pos, int tab, int matchId) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, tab, "有料");
            }
        });
        multiViewBinder = new RecommendPlanMultiViewBinder(getActivity());
        multiViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onExpertClickListener(int pos, int expertId, int expertType) {
                ExpertPageActivity.enter(getActivity(), expertId, filterEntity.getTab() > 1 ? 2 : 1);
            }

            @Override
            public void onItemClickListener(int pos, RecListBean bean) {
                PlanDetailActivity.enter(getActivity(), bean.getCode());
            }

            @Override
            public void onMatchClick(int pos, int tab, int matchId) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, tab, "有料");
            }
        });
        // Expanding a multi-plan row fetches more plans with the applied tab and play method. pos
        // and id let the callback confirm that the row is still the same item.
        multiViewBinder.setOnExpandListener((pos, type, id) -> {
            requestMorePlan(pos, type, id, filterEntity.getTab(), filterEntity);
        });
        // A plan with getHasMore() equal to 0 uses the single binder, and any other value uses the
        // multi binder.
        mAdapter.register(RecListBean.class).to(singleViewBinder, multiViewBinder).withJavaClassLinker((pos, recListBean) -> {
            if (recListBean.getHasMore() == 0) {
                return RecommendPlanSingleViewBinder.class;
            }
            return RecommendPlanMultiViewBinder.class;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The pinned header's visibility is checked again on every scroll step.
                showOrHideByScroll();
            }
        });
        // The check is made before the listener is attached, so this first check does not run
        // onCheckChange.
        radioGroup.check(R.id.rb_football);
        radioGroup.setOnCheckedChangeListener(checkListener);
        // While the play-method panel is open, picks are only staged in the radio group, and
        // refreshFilterEntity copies them on confirm. While it is closed, a check writes straight
        // into filterEntity: rb_all gives 0, rb_first gives 2 and rb_second gives 3.
        radioMethod.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (layoutPlayMethod.getVisibility() == View.VISIBLE)
                return;
            switch (i) {
                case R.id.rb_all:
                    filterEntity.setPlayMethod(0);
                    break;
                case R.id.rb_first:
                    filterEntity.setPlayMethod(2);
                    break;
                case R.id.rb_second:
                    filterEntity.setPlayMethod(3);
                    break;
            }
        });
        radioMethod.check(R.id.rb_all);
        // Sort mapping: rb_pay_back gives 1 and rb_win_rate gives 2. The same open-panel guard
        // applies, so staged sort picks wait for confirm.
        rgCondition.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (layoutPlayMethod.getVisibility() == View.VISIBLE)
                return;
            switch (i) {
                case R.id.rb_pay_back:
                    filterEntity.setSort(1);
                    break;
                case R.id.rb_win_rate:
                    filterEntity.setSort(2);
                    break;
            }
        });
        rgCondition.check(R.id.rb_pay_back);

    }

    /**
     * Scrolls the list by the top of the tapped view's parent, so that container moves to the top
     * edge; a parent at top 300 scrolls by 300, after which the pinned header takes over. checkId
     * -1 means the tab comes from filterEntity: 1 is football, 2 is basketball, and any other
     * value is NBA. Otherwise the given radio id is checked.
     */
    private void showHeadFilter(View view, int checkId) {
        if (getActivity() == null)
            return;
        if (view.getParent() != null) {
            mRecyclerView.scrollBy(0, ((ViewGroup) view.getParent()).getTop());
        }
        if (checkId == -1) {
            if (filterEntity.getTab() == 1) {
                radioGroup.check(R.id.rb_football);
            } else if (filterEntity.getTab() == 2) {
                radioGroup.check(R.id.rb_basketball);
            } else {
                radioGroup.check(R.id.rb_nba);
            }
        } else {
            radioGroup.check(checkId);
        }
    }

    /**
     * 在筛选栏分割线下方弹出联赛筛选窗口
     */
    private void showLeagueIdsFilterPopup(int tabType, LeagueFilter leagueFilter) {
        // Does nothing until league data has arrived, while the pinned header is hidden, or for
        // tab 3, which gets no league popup.
        if (leagueFilter == null || headerFilter.getVisibility() == View.GONE || tabType == 3) {
            return;
        }
        // Waits 100 ms on the list's handler, then reads cut_line's window position, so the popup
        // is placed from a laid-out header.
        mRecyclerView.postDelayed(() -> {
            View viewLine = headerFilter.findViewById(R.id.cut_line);
            int[] pos = new int[2];
            viewLine.getLocationInWindow(pos);
            if (filterPopupWindow == null) {
                // The popup's offset is the cut line's window y minus the status bar height; for
                // example, 400 - 60 gives 340. The popup is built once with that offset and league
                // data, and later shows only update its tab.
                filterPopupWindow = new PlanFilterPopupWindow(getContext(), pos[1] - ImmersionBar.getStatusBarHeight(getActivity()), leagueFilter, tabType);
                // The staged radios are applied first, which may reset leagueIds to null if the
                // tab changed. The chosen leagues then overwrite leagueIds, the list jumps to the
                // top, and page 1 is re-queried.
                filterPopupWindow.setSelectedListener((v, set) -> {
                    refreshFilterEntity();
                    List<Integer> ids = new ArrayList<>();
                    for (Object item : set) {
                        ids.add((Integer) item);
                    }
                    filterEntity.setLeagueIds(ids);
                    mRecyclerView.scrollToPosition(0);
                    reQueryRecommendPlan();
                });
            } else {
                filterPopupWindow.setTab(tabType);
            }
            filterPopupWindow.showAsDropDown(viewLine);
        }, 100);
    }


    private void showOrHideByScroll() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null)
            return;
        // When the list is empty, the first position is -1, findViewByPosition returns null, and
        // the header is hidden.
        int firstPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View firstView = mRecyclerView.getLayoutManager().findViewByPosition(firstPos);
        if (firstView == null || firstPos >= mItems.size()) {
            headerFilter.setVisibility(View.GONE);
            return;
        }
        int top = firstView.getTop();
        // The header shows when the first visible item is the filter row at or above the top edge,
        // a plan row, or the no-plan placeholder.
        if ((mItems.get(firstPos) instanceof FilterEntity && top <= 0) ||
                mItems.get(firstPos) instanceof RecListBean ||
                mItems.get(firstPos) instanceof Integer) {
            // An already visible header is left as it is, so scrolling does not close an open
            // panel or reset its backdrop.
            if (headerFilter.getVisibility() == View.VISIBLE)
                return;
            headerFilter.setVisibility(View.VISIBLE);
            // On becoming visible, the tab radio is synced to the applied tab and the header
            // returns to its compact, transparent form.
            if (filterEntity.getTab() == 1) {
                radioGroup.check(R.id.rb_football);
            } else if (filterEntity.getTab() == 2) {
                radioGroup.check(R.id.rb_basketball);
            } else {
                radioGroup.check(R.id.rb_nba);
            }
            headerFilter.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            headerFilter.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            // Above the filter row, both the header and its play-method panel are hidden.
            headerFilter.setVisibility(View.GONE);
            layoutPlayMethod.setVisibility(View.GONE);
            Log.w("switchFilter", "gone" + (layoutPlayMethod.getVisibility() == View.GONE));
        }

    }

    /**
     * Requests more plans for one expanded row using the play method from the given filter.
     */
    private void requestMorePlan(int pos, int type, int id, int tab, FilterEntity filterEntity) {
        Api.requestMorePlan(type, tab, id, filterEntity.getPlayMethod(), new RequestCallback<RecommendMoreRes>() {
            @Override
            public void onSucceed(RecommendMoreRes data) {
                if (isViewDestroyed)
                    return;
                if (data != null) {
                    // The list may have been rebuilt by a refresh or re-query while the request
                    // was pending. The result is attached only if the item at pos is still a
                    // RecListBean with the same id, and only that row is redrawn through the
                    // "refresh_expand_state" payload.
                    if (pos < mItems.size() && mItems.get(pos) instanceof RecListBean && ((RecListBean) mItems.get(pos)).getId() == id) {
                        ((RecListBean) mItems.get(pos)).setMoreRes(data);
                        ((RecListBean) mItems.get(pos)).setShowMore(true);
                        mAdapter.notifyItemChanged(pos, "refresh_expand_state");
                    }

                }
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isViewDestroyed)
                    return;
                // The toast shows the server message when there is one, and otherwise the default
                // failure text.
                if (TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
                } else {
                    ToastUtils.showCenter(errorMsg);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
            }
        });
    }

    /**
     * The next page to request. 1 means the next plan response rebuilds mItems from temp, and it
     * is advanced only when a response carries plans.
     */
    private int page = 1;
    /**
     * Buffer for the header items (banner, experts block, focus races, filter row) and the page-1
     * plans. requestAd clears it, and page 1 copies it into mItems.
     */
    private List temp = new ArrayList();

    /**
     * Sets the play-method labels for the chosen sport. When that sport is the applied tab, the
     * radios are restored to the applied filter, which drops picks that were staged but not
     * confirmed; another sport keeps the current radios. The panel is always hidden at the end.
     */
    private void onCheckChange(int i) {
        switch (i) {
            case R.id.rb_football:
                rbFirst.setText("让球");
                rbSecond.setText("总进球");
                if (filterEntity.getTab() == 1) {
                    showCurrentCondition();
                }
                break;
            case R.id.rb_basketball:
                rbFirst.setText("让分");
                rbSecond.setText("大小分");
                if (filterEntity.getTab() == 2) {
                    showCurrentCondition();
                }
                break;
            case R.id.rb_nba:
                rbFirst.setText("让分");
                rbSecond.setText("大小分");
                if (filterEntity.getTab() == 3) {
                    showCurrentCondition();
                }
                break;
        }
        Utils.hideView(layoutPlayMethod);
    }

    /**
     * Attached to the sport radio group in initViews, after the first check has been made.
     */
    private RadioGroup.OnCheckedChangeListener checkListener = (radioGroup, i) -> {
        onCheckChange(i);
    };

    /**
     * Maps the applied filter back onto the radios. Play method 2 checks rb_first, 3 checks
     * rb_second and any other value checks rb_all; sort 1 checks rb_pay_back and any other value
     * checks rb_win_rate.
     */
    private void showCurrentCondition() {
        if (filterEntity.getPlayMethod() == 2) {
            radioMethod.check(R.id.rb_first);
        } else if (filterEntity.getPlayMethod() == 3) {
            radioMethod.check(R.id.rb_second);
        } else {
            radioMethod.check(R.id.rb_all);
        }
        if (filterEntity.getSort() == 1) {
            rgCondition.check(R.id.rb_pay_back);
        } else {
            rgCondition.check(R.id.rb_win_rate);
        }
    }

    private void refreshFilterUI() {
        filterEntity.getTab();
    }

    /**
     * Jump type 2 with a valid URL opens it with ACTION_VIEW. Jump type 1 routes to an inner page
     * unless the page id is 6, and the host MainActivity handles it when it is the host, with
     * jumpInnerPage as the fallback. Type 2 with an invalid URL, and any other type, does nothing.
     */
    private void adJump(BannerRes.DataBean dataBean) {
        if (dataBean.getJumpType() == 2
                && URLUtil.isValidUrl(dataBean.getOuterLink())) {
            Uri uri = Uri.parse(dataBean.getOuterLink());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } else if (dataBean.getJumpType() == 1 && dataBean.getInnerPageId() != 6) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).jump2InnerPage(dataBean.getInnerPageId(), dataBean.getTargetId(), dataBean.getOuterLink());
            } else {
                jumpInnerPage(dataBean.getInnerPageId(), dataBean.getTargetId(),dataBean.getOuterLink());
            }
        }
    }

    /**
     * Page ids 4 and 5 open match detail with type 1 or 2, 7 opens an expert page, 8 opens the
     * group screen, 10 opens a live room, 15 opens AI analysis and 16 opens an information detail.
     * Any other id does nothing. A targetId that cannot be parsed, null included, throws
     * NumberFormatException, which is caught and printed, so the tap has no effect.
     */
    public void  jumpInnerPage(final int innerPageId, final String targetId ,final String outerLink){
        try {
            switch (innerPageId) {
                case 4:
                    MatchDetailActivity.enterMatchDetailActivity(getContext(), Integer.parseInt(targetId), 1);
                    break;
                case 5:
                    MatchDetailActivity.enterMatchDetailActivity(getContext(), Integer.parseInt(targetId), 2);
                    break;
                case 7:
                    ExpertPageActivity.enter(getContext(), Integer.parseInt(targetId),1);
                    break;
                case 8:
                    TabGroupActivity.startActivity(getActivity());
                    break;
                case 10:
                    LiveRoomActivity.startActivity(getContext(), Long.parseLong(targetId));
                    break;
                case 13:
                case 14:
                    // Ids 13 and 14 need a logged-in user; otherwise a toast is shown, the login
                    // screen opens and the jump is dropped.
                    if (!LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_first);
                        LoginActivity.enterLogin(getContext());
                        return;
                    }
                    GuessingActivity.enter(getContext(),outerLink);
                    break;
                case 15:
                    startActivity(new Intent(getContext(),AIAnalysisDetailActivity.class));
                    break;
                case 16:
                    InformationDetailActivity.enter(getContext(),Integer.parseInt(targetId),false);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadMore() {
        // Continues with the current page and filterEntity; for pages after 1,
        // requestRecommendPlan appends only the new plans.
        requestRecommendPlan();
    }

    @Override
    protected void refresh() {
        // Page, filter and no-more-data flag are reset before requestAd restarts the chain, and
        // requestAd clears temp. The refresh spinner is finished later by refreshState when the
        // plan response arrives. requestLeague is not called again, so the badge keeps its first
        // value.
        page = 1;
        resetFilter();
        refreshFilterUI();
        radioGroup.check(R.id.rb_football);
        mRefreshLayout.setNoMoreData(false);
        requestAd();
        getAiAda();
    }

    /**
     * Stores the first banner's image under "recommendAd" through SPUtils, or an empty string when
     * the list is empty. Failure or error leaves the earlier value in place.
     */
    private void getAiAda() {
        Api.requestRecommendRootAd(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes data) {
                if (data != null && !data.getData().isEmpty()) {
                    SPUtils.getInstance().put("recommendAd", data.getData().get(0).getBannerImg());
                } else {
                    SPUtils.getInstance().put("recommendAd", "");
                }
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
            }

            @Override
            public void onError() {
            }
        });
    }


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // A vertical, non-reversed manager; showOrHideByScroll reads its first visible position
        // through LinearLayoutManager.
        return new OffsetLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onSecondResume() {
        // An empty list gets the full first load again from page 1. Otherwise the list jumps to
        // the top and the refresh layout starts a refresh.
        if (Utils.isEmpty(mItems)) {
            page = 1;
            onLazyLoad();
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
            // An open league popup is dismissed and dropped, so the next show builds a new one
            // with a fresh position.
            if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
                filterPopupWindow.dismiss();
                filterPopupWindow = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_search, R.id.iv_back, R.id.iv_attention, R.id.tv_filter,
            R.id.rb_nba, R.id.rb_basketball, R.id.rb_football, R.id.tv_confirm, R.id.img_ai_btn})
    void onIconClicked(View view) {
        // Handles taps on the pinned header and toolbar icons; the attention list needs login, and
        // without it the login screen opens with a toast.
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), ExpertSearchActivity.class));
                break;
            case R.id.iv_attention:
                if (LoginService.isAutoLogin()) {
                    startActivity(new Intent(getActivity(), AttentionExpertActivity.class));
                } else {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                }
                break;
            case R.id.tv_filter:
                switchFilter();
                break;
            case R.id.rb_nba:
            case R.id.rb_football:
            case R.id.rb_basketball:
                // Tapping the sport that is already checked toggles the panel. Any other sport
                // opens the panel at full height with the backdrop.
                if (radioGroup.getCheckedRadioButtonId() == view.getId()) {
                    switchFilter();
                } else {
                    Utils.showView(layoutPlayMethod);
                    headerFilter.getLayoutParams().height = -1;
                    headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
                }
                break;
            case R.id.tv_confirm:
                // Applies the staged radio choices, jumps to the top and reloads page 1 with the
                // new filter.
                refreshFilterEntity();
                mRecyclerView.scrollToPosition(0);
                reQueryRecommendPlan();
                break;
            case R.id.img_ai_btn:
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
                break;
        }
    }

    /**
     * Toggles the play-method panel. Open, the header fills the parent with a translucent dark
     * backdrop over the list; closed, it goes back to wrap-content and transparent.
     */
    private void switchFilter() {
        Log.w("switchFilter", "isVisible?" + (layoutPlayMethod.getVisibility() == View.VISIBLE));
        if (layoutPlayMethod.getVisibility() == View.VISIBLE) {
            Utils.hideView(layoutPlayMethod);
            headerFilter.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            headerFilter.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            Utils.showView(layoutPlayMethod);
            headerFilter.getLayoutParams().height = -1;
            headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
        }
    }

    /**
     * Copies the staged radio state into filterEntity. The tab is 2 for basketball, 3 for NBA, and
     * otherwise 1.
     */
    private void refreshFilterEntity() {
        int tabType = 1;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_basketball) {
            tabType = 2;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_nba) {
            tabType = 3;
        }
        switch (radioMethod.getCheckedRadioButtonId()) {
            case R.id.rb_all:
                filterEntity.setPlayMethod(0);
                break;
            case R.id.rb_first:
                filterEntity.setPlayMethod(2);
                break;
            case R.id.rb_second:
                filterEntity.setPlayMethod(3);
                break;
        }
        switch (rgCondition.getCheckedRadioButtonId()) {
            case R.id.rb_pay_back:
                filterEntity.setSort(1);
                break;
            case R.id.rb_win_rate:
                filterEntity.setSort(2);
                break;
        }
        // Leagues belong to the tab they were chosen under, so changing tab clears them. For
        // example, tab 1 with leagues [5, 8], confirmed with basketball, becomes tab 2 with
        // leagueIds null.
        if (filterEntity.getTab() != tabType) {
            filterEntity.setTab(tabType);
            filterEntity.setLeagueIds(null);
        }
    }

    /**
     * Keeps the leading items up to the first plan row or placeholder and drops the rest. For
     * example, [banner, experts, races, filter, plan, plan] becomes [banner, experts, races,
     * filter]. A null or empty list is left as it is, and callers notify the adapter.
     */
    private void clearAdded() {
        if (Utils.isEmpty(mItems))
            return;
        List list = new ArrayList();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof RecListBean || mItems.get(i) instanceof Integer)
                break;
            list.add(mItems.get(i));
        }
        mItems.clear();
        mItems.addAll(list);
    }

    private void requestAd() {
        // The first link of the feed chain starts from an empty buffer.
        temp.clear();
        if (MenuUtil.displayRecommendBanner()) {
            Api.requestRecommendAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes data) {
                    if (isViewDestroyed)
                        return;
                    if (data != null) {
                        // A banner is added only when it has entries, but a new experts block is
                        // added and reset to type 1 either way. The chain then continues with the
                        // type 1 expert list.
                        if (!Utils.isEmpty(data.getData()))
                            temp.add(data);
                    }
                    selectedExperts = new SelectedExperts();
                    expertListViewBinder.setSelectedFilter(1);
                    temp.add(selectedExperts);
                    requestExpertList(1, true);
                }

                @Override
                public void onFailed(int errCode, String errorMsg) {
                    if (isViewDestroyed)
                        return;
                    // On failure no banner or experts block is added, but the chain still goes on
                    // to the expert list and plans.
                    temp.clear();
                    requestExpertList(1, true);
                }

                @Override
                public void onError() {
                    if (isViewDestroyed)
                        return;
                    temp.clear();
                    requestExpertList(1, true);
                }
            });
        } else {
            // With banners off, no experts block is created here, so the chain goes straight to
            // the expert list.
            requestExpertList(1, true);
        }
    }

    /**
     * Stores the list for the given type on selectedExperts and redraws its row with the
     * "refresh_data" payload. During the first load the data sits on the object until temp is
     * copied into mItems. When requestFocusRace is true, the chain goes on whether the call
     * succeeds, fails or errors.
     */
    private void requestExpertList(final int type, final boolean requestFocusRace) {
        Api.requestExpertRankList(type, new RequestCallback<ExpertResponse>() {
            @Override
            public void onSucceed(ExpertResponse data) {
                if (isViewDestroyed)
                    return;
                if (data != null && selectedExperts != null) {
                    if (!Utils.isEmpty(data.getData())) {
                        selectedExperts.putData(type, data.getData());
                        mAdapter.notifyItemChanged(mItems.indexOf(selectedExperts), "refresh_data");
                    }
                }
                if (requestFocusRace)
                    requestFocusRace();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isViewDestroyed)
                    return;
                if (requestFocusRace)
                    requestFocusRace();
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                if (requestFocusRace)
                    requestFocusRace();
            }
        });
    }

    /**
     * Adds the focus-race block only when the response reports isOk. Plans are requested in every
     * case, so a failed block does not stop the feed.
     */
    private void requestFocusRace() {
        Api.requestFocusRace(new RequestCallback<FocusRaceResponse>() {

            @Override
            public void onSucceed(FocusRaceResponse data) {
                if (data != null) {
                    if (data.isOk()) {
                        temp.add(data);
                    }
                }
                requestRecommendPlan();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                requestRecommendPlan();
            }

            @Override
            public void onError() {
                requestRecommendPlan();
            }
        });
    }

    private void requestRecommendPlan() {
        Api.requestRecommendPlan(filterEntity, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                if (isViewDestroyed)
                    return;
                // On page 1 the filter row is appended after all header blocks, which puts it just
                // above the plans, and the sort is pushed to both plan binders.
                if (page == 1) {
                    temp.add(filterEntity);
                    singleViewBinder.setFilterType(filterEntity.getSort());
                    multiViewBinder.setFilterType(filterEntity.getSort());
                }
                boolean hasData = false;
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    temp.addAll(data.getData().getRecList());
                    if (singleViewBinder != null) {
                        // Fewer than 10 plans marks the last row for a larger bottom margin; for
                        // example, 7 plans sets it.
                        singleViewBinder.setLastBigMargin(data.getData().getRecList().size() < 10);
                    }
                    if (multiViewBinder != null) {
                        multiViewBinder.setLastBigMargin(data.getData().getRecList().size() < 10);
                    }
                    hasData = true;
                    // Page 1 replaces the whole list with temp. Later pages append only the new
                    // plans: with 20 items and 10 new ones, the size becomes 30 and the insert
                    // starts at 30 - 10 = 20 with a count of 10.
                    if (page == 1) {
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mItems.addAll(data.getData().getRecList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(),
                                data.getData().getRecList().size());
                    }
                    page++;
                } else if (page == 1) {
                    mItems.clear();
                    mItems.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(hasData);
                // A short page of under 10 plans also marks the end, so load-more stops.
                if (data != null && data.getData() != null && data.getData().getRecList() != null
                        && data.getData().getRecList().size() < 10)
                    mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isViewDestroyed)
                    return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                refreshState(false);
            }
        });
    }

    /**
     * Used when the filter changes: page 1 is reloaded without rebuilding the header blocks or
     * touching temp. On success the items up to the filter row are kept, the plans are replaced,
     * and page becomes 2. With no plans, page stays 1, refreshState shows the placeholder and the
     * no-more-data flag is left unchanged.
     */
    private void reQueryRecommendPlan() {
        page = 1;
        Api.requestRecommendPlan(filterEntity, 1, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                if (isViewDestroyed)
                    return;
                boolean hasData = false;
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    hasData = true;
                    singleViewBinder.setFilterType(filterEntity.getSort());
                    multiViewBinder.setFilterType(filterEntity.getSort());
                    clearAdded();
                    mItems.addAll(data.getData().getRecList());
                    mAdapter.notifyDataSetChanged();
                    page ++ ;
                    // Fewer than 10 plans means there is no next page; for example, 4 plans sets
                    // no-more-data.
                    mRefreshLayout.setNoMoreData(data.getData().getRecList().size() < 10);

                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isViewDestroyed)
                    return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                refreshState(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the toolbar, the pinned filter header and its radio groups bound
        // above.
        return R.layout.fr_recommend_root;
    }
}
