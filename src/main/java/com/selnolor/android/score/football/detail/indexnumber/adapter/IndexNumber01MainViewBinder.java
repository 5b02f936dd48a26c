/*
 * Binds one IndexNumberEntity into a listview_item_index_num_01_main row with the multitype
 * ItemViewBinder. onCreateViewHolder inflates the row, and the holder caches its views plus the
 * imdl text colours taken from the layout. onBindViewHolder calls initData, then sets a click
 * listener that reports the row position to the callback given to the constructor. initData
 * stripes the background by position, fills company, start and imdl text (the second column
 * formatted by ExpertService.Goal2GoalCn3), and colours each imdl against its start. Any exception
 * is printed, and views not yet reached keep whatever a recycled holder showed before.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.List;

public class IndexNumber01MainViewBinder extends ItemViewBinder<IndexNumberEntity, IndexNumber01MainViewBinder.UIViewHolder> {


    /**
     * Called from the click listener with no null check, so it must be non-null when rows can be
     * clicked.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public IndexNumber01MainViewBinder( OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.listview_item_index_num_01_main, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity data) {
        initData(holder, data);
        // The position is read when the click happens, not when the row is bound, so it follows
        // the holder if items move without a rebind.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onMainItemClick(getPosition(holder)));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity item, @NonNull List<?> payloads) {
        // An empty payload list means a full bind. A non-empty list binds nothing, so every view
        // keeps its current text and colour.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            payloads.get(0).equals(REFRESH_LIKE);
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {


         LinearLayout ll_index_num_layout;
        TextView company; // 公司



        // 初盘
        TextView start1;
        TextView start2;
        TextView start3;

        // 即盘
        TextView imdl1;
        TextView imdl2;
        TextView imdl3;
        /**
         * Read once at creation from the inflated layout, so a recycled holder can drop the red or
         * green of an earlier row when the values are equal.
         */
        ColorStateList imdl1Default;
        ColorStateList imdl2Default;
        ColorStateList imdl3Default;

        UIViewHolder(View itemView) {
            super(itemView);

            ll_index_num_layout= itemView.findViewById(R.id.ll_index_num_layout);
            company = itemView.findViewById(R.id.company);
            start1 = itemView.findViewById(R.id.start1);
            start2 = itemView.findViewById(R.id.start2);
            start3 = itemView.findViewById(R.id.start3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl2 = itemView.findViewById(R.id.imdl2);
            imdl3 = itemView.findViewById(R.id.imdl3);
            imdl1Default = imdl1.getTextColors();
            imdl2Default = imdl2.getTextColors();
            imdl3Default = imdl3.getTextColors();
        }

    }

    /**
     * The payload value compared in the three-argument bind.
     */
    public static int REFRESH_LIKE = 0b10000;


    public interface OnViewBinderInterface {
        void onMainItemClick(int pos);
    }


    private void initData(UIViewHolder holder, IndexNumberEntity indexNumberEntity) {

        try {

            // Even positions get white and odd ones #FAFAFA, so position 0 is white, 1 is grey and
            // 2 is white again.
            if (getPosition(holder) % 2 == 0) {
                holder.ll_index_num_layout.setBackgroundColor(Color.WHITE);
            } else {
                holder.ll_index_num_layout.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }

            holder.company.setText(indexNumberEntity.getCompany());

            holder.start1.setText(indexNumberEntity.getStart1());
            // The string is parsed to a double and boxed before formatting. A null throws
            // NullPointerException and a non-numeric string throws NumberFormatException. Both
            // land in the catch, so start3 and every later view keep their previous content.
            holder.start2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(Double.parseDouble(indexNumberEntity.getStart2()))));
            holder.start3.setText(indexNumberEntity.getStart3());

            holder.imdl1.setText(indexNumberEntity.getImdl1());
            holder.imdl2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(Double.parseDouble(indexNumberEntity.getImdl2()))));
            holder.imdl3.setText(indexNumberEntity.getImdl3());

            // Imdl above start turns red_mile and imdl below start turns green_ml. For example,
            // start1 "1.90" and imdl1 "2.05" gives red. Equal values restore the layout's text
            // colour.
            if (Double.parseDouble(indexNumberEntity.getImdl1()) > Double.parseDouble(indexNumberEntity.getStart1())) {
                holder.imdl1.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(indexNumberEntity.getImdl1()) < Double.parseDouble(indexNumberEntity.getStart1())) {
                holder.imdl1.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl1.setTextColor(holder.imdl1Default);
            }
            // The comparison uses the raw start2 and imdl2 strings, not the formatted text shown
            // in those views.
            if (Double.parseDouble(indexNumberEntity.getImdl2()) > Double.parseDouble(indexNumberEntity.getStart2())) {
                holder.imdl2.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(indexNumberEntity.getImdl2()) < Double.parseDouble(indexNumberEntity.getStart2())) {
                holder.imdl2.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl2.setTextColor(holder.imdl2Default);
            }
            if (Double.parseDouble(indexNumberEntity.getImdl3()) > Double.parseDouble(indexNumberEntity.getStart3())) {
                holder.imdl3.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(indexNumberEntity.getImdl3()) < Double.parseDouble(indexNumberEntity.getStart3())) {
                holder.imdl3.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl3.setTextColor(holder.imdl3Default);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
