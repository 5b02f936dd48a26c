/*
 * A ClickableSpan that forwards taps to an optional click callback and offers onLongClick for
 * other code that detects long presses, drawing its text without the usual underline. Either
 * callback may be null, and that action then does nothing.
 */
package com.selnolor.android.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableAndLongClickableSpan extends ClickableSpan {

    public interface OnSpanClickListener {
        void onClick();
    }

    public interface OnSpanLongClickListener {
        void onLongClick();
    }

    private OnSpanClickListener onSpanClickListener;
    private OnSpanLongClickListener onSpanLongClickListener;

    public ClickableAndLongClickableSpan(OnSpanClickListener onSpanClickListener, OnSpanLongClickListener onSpanLongClickListener) {
        this.onSpanClickListener = onSpanClickListener;
        this.onSpanLongClickListener = onSpanLongClickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onSpanClickListener != null) {
            onSpanClickListener.onClick();
        }
    }

    /**
     * ClickableSpan has no long-press hook, so this runs only when other code calls it directly.
     */
    public void onLongClick() {
        if (onSpanLongClickListener != null) {
            onSpanLongClickListener.onLongClick();
        }

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour and underline. Switching the underline off afterwards
        // keeps just the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
