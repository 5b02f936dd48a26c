/*
 * Shows the same grouped match list as GroupedListAdapter but turns off the footer for every
 * group, so each group lays out only a header and its match rows.
 */
package com.selnolor.android.group.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selnolor.android.score.hot.entity.HotCompRes;

import java.util.List;

public class NoFooterAdapter extends GroupedListAdapter {
    public NoFooterAdapter(Context context, List<HotCompRes.DataBean.ScheduleBeanX> groups,int type,boolean isTotal) {
        super(context, groups,type,isTotal);
    }

    /**
     * Returning false means the footer layout and bind methods are never used for any group.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
