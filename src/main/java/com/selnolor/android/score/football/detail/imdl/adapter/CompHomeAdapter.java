/*
 * ListView adapter for the home team's recent matches from dataBean.getHomeTeamMatch(). It builds
 * rows like CompAwayAdapter, but formats team names with DataService.formatName and emphasises the
 * home team. Each getView call inflates a new row, so per-row colours need no reset.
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
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.service.DataService;

public class CompHomeAdapter extends BaseAdapter {

    private DataCompRes.DataBean dataBean;
    private Context context;
    // 1: league name, 2: event name
    private int type;

    public CompHomeAdapter(Context context, DataCompRes.DataBean dataBean, int type) {
        this.dataBean = dataBean;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null match list throws; an empty list shows no rows.
        return dataBean.getHomeTeamMatch().size();
    }

    @Override
    public Object getItem(int i) {
        return dataBean.getHomeTeamMatch().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_comp, parent, false);
        TeamMatchBean bean = dataBean.getHomeTeamMatch().get(i);
        // Same MM/dd slicing as the away list: characters 5 and 6, a slash, then everything from
        // index 8; a value under 8 characters throws.
        String date = bean.getMatchTime().substring(5, 7) + "/" + bean.getMatchTime().substring(8);
        ((TextView) v.findViewById(R.id.date)).setText(date);
        // Any type other than 1 or 2 leaves comp_lv with its layout text.
        if (type == 1) {
            ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getLeagueName());
        } else if (type == 2) {
            ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getEventName());
        }
        ((TextView) v.findViewById(R.id.homeName)).setText(DataService.formatName(bean.getHomeTeamName()));
        ((TextView) v.findViewById(R.id.awayName)).setText(DataService.formatName(bean.getAwayTeamName()));
        ((TextView) v.findViewById(R.id.time)).setText(bean.getDay() + "天");
        // The home team's id decides the emphasis: if it is the away side, the away name turns
        // dark and the home name grey; if it is the home side, the colours are reversed; otherwise
        // both stay default.
        if (bean.getAwayTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        } else if (bean.getHomeTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        }

        return v;
    }
}
