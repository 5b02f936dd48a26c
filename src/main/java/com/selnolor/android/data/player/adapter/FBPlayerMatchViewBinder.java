/*
 * Renders one match from a player's match list as a table row. It inflates the row layout, lets
 * the holder bind its views through ButterKnife, and fills them from one stats model on each bind.
 * Backgrounds alternate by adapter position, and the rating button switches between an empty look
 * and a filled look. The full-time score colour depends on whether the player's team won, lost or
 * drew.
 */
package com.selnolor.android.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBPlayerMatchStatsModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

public class FBPlayerMatchViewBinder extends ItemViewBinder<FBPlayerMatchStatsModel, FBPlayerMatchViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_player_match, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBPlayerMatchStatsModel item) {
        // Striping follows the adapter position, not the model, so rows 0, 2 and 4 get c_FAFBFA
        // and rows 1, 3 and 5 get white. Both branches set a colour, so a recycled holder never
        // keeps the previous row's shade.
        int position = getPosition(holder);
        if (position % 2 == 0) {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        holder.tvMatchTime.setText(CommonUtils.formatMatchTimeTwo(item.getMatchTime()));
        holder.tvMatchHomeName.setText(item.getHomeTeamName());
        holder.tvMatchAwayName.setText(item.getAwayTeamName());
        // Scores are joined home first, so home 2 and away 1 show as 2-1 whichever side the player
        // was on.
        holder.tvFullGameScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
        holder.tvHalfGameScore.setText(item.getHomeHalfScore() + "-" + item.getAwayHalfScore());
        holder.tvPlayerMatchs.setText(item.getMinutesPlayed() + "");
        // Both branches reset the text, the text colour and the background, because a recycled
        // button would otherwise keep the gradient or the dash from an earlier row.
        if (item.getRating() == null) {
            holder.btnPlayerMatchScore.setText("-");
            holder.btnPlayerMatchScore.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.btnPlayerMatchScore.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        } else {
            holder.btnPlayerMatchScore.setText(item.getRating() + "");
            holder.btnPlayerMatchScore.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.btnPlayerMatchScore.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        }
        // 根据所在的队伍Id和主队ID进行比较 显示比分颜色
        if (item.getTeamId().equals(item.getHomeTeamId())) { //主队
            // 赢红 输绿 打蓝
            if (item.getHomeScore() > item.getAwayScore()) {
                // The player's side counts as home when the team id equals the home team id. The
                // ids are compared with equals, so boxed ids of equal value match. With home 2 and
                // away 1 this branch picks red_mile.
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if (item.getHomeScore() < item.getAwayScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        } else { // 客队
            // 赢红 输绿 打蓝
            if (item.getAwayScore() > item.getHomeScore()) {
                // Any team id that is not the home id is treated as the away side, so the
                // comparison flips. With home 1 and away 3, the away score is higher and red_mile
                // is chosen.
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if (item.getAwayScore() < item.getHomeScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * can be used as soon as the holder exists.
     */
    class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_match_home_name)
        TextView tvMatchHomeName;
        @BindView(R.id.tv_full_game_score)
        TextView tvFullGameScore;
        @BindView(R.id.tv_half_game_score)
        TextView tvHalfGameScore;
        @BindView(R.id.tv_match_away_name)
        TextView tvMatchAwayName;
        @BindView(R.id.tv_player_matchs)
        TextView tvPlayerMatchs;
        @BindView(R.id.btn_player_match_score)
        Button btnPlayerMatchScore;
        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;
    }
}
