/*
 * Places every adapter item in rows that wrap at the available width, and auto-measure lets the
 * RecyclerView size itself around the children laid out. Each layout pass rebuilds all rows from
 * position 0, and nothing here adds scrolling.
 */
package com.dralario.chat.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next one does not fit (the emoji
 * replies under a group message).
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all attached views first lets the loop fetch and re-add each one from the
        // recycler, so a pass leaves no stale children.
        detachAndScrapAttachedViews(recycler);
        // Right edge a row may reach, i.e. the width minus the right padding; left and top start
        // inside the padding.
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Wraps when the item would pass the right edge, except when it is first on its row,
            // so an item wider than the row gets its own line and overflows. Example: width 300,
            // left 250, w 80 starts a new line lower by the tallest height of the row just
            // finished.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(view, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
