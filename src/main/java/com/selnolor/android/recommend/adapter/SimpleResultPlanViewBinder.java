/*
 * Reuses SimplePlanViewBinder's binding on a layout that adds a result icon, then picks the icon
 * from the item's result code after the shared fields are filled.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.recommend.entity.RecListBean;

public class SimpleResultPlanViewBinder extends SimplePlanViewBinder {

    public SimpleResultPlanViewBinder(OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @NonNull
    @Override
    public SimplePlanViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_plan_simple_result, parent, false);
        // Creates this class's Holder, which is what makes the cast in onBindViewHolder valid.
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimplePlanViewBinder.Holder holder, @NonNull RecListBean item) {
        super.onBindViewHolder(holder, item);
        // Result 0 shows push_loss, 1 shows push_go, and any other value shows push_winning.
        if(item.getResult() == 0){
            ((Holder)holder).ivResult.setImageResource(R.mipmap.push_loss);
        } else if(item.getResult() == 1){
            ((Holder)holder).ivResult.setImageResource(R.mipmap.push_go);
        } else {
            ((Holder)holder).ivResult.setImageResource(R.mipmap.push_winning);
        }
    }


    static class Holder extends SimplePlanViewBinder.Holder {
        ImageView ivResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}
