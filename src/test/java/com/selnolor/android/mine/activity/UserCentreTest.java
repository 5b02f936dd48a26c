/*
 * Checks the Mine screen after a password login: the header gets the user's nickname from the
 * server, and the menu list holds its rows. Tapping the browse-history row fires an implicit
 * action intent, which the app's manifest resolves to MineBrowseActivity. setUp only starts the
 * server and points the app at it; the login happens inside the test.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Started fresh in setUp and stopped in tearDown after dialogs are closed.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** The header shows the logged-in user; a menu row starts its action, which the manifest gives to its screen. */
    @Test
    public void headerAndMenu() {
        // Logging in first gives the header a user to show; the login screen finishing is the wait
        // condition.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView name = mine.findViewById(R.id.text_login);
        MineTestSupport.waitFor(() -> "球迷小王".contentEquals(name.getText()));

        RecyclerView menu = mine.findViewById(R.id.userinfo_recycler);
        // Laid out 5000 pixels tall so that every menu row is bound as a child; row() only sees
        // rows that exist as children.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 5000);
        View history = row(menu, "浏览记录");
        // Only a presence check: row() throws if no such row exists.
        row(menu, "房间管理");
        history.performClick();

        // Because the intent carries an action rather than a class, resolving it through the
        // package manager shows that the manifest maps it to the browse screen.
        Intent started = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals("com.selnolor.android.action.BROWSE_RECORD", started.getAction());
        ResolveInfo target = mine.getPackageManager().resolveActivity(started, 0);
        assertTrue(target != null && target.activityInfo.name.endsWith(".mine.activity.MineBrowseActivity"));
    }

    /**
     * Scans the laid-out rows and their TextViews and returns the first row with a text equal to
     * title. Throws AssertionError when none matches, so a missing row fails the test.
     */
    private static View row(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            for (TextView text : MineTestSupport.all(child, TextView.class)) {
                if (title.contentEquals(text.getText())) return child;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
