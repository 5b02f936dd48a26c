/*
 * Renders one fan-team entry per BallFanMoreDetail in a MultiType list: a team name, a selection
 * marker driven by the item's checked flag, and a team medal that falls back to a neutral look
 * when the item has no fans. Holder finds its views through ButterKnife when it is created. The
 * full bind sets every view, so a recycled row keeps nothing from its last item. A bind that
 * carries payloads only refreshes the selection marker. Taps pass the holder's position and the
 * item to the listener given at construction, which may be null.
 */
package com.selnolor.android.live.viewbinder;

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
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.live.entity.BallFanMoreDetail;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class BallFanViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanViewBinder.Holder> {

    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreDetail ballFanDetail);
    }

    public BallFanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_status)
        ImageView imageStatus; //选择

        @BindView(R.id.tv_team_name)
        TextView tvTeamName; //球队名

        @BindView(R.id.image_logo_bg)
        ImageView imageLogoBg; //球队背景Log

        @BindView(R.id.image_logo)
        ImageView imageLogo; //球队logo

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail ballFans, @NonNull List<?> payloads) {
        // A non-empty payload list means a partial update, as from notifyItemChanged with a
        // payload. Only the checked state is redrawn; the name, the logo and the click handler
        // stay as the last full bind left them.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, ballFans);
        } else {
            holder.imageStatus.setSelected(ballFans.getChecked() == 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail ballFans) {
        // getPosition runs inside the listener, so the position is read when the row is tapped,
        // not when it was bound.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), ballFans);
            }
        });
        // Both branches set the text, so a recycled view never shows the previous team's name. The
        // marquee setup is given the name's length.
        if (StringUtils.isNotNull(ballFans.getTeamName())) {
            holder.tvTeamName.setText(ballFans.getTeamName());
            BallFanUtil.setMarquee(holder.tvTeamName, ballFans.getTeamName().length());
        }else{
            holder.tvTeamName.setText("");
        }

        // A checked value of 1 means selected. Any other value, such as 0, shows the unselected
        // state.
        holder.imageStatus.setSelected(ballFans.getChecked() == 1);

        //无粉丝
        if (ballFans.isNoFans()) {
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg_default));
            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_neutral);
            holder.imageLogo.setVisibility(View.GONE);
        } else {
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg));

            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_team_medal_pre);
            holder.imageLogo.setVisibility(View.VISIBLE);
            // With no logo URL the neutral image is set directly. With a URL, the same neutral
            // image is passed for both of loadImage's resource arguments.
            if (StringUtils.isNotNull(ballFans.getLogo())) {
                ImageUtils.loadImage(holder.imageLogo, ballFans.getLogo(), R.mipmap.live_chatroom_neutral, R.mipmap.live_chatroom_neutral);
            } else {
                holder.imageLogo.setImageResource(R.mipmap.live_chatroom_neutral);
            }
        }
    }
}
