/*
 * Renders the title row that heads each global search section, setting its text from
 * SearchGlobalHeaderModel.getHeaderName. It holds no listener or shared state, so every bind
 * depends only on the model.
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
import com.selnolor.android.message.entity.SearchGlobalHeaderModel;

/**
 * 全局搜索模块头部
 */

public class SearchGlobalHeaderViewBinder extends ItemViewBinder<SearchGlobalHeaderModel,SearchGlobalHeaderViewBinder.Holder> {
    @NonNull
    @Override
    public SearchGlobalHeaderViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_global_search_header,viewGroup,false));
    }

    @Override
   public void onBindViewHolder(@NonNull SearchGlobalHeaderViewBinder.Holder holder, @NonNull SearchGlobalHeaderModel searchGlobalHeaderModel) {
        // No click listener is attached, so header rows react to no taps through this binder.
        holder.tvHeader.setText(searchGlobalHeaderModel.getHeaderName());
    }


     static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_global_search_header)
        TextView tvHeader;

         /**
          * ButterKnife.bind finds this holder's binding class and runs its constructor, which
          * assigns tvHeader.
          */
         Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
