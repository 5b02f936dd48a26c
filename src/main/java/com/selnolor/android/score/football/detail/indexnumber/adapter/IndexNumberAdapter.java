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

/**
 * ListView adapter for IndexNumberEntity rows. Position 0 also shows the title header inside its
 * own item view, so the header scrolls with the list.
 */
public class IndexNumberAdapter extends BaseAdapter {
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
        // The item id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. Each row therefore
        // starts with the layout's default colours, and equal values need no reset.
        View item_view = LayoutInflater.from(this.context).inflate(R.layout.listview_item_indexnumber, parent, false);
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


        // All six values must parse as doubles. There is no catch here, so a null or non-numeric
        // value throws out of getView. Imdl above start is red_mile, imdl below is green_ml, and
        // equal values keep the default colour.
        if (Double.parseDouble(balanceHistoryVo.getImdl1()) > Double.parseDouble(balanceHistoryVo.getStart1())) {
            ((TextView) item_view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (Double.parseDouble(balanceHistoryVo.getImdl1()) < Double.parseDouble(balanceHistoryVo.getStart1())) {
            ((TextView) item_view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }
        if (Double.parseDouble(balanceHistoryVo.getImdl2()) > Double.parseDouble(balanceHistoryVo.getStart2())) {
            ((TextView) item_view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (Double.parseDouble(balanceHistoryVo.getImdl2()) < Double.parseDouble(balanceHistoryVo.getStart2())) {
            ((TextView) item_view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }
        if (Double.parseDouble(balanceHistoryVo.getImdl3()) > Double.parseDouble(balanceHistoryVo.getStart3())) {
            ((TextView) item_view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (Double.parseDouble(balanceHistoryVo.getImdl3()) < Double.parseDouble(balanceHistoryVo.getStart3())) {
            ((TextView) item_view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }

        return item_view;
    }
}
