/*
 * Draws one match row of a player's match list for a MultiType item binder: the match time, the
 * home and away names, the full and half-time scores, and the player's duration and points. Rows
 * alternate their background by adapter position. The full-time score is colored by the result,
 * seen from the side of the team whose id is in the model.
 */
package com.selnolor.android.data.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBPlayerMatchModel;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;

public class BBPlayerMatchViewBinder extends ItemViewBinder<BBPlayerMatchModel,BBPlayerMatchViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v=inflater.inflate(R.layout.item_bb_player_match,parent,false);
        return new Holder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBPlayerMatchModel data) {
        // Even positions (0, 2, 4) get c_FAFBFA and odd ones get white. Both branches set a color,
        // so a recycled row never keeps the other stripe.
        if (getPosition(holder) % 2 == 0) {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        holder.tvMatchTime.setText(CommonUtils.formatMatchTimeTwo(data.getMatchTime()));
        holder.tvMatchHomeName.setText(data.getHomeName());
        holder.tvMatchAwayName.setText(data.getAwayName());
        // Scores are joined home first, so 98 and 102 give "98-102".
        holder.tvFullGameScore.setText(data.getHomeScore()+"-"+data.getAwayScore());
        holder.tvHalfGameScore.setText(data.getHomeHalfScore()+"-"+data.getAwayHalfScore());
        // getTeamId must be non-null here, since equals is called on it. A match with the home id
        // puts the team at home.
        if (data.getTeamId().equals(data.getHomeId())){
            // A win, loss or draw maps to red_mile, green5 or c_4F8EFE. For example, a home team
            // winning 102-98 shows red_mile.
            if (data.getHomeScore()>data.getAwayScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            }else if (data.getHomeScore()<data.getAwayScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }else{
            // This mirrors the home branch for an away team: with home 102 and away 98, the team
            // lost and the score shows green5.
            if (data.getAwayScore()>data.getHomeScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            }else if (data.getAwayScore()<data.getHomeScore()){
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            }
        }
        // Without stats, both player cells show "-", so a recycled row never keeps another match's
        // values.
        if (data.getStats()!=null){
            holder.tvPlayerMatchs.setText(data.getStats().getDuration()+"");
            holder.tvPlayerMatchScore.setText(data.getStats().getPoints()+"");
        }else{
            holder.tvPlayerMatchs.setText("-");
            holder.tvPlayerMatchScore.setText("-");
        }
    }
    /**
     * ButterKnife.bind fills these fields through BBPlayerMatchViewBinder$Holder_ViewBinding, so
     * every id must exist in item_bb_player_match.
     */
    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;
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
        @BindView(R.id.tv_player_match_score)
        TextView tvPlayerMatchScore;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
