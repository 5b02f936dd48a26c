/*
 * Static helper that reports taps on blank parts of a RecyclerView without taking touches away
 * from the rows. An item touch listener feeds every event to a GestureDetector and never
 * intercepts. On a single tap, the listener receives the list itself when no row is under the
 * finger, or the row when no visible clickable or long-clickable view inside it covers the point.
 */
package com.selnolor.android.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a list's blank space: outside every row, or on a row where no clickable view is
 * (beside a chat bubble).
 */
public class RecyclerMarginClickHelper {

    public interface OnMarginClickListener {
        void onMarginClick(View marginView);
    }

    public static void setOnMarginClickListener(RecyclerView recyclerView, OnMarginClickListener listener) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // findChildViewUnder takes coordinates in the list's own space, while the
                        // search below compares raw screen coordinates against
                        // getLocationOnScreen.
                        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (row == null) {
                            listener.onMarginClick(recyclerView);
                        } else if (!hasClickableChildAt(row, (int) e.getRawX(), (int) e.getRawY())) {
                            listener.onMarginClick(row);
                        }
                        // Returning false leaves the tap to the views as usual.
                        return false;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Never intercepting keeps scrolling and row clicks working, because the detector
                // only watches the events.
                return false;
            }
        });
    }

    private static boolean hasClickableChildAt(View row, int rawX, int rawY) {
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            // Only the row's children are searched, not the row itself, so a tap on a clickable
            // row with no clickable child under it still reports a margin click.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasClickableAt(group.getChildAt(i), rawX, rawY)) return true;
            }
        }
        return false;
    }

    private static boolean hasClickableAt(View view, int rawX, int rawY) {
        // A hidden or gone view counts as absent, and so does everything inside it.
        if (view.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        if (!rect.contains(rawX, rawY)) return false;
        // A container that is not clickable still counts when a clickable descendant covers the
        // point.
        return view.isClickable() || view.isLongClickable() || hasClickableChildAt(view, rawX, rawY);
    }
}
