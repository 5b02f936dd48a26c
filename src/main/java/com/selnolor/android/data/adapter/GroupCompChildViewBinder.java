/*
 * Draws one team row of a group standings table; GroupCompMainViewBinder registers it for its
 * inner list. A RankBean that carries a group name also shows a group header above its row. The
 * parent sets that name only on the first team of each group, so the other rows hide the header.
 * The holder looks up its views once with findViewById. Each bind writes the logo, ranking, team
 * name, total, win/draw/lose record and points.
 */
package com.selnolor.android.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.data.entity.RankBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;

public class GroupCompChildViewBinder extends ItemViewBinder<RankBean, GroupCompChildViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public GroupCompChildViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_child, parent, false);
        return new GroupCompChildViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RankBean bean) {
        initData(holder, bean);
    }

    private void initData(@NonNull UIViewHolder holder, @NonNull RankBean bean) {
        // A named row opens a group: the title block is shown and "组" is appended to the name, so
        // "A" becomes "A组".
        if (StringUtils.isNotNull(bean.getGroupName())) {
            holder.layout_title.setVisibility(View.VISIBLE);
            holder.groupName.setVisibility(View.VISIBLE);
            holder.groupName.setText(bean.getGroupName() + "组");

            // At position 0 the header hides its top divider so the list does not begin with a
            // line; headers of later groups show it to separate them from the group above.
            if (getPosition(holder) == 0) {
                holder.underLine_top.setVisibility(View.GONE);
            } else {
                holder.underLine_top.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows without a group name hide all three header views; both branches set each of
            // them, so a recycled holder never keeps a stale header.
            holder.underLine_top.setVisibility(View.GONE);
            holder.groupName.setVisibility(View.GONE);
            holder.layout_title.setVisibility(View.GONE);
        }

        ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.icon);

        // Appending "" makes a String, so setText never gets a bare number, which TextView would
        // read as a string resource id.
        holder.ranking.setText(bean.getRanking() + "");
        holder.teamName.setText(bean.getTeamName());
        holder.round.setText(bean.getTotal() + "");
        // Joins the three counts with slashes; for example win 3, draw 1 and lose 2 gives "3/1/2".
        holder.winOrLose.setText(bean.getWin() + "/" + bean.getDraw() + "/" + bean.getLose());
        holder.integral.setText(bean.getPoint() + "");
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView groupName;
        LinearLayout layout_detail;
        LinearLayout layout_title;

        ImageView icon;
        TextView ranking;
        TextView teamName;
        TextView round;
        TextView winOrLose;
        TextView integral;

        View underLine_top;
        View underLine;

        UIViewHolder(View itemView) {
            super(itemView);

            // Each cast must match the view type in the layout, or creating the holder throws
            // ClassCastException.
            groupName = (TextView)itemView.findViewById(R.id.groupName);
            layout_detail = (LinearLayout)itemView.findViewById(R.id.layout_detail);
            layout_title = (LinearLayout)itemView.findViewById(R.id.layout_title);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            ranking = (TextView) itemView.findViewById(R.id.ranking);
            teamName = (TextView) itemView.findViewById(R.id.teamName);
            round = (TextView) itemView.findViewById(R.id.round);
            winOrLose = (TextView) itemView.findViewById(R.id.winOrLose);
            integral = (TextView) itemView.findViewById(R.id.integral);


            underLine_top = itemView.findViewById(R.id.underLine_top);
            underLine = itemView.findViewById(R.id.underLine);
        }
    }
}
