/*
 * Adapter that turns a list of match entries into rows for a list-based view, showing each row's
 * league name, formatted match time, home and away teams and a selected or unselected icon. The
 * list passed to the constructor is kept as given, so getCount and getItem read from that same
 * list. The callback field only has a getter and setter here.
 */
package com.selnolor.android.group.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.group.entity.GCompSelectRes;
import com.selnolor.android.utils.DateUtils;

import java.util.List;

/**
 * goal 群组选赛adapter
 */
public class RoundAdapter extends BaseAdapter {

    private Context context;
    /**
     * Match entries that back the rows. Every count and item lookup reads this list directly.
     */
    private List<GCompSelectRes.DataBean.MatchesBean> list;

    public RefreshAttentionCallback getCallback() {
        return Callback;
    }

    public void setCallback(RefreshAttentionCallback callback) {
        Callback = callback;
    }
    //回调
    private RefreshAttentionCallback Callback;

    public RoundAdapter(Context context, List<GCompSelectRes.DataBean.MatchesBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row on each call. attachToRoot is false, so the parent supplies layout
        // params but the row is not added to it here.
        View rootView = LayoutInflater.from(context).inflate(R.layout.listview_item_round, viewGroup, false);

        GCompSelectRes.DataBean.MatchesBean matchesBean = (GCompSelectRes.DataBean.MatchesBean) getItem(i);

        TextView name = rootView.findViewById(R.id.name);
        name.setText(matchesBean.getLeagueName());

        TextView time = rootView.findViewById(R.id.time);
        // The raw match time value is turned into display text by DateUtils.long2Time2.
        time.setText(DateUtils.long2Time2(matchesBean.getMatchTime()));

        TextView team_left = rootView.findViewById(R.id.team_left);
        team_left.setText(matchesBean.getHome());

        TextView team_right = rootView.findViewById(R.id.team_right);
        team_right.setText(matchesBean.getAway());

        ImageView status = rootView.findViewById(R.id.status);
        // Only a selectStatus of exactly 1 shows the selected drawable. Any other value, such as 0
        // or 2, shows the unselected one.
        if (1 == matchesBean.getSelectStatus()) {
            //选中
            status.setImageResource(R.drawable.create_group_sel);
        } else {
            //未选中
            status.setImageResource(R.drawable.create_group_nor);
        }

        return rootView;
    }

    //接口
    public interface RefreshAttentionCallback {
        void excute();
    }
}
