/*
 * Basketball schedule list page whose layout, refresh, paging, lazy-load and second-resume hooks
 * are all overridden without loading any data.
 */
package com.selnolor.android.data.subFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewFragment;

public class BasketDataScheduleFragment extends BaseRecyclerViewFragment {
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return null;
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
