/*
 * Placeholder "post update" screen. After the base list setup it waits 500 ms and then replaces
 * the list with an empty-state view reading "not developed yet". Refresh and load more do nothing.
 */
package com.selnolor.android.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.utils.NetworkUtils;

public class PushTrendsActivity extends BaseRecyclerViewActivity {
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("发布动态");
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.postDelayed(() -> {
            showError();
        }, 500);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    protected void showError() {
        mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂未开发", R.id.toolbar);
    }

    /**
     * Shows the loading state first. Only when no network is available does it fall back to the
     * empty state after 500 ms. Otherwise the loading state stays shown.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (!NetworkUtils.isNetAvailable()) {
            mRefreshLayout.postDelayed(PushTrendsActivity.this::showError, 500);
        }
    };
}
