/*
 * Shows one followed user (MsgFocus) as a row in a MultiType list and passes row taps to an
 * optional listener. onCreateViewHolder inflates the row layout, and the Holder binds its views
 * through Butter Knife. onBindViewHolder then fills those views from the MsgFocus on every bind,
 * including for recycled rows, so each visibility is set for both outcomes. The listener field is
 * read when a tap happens, not at bind time, so a listener set after rows are shown still receives
 * taps.
 */
package com.selnolor.android.message.adapter;

import android.text.TextUtils;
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
import com.selnolor.android.message.entity.MsgFocus;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ChangeUtils;
import com.selnolor.android.utils.ImageUtils;

public class FocusListViewBinder extends ItemViewBinder<MsgFocus, FocusListViewBinder.Holder> {

    public OnItemClickListener listener;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_message_focus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MsgFocus msgFocus) {

        // Hides the divider only on the last row. With 5 items, position 4 equals getItemCount() -
        // 1 and is set to GONE, while positions 0 to 3 keep it. Because the result depends on the
        // list size, rows that are already bound keep their divider state until they are bound
        // again.
        holder.line.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        ImageUtils.loadImage(holder.civHeaderImg, msgFocus.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // A state of 1 shows the live indicator, and any other value hides it.
        holder.civLiving.setVisibility(msgFocus.getState() == 1 ? View.VISIBLE : View.GONE);
        holder.ivZB.setVisibility(msgFocus.getIsAnchor() == 1 ? View.VISIBLE : View.GONE);
        // A non-empty remark takes precedence over the nickname, and a null or empty remark falls
        // back to getNickName().
        if (TextUtils.isEmpty(msgFocus.getRemark())) {
            holder.tvUserName.setText(msgFocus.getNickName());
        } else {
            holder.tvUserName.setText(msgFocus.getRemark());
        }
        holder.tvLivingContent.setVisibility(msgFocus.getIsAnchor() == 1 ? View.VISIBLE : View.GONE);
        if (msgFocus.getIsAnchor() == 1) {
            holder.tvLivingContent.setVisibility(View.VISIBLE);
            holder.tvLivingContent.setText(msgFocus.getDesc());
        } else {
            holder.tvLivingContent.setVisibility(View.GONE);
        }
        // Counts of 10000 and up are passed through ChangeUtils.formatNumber, and smaller counts
        // are printed as they are, so 9999 shows as "9999" after the label.
        if(msgFocus.getUserFans()>=10000){
            holder.tvFansCount.setText("粉丝:   "+ ChangeUtils.formatNumber(msgFocus.getUserFans()));
        }else{
            holder.tvFansCount.setText("粉丝:   "+ msgFocus.getUserFans());
        }

        // A new listener is attached on each bind, so a tap reports the MsgFocus bound now rather
        // than one from an earlier use of this recycled row. The position is looked up at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(getPosition(holder), msgFocus);
            }
        });


    }

    /**
     * Holds the row's views. ButterKnife.bind fills the fields in the constructor, and the fields
     * stay package-visible so the ViewBinding class in this package can assign them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_user_header)
        CircleImageView civHeaderImg;
        @BindView(R.id.civ_living)
        CircleImageView civLiving;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_zb)
        ImageView ivZB;
        @BindView(R.id.tv_living_content)
        TextView tvLivingContent;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.line)
        View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MsgFocus msgFocus);
    }
}
