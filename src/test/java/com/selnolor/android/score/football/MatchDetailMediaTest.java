/*
 * Seeds matches with fbMatchDetails flags and fbTvSources rows, and opens their detail through
 * detail(). detail() waits for the home name 媒体主队, so every seeded match here uses that name.
 * pick() taps 视频 and chooses a row in the source popup. webIn() returns the last WebView under the
 * header, because each web source or animation adds its own. The tests check: where each source
 * type plays; a web source on a match without animation; and a float window button that adds the
 * match on the first press and removes it on the second. tearDown closes the detail screens and
 * the float window before stopping the server.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.commom.view.MatchFloatView;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.login.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import android.content.Context;
import android.view.WindowManager;

import standin.server.StandInServer;

/** The detail header's video and animation sources, and the match's float window. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailMediaTest {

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
        FootballTestSupport.closeDetails();
        // MatchFloatViewUtils is reached through getInstance and the static FOLLOW_MATCH_ID_LIST,
        // so the float window is closed here to keep it from carrying over to the next test.
        MatchFloatViewUtils.getInstance().closeFloatWindow();
        server.stop();
    }

    /**
     * The wait is on the header's home name, which holds only for matches seeded with 媒体主队.
     */
    private FootballMatchDetailActivity detail(int id) {
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(id);
        FootballTestSupport.waitFor(10_000, () -> "媒体主队".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        return detail;
    }

    /**
     * Every row this helper inserts belongs to match 8831, with an empty headImg and a roomState
     * of 0. Only the name, roomId, type and tvUrl vary between calls.
     */
    private void source(int id, String name, int roomId, int type, String url) {
        server.store().insert("fbTvSources", new JSONObject().fluentPut("matchId", 8831).fluentPut("tvName", name)
                .fluentPut("headImg", "").fluentPut("roomState", 0).fluentPut("roomId", roomId).fluentPut("type", type).fluentPut("tvUrl", url));
    }

    /** Taps 视频 and, in the source list it opens, the row showing this name. */
    private static void pick(FootballMatchDetailActivity detail, String name) {
        // Each pick opens a fresh popup through tv_video.
        detail.findViewById(R.id.tv_video).performClick();
        FootballTestSupport.waitFor(10_000, () -> {
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // isShowing matters because pick is called several times in a row. The latest popup
            // may still be the one from the previous pick until the new one shows.
            return popup != null && popup.isShowing() && FootballTestSupport.row(popup.getContentView().findViewById(R.id.recycler_view), name) != null;
        });
        // The popup is looked up again after the wait, since the lambda's local is out of reach
        // here.
        RecyclerView rows = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        FootballTestSupport.row(rows, name).performClick();
    }

    /** The page last put in the header (each source or animation adds its own web view). */
    private static WebView webIn(View root) {
        // An empty list would make get(-1) throw, so this helper needs at least one WebView in the
        // header.
        java.util.List<WebView> pages = MineTestSupport.all(root, WebView.class);
        return pages.get(pages.size() - 1);
    }

    @Test
    public void videoSourcesAndTheAnimationPlayWhereTheirTypeSays() {
        FootballTestSupport.match(server, 8831, "媒体主队", "媒体客队", 2, 1, 0);
        server.store().insert("fbMatchDetails", new JSONObject().fluentPut("matchId", 8831).fluentPut("hasTv", 1)
                .fluentPut("hasAmn", 1).fluentPut("animationUrl", "http://127.0.0.1/anim/8831"));
        // 主播直播 has type 0 like 高清直播, but also roomId 5001. The room must win over the type, so
        // this row opens LiveRoomActivity while 高清直播 plays in the player.
        source(1, "主播直播", 5001, 0, "");
        source(2, "网页直播", 0, 2, "http://127.0.0.1/web/8831");
        source(3, "外部直播", 0, 1, "http://127.0.0.1/ext/8831");
        source(4, "高清直播", 0, 0, "http://127.0.0.1/stream/8831.m3u8");
        FootballMatchDetailActivity detail = detail(8831);

        // A source with a room opens the live room.
        pick(detail, "主播直播");
        Intent room = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // Type 1 goes to another app.
        pick(detail, "外部直播");
        Intent outside = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        // The external source's url must be the data of the ACTION_VIEW intent.
        assertEquals("http://127.0.0.1/ext/8831", outside.getDataString());
        // Type 2 is a web page in the header.
        pick(detail, "网页直播");
        // video_root is where the web sources and the animation are shown, so it must be visible
        // after a type-2 pick.
        View videoRoot = detail.findViewById(R.id.video_root);
        assertEquals(View.VISIBLE, videoRoot.getVisibility());
        // The url is read from the shadow of the last WebView, the one this pick added.
        assertEquals("http://127.0.0.1/web/8831", Shadows.shadowOf(webIn(videoRoot)).getLastLoadedUrl());
        // Type 0 plays in the app's own player.
        pick(detail, "高清直播");
        // A type-0 source without a room shows video_view.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());

        // 动画 loads the match's animation page.
        detail.findViewById(R.id.tv_anim).performClick();
        // 动画 adds another WebView, so webIn now returns that one, loaded with the seeded
        // animationUrl.
        assertEquals("http://127.0.0.1/anim/8831", Shadows.shadowOf(webIn(videoRoot)).getLastLoadedUrl());
    }

    @Test
    public void aWebSourcePlaysOnAMatchWithNoAnimation() {
        FootballTestSupport.match(server, 8832, "媒体主队", "媒体客队", 2, 1, 0);
        // hasAmn is 0 here and no animationUrl is given.
        server.store().insert("fbMatchDetails", new JSONObject().fluentPut("matchId", 8832).fluentPut("hasTv", 1)
                .fluentPut("hasAmn", 0));
        // The source is inserted inline because source() always writes match 8831.
        server.store().insert("fbTvSources", new JSONObject().fluentPut("matchId", 8832).fluentPut("tvName", "网页直播")
                .fluentPut("headImg", "").fluentPut("roomState", 0).fluentPut("roomId", 0).fluentPut("type", 2)
                .fluentPut("tvUrl", "http://127.0.0.1/web/8832"));
        FootballMatchDetailActivity detail = detail(8832);

        // The animation layout was never inflated; the web page still opens in the header.
        pick(detail, "网页直播");
        View videoRoot = detail.findViewById(R.id.video_root);
        assertEquals(View.VISIBLE, videoRoot.getVisibility());
        // The web page loads even though this match has no animation.
        assertEquals("http://127.0.0.1/web/8832", Shadows.shadowOf(webIn(videoRoot)).getLastLoadedUrl());
    }

    @Test
    public void floatWindowHoldsTheMatchUntilTappedAgain() {
        FootballTestSupport.match(server, 8832, "媒体主队", "媒体客队", 2, 1, 0);
        // Overlays are allowed up front, so the overlay check comes out true.
        ShadowSettings.setCanDrawOverlays(true);
        FootballMatchDetailActivity detail = detail(8832);
        View button = detail.findViewById(R.id.ic_float_window);
        // The test waits until the button is enabled before pressing it, so the press is not lost
        // on a button that is still disabled.
        FootballTestSupport.waitFor(10_000, button::isEnabled);
        button.performClick();
        // The first press must end with the detail screen finishing.
        FootballTestSupport.waitFor(10_000, detail::isFinishing);
        // Ids in FOLLOW_MATCH_ID_LIST are strings, so "8832" is checked, not the number.
        assertTrue(MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains("8832"));
        FootballTestSupport.waitFor(10_000, () -> floatView() != null);
        // The float view's first match must be this one.
        assertEquals("8832", floatView().getMatchList().get(0).getMatchId());

        // Opened again, the same button takes the match off the float window, which closes.
        FootballMatchDetailActivity again = detail(8832);
        View button2 = again.findViewById(R.id.ic_float_window);
        FootballTestSupport.waitFor(10_000, button2::isEnabled);
        button2.performClick();
        // The second press must remove the view from the window manager.
        FootballTestSupport.waitFor(10_000, () -> floatView() == null);
        assertFalse(MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains("8832"));
        // Unlike the first press, removing the match keeps the detail open.
        assertFalse(again.isFinishing());
    }

    /** The float view the app put in the window manager, or null. */
    private static MatchFloatView floatView() {
        // The views added to the WindowManager are read from its Robolectric shadow.
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            // The first MatchFloatView among those views is returned.
            if (view instanceof MatchFloatView) return (MatchFloatView) view;
        }
        return null;
    }
}
