package com.selnolor.android.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager placed inside a ScrollView: it takes the height of the page shown, not the highest
 * page. Each page registers its root view with setObjectForPosition; resetHeight picks the page
 * whose height the pager takes.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrentPosition;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrentPosition);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes the height of page position from now on. May be called from any thread: the layout
     * is redone on the UI thread.
     */
    public void resetHeight(Activity activity, int position) {
        Runnable reset = () -> {
            mCurrentPosition = position;
            requestLayout();
        };
        if (activity != null) {
            activity.runOnUiThread(reset);
        } else {
            post(reset);
        }
    }

    /**
     * Registers the root view of page position, whose height the pager takes while it shows.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
