/*
 * A TextView whose isFocused always reports true, so a marquee ellipsize set on it keeps scrolling
 * while another view holds focus; the three constructors only pass through to TextView.
 */
package com.selnolor.android.competition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 确保无论是否获取焦点都能滚动
    @Override
    public boolean isFocused() {
        return true;
    }
}
