/*
 * Reuses ReplayChildAdapter with the same constructor arguments but turns off group footers.
 * hasFooter is false for every group, the footer layout id is 0 and footer binding does nothing.
 */
package com.selnolor.android.live.viewbinder;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selnolor.android.live.entity.ReplayList;

import java.util.List;

public class ReplayAdapter extends ReplayChildAdapter {
    public ReplayAdapter(Context context, List<ReplayList> replayBeanList, int state, boolean isFoot) {
        super(context, replayBeanList, state, isFoot);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // Returns false for every group, so groups show no footer, unlike in ReplayChildAdapter.
        return false;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }
}
