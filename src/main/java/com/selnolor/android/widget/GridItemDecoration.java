/*
 * Item decoration that spaces the cells of a GridLayoutManager list and fills those spaces with a
 * colour. getItemOffsets splits the column gaps and the two edge margins so that every cell loses
 * the same width, and puts the row gap above every row except the first. onDraw paints the left,
 * right and top strips of each cell. All sizes are pixels as given to the Builder, and a colour of
 * 0, the Builder's default, draws nothing.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horSize between columns, verSize between rows, painted in
 * color; margin(left, right) keeps that space at the grid's left and right edges. Built with
 * Builder.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horSize;
    private final int verSize;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horSize = builder.horSize;
        verSize = builder.verSize;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position (the value is negative), so it gets no
        // offsets.
        if (position < 0) return;
        // Any other layout manager is treated as a single column, so only the row gap applies.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column is the position modulo the span count, which treats each item as one span
        // wide.
        int column = position % spanCount;
        // Every cell gives up the same width: the column gaps and edge margins shared evenly.
        int total = horSize * (spanCount - 1) + marginLeft + marginRight;
        // Worked example: with 3 spans, horSize 10 and margins of 20 and 20, total is 60 and each
        // is 20. Columns 0, 1 and 2 get left 20, 10, 0 and right 0, 10, 20, so each right plus the
        // next left adds up to 10 and both edges keep 20.
        int each = total / spanCount;
        int left = marginLeft + column * (horSize - each);
        outRect.left = left;
        outRect.right = each - left;
        // The first spanCount positions form the top row and get no gap above them.
        outRect.top = position < spanCount ? 0 : verSize;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 means no color() call was made, or the colour is fully transparent, so
        // painting is skipped.
        if (paint.getColor() == 0) return;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Each strip runs from the decorated bounds to the child's edge. The bottom is left
            // undrawn because the next row's top strip covers that gap.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
        }
    }

    /**
     * Every value starts at 0 until its setter is called.
     */
    public static class Builder {
        private final Context context;
        private int horSize;
        private int verSize;
        private int marginLeft;
        private int marginRight;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder margin(int left, int right) {
            marginLeft = left;
            marginRight = right;
            return this;
        }

        /**
         * colorRes: a colour resource.
         */
        public Builder color(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
