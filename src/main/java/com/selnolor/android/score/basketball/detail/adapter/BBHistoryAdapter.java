/*
 * Feeds a ListView with one row per HistoryEntity from the list handed to the constructor.
 * getCount, getItem and getItemId all index that same list, so it must be non-null. getView
 * inflates listview_item_history_bb and shows the title view on the first row only. It fills the
 * dates, names, scores and the concedePoints and bigOrSmall columns, then colours the side whose
 * team id matches the entity's team id.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.service.DataService;

import java.util.List;

/**
 * @Description: 历史交锋
 */
public class BBHistoryAdapter extends BaseAdapter {
    /**
     * This is the caller's own list object, read on every call, so changes the caller makes to it
     * show up here.
     */
    private List<HistoryEntity> list;
    private int type;
    private Context context;

    public BBHistoryAdapter(Context context, List<HistoryEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id stays stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used. Every view below
        // therefore starts from its layout defaults and needs no reset.
        View rowView = LayoutInflater.from(context).inflate(R.layout.listview_item_history_bb, parent, false);
        // Only row 0 shows the title view, which gives the list a single header line at its top.
        if (position == 0) {
            (rowView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        } else {
            (rowView.findViewById(R.id.title)).setVisibility(View.GONE);
        }
        HistoryEntity entity = list.get(position);
        ((TextView) rowView.findViewById(R.id.date)).setText(entity.getDate());
        ((TextView) rowView.findViewById(R.id.homeName)).setText(DataService.formatName(entity.getHomeName()));
        ((TextView) rowView.findViewById(R.id.score_home_top)).setText(entity.getScore_home_top());
        ((TextView) rowView.findViewById(R.id.score_away_top)).setText(entity.getScore_away_top());
        ((TextView) rowView.findViewById(R.id.score_home_bottom)).setText(entity.getScore_home_bottom());
        ((TextView) rowView.findViewById(R.id.score_away_bottom)).setText(entity.getScore_away_bottom());
        ((TextView) rowView.findViewById(R.id.awayName)).setText(DataService.formatName(entity.getAwayName()));
        ((TextView) rowView.findViewById(R.id.concedePoints)).setText(entity.getConcedePoints());
        ((TextView) rowView.findViewById(R.id.bigOrSmall)).setText(entity.getBigOrSmall());

        // Colours the name and top score of the side that has the entity's team id, using
        // DataService.getColor_score on that side's flag. The other side keeps its layout colours,
        // and when the id matches neither side both sides do.
        if (entity.getTeamId() == entity.getHomeTeamId()) {
            ((TextView) rowView.findViewById(R.id.homeName))
                    .setTextColor(DataService.getColor_score(Integer.valueOf(entity.getHomeFlag())));
            ((TextView) rowView.findViewById(R.id.score_home_top))
                    .setTextColor(DataService.getColor_score(Integer.valueOf(entity.getHomeFlag())));
        } else if (entity.getTeamId() == entity.getAwayTeamId()) {
            ((TextView) rowView.findViewById(R.id.awayName))
                    .setTextColor(DataService.getColor_score(Integer.valueOf(entity.getAwayFlag())));
            ((TextView) rowView.findViewById(R.id.score_away_top))
                    .setTextColor(DataService.getColor_score(Integer.valueOf(entity.getAwayFlag())));
        }
        ((TextView) rowView.findViewById(R.id.concedePoints)).setTextColor(entity.getColor_winOrLose());
        ((TextView) rowView.findViewById(R.id.bigOrSmall)).setTextColor(entity.getColor_bigOrSmall());
        return rowView;
    }

}
