/*
 * Binds a single footer row whose click is passed to an optional listener; the Integer item itself
 * is never read.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class FindFriendFootViewBinder extends ItemViewBinder<Integer, FindFriendFootViewBinder.FooterHolder> {

    @Override
    public FindFriendFootViewBinder.FooterHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                    @NonNull ViewGroup parent) {
        return new FindFriendFootViewBinder.FooterHolder(inflater.inflate(R.layout.item_footer_refresh_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FindFriendFootViewBinder.FooterHolder holder, @NonNull Integer integer) {
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it, and a null listener makes the click do nothing.
        holder.llFooterRefresh.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick();
            }
        });
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        ShapeLinearLayout llFooterRefresh;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            // The cast assumes the view with this id in the footer layout is a ShapeLinearLayout.
            llFooterRefresh = (ShapeLinearLayout) itemView.findViewById(R.id.ll_footer_refresh);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Holds at most one listener, and each setOnItemClickListener call replaces the previous one;
     * null is allowed.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

}
