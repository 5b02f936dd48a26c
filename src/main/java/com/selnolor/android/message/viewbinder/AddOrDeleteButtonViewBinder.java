/*
 * Binds a plain Integer to a single image button in a RecyclerView list. A value of 0 shows the
 * add icon and calls onAdd when tapped; any other value shows the remove icon and calls onDelete.
 * The callback is read when each row is bound, so setButtonClick must be called before binding for
 * clicks to work.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class AddOrDeleteButtonViewBinder extends ItemViewBinder<Integer, AddOrDeleteButtonViewBinder.Holder> {
    /**
     * Optional callback. While it is null, rows still draw their icon but respond to no taps.
     */
    private OnButtonClick buttonClick;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_add_or_delete_button, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull Integer item) {
        // The integer works as a flag: only 0 means add, and 1, -1 or any other value means
        // delete.
        if (item == 0) {
            viewHolder.ivButton.setBackgroundResource(R.drawable.ic_add_contact);
        } else {
            viewHolder.ivButton.setBackgroundResource(R.drawable.ic_remove_contact);
        }
        // The listener is attached only if a callback exists at bind time. A callback set later
        // reaches existing rows only after they are rebound.
        if (buttonClick != null) {
            viewHolder.ivButton.setOnClickListener(v -> {
                // This uses the item captured at bind time, so a recycled holder acts on the value
                // it was last bound with.
                if (item == 0) {
                    buttonClick.onAdd();
                } else {
                    buttonClick.onDelete();
                }
            });
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivButton;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivButton = itemView.findViewById(R.id.iv_button);
        }
    }

    public interface OnButtonClick {
        void onAdd();

        void onDelete();
    }

    public void setButtonClick(OnButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }
}
