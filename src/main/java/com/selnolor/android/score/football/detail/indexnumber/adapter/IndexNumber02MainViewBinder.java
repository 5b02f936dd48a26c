/*
 * Binds IndexNumberEntity rows into the listview_item_oup2 table layout, showing the company,
 * three chupan values and three imdl values as raw strings. Each bind runs initData, then sets a
 * click listener that reports the holder's position to the callback given at construction.
 * initData stripes the background by parity, hides the underline on the last row, and colours each
 * imdl with IndexNumService.getColor against the start value of its column. When getColor returns
 * 0, it falls back to the colours saved in the holder. Exceptions are printed, so a failure
 * mid-bind leaves later views as a recycled holder last showed them.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class IndexNumber02MainViewBinder extends ItemViewBinder<IndexNumberEntity, IndexNumber02MainViewBinder.UIViewHolder> {


    /**
     * The click listener calls this with no null check, so it must be non-null once rows can be
     * clicked.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public IndexNumber02MainViewBinder( OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.listview_item_oup2, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity data) {
        initData(holder, data);
        // getPosition runs at click time, so the reported index is the holder's position when
        // tapped.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onMainItemClick(getPosition(holder)));

    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity item, @NonNull List<?> payloads) {
        // An empty payload list means a full bind. A non-empty one changes no view, so the row
        // keeps its current content.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            payloads.get(0).equals(REFRESH_LIKE);
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {


        View underLine;

        TableRow layout_item;

        TextView company; // 公司



        // 初盘
        TextView chupan1;
        TextView chupan2;
        TextView chupan3;

        // 即盘
        TextView imdl1;
        TextView imdl2;
        TextView imdl3;
        /**
         * Taken from the layout at creation. The bind restores these when getColor returns 0, so
         * red or green from an earlier row does not stay.
         */
        ColorStateList imdl1Default;
        ColorStateList imdl2Default;
        ColorStateList imdl3Default;

        UIViewHolder(View itemView) {
            super(itemView);

            underLine = itemView.findViewById(R.id.underLine);
            layout_item = itemView.findViewById(R.id.layout_item);
            company = itemView.findViewById(R.id.company);
            chupan1 = itemView.findViewById(R.id.chupan1);
            chupan2 = itemView.findViewById(R.id.chupan2);
            chupan3 = itemView.findViewById(R.id.chupan3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl2 = itemView.findViewById(R.id.imdl2);
            imdl3 = itemView.findViewById(R.id.imdl3);
            imdl1Default = imdl1.getTextColors();
            imdl2Default = imdl2.getTextColors();
            imdl3Default = imdl3.getTextColors();
        }

    }

    /**
     * Kept apart from the field of the same name in IndexNumber01MainViewBinder; each binder's
     * payload check reads its own copy.
     */
    public static int REFRESH_LIKE = 0b10000;


    public interface OnViewBinderInterface {
        void onMainItemClick(int pos);
    }


    private void initData(UIViewHolder holder, IndexNumberEntity indexNumberEntity) {

        try {

            // Even positions are white and odd ones gray6. For example, rows 0, 1 and 2 are white,
            // gray6 and white.
            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }
            // The item count is read at bind time. For example, with 5 items only position 4 hides
            // the line. If an item is appended, old row 4 shows its line only after it is bound
            // again.
            if (getPosition(holder) != getAdapter().getItemCount() - 1) {
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.underLine.setVisibility(View.GONE);
            }

            holder.company.setText(indexNumberEntity.getCompany());

            holder.chupan1.setText(indexNumberEntity.getStart1());
            // Unlike the 01 binder, column 2 is shown as the raw string with no Goal2GoalCn3
            // formatting and no parsing here.
            holder.chupan2.setText(indexNumberEntity.getStart2());
            holder.chupan3.setText(indexNumberEntity.getStart3());
            holder.imdl1.setText(indexNumberEntity.getImdl1());
            holder.imdl2.setText(indexNumberEntity.getImdl2());
            holder.imdl3.setText(indexNumberEntity.getImdl3());

            // Each imdl value is compared with the start value of the same column, in the same
            // argument order as the detail rows. A result of 0 restores the layout's text colour.
            int imdlColor;
            //imdl1 Color
            imdlColor = IndexNumService.getColor(indexNumberEntity.getImdl1(), indexNumberEntity.getStart1());
            if (imdlColor != 0)
                holder.imdl1.setTextColor(imdlColor);
            else
                holder.imdl1.setTextColor(holder.imdl1Default);
            //imdl2 Color
            imdlColor = IndexNumService.getColor(indexNumberEntity.getImdl2(), indexNumberEntity.getStart2());
            if (imdlColor != 0)
                holder.imdl2.setTextColor(imdlColor);
            else
                holder.imdl2.setTextColor(holder.imdl2Default);
            //imdl3 Color
            imdlColor = IndexNumService.getColor(indexNumberEntity.getImdl3(), indexNumberEntity.getStart3());
            if (imdlColor != 0)
                holder.imdl3.setTextColor(imdlColor);
            else
                holder.imdl3.setTextColor(holder.imdl3Default);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
