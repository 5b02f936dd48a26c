/*
 * Shows a team's players as rows, each with shirt number, photo, name, age and position plus a
 * horizontal scroll view holding a nested horizontal list of twelve stat cells. setDatas supplies
 * the players, and each bind fills a row and records its holder in mViewHolderList. Each bind also
 * hooks the row's scroll view so that scrolling one row calls scrollTo on every other recorded
 * holder, reports the offset to OnContentScrollListener and stores it in offsetX. A row scrolls to
 * offsetX on its first layout, so rows added later line up with the rest.
 */
package com.selnolor.android.data.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.adapter.RightScrollAdapter;
import com.selnolor.android.data.entity.FBTeamLineUpResponse;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义横向滚动条recyclerview item
 */

public class LineUpContentAdapter extends RecyclerView.Adapter<LineUpContentAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Holders bound at least once. Each is added only once and none are removed, so scroll sync
     * reaches every holder created so far.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * Cell texts for the nested stat list, refilled on each bind and handed to that row's
     * RightScrollAdapter.
     */
    private List<String> mDatas = new ArrayList<>();
    private OnContentScrollListener onContentScrollListener;
    /**
     * Last horizontal offset reported by any row. It is 0 until a row scrolls, and rows apply it
     * on their first layout.
     */
    private int offsetX = 0;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Replaces the player list and rebinds every row. Until this is called, datas is null and
     * getItemCount reports 0.
     */
    public void setDatas(List<FBTeamLineUpResponse.TeamPlayersDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public LineUpContentAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_line_up_custome, viewGroup, false);
        return new ItemViewHolder(view);
    }

    private List<FBTeamLineUpResponse.TeamPlayersDTO> datas;

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        FBTeamLineUpResponse.TeamPlayersDTO model = datas.get(i);
        itemViewHolder.tvRanking.setText(model.getShirtNumber()+"");
        ImageUtils.loadCircle(model.getImage(), R.drawable.ic_user_head_default, itemViewHolder.ivPlayerHeader);
        itemViewHolder.tvPlayerName.setText(model.getNameZh());
        String position = "";

        // F, M and D each pick their own label. Any other code, including a null position, gets
        // the last label.
        if ("F".equals(model.getPosition())) {
            position = "前锋";
        } else if ("M".equals(model.getPosition())) {
            position = "中场";
        }else if ("D".equals(model.getPosition())) {
            position = "后卫";
        }else {
            position = "守门员";
        }
        // For example, age 25 with position "D" gives "25岁、" followed by the D label.
        itemViewHolder.tvPlayerInfo.setText(model.getAge()+"岁、"+position);
        // Clearing first makes the list hold exactly the twelve entries for this player.
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        // Twelve cells in fixed order: rating, goals, assists, matches, first, yellow cards, red
        // cards, shots, pass accuracy, duels won, a constant dash and market value. Any null stat
        // shows as a dash.
        mDatas.add(model.getRating() == null?"-":model.getRating()+"");
        mDatas.add(model.getGoals() == null?"-":model.getGoals()+"");
        mDatas.add(model.getAssists() == null?"-":model.getAssists()+"");
        mDatas.add(model.getMatches() == null?"-":model.getMatches()+"");
        mDatas.add(model.getFirst() == null?"-":model.getFirst()+"");
        mDatas.add(model.getYellowCards() == null?"-":model.getYellowCards()+"");
        mDatas.add(model.getRedCards() == null?"-":model.getRedCards()+"");
        mDatas.add(model.getShots() == null?"-":model.getShots()+"");
        mDatas.add(model.getPassesAccuracy() == null?"-":model.getPassesAccuracy()+"");
        mDatas.add(model.getDuelsWon() == null?"-":model.getDuelsWon()+"");
        mDatas.add("-");
        mDatas.add(model.getMarketValue() == null?"-":model.getMarketValue()+"");
        // A new layout manager and RightScrollAdapter are built on every bind. setHasFixedSize
        // tells the nested list that its own size does not change with its content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(linearLayoutManager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);
        RightScrollAdapter adapter = new RightScrollAdapter(context);
        adapter.setDatas(mDatas);
        adapter.setType(1);
        itemViewHolder.rvCustomRightData.setAdapter(adapter);

        // The contains check stops a recycled holder from being listed twice when it is bound to a
        // new position.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }

        // The listener is replaced on each bind, so it always refers to the holder it is attached
        // to.
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
                //同步其它item的状态，直接调用scrollTo方法
                for (int j = 0; j < mViewHolderList.size(); j++) {
                    ItemViewHolder holder = mViewHolderList.get(j);
                    // The source row is skipped because it is the view already moving.
                    if (holder != itemViewHolder) {
                        holder.horScrollview.scrollTo(l,0);
                    }
                }

                if (null != onContentScrollListener) {
                    onContentScrollListener.onScroll(l);
                }
                // The offset is kept so rows laid out later can jump to it.
                offsetX = l;
            }
        });

        // Added on every bind and removed after its first layout pass. The flag lets only the first
        // layout pass per holder apply the saved offset, so later passes keep the current scroll.
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!itemViewHolder.isLayoutFinish()) {
                    itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });

        itemViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect.
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no data has been set.
        return datas == null ? 0 : datas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clRoot;
        public CustomHorizontalScrollView horScrollview;
        TextView tvRanking;
        ImageView ivPlayerHeader;
        TextView tvPlayerName;
        TextView tvPlayerInfo;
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
            tvRanking = itemView.findViewById(R.id.tv_player_ranking);
            ivPlayerHeader = itemView.findViewById(R.id.iv_player_header);
            tvPlayerName = itemView.findViewById(R.id.tv_player_name);
            tvPlayerInfo = itemView.findViewById(R.id.tv_player_info);
            line = itemView.findViewById(R.id.line);
            rvCustomRightData = itemView.findViewById(R.id.rv_data_right);
        }
    }

    /**
     * Returns the live list itself, not a copy, so callers can reach and scroll every recorded
     * row.
     */
    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    /**
     * Last offset any row reported, or 0 if none has scrolled.
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Called with the new horizontal offset each time any row's scroll view reports a change.
     */
    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FBTeamLineUpResponse.TeamPlayersDTO model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
