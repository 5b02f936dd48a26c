/*
 * Renders one date group of match search results, with a date header over a nested vertical list
 * of matches drawn by SearchMatchListViewBinder. Each SearchMatchHolder builds its own adapter and
 * backing list once, and onBindViewHolder refills that list and refreshes the adapter. A tap on an
 * inner match goes from the inner binder's listener to this binder's OnItemClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.MatchDateListBean;
import com.selnolor.android.live.entity.MatchListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchDateViewBinder extends ItemViewBinder<MatchDateListBean, SearchMatchDateViewBinder.SearchMatchHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * Fixed per instance by the constructor, and picks a tinted or transparent date background for
     * every row.
     */
    private boolean mShowDateBgc = false;

    public SearchMatchDateViewBinder(boolean showDateBgc) {
        this.mShowDateBgc = showDateBgc;
    }

    @NonNull
    @Override
    public SearchMatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_match_date_layout,parent,false);
        return new SearchMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMatchHolder holder, @NonNull MatchDateListBean dateListBean) {

        // Applied before the null check so even a row with no data loses a background left by an
        // earlier binding.
        if (mShowDateBgc) {
            holder.tvMatchDate.setBackgroundColor(Color.parseColor("#EDEFF8"));
        } else {
            holder.tvMatchDate.setBackgroundColor(Color.TRANSPARENT);
        }

        if (dateListBean == null){
            return;
        }
        if (StringUtils.isNotNull(dateListBean.getDate())){
            holder.tvMatchDate.setText(dateListBean.getDate());
        } else {
            holder.tvMatchDate.setText("");
        }

        // The list is cleared and refilled in place because the adapter holds this same list
        // instance, and a new list would not reach it. A null or empty group leaves the inner list
        // empty.
        holder.mList.clear();
        if(!Utils.isEmpty(dateListBean.getList())){
            holder.mList.addAll(dateListBean.getList());
        }
        // A full refresh is used because the whole content of the list may have changed.
        holder.adapter.notifyDataSetChanged();



    }

    public void setItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(MatchListBean matchListBean);
    }

    /**
     * Not static, so the click lambda reads the outer mItemClickListener when tapped, and a
     * listener set after the holders exist still gets taps.
     */
    public class SearchMatchHolder extends RecyclerView.ViewHolder{
        TextView tvMatchDate;

        RecyclerView mRecyclerView;

        MultiTypeAdapter adapter;
        List<MatchListBean> mList;

        public SearchMatchHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchDate = itemView.findViewById(R.id.tv_match_date);
            mRecyclerView = itemView.findViewById(R.id.match_recycler);

            adapter = new MultiTypeAdapter();
            mList = new ArrayList<>();
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);

            // Each holder gets its own inner binder and adapter, so the nested list in each row is
            // independent.
            SearchMatchListViewBinder itemViewBinder = new SearchMatchListViewBinder();

            itemViewBinder.setItemClickListener(matchListBean -> {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(matchListBean);
                }
            });

            adapter.register(MatchListBean.class,itemViewBinder);
            adapter.setItems(mList);

            mRecyclerView.setAdapter(adapter);
        }
    }
}
