/*
 * Binds a row of selectable titles where only one is selected at a time. The selected index lives
 * in the binder itself, not in the items. A click on an unselected title moves the selection,
 * refreshes the old row and reports the click through the callback.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataPlayerTitleBean;

public class DataPlayerTitleViewBinder extends ItemViewBinder<DataPlayerTitleBean, DataPlayerTitleViewBinder.UIViewHolder> {
    private final OnViewBinderInterface onViewBinderInterface;
    /**
     * Index of the selected title; starts at 0, so the first title is selected before any click.
     */
    private int curPosition;

    public interface OnViewBinderInterface {
        void onTitleItemClick(int position, DataPlayerTitleBean item);
    }

    public DataPlayerTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_title, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerTitleBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, DataPlayerTitleBean item){
        holder.title.setText(item.getTitle());
        // The position is captured at bind time and used by the click lambda below.
        final int position = getPosition(holder);
        holder.itemView.setSelected(position==curPosition);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the title that is already selected does nothing, so the callback fires only
            // on a real change.
            if (holder.itemView.isSelected()) return;
            final int oldPosition = curPosition;
            curPosition = position;
            // Only the old row is rebound, and it turns unselected because its position no longer
            // equals curPosition. The tapped row is selected directly. Example: curPosition 0, tap
            // index 2, so curPosition becomes 2, row 0 rebinds unselected, and row 2 is marked
            // selected.
            getAdapter().notifyItemChanged(oldPosition);
            holder.itemView.setSelected(true);
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onTitleItemClick(position, item);
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        UIViewHolder(View root) {
            super(root);
            title = root.findViewById(R.id.title);
        }
    }
}
