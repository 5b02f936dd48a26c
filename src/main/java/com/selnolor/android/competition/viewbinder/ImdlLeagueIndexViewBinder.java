/*
 * Binds one league group in a multi-type list: a header shows the league name, match count and
 * logo, and a nested vertical list of ImdlScoreCorner rows below it collapses when the header is
 * tapped. Each view holder builds its own child MultiTypeAdapter and backing list once, in its
 * constructor. initData refills that list in place and notifies the adapter. A full bind refreshes
 * the data, forces the group open and installs the toggle listener, while a REFRESH_TIME payload
 * bind refreshes only the data. Follow and click events from the child rows are passed on to the
 * OnImdlLeagueInterface given to the constructor.
 */
package com.selnolor.android.competition.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.entity.LeagueMatchScoreBean;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImdlLeagueIndexViewBinder extends ItemViewBinder<LeagueMatchScoreBean, ImdlLeagueIndexViewBinder.ImdlLeagueViewHolder> {
    /**
     * Marker checked against the first payload in the three-argument bind. It is autoboxed to an
     * Integer, so only an Integer payload equal to 16 matches.
     */
    public static int REFRESH_TIME = 16;

    /**
     * Passed unchanged to the child ImdlIndexViewBinder of every view holder.
     */
    int type;

    private OnImdlLeagueInterface onInterface;

    public interface OnImdlLeagueInterface {
        void onRefreshAttention(int position);
        void onItemClick(ImdlScoreCorner imdl);
    }

    public ImdlLeagueIndexViewBinder(int type, OnImdlLeagueInterface onInterface) {
        this.type = type;
        this.onInterface = onInterface;
    }

    @Override
    public ImdlLeagueViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_expand_narmal_score_layout, parent, false);
        return new ImdlLeagueViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ImdlLeagueViewHolder holder, LeagueMatchScoreBean item) {
        initData(holder, item);

        // A recycled holder may still be collapsed from another league, so each full bind resets
        // it to open.
        holder.iv_arrow.setImageResource(R.drawable.my_arrow_an);
        holder.recyclerView.setVisibility(View.VISIBLE);

        // The open or closed state lives only in the child list's visibility and is not stored
        // anywhere else, so the next full bind overrides it.
        holder.ll_itemView.setOnClickListener(view -> {
            if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                holder.iv_arrow.setImageResource(R.drawable.my_arrow_collection);
                holder.recyclerView.setVisibility(View.GONE);
            } else {
                holder.iv_arrow.setImageResource(R.drawable.my_arrow_an);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onBindViewHolder(ImdlLeagueViewHolder holder, LeagueMatchScoreBean item, List<?> payloads) {
        // With no payload the bind is full, which also resets the open state.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,item);

        }else{

            // Only the first payload is checked and any other value is ignored. A REFRESH_TIME
            // refresh leaves the open or closed state as the user set it.
            Object o = payloads.get(0);

            if(o.equals(REFRESH_TIME))
            {
                initData(holder,item);
            }
        }
    }


    private void initData(ImdlLeagueViewHolder holder, LeagueMatchScoreBean item)
    {
        // Exceptions are printed and swallowed, so a failure partway through leaves the row half
        // updated, for example with the new name but the old child rows.
        try {
            holder.tv_league_name.setText(item.getLeagueName());
            holder.tv_title_count.setText(item.getNum() + "场");

            if (StringUtils.isNotNull(item.getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.iv_league_loge);
            } else {
                holder.iv_league_loge.setImageResource(R.drawable.icon_team_default);
            }

            // This is the same list object given to adapter_home in the holder constructor, so it
            // is refilled in place and never replaced.
            holder.mImdlList.clear();

            // When matches are null or empty the section is hidden. The list was already cleared,
            // so no stale rows from a recycled holder remain.
            if (item.getMatchs() != null &&item.getMatchs().size()> 0) {
                holder.mImdlList.addAll(item.getMatchs());
                holder.normal_league_layout.setVisibility(View.VISIBLE);
            } else {
                holder.normal_league_layout.setVisibility(View.GONE);
            }

            holder.adapter_home.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The class is non-static so the child binder can reach the outer type and onInterface.
     */
    public class ImdlLeagueViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_itemView,normal_league_layout;

        ImageView iv_league_loge, iv_arrow;
        TextView tv_league_name, tv_title_count;

        RecyclerView recyclerView;

        MultiTypeAdapter adapter_home;

        List<ImdlScoreCorner> mImdlList;


        ImdlLeagueViewHolder(View itemView) {
            super(itemView);

            ll_itemView = itemView.findViewById(R.id.ll_itemView);
            normal_league_layout = itemView.findViewById(R.id.normal_league_layout);
            iv_league_loge = itemView.findViewById(R.id.iv_league_loge);

            tv_league_name = itemView.findViewById(R.id.tv_league_name);
            tv_title_count = itemView.findViewById(R.id.tv_title_count);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);


            recyclerView = itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recyclerView);

            adapter_home = new MultiTypeAdapter();
            mImdlList = new ArrayList<>();

            //赛况
            adapter_home.register(ImdlScoreCorner.class, new ImdlIndexViewBinder(type,true, new ImdlIndexViewBinder.OnImdlInterface() {
                            @Override
                            public void onRefreshFollow(int position) {
                                // Passes on whatever position the child binder reports, unchanged.
                                onInterface.onRefreshAttention(position);
                            }

                            @Override
                            public void onItemClick(ImdlScoreCorner item) {
                                onInterface.onItemClick(item);
                            }
                        }
                ));

            recyclerView.setAdapter(adapter_home);
            // Items are attached only once, here. Later updates clear and refill this same list
            // and then notify the adapter.
            adapter_home.setItems(mImdlList);


        }

    }
}
