/*
 * ListView adapter listing the away team's future fixtures from dataBean.getAwayFuture(), with a
 * title on the first row and the away team's name highlighted in each row. getView inflates a new
 * row on every call and ignores convertView, so no colour state carries over between rows.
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

public class BBCompAwayAdapter extends BaseAdapter {

    private BBHistoryRes.DataBean dataBean;
    private int type;
    private Context context;

    public BBCompAwayAdapter(Context context, BBHistoryRes.DataBean dataBean) {
        this.dataBean = dataBean;
        type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null getAwayFuture() list throws here; an empty list shows no rows.
        return dataBean.getAwayFuture().size();
    }

    @Override
    public Object getItem(int i) {
        return dataBean.getAwayFuture().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_comp_bb, parent, false);
        // The title view is shown only above position 0, so it works as the section heading.
        if (i == 0) {
            v.findViewById(R.id.title).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.title).setVisibility(View.GONE);
        }

        TeamMatchBean bean = dataBean.getAwayFuture().get(i);
        // For a matchTime shaped yyyy-MM-dd this gives MM/dd; any characters after the day, such
        // as a time, are kept, and a value shorter than 8 characters throws.
        String date = bean.getMatchTime().substring(5, 7) + "/" + bean.getMatchTime().substring(8);
        ((TextView) v.findViewById(R.id.date)).setText(date);
        ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getEventName());
        ((TextView) v.findViewById(R.id.homeName)).setText(bean.getHomeTeamName());
        ((TextView) v.findViewById(R.id.awayName)).setText(bean.getAwayTeamName());
        ((TextView) v.findViewById(R.id.time)).setText(bean.getDay() + "");
        // getAwayTeamId() is unboxed with intValue(), so a null id throws; the team's name is
        // coloured red_mile on whichever side it plays, and a row where it plays neither side
        // keeps the default colours.
        if (bean.getAwayTeamId() == dataBean.getAwayTeamId().intValue()) {
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (bean.getHomeTeamId() == dataBean.getAwayTeamId().intValue()) {
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }

        return v;
    }
}
