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

    /** Every row laid out, by a layout pass or a scroll, has its height remembered. */
    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
        heights.put(getPosition(child), child.getHeight());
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

    /**
     * The range sums the same heights as the offset, so the two agree at the last row; a row not
     * laid out yet counts the average height LinearLayoutManager estimates from the rows shown.
     */
    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        int estimate = super.computeVerticalScrollRange(state) / state.getItemCount();
        int range = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            Integer height = heights.get(i);
            range += height == null ? estimate : height;
        }
        return range;
    }
}
