/*
 * Callbacks for taps in a plan list: a whole plan, an expert within a plan, or a match within a
 * plan, each with positions and an id.
 */
package com.selnolor.android.recommend.adapter;

import com.selnolor.android.recommend.entity.RecListBean;

public interface PlanItemClickListener {

    void onItemClickListener(int itemPosition, RecListBean bean);

    void onExpertClickListener(int itemPosition, int expertPosition, int expertId);

    void onMatchClick(int planPosition, int matchPosition, int matchId);

}
