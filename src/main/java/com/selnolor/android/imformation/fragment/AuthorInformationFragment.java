/*
 * Shows one user's information articles as a paged, pull-to-refresh list with its own layout.
 * Every load path goes through requestData, which fetches the current page with a fixed size of
 * 10, replaces the list on page 1 and appends on later pages. It advances page only after a
 * non-empty result. refreshState then switches between the content and empty views and ends the
 * active gesture. Each row is drawn by one of three binders chosen from the item's cover type, and
 * a tap opens the article detail.
 */
package com.selnolor.android.imformation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.adapter.BigImageInformationItemViewBinder;
import com.selnolor.android.imformation.adapter.InformationItemClickListener;
import com.selnolor.android.imformation.adapter.NoImageInformationItemViewBinder;
import com.selnolor.android.imformation.adapter.SmallImageInformationItemViewBinder;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class AuthorInformationFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to fetch, counting from 1; reset by refresh and by the error retry.
     */
    private int page = 1;

    private int userId;
    public static AuthorInformationFragment newInstance(int userId) {
        AuthorInformationFragment fragment = new AuthorInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, userId stays 0 and the empty view is requested.
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clearing no-more-data here re-enables load-more after an empty page ended the list.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Tapping any row opens the detail screen for that item's id, with false passed as given.
        InformationItemClickListener listener  = (index, data) -> {
            InformationDetailActivity.enter(getContext(), data.getId(), false);
        };
        // The linker below runs for each item at bind time and must return one of the three binder
        // classes listed in to(...).
        mAdapter.register(ImfoRes.DataBean.ListBean.class)
                .to(
                        // 3种展示类型
                        new NoImageInformationItemViewBinder(listener),
                        new SmallImageInformationItemViewBinder(listener),
                        new BigImageInformationItemViewBinder(listener)
                ).withJavaClassLinker((position, data) -> {
            // 获取展示类型
            if (Const.DISPLAY_VERTICAL.equals(data.getCoverType())) {
                return BigImageInformationItemViewBinder.class;
            } else if (Const.DISPLAY_HORIZONTAL.equals(data.getCoverType())) {
                return SmallImageInformationItemViewBinder.class;
            } else {
                // Any cover type matching neither constant ends here, null included, since equals
                // is called on the constants rather than on the item's value.
                return NoImageInformationItemViewBinder.class;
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
        requestData();
    }

    private void requestData() {
        // Page size is fixed at 10 here; a shorter non-empty page still counts as having more.
        Api.requestInfoListByUserId(userId, page, 10, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes res) {
                if (isViewDestroyed) return;

                boolean hasMore = false;

                if (page == 1) {
                    mItems.clear();
                }

                // All three levels are checked, so a null response, null data or an empty list are
                // all handled as no new items.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    mItems.addAll(res.getData().getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Notifies only the new tail. For example, with 20 items shown and 10 new,
                        // the list holds 30, so the range starts at 30 - 10 = 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getList().size(), res.getData().getList().size());
                    }
                    hasMore = true;
                    // Advanced only on a non-empty page, so failures and empty pages repeat the
                    // same page on the next request.
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(hasMore);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;

                // On a load-more failure only the footer is ended as failed and no-more-data stays
                // off, so a later swipe retries. Otherwise refreshState runs and keeps any
                // existing items on screen.
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    refreshState(false);
                }
            }
        });
    }

    /**
     * isSuccess doubles as "has more". An empty load-more marks the list as ended.
     */
    private void refreshState(boolean isSuccess) {
        // state 1: content, state 2: empty
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, null);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    @Override
    protected void onSecondResume() {
        // With items already loaded, the content is shown again. Otherwise the refresh layout
        // auto-refreshes if the network is up, or the error view with retry appears.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry keeps loading visible and restarts at page 1 when online. When offline it waits 500 ms
     * and shows the error view again, unless the view was destroyed in the meantime.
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

    @Override
    protected int getLayoutId() {
        // Overrides the layout the base class inflates for this list.
        return R.layout.fragment_information_author;
    }

    /**
     * Declared at the end but static, so newInstance can still use it; it must match the key read
     * in onCreate.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
}
