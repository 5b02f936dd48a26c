package com.selnolor.android.widget;

import android.content.Context;

/**
 * Tab title of the AI analysis screen, set with setTitleText. (Its red point has no caller that
 * shows it.)
 */
public class RedPointTextPagerTitleView extends DiffSizeTextPagerTitleView {

    public RedPointTextPagerTitleView(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence text) {
        setText(text);
    }
}
