/*
 * Lists the detail entries of one version group in a RecyclerView. Each row shows its detail text
 * and, only when the entry has a version name, a header with that name and its date.
 * onBindViewHolder stores the holder in a field and calls initData, which reads it, so the two
 * steps must stay in that order. Row taps go through one shared onClick that reads the row's
 * position from the view tag.
 */
package com.selnolor.android.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.mine.entity.VersionHistory;
import com.selnolor.android.mine.util.StringUtils;

import java.util.List;

/**
 * The adapter itself is the click listener for every row it creates.
 */
public class VersionHistoryRecyclerViewAdapter extends RecyclerView.Adapter<VersionHistoryRecyclerViewAdapter.BookViewHolder> implements View.OnClickListener {

    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    /**
     * Holds the most recently bound holder only between onBindViewHolder and its initData call.
     */
    private BookViewHolder holder;
    private List<VersionHistory> mainList;


    public VersionHistoryRecyclerViewAdapter(Context context, List<VersionHistory> mainList) {
        this.context = context;
        this.mainList = mainList;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history_detail, parent, false);
        BookViewHolder mViewHolder = new BookViewHolder(v);
        // Registered once per created view. The position comes from the tag set at bind time, not
        // from the listener.
        v.setOnClickListener(this);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder mViewHolder, int position) {
        holder = mViewHolder;
        initData(position);
        // The tag is refreshed on every bind, so a recycled view reports its current position.
        mViewHolder.itemView.setTag(position);
        if (itemClickListener != null) {

        }
    }

    /**
     * Fills the row for position. Any exception, such as a position beyond mainList, is printed
     * and swallowed, leaving the row showing its previous contents.
     */
    private void initData(int position) {
        try {
            VersionHistory versionHistory = mainList.get(position);
            if (StringUtils.isNotNull(versionHistory.getVersionName())){
                // Entries with a version name start a version block, so the header shows the name
                // and date; entries without one show only detail text.
                holder.layout_header.setVisibility(View.VISIBLE);
                holder.version.setText(versionHistory.getVersionName());
                holder.date.setText(versionHistory.getDate());
            }else {
                holder.layout_header.setVisibility(View.GONE);
            }
            holder.detail.setText(versionHistory.getDetail());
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
        // The cast relies on the Integer tag set in onBindViewHolder.
        itemClickListener.onItemClick((Integer) v.getTag());
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        TextView version, date, detail;
        RelativeLayout layout_header;

        BookViewHolder(View v) {
            super(v);
            version = (TextView) v.findViewById(R.id.version);
            date = (TextView) v.findViewById(R.id.date);
            detail = (TextView) v.findViewById(R.id.detail);
            layout_header = (RelativeLayout) v.findViewById(R.id.layout_header);
        }
    }
}
