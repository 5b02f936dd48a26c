/*
 * Shows a title bean's text in one TextView inflated from item_viewbinder_data_select_title. The
 * holder finds the view once, and each bind only sets the text, with no click handling or state.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataPlayerTitleBean;

public class DataSelectTitleViewBinder extends ItemViewBinder<DataPlayerTitleBean, DataSelectTitleViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_select_title, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerTitleBean model) {
        initData(holder, model);
    }


    private void initData(UIViewHolder holder, DataPlayerTitleBean model) {
        // A null title is shown as empty text, which also clears text left over in a recycled
        // view.
        if (model.getTitle() != null) {
            holder.title.setText(model.getTitle());
        } else {
            holder.title.setText("");
        }
    }

    /**
     * Holds the one title view, found by id when the holder is created, so binding does no
     * lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;


        UIViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);

        }
    }
}
