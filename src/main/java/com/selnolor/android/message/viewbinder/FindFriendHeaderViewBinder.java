/*
 * Binds the header row above a find list. findType picks which pair of texts the row shows, and
 * taps on its two parts go to separate listener callbacks. The String item is not used.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public class FindFriendHeaderViewBinder extends ItemViewBinder<String, FindFriendHeaderViewBinder.HeaderHolder> {
    /**
     * Zero selects the first set of label and hint texts, and any other value selects the second.
     * The value is fixed at construction.
     */
    private int findType = 0;

    public FindFriendHeaderViewBinder(int findType) {
        this.findType = findType;
    }

    @Override
    public HeaderHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        return new HeaderHolder(inflater.inflate(R.layout.item_find_search_header_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, @NonNull String s) {

        // Both texts are rewritten on every bind, so a recycled header never keeps text from an
        // earlier bind.
        if (findType == 0) {
            holder.tvMineFollow.setText("我的互关好友");
        } else {
            holder.tvMineFollow.setText("已加入的群聊");
        }
        if (findType == 0) {
            holder.tvSearch.setText("搜索用户昵称或ID");
        } else {
            holder.tvSearch.setText("搜索群名称");
        }

        // Tapping the label calls onMineFollow and tapping the search box calls onSearchClick;
        // each checks for a listener at tap time.
        holder.tvMineFollow.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onMineFollow();
            }
        });

        holder.llHeaderSearch.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onSearchClick();
            }
        });
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        ShapeLinearLayout llHeaderSearch;
        TextView tvSearch;
        TextView tvMineFollow;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            // The three lookups cast to the types the fields declare, so the layout must use those
            // view types under these ids.
            llHeaderSearch = (ShapeLinearLayout) itemView.findViewById(R.id.sll_search_layout);
            tvSearch = (TextView) itemView.findViewById(R.id.tv_search_title);
            tvMineFollow = (TextView) itemView.findViewById(R.id.tv_mine_friend);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onMineFollow();

        void onSearchClick();
    }
}
