/*
 * ListView adapter that draws past-match rows from a list of HistoryEntity fixed at construction.
 * getView inflates a fresh row for each position and stripes its background. It shows the corner
 * columns only when type is 1. It darkens the name of the entity's own team, chooses the score
 * color from that team's flag, and writes score, handicap, over/under and corner texts.
 */
package com.selnolor.android.score.football.detail.imdl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.service.DataService;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private Context context;
    private List<HistoryEntity> list;
    /**
     * Only the value 1 shows the corner layout in each row; every other value hides it with GONE.
     */
    private int type;

    public HistoryAdapter(Context context, List<HistoryEntity> list, int type) {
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
        // The position doubles as the row id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is replaced on every call with a newly inflated row. Each setter below
        // therefore starts from the layout's defaults rather than from a recycled row.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.listview_item_history, parent, false);
        // Rows alternate by index: position 0 is white, 1 is the light gray, 2 is white again.
        if (position % 2 == 0) {
            convertView.findViewById(R.id.title).setBackgroundColor(Color.WHITE);
        } else {
            convertView.findViewById(R.id.title).setBackgroundColor(Color.parseColor("#F5F7F8"));
        }
        if (type == 1) {
            convertView.findViewById(R.id.ll_corner_layout).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.ll_corner_layout).setVisibility(View.GONE);
        }
        HistoryEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.date)).setText(entity.getDate());
        ((TextView) convertView.findViewById(R.id.tv_league_name)).setText(entity.getLeagueName());
        TextView textHomeName = convertView.findViewById(R.id.tv_left_team_name);
        TextView textVisitName = convertView.findViewById(R.id.tv_right_team_name);
        TextView textSumScore = convertView.findViewById(R.id.tv_score_sum_top);
        TextView textFSScore = convertView.findViewById(R.id.tv_score_half_top);
        textHomeName.setText(entity.getHomeName());
        textVisitName.setText(entity.getAwayName());
        // The side whose team id equals getTeamId gets dark text and the other side gray. The
        // total-score color comes from DataService using that same side's flag.
        if (entity.getTeamId() == entity.getHomeTeamId()) {
            textHomeName.setTextColor(Color.parseColor("#333333"));
            textVisitName.setTextColor(Color.parseColor("#A0A7B6"));
            textSumScore.setTextColor(DataService.getColor_name_score(Integer.valueOf(entity.getHomeFlag())));
        } else {
            textHomeName.setTextColor(Color.parseColor("#A0A7B6"));
            textVisitName.setTextColor(Color.parseColor("#333333"));
            textSumScore.setTextColor(DataService.getColor_name_score(Integer.valueOf(entity.getAwayFlag())));
        }
        // Joins the top pair with a dash, so 2 and 1 give "2-1". The bottom pair goes to the
        // half-score view in the same form.
        textSumScore.setText(entity.getScore_home_top() + "-" + entity.getScore_away_top());
        // In the corner total below, the parentheses make the two counts add as numbers before the
        // string join, so 3 and 4 give "7". The per-side text concatenates left to right, so home
        // 4 and away 3 give "4-3".
        textFSScore.setText(entity.getScore_home_bottom() + "-" + entity.getScore_away_bottom());
        ((TextView) convertView.findViewById(R.id.concedePoints))
                .setText(entity.getConcedePoints());
        ((TextView) convertView.findViewById(R.id.bigOrSmall))
                .setText(entity.getBigOrSmall());
        ((TextView) convertView.findViewById(R.id.concedePoints))
                .setTextColor(entity.getColor_winOrLose());
        ((TextView) convertView.findViewById(R.id.bigOrSmall))
                .setTextColor(entity.getColor_bigOrSmall());
        ((TextView) convertView.findViewById(R.id.tv_corner_sum))
                .setText("" + (entity.getAwayCorner() + entity.getHomeCorner()));
        ((TextView) convertView.findViewById(R.id.tv_corner))
                .setText("" + entity.getHomeCorner() + "-" + entity.getAwayCorner());
        return convertView;
    }
}
