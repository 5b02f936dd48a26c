/*
 * ListView adapter for the away team's recent matches from dataBean.getAwayTeamMatch(). type
 * chooses the competition label. Each row shows a MM/dd date and a day count followed by 天, and it
 * draws the away team's name in the primary dark colour with the opponent dimmed. A new row view
 * is inflated on every getView call.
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

public class CompAwayAdapter extends BaseAdapter {

    private DataCompRes.DataBean dataBean;
    /**
     * 1 shows the league name and 2 the event name in comp_lv; any other value leaves the layout's
     * default text.
     */
    private int type;
    private Context context;

    public CompAwayAdapter(Context context, DataCompRes.DataBean dataBean, int type) {
        this.dataBean = dataBean;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null match list throws; an empty list shows no rows.
        return dataBean.getAwayTeamMatch().size();
    }

    @Override
    public Object getItem(int i) {
        return dataBean.getAwayTeamMatch().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView,  ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_comp, parent, false);

        TeamMatchBean bean = dataBean.getAwayTeamMatch().get(i);
        // The date is characters 5 and 6, a slash, then everything from index 8; a matchTime under
        // 8 characters throws.
        String date = bean.getMatchTime().substring(5, 7) + "/" + bean.getMatchTime().substring(8);
        ((TextView) v.findViewById(R.id.date)).setText(date);
        if (type == 1) {
            ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getLeagueName());
        } else if (type == 2) {
            ((TextView) v.findViewById(R.id.comp_lv)).setText(bean.getEventName());
        }
        ((TextView) v.findViewById(R.id.homeName)).setText(bean.getHomeTeamName());
        ((TextView) v.findViewById(R.id.awayName)).setText(bean.getAwayTeamName());
        ((TextView) v.findViewById(R.id.time)).setText(bean.getDay() + "天");
        // Whichever side matches the away team id gets colorPrimaryTextDark and the other gets
        // c_A0A7B6; with no match, both keep the layout colours, which works because every row is
        // freshly inflated.
        if (bean.getAwayTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        } else if (bean.getHomeTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) v.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) v.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        }

        return v;
    }
}
