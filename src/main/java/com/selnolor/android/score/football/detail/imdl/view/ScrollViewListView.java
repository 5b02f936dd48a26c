package com.selnolor.android.score.football.detail.imdl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list view inside a scroll view: it measures as tall as all its rows, so the scroll view
 * scrolls it as a whole.
 */
public class ScrollViewListView extends ListView {

    public ScrollViewListView(Context context) {
        super(context);
    }

    public ScrollViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
