/*
 * Shows a country row with a logo, a name and a league count, and nests a vertical list of that
 * country's leagues that is shown or hidden by model.isDisplay(). Each holder owns its own league
 * list, MultiTypeAdapter and child binder. Binding refills that list from the model and refreshes
 * the nested adapter. A tap on the title reports the row position to the constructor's interface,
 * and a tap on a league opens LeagueDetailsActivity.
 */
package com.selnolor.android.data.select.adapter;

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
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataSelectTotalChildViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean, DataSelectTotalChildViewBinder.UIViewHolder> {

    private OnUIBinderInterface mOnUIBinderInterface;

    public DataSelectTotalChildViewBinder(OnUIBinderInterface onUIBinderInterface) {
        this.mOnUIBinderInterface = onUIBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_data_select_total_child, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean model) {
        initData(holder, model);

        // Expansion follows only the model flag, and the binder keeps no state of its own. The
        // arrow and the nested list change only when the caller updates isDisplay and rebinds the
        // row.
        if (model.isDisplay()) {
            holder.arrow.setImageResource(R.drawable.my_arrow_collection);
            holder.recycler_view_tab.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setImageResource(R.drawable.my_arrow_an);
            holder.recycler_view_tab.setVisibility(View.GONE);
        }

        holder.layout_title.setOnClickListener(v -> {
            // The position is read at tap time, so it matches the row's current place in the outer
            // adapter.
            mOnUIBinderInterface.onSelectTotalChildClick(getPosition(holder));
        });


    }

    private void initData(UIViewHolder holder, DataSelectRes.DataBean.ListBean.CountrysBean model) {
        if (model.getName() != null) {
            holder.name.setText(model.getName());
        } else {
            holder.name.setText("");
        }
        // The logo string is passed to ImageUtils.load as it is, with the default team icon as
        // placeholder.
        ImageUtils.load(MyApp.getContext(), model.getLogo(), R.drawable.icon_team_default, holder.logo);


        // The list is cleared first because the holder is reused across countries; without this,
        // leagues from the previous country would remain. Three leagues give the text "3个赛事". An
        // empty or null league list leaves the count blank and the nested list empty.
        holder.totalChildList.clear();
        if (!Utils.isEmpty(model.getLeagueNames())) {
            holder.totalChildList.addAll(model.getLeagueNames());
            holder.tvLeagueCount.setText(model.getLeagueNames().size() + "个赛事");
        } else {
            holder.tvLeagueCount.setText("");
        }
        // Needed because the nested adapter holds the same list object that was just changed in
        // place, and it is not told of the change any other way.
        holder.adapter_tab.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same list object is given to adapter_tab through setItems, so changing it in
         * initData changes what the nested list shows.
         */
        List<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean> totalChildList;
        MultiTypeAdapter adapter_tab;
        RecyclerView recycler_view_tab;
        ImageView logo;
        TextView name;
        TextView tvLeagueCount;
        ImageView arrow;
        LinearLayout layout_title;

        UIViewHolder(View itemView) {
            super(itemView);
            totalChildList = new ArrayList<>();
            arrow = itemView.findViewById(R.id.arrow);
            layout_title = itemView.findViewById(R.id.layout_title);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            tvLeagueCount = itemView.findViewById(R.id.tv_league_count);
            recycler_view_tab = itemView.findViewById(R.id.recycler_view_tab);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view_tab);
            // Item animations are turned off, so the full refresh on every bind redraws the nested
            // rows without animating.
            recycler_view_tab.setItemAnimator(null);
            adapter_tab = new MultiTypeAdapter();
            // The child binder reports an index into totalChildList. The lambda reads that
            // league's id and current season id, then starts LeagueDetailsActivity from the top
            // activity with those ids and the fixed value 1. The index refers to whatever the list
            // holds when the tap happens, that is, the country last bound to this holder.
            adapter_tab.register(DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean.class, new DataSelectTotalChildDetailViewBinder(position -> {
                totalChildList.get(position).getType();
                int leagueId = totalChildList.get(position).getLeagueId();
                int curSeasonId = totalChildList.get(position).getCurSeasonId();
                totalChildList.get(position).getName();
                LeagueDetailsActivity.startActivity(MyApp.getContext().getTopActivity(), leagueId, 1, curSeasonId);
            }));
            adapter_tab.setItems(totalChildList);
            recycler_view_tab.setAdapter(adapter_tab);

        }
    }

    public interface OnUIBinderInterface {
        void onSelectTotalChildClick(int totalPosition);
    }
}
