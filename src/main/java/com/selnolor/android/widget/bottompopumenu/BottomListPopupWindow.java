/*
 * Shows a full-width popup at the bottom of the activity window, holding a RecyclerView whose
 * adapter reads the items list. Callers register binders on getAdapter and fill getItems before
 * show. getItems returns the adapter's own backing list, so rows changed after showing appear only
 * after a notify call on the adapter.
 */
package com.selnolor.android.widget.bottompopumenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu rising from the bottom of the screen: the rows of getItems(), drawn by the binders
 * registered on getAdapter(), above a 取消 row that closes it.
 */
public class BottomListPopupWindow extends PopupWindow {
    private final Activity activity;
    private final List<Object> items = new ArrayList<>();
    /**
     * The adapter wraps this same list instance, so adding to items changes what it shows.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    public BottomListPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_bottom_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public List<Object> getItems() {
        return items;
    }

    public void show() {
        // Anchoring to the decor view with BOTTOM gravity places the menu at the window's bottom
        // edge, whichever view opened it.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
