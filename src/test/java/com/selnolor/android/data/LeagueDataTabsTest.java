/*
 * Robolectric tests that open a league's TabDataMainActivity and read the pages of its tab pager:
 * standings, goal and team rankings, and the schedule, for a football league, a basketball league
 * and a cup. setUp always starts a StandInServer and opens the first football league, so a test
 * that needs another league or other arguments starts a second activity on top. Some tests insert
 * rows into the server's store, or edit stored seasons, before the request that reads them; this
 * covers other seasons, a stage's table and a zone without colour. Season switches go through the
 * standings fragment's setSeasonId, and each test then polls until the list reflects the new
 * season.
 */
package com.selnolor.android.data;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BBDataProcessGroupDetailRes;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.FootballTeamBean;
import com.selnolor.android.data.entity.GroupCompMainBean;
import com.selnolor.android.data.entity.FootballDataPlayerDetail;
import com.selnolor.android.data.entity.IntegralMainBean;
import com.selnolor.android.data.entity.RuleDesc;
import com.selnolor.android.data.main.BBTabDataChildDetailIntegralFragment;
import com.selnolor.android.data.main.BBTabDataChildDetailProcessFragment;
import com.selnolor.android.data.main.FBTabDataChildDetailProcessFragment;
import com.selnolor.android.data.main.TabDataChildDetailIntegralFragment;
import com.selnolor.android.data.select.main.TabDataMainActivity;
import com.selnolor.android.data.subFragment.FootBallDataPlayerFragment;
import com.selnolor.android.data.subFragment.FootballDataTeamFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A league's data tabs (积分榜, 球员榜, 赛程) and the season they show. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDataTabsTest {

    /**
     * Started before and stopped after each test.
     */
    private StandInServer server;
    /**
     * The football league screen every test starts with; tests that need another league open their
     * own instead.
     */
    private TabDataMainActivity activity;

    @Before
    public void setUp() {
        server = StandInServer.start();
        DataTestSupport.useStandInServer();
        // The launch is only recorded here; startNext on the next line builds the activity from
        // that Intent.
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "英超", 36, 2025, false, 1, 1);
        activity = startNext(TabDataMainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each data page read in these tests shows its rows in a RecyclerView with the id
     * recycler_view.
     */
    private static RecyclerView list(androidx.fragment.app.Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void standingsFollowThePickedSeason() {
        TabDataChildDetailIntegralFragment standings = fragment(activity, TabDataChildDetailIntegralFragment.class, f -> true);
        // Standings come from an asynchronous reply, so the test polls until a table item appears.
        until("the standings", () -> !itemsOf(list(standings), IntegralMainBean.class).isEmpty());
        IntegralMainBean table = itemsOf(list(standings), IntegralMainBean.class).get(0);
        assertEquals("阿森纳", table.getIntegralList().get(0).getTeamName());
        // The default season shows one rule description after its table; the 2024 season below has
        // none.
        assertEquals(1, itemsOf(list(standings), RuleDesc.class).size());

        // Switching the season makes the fragment load again; the wait watches the first team of
        // the first table change to 切尔西.
        standings.setSeasonId(2024);
        until("the 2023-2024 standings", () -> "切尔西".equals(itemsOf(list(standings), IntegralMainBean.class).get(0).getIntegralList().get(0).getTeamName()));
        assertEquals(0, itemsOf(list(standings), RuleDesc.class).size());
    }

    @Test
    public void rankBadgesKeepTheirOwnZoneColour() {
        TabDataChildDetailIntegralFragment standings = fragment(activity, TabDataChildDetailIntegralFragment.class, f -> true);
        until("the standings", () -> !itemsOf(list(standings), IntegralMainBean.class).isEmpty());
        // The outer row holds a nested list of team rows; row binds it even when the screen has no
        // room to lay it out.
        RecyclerView rows = DataTestSupport.row(list(standings), 0).findViewById(R.id.recycler_view);
        // 阿森纳 is in the 欧冠 zone (#4486FE); 曼城 and 切尔西 below it have no zone colour
        View last = DataTestSupport.row(rows, 3);
        // Row 0 is the team in the coloured zone and row 3 is one below it, per the comment above.
        View first = DataTestSupport.row(rows, 0);
        // The rank badge is a GradientDrawable; the default colour of its colour state list is the
        // fill compared here.
        assertEquals(android.graphics.Color.parseColor("#4486FE"),
                ((android.graphics.drawable.GradientDrawable) first.findViewById(R.id.ranking).getBackground()).getColor().getDefaultColor());
        assertEquals(android.graphics.Color.parseColor("#E8E8E8"),
                ((android.graphics.drawable.GradientDrawable) last.findViewById(R.id.ranking).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void standingsShowAZoneWithNoColour() {
        // One ranked team whose zone has a label and a name but no colour entry, in a season row
        // for league 36 and season 2023.
        java.util.Map<String, Object> rank = new java.util.HashMap<>();
        rank.put("ranking", 1);
        rank.put("teamName", "阿森纳");
        rank.put("label", 1);
        rank.put("promotionName", "欧冠");
        java.util.Map<String, Object> season = new java.util.HashMap<>();
        season.put("leagueId", 36);
        season.put("seasonId", 2023);
        season.put("ranks", java.util.Collections.singletonList(rank));
        // Inserted into the server's store before the page asks for season 2023, so that request
        // finds it.
        server.store().insert("fbIntegrals", season);
        TabDataChildDetailIntegralFragment standings = fragment(activity, TabDataChildDetailIntegralFragment.class, f -> true);
        until("the standings", () -> !itemsOf(list(standings), IntegralMainBean.class).isEmpty());

        standings.setSeasonId(2023);
        // A table of exactly one team shows the inserted season has replaced the default one.
        until("the 2022-2023 standings", () -> itemsOf(list(standings), IntegralMainBean.class).get(0).getIntegralList().size() == 1);
        RecyclerView rows = DataTestSupport.row(list(standings), 0).findViewById(R.id.recycler_view);
        // The zone name still appears in the type column although no colour was given.
        assertEquals("欧冠", ((TextView) DataTestSupport.row(rows, 0).findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void rankingsAndSchedule() {
        // Pager pages 1, 2 and 3 hold the goal ranking, the team ranking and the schedule
        // respectively.
        DataTestSupport.showPage(activity, 1);
        FootBallDataPlayerFragment players = fragment(activity, FootBallDataPlayerFragment.class, f -> true);
        until("the goal ranking", () -> !itemsOf(list(players), FootballDataPlayerDetail.class).isEmpty());
        assertEquals("萨卡", itemsOf(list(players), FootballDataPlayerDetail.class).get(0).getPlayerName());

        DataTestSupport.showPage(activity, 2);
        FootballDataTeamFragment teams = fragment(activity, FootballDataTeamFragment.class, f -> true);
        until("the team ranking", () -> !itemsOf(list(teams), FootballTeamBean.class).isEmpty());
        assertEquals("阿森纳", itemsOf(list(teams), FootballTeamBean.class).get(0).getTeamNameZh());

        DataTestSupport.showPage(activity, 3);
        FBTabDataChildDetailProcessFragment schedule = fragment(activity, FBTabDataChildDetailProcessFragment.class, f -> true);
        until("the schedule", () -> !itemsOf(list(schedule), FBLScheduleModel.class).isEmpty());
        // The seeded schedule for this league is expected to give four match items.
        assertEquals(4, itemsOf(list(schedule), FBLScheduleModel.class).size());
        // Lets remaining main-looper work run before the test ends.
        settle();
    }

    @Test
    public void basketballStandingsAndSchedule() {
        // Opens a basketball league over the setUp screen; its own fragments are found through
        // this second activity.
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "NBA", 1, 2025, false, 2, 1);
        TabDataMainActivity nba = startNext(TabDataMainActivity.class);
        BBTabDataChildDetailIntegralFragment standings = fragment(nba, BBTabDataChildDetailIntegralFragment.class, f -> true);
        // Basketball standings arrive as two tables, so the wait is for exactly two.
        until("the conference tables", () -> itemsOf(list(standings), IntegralMainBean.class).size() == 2);
        assertEquals("西部", itemsOf(list(standings), IntegralMainBean.class).get(0).getTitle());

        DataTestSupport.showPage(nba, 3);
        BBTabDataChildDetailProcessFragment schedule = fragment(nba, BBTabDataChildDetailProcessFragment.class, f -> true);
        until("the schedule", () -> !itemsOf(list(schedule), BBDataProcessGroupDetailRes.DataBean.ListBean.class).isEmpty());
        assertEquals("湖人", itemsOf(list(schedule), BBDataProcessGroupDetailRes.DataBean.ListBean.class).get(0).getHomeName());
    }

    @Test
    public void cupBasketballStandingsFollowThePickedSeasonsStage() {
        // A stage of league 1, season 2024, flagged current, and a table whose stageId 12 matches
        // that stage's id; the standings must go through the season's current stage to reach this
        // table.
        java.util.Map<String, Object> stage = new java.util.HashMap<>();
        stage.put("leagueId", 1);
        stage.put("seasonId", 2024);
        stage.put("id", 12);
        stage.put("isCurrent", 1);
        server.store().insert("bbStages", stage);
        java.util.Map<String, Object> rank = new java.util.HashMap<>();
        rank.put("ranking", 1);
        rank.put("teamName", "掘金");
        java.util.Map<String, Object> table = new java.util.HashMap<>();
        table.put("leagueId", 1);
        table.put("seasonId", 2024);
        table.put("stageId", 12);
        table.put("title", "季后赛");
        table.put("integralList", java.util.Collections.singletonList(rank));
        server.store().insert("bbIntegrals", table);
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "NBA", 1, 2025, false, 2, 2);
        TabDataMainActivity nba = startNext(TabDataMainActivity.class);
        BBTabDataChildDetailIntegralFragment standings = fragment(nba, BBTabDataChildDetailIntegralFragment.class, f -> true);
        // Before the switch the default season still shows its two tables.
        until("the conference tables", () -> itemsOf(list(standings), IntegralMainBean.class).size() == 2);

        standings.setSeasonId(2024);
        // A single table shows the 2024 stage's table has replaced the two default ones.
        until("the 2023-2024 stage's table", () -> itemsOf(list(standings), IntegralMainBean.class).size() == 1);
        assertEquals("季后赛", itemsOf(list(standings), IntegralMainBean.class).get(0).getTitle());
    }

    @Test
    public void seasonShownWhenNoSeasonIsFlaggedCurrent() {
        // Clears the current flag on every stored season of league 36, editing the returned rows
        // in place, before the screen is opened.
        for (com.alibaba.fastjson.JSONObject season : server.store().find("fbSeasons", "leagueId", 36)) {
            season.put("isCurrent", 0);
        }
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "英超", 36, 2024, false, 1, 1);
        TabDataMainActivity league = startNext(TabDataMainActivity.class);
        android.widget.TextView season = league.findViewById(R.id.dateSelector);
        // The selector text is polled until non-empty because it is filled from a reply.
        until("the season", () -> season.getText().length() > 0);
        assertEquals("23-24", season.getText().toString());
    }

    @Test
    public void recreatedScreenKeepsOneDataPage() {
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "英超", 36, 2025, false, 1, 1);
        // The Intent is taken by hand so the ActivityController stays available for recreate.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TabDataMainActivity> controller =
                org.robolectric.Robolectric.buildActivity(TabDataMainActivity.class, next).setup();
        settle();
        // a rotation: the page comes back from the saved state
        controller.recreate();
        settle();
        int pages = 0;
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Counts fragments placed in the content container; a restored page next to a newly
            // added one would make two.
            if (f.getId() == R.id.content) pages++;
        }
        assertEquals(1, pages);
        TabDataChildDetailIntegralFragment standings = fragment(controller.get(), TabDataChildDetailIntegralFragment.class, f -> true);
        // After recreation the remaining page must still load its standings.
        until("the standings", () -> !itemsOf(list(standings), IntegralMainBean.class).isEmpty());
    }

    @Test
    public void cupGroupTablesAndTheGroupStageSchedule() {
        // A cup league, whose standings page shows group tables instead of a league table.
        TabDataMainActivity.startActivity(RuntimeEnvironment.getApplication(), "欧冠", 60, 6025, false, 1, 2);
        TabDataMainActivity cup = startNext(TabDataMainActivity.class);
        TabDataChildDetailIntegralFragment standings = fragment(cup, TabDataChildDetailIntegralFragment.class, f -> true);
        until("the group tables", () -> !itemsOf(list(standings), GroupCompMainBean.class).isEmpty());
        // Group tables come as GroupCompMainBean items, so they are read by that type.
        assertEquals("A", itemsOf(list(standings), GroupCompMainBean.class).get(0).getIntegralList().get(0).getGroupName());

        DataTestSupport.showPage(cup, 3);
        FBTabDataChildDetailProcessFragment schedule = fragment(cup, FBTabDataChildDetailProcessFragment.class, f -> true);
        // Three matches are expected in the group stage's schedule.
        until("the group stage's matches", () -> itemsOf(list(schedule), FBLScheduleModel.class).size() == 3);
    }
}
