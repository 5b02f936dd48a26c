/*
 * Opens MainActivity, switches its bottom bar to 比分 by matching the item text, and finds
 * HotMainFragment anywhere in the nested fragment tree. It then taps the 英超 indicator and checks
 * the rows of the HotChildFootballFragment list. Two matches are seeded, and the store moves 8862
 * to round 26, so the list should first show only 8861. The test checks that a row starts
 * FootballMatchDetailActivity with the match id. Picking 第26轮 in the round popup must then swap
 * the rows.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.hot.fragment.HotChildFootballFragment;
import com.selnolor.android.score.main.HotMainFragment;
import com.selnolor.android.fragmentation.view.BottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import standin.server.StandInServer;

/** The hot matches of the score tab: a hot league's page, a row's detail and its round picker. */
@RunWith(RobolectricTestRunner.class)
public class HotMatchesTest {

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

    /**
     * Searches depth-first: each fragment is tested before its child fragments, and the first
     * match in manager order wins. Only fragments that are added are searched further; any other
     * fragment is skipped. The method returns null when nothing in the tree matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void hotLeaguePageAndRoundPicker() {
        // The seed's hot league 英超 is at round 27 of 38.
        FootballTestSupport.match(server, 8861, "热门本轮主队", "热门本轮客队", 1, 0, 0);
        FootballTestSupport.match(server, 8862, "热门上轮主队", "热门上轮客队", 8, 1, 1);
        // Only 8862's round changes, to 26. That is one round before the seed's round 27, so 8862
        // belongs to the previous round.
        server.store().update("fbMatches", 8862, Collections.singletonMap("round", 26));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Every bottom item is cast to TextView and compared by text, and the one that reads 比分 is
        // clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("比分".contentEquals(((TextView) bar.getItem(i)).getText())) bar.getItem(i).performClick();
        }
        // The fragment, its view and the 英超 indicator are all looked up again on each check,
        // because each appears only after the tab switch and the server's reply.
        FootballTestSupport.waitFor(10_000, () -> {
            HotMainFragment hot = find(main.getSupportFragmentManager(), HotMainFragment.class);
            return hot != null && hot.getView() != null && FootballTestSupport.find(hot.getView().findViewById(R.id.indicators), "英超") != null;
        });
        // The fragment is looked up again after the wait, because the lambda's local variable is
        // not visible out here.
        HotMainFragment hot = find(main.getSupportFragmentManager(), HotMainFragment.class);
        FootballTestSupport.tap(hot.getView().findViewById(R.id.indicators), "英超");
        FootballTestSupport.waitFor(10_000, () -> find(hot.getChildFragmentManager(), HotChildFootballFragment.class) != null);
        View page = find(hot.getChildFragmentManager(), HotChildFootballFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The list is taken once, and its rows are checked until the current round's home team
        // shows.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "热门本轮主队") != null);
        // At round 27, the round-26 match must be absent.
        assertNull(FootballTestSupport.row(list, "热门上轮主队"));
        // A row opens its match's detail.
        FootballTestSupport.row(list, "热门本轮主队").performClick();
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra is read as a long. Its default of 0 would be the result if the extra were
        // missing.
        assertEquals(8861L, detail.getLongExtra("id", 0));

        // 第27轮 → pick 第26轮.
        page.findViewById(R.id.curRound).performClick();
        // The round picker is a PopupWindow, so its list is found through the application shadow's
        // latest popup, not through the page.
        RecyclerView rounds = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        FootballTestSupport.row(rounds, "第26轮").performClick();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "热门上轮主队") != null);
        // Picking round 26 must remove the round-27 row from the same list.
        assertNull(FootballTestSupport.row(list, "热门本轮主队"));
    }
}
