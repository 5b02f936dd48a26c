/*
 * Binds a ScoreInfoBean by putting its content text into the single TextView of the
 * item_info_advantageous layout. The holder looks that view up once, when it is created, and each
 * bind only replaces the text.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;

/**
 * One line of a match's news (basketball news sections).
 */
public class ScoreInfoChildViewBinder extends ItemViewBinder<ScoreInfoBean, ScoreInfoChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_info_advantageous, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean item) {
        // The text is set on every bind, so a recycled row never keeps the previous item's
        // content.
        holder.content.setText(item.getContent());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        UIViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
        }
    }
}
