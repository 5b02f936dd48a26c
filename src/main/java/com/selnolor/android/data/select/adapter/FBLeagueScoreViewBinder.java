/*
 * Binds one row of a league standings table from a LeagueRankDTO: rank, team logo and name,
 * matches played, wins/draws/losses, goals for and against, goal difference and points. Rows
 * alternate their background color by adapter position. A colored block on each row takes the
 * team's color string when one is present. Taps on a row go to the listener set with
 * setOnItemClickListener.
 */
package com.selnolor.android.data.select.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBLeagueRankingModel;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class FBLeagueScoreViewBinder extends ItemViewBinder<FBLeagueRankingModel.LeagueRankDTO, FBLeagueScoreViewBinder.Holder> {

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;
        @BindView(R.id.line_block_color)
        View lineBlockColor;
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_round_count)
        TextView tvRoundCount;
        @BindView(R.id.tv_win_lose_he)
        TextView tvWinLose;
        @BindView(R.id.tv_in_goat)
        TextView tvInGoat;
        @BindView(R.id.tv_win_clean)
        TextView tvWinClean;
        @BindView(R.id.tv_total_score)
        TextView tvTotalScore;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fbl_score, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBLeagueRankingModel.LeagueRankDTO leagueRankDTO) {
        int position = getPosition(holder);
        // Even positions are white and odd ones are c_FAFBFA, so row 0 is white.
        if (position % 2 == 0) {
            holder.clRoot.setBackgroundColor(Color.WHITE);
        } else {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        }

        String blockColor = leagueRankDTO.getColor();
        // An empty or null color sets 0, which is fully transparent, so a recycled row does not
        // keep the previous team's block.
        if (TextUtils.isEmpty(blockColor)) {
            holder.lineBlockColor.setBackgroundColor(0);
        } else {
            // The string must be in a form that Color.parseColor accepts, such as "#RRGGBB", or it
            // throws an IllegalArgumentException.
            holder.lineBlockColor.setBackgroundColor(Color.parseColor(blockColor));
        }

        holder.tvRanking.setText(leagueRankDTO.getRanking() + "");
        ImageUtils.loadCircle(leagueRankDTO.getLogo(), R.drawable.ic_place_holder_user_header, holder.ivTeamLogo);
        holder.tvTeamName.setText(leagueRankDTO.getTeamName());
        holder.tvRoundCount.setText(leagueRankDTO.getTotal() + "");
        // For 10 wins, 3 draws and 2 losses this reads "10/3/2".
        holder.tvWinLose.setText(leagueRankDTO.getWin() + "/" + leagueRankDTO.getDraw() + "/" + leagueRankDTO.getLose());
        // Goals for, then goals against, for example "25:12".
        holder.tvInGoat.setText(leagueRankDTO.getGoals() + ":" + leagueRankDTO.getGoalsAgainst());
        holder.tvWinClean.setText(leagueRankDTO.getGoalDiff() + "");
        holder.tvTotalScore.setText(leagueRankDTO.getPoint() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the tap happens, so it may be set after the rows are
                // bound.
                if (listener != null)
                    listener.onItemClick(leagueRankDTO);
            }
        });
    }

    /**
     * Null until setOnItemClickListener is called, and in that case taps are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(FBLeagueRankingModel.LeagueRankDTO leagueRankDTO);
    }
}
