package com.selnolor.android.commom.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Sets how long a list's item change animations last; 0 turns them off, so rows refreshed in
 * place (odds updates) do not flash.
 */
public class RecyclerViewAnimUtil {
    private static final RecyclerViewAnimUtil INSTANCE = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return INSTANCE;
    }

    public void setAnimator(RecyclerView recyclerView, long duration) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator == null) return;
        animator.setAddDuration(duration);
        animator.setChangeDuration(duration);
        animator.setMoveDuration(duration);
        animator.setRemoveDuration(duration);
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(duration > 0);
        }
    }
}
