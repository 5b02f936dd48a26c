/*
 * Shows an array of FinePostBean as a vertical list nested inside a single outer row. Every bind
 * builds a new MultiTypeAdapter with a new FinePostItemViewBinder, copies the array into a list,
 * and installs a fresh LinearLayoutManager on the nested RecyclerView. The item listener is handed
 * to the inner binder during that bind, so setOnItemClickListener must be called before the row is
 * bound for taps to be reported.
 */
package com.selnolor.android.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.community.entity.FinePostBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FinePostListViewBinder extends ItemViewBinder<FinePostBean[], FinePostListViewBinder.ViewHolder> {

    private FinePostItemViewBinder.OnItemClickListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_fine_post_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull FinePostBean[] finePostBeans) {
        //设置精华帖列表
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        FinePostItemViewBinder itemViewBinder = new FinePostItemViewBinder();
        // The listener is copied now. Changing it later does not reach inner lists that were
        // already bound.
        if (mListener != null) {
            itemViewBinder.setOnItemClickListener(mListener);
        }
        adapter.register(FinePostBean.class, itemViewBinder);
        // The array is copied into a new ArrayList for the adapter. An empty array gives an empty
        // inner list.
        List<FinePostBean> items = new ArrayList<>();
        Collections.addAll(items, finePostBeans);
        adapter.setItems(items);
        // The layout manager is built from the application context returned by MyApp.getContext()
        // rather than from the row's view.
        viewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.VERTICAL, false));
        viewHolder.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Holds the nested list. The row layout must contain R.id.recycler_view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public ViewHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.recycler_view);
        }
    }

    public void setOnItemClickListener(FinePostItemViewBinder.OnItemClickListener listener) {
        this.mListener = listener;
    }
}
