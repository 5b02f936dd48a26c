package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView inside a vertical list or pager: while the finger moves sideways the
 * parents may not take the gesture, so the row scrolls instead of the page.
 */
public class CustomXRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public CustomXRecyclerView(Context context) {
        super(context);
    }

    public CustomXRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
