/*
 * Binds a FillInMainBean into a collapsible section whose body is a nested vertical list of
 * PlayerFillInBean rows, each drawn by FillInHomeViewBinder. Each holder builds its inner
 * MultiTypeAdapter once, in its constructor, and backs it with a list the holder owns. Binding
 * then refills that same list and notifies the adapter, so the adapter keeps reading the instance
 * it was given. When the bean has no fill-in players, the replace layout is hidden. Tapping the
 * title row shows or hides the data layout and swaps the arrow icon to match.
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
import com.selnolor.android.score.football.detail.data.entity.FillInMainBean;
import com.selnolor.android.score.football.detail.data.entity.LineupRes;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class FillInMainViewBinder extends ItemViewBinder<FillInMainBean, FillInMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_fillin_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FillInMainBean item) {
        initData(holder, item);
    }

    /**
     * A null item skips everything, so the holder keeps whatever rows, visibility and click
     * listener a previous bind left in it.
     */
    private void initData(UIViewHolder holder, FillInMainBean item) {
        if (null != item) {
            // Holders are recycled, so the list is cleared before refilling; without this, rows
            // from the previously bound bean would stay. A null or empty source list leaves the
            // inner list empty and the layout hidden.
            holder.playerList.clear();
            if (null != item.getPlayerFillInList() && item.getPlayerFillInList().size() > 0) {
                holder.playerList.addAll(item.getPlayerFillInList());
                holder.rlReplaceLayout.setVisibility(View.VISIBLE);
            }else {
                holder.rlReplaceLayout.setVisibility(View.GONE);

            }
            holder.adapter_home.notifyDataSetChanged();

            // The listener is replaced on every bind. It reads the current visibility instead of
            // keeping a flag, so a recycled holder starts in whatever expanded or collapsed state
            // its last item left.
            holder.titleLayout_advantageous.setOnClickListener(v -> {
                if (holder.layout_data.getVisibility() == View.VISIBLE) {
                    holder.img.setImageResource(R.drawable.my_arrow_collection);
                    holder.layout_data.setVisibility(View.GONE);
                } else {
                    holder.img.setImageResource(R.drawable.my_arrow_an);
                    holder.layout_data.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlReplaceLayout = itemView.findViewById(R.id.rl_replace_layout);
        LinearLayout layout_data = itemView.findViewById(R.id.layout_data);
        LinearLayout titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
        RecyclerView recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
        ImageView img = itemView.findViewById(R.id.img);
        MultiTypeAdapter adapter_home;
        /**
         * The adapter holds this exact instance from the constructor. Change its contents, never
         * the reference, or the adapter keeps showing the old list.
         */
        List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerList;

        UIViewHolder(View itemView) {
            super(itemView);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            adapter_home = new MultiTypeAdapter();
            adapter_home.register(LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean.class, new FillInHomeViewBinder());
            recycler_view_home.setAdapter(adapter_home);

            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }


}
