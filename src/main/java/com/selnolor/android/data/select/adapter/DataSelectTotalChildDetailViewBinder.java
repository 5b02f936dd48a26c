/*
 * Shows a league name row and reports taps as adapter positions through the interface given at
 * construction. Each bind sets the name and replaces the click listener. The callback carries only
 * an index, so the owner must map it back to its own list to find the league.
 */
package com.selnolor.android.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataSelectRes;

public class DataSelectTotalChildDetailViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean, DataSelectTotalChildDetailViewBinder.UIViewHolder> {

    private OnUIBinderInterface onUIBinderInterface;

    public DataSelectTotalChildDetailViewBinder(OnUIBinderInterface onUIBinderInterface) {
        this.onUIBinderInterface = onUIBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_select_total_child_detail, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean model) {
        initData(holder, model);
        holder.itemView.setOnClickListener(v -> {
            // getPosition is read inside the lambda, so the index is the holder's place when the
            // tap happens, not when it was bound.
            onUIBinderInterface.onSelectTotalChildDetailClick(getPosition(holder));
        });
    }


    private void initData(UIViewHolder holder, DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean model) {
        // A null name becomes empty text, so recycled rows do not keep an earlier league's name.
        if (model.getName() != null) {
            holder.name.setText(model.getName());
        } else {
            holder.name.setText("");
        }

    }

    /**
     * Both views are found by id once per holder; the layout must contain the ids logo and name.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView logo;
        TextView name;


        UIViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnUIBinderInterface {
        void onSelectTotalChildDetailClick(int childDetailPosition);
    }
}
