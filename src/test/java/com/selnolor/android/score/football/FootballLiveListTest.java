package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.socket.im.OkSocketClientAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.ScoreRoutes;
import standin.server.StandInServer;

/** The football live list (MainActivity → 比分 → 足球 → 完整). */
@RunWith(RobolectricTestRunner.class)
public class FootballLiveListTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FootballTestSupport.menu();
        // This must run before MainActivity is built, since building it starts the socket; leaving
        // an older task in place would keep this test from getting a socket of its own.
        resetFootballSocket();
    }

    /** The football socket is one task per process that runs once; a test before may have used it. */
    static void resetFootballSocket() {
        try {
            // This clears the static field through reflection; if the field is renamed, the test
            // fails with an AssertionError rather than silently skipping the reset.
            java.lang.reflect.Field task = OkSocketClientAsyncTask.class.getDeclaredField("okSocketClientAsyncTask");
            task.setAccessible(true);
            task.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void liveRowsTakeASocketGoalAndOpenTheMatch() {
        // State 2 with scores 0 and 0 gives a match in play, so its row shows "0-0" before
        // anything is pushed.
        FootballTestSupport.match(server, 8801, "测试主队", "测试客队", 2, 0, 0);
        // MainActivity starts the football socket; its score tab's 足球 → 完整 lists today's matches.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = FootballTestSupport.allMatches(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "测试主队") != null);
        TextView score = FootballTestSupport.row(list, "测试主队").findViewById(R.id.score);
        assertEquals("0-0", score.getText().toString());

        // A goal pushed to the socket changes the row.
        FootballTestSupport.waitFor(20_000, () -> ScoreRoutes.pushFootballEvent(server, 8801, 50, 1, 0, 0) > 0);
        FootballTestSupport.waitFor(10_000, () -> "1-0".contentEquals(((TextView) FootballTestSupport.row(list, "测试主队").findViewById(R.id.score)).getText()));

        FootballTestSupport.row(list, "测试主队").performClick();
        Intent next = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FootballMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing extra fails this check just as a wrong id
        // would.
        assertEquals(8801L, next.getLongExtra("id", 0));
    }
}
