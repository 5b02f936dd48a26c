/*
 * Screen for viewed plans that only adds the same filter bar as the subscribed list above a
 * vertical list. Refresh, load-more and both load hooks are empty, so nothing in this class ever
 * requests data or fills the list.
 */
package com.selnolor.android.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * 已看过
 */
public class ViewedFragment extends BaseRecyclerViewFragment {


    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        View filterBar = View.inflate(getContext(), R.layout.layout_filter_my_somethings, null);
        ((StateLinearLayout) mStateLayout).addView(filterBar, 0);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {
    }

}
