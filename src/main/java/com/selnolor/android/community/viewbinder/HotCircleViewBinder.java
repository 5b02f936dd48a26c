/*
 * Shows the circles from a HotCircleRes as a horizontal strip inside one outer row. Each bind
 * installs a new horizontal LinearLayoutManager and a new MultiTypeAdapter with a new
 * HotCircleItemViewBinder, and copies the response's data into a fresh list. The click listener is
 * passed to the inner binder during the bind, so setOnClickListener must come first for taps to be
 * reported.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.HotCircleRes;
import com.selnolor.android.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HotCircleViewBinder extends ItemViewBinder<HotCircleRes, HotCircleViewBinder.HotCircleHolder> {
    private HotCircleItemViewBinder.HotCircleClickListener onClickListener;

    @NonNull
    @Override
    public HotCircleHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new HotCircleHolder(layoutInflater.inflate(R.layout.item_hot_circle_title_layot, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotCircleHolder hotCircleHolder, @NonNull HotCircleRes hotCircleRes) {
        // The layout manager is created from the application context returned by
        // MyApp.getContext().
        hotCircleHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        HotCircleItemViewBinder itemViewBinder = new HotCircleItemViewBinder();
        // Copied at bind time. A listener set later reaches only strips bound after the change.
        if (onClickListener != null) {
            itemViewBinder.setOnClickListener(onClickListener);
        }
        adapter.register(Circle.class, itemViewBinder);
        List<Circle> items = new ArrayList<>();
        // addAll throws a NullPointerException if getData() returns null. An empty list gives an
        // empty strip.
        items.addAll(hotCircleRes.getData());
        adapter.setItems(items);
        hotCircleHolder.mRecyclerView.setAdapter(adapter);
    }

    public static class HotCircleHolder extends RecyclerView.ViewHolder {
        /**
         * Filled from R.id.recyclerView_hot_circle, which must be a CustomXRecyclerView in the row
         * layout.
         */
        CustomXRecyclerView mRecyclerView;

        public HotCircleHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.recyclerView_hot_circle);
        }
    }

    public void setOnClickListener(HotCircleItemViewBinder.HotCircleClickListener hotCircleClickListener) {
        onClickListener = hotCircleClickListener;
    }
}
