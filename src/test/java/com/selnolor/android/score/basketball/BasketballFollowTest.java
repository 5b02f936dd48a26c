/*
 * Tests following a basketball match from its detail screen under Robolectric, with a
 * StandInServer started for each test. Each test opens BasketballMatchDetailActivity with the
 * match id as the long "id" extra and waits until a known text shows. It then taps the follow
 * star, which sits in the detail's more-popup. Without a login, the follow is checked through
 * BBAttentionService. After login, it is checked in the server's "bbAttentions" table and in a
 * newly hosted BBAttentionFragment. Before any screen opens, setUp points the app's clients at the
 * server and loads the tab menu.
 */
package com.selnolor.android.score.basketball;

import static com.selnolor.android.score.basketball.BasketballTestSupport.host;
import static com.selnolor.android.score.basketball.BasketballTestSupport.login;
import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.todaysMatch;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.main.BBAttentionFragment;
import com.selnolor.android.score.basketball.service.BBAttentionService;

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
public class BasketballFollowTest {
    /**
     * Replaced in every setUp and stopped in tearDown; tests read its store and its socket groups.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        BasketballTestSupport.useStandInServer();
        // The detail's tabs need the menu, so it is fetched and awaited here, before any test
        // builds the detail activity.
        BasketballTestSupport.loadMenu();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the detail of a match for which this test inserts no row, and returns only once the
     * "58-52" score shows, so a follow tap never runs against an unloaded screen.
     */
    private BasketballMatchDetailActivity openDetail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketballMatchDetailActivity.class).putExtra("id", id);
        BasketballMatchDetailActivity activity = Robolectric.buildActivity(BasketballMatchDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(activity.findViewById(android.R.id.content), "58-52"));
        return activity;
    }

    /** The follow star of the detail's more-popup. */
    private void tapFollow(BasketballMatchDetailActivity activity) {
        activity.findViewById(R.id.iv_match_more).performClick();
        // Reads the popup that the more-button click has just shown, so it must come after that
        // click.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The star lives in the popup's own content view, outside the activity's hierarchy, so
        // activity.findViewById would not reach it.
        popup.getContentView().findViewById(R.id.iv_add_attention).performClick();
    }

    /** Logged out, the detail's follow is kept on the device, and tapping again drops it. */
    @Test
    public void loggedOutFollowIsKeptOnTheDevice() {
        BasketballMatchDetailActivity activity = openDetail(7101);
        // Both taps run on the same activity, and the star toggles: the first tap must leave a
        // record for 7101 and the second must remove it.
        tapFollow(activity);
        assertNotNull(BBAttentionService.find(7101));
        tapFollow(activity);
        assertNull(BBAttentionService.find(7101));
    }

    /** 收藏 asks for a login; logged in, a follow from the detail goes to the server and the list shows it. */
    @Test
    public void followedListAfterLogin() {
        FragmentActivity list = host(new BBAttentionFragment());
        // Hosting the list before any login shows the login prompt instead of followed matches.
        waitFor(() -> shows(list.findViewById(android.R.id.content), "登录后才可以查看您关注的内容哦"));

        // The login has to finish before the follow tap so that the tap goes to the server.
        login("13800000001", "abc123456");
        // The row is inserted before the detail opens, so the detail's first request finds match
        // 7205.
        server.store().insert("bbMatches", todaysMatch(7205, "NBA", "湖人", "快船", 1));
        BasketballMatchDetailActivity detail = openDetailOf(7205);
        tapFollow(detail);
        // The follow reaches the server asynchronously, so this polls the "bbAttentions" table for
        // matchId 7205 instead of asserting at once.
        waitFor(() -> !server.store().find("bbAttentions", "matchId", 7205).isEmpty());

        // A new fragment is hosted so that its list is loaded after the follow exists on the
        // server.
        FragmentActivity followed = host(new BBAttentionFragment());
        View root = followed.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "快船"));
        assertTrue(shows(root, "湖人"));
    }

    /**
     * Same as openDetail, but it waits for the away name "快船", because the inserted 7205 row
     * carries no score to look for.
     */
    private BasketballMatchDetailActivity openDetailOf(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasketballMatchDetailActivity.class).putExtra("id", id);
        BasketballMatchDetailActivity activity = Robolectric.buildActivity(BasketballMatchDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(activity.findViewById(android.R.id.content), "快船"));
        return activity;
    }
}
