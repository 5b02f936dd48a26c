package com.selnolor.android.live.viewbinder;

import com.selnolor.android.score.football.detail.data.adapter.HistoryChildViewBinder;

/**
 * A past match of the statistics page's head-to-head (no argument) or recent-form (1) list: date,
 * teams, scores, handicap and over/under, coloured from the side of the row's own team; both lists
 * draw their rows the same way, as the football data page's history rows.
 */
public class HistoryEngagementViewBinder extends HistoryChildViewBinder {

    public HistoryEngagementViewBinder() {
    }

    public HistoryEngagementViewBinder(int type) {
    }
}
