/*
 * Measures every row the adapter produces, adds the dividers between them and writes the total
 * into the list view's layout height.
 */
package com.selnolor.android.score.football.detail.imdl.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list view to all its rows, for lists inside a scroll view.
 */
public class ListviewUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convert view makes the adapter build each row anew just for measuring.
            View item = adapter.getView(i, null, listView);
            // Unspecified specs let each row report its natural height with no width limit.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // The list must already have layout parameters, or the next line fails.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Only the gaps between rows get a divider: 3 rows of 40 with a divider of 2 give 120 plus
        // 4, so 124.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
