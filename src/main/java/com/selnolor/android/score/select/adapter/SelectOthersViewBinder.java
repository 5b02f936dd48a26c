/*
 * MultiType item binder that shows one CompSelect per row with a selection icon, a formatted
 * count, and a name whose maximum width shrinks as the count text grows. Every bind sets a click
 * listener that hands the bound entry itself, not a position, to the OnViewBinderInterface given
 * to the constructor.
 */
package com.selnolor.android.score.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.utils.ResourceUtils;

public class SelectOthersViewBinder extends ItemViewBinder<CompSelect, SelectOthersViewBinder.UIViewHolder> {
    public interface OnViewBinderInterface {
        void onItemClick(CompSelect compSelect);
    }

    private OnViewBinderInterface onViewBinderInterface;

    public SelectOthersViewBinder(OnViewBinderInterface anInterface) {
        onViewBinderInterface = anInterface;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new UIViewHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(UIViewHolder holder, CompSelect item) {
        initData(holder, item);
        // The listener is replaced on every bind so the lambda captures the current item;
        // otherwise a recycled row would report its earlier entry.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(item);
        });
    }

    private void initData(UIViewHolder holder, CompSelect item) {
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(item.getState()));
        String count = ResourceUtils.getString(R.string.count_select_item, item.getCount());
        holder.tvCount.setText(count);
        final float countWidth = holder.tvCount.getPaint().measureText(count);
        final int otherWidth = ResourceUtils.dp2px(40);
        final int dividerWidth = ResourceUtils.dp2px(10);
        // Example on a 1080 px screen at density 3: the divider is 30 px, otherWidth is 120 px and
        // the count measures 60 px. (1080 - 30) / 3 = 350, and 350 - 120 - 60 leaves 170 px for
        // the name.
        holder.tvName.setMaxWidth((int) ((ResourceUtils.getScreenWidth() - dividerWidth) / 3 - otherWidth - countWidth));
        holder.tvName.setText(item.getCompName());
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;


        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
