/*
 * Each test seeds two live matches, 8851 and 8852, and moves 8852 to 西甲 in the store
 * (twoLeaguesLive). It then opens FbFilterRaceActivity from the score tab's filter icon and leaves
 * only 英超 ticked (tickOnlyPremierLeague). The test never asks the list to reload directly: it
 * calls pause().resume() on the MainActivity controller and then waits on the list's rows. The
 * second test also writes a time long past under SelectConst.SELECTED_VALID and resumes again,
 * expecting 西甲 to come back.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.score.select.fragment.Tab01SelectA2ZFragment;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

/** The league filter of the live list (the score tab's filter icon → FbFilterRaceActivity, 赛事 → 全部 page). */
@RunWith(RobolectricTestRunner.class)
public class LeagueFilterTest {

    /**
     * Assigned in setUp and stopped in tearDown, so each test has its own server.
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

    @Test
    public void onlyTheTickedLeagueStaysInTheLiveList() {
        // MainActivity → 比分 → 足球 → 完整, then the score tab's filter icon.
        ActivityController<MainActivity> main = twoLeaguesLive();
        // The list is taken once and checked again after each resume, so the test expects the same
        // RecyclerView to survive pause and resume.
        RecyclerView list = FootballTestSupport.allMatches(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "西甲主队") != null && FootballTestSupport.row(list, "英超主队") != null);
        // Confirming the pick must close the filter screen.
        assertTrue(tickOnlyPremierLeague(main).isFinishing());

        // This resume is what the test uses to make the live list apply the pick.
        main.pause().resume();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "西甲主队") == null);
        // Only 西甲 disappears; the ticked league's row must stay.
        assertNotNull(FootballTestSupport.row(list, "英超主队"));
    }

    @Test
    public void anExpiredPickNoLongerHidesLeagues() {
        ActivityController<MainActivity> main = twoLeaguesLive();
        RecyclerView list = FootballTestSupport.allMatches(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "西甲主队") != null && FootballTestSupport.row(list, "英超主队") != null);
        tickOnlyPremierLeague(main);
        main.pause().resume();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "西甲主队") == null);

        // The live pick lasts until 15:00; once that has passed, the next refresh shows every league.
        SharedPreferencesUtil.getInstance(main.get()).putSP(SelectConst.SELECTED_VALID, "2000-01-01 15:00:00");
        // This resume follows the past expiry just written, so the refresh that comes now is the
        // one that should ignore the pick.
        main.pause().resume();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "西甲主队") != null);
        assertNotNull(FootballTestSupport.row(list, "英超主队"));
    }

    /** A 英超 and a 西甲 match in play, and MainActivity started. */
    private ActivityController<MainActivity> twoLeaguesLive() {
        // Both matches get the same helper arguments, so only the store update below sets them
        // apart.
        FootballTestSupport.match(server, 8851, "英超主队", "英超客队", 2, 0, 0);
        FootballTestSupport.match(server, 8852, "西甲主队", "西甲客队", 2, 0, 0);
        Map<String, Object> spain = new HashMap<>();
        spain.put("leagueId", 31);
        spain.put("li", 31);
        spain.put("l", "西甲");
        // leagueId and li both become 31, and l becomes 西甲, the text the filter grid is later
        // searched for.
        server.store().update("fbMatches", 8852, spain);
        // setup() returns the controller, not the activity, so callers can pause and resume it
        // later.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The score tab's filter icon → 赛事 → 全部: only 英超 left ticked, then confirmed. */
    private FbFilterRaceActivity tickOnlyPremierLeague(ActivityController<MainActivity> main) {
        // Robolectric records the start without launching the screen. The test therefore reads the
        // intent and builds FbFilterRaceActivity itself with that intent, so the screen gets the
        // same extras.
        FootballTestSupport.fragment(main.get(), CompetitionFragment.class).getView().findViewById(R.id.img_fb_screen).performClick();
        Intent intent = Shadows.shadowOf(main.get()).getNextStartedActivity();
        FbFilterRaceActivity select = Robolectric.buildActivity(FbFilterRaceActivity.class, intent).setup().get();
        // 赛事 → 全部: the A-Z grid of leagues (IndexableLayout's list).
        View all = FootballTestSupport.fragment(select, Tab01SelectA2ZFragment.class).getView();
        // The league list is taken as the first child of indexableLayout, so this lookup depends
        // on that layout's child order.
        RecyclerView leagues = (RecyclerView) ((ViewGroup) all.findViewById(R.id.indexableLayout)).getChildAt(0);
        // The wait ensures both leagues' rows are bound before any tap.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(leagues, "西甲") != null);
        // All leagues start ticked: untick 英超, invert (only 英超 ticked), confirm.
        FootballTestSupport.row(leagues, "英超").performClick();
        // Worked through: 英超 and 西甲 start ticked. Tapping 英超 leaves only 西甲 ticked, and inverting
        // the set then leaves only 英超.
        select.findViewById(R.id.layout_reverse).performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        // The screen is returned so callers can check that confirm finished it.
        return select;
    }
}
