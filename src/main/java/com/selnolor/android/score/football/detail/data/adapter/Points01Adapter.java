/*
 * Supplies a list widget with one standings row for each StatisticBean in the list given at
 * construction. getCount treats a null list as empty, so getItem and getView are then never asked
 * for a row. getView reuses the recycled convertView when there is one and fills its cells by id
 * on every call.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;

import java.util.List;

/**
 * The standings table of the analysis page: one row a team (rank and name, played, won / drawn /
 * lost, goals for / against, goal difference, points).
 */
public class Points01Adapter extends BaseAdapter {

    private final Context context;
    private final List<PointsRes.DataBean.StatisticBean> list;

    public Points01Adapter(Context context, List<PointsRes.DataBean.StatisticBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_points01, parent, false);
        // The team name is prefixed with the bean's own position value, not the list index:
        // position 3 and name "A" show "3.A"; won 10, drawn 5 and lost 3 show "10/5/3"; goals 30
        // against 12 show "30/12".
        PointsRes.DataBean.StatisticBean item = list.get(position);
        ((TextView) view.findViewById(R.id.homeName)).setText(item.getPosition() + "." + item.getTeamName());
        ((TextView) view.findViewById(R.id.comp_lv_p)).setText(String.valueOf(item.getTotal()));
        ((TextView) view.findViewById(R.id.win)).setText(item.getWon() + "/" + item.getDraw() + "/" + item.getLoss());
        ((TextView) view.findViewById(R.id.jin_shi)).setText(item.getGoals() + "/" + item.getGoalsAgainst());
        ((TextView) view.findViewById(R.id.jingSheng)).setText(String.valueOf(item.getGoalDiff()));
        ((TextView) view.findViewById(R.id.points_lv2)).setText(String.valueOf(item.getPoint()));
        return view;
    }
}
