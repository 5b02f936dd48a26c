/*
 * Binds one searched user row for one of two room admin actions chosen at construction: type 1
 * adds or revokes a room manager, and type 2 mutes or unmutes. The action button's label comes
 * from isAttent, where 1 makes the label offer the undo action. Taps go to the listener stored by
 * setOnAddBtnListener with the row's position and user; this binder never changes the label itself
 * after a tap.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class RoomManagerUserViewBinder extends ItemViewBinder<UserRes.DataBean, RoomManagerUserViewBinder.ManagerViewHolder> {

    /**
     * Any value other than 1 or 2 leaves the button label as the layout or the previous bind set
     * it.
     */
    private int searchType; // 1：添加/撤销房管；2：禁言/解禁
    private OnAddBtnListener mListener;

    public RoomManagerUserViewBinder(int searchType) {
        this.searchType = searchType;
    }

    @NonNull
    @Override
    public ManagerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ManagerViewHolder(inflater.inflate(R.layout.item_room_manager_nickname_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerViewHolder holder, @NonNull UserRes.DataBean bean) {

        // 加载头像
        ImageUtils.load(bean.getPortrait(), R.drawable.ic_place_holder_user_header, holder.ivHeader);

        if (StringUtils.isNotNull(bean.getNickName())) {
            holder.tvUserName.setText(bean.getNickName());
        } else {
            holder.tvUserName.setText("");
        }

        if (searchType == 1) {
            // For example, type 1 with isAttent 1 shows "撤销", and with 0 or any other value it
            // shows "添加"; type 2 maps the same way to "解禁" and "禁言".
            if (bean.getIsAttent() == 1) {
                holder.tvAddState.setText("撤销");
            } else {
                holder.tvAddState.setText("添加");
            }
        } else if (searchType == 2) {
            if (bean.getIsAttent() == 1) {
                holder.tvAddState.setText("解禁");
            } else {
                holder.tvAddState.setText("禁言");
            }
        }

        // The listener is read at click time and the position is read again on click; what the
        // action does is left entirely to the listener.
        holder.tvAddState.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddState(getPosition(holder), bean);
            }
        });
    }


    public void setOnAddBtnListener(OnAddBtnListener listener) {
        this.mListener = listener;
    }

    public interface OnAddBtnListener {
        void onAddState(int position, UserRes.DataBean user);
    }

    /**
     * Looks up the avatar, name and action button once per holder for reuse across binds.
     */
    public static class ManagerViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivHeader;
        TextView tvUserName;
        TextView tvAddState;


        public ManagerViewHolder(@NonNull View itemView) {
            super(itemView);

            ivHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAddState = itemView.findViewById(R.id.tv_add_state);

        }
    }
}
