/*
 * Binds an entry row whose String item is never displayed; binding only attaches the click
 * listener to the row.
 */
package com.selnolor.android.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;

public class RecommendExpertEnterItemViewBinder extends ItemViewBinder<String, RecommendExpertEnterItemViewBinder.Holder> {
    /**
     * Attached only if non-null when a row is bound. A later setter call, including one with null,
     * does not change rows that are already bound until they are rebound.
     */
    private OnClickListener clickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item__enter_recommend_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendExpertEnterItemViewBinder.Holder holder,@NonNull String item) {
        if(clickListener!=null){
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class Holder extends RecyclerView.ViewHolder{

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
