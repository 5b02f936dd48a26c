/*
 * Shows the list returned by Api.getMyFansList, eight per page, on top of the mItems, mAdapter,
 * mRefreshLayout and mStateLayout fields of BaseRecyclerViewFragment. onLazyLoad, refresh,
 * loadMore, onSecondResume and the error view's retry all call getDataList. getDataList shows a
 * loading indicator, and its callbacks replace or append items, then call setListData to dismiss
 * loading, choose the content or empty view and finish any running refresh or load-more. Tapping a
 * row opens MineHomePageActivity when the row's user id equals the logged-in user's id, and
 * otherwise opens ExpertPageActivity for that id.
 */
package com.selnolor.android.mine.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.MyFansListBean;
import com.selnolor.android.live.entity.MyFansListResponse;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.mine.adapter.MyFansViewBinder;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MyFansFragment extends BaseRecyclerViewFragment {

    private CustomDialog customDialog;

    /**
     * Page requested next, starting at 1; page 1 replaces the list. The failure callbacks step it
     * back, so a failed load-more asks for the same page next time.
     */
    private int mPageNum = 1;
    /**
     * Next-page marker from the last response; at 0, its initial value, loadMore stops without a
     * request.
     */
    private int mNextPage;
    private int mPageSize = 8;

    public static MyFansFragment getInstance() {
        return new MyFansFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        MyFansViewBinder followViewBinder = new MyFansViewBinder();
        followViewBinder.setOnItemClickListener((position, data) -> {
            try {
                // The row's user id is a string that is parsed to int and compared with equals
                // against the login's user id. A non-numeric id throws, the catch below swallows
                // it, and the tap then does nothing.
                if (LoginService.getLogin() != null && LoginService.getLogin().getUserId().equals(Integer.parseInt(data.getUserId()))) {
                    MineHomePageActivity.enterActivity(getActivity(),LoginService.getUser().getData());
                }else {
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(data.getUserId()), 1);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        });
        mAdapter.register(MyFansListBean.class, followViewBinder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fans_layout;
    }

    @Override
    protected void onLazyLoad() {
        showLoading(getContext());
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        // Each later resume refetches page 1 when the network is available, which replaces the
        // list; offline it shows the error view with retry.
        if (NetworkUtils.isNetAvailable()) {
            mPageNum = 1;
            getDataList();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // A next marker of 0 means there is no further page, so the load-more gesture is closed
        // without any request.
        if (mNextPage == 0) {
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        } else {
            mPageNum++;
            showLoading(getContext());
            getDataList();
        }
    }

    @Override
    protected void refresh() {
        mPageNum = 1;
        getDataList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void getDataList() {
        showLoading(getContext());
        Api.getMyFansList(mPageNum, mPageSize, new RequestCallback<MyFansListResponse>() {
            @Override
            public void onSucceed(MyFansListResponse data) {
                // Page 1 clears the old items so the response replaces them.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (data != null) {
                    mNextPage = data.getNext();
                    if (data.getList() != null) {
                        mItems.addAll(data.getList());
                    }
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                }else {
                    // Appended items are announced as a range: after page 2 of 8 the list holds
                    // 16, so start is 16 - 8 = 8 and count is 8. A response without a list falls
                    // back to a full redraw.
                    if (data != null && data.getList() != null) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String reason) {
                // Undoes the increment of a failed load-more; page 1 stays at 1.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtils.showCenter(reason);
                }
                // When the network is unavailable, the error view with its retry handler replaces
                // the list state.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (mPageNum > 1) {
                    mPageNum--;
                }
                setListData();
                ToastUtils.showCenter("获取粉丝列表失败");
            }
        });
    }

    private void setListData() {
        dismissLoading();
        // Skips showContent when the state layout already reports 1, and skips showEmpty when it
        // reports 2.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void showError() {
        // Retry shows loading and refetches page 1 if online. Offline, it waits 500 ms and shows
        // the error view again, unless the view was destroyed in the meantime.
        mStateLayout.showError(null, null, null, view -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }
}
