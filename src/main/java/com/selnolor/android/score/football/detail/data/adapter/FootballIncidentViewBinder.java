/*
 * Binds a PlayerIncidentMainBean into a collapsible section that lists PlayerIncidentsBean rows
 * through IncidentViewBinder in a nested vertical RecyclerView. The holder owns one list, handed
 * to its inner MultiTypeAdapter at construction. Every bind clears that list, copies in the bean's
 * incidents and notifies the adapter. The layout is the same one FootballInjuryViewBinder
 * inflates, so this binder sets its own title text. Tapping the title row collapses or expands the
 * inner RecyclerView itself and flips the arrow icon.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerIncidentMainBean;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class FootballIncidentViewBinder extends ItemViewBinder<PlayerIncidentMainBean, FootballIncidentViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_injury_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerIncidentMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerIncidentMainBean item) {
        // A null item leaves the holder exactly as the previous bind left it.
        if (null != item) {
            // Clearing first keeps a recycled holder from appending to the rows of its last item.
            // A null or empty incident list hides the injury layout and shows no rows.
            holder.playerList.clear();
            if (null != item.getIncidentsBeanList() && item.getIncidentsBeanList().size() > 0) {
                holder.playerList.addAll(item.getIncidentsBeanList());
                holder.llInjuryLayout.setVisibility(View.VISIBLE);
            }else {
                holder.llInjuryLayout.setVisibility(View.GONE);

            }
            // The shared layout's title would otherwise keep its layout value; this binder
            // overrides it with a fixed literal on each bind.
            holder.tv_title_type.setText("事件记录");
            holder.adapter_home.notifyDataSetChanged();
            // Here the toggle acts on the RecyclerView, not on an outer container. The state lives
            // in the view's visibility, so it persists across rebinding of a recycled holder.
            holder.titleLayout_advantageous.setOnClickListener(v -> {
                if (holder.recycler_view_home.getVisibility() == View.VISIBLE) {
                    holder.img.setImageResource(R.drawable.my_arrow_collection);
                    holder.recycler_view_home.setVisibility(View.GONE);
                } else {
                    holder.img.setImageResource(R.drawable.my_arrow_an);
                    holder.recycler_view_home.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llInjuryLayout = itemView.findViewById(R.id.ll_injury_layout);
        LinearLayout titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
        RecyclerView recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
        ImageView img = itemView.findViewById(R.id.img);
        TextView tv_title_type = itemView.findViewById(R.id.tv_title_type);
        MultiTypeAdapter adapter_home;
        /**
         * Given to adapter_home in the constructor; only its contents may change, or the adapter
         * loses track of the data.
         */
        List<LineupRes.DataBean.PlayerIncidentsBean> playerList;

        UIViewHolder(View itemView) {
            super(itemView);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            adapter_home = new MultiTypeAdapter();
            adapter_home.register(LineupRes.DataBean.PlayerIncidentsBean.class, new IncidentViewBinder());
            recycler_view_home.setAdapter(adapter_home);

            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }


}
