/*
 * ItemViewBinder for String rows. Each row inflates item_bottom_menu and shows its string. The
 * click handler is attached at bind time and calls getPosition(holder) only when tapped. The
 * position reported is therefore the holder's position at the moment of the tap, not at binding.
 */
package com.selnolor.android.widget.bottompopumenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

/**
 * A text row of a bottom menu; a tap gives the listener the row's position.
 */
public class StringViewBinder extends ItemViewBinder<String, StringViewBinder.Holder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, String item) {
        holder.tvItem.setText(item);
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (onItemClickListener != null) onItemClickListener.onItemClick(getPosition(holder));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvItem;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused across every bind.
            tvItem = itemView.findViewById(R.id.tv_item);
        }
    }
}
