/*
 * Looks up child views by id, either directly or through a per-root cache kept in the root view's
 * tag.
 */
package com.selnolor.android.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T hold(View rootView, int id) {
        // The root's tag must be unused or already hold this cache; any other tag object makes
        // this cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) rootView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            rootView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A null lookup result is stored too, but get still returns null next time, so missing ids
        // are searched again on every call.
        if (childView == null) {
            childView = rootView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }

}
