/*
 * Binds IndexNumDetailEntity records to rows of item_index1_num_detail_bb and colours each row
 * against the row below it. initData sets the home, pankou, away and datetime texts. It then reads
 * the next item straight from the adapter's item list and asks IndexNumService.getColor to compare
 * each of the three values with its counterpart there. The adapter's list must therefore hold an
 * IndexNumDetailEntity at every position after this one.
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
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;

import org.jetbrains.annotations.NotNull;

public class BBIndexNumberDetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, BBIndexNumberDetailViewBinder.UIViewHolder> {
    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_index1_num_detail_bb, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, @NotNull IndexNumDetailEntity item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, IndexNumDetailEntity entity) {
        try {

            holder.homeName.setText(entity.getHome());
            holder.pankou.setText(entity.getPankou());
            holder.awayName.setText(entity.getAway());
            holder.datetime.setText(entity.getDatetime());

            // Each row is compared with position + 1, and the last row has no successor. With 3
            // items, rows 0 and 1 compare with rows 1 and 2, while row 2 takes
            // colorPrimaryTextDark on all three views.
            int position = getPosition(holder);
            if (getAdapter().getItemCount() - 1 != position) {
                // The cast expects the neighbour to be an IndexNumDetailEntity as well. If it is
                // not, the ClassCastException reaches the catch below and the row's colours are
                // not set on this bind.
                IndexNumDetailEntity entity2 = (IndexNumDetailEntity) getAdapter().getItems().get(position + 1);
                int color = IndexNumService.getColor(entity.getHome(), entity2.getHome());
                // A result of 0 is taken as no colour and maps to colorPrimaryTextDark. Every
                // branch sets a colour because a recycled holder would otherwise keep its old one.
                if (color != 0) {
                    holder.homeName.setTextColor(color);
                } else {
                    holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                int color2 = IndexNumService.getColor(entity.getPankou(), entity2.getPankou());
                if (color2 != 0) {
                    holder.pankou.setTextColor(color2);
                } else {
                    holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }

                int color3 = IndexNumService.getColor(entity.getAway(), entity2.getAway());
                if (color3 != 0) {
                    holder.awayName.setTextColor(color3);
                } else {
                    holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }

        } catch (Exception e) {
            // The error is printed and swallowed, so one bad item does not stop the rest of the
            // list from binding.
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView homeName;
        TextView pankou;
        TextView awayName;
        TextView datetime;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeName = itemView.findViewById(R.id.homeName);
            pankou = itemView.findViewById(R.id.pankou);
            awayName = itemView.findViewById(R.id.awayName);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }

}
