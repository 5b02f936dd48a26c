/*
 * Shows one text block per row and gives only the last row in the adapter a 10dp bottom margin.
 * Every other row gets back the margin the layout first had. The holder saves that original margin
 * when it is built, and initData restores it on each bind, because reused holders keep whatever
 * margin they were last given.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;
import com.selnolor.android.utils.AppUtil;

public class InfoNeutralityViewBinder extends ItemViewBinder<ScoreInfoBean, InfoNeutralityViewBinder.UIViewHolder> {

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_neutrality, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());

        //是否为最后一个元素
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            // This row is the last adapter position, for example position 4 of 5 items. This cast
            // needs the content view's parent to be a LinearLayout, or it throws
            // ClassCastException.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            params.bottomMargin= AppUtil.dp2px(MyApp.getContext(),10);
            holder.content.setLayoutParams(params);
        } else {
            // Not the last row, so the saved margin is put back. This undoes the 10dp a reused
            // holder may have had from an earlier last-row bind.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.content.getLayoutParams();
            params.bottomMargin = holder.defaultBottomMargin;
            holder.content.setLayoutParams(params);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        int defaultBottomMargin;

        UIViewHolder(View root) {
            super(root);
            content = itemView.findViewById(R.id.content);
            // Read straight after inflation, before any bind changes it, so this keeps the margin
            // the layout defines.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin;
        }
    }

}
