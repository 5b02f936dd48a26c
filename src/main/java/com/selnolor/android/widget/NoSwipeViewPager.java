package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selnolor.android.layout.NoScrollViewPager;

/**
 * The main screen's page holder: pages change only through the bottom tabs, never by a swipe.
 */
public class NoSwipeViewPager extends NoScrollViewPager {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
