/*
 * Binds a starters section: the title row toggles a body holding a nested RecyclerView of
 * FirstBean players, drawn by HomeChangePlayerViewBinder. Each holder owns one MultiTypeAdapter
 * whose item list is the holder's own playerList, so a bind refills that list in place and calls
 * notifyDataSetChanged instead of setting new items. The expand flag lives on the
 * ChangePlayTitleBean item, so it survives recycling and is read again on every bind.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.ChangePlayTitleBean;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the starters section: a collapsible title row over a nested vertical list of the side's
 * starters. The list is shown only when the item has at least one player.
 */
public class ChangePlayerMainViewBinder extends ItemViewBinder<ChangePlayTitleBean, ChangePlayerMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_first_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ChangePlayTitleBean item) {
        // Cleared first because the holder may be recycled from another item; otherwise its
        // players would stay in the list.
        holder.playerList.clear();
        if (item.getFirstPlayList() != null && item.getFirstPlayList().size() > 0) {
            holder.playerList.addAll(item.getFirstPlayList());
            holder.rlFirstLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rlFirstLayout.setVisibility(View.GONE);
        }
        // The adapter already holds playerList, which was set once in the constructor, so after
        // the in-place change this call is what makes it redraw.
        holder.adapter.notifyDataSetChanged();
        // Visibility and arrow both come from the item's flag, so a collapsed section stays
        // collapsed after scrolling away and back.
        holder.layout_data.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        holder.img.setImageResource(item.isExpand() ? R.drawable.my_arrow_an : R.drawable.my_arrow_collection);
        // Flips the flag on the item and updates the views at once, without notifying the outer
        // adapter; the next bind reads the same flag.
        holder.titleLayout.setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            holder.layout_data.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
            holder.img.setImageResource(item.isExpand() ? R.drawable.my_arrow_an : R.drawable.my_arrow_collection);
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(itemView) returns, so itemView is already set when
         * these findViewById calls run.
         */
        RelativeLayout rlFirstLayout = itemView.findViewById(R.id.rl_first_layout);
        LinearLayout layout_data = itemView.findViewById(R.id.layout_data);
        LinearLayout titleLayout = itemView.findViewById(R.id.titleLayout_first);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view_first);
        ImageView img = itemView.findViewById(R.id.img);
        MultiTypeAdapter adapter;
        List<LineupRes.DataBean.FirstPlayerBean.FirstBean> playerList = new ArrayList<>();

        UIViewHolder(View itemView) {
            super(itemView);
            LayoutUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            adapter.register(LineupRes.DataBean.FirstPlayerBean.FirstBean.class, new HomeChangePlayerViewBinder());
            recyclerView.setAdapter(adapter);
            // The same list object that onBindViewHolder clears and refills, so later changes show
            // through this adapter.
            adapter.setItems(playerList);
        }
    }
}
