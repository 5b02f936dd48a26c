/*
 * Basketball leaderboard list page that gives the base recycler fragment a vertical, non-reversed
 * linear layout. Its refresh, load-more, lazy-load and second-resume hooks have empty bodies, so
 * nothing is fetched here.
 */
package com.selnolor.android.data.subFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewFragment;

public class BasketDataLeaderBoardFragment extends BaseRecyclerViewFragment {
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
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }
}
