/*
 * Shows each TaskList as a section card with the section name and a nested vertical list of its
 * TaskBean rows. Each holder builds its own MultiTypeAdapter and backing list once, in its
 * constructor, and registers an ActiveTaskViewBinder for the rows. Binding then only refills that
 * list and refreshes the nested adapter. A click on a row's action button goes from the inner
 * binder through the holder's lambda to the listener set on this outer binder.
 */
package com.selnolor.android.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.mine.entity.TaskBean;
import com.selnolor.android.mine.entity.TaskList;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActiveTaskTabViewBinder extends ItemViewBinder<TaskList,ActiveTaskTabViewBinder.TaskTabHolder> {

    @NonNull
    @Override
    public TaskTabHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new TaskTabHolder(layoutInflater.inflate(R.layout.item_active_task_tab_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTabHolder holder, @NonNull TaskList item) {
        if (item != null) {
            if (StringUtils.isNotNull(item.getSectionName())) {
                holder.tvCategoryTitle.setText(item.getSectionName());
            } else {
                // Cleared explicitly so a recycled holder does not keep the previous section's
                // title.
                holder.tvCategoryTitle.setText("");
            }
            // 任务列表
            holder.mList.clear();
            if (!Utils.isEmpty(item.getTaskList())){
                holder.mList.addAll(item.getTaskList());
            }
            // The nested adapter was given this same mList instance, so it has to be told the
            // contents changed in place.
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read when a click happens, not when holders are built, so setting it after rows exist still
     * takes effect.
     */
    private OnClickTaskListener mOnClickTaskListener;
    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.mOnClickTaskListener = onClickTaskListener;
    }
    public interface OnClickTaskListener {
        void onClick(TaskBean task);
    }

    /**
     * Kept non-static so the constructor's lambda can reach the outer binder's
     * mOnClickTaskListener.
     */
    public class TaskTabHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryTitle;
        RecyclerView mRecyclerView;
        MultiTypeAdapter adapter;
        List<TaskBean> mList;

        public TaskTabHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryTitle = itemView.findViewById(R.id.tv_category_title);
            mRecyclerView = itemView.findViewById(R.id.recycler);
            adapter = new MultiTypeAdapter();
            mList = new ArrayList<>();
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            ActiveTaskViewBinder activeTaskViewBinder = new ActiveTaskViewBinder();
            activeTaskViewBinder.setOnClickTaskListener(task -> {
                if (mOnClickTaskListener != null) {
                    mOnClickTaskListener.onClick(task);
                }
            });
            adapter.register(TaskBean.class,activeTaskViewBinder);
            adapter.setItems(mList);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
