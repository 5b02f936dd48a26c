/*
 * Binds one period button from a BBTextLiveBtn: its label, its selected state, and a click
 * listener that passes the row's position to the TextListBtnInterface given at construction.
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
import com.selnolor.android.score.basketball.detail.entity.BBTextLiveBtn;

/**
 * The period buttons above the text live (第一节 … 加时); the selected one is marked, and a tap
 * reports its position.
 */
public class TextLiveBtnViewBinder extends ItemViewBinder<BBTextLiveBtn, TextLiveBtnViewBinder.UIViewHolder> {

    private TextListBtnInterface textListBtnInterface;

    public TextLiveBtnViewBinder(TextListBtnInterface textListBtnInterface) {
        this.textListBtnInterface = textListBtnInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_text_live_btn_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLiveBtn item) {
        holder.btn.setText(item.getCompNum());
        // The selected state lets the layout style the chosen period differently from the others.
        holder.btn.setSelected(item.isSelected());
        // getPosition is read when the tap happens, not at bind time, so the reported position
        // stays right after items move. Each bind replaces the listener. A null callback would
        // throw on the first tap.
        holder.btn.setOnClickListener(v -> textListBtnInterface.onBtnClick(getPosition(holder)));
    }

    public interface TextListBtnInterface {
        void onBtnClick(int position);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView btn;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.tv_text_live_btn);
        }
    }
}
