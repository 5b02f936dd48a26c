/*
 * Robolectric tests for a league's detail screen against a fresh StandInServer.
 * LeagueDetailsActivity.startActivity must start the football or basketball details activity, and
 * the tests page through its tabs: overview, schedule, tables, data and leaders. They also cover
 * cup groups, adding and removing a hot league with and without a login, booking a fixture, and a
 * leader category that comes back empty. After a click the server's store is checked as well as
 * the screen, so a change must reach the server. The private helpers read a TextView by id, build
 * stored basketball schedules, and drive a picker dialog through its two NumberPicker wheels,
 * found by walking the dialog's view tree.
 */
package com.selnolor.android.data;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.showPage;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.BBBestDataModel;
import com.selnolor.android.data.entity.BBScheduleModel;
import com.selnolor.android.data.entity.BBScoreModel;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.FBBestDataModel;
import com.selnolor.android.data.entity.FBLeagueRankingModel;
import com.selnolor.android.data.player.activity.FBPlayerDetailActivity;
import com.selnolor.android.data.select.fragment.BBLeagueBestFragment;
import com.selnolor.android.data.select.fragment.BBLeagueScheduleFragment;
import com.selnolor.android.data.select.fragment.BBLeagueScoreFragment;
import com.selnolor.android.data.select.fragment.BBOverviewFragment;
import com.selnolor.android.data.select.fragment.FBLeagueBestFragment;
import com.selnolor.android.data.select.fragment.FBLeagueDataFragment;
import com.selnolor.android.data.select.fragment.FBLeagueScoreFragment;
import com.selnolor.android.data.select.fragment.FBOverviewFragment;
import com.selnolor.android.data.team.activity.BasketBallTeamDetailActivity;
import com.selnolor.android.data.team.activity.FootBallTeamDetailActivity;
import com.selnolor.android.data.select.fragment.FBCupScheduleFragment;
import com.selnolor.android.data.select.fragment.FBLeagueScheduleFragment;
import com.selnolor.android.data.select.main.BasketballLeagueDetailsActivity;
import com.selnolor.android.data.select.main.FootballLeagueDetailsActivity;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A football league's detail (schedule, cup groups, adding it as a hot league) and a basketball league's. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailTest {

    /**
     * Started before and stopped after each test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        DataTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void footballLeagueHeaderAndScheduleOfTheCurrentRound() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025);
        // startNext fails unless the football details activity was the one started.
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "英格兰超级联赛".equals(text(league, R.id.tv_league_name)));
        assertEquals("2024-2025", text(league, R.id.tv_league_year));

        showPage(league, 1);
        FBLeagueScheduleFragment schedule = fragment(league, FBLeagueScheduleFragment.class, f -> true);
        RecyclerView rows = schedule.getView().findViewById(R.id.recycler_view);
        // Two matches are awaited, then each is checked to be from round 27, so a list mixing
        // rounds fails.
        until("round 27", () -> itemsOf(rows, FBLScheduleModel.class).size() == 2);
        for (FBLScheduleModel match : itemsOf(rows, FBLScheduleModel.class)) {
            assertEquals(27, match.getRound().intValue());
        }
    }

    @Test
    public void cupScheduleOfTheCurrentStageAndGroupTables() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 60, 1, 6025);
        FootballLeagueDetailsActivity cup = startNext(FootballLeagueDetailsActivity.class);
        until("the cup header", () -> "欧洲冠军联赛".equals(text(cup, R.id.tv_league_name)));
        showPage(cup, 1);
        FBLeagueScheduleFragment schedule = fragment(cup, FBLeagueScheduleFragment.class, f -> true);
        RecyclerView rows = schedule.getView().findViewById(R.id.recycler_view);
        // the group stage's matches, both groups in one list
        until("the group stage's matches", () -> itemsOf(rows, FBLScheduleModel.class).size() == 3);
        // Index 2 is the last of the three matches in the combined list.
        assertEquals("曼城", itemsOf(rows, FBLScheduleModel.class).get(2).getHomeTeamName());

        showPage(cup, 2);
        FBCupScheduleFragment groups = fragment(cup, FBCupScheduleFragment.class, f -> true);
        ExpandableListView table = groups.getView().findViewById(R.id.elv_sorted);
        // The seeded group table has one group holding two teams.
        until("the group tables", () -> table.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(2, table.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void addingAndRemovingAHotLeagueNeedsALogin() {
        // The login has to come first: without a session the add button opens the login screen
        // instead, as the next test shows.
        DataTestSupport.login();
        // the database page keeps the fixed hot leagues under "dbHot" (HeadlinesDatabaseFragment)
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        // The stored JSON lists league 36 as a fixed hot league; league 37 is not in it, so its
        // button starts as add.
        SharedPreferencesUtil.putSP("dbHot", "[{\"leagueId\":36,\"sportId\":1,\"dbHot\":1}]");
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 37, 1, 3725);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "+ 添加".equals(text(league, R.id.btn_add_league)));

        league.findViewById(R.id.btn_add_league).performClick();
        until("the league added", () -> "- 移除".equals(text(league, R.id.btn_add_league)));
        // The store is checked as well as the label, so the add must have reached the server.
        assertNotNull(server.store().first("hotSelections", "leagueId", 37));

        league.findViewById(R.id.btn_add_league).performClick();
        until("the league removed", () -> "+ 添加".equals(text(league, R.id.btn_add_league)));
        // Removing deletes the stored selection again.
        assertNull(server.store().first("hotSelections", "leagueId", 37));
    }

    @Test
    public void addingAHotLeagueWithoutALoginOpensTheLogin() {
        // getInstance is called before putSP so the preferences helper has the application
        // context.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.putSP("dbHot", "[{\"leagueId\":36,\"sportId\":1,\"dbHot\":1}]");
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 37, 1, 3725);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "英格兰冠军联赛".equals(text(league, R.id.tv_league_name)));

        league.findViewById(R.id.btn_add_league).performClick();
        settle();
        // Without a session the click must start LoginActivity, read from the league activity's
        // own shadow.
        assertEquals(com.selnolor.android.mine.login.activity.LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(league).getNextStartedActivity().getComponent().getClassName());
        // Neither the label nor the store changes when the login screen is opened instead.
        assertEquals("+ 添加", text(league, R.id.btn_add_league));
        assertNull(server.store().first("hotSelections", "leagueId", 37));
    }

    @Test
    public void basketballLeagueOverview() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025);
        BasketballLeagueDetailsActivity league = startNext(BasketballLeagueDetailsActivity.class);
        until("the league header", () -> "美国职业篮球联赛".equals(text(league, R.id.tv_league_name)));
        BBOverviewFragment overview = fragment(league, BBOverviewFragment.class, f -> true);
        // The overview is read as soon as the header has loaded.
        assertEquals("已赛2/", ((TextView) overview.getView().findViewById(R.id.tv_match_num)).getText().toString());
        assertEquals("1230场 >", ((TextView) overview.getView().findViewById(R.id.tv_match_total)).getText().toString());
        // Lets remaining main-looper work run before the test ends.
        settle();
    }

    @Test
    public void footballLeagueTableOpensATeam() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "英格兰超级联赛".equals(text(league, R.id.tv_league_name)));
        showPage(league, 2);
        // Page 2 of the football details pager holds the league table.
        FBLeagueScoreFragment table = fragment(league, FBLeagueScoreFragment.class, f -> true);
        RecyclerView rows = table.getView().findViewById(R.id.recycler_view);
        until("the table", () -> !itemsOf(rows, FBLeagueRankingModel.LeagueRankDTO.class).isEmpty());
        assertEquals("阿森纳", itemsOf(rows, FBLeagueRankingModel.LeagueRankDTO.class).get(0).getTeamName());
        assertEquals("前四名进入欧冠，后三名降级", ((TextView) table.getView().findViewById(R.id.tv_rule_title)).getText().toString());

        // Clicking the first table row must open that team's detail activity, whose header then
        // shows the team.
        DataTestSupport.row(rows, 0).performClick();
        FootBallTeamDetailActivity team = startNext(FootBallTeamDetailActivity.class);
        until("the team header", () -> "阿森纳".equals(text(team, R.id.tv_league_name)));
    }

    @Test
    public void bookingAFixtureOfTheLeagueOverview() {
        DataTestSupport.login();
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        FBOverviewFragment overview = fragment(league, FBOverviewFragment.class, f -> true);
        RecyclerView fixtures = overview.getView().findViewById(R.id.recycler_course);
        // Waits for all four fixtures before searching them, since the fixture with id 8203 is
        // found by position.
        until("the fixtures", () -> itemsOf(fixtures, DataProcessGroupRes.DataBean.MatchResBean.class).size() == 4);
        int position = 0;
        while (itemsOf(fixtures, DataProcessGroupRes.DataBean.MatchResBean.class).get(position).getId() != 8203) position++;
        DataProcessGroupRes.DataBean.MatchResBean match = itemsOf(fixtures, DataProcessGroupRes.DataBean.MatchResBean.class).get(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to it first.
        fixtures.scrollToPosition(position);
        settle();

        fixtures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_add_attention).performClick();
        // The same item object is polled, so the screen must update that object's booking flag
        // after the reply.
        until("the booking", () -> match.getHasBooking() == 1);
        // The store must hold a follow for match 8203, and after the second click it must not.
        assertNotNull(server.store().first("follows", "targetId", 8203));

        fixtures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_add_attention).performClick();
        until("the booking cancelled", () -> match.getHasBooking() == 0);
        assertNull(server.store().first("follows", "targetId", 8203));
    }

    @Test
    public void basketballLeagueScheduleStandingsAndLeaders() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025);
        BasketballLeagueDetailsActivity league = startNext(BasketballLeagueDetailsActivity.class);
        until("the league header", () -> "美国职业篮球联赛".equals(text(league, R.id.tv_league_name)));

        // Pages 1, 2 and 3 of the basketball pager hold the schedule, the standings and the
        // leaders.
        showPage(league, 1);
        BBLeagueScheduleFragment schedule = fragment(league, BBLeagueScheduleFragment.class, f -> true);
        RecyclerView matches = schedule.getView().findViewById(R.id.recycler_view);
        until("the March schedule", () -> !itemsOf(matches, BBScheduleModel.class).isEmpty());
        assertEquals("勇士", itemsOf(matches, BBScheduleModel.class).get(0).getHomeName());

        showPage(league, 2);
        BBLeagueScoreFragment standings = fragment(league, BBLeagueScoreFragment.class, f -> true);
        ExpandableListView table = standings.getView().findViewById(R.id.elv_sorted);
        // The adapter may still be null before data arrives; two groups are expected, one per
        // conference.
        until("the conferences", () -> table.getExpandableListAdapter() != null && table.getExpandableListAdapter().getGroupCount() == 2);
        // getChild returns the raw row object, so it is cast to read the team name.
        assertEquals("湖人", ((BBScoreModel.RankListDTO) table.getExpandableListAdapter().getChild(0, 0)).getTeamName());

        showPage(league, 3);
        BBLeagueBestFragment best = fragment(league, BBLeagueBestFragment.class, f -> true);
        RecyclerView leaders = best.getView().findViewById(R.id.rv_data_info);
        until("the best teams", () -> !itemsOf(leaders, BBBestDataModel.class).isEmpty());
        // A leader row opens that team's basketball detail activity.
        DataTestSupport.row(leaders, 0).performClick();
        BasketBallTeamDetailActivity team = startNext(BasketBallTeamDetailActivity.class);
        until("the team header", () -> "湖人".equals(text(team, R.id.tv_league_name)));
    }

    @Test
    public void basketballLeadersShowAgainAfterAnEmptyCategory() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025);
        BasketballLeagueDetailsActivity league = startNext(BasketballLeagueDetailsActivity.class);
        until("the league header", () -> "美国职业篮球联赛".equals(text(league, R.id.tv_league_name)));
        showPage(league, 3);
        BBLeagueBestFragment best = fragment(league, BBLeagueBestFragment.class, f -> true);
        // The same check runs for both sports, given each one's leader item class.
        leadersShowAgainAfterAnEmptyCategory(best.getView(), BBBestDataModel.class);
    }

    @Test
    public void footballLeadersShowAgainAfterAnEmptyCategory() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "英格兰超级联赛".equals(text(league, R.id.tv_league_name)));
        showPage(league, 4);
        FBLeagueBestFragment best = fragment(league, FBLeagueBestFragment.class, f -> true);
        // Page 4 of the football pager holds the leaders.
        leadersShowAgainAfterAnEmptyCategory(best.getView(), FBBestDataModel.class);
    }

    /** The second category has no rows this season (seed/data.json); the first has. */
    private static void leadersShowAgainAfterAnEmptyCategory(android.view.View page, Class<?> row) {
        RecyclerView leaders = page.findViewById(R.id.rv_data_info);
        RecyclerView categories = page.findViewById(R.id.rv_data_name);
        StateLayout state = page.findViewById(R.id.state_layout_recycler_view);
        // The first category must show rows before the switch, so the empty reply replaces a full
        // list.
        until("the leaders", () -> !itemsOf(leaders, row).isEmpty());
        DataTestSupport.row(categories, 1).performClick();
        until("the empty category", () -> itemsOf(leaders, row).isEmpty());
        // An empty category must move the StateLayout to its empty state rather than keep old
        // rows.
        assertEquals(StateLayout.STATE_EMPTY, state.getCurrentState());

        DataTestSupport.row(categories, 0).performClick();
        until("the leaders again", () -> !itemsOf(leaders, row).isEmpty());
        // Switching back must both refill the list and return the layout to its content state.
        assertEquals(StateLayout.STATE_CONTENT, state.getCurrentState());
    }

    @Test
    public void basketballScheduleMonthPickedUnderItsMatchType() {
        // 3月 under two match types, each with its own schedule, and a February schedule
        server.store().first("bbScheduleStages", "leagueId", 1).getJSONArray("list").add(com.alibaba.fastjson.JSON.parseObject(
                "{\"matchType\":2,\"matchTypeName\":\"季后赛\",\"months\":[{\"nameZh\":\"3月\"}],\"stages\":[]}"));
        // Adds a 3月 schedule under match type 2 with home team 凯尔特人; the seeded type-1 3月 schedule
        // has 勇士 at home.
        server.store().list("bbSchedules").add(schedule(2, "3月", 7203, "凯尔特人"));
        // A 2月 schedule under type 1, so the first wheel's first type has two months.
        server.store().list("bbSchedules").add(schedule(1, "2月", 7204, "太阳"));
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 1, 2, 2025);
        BasketballLeagueDetailsActivity league = startNext(BasketballLeagueDetailsActivity.class);
        until("the league header", () -> "美国职业篮球联赛".equals(text(league, R.id.tv_league_name)));
        showPage(league, 1);
        BBLeagueScheduleFragment schedule = fragment(league, BBLeagueScheduleFragment.class, f -> true);
        RecyclerView matches = schedule.getView().findViewById(R.id.recycler_view);
        until("the March schedule", () -> !itemsOf(matches, BBScheduleModel.class).isEmpty());

        // 常规赛 2月, then 常规赛 3月
        pick(schedule.getView().findViewById(R.id.ll_season_more), 0, 0);
        // Wheel rows 0 and 0 pick the first match type and its first month; 太阳 at home shows the
        // 2月 schedule loaded.
        until("the February schedule", () -> "太阳".equals(itemsOf(matches, BBScheduleModel.class).get(0).getHomeName()));
        pick(schedule.getView().findViewById(R.id.ll_season_more), 0, 1);
        // Both types have a 3月 schedule, so seeing 勇士 rather than 凯尔特人 shows the pick uses the
        // match type as well as the month.
        until("the regular season's March schedule", () -> "勇士".equals(itemsOf(matches, BBScheduleModel.class).get(0).getHomeName()));
        assertEquals("常规赛 3月", ((TextView) schedule.getView().findViewById(R.id.tv_season_info)).getText().toString());
    }

    /**
     * One stored schedule for league 1, season 2025, holding a single match; only the match type,
     * month, match id and home team vary.
     */
    private static com.alibaba.fastjson.JSONObject schedule(int matchType, String month, int matchId, String home) {
        return com.alibaba.fastjson.JSON.parseObject("{\"leagueId\":1,\"seasonId\":2025,\"matchType\":" + matchType + ",\"month\":\"" + month
                + "\",\"list\":[{\"id\":" + matchId + ",\"leagueId\":1,\"sportId\":2,\"state\":1,\"matchTime\":\"2025-03-20 08:00:00\","
                + "\"matchTimes\":1742428800,\"homeId\":13,\"homeName\":\"" + home + "\",\"awayId\":11,\"awayName\":\"湖人\"}]}");
    }

    /** Opens the picker, turns its two wheels to these rows and confirms. */
    private static void pick(android.view.View opener, int first, int second) {
        // The click is expected to show a dialog; ShadowDialog.getLatestDialog returns the one
        // shown most recently.
        opener.performClick();
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        // Walks the whole dialog window, since the wheels and the confirm text sit at unknown
        // depths.
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        android.view.View submit = null;
        for (android.view.View view : views) {
            // Wheels are collected in tree order, so the first one found gets the first value.
            if (view instanceof android.widget.NumberPicker) wheels.add((android.widget.NumberPicker) view);
            else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) submit = view;
        }
        // Both wheels are set before confirming, so the selection is read as one pair.
        wheels.get(0).setValue(first);
        wheels.get(1).setValue(second);
        submit.performClick();
        // Lets the request for the picked month run and its reply arrive.
        settle();
    }

    /**
     * Depth-first with the parent before its children, so the list follows the view tree's order.
     */
    private static void collect(android.view.View view, java.util.List<android.view.View> out) {
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void footballLeagueDataAndBestPlayers() {
        LeagueDetailsActivity.startActivity(RuntimeEnvironment.getApplication(), 36, 1, 2025);
        FootballLeagueDetailsActivity league = startNext(FootballLeagueDetailsActivity.class);
        until("the league header", () -> "英格兰超级联赛".equals(text(league, R.id.tv_league_name)));
        showPage(league, 3);
        FBLeagueDataFragment data = fragment(league, FBLeagueDataFragment.class, f -> true);
        RecyclerView handicaps = data.getView().findViewById(R.id.recycler_view);
        // Four rows are expected in the handicap table; the adapter's full item count is used.
        until("the handicap table", () -> handicaps.getAdapter().getItemCount() == 4);
        // The update time line is filled from the same data reply.
        assertEquals("数据更新于2025-03-02", ((TextView) data.getView().findViewById(R.id.tv_update_time)).getText().toString());

        showPage(league, 4);
        FBLeagueBestFragment best = fragment(league, FBLeagueBestFragment.class, f -> true);
        RecyclerView leaders = best.getView().findViewById(R.id.rv_data_info);
        until("the best teams", () -> !itemsOf(leaders, FBBestDataModel.class).isEmpty());
        assertEquals("阿森纳", itemsOf(leaders, FBBestDataModel.class).get(0).getTeamNameZh());
        // btn_player switches the same list from teams to players, so the wait is for a player
        // name on the first row.
        best.getView().findViewById(R.id.btn_player).performClick();
        until("the top scorers", () -> itemsOf(leaders, FBBestDataModel.class).get(0).getPlayerName() != null);
        assertEquals("萨卡", itemsOf(leaders, FBBestDataModel.class).get(0).getPlayerName());
        // A player row opens that player's detail activity, whose header then shows the player.
        DataTestSupport.row(leaders, 0).performClick();
        FBPlayerDetailActivity player = startNext(FBPlayerDetailActivity.class);
        until("the player header", () -> "萨卡".equals(text(player, R.id.tv_league_name)));
    }
}
