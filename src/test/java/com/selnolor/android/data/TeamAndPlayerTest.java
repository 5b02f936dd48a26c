/*
 * Robolectric tests that drive the team and player detail screens against a StandInServer that is
 * started before each test and stopped after it. Each test opens a screen through the static
 * startActivity of TeamDetailActivity or PlayerDetailActivity and takes the football or basketball
 * activity with startNext. It moves to a tab with showPage, finds that tab's fragment, and polls
 * with until until the loaded data shows in text views or adapter items. Some tests first change
 * rows in server.store(), so those edits must come before the activity is started.
 */
package com.selnolor.android.data;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.showPage;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBTeamScheduleModel;
import com.selnolor.android.data.entity.BBPlayerMatchModel;
import com.selnolor.android.data.entity.BBTeamLineUpModel;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.FBPlayerMatchStatsModel;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.data.entity.FBTeamTransferModel;
import com.selnolor.android.data.player.activity.FBPlayerCareerDetailActivity;
import com.selnolor.android.data.player.fragment.BBPlayerMatchFragment;
import com.selnolor.android.data.player.fragment.BBPlayerOverviewFragment;
import com.selnolor.android.data.player.fragment.FBPlayerMatchFragment;
import com.selnolor.android.data.player.fragment.FBPlayerOverviewFragment;
import com.selnolor.android.data.player.activity.BBPlayerDetailActivity;
import com.selnolor.android.data.player.activity.FBPlayerDetailActivity;
import com.selnolor.android.data.player.activity.PlayerDetailActivity;
import com.selnolor.android.data.team.activity.BasketBallTeamDetailActivity;
import com.selnolor.android.data.team.activity.FootBallTeamDetailActivity;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.data.team.activity.TeamTransferActivity;
import com.selnolor.android.data.team.fragment.FBTeamLineUpFragment;
import com.selnolor.android.data.team.fragment.FBTeamOverviewFragment;
import com.selnolor.android.data.team.fragment.BBTeamLineUpFragment;
import com.selnolor.android.data.team.fragment.BBTeamOverviewFragment;
import com.selnolor.android.data.team.fragment.BBTeamScheduleFragment;
import com.selnolor.android.data.team.fragment.FBTeamScheduleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Team pages (header, schedule tab) and player pages. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndPlayerTest {

    /**
     * Each test gets its own instance from StandInServer.start() in setUp, and the tests reach its
     * data through store().
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is started before DataTestSupport.useStandInServer is called, and both happen
        // before any test opens a screen.
        server = StandInServer.start();
        DataTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, because JUnit always calls @After methods.
        server.stop();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void footballTeamScheduleListsTheTeamsMatchesOfTheSeason() {
        // The football tests pass 1 as the second argument and the basketball tests pass 2. The
        // last argument, 101, is the team id that the loop below checks against each match's home
        // and away ids.
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025, 101);
        FootBallTeamDetailActivity team = startNext(FootBallTeamDetailActivity.class);
        // The header loads asynchronously, so the test polls for the team name before it reads the
        // season label.
        until("the team header", () -> "阿森纳".equals(text(team, R.id.tv_league_name)));
        assertEquals("2024-2025", text(team, R.id.tv_league_year));

        // Page 1 is the schedule tab. The fragment is looked up after the switch, and f -> true
        // accepts the first fragment of the class.
        showPage(team, 1);
        FBTeamScheduleFragment schedule = fragment(team, FBTeamScheduleFragment.class, f -> true);
        RecyclerView rows = schedule.getView().findViewById(R.id.rv_team_match);
        // The test waits for exactly two rows. The loop then fails on any row where team 101 is
        // neither the home side nor the away side.
        until("the team's matches", () -> itemsOf(rows, FBLScheduleModel.class).size() == 2);
        for (FBLScheduleModel match : itemsOf(rows, FBLScheduleModel.class)) {
            assertEquals(true, match.getHomeTeamId() == 101 || match.getAwayTeamId() == 101);
        }
    }

    @Test
    public void footballTeamOverviewShowsHonoursAndOpensTheTransfers() {
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025, 101);
        FootBallTeamDetailActivity team = startNext(FootBallTeamDetailActivity.class);
        // There is no showPage call here, so the overview fragment is taken from the page the
        // activity opens on.
        FBTeamOverviewFragment overview = fragment(team, FBTeamOverviewFragment.class, f -> true);
        View page = overview.getView();
        // 18 wins of 27 ended matches (rounded down)
        until("the overview", () -> "66.6%".equals(((TextView) page.findViewById(R.id.tv_win_rate)).getText().toString()));
        // One recent transfer is expected. Its name also appears later as the incoming row on the
        // transfer screen.
        RecyclerView recent = page.findViewById(R.id.rv_transfer_record);
        until("the recent transfers", () -> itemsOf(recent, FBTeamTransferModel.class).size() == 1);
        assertEquals("新援", itemsOf(recent, FBTeamTransferModel.class).get(0).getNameZh());

        // The honours list opened by tv_see_detail is searched from the window's decor view, which
        // covers the whole activity view tree and not only the overview page.
        page.findViewById(R.id.tv_see_detail).performClick();
        RecyclerView honours = team.getWindow().getDecorView().findViewById(R.id.rv_honor);
        assertEquals("英超冠军", itemsOf(honours, FBTeamOverviewModel.HonorsDTO.class).get(0).getNameZh());
        assertEquals(2, itemsOf(honours, FBTeamOverviewModel.HonorsDTO.class).size());
        settle();

        // iv_right on the overview page starts TeamTransferActivity, and startNext picks it up.
        page.findViewById(R.id.iv_right).performClick();
        TeamTransferActivity transfers = startNext(TeamTransferActivity.class);
        // The team was opened with 2025, but the transfer screen is expected to show 2024 as its
        // current year.
        until("the transfers of 2024", () -> "2024".equals(text(transfers, R.id.tv_current_year)));
        // Only the outgoing list is polled. The incoming list is read straight after, so both
        // lists must be filled by the time the outgoing row appears.
        until("both lists", () -> itemsOf(transfers.findViewById(R.id.rv_transfer_out), FBTeamTransferModel.class).size() == 1);
        assertEquals("新援", itemsOf(transfers.findViewById(R.id.rv_transfer_in), FBTeamTransferModel.class).get(0).getNameZh());
        assertEquals("离队球员", itemsOf(transfers.findViewById(R.id.rv_transfer_out), FBTeamTransferModel.class).get(0).getNameZh());
        // The money tags are compared as formatted text, including the unit suffix.
        assertEquals("30M€", text(transfers, R.id.tv_in_money_tag));
        assertEquals("15M€", text(transfers, R.id.tv_out_money_tag));
    }

    @Test
    public void footballTeamLineUpOpensAPlayer() {
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025, 101);
        FootBallTeamDetailActivity team = startNext(FootBallTeamDetailActivity.class);
        until("the team header", () -> "阿森纳".equals(text(team, R.id.tv_league_name)));
        // Page 2 is the line-up tab. The coach name is read only after the squad list has its
        // single row.
        showPage(team, 2);
        FBTeamLineUpFragment lineUp = fragment(team, FBTeamLineUpFragment.class, f -> true);
        View page = lineUp.getView();
        RecyclerView players = page.findViewById(R.id.rv_player_stats);
        until("the squad", () -> players.getAdapter().getItemCount() == 1);
        assertEquals("阿尔特塔", ((TextView) page.findViewById(R.id.tv_coach_name)).getText().toString());
        // settle runs before findViewHolderForAdapterPosition, which returns null until the
        // RecyclerView has laid out that row. The click then goes to the row's cl_root view.
        settle();
        players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root).performClick();
        FBPlayerDetailActivity player = startNext(FBPlayerDetailActivity.class);
        until("the player header", () -> "萨卡".equals(text(player, R.id.tv_league_name)));
    }

    @Test
    public void footballPlayerCareerOpensFromTheOverview() {
        // 12 seasons: more than the overview's 10 rows
        for (int i = 0; i < 11; i++) {
            // Each row belongs to player 1001 and gets a consecutive season label: i = 0 gives
            // 2012-2013 and i = 10 gives 2022-2023. The matches value runs from 20 to 30.
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("playerId", 1001);
            row.put("year", (2012 + i) + "-" + (2013 + i));
            row.put("leagueShortNameZh", "英超");
            row.put("matches", 20 + i);
            server.store().insert("fbPlayerCareers", row);
        }
        // Player 1001 is the player the inserted career rows belong to.
        PlayerDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1001, 1, 36, 101);
        FBPlayerDetailActivity player = startNext(FBPlayerDetailActivity.class);
        FBPlayerOverviewFragment overview = fragment(player, FBPlayerOverviewFragment.class, f -> true);
        View more = overview.getView().findViewById(R.id.btn_more_career);
        // The test waits for btn_more_career to become VISIBLE before it clicks the button.
        until("the more button", () -> more.getVisibility() == View.VISIBLE);

        more.performClick();
        FBPlayerCareerDetailActivity career = startNext(FBPlayerCareerDetailActivity.class);
        RecyclerView rows = career.findViewById(R.id.rv_Career_data);
        // The career screen is expected to show a first page of 10 rows, not every stored season.
        until("the first page", () -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void footballPlayerCareerKeepsItsRowsWhenNoMorePageComes() {
        // 20 seasons: two full pages, and the third page is empty
        for (int i = 0; i < 19; i++) {
            // With i from 0 to 18, the last inserted row gets the label 2030-2031. No matches
            // value is stored here.
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("playerId", 1001);
            row.put("year", (2012 + i) + "-" + (2013 + i));
            row.put("leagueShortNameZh", "英超");
            server.store().insert("fbPlayerCareers", row);
        }
        PlayerDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1001, 1, 36, 101);
        FBPlayerDetailActivity player = startNext(FBPlayerDetailActivity.class);
        FBPlayerOverviewFragment overview = fragment(player, FBPlayerOverviewFragment.class, f -> true);
        View more = overview.getView().findViewById(R.id.btn_more_career);
        until("the more button", () -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        FBPlayerCareerDetailActivity career = startNext(FBPlayerCareerDetailActivity.class);
        RecyclerView rows = career.findViewById(R.id.rv_Career_data);
        until("the first page", () -> rows.getAdapter().getItemCount() == 10);

        // the pull-ups for the next pages (the stand-in's gesture check sees the state layout, not the list in it)
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = career.findViewById(R.id.refresh_layout);
        // Robolectric's ReflectionHelpers calls startLoadMore by name, so its access modifier does
        // not block the call.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        // The second page adds 10 rows, which brings the adapter to 20.
        until("the second page", () -> rows.getAdapter().getItemCount() == 20);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        // After the empty third page, the refresh layout goes back to RefreshState.None. The test
        // then checks that the state layout still shows content and that all 20 rows are kept.
        until("the empty third page", () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(com.youqiu.statelayout.StateLayout.STATE_CONTENT,
                ((com.youqiu.statelayout.StateLayout) career.findViewById(R.id.state_layout_base_recycler_view_activity)).getCurrentState());
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void basketballTeamScheduleGetsTheSeasonFromTheHeader() {
        // Sport 2 with team 11 leads to BasketBallTeamDetailActivity.
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025, 11);
        BasketBallTeamDetailActivity team = startNext(BasketBallTeamDetailActivity.class);
        until("the team header", () -> "湖人".equals(text(team, R.id.tv_league_name)));
        // The schedule tab is shown only after the header has loaded, and two matches are
        // expected.
        showPage(team, 1);
        BBTeamScheduleFragment schedule = fragment(team, BBTeamScheduleFragment.class, f -> true);
        RecyclerView rows = schedule.getView().findViewById(R.id.rv_team_match);
        until("the team's matches", () -> itemsOf(rows, BBTeamScheduleModel.class).size() == 2);
    }

    @Test
    public void footballPlayerHeaderAndMatchesOfTheSeason() {
        // Player 1001 with sport 1 opens the football player screen. Position and number are read
        // only after the name has appeared.
        PlayerDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1001, 1, 36, 101);
        FBPlayerDetailActivity player = startNext(FBPlayerDetailActivity.class);
        until("the player header", () -> "萨卡".equals(text(player, R.id.tv_league_name)));
        assertEquals("前锋", text(player, R.id.tv_player_position));
        assertEquals("7", text(player, R.id.tv_player_num));

        // Page 1 is the matches tab. The one expected row is checked by its away team name.
        showPage(player, 1);
        FBPlayerMatchFragment matches = fragment(player, FBPlayerMatchFragment.class, f -> true);
        RecyclerView rows = matches.getView().findViewById(R.id.rv_match_data);
        until("the season's matches", () -> itemsOf(rows, FBPlayerMatchStatsModel.class).size() == 1);
        assertEquals("切尔西", itemsOf(rows, FBPlayerMatchStatsModel.class).get(0).getAwayTeamName());
    }

    @Test
    public void basketballTeamOverviewAndSquad() {
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025, 11);
        BasketBallTeamDetailActivity team = startNext(BasketBallTeamDetailActivity.class);
        BBTeamOverviewFragment overview = fragment(team, BBTeamOverviewFragment.class, f -> true);
        // The basketball overview polls the win rate and then reads the win count, which is text
        // with a suffix.
        until("the survey", () -> "66.7%".equals(((TextView) overview.getView().findViewById(R.id.tv_win_rate)).getText().toString()));
        assertEquals("40场", ((TextView) overview.getView().findViewById(R.id.tv_win_count)).getText().toString());

        showPage(team, 2);
        BBTeamLineUpFragment lineUp = fragment(team, BBTeamLineUpFragment.class, f -> true);
        RecyclerView players = lineUp.getView().findViewById(R.id.recycler_view);
        // The test waits for at least one line-up row. Clicking row 0 through DataTestSupport.row
        // starts BBPlayerDetailActivity.
        until("the squad", () -> !itemsOf(players, BBTeamLineUpModel.class).isEmpty());
        DataTestSupport.row(players, 0).performClick();
        BBPlayerDetailActivity player = startNext(BBPlayerDetailActivity.class);
        until("the player header", () -> "詹姆斯".equals(text(player, R.id.tv_league_name)));
    }

    @Test
    public void basketballTeamWithoutWinsShowsZeroPercent() {
        // The euro object of team 11's survey gets zero wins and a percent of "0.0" before the
        // screen is opened.
        com.alibaba.fastjson.JSONObject euro = server.store().first("bbTeamSurveys", "teamId", 11).getJSONObject("euro");
        euro.put("winNum", 0);
        euro.put("winPercent", "0.0");
        TeamDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025, 11);
        BasketBallTeamDetailActivity team = startNext(BasketBallTeamDetailActivity.class);
        BBTeamOverviewFragment overview = fragment(team, BBTeamOverviewFragment.class, f -> true);
        // The poll waits on the total match label, which this test does not edit, so the screen
        // has loaded before the zero win fields are checked.
        until("the survey", () -> "82场 >".equals(((TextView) overview.getView().findViewById(R.id.tv_match_total)).getText().toString()));
        assertEquals("0.0%", ((TextView) overview.getView().findViewById(R.id.tv_win_rate)).getText().toString());
        assertEquals("0场", ((TextView) overview.getView().findViewById(R.id.tv_win_count)).getText().toString());
    }

    @Test
    public void basketballPlayerCareerByScopeAndMatches() {
        // Player 2001 with sport 2 opens the basketball player screen.
        PlayerDetailActivity.startActivity(RuntimeEnvironment.getApplication(), 2001, 2, 1, 11);
        BBPlayerDetailActivity player = startNext(BBPlayerDetailActivity.class);
        until("the player header", () -> "詹姆斯".equals(text(player, R.id.tv_league_name)));
        assertEquals("前锋", text(player, R.id.tv_player_position));
        BBPlayerOverviewFragment overview = fragment(player, BBPlayerOverviewFragment.class, f -> true);
        RecyclerView career = overview.getView().findViewById(R.id.rv_player_career);
        // The regular season career has one row. After btn_playoff is clicked, the same list is
        // expected to hold two rows.
        until("the regular season career", () -> career.getAdapter().getItemCount() == 1);
        overview.getView().findViewById(R.id.btn_playoff).performClick();
        until("the playoff career", () -> career.getAdapter().getItemCount() == 2);

        // Page 1 is the basketball matches tab, with one match expected for the season.
        showPage(player, 1);
        BBPlayerMatchFragment matches = fragment(player, BBPlayerMatchFragment.class, f -> true);
        RecyclerView rows = matches.getView().findViewById(R.id.rv_match_data);
        until("the season's matches", () -> itemsOf(rows, BBPlayerMatchModel.class).size() == 1);
    }
}
