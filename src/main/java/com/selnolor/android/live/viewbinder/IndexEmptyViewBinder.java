/*
 * Shows an empty-state row inflated from a layout. The bound string replaces the layout's message
 * only when it is non-empty.
 */
package com.selnolor.android.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class IndexEmptyViewBinder extends ItemViewBinder<String, IndexEmptyViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_empty_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // A null or empty item leaves the text as it is: the layout's default on a new holder, or
        // the previous message on a recycled one.
        if (!TextUtils.isEmpty(item)) {
            holder.tvNoData.setText(item);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNoData;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
        }
    }
}
