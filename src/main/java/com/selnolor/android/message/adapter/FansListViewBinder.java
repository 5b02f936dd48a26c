/*
 * Shows MsgFans entries in a MultiType list: onCreateViewHolder inflates one row, and
 * onBindViewHolder fills the avatar, name, fan count and follow-back button from the item. Taps
 * are passed to two optional listeners set from outside, together with the holder's current
 * position. After a follow succeeds, setFollowStatus marks the bean as followed and asks the
 * adapter to redraw that row, which hides the button.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.MsgFans;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ChangeUtils;
import com.selnolor.android.utils.ImageUtils;

public class FansListViewBinder extends ItemViewBinder<MsgFans, FansListViewBinder.Holder> {

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through
     * FansListViewBinder$Holder_ViewBinding.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_user_header)
        CircleImageView civHeaderImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.btn_follow_back)
        AppCompatButton btnFollowBack;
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
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies the row's layout params.
        return new Holder(inflater.inflate(R.layout.item_message_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MsgFans item) {
        // The divider is hidden only on the last row of the whole adapter; with 5 items, position
        // 4 hides it and positions 0 to 3 show it.
        holder.line.setVisibility(getPosition(holder)==getAdapter().getItemCount()-1?View.GONE:View.VISIBLE);
        // 设置头像
        ImageUtils.loadImage(holder.civHeaderImg, item.getHeadImg(), R.drawable.ic_place_holder_user_header);

        // A remark that StringUtils.isNotNull accepts takes priority over the nickname.
        if (StringUtils.isNotNull(item.getRemark())){
            holder.tvUserName.setText(item.getRemark());
        }else {
            holder.tvUserName.setText(item.getNickName());
        }
        // Counts of 10000 or more are passed through ChangeUtils.formatNumber; smaller counts are
        // shown raw, so 9999 prints as 9999.
        holder.tvFansCount.setText(item.getUserFans() >= 10000 ?"粉丝:   "+ ChangeUtils.formatNumber(item.getUserFans()) :"粉丝:   " + item.getUserFans());
        // Only isAttention 1 hides the button; any other value shows it. Both branches set
        // visibility because a recycled holder keeps the previous row's state.
        if (item.getIsAttention() == 1)
            holder.btnFollowBack.setVisibility(View.GONE);
        else
            holder.btnFollowBack.setVisibility(View.VISIBLE);

        // The position is read at click time through getPosition rather than captured at bind
        // time, so it reflects moves made since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) itemListener.onItemClick(getPosition(holder), item);
            }
        });

        holder.btnFollowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) followListener.onClick(getPosition(holder), item);
            }
        });
    }

    /**
     * Changes the given bean and redraws the given position; position must be that bean's current
     * index, or a different row is redrawn.
     */
    public void setFollowStatus(int position, MsgFans bean) {
        bean.setIsAttention(1);
        getAdapter().notifyItemChanged(position);
    }

    /**
     * Both listeners may stay null, and clicks are then ignored.
     */
    private OnItemClickListener itemListener;
    private OnFollowClickListener followListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MsgFans bean);
    }

    public interface OnFollowClickListener {
        void onClick(int position, MsgFans bean);
    }
    
}
