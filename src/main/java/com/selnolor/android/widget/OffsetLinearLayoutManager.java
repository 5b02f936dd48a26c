package com.selnolor.android.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * LinearLayoutManager whose vertical scroll offset is exact for rows of different heights: the
 * heights of rows laid out are remembered and summed.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {
    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), child.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) return 0;
        int offset = -firstView.getTop();
        for (int i = 0; i < first; i++) {
            Integer height = heights.get(i);
            offset += height == null ? 0 : height;
        }
        return offset;
    }
}
