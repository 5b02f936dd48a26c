/*
 * Binds BottomItem entries as selectable text rows. Each row takes its title, colour and size from
 * the item, falling back to defaults when a field is 0, and a tap reports the row's position to
 * the listener given at construction.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.ResourceUtils;

public class BottomCommomSelectViewBinder extends ItemViewBinder<BottomItem, BottomCommomSelectViewBinder.UIViewHolder> {

    private BottomCommomSelectViewBinder.OnViewBinderInterface onViewBinderInterface;

    public BottomCommomSelectViewBinder(BottomCommomSelectViewBinder.OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    public BottomCommomSelectViewBinder.UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View views = inflater.inflate(R.layout.item_bottom_select, parent, false);
        return new BottomCommomSelectViewBinder.UIViewHolder(views);
    }

    @Override
    public void onBindViewHolder(BottomCommomSelectViewBinder.UIViewHolder holder, BottomItem item) {
        initData(holder, item);
        holder.itemView.setOnClickListener(v -> {
            // getPosition runs when the tap happens, not at bind time, so the reported index
            // follows the holder's current place in the adapter.
            onViewBinderInterface.onItemSelect(getPosition(holder));
        });
    }

    /**
     * 初始化数据
     */
    private void initData(BottomCommomSelectViewBinder.UIViewHolder holder, BottomItem item) {
        //设置文本内容
        holder.title.setText(item.getTitle());
        //设置文本颜色
        if (item.getColorId() != 0) {
            // A colorId of 0 means unset and falls back to colorPrimaryTextDark; any other value
            // is used as a colour resource id.
            holder.title.setTextColor(ResourceUtils.getColorById(item.getColorId()));
        } else {
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        //设置文本大小
        if (item.getTextSize_sp() != 0) {
            // Sizes are in sp, and 0 falls back to 16: an item with size 14 shows at 14sp and one
            // with 0 shows at 16sp.
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize_sp());
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // title is also filled by ButterKnife.bind above; both look up R.id.title in the same
            // view.
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface OnViewBinderInterface {
        void onItemSelect(int position);
    }
}
