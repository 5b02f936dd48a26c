/*
 * Renders one anchor in a user detail list: the avatar with a placeholder, the nickname, and a
 * live tag shown only when the model's state equals 1. A tap reports the holder's position
 * together with the FavorModel to a public listener shared by all rows.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.FavorModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

/**
 * 主播列表
 */

public class UserDetailAnchorListViewBinder extends ItemViewBinder<FavorModel,UserDetailAnchorListViewBinder.Holder> {

    /**
     * Public field, also set through setOnItemClickListener; it is checked for null only when a
     * tap happens.
     */
    public OnItemClickListener listener;

    @NonNull
    @Override
    public UserDetailAnchorListViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_user_detail_anchor,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserDetailAnchorListViewBinder.Holder holder, @NonNull FavorModel favorModel) {
        ImageUtils.loadImage(holder.civAnchorHeader,favorModel.getHeadImg(),R.drawable.ic_place_holder_user_header);
        // Both branches set visibility so a recycled holder that showed the tag hides it for any
        // state other than 1, such as 0 or 2.
        if (favorModel.getState() == 1){
            holder.civLivingTag.setVisibility(View.VISIBLE);
        }else {
            holder.civLivingTag.setVisibility(View.GONE);
        }
        holder.tvAnchorName.setText(favorModel.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // getPosition is evaluated at tap time, not bind time, so it reflects the
                    // holder's position after earlier items are inserted or removed.
                    listener.onItemClick(getPosition(holder),favorModel);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_anchor_header)
        CircleImageView civAnchorHeader;
        @BindView(R.id.civ_living_tag)
        CircleImageView civLivingTag;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * pos is the holder's position in the adapter when the tap happens, and favorModel is the
     * model bound last to that row.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos,FavorModel favorModel);
    }
}
