/*
 * Tests the database page's hot-league list, hosting the fragment in a bare activity with the app
 * theme. One test taps the seeded 英超 row and checks that the league details screen is started with
 * league id 36. The other logs in, stores two hot selections of the user's own, and enters edit
 * mode. It then checks that a fixed league cannot be removed, removes one of the user's leagues,
 * and saves. Finally it checks the success toast and that the server's store keeps only the
 * remaining selection.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.select.main.FootballLeagueDetailsActivity;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.hot.fragment.HeadlinesDatabaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.server.StandInServer;

/** The database page's hot leagues (HeadlinesDatabaseFragment: no code of the app hosts it, so a bare activity does); a league opens its details; editing them (login) is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesDatabaseTest {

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

    private static HeadlinesDatabaseFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is committed, so the page's views are inflated
        // under the app's theme.
        host.setTheme(R.style.AppTheme);
        HeadlinesDatabaseFragment page = HeadlinesDatabaseFragment.getInstance();
        // commitNow runs the transaction at once, so the page's view exists when this returns and
        // callers can look up R.id.recycler_view_hot straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void hotLeagueOpensItsDetails() {
        HeadlinesDatabaseFragment page = open();
        AppCompatActivity host = (AppCompatActivity) page.getActivity();
        RecyclerView hot = page.getView().findViewById(R.id.recycler_view_hot);
        // The seed's hot leagues: 英超 (football, id 36, season 2025) and NBA.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(hot, "英超") != null && FootballTestSupport.row(hot, "NBA") != null);

        FootballTestSupport.row(hot, "英超").performClick();
        // Robolectric records the started intent without launching the screen, so only its target
        // class and extras are checked.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FootballLeagueDetailsActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing league id fails the check as well as a wrong
        // one.
        assertEquals(36, next.getIntExtra("extra_league_id", 0));
    }

    @Test
    public void editedHotLeaguesAreWhatTheServerKeeps() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        // The user's own hot leagues: 英冠 and CBA, after the fixed 英超 and NBA.
        server.store().insert("hotSelections", new JSONObject().fluentPut("userId", 1).fluentPut("leagueId", 37).fluentPut("sportId", 1).fluentPut("sort", 0));
        server.store().insert("hotSelections", new JSONObject().fluentPut("userId", 1).fluentPut("leagueId", 5).fluentPut("sportId", 2).fluentPut("sort", 1));
        HeadlinesDatabaseFragment page = open();
        RecyclerView hot = page.getView().findViewById(R.id.recycler_view_hot);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(hot, "英冠") != null && FootballTestSupport.row(hot, "CBA") != null);

        TextView edit = page.getView().findViewById(R.id.tv_edit_hot);
        // The first tap enters edit mode, shown by the label turning to 完成; the close icons are
        // checked only after this.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // Only the user's own leagues can be removed.
        assertEquals(View.GONE, FootballTestSupport.row(hot, "英超").findViewById(R.id.iv_close_hot).getVisibility());
        FootballTestSupport.row(hot, "英冠").findViewById(R.id.iv_close_hot).performClick();
        // The row is checked with no wait, so the removal must show in the list on the click
        // itself.
        assertNull(FootballTestSupport.row(hot, "英冠"));
        edit.performClick();
        // The second tap leaves edit mode; the toast is waited for because it only appears once
        // the save's reply has been handled.
        FootballTestSupport.waitFor(10_000, () -> "热门联赛编辑成功".equals(MineTestSupport.latestToast()));
        assertEquals("编辑", edit.getText().toString());

        // Only leagueId 5 (CBA) may remain for this user: 英冠's selection was dropped, and the
        // fixed 英超 and NBA are not among the user's own rows.
        List<JSONObject> kept = server.store().find("hotSelections", row -> row.getIntValue("userId") == 1);
        assertEquals(1, kept.size());
        assertEquals(5, kept.get(0).getIntValue("leagueId"));
    }
}
