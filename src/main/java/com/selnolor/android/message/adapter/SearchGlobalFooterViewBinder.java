/*
 * Renders the footer row that ends a global search section: its text comes from the
 * SearchGlobalFooterModel. A tap reports the model's integer flag to the registered listener,
 * which tells the section apart. The footer shows only that text and fires that one callback.
 */
package com.selnolor.android.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.SearchGlobalFooterModel;

/**
 * 全局搜索脚部
 */

public class SearchGlobalFooterViewBinder extends ItemViewBinder<SearchGlobalFooterModel,SearchGlobalFooterViewBinder.Holder> {

    /**
     * Public, so it can be assigned directly as well as through setOnFooterClickListener; either
     * way it is read only when a tap happens.
     */
    public OnFooterClickListener listener;

    @NonNull
    @Override
    public SearchGlobalFooterViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_global_search_footer,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGlobalFooterViewBinder.Holder holder, @NonNull SearchGlobalFooterModel searchGlobalFooterModel) {
        holder.tvFooter.setText(searchGlobalFooterModel.getFooterName());
        // Rebinding replaces the listener, so a recycled footer always reports the flag of its
        // current model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    listener.onFooterClick(searchGlobalFooterModel.getFlag());
                }
            }
        });
    }

    public void setOnFooterClickListener(OnFooterClickListener listener){
        this.listener = listener;
    }

     /**
      * ButterKnife.bind runs SearchGlobalFooterViewBinder$Holder_ViewBinding, which fills
      * tvFooter; the field must not be private for that assignment.
      */
     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_global_search_footer)
        TextView tvFooter;
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public  interface OnFooterClickListener{
        void onFooterClick(int flag);
    }
}
