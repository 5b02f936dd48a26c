/*
 * Binds a team row with a round logo, a name and a use/used status label. The click listener is
 * passed in through the constructor and gets the adapter position read at tap time, plus the bound
 * data. A bind with payloads updates only the status label from the checked flag; a bind without
 * payloads does the full bind.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.BallFanMoreDetail;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

public class BallFanMoreDetailViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanMoreDetailViewBinder.Holder> {

    /**
     * Fixed at construction; may be null, in which case taps are ignored.
     */
    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreDetail data);
    }

    public BallFanMoreDetailViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan_more_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, BallFanMoreDetail ballFanMoreDetail, List<?> payloads) {
        // An empty payload list means a full rebind; any non-empty payload, whatever its content,
        // refreshes only the status.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, ballFanMoreDetail);
        }else {
            // checked == 1 means the entry is in use: the label is selected and reads as used; any
            // other value shows the use label.
            holder.tvStatus.setSelected(ballFanMoreDetail.getChecked() == 1);
            holder.tvStatus.setText(ResourceUtils.getString(ballFanMoreDetail.getChecked() == 1 ? R.string.used : R.string.use));
        }

    }

    @Override
    public void onBindViewHolder(Holder holder, BallFanMoreDetail data) {
        // Reset on each bind so the handler refers to the data shown now; position is read at tap
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onClickItem(getPosition(holder), data);
            }
        });

        // A null or blank name becomes empty text, so the recycled holder does not keep the
        // previous team's name.
        if (StringUtils.isNotNull(data.getTeamName())) {
            holder.tvName.setText(data.getTeamName());
        } else {
            holder.tvName.setText("");
        }
        holder.tvStatus.setSelected(data.getChecked() == 1);
        holder.tvStatus.setText(ResourceUtils.getString(data.getChecked() == 1 ? R.string.used : R.string.use));

        if (data.getLogo() != null) {
            ImageUtils.loadCircle(data.getLogo(), R.drawable.icon_team_default, holder.logo);
        } else {
            // Glide shows the fallback for a null url and drops a load still running from an
            // earlier bind of this holder.
            ImageUtils.loadCircle(null, R.drawable.icon_team_default, holder.logo);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
