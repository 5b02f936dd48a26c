/*
 * Binds IndexNumDetailEntity entries into listview_item_index_num_detail2 rows showing home,
 * pankou, away, return rate and datetime. The holder saves the layout colours of the four value
 * views. initData writes the text, resets those colours, and then, unless the row is the adapter's
 * last, colours each value through IndexNumService.getColor against the item at the next position.
 * The colouring therefore relies on the adapter's items being ordered and on the next one also
 * being an IndexNumDetailEntity. Only position 0 shows the underline, and any exception is
 * printed.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;

public class IndexNumber02DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, IndexNumber02DetailViewBinder.UIViewHolder> {


    private OnViewBinderInterface onViewBinderInterface;

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.listview_item_index_num_detail2, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity data) {
        initData(holder, data);
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {


        View underLine;

        // 盘口
        TextView homeName; // 主队
        TextView pingju; // 平局
        TextView awayName; // 客队
        TextView fanjl; // 返还率
        TextView datetime; // 日期

        /**
         * Read once when the holder is created; these are the reset values used on every bind.
         */
        ColorStateList homeNameColors, pingjuColors, awayNameColors, fanjlColors;


        UIViewHolder(View itemView) {
            super(itemView);

            underLine=itemView.findViewById(R.id.underLine);
            homeName = itemView.findViewById(R.id.homeName);
            pingju = itemView.findViewById(R.id.pingju);
            awayName = itemView.findViewById(R.id.awayName);
            fanjl = itemView.findViewById(R.id.fanjl);
            datetime = itemView.findViewById(R.id.datetime);

            homeNameColors = homeName.getTextColors();
            pingjuColors = pingju.getTextColors();
            awayNameColors = awayName.getTextColors();
            fanjlColors = fanjl.getTextColors();

        }

    }


    public interface OnViewBinderInterface {
        void onCompanyItemClick(int pos);
    }


    private void initData(UIViewHolder holder, IndexNumDetailEntity detailEntity) {

        try {

            // Only the first row shows the line, and every other row hides it, so a recycled
            // holder cannot carry it over.
            if (getPosition(holder)==0) {
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.underLine.setVisibility(View.GONE);
            }

            holder.homeName.setText(detailEntity.getHome());
            holder.pingju.setText(detailEntity.getPankou());
            holder.awayName.setText(detailEntity.getAway());
            holder.fanjl.setText(detailEntity.getReturnRate());
            holder.datetime.setText(detailEntity.getDatetime());

            // The reset must come before the comparison. Without it, a recycled holder would keep
            // the previous row's red or green when getColor returns 0, when this row is last, or
            // when the cast fails.
            holder.homeName.setTextColor(holder.homeNameColors);
            holder.pingju.setTextColor(holder.pingjuColors);
            holder.awayName.setTextColor(holder.awayNameColors);
            holder.fanjl.setTextColor(holder.fanjlColors);

            // Colour each value by comparing it with the next (older) entry
            if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
                // If the following item is of another type, the cast throws. The catch below
                // swallows it, so this row keeps the layout's colours set above. The last row
                // skips this block and keeps them too.
                IndexNumDetailEntity detailEntity2 = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
                // A result of 0 is skipped, leaving the layout's text colour set above. The current
                // value is the first argument and the older value is the second.
                int homeColor = IndexNumService.getColor(detailEntity.getHome(), detailEntity2.getHome());
                if (homeColor != 0)
                    holder.homeName.setTextColor(homeColor);

                int pingjuColor = IndexNumService.getColor(detailEntity.getPankou(), detailEntity2.getPankou());
                if (pingjuColor != 0)
                    holder.pingju.setTextColor(pingjuColor);


                int awayColor = IndexNumService.getColor(detailEntity.getAway(), detailEntity2.getAway());
                if (awayColor != 0)
                    holder.awayName.setTextColor(awayColor);


                int fanjlColor = IndexNumService.getColor(detailEntity.getReturnRate(), detailEntity2.getReturnRate());
                if (fanjlColor != 0)
                    holder.fanjl.setTextColor(fanjlColor);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
