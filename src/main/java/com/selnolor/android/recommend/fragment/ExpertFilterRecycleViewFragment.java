/*
 * Shows a paged list of experts for one ranking type, filtered by two radio groups: match type
 * (football or basketball) and a two-option range. A change in either filter asks the refresh
 * layout to auto-refresh. `requestData` sends matchType, rankType, range and page to the server.
 * It replaces the list when page is 1 and appends otherwise, moving page forward only after a
 * non-empty result. `refreshState` then picks the content or empty view and ends the pending
 * refresh or load-more. Tapping follow calls `doFollow`, which flips that row's follow flag and
 * fan count in place.
 */
package com.selnolor.android.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.adapter.ExpertViewBinder;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.entity.ExpertListResponse;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ExpertFilterRecycleViewFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key that `newInstance` writes and `initViews` reads back.
     */
    private static final String EXTRA_RANK_TYPE = "extra_rank_type";
    public static final int RANK_TYPE_RETURN_RATE = 1;
    public static final int RANK_TYPE_WIN_RATE = 2;
    public static final int RANK_TYPE_CONTINUOUS = 3;
    /**
     * Replaced in `initViews` whenever arguments exist; a missing key then gives -1, which takes
     * the same label branch as the return and win rate types.
     */
    private int rankType = RANK_TYPE_WIN_RATE;
    // 1 = football, 2 = basketball
    private int matchType = 1;
    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;
    @BindView(R.id.radio_group_match_type)
    RadioGroup rgMatchType;
    private ExpertViewBinder viewBinder;
    /**
     * 1 while rb_left is checked, 2 for rb_right; sent as a filter and also passed to the binder
     * as its sub-order.
     */
    private int range = 1;
    /**
     * Next page to fetch. While it is 1, the next successful response replaces the list instead of
     * appending.
     */
    private int page = 1;

    private void showError() {
        mStateLayout.showError(errorListener);
    }

    /**
     * Retry from the error view. With a network it restarts from page 1. Without one it shows the
     * error again after 500 ms, unless the view has been destroyed by then.
     */
    private View.OnClickListener errorListener = view -> {
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    public static ExpertFilterRecycleViewFragment newInstance(int rankType) {
        ExpertFilterRecycleViewFragment fragment = new ExpertFilterRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_RANK_TYPE, rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does not touch page, so it fetches the page after the last non-empty one.
     */
    @Override
    protected void loadMore() {
        requestData();
    }

    /**
     * Clears the no-more-data flag, which `refreshState` may have set after an empty or failed
     * load-more, so paging works again.
     */
    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_filter;
    }

    @Override
    protected void onLazyLoad() {
        requestData();
    }

    /**
     * An empty list gets a full reload with a loading indicator, or the error view when offline;
     * otherwise the list scrolls to the top and auto-refreshes.
     */
    @Override
    protected void onSecondResume() {
        if (Utils.isEmpty(mItems)) {
            if (NetworkUtils.isNetAvailable()) {
                showLoading(getContext());
                page = 1;
                requestData();
            } else {
                showError();
            }
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            rankType = getArguments().getInt(EXTRA_RANK_TYPE, -1);
        }
        String[] rgStrings;
        if (rankType == RANK_TYPE_CONTINUOUS) {
            rgStrings = ResourceUtils.getStringArray(R.array.item_red_select_expert_fragment);
        } else {
            rgStrings = ResourceUtils.getStringArray(R.array.item_day_select_expert_fragment);
        }
        // The chosen string array needs at least one entry per child button of radioGroup.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            //set button item texts
            ((RadioButton) radioGroup.getChildAt(i)).setText(rgStrings[i]);
        }

        rgMatchType.check(R.id.rb_football);
        //设置默认RadioButton
        radioGroup.check(R.id.rb_left);

        // `check` above runs before any listener is set, so the highlight loop in the range
        // listener has not run; the first button's background is set here instead.
        mRootView.findViewById(R.id.rb_left).setBackgroundResource(R.drawable.drawable_bg_radio_button_filter_expert_fragment_selected);

        // An unknown id keeps the previous matchType but still triggers a refresh.
        rgMatchType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_football: {
                    matchType = 1;
                    break;
                }
                case R.id.rb_basketball: {
                    matchType = 2;
                    break;
                }
                default:
                    break;
            }
            mRefreshLayout.autoRefresh();

        });

        // After setting range, only the checked button keeps the selected background; every other
        // child's background is cleared.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_left: {
                    range = 1;
                    break;
                }
                case R.id.rb_right: {
                    range = 2;
                    break;
                }
                default:
                    break;
            }
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setBackground(radioGroup.getChildAt(i).getId() == checkedId ? ResourceUtils.getDrawableById(R.drawable.drawable_bg_radio_button_filter_expert_fragment_selected) : null);
            }
            mRefreshLayout.autoRefresh();
        });

        viewBinder = new ExpertViewBinder();
        viewBinder.setOnExpertClickListener(new ExpertViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean bean) {
                ExpertPageActivity.enter(getActivity(), bean.getUserId(), bean.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean bean) {
                // Follow needs a logged-in user; otherwise a toast is shown and the login screen
                // opens.
                if (LoginService.isAutoLogin()) {
                    doFollow(position, bean);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                }
            }
        });
        mAdapter.register(ExpertBean.class, viewBinder);
        ((ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
    }

    /**
     * Sends remove-attention when follow is 1 and add-attention otherwise, with a loading
     * indicator until a callback arrives.
     */
    private void doFollow(int position, ExpertBean item) {
        showLoading(getActivity());
        Api.anchorAttentionOpe(item.getUserId(), (item.getFollow() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION),
                new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean success) {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        if (success) {
                            // The toast, fan count and new flag all read follow before it is
                            // flipped, so `setFollow` must stay last. Example: follow 1, fans 10
                            // gives fans 9 and follow 0.
                            ToastUtils.showCenter(item.getFollow() == 1 ? "已取消关注" : "已关注");
                            ((ExpertBean) mItems.get(position)).setFans(item.getFollow() == 1 ? (item.getFans() - 1) : (item.getFans() + 1));
                            ((ExpertBean) mItems.get(position)).setFollow(1 - item.getFollow());
                            // The payload lets the binder refresh only the follow state of that
                            // row.
                            mAdapter.notifyItemChanged(position, "REFRESH_ATTENTION_STATE");
                        } else {
                            ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
    }

    private void requestData() {
        // The response is used only while the view exists, because every callback checks
        // isViewDestroyed first.
        Api.requestExpertByCondition(matchType, rankType, range, page, new RequestCallback<ExpertListResponse>() {

            @Override
            public void onSucceed(ExpertListResponse response) {
                if (isViewDestroyed) return;
                boolean refreshSuc = false;
                // The list is cleared before the response is checked, so an empty first page
                // leaves no stale rows and shows the empty view.
                if (page == 1) {
                    mItems.clear();
                }
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData().getRecList())) {
                    mItems.addAll(response.getData().getRecList());
                    if (page == 1) {
                        // The binder's order is updated only with a first page, which is the only
                        // time the whole list matches the current filters.
                        viewBinder.setMainOrder(rankType);
                        viewBinder.setSubOrder(range);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert range starts at the old size. Example: 20 rows plus 10 new
                        // gives size 30, so 10 items are inserted at position 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(),
                                response.getData().getRecList().size());
                    }
                    page++;
                    refreshSuc = true;
                } else {
                    // An empty first page still redraws, so the cleared list and the new order
                    // take effect.
                    if (page == 1) {
                        viewBinder.setMainOrder(rankType);
                        viewBinder.setSubOrder(range);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // refreshSuc stays false for an empty page, which `refreshState` turns into a
                // failed finish.
                refreshState(refreshSuc);
            }

            @Override
            public void onFailed(int code, String message) {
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

    /**
     * Shows content when there are items and the empty view when there are none, each only if the
     * state layout is not already at the state code checked for it; then ends whichever refresh or
     * load-more is running.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_nodata),
                    ResourceUtils.getString(R.string.no_data), new Integer[] { R.id.rl_filter });
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // A failed or empty load-more marks the list as having no more data until `refresh`
            // resets it.
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
