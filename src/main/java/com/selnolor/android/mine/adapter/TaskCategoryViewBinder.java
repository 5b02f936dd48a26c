/*
 * Multitype binder that shows each Category as a single text row with its nav name. It sets no
 * click handling, so taps on these rows are not reported by this binder.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.Category;

public class TaskCategoryViewBinder extends ItemViewBinder<Category, TaskCategoryViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_item_category_task_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category item) {
        // The holder caches the text view, so binding is a single setText call on the cached view.
        holder.tvCategory.setText(item.getNavName());
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tvCategory;

        Holder(@NonNull View itemView) {
            super(itemView);
            // The view is found once here and reused for every item bound to this holder.
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
