/*
 * Binds one company's row in the 篮球胜负 list. The background alternates by position, the text is
 * filled from the entity, and each current odd is coloured against its opening odd. A tap passes
 * the row's position to the listener given to the constructor, which decides what the tap opens.
 */
package com.selnolor.android.score.basketball.detail.indexnumber.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

/**
 * 篮球胜负: a company's row, its opening (start1 home, start3 away) and current odds (imdl1,
 * imdl3), the current ones coloured against the opening ones. A tap reports the row.
 */
public class BBIndexNumber02MainViewBinder extends ItemViewBinder<IndexNumberEntity, BBIndexNumber02MainViewBinder.UIViewHolder> {

    private OnViewBinderInterface onViewBinderInterface;

    public BBIndexNumber02MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_oup_bb, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity item) {
        // Even positions get a white background and odd positions get gray6; for example, rows 0,
        // 1 and 2 show white, gray, white.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }
        holder.company.setText(item.getCompany());
        holder.chupan1.setText(item.getStart1());
        holder.chupan3.setText(item.getStart3());
        holder.imdl1.setText(item.getImdl1());
        holder.imdl3.setText(item.getImdl3());
        // The colour comes from comparing the current odd with the opening odd; a result of 0
        // means no colour, so the default is restored because the holder may be reused from
        // another row.
        int color = IndexNumService.getColor(item.getImdl1(), item.getStart1());
        if (color != 0) holder.imdl1.setTextColor(color);
        else holder.imdl1.setTextColor(holder.imdl1Default);
        color = IndexNumService.getColor(item.getImdl3(), item.getStart3());
        if (color != 0) holder.imdl3.setTextColor(color);
        else holder.imdl3.setTextColor(holder.imdl3Default);
        // getPosition is called when the tap happens, not when the row is bound, so the reported
        // position follows any moves in the list since binding.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onMainItemClick(getPosition(holder)));
    }

    public interface OnViewBinderInterface {
        void onMainItemClick(int position);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView company;
        TextView chupan1;
        TextView chupan3;
        TextView imdl1;
        TextView imdl3;
        /**
         * These hold the layout's original colours, captured once per holder, so a recoloured view
         * can go back to its default on a later bind.
         */
        ColorStateList imdl1Default;
        ColorStateList imdl3Default;

        UIViewHolder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.company);
            chupan1 = itemView.findViewById(R.id.chupan1);
            chupan3 = itemView.findViewById(R.id.chupan3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl3 = itemView.findViewById(R.id.imdl3);
            imdl1Default = imdl1.getTextColors();
            imdl3Default = imdl3.getTextColors();
        }
    }
}
