// A stand-in for the EasyFloat library's EasyFloat, written for this app: only what its callers use.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * One floating view over the current activity's content, placed by a gravity and an offset from
 * it. This app keeps at most one float at a time; show() while one is up leaves that one.
 */
public class EasyFloat {

    private static View floatView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Takes the float away once the current event is done (its view is still usable until then). */
    public static void dismiss() {
        final View view = floatView;
        floatView = null;
        if (view != null) {
            view.post(() -> {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            });
        }
    }

    public static class Builder {
        private final Activity activity;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private boolean widthMatch;
        private boolean heightMatch;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** This app only turns dragging off; floats here never move by touch. */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            if (floatView != null && floatView.getParent() != null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            content.addView(view, lp);
            floatView = view;
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }
}
