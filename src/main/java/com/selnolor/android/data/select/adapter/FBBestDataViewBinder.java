/*
 * Binds one ranking row of a best-data list, in either a team layout or a player layout chosen by
 * the shared flag field. onCreateViewHolder inflates the row and the Holder wires its views.
 * onBindViewHolder then fills the rank, the name, up to three value columns and a circular image
 * from an FBBestDataModel. Calling setFlag switches the layout for every row at once by forcing
 * the adapter to rebind, and taps on a row are passed to the listener given through
 * setOnItemClickListener.
 */
package com.selnolor.android.data.select.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBBestDataModel;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class FBBestDataViewBinder extends ItemViewBinder<FBBestDataModel, FBBestDataViewBinder.Holder> {

    /**
     * A value of 1 selects the team layout, and any other value selects the player layout; it
     * starts at 1.
     */
    private int flag = 1;
    private OnItemClickListener listener;

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_play_name)
        TextView tvPlayName;
        @BindView(R.id.ll_team_info)
        LinearLayout llTeamInfo;
        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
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
        @BindView(R.id.civ_team_img)
        CircleImageView civTeamImg;


        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_fbl_best_data, parent, false);
        return new Holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBBestDataModel model) {
        // The rank comes from the row's adapter position, not from the model, so position 0 shows
        // "1".
        int ranking = getPosition(holder) + 1;
        holder.tvRanking.setText(ranking + "");

        // Every branch sets each column's visibility explicitly, because a recycled row may still
        // carry the state of the row it showed before.
        if (flag == 1) {
            holder.llTeamInfo.setVisibility(View.GONE);
            holder.tvPlayName.setText(model.getTeamShortNameZh());

            // Column one prefers the team value and falls back to yellow cards. For example, an
            // empty team value with yellow cards "3" shows "3", and when both are empty the column
            // is hidden.
            if (TextUtils.isEmpty(model.getTeamValue())) {
                holder.rlOneCol.setVisibility(View.GONE);
                if (TextUtils.isEmpty(model.getYellowCards())) {
                    holder.rlOneCol.setVisibility(View.GONE);
                } else {
                    holder.rlOneCol.setVisibility(View.VISIBLE);
                    holder.tvOneCol.setText(model.getYellowCards());
                }
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(model.getTeamValue());
            }

            // Column two follows the same rule, with the compare value first and red cards as the
            // fallback.
            if (TextUtils.isEmpty(model.getCompareValue())) {
                holder.rlTwoCol.setVisibility(View.GONE);
                if (TextUtils.isEmpty(model.getRedCards())) {
                    holder.rlTwoCol.setVisibility(View.GONE);
                } else {
                    holder.rlTwoCol.setVisibility(View.VISIBLE);
                    holder.tvTwoCol.setText(model.getRedCards());
                }
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(model.getCompareValue());
            }

            if (TextUtils.isEmpty(model.getRate())) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getRate());
            }

            ImageUtils.loadCircle(model.getAppLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        } else {
            // The player layout shows the team logo and name block. Its columns are hidden only
            // when a getter returns null, so an empty rate string still shows an empty column.
            holder.llTeamInfo.setVisibility(View.VISIBLE);
            holder.tvPlayName.setText(model.getPlayerName());

            ImageUtils.loadImage(holder.ivTeamLogo, model.getTeamLogo(), R.mipmap.icon_user_header, R.mipmap.icon_user_header);
            holder.tvTeamName.setText(model.getTeamName());

            if (model.getNum() == null) {
                holder.rlOneCol.setVisibility(View.GONE);
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(model.getNum() + "");
            }

            if (model.getNumColumn() == null) {
                holder.rlTwoCol.setVisibility(View.GONE);
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(model.getNumColumn() + "");
            }

            if (model.getRate() == null) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getRate());
            }

            ImageUtils.loadCircle(model.getPlayerLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(model);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, so all rows switch layout together; a new flag takes
     * effect only through that rebind.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        getAdapter().notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(FBBestDataModel model);
    }
}
