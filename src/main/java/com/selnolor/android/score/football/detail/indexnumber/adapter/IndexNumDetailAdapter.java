/*
 * A ListView adapter that shows IndexNumDetailEntity rows as home, handicap, away and time text.
 * Each of the first three fields is colored against the same field in the row below. getView
 * inflates a new row view on every call and never uses convertView, so no state from one position
 * carries over to another.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;

import java.util.List;

public class IndexNumDetailAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so changes made to it show after
     * notifyDataSetChanged.
     */
    private List<IndexNumDetailEntity> list;
    private Context context;
    private int type;

    public IndexNumDetailAdapter(Context context, List<IndexNumDetailEntity> list) {
        super();
        this.list = list;
        this.type = type;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Suppresses lint's ViewHolder warning about ignoring convertView. Because each row is
        // inflated new, colors set for one position can't appear on another.
        @SuppressLint("ViewHolder")
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_index_num_detail, parent, false);
        IndexNumDetailEntity detailEntity = list.get(position);
        TextView homeName = view.findViewById(R.id.homeName);
        homeName.setText(detailEntity.getHome());
        TextView pankou = view.findViewById(R.id.pankou);
        pankou.setText(detailEntity.getPankou());
        TextView awayName = view.findViewById(R.id.awayName);
        awayName.setText(detailEntity.getAway());
        TextView datetime = view.findViewById(R.id.datetime);
        datetime.setText(detailEntity.getDatetime());
        // The last row has no row below it and keeps the layout's text colors. For the other rows,
        // a getColor result of 0 is treated as no color and also leaves the layout color in place.
        if (list.size() - 1 != position) {
            int homeColor = IndexNumService.getColor(detailEntity.getHome(), list.get(position + 1).getHome());
            if (homeColor != 0) {
                homeName.setTextColor(homeColor);
            }
            int pankouColor = IndexNumService.getColor(detailEntity.getPankou(), list.get(position + 1).getPankou());
            if (pankouColor != 0) {
                pankou.setTextColor(pankouColor);
            }
            int awayColor = IndexNumService.getColor(detailEntity.getAway(), list.get(position + 1).getAway());
            if (awayColor != 0) {
                awayName.setTextColor(awayColor);
            }
        }
        return view;
    }

}
