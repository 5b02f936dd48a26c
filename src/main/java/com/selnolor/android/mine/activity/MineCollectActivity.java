/*
 * Collection list screen on the shared recycler base with no data source yet. Shortly after setup
 * it covers the list with an empty-state view, and its refresh and paging hooks do nothing.
 */
package com.selnolor.android.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.utils.NetworkUtils;

public class MineCollectActivity extends BaseRecyclerViewActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
    }

    @Override
    protected void initData() {
        super.initData();

        // Posted through mRefreshLayout so the empty state appears 500 ms after setup instead of
        // at once.
        mRefreshLayout.postDelayed(() -> showError(), 500);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    protected void showError() {
        mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂未开发", R.id.toolbar);
    }


    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    /**
     * Shows the loading view, then returns to the empty state after the same 500 ms delay, but
     * only when NetworkUtils reports no network.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if(!NetworkUtils.isNetAvailable()){
            mRefreshLayout.postDelayed(() -> showError(), 500);
        }
    };
}
