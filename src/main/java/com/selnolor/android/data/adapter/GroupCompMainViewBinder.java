/*
 * Shows one standings block: a title above an inner vertical RecyclerView that lists the teams of
 * every group. Each holder owns its list, adapter and inner RecyclerView, and hands the list to
 * the adapter once when created. Binding only refills that list and notifies the adapter. While
 * flattening the groups, the code writes the group name onto the first team of each non-empty
 * group, which GroupCompChildViewBinder reads to draw the group header.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.CupRes;
import com.selnolor.android.data.entity.GroupCompMainBean;
import com.selnolor.android.data.entity.RankBean;
import com.selnolor.android.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupCompMainViewBinder extends ItemViewBinder<GroupCompMainBean, GroupCompMainViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public GroupCompMainViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_main, parent, false);
        return new GroupCompMainViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupCompMainBean bean) {
        initData(holder, bean);
    }

    private void initData(@NonNull UIViewHolder holder, @NonNull GroupCompMainBean bean) {
        // The holder may be recycled from another block, so without this clear the earlier block's
        // teams would stay ahead of the new ones.
        holder.list.clear();

        holder.title.setText(bean.getTitle());
        if (null != bean.getIntegralList()) {
            List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> list = bean.getIntegralList();
            for (int i = 0; i < list.size(); i++) {
                CupRes.DataBean.GroupRankResBean.CupGroupRankResBean bean1 = list.get(i);
                String group_name = bean1.getGroupName();
                List<RankBean> teamList = bean1.getRanks();
                // A group with null or empty ranks is skipped and gets neither a header nor rows.
                if (null == teamList || teamList.size() == 0) {
                    continue;
                }
                // Only the first team gets the name, so each group has one header: groups A and B
                // with 4 teams each give 8 rows, with headers at rows 0 and 4.
                teamList.get(0).setGroupName(group_name);
                holder.list.addAll(teamList);
            }
            // The title shows only when the integral list exists; a null list leaves the inner
            // list empty after the clear.
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // Needed because the list changed in place and the adapter was given this same list object
        // when the holder was created.
        holder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        RecyclerView recycler_view;

        /**
         * initData modifies this list in place and never assigns a new one, since the adapter
         * holds this object.
         */
        List<RankBean> list = new ArrayList<>();
        MultiTypeAdapter adapter;

        UIViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);

            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);

            adapter = new MultiTypeAdapter();
            // RankBean is the only type registered, and it is bound by the child binder that draws
            // group headers and team rows.
            adapter.register(RankBean.class, new GroupCompChildViewBinder());
            recycler_view.setAdapter(adapter);

            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
