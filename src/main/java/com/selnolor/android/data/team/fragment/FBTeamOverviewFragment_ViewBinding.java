/*
 * Attaches the views of an inflated FBTeamOverviewFragment layout to the fragment's fields, routes
 * clicks on two of them to its onClick method, and undoes both in unbind. The constructor looks up
 * every id in source and assigns each typed view straight onto the target's fields. Views that
 * also get a click listener are kept in this object so unbind can detach them. The target
 * reference doubles as the bound flag: unbind clears it first and fails if it is already cleared,
 * so each instance binds once and unbinds once.
 */
package com.selnolor.android.data.team.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.selnolor.android.R;
import com.selnolor.android.widget.CustomItemView;
import com.selnolor.android.widget.CustomXRecyclerView;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * Binds the views of FBTeamOverviewFragment and its click handlers.
 */
public class FBTeamOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private FBTeamOverviewFragment target;
    /**
     * Kept only so unbind can detach its click listener, since the fragment has no field for this
     * view.
     */
    private View viewtv_see_detail;
    /**
     * The same view as target.ivRight. It is held here as well because unbind nulls the fragment
     * field before it detaches the listener.
     */
    private View viewiv_right;

    /**
     * The source must be a view hierarchy that contains every id below. ButterKnife's required
     * lookups throw an IllegalStateException naming the field when an id is missing, and the
     * AsType lookups also fail when the view has a different class.
     */
    public FBTeamOverviewFragment_ViewBinding(FBTeamOverviewFragment target, View source) {
        this.target = target;

        // Reused for the two views that need a listener after lookup, iv_right and tv_see_detail.
        View view;
        // The quoted text is only the description used in the failure message, not a lookup key.
        target.bigPieChart = Utils.findRequiredViewAsType(source, R.id.big_pieChart, "field 'bigPieChart'", PieChart.class);
        target.panPieChart = Utils.findRequiredViewAsType(source, R.id.pan_pieChart, "field 'panPieChart'", PieChart.class);
        target.winPieChart = Utils.findRequiredViewAsType(source, R.id.win_pieChart, "field 'winPieChart'", PieChart.class);
        // There are six home and six away SeekBars, numbered 01 to 06 like the rate TextViews
        // bound after them; each numbered pair shares the suffix of its layout ids.
        target.homeSeekbar01 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_01_seekbar, "field 'homeSeekbar01'", SeekBar.class);
        target.homeSeekbar02 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_02_seekbar, "field 'homeSeekbar02'", SeekBar.class);
        target.homeSeekbar03 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_03_seekbar, "field 'homeSeekbar03'", SeekBar.class);
        target.homeSeekbar04 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_04_seekbar, "field 'homeSeekbar04'", SeekBar.class);
        target.homeSeekbar05 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_05_seekbar, "field 'homeSeekbar05'", SeekBar.class);
        target.homeSeekbar06 = Utils.findRequiredViewAsType(source, R.id.home_goal_count_06_seekbar, "field 'homeSeekbar06'", SeekBar.class);
        target.awaySeekbar01 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_01_seekbar, "field 'awaySeekbar01'", SeekBar.class);
        target.awaySeekbar02 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_02_seekbar, "field 'awaySeekbar02'", SeekBar.class);
        target.awaySeekbar03 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_03_seekbar, "field 'awaySeekbar03'", SeekBar.class);
        target.awaySeekbar04 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_04_seekbar, "field 'awaySeekbar04'", SeekBar.class);
        target.awaySeekbar05 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_05_seekbar, "field 'awaySeekbar05'", SeekBar.class);
        target.awaySeekbar06 = Utils.findRequiredViewAsType(source, R.id.away_goal_count_06_seekbar, "field 'awaySeekbar06'", SeekBar.class);
        target.homeRate01 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_01_rate, "field 'homeRate01'", TextView.class);
        target.homeRate02 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_02_rate, "field 'homeRate02'", TextView.class);
        target.homeRate03 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_03_rate, "field 'homeRate03'", TextView.class);
        target.homeRate04 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_04_rate, "field 'homeRate04'", TextView.class);
        target.homeRate05 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_05_rate, "field 'homeRate05'", TextView.class);
        target.homeRate06 = Utils.findRequiredViewAsType(source, R.id.tv_home_goal_count_06_rate, "field 'homeRate06'", TextView.class);
        target.awayRate01 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_01_rate, "field 'awayRate01'", TextView.class);
        target.awayRate02 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_02_rate, "field 'awayRate02'", TextView.class);
        target.awayRate03 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_03_rate, "field 'awayRate03'", TextView.class);
        target.awayRate04 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_04_rate, "field 'awayRate04'", TextView.class);
        target.awayRate05 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_05_rate, "field 'awayRate05'", TextView.class);
        target.awayRate06 = Utils.findRequiredViewAsType(source, R.id.tv_away_goal_count_06_rate, "field 'awayRate06'", TextView.class);
        // Rows of the team info block, each a CustomItemView from the app's widget package.
        target.itemRank = Utils.findRequiredViewAsType(source, R.id.item_rank, "field 'itemRank'", CustomItemView.class);
        target.itemCoach = Utils.findRequiredViewAsType(source, R.id.item_coach, "field 'itemCoach'", CustomItemView.class);
        target.itemYear = Utils.findRequiredViewAsType(source, R.id.item_year, "field 'itemYear'", CustomItemView.class);
        target.itemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'", CustomItemView.class);
        target.itemCourt = Utils.findRequiredViewAsType(source, R.id.item_court, "field 'itemCourt'", CustomItemView.class);
        target.itemTransfer = Utils.findRequiredViewAsType(source, R.id.item_transfer, "field 'itemTransfer'", CustomItemView.class);
        target.itemPlayers = Utils.findRequiredViewAsType(source, R.id.item_players, "field 'itemPlayers'", CustomItemView.class);
        target.itemTotalMoney = Utils.findRequiredViewAsType(source, R.id.item_total_money, "field 'itemTotalMoney'", CustomItemView.class);
        target.itemAppearance = Utils.findRequiredViewAsType(source, R.id.item_appearance, "field 'itemAppearance'", CustomItemView.class);
        target.itemGoal = Utils.findRequiredViewAsType(source, R.id.item_goal, "field 'itemGoal'", CustomItemView.class);
        target.itemAssist = Utils.findRequiredViewAsType(source, R.id.item_assist, "field 'itemAssist'", CustomItemView.class);
        target.tvWinPanCount = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_count, "field 'tvWinPanCount'", TextView.class);
        target.tvWinPanTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_title, "field 'tvWinPanTitle'", TextView.class);
        target.tvWinPanRate = Utils.findRequiredViewAsType(source, R.id.tv_win_pan_rate, "field 'tvWinPanRate'", TextView.class);
        // Six titles, numbered like the seekbar and rate groups.
        target.tvTitle01 = Utils.findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
        target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
        target.tvTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
        target.tvTitle04 = Utils.findRequiredViewAsType(source, R.id.tv_title_04, "field 'tvTitle04'", TextView.class);
        target.tvTitle05 = Utils.findRequiredViewAsType(source, R.id.tv_title_05, "field 'tvTitle05'", TextView.class);
        target.tvTitle06 = Utils.findRequiredViewAsType(source, R.id.tv_title_06, "field 'tvTitle06'", TextView.class);
        target.tvBigRate = Utils.findRequiredViewAsType(source, R.id.tv_big_rate, "field 'tvBigRate'", TextView.class);
        target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
        target.tvWinCount = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'tvWinCount'", TextView.class);
        target.tvBigCount = Utils.findRequiredViewAsType(source, R.id.tv_big_count, "field 'tvBigCount'", TextView.class);
        target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        target.tvWinTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'", TextView.class);
        target.mTvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'mTvMatchNum'", TextView.class);
        target.mTvMatchTotal = Utils.findRequiredViewAsType(source, R.id.tv_match_total, "field 'mTvMatchTotal'", TextView.class);
        // Looked up as a plain View first because the same view needs both a typed field and a
        // click listener. castView then checks that it is an ImageView, and the description names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewiv_right = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still waiting to be re-enabled on the main thread, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor parameter target, not the field, so it
                // keeps a reference to the fragment until unbind removes the listener.
                target.onClick(p0);
            }
        });
        // The recent matches list uses the app's CustomXRecyclerView type, unlike the honor and
        // transfer lists below.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_match, "field 'mRecyclerView'", CustomXRecyclerView.class);
        target.rvTeamHonor = Utils.findRequiredViewAsType(source, R.id.rv_team_honor, "field 'rvTeamHonor'", RecyclerView.class);
        target.rvTransferRecord = Utils.findRequiredViewAsType(source, R.id.rv_transfer_record, "field 'rvTransferRecord'", RecyclerView.class);
        // The transfer and honor sections each get their own state layout, so each can switch its
        // own state independently.
        target.mTransferStateLayout = Utils.findRequiredViewAsType(source, R.id.transfer_state_layout, "field 'mTransferStateLayout'", StateLinearLayout.class);
        target.mHonorStateLayout = Utils.findRequiredViewAsType(source, R.id.honor_state_layout, "field 'mHonorStateLayout'", StateLinearLayout.class);
        // This view has no fragment field: its description names only the method, and afterwards
        // it is reachable only through viewtv_see_detail.
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onClick'");
        viewtv_see_detail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick and pass the clicked view as the argument.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy, so the fields can still be cleared after this.target is set to null.
        FBTeamOverviewFragment target = this.target;
        // A second unbind on the same instance throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the object counts as unbound from here on.
        this.target = null;

        // Nulling every bound field lets the fragment drop its view hierarchy. Fragment code that
        // touches these fields after unbind gets null.
        target.bigPieChart = null;
        target.panPieChart = null;
        target.winPieChart = null;
        target.homeSeekbar01 = null;
        target.homeSeekbar02 = null;
        target.homeSeekbar03 = null;
        target.homeSeekbar04 = null;
        target.homeSeekbar05 = null;
        target.homeSeekbar06 = null;
        target.awaySeekbar01 = null;
        target.awaySeekbar02 = null;
        target.awaySeekbar03 = null;
        target.awaySeekbar04 = null;
        target.awaySeekbar05 = null;
        target.awaySeekbar06 = null;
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
        target.itemRank = null;
        target.itemCoach = null;
        target.itemYear = null;
        target.itemCity = null;
        target.itemCourt = null;
        target.itemTransfer = null;
        target.itemPlayers = null;
        target.itemTotalMoney = null;
        target.itemAppearance = null;
        target.itemGoal = null;
        target.itemAssist = null;
        target.tvWinPanCount = null;
        target.tvWinPanTitle = null;
        target.tvWinPanRate = null;
        target.tvTitle01 = null;
        target.tvTitle02 = null;
        target.tvTitle03 = null;
        target.tvTitle04 = null;
        target.tvTitle05 = null;
        target.tvTitle06 = null;
        target.tvBigRate = null;
        target.tvWinRate = null;
        target.tvWinCount = null;
        target.tvBigCount = null;
        target.tvBigTitle = null;
        target.tvWinTitle = null;
        target.mTvMatchNum = null;
        target.mTvMatchTotal = null;
        target.ivRight = null;
        target.mRecyclerView = null;
        target.rvTeamHonor = null;
        target.rvTransferRecord = null;
        target.mTransferStateLayout = null;
        target.mHonorStateLayout = null;

        // The listeners hold the fragment through the captured parameter, so they are removed from
        // the views as well. Nulling the binding's own references alone would leave that link in
        // place.
        viewtv_see_detail.setOnClickListener(null);
        viewtv_see_detail = null;
        viewiv_right.setOnClickListener(null);
        viewiv_right = null;
    }
}
