package com.selnolor.android.score.football;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.competition.fragment.FbRaceResultFragment;
import com.selnolor.android.competition.fragment.FootballFragment;
import com.selnolor.android.competition.fragment.FbRaceScheduleFragment;
import com.selnolor.android.mine.login.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import standin.server.StandInServer;

/** The football hub's 赛果 and 赛程 tabs (MainActivity → 比分 → 足球), by date. */
@RunWith(RobolectricTestRunner.class)
public class ResultsScheduleTest {

    /**
     * Indexed by getDayOfWeek().getValue() - 1, because java.time counts Monday as 1; a Sunday has
     * value 7 and gives WEEK[6], "周日".
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * A new server for each test: started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FootballTestSupport.menu();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getView() is only non-null once the fragment has created its view, so call this after the
     * fragment has been found on screen.
     */
    private static RecyclerView listOf(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void resultsAndScheduleByDate() {
        FootballTestSupport.match(server, 8841, "完场主队", "完场客队", 8, 3, 1);
        FootballTestSupport.match(server, 8842, "未赛主队", "未赛客队", 1, 0, 0);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        FootballTestSupport.match(server, 8843, "昨日主队", "昨日客队", 8, 0, 2);
        // The match is stored first and its mt time is then moved to yesterday at 20:00:00, so it
        // belongs to yesterday's day tab and not today's.
        server.store().update("fbMatches", 8843, java.util.Collections.singletonMap("mt", yesterday + " 20:00:00"));
        // Built after all matches are seeded, so the first load already sees them.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballFragment hub = FootballTestSupport.footballHub(main);

        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "赛果");
        FbRaceResultFragment results = FootballTestSupport.fragment(main.get(), FbRaceResultFragment.class);
        // Loading is asynchronous, so the test polls up to the 10_000 limit; the assertNull below
        // only means something once this row proves the list has loaded.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(listOf(results), "完场主队") != null);
        assertNull(FootballTestSupport.row(listOf(results), "未赛主队"));
        // Another day's tab shows that day's results.
        FootballTestSupport.tap(results.getView(), yesterday.toString().substring(5) + "\n" + WEEK[yesterday.getDayOfWeek().getValue() - 1]);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(listOf(results), "昨日主队") != null);
        // The earlier day's row must be gone, so a new day replaces the list rather than adding to
        // it.
        assertNull(FootballTestSupport.row(listOf(results), "完场主队"));

        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "赛程");
        FbRaceScheduleFragment schedule = FootballTestSupport.fragment(main.get(), FbRaceScheduleFragment.class);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(listOf(schedule), "未赛主队") != null);
        // The finished match must not appear in the schedule, even though it is on today's date.
        assertNull(FootballTestSupport.row(listOf(schedule), "完场主队"));
    }

    @Test
    public void scheduleLeavesLoadingWhenTheRequestFails() {
        FootballTestSupport.match(server, 8842, "未赛主队", "未赛客队", 1, 0, 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballFragment hub = FootballTestSupport.footballHub(main);
        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "赛程");
        FbRaceScheduleFragment schedule = FootballTestSupport.fragment(main.get(), FbRaceScheduleFragment.class);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(listOf(schedule), "未赛主队") != null);

        // The network is gone when another day's tab is tapped: the page does not stay loading.
        server.stop();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        FootballTestSupport.tap(schedule.getView(), tomorrow.toString().substring(5) + "\n" + WEEK[tomorrow.getDayOfWeek().getValue() - 1]);
        // The wait passes only once the state layout leaves state 0; if it stays there, the wait
        // times out and the test fails.
        FootballTestSupport.waitFor(10_000, () -> schedule.mStateLayout.getCurrentState() != 0);
    }
}
