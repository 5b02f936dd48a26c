/*
 * Shows a placeholder row for an empty list of followed short videos. The String item's value is
 * never read, and the row's single button uses the click handler supplied through
 * setOnClickListener.
 */
package com.selnolor.android.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class EmptyAttentionShortVideoViewBinder extends ItemViewBinder<String, EmptyAttentionShortVideoViewBinder.Holder> {
    @NonNull
    @Override
    public EmptyAttentionShortVideoViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new EmptyAttentionShortVideoViewBinder.Holder(inflater.inflate(R.layout.item_empty_attention_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // The listener reaches the button only if it was set before this bind. Setting it later
        // needs a rebind.
        if (onClickListener!=null){
            holder.tvBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * Click handler for the follow button. May stay null.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * Button that leads the user to follow someone.
         */
        TextView tvBtn;//去关注

        public Holder(View itemView) {
            super(itemView);
            tvBtn=itemView.findViewById(R.id.tv_to_attention);
        }
    }
}
