/*
 * Binds one league entry in a side list of leagues: its name, a status marker and a background
 * that depend on whether the entry is selected. The click listener is passed in at construction
 * and receives the adapter position read at tap time, plus the data. Selection is read from the
 * data on each bind, so the binder keeps no selection state of its own.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.BallFanMoreMainRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;

public class BallFanMoreMainViewBinder extends ItemViewBinder<BallFanMoreMainRes.DataBean, BallFanMoreMainViewBinder.Holder> {

    /**
     * Fixed for the binder's life; a null listener makes taps do nothing.
     */
    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreMainRes.DataBean data);
    }

    public BallFanMoreMainViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan_more_main, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, BallFanMoreMainRes.DataBean data) {
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onClickItem(getPosition(holder), data);
            }
        });

        // A null or blank league name is set as empty text so the recycled holder shows nothing
        // old.
        if (StringUtils.isNotNull(data.getLeagueName())) {
            holder.tvName.setText(data.getLeagueName());
        } else {
            holder.tvName.setText("");
        }

        // Selected rows show the marker on a white background; others hide the marker with GONE
        // and use the primary background color, so every bind sets both properties.
        if (data.isSelected()){
            holder.status.setVisibility(View.VISIBLE);
            holder.layoutParent.setBackgroundColor(Color.WHITE);
        }else {
            holder.status.setVisibility(View.GONE);
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }

    }

    /**
     * Fields are assigned by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.status)
        View status;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
