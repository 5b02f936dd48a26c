/*
 * Binds the fixed header of the message list, which holds four text entries: fans, follow, address
 * and notice. Each bind attaches click handlers that forward to one OnItemClickListener method per
 * entry. The String item itself is not shown in the header.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class MessageTopViewBinder extends ItemViewBinder<String, MessageTopViewBinder.MessageHolder> {

    private OnItemClickListener mListener;

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MessageHolder(inflater.inflate(R.layout.item_message_top_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, @NonNull String item) {
        // The listener is checked when the tap happens, not when the row is bound, so a listener
        // set after binding still receives taps.
        holder.tvFans.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onFansClick();
            }
        });

        holder.tvFollow.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onFollowClick();
            }
        });

        holder.tvAddress.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onAddressClick();
            }
        });

        holder.tvNotice.setOnClickListener(view -> {
            if (mListener !=null){
                mListener.onNoticeClick();
            }
        });
    }

    /**
     * Looks up the four entries by id once, when the holder is created, and reuses them on every
     * bind.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {

        TextView tvFans;
        TextView tvFollow;
        TextView tvAddress;
        TextView tvNotice;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            tvNotice = (TextView) itemView.findViewById(R.id.tv_message_notice);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_message_address);
            tvFollow = (TextView) itemView.findViewById(R.id.tv_message_follow);
            tvFans = (TextView) itemView.findViewById(R.id.tv_message_fans);
        }
    }

    /**
     * Replaces any previous listener. Passing null turns the four entries into no-ops without
     * rebinding.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Has one callback per header entry with no arguments, since each entry always leads to the
     * same place.
     */
    public interface OnItemClickListener{
        void onNoticeClick();
        void onAddressClick();
        void onFollowClick();
        void onFansClick();
    }
}
