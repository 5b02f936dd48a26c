/*
 * Shows a ranked list of FavorModel entries. Each row's place comes from its adapter position: the
 * top three get medal images and the rest get a number. The item supplies the avatar, live marker,
 * name, description and fan count. Row taps go to an optional listener with the current position.
 * The rank shown is only the list position, so the order of items in the adapter decides the
 * ranking.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.FavorModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ChangeUtils;
import com.selnolor.android.utils.ImageUtils;

public class FavorAnchorListViewBinder extends ItemViewBinder<FavorModel, FavorAnchorListViewBinder.Holder> {

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_anchor_number)
        TextView tvAnchorNumber;
        @BindView(R.id.iv_medal)
        ImageView ivMedal;
        @BindView(R.id.civ_user_header)
        CircleImageView civHeaderImg;
        @BindView(R.id.civ_living)
        CircleImageView civLiving;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_living_content)
        TextView tvLivingContent;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.line)
        View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_favor_anchor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FavorModel item) {
        // The divider is hidden only on the adapter's last row.
        holder.line.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Positions 0, 1 and 2 show the gold, silver and bronze images and hide the number. Every
        // branch sets both views' visibility, because holders are recycled across positions.
        if (getPosition(holder) == 0) {
            holder.ivMedal.setVisibility(View.VISIBLE);
            holder.tvAnchorNumber.setVisibility(View.GONE);
            holder.ivMedal.setImageResource(R.mipmap.icon_gold);
        } else if (getPosition(holder) == 1) {
            holder.ivMedal.setVisibility(View.VISIBLE);
            holder.tvAnchorNumber.setVisibility(View.GONE);
            holder.ivMedal.setImageResource(R.mipmap.icon_silver);
        } else if (getPosition(holder) == 2) {
            holder.ivMedal.setVisibility(View.VISIBLE);
            holder.tvAnchorNumber.setVisibility(View.GONE);
            holder.ivMedal.setImageResource(R.mipmap.icon_bronze);
        } else {
            holder.ivMedal.setVisibility(View.GONE);
            holder.tvAnchorNumber.setVisibility(View.VISIBLE);
            // Ranks are 1-based, so position 3 shows "4". Appending the empty string turns the int
            // into text, so setText does not treat it as a string resource id.
            holder.tvAnchorNumber.setText(getPosition(holder) + 1 + "");
        }

        // 设置头像
        ImageUtils.loadImage(holder.civHeaderImg, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // Only state 1 shows the live marker; every other value hides it.
        holder.civLiving.setVisibility(item.getState() == 1 ? View.VISIBLE : View.GONE);
        holder.tvUserName.setText(item.getNickName());
        holder.tvLivingContent.setText(item.getDesc());
        // Counts of 10000 or more are passed through ChangeUtils.formatNumber; smaller ones are
        // shown raw.
        holder.tvFansCount.setText(item.getFansCount() >= 10000 ? "粉丝:   " + ChangeUtils.formatNumber(item.getFansCount()) : "粉丝:   " + item.getFansCount());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made since binding.
                if (listener != null) listener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * The listener may be null, in which case row taps do nothing.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FavorModel bean);
    }

}
