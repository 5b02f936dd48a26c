/*
 * Multitype binder for task rows. Each TaskBean fills in the icon, the name, the reward text, an
 * optional remark, an action button and, for repeatable tasks, a finished/maximum count. The
 * button background and text colour state list are optional overrides set on the binder and
 * applied on every bind. A task with state 1 counts as finished: its button is selected, labelled
 * as finished and not clickable. Taps on unfinished tasks go to OnClickTaskListener with the
 * position at tap time.
 */
package com.selnolor.android.mine.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.selnolor.android.mine.entity.TaskBean;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class TaskItemViewBinder extends ItemViewBinder<TaskBean, TaskItemViewBinder.Holder> {

    /**
     * -1 means "no override": the button keeps the background from the layout.
     */
    private int btnBg = -1;
    private int btnTextColor = -1;
    /**
     * It is applied after any plain text colour, so when both are set this one wins.
     */
    private ColorStateList btnTextColorStateList = null;

    public void setBtnTextColorStateList(ColorStateList csl) {
        btnTextColorStateList = csl;
    }

    public void setBtnBg(int btnBg) {
        this.btnBg = btnBg;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_item_task, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull TaskBean item) {
        ImageUtils.loadImage(holder.ivIcon, item.getIcon(), R.drawable.icon_task_placeholder, R.drawable.icon_task_placeholder);
        holder.tvTaskTitle.setText(item.getTaskName());

        holder.tvTaskDesc.setText(ResourceUtils.getString(R.string.task_reward, item.getReward()));

        // With no remark, the icon is pinned to the parent's bottom with a 20dp margin to keep the
        // row height. With a remark, that constraint and the margin are dropped. Both branches set
        // both values because holders are recycled.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.tvTaskAppendDesc.setText("");
            holder.tvTaskAppendDesc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = ResourceUtils.dp2px(20);
        } else {
            holder.tvTaskAppendDesc.setText(item.getRemark());
            holder.tvTaskAppendDesc.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomMargin = 0;
        }
        // The overrides are applied only when set, so a binder without them leaves the layout's
        // styling alone.
        if (btnBg != -1) {
            holder.tvBtn.setBackgroundResource(btnBg);
        }

        if (btnTextColor != -1) {
            holder.tvBtn.setTextColor(btnTextColor);
        }
        if (btnTextColorStateList != null) {
            holder.tvBtn.setTextColor(btnTextColorStateList);
        }

        // Only state 1 is treated as finished. Every other value gets the "do task" label and a
        // click listener.
        holder.tvBtn.setSelected(item.getState() == 1);
        holder.tvBtn.setText(item.getState() == 1 ? R.string.task_finish : R.string.do_task);
        // Passing null removes a listener left on a recycled holder by an unfinished task.
        holder.tvBtn.setOnClickListener(item.getState() == 1 ? null : v -> {
            if (onClickTaskListener != null) {
                onClickTaskListener.onClick(getPosition(holder), item);
            }
        });

        // Tasks that can be completed at most once hide the counter. For example, maxNum 3 with
        // finishNum 1 shows the formatted count.
        if (item.getMaxNum() <= 1) {
            holder.tvFinishNum.setVisibility(View.GONE);
            holder.tvFinishNum.setText("");
        } else {
            holder.tvFinishNum.setVisibility(View.VISIBLE);
            String temp = ResourceUtils.getString(R.string.args_task_finish_count, item.getFinishNum(), item.getMaxNum());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(temp);
            // highlight the finished count before the "/"
            int index = temp.indexOf("/");
            // The span runs from the start of the text up to the first "/", so the count format
            // string has to contain a "/".
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                    0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvFinishNum.setText(spannableString);
        }
    }

    public interface OnClickTaskListener {
        void onClick(int pos, TaskBean bean);
    }

    /**
     * While null, button taps are ignored.
     */
    private OnClickTaskListener onClickTaskListener;

    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.onClickTaskListener = onClickTaskListener;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * TaskItemViewBinder$Holder_ViewBinding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title_task)
        TextView tvTaskTitle;
        @BindView(R.id.tv_desc_task)
        TextView tvTaskDesc;
        @BindView(R.id.tv_append_desc_task)
        TextView tvTaskAppendDesc;
        @BindView(R.id.tv_btn_do_task)
        TextView tvBtn;
        @BindView(R.id.tv_finish_num)
        TextView tvFinishNum;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
