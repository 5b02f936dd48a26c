/*
 * ListView adapter listing the home team's future fixtures from dataBean.getHomeFuture(), with a
 * title only on the first row and team names passed through DataService.formatName. Each getView
 * call inflates a fresh row, so colours set on one row never carry over to another.
 */
package com.selnolor.android.score.football.detail.imdl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.TeamMatchBean;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.service.DataService;

public class BBCompHomeAdapter extends BaseAdapter {

    private BBHistoryRes.DataBean dataBean;
    private Context context;

    public BBCompHomeAdapter(Context context, BBHistoryRes.DataBean dataBean) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null getHomeFuture() list throws; an empty list shows no rows.
        return dataBean.getHomeFuture().size();
    }

    @Override
    public Object getItem(int i) {
        return dataBean.getHomeFuture().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_comp_bb, parent, false);
        // Only position 0 shows the title view, making it the heading of the list.
        if (i == 0) {
            v.findViewById(R.id.title).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.title).setVisibility(View.GONE);
        }

        TeamMatchBean bean = dataBean.getHomeFuture().get(i);
        // Characters 5 and 6, a slash, then everything from index 8; for yyyy-MM-dd this gives
        // MM/dd, and a value under 8 characters throws.
        String date = bean.getMatchTime().substring(5, 7) + "/" + bean.getMatchTime().substring(8);
        ((TextView) v.findViewById(R.id.date)).setText(date);
        ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getEventName());
        ((TextView) v.findViewById(R.id.homeName)).setText(DataService.formatName(bean.getHomeTeamName()));
        ((TextView) v.findViewById(R.id.awayName)).setText(DataService.formatName(bean.getAwayTeamName()));
        ((TextView) v.findViewById(R.id.time)).setText(bean.getDay() + "");
        // The side whose id equals dataBean.getAwayTeamId(), unboxed with intValue() so a null id
        // throws, gets red_mile; if neither side matches, both names keep their default colour.
        if (bean.getAwayTeamId() == dataBean.getAwayTeamId().intValue()) {
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (bean.getHomeTeamId() == dataBean.getAwayTeamId().intValue()) {
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }

        return v;
    }
}
