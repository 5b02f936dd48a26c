/*
 * Shows the contact list's header row, which holds two tappable areas, and forwards a tap on
 * either one to an optional OnItemClickListener. Butter Knife binds the views in the Holder
 * constructor. onBindViewHolder only wires the click handlers and never reads the
 * ContactListHeaderModel item. The listener field is checked when a tap occurs, so it can be set
 * or replaced after the header is shown.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.ContactListHeaderModel;

public class MessageContactHeaderItemViewBinder extends ItemViewBinder<ContactListHeaderModel, MessageContactHeaderItemViewBinder.Holder> {

    public OnItemClickListener listener;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_message_contact_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ContactListHeaderModel contactListHeaderModel) {
        // The handlers are set again on every bind, and each checks listener for null at tap time,
        // so taps made before a listener is set do nothing.
        holder.llGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onGroupClick();
            }
        });
        holder.llGroupMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onGroupMessageClick();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header_pic)
        ImageView ivHeaderPic;
        @BindView(R.id.tv_header_name)
        TextView tvHeaderName;
        @BindView(R.id.ll_group_layout)
        LinearLayout llGroupLayout;
        @BindView(R.id.ll_group_message)
        LinearLayout llGroupMessage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onGroupClick fires for a tap on ll_group_layout, and onGroupMessageClick fires for a tap on
     * ll_group_message.
     */
    public interface OnItemClickListener {
        void onGroupClick();

        void onGroupMessageClick();
    }
}
