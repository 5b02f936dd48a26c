/*
 * Binds a PlayerInjuryMainBean into a collapsible section listing PlayerInjuryInfo rows through
 * InjuryViewBinder in a nested vertical RecyclerView. Each holder creates its inner adapter once
 * and gives it a list the holder owns. Binding clears that list, copies the bean's injury entries
 * into it and notifies the adapter. The layout is the one FootballIncidentViewBinder also uses,
 * but this binder leaves the title text as the layout defines it. Tapping the title row shows or
 * hides the RecyclerView and swaps the arrow icon.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerInjuryMainBean;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class FootballInjuryViewBinder extends ItemViewBinder<PlayerInjuryMainBean, FootballInjuryViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_injury_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerInjuryMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerInjuryMainBean item) {
        // With a null item nothing is reset, so stale rows and the old listener stay on the
        // holder.
        if (null != item) {
            // Recycled holders need this clear; otherwise the previous bean's rows stay before the
            // new ones. With no injury entries the list stays empty and the injury layout is gone.
            holder.playerList.clear();
            if (null != item.getInjuryInfoList() && item.getInjuryInfoList().size() > 0) {
                holder.playerList.addAll(item.getInjuryInfoList());
                holder.llInjuryLayout.setVisibility(View.VISIBLE);
            }else{
                holder.llInjuryLayout.setVisibility(View.GONE);
            }
            holder.adapter_home.notifyDataSetChanged();
            // Visibility is read at click time rather than tracked, so the collapsed or expanded
            // state survives a rebind of the same holder.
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
        LinearLayout titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
        RecyclerView recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
        LinearLayout llInjuryLayout = itemView.findViewById(R.id.ll_injury_layout);
        ImageView img = itemView.findViewById(R.id.img);
        MultiTypeAdapter adapter_home;
        /**
         * Shared by reference with adapter_home since construction; keep the instance and mutate
         * only its contents.
         */
        List<LineupRes.DataBean.PlayerInjuryInfo> playerList;

        UIViewHolder(View itemView) {
            super(itemView);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            adapter_home = new MultiTypeAdapter();
            adapter_home.register(LineupRes.DataBean.PlayerInjuryInfo.class, new InjuryViewBinder());
            recycler_view_home.setAdapter(adapter_home);

            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }


}
