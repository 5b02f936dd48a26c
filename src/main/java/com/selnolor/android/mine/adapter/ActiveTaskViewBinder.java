/*
 * Fills one task row: the title with its done/max count, the reward text, the description and a
 * status button whose label and background depend on the task state. Row position within the
 * owning adapter decides the last-row layout: its bottom divider is hidden, and so is an empty
 * description. Clicks on the status button go to a listener that callers set, such as the section
 * binder that nests this list.
 */
package com.selnolor.android.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.TaskBean;
import com.selnolor.android.mine.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;

public class ActiveTaskViewBinder extends ItemViewBinder<TaskBean,ActiveTaskViewBinder.TaskHolder> {

    /**
     * Labels indexed by getRewardType(), so that value must fall within 0 to 4; index 0 gives an
     * empty label.
     */
    private String[] rewardType = {"","球票","球钻","现金","抽奖"};

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new TaskHolder(layoutInflater.inflate(R.layout.item_active_task_list_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, @NonNull TaskBean item) {
        // getAdapter() is the nested adapter this binder is registered in, so with 3 tasks only
        // position 2 hides its divider.
        if (getPosition(holder) == getAdapter().getItemCount()-1) {
            //最后一个
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            // 任务名称
            if (StringUtils.isNotNull(item.getTaskName())) {
                // The title ends with "(" and the two count views complete it, so finishNum 2 and
                // maxNum 5 read as "Name(" "2" "/5)".
                holder.tvTaskTitle.setText(item.getTaskName()+"(");
            } else {
                holder.tvTaskTitle.setText("");
            }
            // 任务完成次数
            holder.tvFinishNum.setText(""+item.getFinishNum());
            // 任务总数
            holder.tvMaxNum.setText("/"+item.getMaxNum()+")");
            // 任务奖励类型
            if (item.getRewardType() == 4) {
                holder.spTvRewardNum.setText("+"+item.getReward()+rewardType[item.getRewardType()]+"机会");
            } else {
                holder.spTvRewardNum.setText("+"+item.getReward()+rewardType[item.getRewardType()]);
            }
            // 任务描述
            if (getPosition(holder) == getAdapter().getItemCount()-1&&TextUtils.isEmpty(item.getRemark())) {
                holder.tvTaskDesc.setVisibility(View.GONE);
            } else {
                holder.tvTaskDesc.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotNull(item.getRemark())) {
                holder.tvTaskDesc.setText(item.getRemark());
            } else {
                holder.tvTaskDesc.setText("");
            }
            // 任务状态
            if (item.getState() == 1) {
                holder.spTvComment.setText("已完成");
                holder.spTvComment.setTextColor(Color.parseColor("#DA8457"));
                holder.spTvComment.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#FFB395"))
                        .setAngle(90)
                        .intoBackground();
            } else {
                holder.spTvComment.setText("去完成");
                holder.spTvComment.setTextColor(Color.parseColor("#F75928"));
                holder.spTvComment.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEF8A5"),Color.parseColor("#FFF3C4"))
                        .setAngle(90)
                        .intoBackground();
            }
            // Set again on each bind so the lambda captures this row's current item instead of one
            // from an earlier bind.
            holder.spTvComment.setOnClickListener(view -> {
                if (mOnClickTaskListener != null) {
                    mOnClickTaskListener.onClick(item);
                }
            });
        }

    }

    private OnClickTaskListener mOnClickTaskListener;
    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.mOnClickTaskListener = onClickTaskListener;
    }
    public interface OnClickTaskListener {
        void onClick(TaskBean task);
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        View lineBottom;
        TextView tvTaskDesc;
        ShapeTextView spTvComment;
        ShapeTextView spTvRewardNum;
        TextView tvMaxNum;
        TextView tvFinishNum;
        TextView tvTaskTitle;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);

            lineBottom = itemView.findViewById(R.id.line_bottom);
            tvTaskDesc = itemView.findViewById(R.id.tv_task_desc);
            spTvComment = itemView.findViewById(R.id.tv_comment);
            spTvRewardNum = itemView.findViewById(R.id.tv_reward_num);
            tvMaxNum = itemView.findViewById(R.id.tv_max_num);
            tvFinishNum = itemView.findViewById(R.id.tv_finish_num);
            tvTaskTitle = itemView.findViewById(R.id.tv_task_title);
        }
    }
}
