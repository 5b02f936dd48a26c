/*
 * Backs the scrolling body of a player's career table, with one row per season stats model. Each
 * row holds a horizontal scroll view with an inner horizontal list of eleven cells. Every bound
 * holder is remembered, and a scroll in any row is copied to all remembered rows, stored in
 * offsetX and reported to the scroll listener. Rows laid out later jump to the stored offset once,
 * on their first layout. A click on a row passes its model to the item listener.
 */
package com.selnolor.android.data.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBCareerStatsModel;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class PlayerCareerContentAdapter extends RecyclerView.Adapter<PlayerCareerContentAdapter.ItemViewHolder> {
    private List<FBCareerStatsModel> datas;
    /**
     * Grows by each distinct holder that is bound and is not trimmed here. Scrolling walks this
     * whole list, and getViewHolderCacheList exposes it.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<ItemViewHolder>();//保存所有实例化后的ViewHolder
    private List<String> mDatas = new ArrayList<>();
    /**
     * Holds the last horizontal offset reported by any row, in pixels; new rows start at this
     * value.
     */
    private int offsetX = 0;
    private Context context;

    public PlayerCareerContentAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FBCareerStatsModel item);
    }

    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }

    private OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public void setDatas(List<FBCareerStatsModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_main, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int position) {
        // The cell texts are rebuilt from scratch on each bind. Empty text or null numbers become
        // "-", so a model with only a year set yields the year followed by ten dashes.
        final FBCareerStatsModel item = datas.get(position);
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        mDatas.add(TextUtils.isEmpty(item.getYear()) ? "-" : item.getYear());
        mDatas.add(TextUtils.isEmpty(item.getLeagueShortNameZh()) ? "-" : item.getLeagueShortNameZh());
        mDatas.add(TextUtils.isEmpty(item.getTeamLogo()) ? "-" : item.getTeamLogo());

        mDatas.add(item.getMatches() == null ? "-" : item.getMatches() + "");
        mDatas.add(item.getFirst() == null ? "-" : item.getFirst() + "");
        mDatas.add(item.getMinutesPlayed() == null ? "-" : item.getMinutesPlayed() + "");

        mDatas.add(item.getGoals() == null ? "-" : item.getGoals() + "");
        mDatas.add(item.getAssists() == null ? "-" : item.getAssists() + "");
        mDatas.add(item.getYellowCards() == null ? "-" : item.getYellowCards() + "");

        mDatas.add(item.getRedCards() == null ? "-" : item.getRedCards() + "");
        mDatas.add(item.getRatingDecimal() != null ? item.getRatingDecimal() + "" : "-");


        // Each bind gives the inner list a new horizontal layout manager and a new cell adapter,
        // so a recycled holder does not keep the cells of its previous row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(layoutManager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);
        CareerScrollAdapter mTabAdapter = new CareerScrollAdapter(context);
        mTabAdapter.setDatas(mDatas);
        itemViewHolder.rvCustomRightData.setAdapter(mTabAdapter);

        // The contains check keeps duplicates out of the list when RecyclerView binds the same
        // holder again.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }

        // 同步所有行的横向滚动位置
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView customHorizontalScrollView, int l, int t, int oldl, int oldt) {
                // Other rows move to the same x, with y 0. The scrolling row is skipped because it
                // is already at l.
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder holder = mViewHolderList.get(i);
                    if (holder != itemViewHolder) {
                        holder.horScrollview.scrollTo(l, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(l);
                }
                offsetX = l;
            }
        });

        //解决数据超出一屏后新加载的item不会和已显示的item保持一致偏移量.
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The flag makes the jump to offsetX happen once per holder. The listener also
                // removes itself after its first call, so later layouts leave the user's scroll
                // alone.
                if (!itemViewHolder.isLayoutFinish()) {
                    itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The click reports the model captured at bind time, and it does nothing until a listener
        // is set.
        itemViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Views are looked up by id in the constructor. isLayoutFinish records whether this holder has
     * already been moved to the shared offset.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clRoot;
        public CustomHorizontalScrollView horScrollview;
        View line;
        RecyclerView rvCustomRightData;
        private boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            clRoot = itemView.findViewById(R.id.cl_root);
            horScrollview = itemView.findViewById(R.id.hor_scrollview);
            line = itemView.findViewById(R.id.line);
            rvCustomRightData = itemView.findViewById(R.id.rv_data_right);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
