/*
 * Stand-in for hjq TitleBar, written for this app: a bar with a left icon, a centred title and a right
 * slot; taps on each go to the OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs go only to FrameLayout; this stub reads none of the bar's own XML attributes,
        // such as a title or left icon, unlike hjq TitleBar, which applies them from the layout.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine();
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitleSize(int unit, float size) {
        mTitleView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        return this;
    }
}
