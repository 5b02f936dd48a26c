/*
 * Adds a long press to LinkMovementMethod's link handling. ACTION_DOWN schedules longPressRunnable
 * 500ms later, and ACTION_UP or ACTION_CANCEL removes it, so only a touch held for 500ms reaches
 * the listener. Moves do not cancel the callback. Every event is still passed to the superclass
 * for normal link clicks.
 */
package com.selnolor.android.widget;

import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class MulitMovementMethod extends LinkMovementMethod {

    public MulitMovementMethod(ClickableAndLongClickableSpan.OnSpanLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    //点击事件的处理：
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            // getSpanStart returns -1 when this object is not attached to the buffer as a span,
            // and the selection is skipped in that case.
            if (buffer.getSpanStart(this) >= 0) {
                Selection.setSelection(buffer, buffer.getSpanStart(this), buffer.getSpanEnd(this));
            }

            handler.postDelayed(longPressRunnable, 500);
        } else if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longPressRunnable);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates this object, so the
     * object must be built on a thread that has one.
     */
    private Handler handler = new Handler();

    private ClickableAndLongClickableSpan.OnSpanLongClickListener longClickListener;

    private Runnable longPressRunnable = new Runnable() {

        @Override
        public void run() {
            if (longClickListener != null)
                longClickListener.onLongClick();
        }
    };
}
