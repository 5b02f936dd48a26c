/*
 * Binds one league group in a multi-type list: a header shows the league name, match count and
 * logo, and a nested vertical list of Imdl rows below it collapses when the header is tapped. Each
 * view holder creates its own child MultiTypeAdapter and backing list once, in its constructor.
 * initData refreshes that list in place and notifies the adapter. A full bind refreshes the data,
 * opens the group and sets the toggle listener, while a REFRESH_TIME payload bind updates only the
 * data. Attention and click events from the child rows are relayed, without a position, to the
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
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.LeagueMatchBean;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImdlLeagueViewBinder extends ItemViewBinder<LeagueMatchBean, ImdlLeagueViewBinder.ImdlLeagueViewHolder> {
    /**
     * Compared with the first payload of a partial bind. It is autoboxed to Integer 16, so a
     * payload of any other type or value is not a match.
     */
    public static int REFRESH_TIME = 16;

    /**
     * Handed unchanged to each child ImdlViewBinder that the holders create.
     */
    int type;


    private OnImdlLeagueInterface onInterface;

    public interface OnImdlLeagueInterface {
        void onRefreshAttention();
        void onItemClick(Imdl imdl);
    }

    public ImdlLeagueViewBinder(int type, OnImdlLeagueInterface onInterface) {
        this.type = type;
        this.onInterface = onInterface;
    }

    @Override
    public ImdlLeagueViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_expand_narmal_score_layout, parent, false);
        return new ImdlLeagueViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ImdlLeagueViewHolder holder, LeagueMatchBean item) {
        initData(holder, item);

        // Recycled holders can carry a collapsed state from another league, so every full bind
        // starts the group open again.
        holder.iv_arrow.setImageResource(R.drawable.my_arrow_an);
        holder.recyclerView.setVisibility(View.VISIBLE);

        // The tap reads the child list's visibility to decide which way to switch. No separate
        // flag is kept, so a later full bind reopens the group.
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
    public void onBindViewHolder(ImdlLeagueViewHolder holder, LeagueMatchBean item, List<?> payloads) {
        // An empty payload list falls back to the full bind, which resets the open state and
        // listener.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,item);

        }else{

            // Only payloads.get(0) is examined and anything else is ignored. A REFRESH_TIME
            // payload updates the data but keeps whether the group is open.
            Object o = payloads.get(0);

            if(o.equals(REFRESH_TIME))
            {
                initData(holder,item);
            }
        }
    }


    private void initData(ImdlLeagueViewHolder holder, LeagueMatchBean item)
    {
        // Any exception is printed and dropped, which can leave the header updated while the child
        // rows still show old data.
        try {
            holder.tv_league_name.setText(item.getLeagueName());
            holder.tv_title_count.setText(item.getNum() + "场");

            if (StringUtils.isNotNull(item.getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.iv_league_loge);
            } else {
                holder.iv_league_loge.setImageResource(R.drawable.icon_team_default);
            }

            // The adapter holds this exact list from the constructor, so it is cleared and
            // refilled and never reassigned.
            holder.mImdlList.clear();

            // A null or empty match list hides the section. Because the list was cleared first, a
            // reused holder shows no leftover rows.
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
     * The class is an inner class so the child binder can use the outer type and onInterface.
     */
    public class ImdlLeagueViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_itemView,normal_league_layout;

        ImageView iv_league_loge, iv_arrow;
        TextView tv_league_name, tv_title_count;

        RecyclerView recyclerView;

        MultiTypeAdapter adapter_home;

        List<Imdl> mImdlList;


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
            adapter_home.register(Imdl.class, new ImdlViewBinder(type,true, new ImdlViewBinder.OnImdlInterface() {
                            @Override
                            public void onRefreshAttention() {
                                // The child event carries no position, so the parent callback gets
                                // none either.
                                onInterface.onRefreshAttention();
                            }

                            @Override
                            public void onItemClick(Imdl item) {
                                onInterface.onItemClick(item);
                            }
                        }
                ));

            recyclerView.setAdapter(adapter_home);
            // The list is attached once here, and every later refresh reuses it through initData.
            adapter_home.setItems(mImdlList);


        }

    }
}
