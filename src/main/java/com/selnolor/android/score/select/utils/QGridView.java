/*
 * A GridView that measures its full height, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.selnolor.android.score.select.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class QGridView extends GridView {

    public QGridView(Context context) {
        super( context );
    }

    public QGridView(Context context, AttributeSet attrs) {
        super( context,attrs );
    }

    public QGridView(Context context, AttributeSet attrs, int defStyle) {
        super( context,attrs,defStyle );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size the 30-bit MeasureSpec size field can hold.
        // With AT_MOST, the grid measures every row instead of clipping to the parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST );
        super.onMeasure( widthMeasureSpec, expandSpec );
    }
}
