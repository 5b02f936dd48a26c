package com.selnolor.android.fragmentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The main screen's bottom tab bar: one tab per addItem (an icon over its title, both following the
 * tab's selected state), one tab selected at a time. A tap selects the tab and tells the listener.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private OnTabSelectedListener mListener;
    private int mCurrentPosition = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab. icon is a drawable whose selected state shows the chosen tab; textColor a colour
     * state list for the title.
     */
    public BottomBar addItem(int icon, String title, int textColor) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        if (textColor != 0) {
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
        }
        int position = getChildCount();
        tab.setOnClickListener(v -> select(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mCurrentPosition < 0) {
            mCurrentPosition = 0;
            tab.setSelected(true);
        }
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects a tab from code; the listener is told as for a tap.
     */
    public void setCurrentItem(int position) {
        select(position);
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public View getItem(int position) {
        return getChildAt(position);
    }

    private void select(int position) {
        if (position < 0 || position >= getChildCount()) return;
        int pre = mCurrentPosition;
        if (pre == position) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        if (pre >= 0) getChildAt(pre).setSelected(false);
        getChildAt(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, pre);
            if (pre >= 0) mListener.onTabUnselected(pre);
        }
    }
}
