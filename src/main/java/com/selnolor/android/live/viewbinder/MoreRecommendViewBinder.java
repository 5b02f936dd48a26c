/*
 * Shows a fixed row from layout_item_more_recommend. Its only behaviour is one click handler
 * shared by every row, and the bound MoreRecommendBean is never read.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.MoreRecommendBean;

public class MoreRecommendViewBinder extends ItemViewBinder<MoreRecommendBean, MoreRecommendViewBinder.Holder> {
    private View.OnClickListener mListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_more_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MoreRecommendBean item) {
        // The listener is read at bind time, so setListener must be called before rows bind. Rows
        // bound earlier keep the old listener, or none if it was null then.
        holder.itemView.setOnClickListener(mListener);
    }

    void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
