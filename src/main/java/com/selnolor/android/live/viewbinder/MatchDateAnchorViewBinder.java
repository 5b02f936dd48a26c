/*
 * Shows one reservation date as a header followed by a nested list of AnchorReserveMatch items.
 * Each MatchDateViewHolder owns its own MultiTypeAdapter and backing list, and onBindViewHolder
 * refills that list in place and notifies the adapter. Clicks in the nested rows reach
 * MatchOfAnchorItemViewBinder, whose callbacks forward to the listener set through
 * setItemClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.AnchorReserveMatch;
import com.selnolor.android.live.entity.ReserveDateMatchBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchDateAnchorViewBinder extends ItemViewBinder<ReserveDateMatchBean, MatchDateAnchorViewBinder.MatchDateViewHolder> {

    /**
     * Read at click time rather than captured when holders are built, so it may be set or replaced
     * after rows exist; while it is null, clicks are ignored.
     */
    private onItemClickListener mItemClickListener;

    @Override
    public MatchDateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_match_date_reserve_layout, parent, false);
        return new MatchDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchDateViewHolder holder, @NonNull ReserveDateMatchBean item) {
        // When the date is rejected, the text is cleared, so a recycled holder does not keep the
        // last bound date.
        if (StringUtils.isNotNull(item.getDate())) {
            holder.tvMatchTime.setText(item.getDate());
        } else {
            holder.tvMatchTime.setText("");
        }
        // Clearing first keeps a recycled holder from showing the previous date's matches; a null
        // or empty list leaves the nested list empty.
        holder.mList.clear();
        if (item.getList() != null && item.getList().size() > 0) {
            holder.mList.addAll(item.getList());
        }
        // The list is changed in place, so the nested adapter must be told explicitly, or it would
        // keep showing stale rows.
        holder.mAdapter.notifyDataSetChanged();
    }

    /**
     * Non-static so the nested click callbacks can read the outer binder's mItemClickListener.
     */
    public class MatchDateViewHolder extends RecyclerView.ViewHolder {
        TextView tvMatchTime;
        RecyclerView mRecyclerView;
        List<AnchorReserveMatch> mList;
        MultiTypeAdapter mAdapter;

        public MatchDateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            mRecyclerView = itemView.findViewById(R.id.reserve_recycler);
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            mAdapter = new MultiTypeAdapter();
            // This one list instance is handed to the adapter below and reused across binds;
            // onBindViewHolder must mutate it rather than replace it.
            mList = new ArrayList<>();
            mAdapter.register(AnchorReserveMatch.class, new MatchOfAnchorItemViewBinder(new MatchOfAnchorItemViewBinder.OnItemClickListener() {
                @Override
                public void onAttentionClick(int position, AnchorReserveMatch item) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onReserveClick(position, item);
                    }
                }

                @Override
                public void onItemClick(AnchorReserveMatch item) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(item);
                    }
                }
            }));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItems(mList);
        }
    }

    public interface onItemClickListener {
        void onReserveClick(int position, AnchorReserveMatch item);

        void onItemClick(AnchorReserveMatch item);

        void onEmptyListener(String desc);
    }

    public void setItemClickListener(onItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }
}
