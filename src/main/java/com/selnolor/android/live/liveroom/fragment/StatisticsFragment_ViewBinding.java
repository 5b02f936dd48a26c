/*
 * Looks up the views StatisticsFragment uses and assigns them to the fragment's fields by resource
 * id. These are the state layout, the match header texts, the history and recent-form filters, and
 * three recycler lists. Each lookup throws IllegalStateException if the id is absent or the view
 * has another type, so the constructor stops at the first such view. unbind nulls the same fields
 * and may run once. FootballStatisticsFragment_ViewBinding reaches both methods through super.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * Binds StatisticsFragment's recent-form and head-to-head views.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It is null after unbind, which marks the binding
   * as spent.
   */
  private StatisticsFragment target;

  /**
   * Only assigns fields and installs no listeners, so unbind has nothing to detach.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_stats_fragment, "field 'mStateLayout'", StateLinearLayout.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvBigSmall = Utils.findRequiredViewAsType(source, R.id.tv_big_small, "field 'tvBigSmall'", TextView.class);
    target.tvConcede = Utils.findRequiredViewAsType(source, R.id.tv_concede, "field 'tvConcede'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    // Two filter sets: same-team and same-league checkboxes with a count radio group for
    // head-to-head history here, and a matching set for recent form below.
    target.cbSameTeamHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_team_history, "field 'cbSameTeamHistory'", CheckBox.class);
    target.cbSameLeagueHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_league_history, "field 'cbSameLeagueHistory'", CheckBox.class);
    target.radioGroupCountHistory = Utils.findRequiredViewAsType(source, R.id.radio_group_count_history, "field 'radioGroupCountHistory'", RadioGroup.class);
    target.recyclerViewHistoryEngagement = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_engagement, "field 'recyclerViewHistoryEngagement'", RecyclerView.class);
    target.rlFilterRecentSituation = Utils.findRequiredViewAsType(source, R.id.rl_filter_recent_situation, "field 'rlFilterRecentSituation'", RelativeLayout.class);
    target.cbSameTeamRecentSituation = Utils.findRequiredViewAsType(source, R.id.cb_same_team_recent_situation, "field 'cbSameTeamRecentSituation'", CheckBox.class);
    target.cbSameLeagueRecentSituation = Utils.findRequiredViewAsType(source, R.id.cb_same_league_recent_situation, "field 'cbSameLeagueRecentSituation'", CheckBox.class);
    target.radioGroupCountRecently = Utils.findRequiredViewAsType(source, R.id.radio_group_count_recently, "field 'radioGroupCountRecently'", RadioGroup.class);
    target.recyclerViewRecentSituation = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_situation, "field 'recyclerViewRecentSituation'", RecyclerView.class);
    target.llRecentSituation = Utils.findRequiredViewAsType(source, R.id.ll_recent_situation, "field 'llRecentSituation'", LinearLayout.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recycler_view_schedule, "field 'recyclerViewSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A repeated call throws IllegalStateException instead of silently clearing the fields again.
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.tvMatchTime = null;
    target.tvScore = null;
    target.tvBigSmall = null;
    target.tvConcede = null;
    target.tvHomeTeam = null;
    target.tvAwayTeam = null;
    target.cbSameTeamHistory = null;
    target.cbSameLeagueHistory = null;
    target.radioGroupCountHistory = null;
    target.recyclerViewHistoryEngagement = null;
    target.rlFilterRecentSituation = null;
    target.cbSameTeamRecentSituation = null;
    target.cbSameLeagueRecentSituation = null;
    target.radioGroupCountRecently = null;
    target.recyclerViewRecentSituation = null;
    target.llRecentSituation = null;
    target.recyclerViewSchedule = null;
  }
}
