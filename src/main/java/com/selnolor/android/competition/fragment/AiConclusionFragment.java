/*
 * Shows a fixed introduction on the shared fragment_ai_trends layout above an empty list. Nothing
 * is fetched: onLazyLoad only shows the empty state, and refresh, loadMore and onSecondResume do
 * nothing.
 */
package com.selnolor.android.competition.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;

public class AiConclusionFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only tvIntroduce is bound here, so the layout's other views stay as inflated.
        tvIntroduce.setText("AI大数据针对某些上半场赛果来判断出下半场比赛会有进球");
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showEmpty();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onSecondResume() {

    }
}
