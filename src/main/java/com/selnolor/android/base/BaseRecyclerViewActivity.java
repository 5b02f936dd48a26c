/*
 * Turns BaseActivity into a refreshable list screen. Its layout holds a SmartRefreshLayout, a
 * StateLayout and a RecyclerView bound by ButterKnife, and initView attaches a MultiTypeAdapter
 * over mItems. Pull-to-refresh and load-more gestures go to the abstract refresh and loadMore, and
 * the show helpers switch the StateLayout between loading, empty, error and content while leaving
 * views in ignoreIds visible.
 */
package com.selnolor.android.base;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout_base_recycler_view_activity)
    protected StateLayout mStateLayout;
    @BindView(R.id.recyclerView_base)
    protected RecyclerView mRecyclerView;

    protected MultiTypeAdapter mAdapter;
    /**
     * Handed to the adapter in initView; a raw List so it can hold items of the different types
     * registered on the adapter.
     */
    protected List mItems = new ArrayList<>();

    // 需要状态框忽略的id,这列出的id的控件将不会随着状态框的切换而“消失”(包含toolbar)
    protected List<Integer> ignoreIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        // The layout manager comes from the subclass and is set before the adapter.
        mRecyclerView.setLayoutManager(initLayoutManager());
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // The toolbar id is added on each initView call, so the toolbar stays visible in loading,
        // empty and error states.
        ignoreIds.add(R.id.toolbar);

    }

    protected void showLoading() {
        mStateLayout.showLoading(ignoreIds);

    }

    protected void showEmpty() {
        mStateLayout.showEmpty(ignoreIds);
    }

    protected void showContent() {
        mStateLayout.showContent();
    }

    protected void showContent(Integer... stateIds) {
        mStateLayout.showContent(stateIds);
    }

    /**
     * Only the click listener is supplied, so any retry behaviour comes from the caller.
     */
    protected void showError(View.OnClickListener onClickListener) {
        mStateLayout.showError(null, null, null, onClickListener, ignoreIds);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    protected abstract void loadMore();

    protected abstract void refresh();

    protected abstract RecyclerView.LayoutManager initLayoutManager();
}
