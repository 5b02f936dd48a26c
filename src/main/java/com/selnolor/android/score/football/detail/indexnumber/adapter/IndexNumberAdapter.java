/*
 * A ListView BaseAdapter over a list of IndexNumberEntity. Each row in listview_item_indexnumber
 * shows the company, three start values and three imdl values, and the title view appears only on
 * row 0. getView inflates a new view on every call, so each row starts from the layout's colours
 * and only the above and below cases need setting. parseOrNaN turns null or unparsable strings
 * into NaN, so a bad value skips colouring instead of throwing.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.List;

public class IndexNumberAdapter extends BaseAdapter {
    /**
     * Stored as passed. getCount and getItem read it on each call, so a null list makes getCount
     * throw.
     */
    private List<IndexNumberEntity> list;
    private Context context;
    private int type;

    public IndexNumberAdapter(Context context, List<IndexNumberEntity> list) {
        this.list = list;
        this.type=type;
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
        // The id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View item_view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_indexnumber, parent, false);
        // The title header belongs to the first row's layout: position 0 shows it and every other
        // position hides it.
        if (position == 0) {
            item_view.findViewById(R.id.title).setVisibility(View.VISIBLE);

        } else {
            item_view.findViewById(R.id.title).setVisibility(View.GONE);
        }
        IndexNumberEntity balanceHistoryVo = list.get(position);
        ((TextView) item_view.findViewById(R.id.company)).setText(balanceHistoryVo.getCompany());

        ((TextView) item_view.findViewById(R.id.start1)).setText(balanceHistoryVo.getStart1());
        ((TextView) item_view.findViewById(R.id.start2)).setText(balanceHistoryVo.getStart2());
        ((TextView) item_view.findViewById(R.id.start3)).setText(balanceHistoryVo.getStart3());

        ((TextView) item_view.findViewById(R.id.imdl1)).setText(balanceHistoryVo.getImdl1());
        ((TextView) item_view.findViewById(R.id.imdl2)).setText(balanceHistoryVo.getImdl2());
        ((TextView) item_view.findViewById(R.id.imdl3)).setText(balanceHistoryVo.getImdl3());


        // A null or non-numeric value is read as NaN, so neither comparison holds and that imdl
        // keeps the default colour. Imdl above start is red_mile, imdl below is green_ml, and
        // equal values keep the default colour.
        if (parseOrNaN(balanceHistoryVo.getImdl1()) > parseOrNaN(balanceHistoryVo.getStart1())) {
            ((TextView) item_view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (parseOrNaN(balanceHistoryVo.getImdl1()) < parseOrNaN(balanceHistoryVo.getStart1())) {
            ((TextView) item_view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }
        // Column 2 follows the same rule. For example, start2 "2.5" and imdl2 "2.25" makes imdl2
        // green_ml.
        if (parseOrNaN(balanceHistoryVo.getImdl2()) > parseOrNaN(balanceHistoryVo.getStart2())) {
            ((TextView) item_view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (parseOrNaN(balanceHistoryVo.getImdl2()) < parseOrNaN(balanceHistoryVo.getStart2())) {
            ((TextView) item_view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }
        // Column 3 follows the same rule. If either value is null, imdl3 keeps the layout colour.
        if (parseOrNaN(balanceHistoryVo.getImdl3()) > parseOrNaN(balanceHistoryVo.getStart3())) {
            ((TextView) item_view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (parseOrNaN(balanceHistoryVo.getImdl3()) < parseOrNaN(balanceHistoryVo.getStart3())) {
            ((TextView) item_view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }

        return item_view;
    }

    /**
     * Returns the parsed value of the trimmed string, or NaN for null or for text such as "abc".
     * Because NaN fails both the greater-than and less-than comparisons, getView leaves that
     * column uncoloured.
     */
    private static double parseOrNaN(String value) {
        if (value == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
