/*
 * Adds a fixed header row for a Category item. It inflates a layout and binds nothing from the
 * entity, so every such row looks the same.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Category;

public class IndexTitleViewBinder extends ItemViewBinder<Category, IndexTitleViewBinder.Holder>{

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_title_index, parent, false));
    }

    /**
     * Left empty on purpose: all content comes from the inflated layout.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull  Category entity) {

    }

    /**
     * Keeps no view references, since bind never updates anything.
     */
    static class Holder extends RecyclerView.ViewHolder {

        public Holder(View view) {
            super(view);
        }
    }
}
