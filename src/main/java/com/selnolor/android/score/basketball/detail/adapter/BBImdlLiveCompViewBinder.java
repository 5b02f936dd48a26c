/*
 * Inflates listview_item_radio rows for RadioEntity items in a multitype RecyclerView and routes
 * each bind through initData.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.RadioEntity;

import org.jetbrains.annotations.NotNull;

public class BBImdlLiveCompViewBinder extends ItemViewBinder<RadioEntity, BBImdlLiveCompViewBinder.UIViewHolder> {
    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the returned row itself. The parent
        // only supplies the layout params.
        View root = layoutInflater.inflate(R.layout.listview_item_radio, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, @NotNull RadioEntity item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, RadioEntity entity) {

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView one;
        TextView two;
        TextView third;
        TextView forth;
        TextView overtime;
        TextView total;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
