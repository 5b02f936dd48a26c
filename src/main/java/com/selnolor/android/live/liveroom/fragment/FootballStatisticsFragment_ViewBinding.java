/*
 * Extends the statistics binding for the football layout. The parent constructor first binds the
 * shared views; this one then binds the pre-match index table, a grid of eighteen value text views
 * and the league-points section. Every lookup throws IllegalStateException on a missing id or
 * wrong type, so source must contain both the parent's views and these. unbind clears these fields
 * and then delegates to the parent's unbind, so one call releases every bound field of the
 * fragment.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selnolor.android.R;

/**
 * Binds FootballStatisticsFragment's own views on top of StatisticsFragment's.
 */
public class FootballStatisticsFragment_ViewBinding extends StatisticsFragment_ViewBinding {
  /**
   * Separate from the parent's private target field. Both point at the same fragment, and each
   * class clears its own in unbind.
   */
  private FootballStatisticsFragment target;

  public FootballStatisticsFragment_ViewBinding(FootballStatisticsFragment target, View source) {
    // Must come first: the parent binds its fields on the same fragment and sets its own target,
    // which super.unbind later relies on.
    super(target, source);

    this.target = target;

    // The index card, its layout and its table are bound before the cells, but all are looked up
    // independently in source, so their order only affects which missing id is reported first.
    target.beforeIndex = Utils.findRequiredViewAsType(source, R.id.card_before_index, "field 'beforeIndex'", CardView.class);
    target.layoutBeforeIndex = Utils.findRequiredViewAsType(source, R.id.ll_before_index, "field 'layoutBeforeIndex'", LinearLayout.class);
    target.tabLayoutBeforeIndex = Utils.findRequiredViewAsType(source, R.id.table_layout_before_index, "field 'tabLayoutBeforeIndex'", TableLayout.class);
    // Three rows of six TextViews each (OuMean, Concede, TotalScore), numbered 1 to 6. All
    // eighteen ids are required, so removing one from the layout breaks the whole binding.
    target.value1OuMean = Utils.findRequiredViewAsType(source, R.id.value1_ou_mean, "field 'value1OuMean'", TextView.class);
    target.value2OuMean = Utils.findRequiredViewAsType(source, R.id.value2_ou_mean, "field 'value2OuMean'", TextView.class);
    target.value3OuMean = Utils.findRequiredViewAsType(source, R.id.value3_ou_mean, "field 'value3OuMean'", TextView.class);
    target.value4OuMean = Utils.findRequiredViewAsType(source, R.id.value4_ou_mean, "field 'value4OuMean'", TextView.class);
    target.value5OuMean = Utils.findRequiredViewAsType(source, R.id.value5_ou_mean, "field 'value5OuMean'", TextView.class);
    target.value6OuMean = Utils.findRequiredViewAsType(source, R.id.value6_ou_mean, "field 'value6OuMean'", TextView.class);
    target.value1Concede = Utils.findRequiredViewAsType(source, R.id.value1_concede, "field 'value1Concede'", TextView.class);
    target.value2Concede = Utils.findRequiredViewAsType(source, R.id.value2_concede, "field 'value2Concede'", TextView.class);
    target.value3Concede = Utils.findRequiredViewAsType(source, R.id.value3_concede, "field 'value3Concede'", TextView.class);
    target.value4Concede = Utils.findRequiredViewAsType(source, R.id.value4_concede, "field 'value4Concede'", TextView.class);
    target.value5Concede = Utils.findRequiredViewAsType(source, R.id.value5_concede, "field 'value5Concede'", TextView.class);
    target.value6Concede = Utils.findRequiredViewAsType(source, R.id.value6_concede, "field 'value6Concede'", TextView.class);
    target.value1TotalScore = Utils.findRequiredViewAsType(source, R.id.value1_total_score, "field 'value1TotalScore'", TextView.class);
    target.value2TotalScore = Utils.findRequiredViewAsType(source, R.id.value2_total_score, "field 'value2TotalScore'", TextView.class);
    target.value3TotalScore = Utils.findRequiredViewAsType(source, R.id.value3_total_score, "field 'value3TotalScore'", TextView.class);
    target.value4TotalScore = Utils.findRequiredViewAsType(source, R.id.value4_total_score, "field 'value4TotalScore'", TextView.class);
    target.value5TotalScore = Utils.findRequiredViewAsType(source, R.id.value5_total_score, "field 'value5TotalScore'", TextView.class);
    target.value6TotalScore = Utils.findRequiredViewAsType(source, R.id.value6_total_score, "field 'value6TotalScore'", TextView.class);
    // tvNoData and the league-points card, title, rank header and list are also required in the
    // same source view.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutLeaguePoints = Utils.findRequiredViewAsType(source, R.id.card_league_points, "field 'layoutLeaguePoints'", CardView.class);
    target.leaguePoints = Utils.findRequiredViewAsType(source, R.id.league_points, "field 'leaguePoints'", TextView.class);
    target.tvTitleRank = Utils.findRequiredViewAsType(source, R.id.tv_title_rank, "field 'tvTitleRank'", TextView.class);
    target.recyclerViewPoints = Utils.findRequiredViewAsType(source, R.id.recycler_view_points, "field 'recyclerViewPoints'", RecyclerView.class);
  }

  /**
   * This class's target is checked first, so a second call throws here before super.unbind runs.
   */
  @Override
  public void unbind() {
    FootballStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class bound are cleared here. The parent's fields stay set until
    // super.unbind.
    target.beforeIndex = null;
    target.layoutBeforeIndex = null;
    target.tabLayoutBeforeIndex = null;
    target.value1OuMean = null;
    target.value2OuMean = null;
    target.value3OuMean = null;
    target.value4OuMean = null;
    target.value5OuMean = null;
    target.value6OuMean = null;
    target.value1Concede = null;
    target.value2Concede = null;
    target.value3Concede = null;
    target.value4Concede = null;
    target.value5Concede = null;
    target.value6Concede = null;
    target.value1TotalScore = null;
    target.value2TotalScore = null;
    target.value3TotalScore = null;
    target.value4TotalScore = null;
    target.value5TotalScore = null;
    target.value6TotalScore = null;
    target.tvNoData = null;
    target.layoutLeaguePoints = null;
    target.leaguePoints = null;
    target.tvTitleRank = null;
    target.recyclerViewPoints = null;

    // Called last; the parent then nulls its own fields and its target, completing the release of
    // the fragment.
    super.unbind();
  }
}
