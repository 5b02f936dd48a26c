/*
 * Draws one team's line in a cup standings table inside the nested list that CupRankingViewBinder
 * builds. onCreateViewHolder inflates item_cup_ranking_child and ButterKnife binds the holder
 * fields. onBindViewHolder then passes each statistic to initData, which shades the row by its
 * position and writes position, name, matches, results, goals, goal difference and points.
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

/**
 * 描述    杯赛子项排名
 */
public class CupRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, CupRankingChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cup_ranking_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes.DataBean.StatisticBean item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder,PointsRes.DataBean.StatisticBean item) {
        // alternate row background by position
        if(Utils.isEvenNumber(this.getPosition(holder))){
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }else{
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }
        // Position and name share one cell, e.g. position 3 gives "3." followed by the team name.
        holder.homeName.setText(item.getPosition()+"."+item.getTeamName());
        // The empty-string prefix turns the number into text; passing an int to setText would
        // instead be read as a string resource id.
        holder.compLvP.setText(""+item.getTotal());
        // Won, drawn and lost share one cell, e.g. 5, 2 and 1 give "5/2/1"; goals for and against
        // on the next line follow the same form.
        holder.win.setText(item.getWon()+"/"+item.getDraw()+"/"+item.getLoss());
        holder.jinShi.setText(item.getGoals()+"/"+item.getGoalsAgainst());
        holder.jingSheng.setText(""+item.getGoalDiff());
        holder.pointsLv2.setText(""+item.getPoint());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_parent)
        TableRow layoutParent;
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
        @BindView(R.id.points_lv2)
        TextView pointsLv2;

        /**
         * ButterKnife.bind fills the annotated fields before the holder is used, so every field is
         * set once the constructor returns.
         */
        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
