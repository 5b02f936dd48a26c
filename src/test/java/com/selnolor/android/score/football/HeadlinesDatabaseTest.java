package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

import standin.server.StandInServer;

/** Issue 8, job 7: the database page's hot leagues (HeadlinesDatabaseFragment, which the app hosts nowhere yet); a league opens its details. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesDatabaseTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FbTest.menu();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hotLeagueOpensItsDetails() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        HeadlinesDatabaseFragment page = HeadlinesDatabaseFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView hot = page.getView().findViewById(R.id.recycler_view_hot);
        // The seed's hot leagues: 英超 (football, id 36, season 2025) and NBA.
        FbTest.waitFor(10_000, () -> FbTest.row(hot, "英超") != null && FbTest.row(hot, "NBA") != null);

        FbTest.row(hot, "英超").performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FootballLeagueDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(36, next.getIntExtra("extra_league_id", 0));
    }
}
