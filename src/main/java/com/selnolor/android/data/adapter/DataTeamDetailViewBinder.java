/*
 * Binds one ranked team row showing rank, logo, name and a value, for any TeamBean subtype
 * registered with a MultiTypeAdapter; onBindViewHolder passes each item to initData.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.TeamBean;
import com.selnolor.android.utils.ImageUtils;

public class DataTeamDetailViewBinder<T extends TeamBean> extends ItemViewBinder<T, DataTeamDetailViewBinder.UIViewHolder> {


    @Override
    public @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_team_detail, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UIViewHolder holder, @NonNull final T item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, TeamBean item) {
        // ranking is the 1-based position in the list
        int position = getPosition(holder);
        holder.ranking.setText((position + 1) + "");
        holder.teamName.setText(item.getTeamName());
        // A null value is shown as "0" so the total column is never blank.
        holder.total.setText(item.getValue() == null ? "0":item.getValue());
        ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.teamLogo);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder{

        /**
         * These fields are found after super(itemView) has set itemView, because field
         * initializers run after the superclass constructor.
         */
        ImageView teamLogo = itemView.findViewById(R.id.teamLogo);
        TextView total = itemView.findViewById(R.id.total);
        TextView teamName = itemView.findViewById(R.id.teamName);
        TextView ranking = itemView.findViewById(R.id.ranking);

        UIViewHolder(View itemView) {
            super(itemView);
        }
    }
}
