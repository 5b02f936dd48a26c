/*
 * Renders one player from a team survey as a line-up row. onCreateViewHolder inflates the row
 * layout and wraps it in a Holder whose fields ButterKnife fills. onBindViewHolder then copies the
 * player's logo, name and points into those fields. The rows have no click handling.
 */
package com.selnolor.android.data.team.adapter;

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
import com.selnolor.android.data.entity.BBTeamSurveyModel;
import com.selnolor.android.utils.ImageUtils;

public class BBTeamLineUpViewBinder extends ItemViewBinder<BBTeamSurveyModel.PlayersDTO,BBTeamLineUpViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attach lets RecyclerView add the row itself; the parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.item_bb_team_line_up, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,@NonNull BBTeamSurveyModel.PlayersDTO teamLineUpMode) {
        ImageUtils.loadImage(holder.ivPlayerHeader,teamLineUpMode.getPlayerLogo(),R.drawable.ic_user_head_default);
        holder.yvPlayerName.setText(teamLineUpMode.getPlayerName());
        // The points value is shown with a fixed suffix appended, e.g. points 12 gives 12得分.
        holder.tvPlayerAvgScore.setText(teamLineUpMode.getPoints()+"得分");
        // The rank text is a fixed string and never depends on the bound player.
        holder.tvRankNum.setText("联盟第-");
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_player_header) ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name) TextView yvPlayerName;
        @BindView(R.id.tv_player_avg_score)TextView tvPlayerAvgScore;
        @BindView(R.id.tv_rank_num)TextView tvRankNum;
        public Holder(View view) {
            super(view);
            // ButterKnife.bind fills the four annotated fields from the row view through the
            // matching generated binding.
            ButterKnife.bind(this, view);
        }
    }
}
