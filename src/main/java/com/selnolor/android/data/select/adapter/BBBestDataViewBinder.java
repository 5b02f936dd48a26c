/*
 * Turns each BBBestDataModel into one ranking row of a MultiType list. The row number comes from
 * the adapter position. One flag, shared by every row, picks one of two layouts: a name with a
 * circular logo, or a player with a team logo and team name. Both layouts end with up to three
 * optional value columns. setFlag changes the flag and redraws the whole list, and a tap on a row
 * hands its model to the listener if one is set.
 */
package com.selnolor.android.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBBestDataModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class BBBestDataViewBinder extends ItemViewBinder<BBBestDataModel, BBBestDataViewBinder.Holder> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener listener;

    // 1: rows without team info; any other value: player rows with team logo and name
    private int flag = 1;
    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.item_fbl_best_data, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, BBBestDataModel model) {
        // Positions are zero-based, so the first row shows "1" and the tenth shows "10".
        int pos = getPosition(holder) + 1;
        holder.tvRanking.setText(pos+"");
        if (flag == 1) {
            // Team info is hidden here and shown in the other branch on every bind, since a
            // recycled row may come from either layout.
            holder.llTeamInfo.setVisibility(View.GONE);
            holder.tvPlayName.setText(model.getName());
            // A null or empty value hides the whole column. Each column is set to VISIBLE or GONE
            // every time, so a reused row never keeps the state of its last item.
            if (TextUtils.isEmpty(model.getHitNum())) {
                holder.rlOneCol.setVisibility(View.GONE);
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(model.getHitNum());
            }
            if (TextUtils.isEmpty(model.getHit())) {
                holder.rlTwoCol.setVisibility(View.GONE);
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(model.getHit());
            }
            if (TextUtils.isEmpty(model.getNum())) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getNum());
            }
            ImageUtils.loadCircle(model.getLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        } else {
            holder.llTeamInfo.setVisibility(View.VISIBLE);
            holder.tvPlayName.setText(model.getPlayerName());
            ImageUtils.loadImage(holder.ivTeamLogo, model.getTeamLogo(), R.mipmap.icon_user_header, R.mipmap.icon_user_header);
            holder.tvTeamName.setText(model.getTeamName());
            // In this branch only null hides a column; an empty string leaves it visible with
            // empty text.
            if (model.getHitNum() == null) {
                holder.rlOneCol.setVisibility(View.GONE);
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(model.getHitNum() + "");
            }
            if (model.getHit() == null) {
                holder.rlTwoCol.setVisibility(View.GONE);
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(model.getHit() + "");
            }
            if (model.getNum() == null) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getNum());
            }
            ImageUtils.loadCircle(model.getPlayerLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        }
        // A new listener is set on each bind so the click reports this row's current model. The
        // field is read at click time, so a listener set after binding still gets the taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    /**
     * The flag applies to all rows at once, so every bound row is redrawn to switch layout.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by the generated view binding when ButterKnife.bind runs in the
     * constructor, before any onBindViewHolder call reads them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.civ_team_img)
        CircleImageView civTeamImg;
        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_play_name)
        TextView tvPlayName;
        @BindView(R.id.ll_team_info)
        LinearLayout llTeamInfo;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_one_col)
        TextView tvOneCol;
        @BindView(R.id.rl_one_col)
        RelativeLayout rlOneCol;
        @BindView(R.id.tv_two_col)
        TextView tvTwoCol;
        @BindView(R.id.rl_two_col)
        RelativeLayout rlTwoCol;
        @BindView(R.id.tv_three_col)
        TextView tvThreeCol;
        @BindView(R.id.rl_three_col)
        RelativeLayout rlThreeCol;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BBBestDataModel model);
    }
}
