/*
 * Binds one Integer-typed row showing a discover-friends button and a top background image; the
 * Integer's value is never read. Button clicks are forwarded to the listener, which is looked up
 * when the click happens, so a listener set after binding still receives them. hasChatItem is read
 * on each bind, so the row must be rebound after setHasChatItem to change the image.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

public class DiscoverFriendViewBinder extends ItemViewBinder<Integer, DiscoverFriendViewBinder.FriendHolder> {

    private OnItemClickListener mListener;

    /**
     * When true, the top background image is hidden; by default it is shown.
     */
    private boolean hasChatItem = false;

    public void setHasChatItem(boolean hasChat) {
        hasChatItem = hasChat;
    }


    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FriendHolder(inflater.inflate(R.layout.item_discover_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, @NonNull Integer item) {
        // The handler is replaced on every bind, so a recycled holder never keeps a stale one.
        holder.mShapeTextView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick();
            }
        });
        if (hasChatItem) {
            Utils.hideView(holder.ivBgTop);
        } else {
            Utils.showView(holder.ivBgTop);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClick();
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        ShapeTextView mShapeTextView;
        ImageView ivBgTop;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            mShapeTextView = itemView.findViewById(R.id.tv_discover_friend);
            ivBgTop = itemView.findViewById(R.id.iv_bg_top);
        }
    }
}
