/*
 * Shows an "at everyone" row whose label is built from a member count held in AtBean. Every row
 * shares the click listener passed to the constructor, so the listener cannot tell which row was
 * tapped.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class AtAllViewBinder extends ItemViewBinder<AtAllViewBinder.AtBean, AtAllViewBinder.Holder> {
    private View.OnClickListener onItemClickListener;

    public AtAllViewBinder(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_at_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull AtBean at) {
        // The count fills the format string args_at_all. For example, an AtBean(12) passes 12 as
        // the format argument.
        viewHolder.tvAt.setText(ResourceUtils.getString(R.string.args_at_all, at.getCount()));
        // The same listener instance is set on each bound row, and it may be null.
        viewHolder.itemView.setOnClickListener(onItemClickListener);
    }

    /**
     * Mutable holder for the count. A changed count shows on screen only after the row is rebound.
     */
    public static class AtBean {
        private int count;

        public AtBean(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvAt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvAt = itemView.findViewById(R.id.tv_at);
        }
    }
}
