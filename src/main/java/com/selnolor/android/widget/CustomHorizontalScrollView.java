package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports each scroll to a listener, so that the rows and the column
 * header of a wide table can scroll together.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnCustomScrollChangeListener mListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }
}
