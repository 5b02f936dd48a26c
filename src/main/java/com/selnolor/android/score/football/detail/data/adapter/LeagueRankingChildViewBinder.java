/*
 * Shows one team's row in a league table. The row has position, team name, matches played,
 * won/draw/lost, goals for/against, goal difference and points, and rows alternate background
 * colours. ButterKnife fills the @BindView fields when the holder is built, and onBindViewHolder
 * then fills them through initData.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class LeagueRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, LeagueRankingChildViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_league_ranking_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes.DataBean.StatisticBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PointsRes.DataBean.StatisticBean item) {
        // The background is picked from the adapter position through Utils.isEvenNumber, white on
        // one side and gray6 on the other. It is set on every bind because holders are reused at
        // other positions.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else{
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }
        holder.homeName.setText(item.getTeamName());
        // Appending an empty string turns the numbers into text for setText, and the same holds
        // for the lines below.
        holder.compLvP.setText(item.getTotal() +"");
        // For example, 10 wins, 5 draws and 3 losses show as "10/5/3".
        holder.win.setText(item.getWon() + "/" + item.getDraw() + "/" + item.getLoss());
        // Goals scored, then goals conceded, for example "25/12".
        holder.jinShi.setText(item.getGoals() + "/" + item.getGoalsAgainst());
        holder.jingSheng.setText( item.getGoalDiff()+"");
        holder.pointsLv1.setText(item.getPoint()+"");
        holder.sorts.setText(item.getPosition()+"");

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sorts)
        TextView sorts;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.comp_lv_p)
        TextView compLvP;
        @BindView(R.id.win)
        TextView win;
        @BindView(R.id.jin_shi)
        TextView jinShi;
        @BindView(R.id.jingSheng)
        TextView jingSheng;
        @BindView(R.id.points_lv1)
        TextView pointsLv1;
        @BindView(R.id.layout_parent)
        TableRow layoutParent;

        UIViewHolder(View root) {
            super(root);
            // This fills every @BindView field through the generated binding class. It must run
            // before any field is used.
            ButterKnife.bind(this, root);
        }
    }

}
