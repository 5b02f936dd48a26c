/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting), written for this app: the settings every chart component keeps (plain stand-in, see charts.Chart).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected Typeface mTypeface;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
