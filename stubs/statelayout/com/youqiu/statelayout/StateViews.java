/*
 * Part of the stand-in for youqiu's StateLayout, written for this app: the state switching that every
 * State*Layout view hands on to. The state view (built in code) is a column of icon, message and
 * button, or a progress bar while loading.
 */
package com.youqiu.statelayout;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

final class StateViews {

    private final ViewGroup mLayout;
    private final boolean mStateViewLast;
    private int mState = StateLayout.STATE_CONTENT;
    private View mStateView;

    /** stateViewLast: the state view goes after the children (a LinearLayout), else under them. */
    StateViews(ViewGroup layout, boolean stateViewLast) {
        mLayout = layout;
        mStateViewLast = stateViewLast;
    }

    int getCurrentState() {
        return mState;
    }

    void show(int state, Object icon, CharSequence message, CharSequence button,
              View.OnClickListener listener, List<Integer> ignoreIds, ViewGroup.LayoutParams lp) {
        mState = state;
        if (mStateView != null) {
            mLayout.removeView(mStateView);
            mStateView = null;
        }
        int visibility = state == StateLayout.STATE_CONTENT ? View.VISIBLE : View.GONE;
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            View child = mLayout.getChildAt(i);
            if (ignoreIds == null || !ignoreIds.contains(child.getId())) {
                child.setVisibility(visibility);
            }
        }
        if (state == StateLayout.STATE_CONTENT) {
            return;
        }
        mStateView = build(state, icon, message, button, listener);
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mLayout.addView(mStateView, mStateViewLast ? -1 : 0, lp);
    }

    private View build(int state, Object icon, CharSequence message, CharSequence button, View.OnClickListener listener) {
        LinearLayout column = new LinearLayout(mLayout.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        if (state == StateLayout.STATE_LOADING) {
            column.addView(new ProgressBar(mLayout.getContext()));
            return column;
        }
        if (icon instanceof Drawable || (icon instanceof Integer && (Integer) icon != 0)) {
            ImageView image = new ImageView(mLayout.getContext());
            if (icon instanceof Drawable) {
                image.setImageDrawable((Drawable) icon);
            } else {
                image.setImageResource((Integer) icon);
            }
            column.addView(image);
        }
        TextView text = new TextView(mLayout.getContext());
        text.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
        } else {
            text.setText(state == StateLayout.STATE_EMPTY ? "暂无数据" : "加载失败");
        }
        column.addView(text);
        if (state == StateLayout.STATE_ERROR) {
            Button retry = new Button(mLayout.getContext());
            retry.setText(TextUtils.isEmpty(button) ? "重新加载" : button);
            retry.setOnClickListener(listener);
            column.addView(retry);
        }
        return column;
    }
}
