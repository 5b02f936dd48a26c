/*
 * Binds BBIndexNum.DataBean.ZhiBean entries to a list of clickable names in a multitype
 * RecyclerView. Taps are reported to the OnViewBinderInterface passed to the constructor. Each
 * bind sets the name, shades the entry according to its isCurPosition flag and attaches a fresh
 * click listener.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;

import org.jetbrains.annotations.NotNull;

public class BBIndexNumberCompanyViewBinder extends ItemViewBinder<BBIndexNum.DataBean.ZhiBean, BBIndexNumberCompanyViewBinder.UIViewHolder> {
    /**
     * This must be non-null, since every click calls it directly.
     */
    private OnViewBinderInterface viewBinderInterface;

    public BBIndexNumberCompanyViewBinder(OnViewBinderInterface viewBinderInterface) {
        this.viewBinderInterface = viewBinderInterface;
    }

    public interface OnViewBinderInterface{
        void onCompanyItemClick(int position);
    }

    @NotNull
    @Override
    public UIViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_indexnumber01_company, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, @NotNull BBIndexNum.DataBean.ZhiBean item) {
        initData(holder, item);

        // The listener is replaced on each bind. getPosition runs at click time, so the reported
        // index is the holder's current position even if the list shifted after binding.
        holder.itemView.setOnClickListener(view -> {
            viewBinderInterface.onCompanyItemClick(getPosition(holder));
        });
    }

    private void initData(UIViewHolder holder, BBIndexNum.DataBean.ZhiBean entity) {
        try {
            holder.name.setText(entity.getCname());
            // Only a flag of exactly 1 gets white; any other value, such as 0 or 2, gets
            // selector_unselected.
            if (entity.getIsCurPosition() == 1) {
                holder.name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else {
                holder.name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.selector_unselected));
            }
        } catch (Exception e){
            e.printStackTrace() ;
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

        }
    }


}
