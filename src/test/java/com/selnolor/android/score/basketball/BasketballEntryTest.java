/*
 * Drives the app from its welcome screen into the main screen's 比分 tab against a StandInServer.
 * The test checks that basketball matches appear only after the 篮球 tab is chosen, and that the
 * filter icon starts the basketball league filter screen.
 */
package com.selnolor.android.score.basketball;

import static com.selnolor.android.score.basketball.BasketballTestSupport.find;
import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.todaysMatch;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.activity.main.WelcomeActivityTest;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.score.basketball.select.main.BBSelectMainActivity;
import com.selnolor.android.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasketballEntryTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the app's start: 比分, then 篮球 shows today's matches; its filter icon opens the basketball league filter. */
    @Test
    public void scoreTabShowsBasketballAndItsFilter() throws Exception {
        // The match is stored before the app starts, so the first basketball list load already
        // includes 太阳.
        server.store().insert("bbMatches", todaysMatch(7211, "NBA", "湖人", "太阳", 1));
        // The flag is set before WelcomeActivity is built; RecommendTestSupport.startApp sets the
        // same flag before it starts the app.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent start = WelcomeActivityTest.awaitStarted(welcome);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        View root = activity.findViewById(android.R.id.content);

        waitFor(() -> shows(root, "比分"));
        find(root, "比分").performClick();
        // Only top-level fragments are searched; get() throws if no CompetitionFragment is there.
        View score = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompetitionFragment).findFirst().get().getView();
        waitFor(() -> shows(score, "篮球"));
        // 太阳 must not be shown before 篮球 is tapped, which proves the basketball list is not what
        // the tab opens on.
        assertFalse(shows(score, "太阳"));
        find(score, "篮球").performClick();
        waitFor(() -> shows(score, "太阳"));

        activity.findViewById(R.id.img_fb_screen).performClick();
        // This reads the last activity MainActivity started, so the filter click must be the last
        // thing that starts one.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BBSelectMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
