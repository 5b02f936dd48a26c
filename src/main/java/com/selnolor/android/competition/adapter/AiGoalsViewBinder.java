/*
 * Renders an AiGoalsModel as one RecyclerView row for a MultiType adapter, inflating
 * item_ai_model_goals into a Holder whose views ButterKnife binds. A model with a name shows only
 * a title row. A model without a name shows the percent and goals data row, highlighted in red
 * with a reward icon when its win type is 1.
 */
package com.selnolor.android.competition.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.competition.entity.AiGoalsModel;
import com.selnolor.android.utils.ResourceUtils;

public class AiGoalsViewBinder extends ItemViewBinder<AiGoalsModel, AiGoalsViewBinder.Holder> {
    @Override
    public AiGoalsViewBinder.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_ai_model_goals,parent,false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, AiGoalsModel item) {
        // Each branch sets the visibility of every view it shows or hides, because recycled
        // holders keep the previous item's state. For example, a title row leaves llData GONE, so
        // a later data item must set it back to VISIBLE.
        if(TextUtils.isEmpty(item.getName())){
            holder.tvAiGoal.setVisibility(View.GONE);
            //显示数据区域
            holder.llData.setVisibility(View.VISIBLE);
            // Only win type 1 shows the reward icon and red text; any other value, including 0,
            // uses grey colors.
            if(item.getWinType() == 1){
                holder.ivWinReward.setVisibility(View.VISIBLE);
                holder.tvPercent.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvGoalScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            }else{
                holder.ivWinReward.setVisibility(View.GONE);
                holder.tvPercent.setTextColor(ResourceUtils.getColorById(R.color.c_555555));
                holder.tvGoalScore.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            }

        }else{
            holder.tvAiGoal.setVisibility(View.VISIBLE);
            holder.ivWinReward.setVisibility(View.GONE);
            holder.llData.setVisibility(View.GONE);
            holder.tvAiGoal.setText(item.getName());

        }

        // Percent and goals text are set for both kinds of row, even when llData is hidden.
        holder.tvPercent.setText(item.getPercent());
        holder.tvGoalScore.setText(item.getGoals());
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ai_goal)
        TextView tvAiGoal;
        @BindView(R.id.iv_win_reward)
        ImageView ivWinReward;
        @BindView(R.id.ll_data_ai)
        LinearLayout llData;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_goal_score)
        TextView tvGoalScore;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields once per created holder, not
            // on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
