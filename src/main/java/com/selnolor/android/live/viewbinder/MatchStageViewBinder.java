/*
 * Lays out the stages of a match as a row of equal-width tabs. The tab at selectedIndex is marked
 * selected, and the others get a divider on their right. A click marks the tapped stage selected
 * and reports it. selectedIndex changes only through setSelectedIndex and is read only while
 * binding, so the adapter must rebind rows before a new selection shows.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.basketball.detail.entity.BBTextLiveBtn;
import com.selnolor.android.utils.ResourceUtils;

/**
 * 显示赛事阶段的Binder
 */
public class MatchStageViewBinder extends ItemViewBinder<BBTextLiveBtn, MatchStageViewBinder.Holder> {


    /**
     * Adapter position of the selected stage; defaults to the first.
     */
    private int selectedIndex = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_match_stage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBTextLiveBtn item) {
        final int index = getPosition(holder);
        holder.tvStage.setText(item.getCompNum());
        // The selection shown at bind time comes from selectedIndex, not from the item's own
        // selected flag.
        holder.tvStage.setSelected(index == selectedIndex);

        ViewGroup.MarginLayoutParams plp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        //屏幕宽度减去左右间距24dp及各项之间15dp的间距后五等分
        plp.width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(24.0F) - (getAdapter().getItemCount() - 1) * ResourceUtils.dp2px(15.0F)) / 5;

        // 点击未选中的阶段时将其设为选中并回调
        holder.itemView.setOnClickListener(v -> {
            // Tapping an already selected stage does nothing. Otherwise the click flags only this
            // item and its view; it neither clears other items nor changes selectedIndex.
            if (!item.isSelected()) {
                item.setSelected(true);
                holder.tvStage.setSelected(true);

                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(getPosition(holder), item);
                }

            }
        });



        //最后一项、选中项及选中项的前一项不显示右侧分割线
        if ((index == getAdapter().getItemCount() - 1) || (selectedIndex == index) || (selectedIndex == index + 1)) {
            // Example: with 5 items and selectedIndex 2, indices 1, 2 and 4 get the transparent
            // line, and indices 0 and 3 get the visible one.
            holder.tvStage.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.cut_line_match_stage_trans), null);
        } else {
            //其余项的右侧添加分割线
            holder.tvStage.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.cut_line_match_stage), null);
        }

    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }


    static class Holder extends RecyclerView.ViewHolder {

        TextView tvStage;

        Holder(View view) {
            super(view);
            tvStage = view.findViewById(R.id.tv_stage);
        }
    }

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * 回调点击的赛事阶段
         *
         * @param position  位置
         * @param item      赛事阶段数据
         */
        void OnItemClick(int position, BBTextLiveBtn item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
