/*
 * Shows a footer row with the total contact count, bound to a plain Integer item in a MultiType
 * list. The holder looks up the text view once, and each bind sets its text.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class MessageContactCountFooterItemViewBinder extends ItemViewBinder<Integer, MessageContactCountFooterItemViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_footer_contact_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer integer) {
        // With 25 the row reads "共25位联系人", because the Integer is concatenated as it is.
        holder.tvTotalCount.setText("共" + integer + "位联系人");
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTotalCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The count text goes into the view with the id tv_initial.
            tvTotalCount = itemView.findViewById(R.id.tv_initial);
        }
    }
}
