package com.selnolor.android.commom.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text view helpers: a one-line marquee of a given width, and text cut to a number of lines.
 */
public class TextViewUtil {

    /**
     * Shows the text on one line of width px that scrolls endlessly (marquee).
     */
    public static void setMarquee(TextView textView, int width) {
        textView.setWidth(width);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setHorizontallyScrolling(true);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    /**
     * Sets text, showing at most maxLines lines and ending with "…" when it is longer.
     */
    public static void setMaxEcplise(TextView textView, int maxLines, String text) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
    }
}
