/*
 * Shows a vertical list of the country rows held by one ListBean, where tapping a row expands or
 * collapses it and collapses the row expanded before it. Data comes in through setCountryList:
 * before the first lazy load it is only stored, and after that each call rebuilds the list.
 * Tapping a row also scrolls toward it and, when this fragment sits under a
 * DatabaseFootballTabFragment inside a HeadlinesDatabaseFragment, asks that outer fragment to show
 * its header.
 */
package com.selnolor.android.data.select.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.select.adapter.DataSelectTotalChildViewBinder;
import com.selnolor.android.data.subFragment.DatabaseFootballTabFragment;
import com.selnolor.android.score.hot.fragment.HeadlinesDatabaseFragment;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.Utils;

public class DataSelectChildFragment extends BaseRecyclerViewFragment {
    /**
     * Stays true until onLazyLoad runs, so data handed to setCountryList before then is only
     * stored and is shown by onLazyLoad.
     */
    private boolean isFirstLoad = true;
    private DataSelectRes.DataBean.ListBean mCountrys;
    /**
     * Index of the last tapped row, used by the click handler to collapse the old row; reset to 0
     * whenever the list is rebuilt.
     */
    private int displayPosition=0;
    public static DataSelectChildFragment getInstance() {
        return new DataSelectChildFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    public void setCountryList(DataSelectRes.DataBean.ListBean countrys) {
        this.mCountrys = countrys;
        if (!isFirstLoad) {
            initData();
        }
    }

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        isFirstLoad = false;
        mStateLayout.showLoading();
        initData();
    }

    /**
     * Rebuilds mItems from mCountrys; a null ListBean or an empty country list leaves the list
     * empty but still switches to the content state.
     */
    private void initData() {
        mItems.clear();
        displayPosition = 0;
        if (mCountrys != null) {
            if (!Utils.isEmpty(mCountrys.getCountrys())) {
                mItems.addAll(mCountrys.getCountrys());
            }
        }

        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    @Override
    protected void onSecondResume() {
        // Rebuilds only when the list is empty; otherwise it redraws the existing items, which
        // keeps each row's expanded flag.
        if (Utils.isEmpty(mItems)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView.setBackgroundColor(0);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setItemAnimator(null);
        // Example: row 2 is expanded and row 5 is tapped; row 2 is set to collapsed and redrawn,
        // displayPosition becomes 5, and row 5 flips to expanded. Tapping row 5 again skips the
        // collapse step and flips it back. The casts need every item in mItems to be a
        // CountrysBean.
        mAdapter.register(DataSelectRes.DataBean.ListBean.CountrysBean.class, new DataSelectTotalChildViewBinder(position -> {
            //在旧的展开位置为true的item数据的展开状态置反
            if(displayPosition != position){
                ((DataSelectRes.DataBean.ListBean.CountrysBean)mItems.get(displayPosition)).setDisplay(false);
                mAdapter.notifyItemChanged(displayPosition);
            }
            displayPosition=position;
            if(((DataSelectRes.DataBean.ListBean.CountrysBean)mItems.get(position)).isDisplay()){
                //当前点击的item已经处于展开状态，那么让数据置反
                ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(position)).setDisplay(false);
            }else{
                ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(position)).setDisplay(true);
            }
            mAdapter.notifyItemChanged(position);
            // Scrolls 45 dp per position first, so position 3 moves 135 dp converted to pixels,
            // and then scrollToPosition brings the tapped row into view.
            mRecyclerView.scrollBy(0, AppUtil.dp2px(MyApp.getContext(), 45)*position);
            mRecyclerView.scrollToPosition(position);
            displayHeader();
        }));
        mRecyclerView.setBackgroundColor(0);
    }

    /**
     * Does nothing when detached from an activity or when the parent chain does not match.
     */
    private void displayHeader() {
        if(this.getActivity() == null ){
            return;
        }
        if (getParentFragment() instanceof DatabaseFootballTabFragment) {
            DatabaseFootballTabFragment parentFragment = (DatabaseFootballTabFragment) getParentFragment();
            if (parentFragment.getParentFragment() instanceof HeadlinesDatabaseFragment) {
                ((HeadlinesDatabaseFragment) parentFragment.getParentFragment()).displayHeader();
            }
        }
    }
}
