/*
 * Shows version history as a list of groups, each row holding a nested vertical RecyclerView.
 * Every bind builds a new VersionHistoryRecyclerViewAdapter for that group's entries. As in the
 * detail adapter, onBindViewHolder stores the holder in a field before initImformationView reads
 * it, and taps use the Integer position tag set at bind time.
 */
package com.selnolor.android.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.mine.entity.VersionHistory;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.List;

public class VersionRecyclerViewAdapter extends RecyclerView.Adapter<VersionRecyclerViewAdapter.BookViewHolder> implements View.OnClickListener {

    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    private BookViewHolder holder;
    /**
     * Each element is one group of entries for one nested list; mainList.size() is the row count.
     */
    private List<List<VersionHistory>> mainList;


    public VersionRecyclerViewAdapter(Context context, List<List<VersionHistory>> mainList) {
        this.context = context;
        this.mainList = mainList;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history, parent, false);
        BookViewHolder mViewHolder = new BookViewHolder(v);
        v.setOnClickListener(this);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder mViewHolder, int position) {
        holder = mViewHolder;
        initImformationView(position);
        mViewHolder.itemView.setTag(position);
        if (itemClickListener != null) {

        }
    }

    /**
     * Sets the nested list's layout and adapter on every bind. Exceptions are printed and
     * swallowed, so a failure leaves the row's prior state.
     */
    private void initImformationView(int position) {
        try {
            LayoutUtil.setLinearLayoutVertical(holder.recycler_version);
            if (mainList.get(position) != null) {
                // A new adapter per bind means a recycled row always shows its current group
                // instead of the previous one.
                VersionHistoryRecyclerViewAdapter versionHistoryRecyclerViewAdapter = new VersionHistoryRecyclerViewAdapter(context, mainList.get(position));
                holder.recycler_version.setAdapter(versionHistoryRecyclerViewAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null) {
            return;
        }
        // The Integer cast depends on the tag set in onBindViewHolder.
        itemClickListener.onItemClick((Integer) v.getTag());
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_version;

        BookViewHolder(View v) {
            super(v);
            recycler_version = (RecyclerView) v.findViewById(R.id.recycler_version);
        }
    }
}
