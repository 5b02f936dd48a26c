/*
 * Shows a system tip in a group chat by inflating the tip layout and putting the message content
 * into its single text view.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.dralario.chat.ui.chat.model.SystemMessage;

public class GroupTipViewBinder extends ItemViewBinder<SystemMessage, GroupTipViewBinder.Holder> {

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_group_tip, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, SystemMessage item) {
        // Content is set again on every bind, so recycled rows never keep an old tip.
        holder.tvTip.setText(item.getContent());
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTip;
        public Holder(View itemView) {
            super(itemView);
            // Looked up once per holder; the layout must contain tv_tip.
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }
}
