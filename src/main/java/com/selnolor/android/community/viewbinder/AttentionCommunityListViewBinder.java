/*
 * Renders one MyAttentionCircleRes as a row that holds a horizontal nested RecyclerView of its
 * circles. Each holder owns its own MultiTypeAdapter, item list and AttentionCircleItemViewBinder.
 * Binding copies the response's data into that list, hands the outer listener down to the inner
 * binder, and refreshes the nested adapter.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.community.entity.MyAttentionCircleRes;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AttentionCommunityListViewBinder extends ItemViewBinder<MyAttentionCircleRes, AttentionCommunityListViewBinder.Holder> {
    private OnCircleClickListener onCircleClickListener;

    public interface OnCircleClickListener {
        void onAddCircle();

        void onCircleClick(int i, MyAttentionCircleRes.DataBean dataBean);
    }

    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.attention_circle_list, parent, false));
    }

    public void onBindViewHolder(Holder holder, MyAttentionCircleRes item) {
        // The listener is passed only when it is non-null, so a listener set earlier on a recycled
        // holder's inner binder stays in place.
        if (this.onCircleClickListener != null) {
            holder.circleViewBinder.setOnCircleClickListener(this.onCircleClickListener);
        }
        // Clearing first keeps a recycled holder from showing the circles of a previous response.
        // When Utils.isEmpty reports the data as empty, the row ends up with no circles.
        holder.items.clear();
        if (!Utils.isEmpty(item.getData())) {
            holder.items.addAll(item.getData());
        }
        // A full refresh is used because the whole list is replaced on each bind.
        holder.mAdapter.notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        AttentionCircleItemViewBinder circleViewBinder;
        List items = new ArrayList();
        MultiTypeAdapter mAdapter;
        RecyclerView mRecyclerView;

        Holder(View itemView) {
            super(itemView);
            this.mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_circle);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal order,
            // so circles scroll sideways starting from the first one.
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), 0, false));
            this.mAdapter = new MultiTypeAdapter();
            this.circleViewBinder = new AttentionCircleItemViewBinder();
            this.mAdapter.register(MyAttentionCircleRes.DataBean.class, this.circleViewBinder);
            this.mAdapter.setItems(this.items);
            this.mRecyclerView.setAdapter(this.mAdapter);
        }
    }
}
