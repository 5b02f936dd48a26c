/*
 * Binds each view field of FBOverviewFragment to the view with the same id under the inflated
 * root, and nulls all of them in unbind. The fragment's layout must be inflated into source before
 * the constructor runs. Each lookup uses Utils.findRequiredViewAsType, which throws an exception
 * naming the quoted field if the id is absent or the view has another class. A layout that renames
 * or retypes one of these ids therefore fails at bind time. Unlike the basketball binding, there
 * is no state layout field here, and the fields are bound grouped by kind rather than row by row.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.selnolor.android.R;
import com.selnolor.android.widget.CustomXRecyclerView;

/**
 * Binds the views of FBOverviewFragment.
 */
public class FBOverviewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null by unbind, and a second unbind detects
     * that.
     */
    private FBOverviewFragment target;

    /**
     * The fields are written directly on target, so in the fragment they must be accessible from
     * this class and not private.
     */
    public FBOverviewFragment_ViewBinding(FBOverviewFragment target, View source) {
        this.target = target;
        // The list first, then the three pie charts (pan, big, win), all with ids found in the
        // layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'mRecyclerView'", CustomXRecyclerView.class);
        target.panPieChart = Utils.findRequiredViewAsType(source, R.id.pan_pieChart, "field 'panPieChart'", PieChart.class);
        target.bigPieChart = Utils.findRequiredViewAsType(source, R.id.big_pieChart, "field 'bigPieChart'", PieChart.class);
        target.winPieChart = Utils.findRequiredViewAsType(source, R.id.win_pieChart, "field 'winPieChart'", PieChart.class);
        // Match number and total texts, the same ids the basketball overview uses.
        target.mTvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'mTvMatchNum'", TextView.class);
        target.mTvMatchTotal = Utils.findRequiredViewAsType(source, R.id.tv_match_total, "field 'mTvMatchTotal'", TextView.class);
        // Home and away seek bars for rows 01 to 06 come in pairs; the ids differ only by the
        // home_ or away_ prefix, so swapping them binds the wrong bar without error.
        target.homeSeekbar01 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_01_seekbar, "field 'homeSeekbar01'", SeekBar.class);
        target.awaySeekbar01 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_01_seekbar, "field 'awaySeekbar01'", SeekBar.class);
        target.homeSeekbar02 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_02_seekbar, "field 'homeSeekbar02'", SeekBar.class);
        target.awaySeekbar02 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_02_seekbar, "field 'awaySeekbar02'", SeekBar.class);
        target.homeSeekbar03 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_03_seekbar, "field 'homeSeekbar03'", SeekBar.class);
        target.awaySeekbar03 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_03_seekbar, "field 'awaySeekbar03'", SeekBar.class);
        target.homeSeekbar04 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_04_seekbar, "field 'homeSeekbar04'", SeekBar.class);
        target.awaySeekbar04 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_04_seekbar, "field 'awaySeekbar04'", SeekBar.class);
        target.homeSeekbar05 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_05_seekbar, "field 'homeSeekbar05'", SeekBar.class);
        target.awaySeekbar05 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_05_seekbar, "field 'awaySeekbar05'", SeekBar.class);
        target.homeSeekbar06 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_06_seekbar, "field 'homeSeekbar06'", SeekBar.class);
        target.awaySeekbar06 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_06_seekbar, "field 'awaySeekbar06'", SeekBar.class);
        // Home rate texts for rows 01 to 06; these ids start with tv_ and are TextViews, not seek
        // bars.
        target.homeRate01 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_01_rate, "field 'homeRate01'", TextView.class);
        target.homeRate02 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_02_rate, "field 'homeRate02'", TextView.class);
        target.homeRate03 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_03_rate, "field 'homeRate03'", TextView.class);
        target.homeRate04 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_04_rate, "field 'homeRate04'", TextView.class);
        target.homeRate05 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_05_rate, "field 'homeRate05'", TextView.class);
        target.homeRate06 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_06_rate, "field 'homeRate06'", TextView.class);
        // Away rate texts for rows 01 to 06, in the same order as the home texts above.
        target.awayRate01 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_01_rate, "field 'awayRate01'", TextView.class);
        target.awayRate02 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_02_rate, "field 'awayRate02'", TextView.class);
        target.awayRate03 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_03_rate, "field 'awayRate03'", TextView.class);
        target.awayRate04 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_04_rate, "field 'awayRate04'", TextView.class);
        target.awayRate05 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_05_rate, "field 'awayRate05'", TextView.class);
        target.awayRate06 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_06_rate, "field 'awayRate06'", TextView.class);
        // Row titles 01 to 06; each row's title, two bars and two rates must all exist for the
        // bind to succeed.
        target.tvTitle01 = Utils.findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
        target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
        target.tvTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
        target.tvTitle04 = Utils.findRequiredViewAsType(source, R.id.tv_title_04, "field 'tvTitle04'", TextView.class);
        target.tvTitle05 = Utils.findRequiredViewAsType(source, R.id.tv_title_05, "field 'tvTitle05'", TextView.class);
        target.tvTitle06 = Utils.findRequiredViewAsType(source, R.id.tv_title_06, "field 'tvTitle06'", TextView.class);
        // Rate, title and count texts of the pan, big and win blocks; the pan ids share the
        // tv_win_ prefix with the win ids.
        target.tvWinPanRate = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_rate, "field 'tvWinPanRate'", TextView.class);
        target.tvWinPanTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_title, "field 'tvWinPanTitle'", TextView.class);
        target.tvWinPanCount = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_count, "field 'tvWinPanCount'", TextView.class);
        // The big block's texts; its chart was bound earlier with the other pie charts.
        target.tvBigRate = Utils.findRequiredViewAsType(source, R.id.tv_big_rate, "field 'tvBigRate'", TextView.class);
        target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        target.tvBigCount = Utils.findRequiredViewAsType(source, R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
        // The win block's texts; their chart is winPieChart, bound near the top.
        target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
        target.tvWinTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'", TextView.class);
        target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
        // The field name llNoData differs from its id noData_goal_total_layout, so search by id
        // when changing either one.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.noData_goal_total_layout, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy, so the fields can be cleared after the binding drops its own reference.
        FBOverviewFragment target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so later calls hit the check above.
        this.target = null;

        // Each field the constructor set is nulled, in the same order, so the fragment no longer
        // holds the view tree; a field added above needs a line here too.
        target.mRecyclerView = null;
        target.panPieChart = null;
        target.bigPieChart = null;
        target.winPieChart = null;
        target.mTvMatchNum = null;
        target.mTvMatchTotal = null;
        // Seek bar pairs for rows 01 to 06.
        target.homeSeekbar01 = null;
        target.awaySeekbar01 = null;
        target.homeSeekbar02 = null;
        target.awaySeekbar02 = null;
        target.homeSeekbar03 = null;
        target.awaySeekbar03 = null;
        target.homeSeekbar04 = null;
        target.awaySeekbar04 = null;
        target.homeSeekbar05 = null;
        target.awaySeekbar05 = null;
        target.homeSeekbar06 = null;
        target.awaySeekbar06 = null;
        // Home, then away rate texts, matching the bind order.
        target.homeRate01 = null;
        target.homeRate02 = null;
        target.homeRate03 = null;
        target.homeRate04 = null;
        target.homeRate05 = null;
        target.homeRate06 = null;
        target.awayRate01 = null;
        target.awayRate02 = null;
        target.awayRate03 = null;
        target.awayRate04 = null;
        target.awayRate05 = null;
        target.awayRate06 = null;
        // Row titles, then the three text blocks.
        target.tvTitle01 = null;
        target.tvTitle02 = null;
        target.tvTitle03 = null;
        target.tvTitle04 = null;
        target.tvTitle05 = null;
        target.tvTitle06 = null;
        // Text blocks in the same pan, big, win order as the constructor.
        target.tvWinPanRate = null;
        target.tvWinPanTitle = null;
        target.tvWinPanCount = null;
        target.tvBigRate = null;
        target.tvBigTitle = null;
        target.tvBigCount = null;
        target.tvWinRate = null;
        target.tvWinTitle = null;
        target.tvWinCount = null;
        // Last field; after this the fragment references no bound views.
        target.llNoData = null;
    }
}
