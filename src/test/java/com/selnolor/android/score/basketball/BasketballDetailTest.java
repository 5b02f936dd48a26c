/*
 * End-to-end Robolectric tests of the basketball match detail screen, run against a StandInServer
 * started fresh for each test. The open helper starts the detail the way a list does and builds
 * the activity from the started intent. Most tests then wait for match 7101's header score "58-52"
 * and pick a top tab by its title. Small helpers find shown text, press a 指数 segment, and locate
 * the visible odds page by walking the fragment tree. Every check runs through waitFor, because
 * replies arrive asynchronously.
 */
package com.selnolor.android.score.basketball;

import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;

import com.google.android.material.tabs.TabLayout;
import com.selnolor.android.R;
import com.selnolor.android.data.DataTestSupport;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.indexnumber.fragment.BBZhiTab01Fragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.BBZhiTab02Fragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.IndexNumberTab01Fragment2;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.ScoreRoutes;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasketballDetailTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test starts its own server here, and tearDown stops it after the test.
        server = StandInServer.start();
        BasketballTestSupport.useStandInServer();
        BasketballTestSupport.loadMenu();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The detail as a list opens it: MatchDetailActivity.enterMatchDetailActivity(ctx, id, 2). */
    private BasketballMatchDetailActivity open(long id) {
        // Match type 2 has to route to the basketball detail; the assertion two lines down fails
        // if it starts any other screen.
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), id, 2);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BasketballMatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its requests go out
        // before the test begins waiting.
        return org.robolectric.Robolectric.buildActivity(BasketballMatchDetailActivity.class, intent).setup().get();
    }

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        // A tab without text comes back as "null" through String.valueOf; it never throws.
        for (int i = 0; i < tabLayout.getTabCount(); i++) titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        return titles;
    }

    /** Header: teams, score and state; the tabs; a score push for the match changes the score. */
    @Test
    public void headerFollowsTheSocket() throws Exception {
        // The score socket starts before the screen opens, so the detail's connection finds it
        // running.
        BasketballTestSupport.startScoreSocket(server);
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        // The header has loaded once it shows "58-52", home 58 and away 52.
        waitFor(() -> shows(root, "58-52"));
        assertTrue(shows(root, "湖人"));
        assertTrue(shows(root, "勇士"));
        List<String> titles = tabs(activity.findViewById(R.id.tab_layout));
        assertTrue(titles.toString(), titles.contains("赛况"));
        assertTrue(titles.toString(), titles.contains("指数"));

        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", 1);
        event.put("score", 55);
        event.put("state", 6);
        // The pushed score of 55 replaces only the second figure, so the header goes from 58-52 to
        // 58-55 while 58 stays.
        ScoreRoutes.pushBasketballEvent(server, 7101, event);
        waitFor(() -> "58-55".equals(((TextView) activity.findViewById(R.id.tv_score)).getText().toString()));
    }

    /** 赛况: the quarter table, both teams' totals, the text live; 技术统计 shows the teams' shooting. */
    @Test
    public void situationShowsQuartersAndTotals() {
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        // The quarter table and the totals come from the same reply, so once "24" shows, "30" and
        // "110" can be asserted without waiting.
        waitFor(() -> shows(root, "全场进程") && shows(root, "24"));
        assertTrue(shows(root, "30"));
        assertTrue(shows(root, "110"));
        // The text live opens on the latest quarter; 第一节 shows the first one's.
        waitFor(() -> showsPart(root, "勇士 暂停"));
        BasketballTestSupport.find(root, "第一节").performClick();
        // The second condition matters: the new quarter's line must appear and the latest
        // quarter's timeout must be gone, which proves the list was replaced rather than appended
        // to.
        waitFor(() -> showsPart(root, "詹姆斯 上篮得分") && !showsPart(root, "勇士 暂停"));

        activity.findViewById(R.id.rb_technical_statist).performClick();
        TextView homeShots = activity.findViewById(R.id.tv_home_shoot_value);
        // isShown is checked as well, because the statistics view may hold its value before the
        // radio button makes it visible.
        waitFor(() -> homeShots.isShown() && "45".contentEquals(homeShots.getText()));
    }

    private static boolean showsPart(View root, String text) {
        // This matches on a substring, so a live-text line with extra words around the name still
        // counts; only shown views are searched.
        return BasketballTestSupport.all(root, TextView.class).stream().anyMatch(v -> v.isShown() && String.valueOf(v.getText()).contains(text));
    }

    /** 指数: 让分, 胜负 and 总分 each show the companies' rows; a tap on a row opens the company's history. */
    @Test
    public void indexTabShowsCompanies() {
        BasketballMatchDetailActivity activity = openIndexTab();
        View root = activity.findViewById(android.R.id.content);
        // segment, a line of 皇冠's row, a line of 澳门's history
        String[][] segments = {{"让分", "-5", "-4.5"}, {"胜负", "2.35", "2.4"}, {"总分", "227.5", "225.5"}};
        // The same steps run once for each segment: switch pages, wait for its list, tap 澳门's row,
        // then check that row's history.
        for (String[] segment : segments) {
            tapSegment(root, segment[0]);
            // shownPage is null until a 指数 page is attached and visible, so the null check must
            // come first.
            waitFor(() -> shownPage(activity) != null && shows(shownPage(activity), "澳门") && shows(shownPage(activity), segment[1]));

            View row = BasketballTestSupport.find(shownPage(activity), "澳门");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performClick();
            // The detail view is looked up once; the wait then watches that same view until it is
            // shown and holds segment[2].
            View detail = shownPage(activity).findViewById(R.id.layout_detail);
            waitFor(() -> detail.isShown() && shows(detail, segment[2]));
        }
    }

    /** 指数 让分: 皇冠's live odds show as the server gives them, 0.95 and 0.85. */
    @Test
    public void indexTabShowsTheOddsAsGiven() {
        BasketballMatchDetailActivity activity = openIndexTab();
        View root = activity.findViewById(android.R.id.content);
        tapSegment(root, "让分");
        // Waiting on "0.92" makes sure 皇冠's row has loaded before the other two odds are asserted
        // straight away.
        waitFor(() -> shownPage(activity) != null && shows(shownPage(activity), "皇冠") && shows(shownPage(activity), "0.92"));
        assertTrue(shows(shownPage(activity), "0.95"));
        assertTrue(shows(shownPage(activity), "0.85"));
    }

    /** 指数 胜负: the header's highest current odds are coloured by their own side's move (1.6 → 1.58 down, 2.4 → 2.55 up). */
    @Test
    public void indexHeaderColoursEachSideByItsOwnMove() {
        BasketballMatchDetailActivity activity = openIndexTab();
        View root = activity.findViewById(android.R.id.content);
        tapSegment(root, "胜负");
        // The wait on imdl1 reading "1.58" makes sure the header holds the current odds before any
        // colour is read.
        waitFor(() -> shownPage(activity) != null && "1.58".contentEquals(((TextView) shownPage(activity).findViewById(R.id.imdl1)).getText()));
        TextView left = shownPage(activity).findViewById(R.id.imdl1);
        TextView right = shownPage(activity).findViewById(R.id.imdl3);
        assertEquals("2.55", right.getText().toString());
        // 1.6 falling to 1.58 gives green5 on the left; 2.4 rising to 2.55 gives red_mile on the
        // right, each side judged by its own move.
        assertEquals(activity.getResources().getColor(R.color.green5), left.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.red_mile), right.getCurrentTextColor());
    }

    /** Match 7101's detail, loaded, on its 指数 tab. */
    private BasketballMatchDetailActivity openIndexTab() {
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "58-52"));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        // Tabs are chosen by title rather than position, so a change in tab order does not break
        // this; a missing title gives index -1 and getTabAt returns null.
        tabLayout.getTabAt(tabs(tabLayout).indexOf("指数")).select();
        return activity;
    }

    /** A tap on the 指数 segment of this name (让分 / 胜负 / 总分). */
    private static void tapSegment(View root, String name) {
        waitFor(() -> shows(root, name));
        View tab = BasketballTestSupport.find(root, name);
        while (!(tab.getParent().getParent() instanceof SegmentTabLayout)) tab = (View) tab.getParent();
        tab.performClick();
    }

    /** The view of the 指数 page (让分 / 胜负 / 总分) the user sees. */
    private static View shownPage(BasketballMatchDetailActivity activity) {
        // The list doubles as a queue: children are appended while the index loop runs, so the
        // walk covers nested fragments breadth-first.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) fragments.addAll(fragment.getChildFragmentManager().getFragments());
            // The first visible page wins, and only pages already added are searched for children.
            if ((fragment instanceof BBZhiTab01Fragment || fragment instanceof BBZhiTab02Fragment)
                    && ((SupportFragment) fragment).isSupportVisible()) return fragment.getView();
        }
        return null;
    }

    /** An odds list of the 胜负 market (type 2) shows each company's 胜负 odds, as its history does. */
    @Test
    public void oddsListOfTheWinMarket() {
        // Both fragments are built with market type 2 and match "7101" and hosted without the
        // detail activity.
        IndexNumberTab01Fragment2 odds = IndexNumberTab01Fragment2.getInstance(2, "7101");
        BBZhiTab01Fragment zhi = BBZhiTab01Fragment.getInstance(2, "7101");
        BasketballTestSupport.host(odds);
        BasketballTestSupport.host(zhi);
        RecyclerView oddsList = odds.getView().findViewById(R.id.recycler_view_main);
        RecyclerView zhiList = zhi.getView().findViewById(R.id.recycler_view_main);
        // The same 2.55 shows in different columns, imdl1 in the odds list and imdl3 in the
        // history list, and each list is checked against its own column.
        waitFor(() -> DataTestSupport.itemsOf(oddsList, IndexNumberEntity.class).stream().anyMatch(o -> "2.55".equals(o.getImdl1()))
                && DataTestSupport.itemsOf(zhiList, IndexNumberEntity.class).stream().anyMatch(o -> "2.55".equals(o.getImdl3())));
    }

    /** 聊球: the room's history of the match; 直播: the anchors broadcasting the match. */
    @Test
    public void chatAndLiveTabs() {
        // The room's matchId 7101 and matchType 2 match the detail opened below.
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomNum", "7701");
        room.put("userId", 1);
        room.put("nickName", "篮球解说阿杰");
        room.put("matchId", 7101);
        room.put("matchType", 2);
        room.put("currentState", 0);
        room.put("roomType", 1);
        room.put("hot", 500);
        // The room is stored before the screen opens, so the 直播 tab's first load can find it.
        server.store().insert("rooms", room);

        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "58-52"));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        tabLayout.getTabAt(tabs(tabLayout).indexOf("聊球")).select();
        waitFor(() -> showsPart(root, "湖人加油！"));

        tabLayout.getTabAt(tabs(tabLayout).indexOf("直播")).select();
        waitFor(() -> shows(root, "篮球解说阿杰"));
    }

    /** 分析: both teams' standings and the coming matches. */
    @Test
    public void analysisTabShowsStandingsAndComingMatches() {
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "58-52"));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        tabLayout.getTabAt(tabs(tabLayout).indexOf("分析")).select();
        // Both sides' records must show, one per team.
        waitFor(() -> shows(root, "38-22") && shows(root, "31-29"));
        // The coming matches come with a request of their own.
        waitFor(() -> shows(root, "凯尔特人"));
    }

    /** 情报: the home side's good and bad news, and the neutral notes. */
    @Test
    public void newsTabShowsTheNotes() {
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "58-52"));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        tabLayout.getTabAt(tabs(tabLayout).indexOf("情报")).select();
        waitFor(() -> shows(root, "湖人主场近5场全胜"));
        assertTrue(shows(root, "两队本赛季第三次交手"));
    }

    /** 阵容: the best players and the home side's players with their points. */
    @Test
    public void lineupTabShowsPlayers() {
        BasketballMatchDetailActivity activity = open(7101);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "58-52"));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        tabLayout.getTabAt(tabs(tabLayout).indexOf("阵容")).select();
        waitFor(() -> shows(root, "詹姆斯") && shows(root, "戴维斯"));
    }
}
