/*
 * Binds voice history entries into list rows for a multi-type RecyclerView. Rows alternate
 * background colour by position and show a creation time and content, each emptied when its value
 * is null.
 */
package com.selnolor.android.mine.adapter;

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
import com.selnolor.android.mine.entity.VoiceHistoryBean;
import com.selnolor.android.mine.util.StringUtils;

/**
 * Stateless apart from the views in each holder, so one instance can serve the whole list.
 */
public class VoiceHistoryViewBinder extends ItemViewBinder<VoiceHistoryBean, VoiceHistoryViewBinder.VoiceHistoryHolder> {

    @NonNull
    @Override
    public VoiceHistoryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemLayoutView = inflater.inflate(R.layout.item_voice_history_layout, parent, false);
        return new VoiceHistoryHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceHistoryHolder holder, @NonNull VoiceHistoryBean bean) {

        //雙數顏色
        int position = getPosition(holder);
        // Position is taken when the row is bound. Example: rows at positions 0, 2 and 4 get the
        // light grey #F5F5F5 and rows at 1 and 3 get white. A row that moves keeps its colour
        // until it is bound again.
        boolean isDoubleNumber = position % 2 == 0;
        holder.llLayout.setBackgroundColor(isDoubleNumber ? Color.parseColor("#F5F5F5") : Color.WHITE);

        // Time and content are each set when not null, and cleared otherwise.
        if (StringUtils.isNotNull(bean.getCreateTime())) {
            holder.tvTime.setText(bean.getCreateTime());
        } else {
            holder.tvTime.setText("");
        }
        if (StringUtils.isNotNull(bean.getContent())) {
            holder.tvContent.setText(bean.getContent());
        } else {
            holder.tvContent.setText("");
        }
    }

    /**
     * Looks up its three views once, when the row is created, so binding only sets values.
     */
    public static class VoiceHistoryHolder extends RecyclerView.ViewHolder {
        LinearLayout llLayout;
        TextView tvTime;
        TextView tvContent;

        public VoiceHistoryHolder(View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.ll_voice_history);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
