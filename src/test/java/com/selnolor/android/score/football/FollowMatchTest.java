package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.fragment.FBAttentionFragment;
import com.selnolor.android.score.football.service.AttentionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** Issue 8, job 3: follow / unfollow a match from its detail; the followed list and the 关注 badge follow it. */
@RunWith(RobolectricTestRunner.class)
public class FollowMatchTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FbTest.menu();
    }

    @After
    public void tearDown() {
        FbTest.closeDetails();
        server.stop();
    }

    /** Taps the star in the detail's "more" popup. */
    private static void tapFollow(FootballMatchDetailActivity detail) {
        detail.findViewById(R.id.iv_match_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_add_attention).performClick();
    }

    private static FootballMatchDetailActivity detailOf(long id, String home) {
        FootballMatchDetailActivity detail = FbTest.openDetail(id);
        FbTest.waitFor(10_000, () -> home.contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        return detail;
    }

    @Test
    public void loggedOutTheFollowIsKeptInTheLocalTable() {
        FbTest.match(server, 8811, "本地关注主队", "本地关注客队", 1, 0, 0);
        tapFollow(detailOf(8811, "本地关注主队"));
        assertNotNull(AttentionService.find(8811));

        FbTestHost host = Robolectric.buildActivity(FbTestHost.class).setup().get();
        FbTest.tap(host.hub.getView().findViewById(R.id.indicators), "关注");
        RecyclerView list = host.page(FBAttentionFragment.class).getView().findViewById(R.id.recycler_view);
        FbTest.waitFor(10_000, () -> FbTest.row(list, "本地关注主队") != null);
        // The 关注 tab's badge counts it.
        FbTest.waitFor(10_000, () -> FbTest.has(host.hub.getView().findViewById(R.id.indicators), "1"));

        tapFollow(detailOf(8811, "本地关注主队"));
        assertNull(AttentionService.find(8811));
    }

    @Test
    public void loggedInTheServerKeepsTheFollow() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        assertTrue(LoginService.isAutoLogin());
        FbTest.match(server, 8812, "云端关注主队", "云端关注客队", 1, 0, 0);
        FootballMatchDetailActivity detail = detailOf(8812, "云端关注主队");
        tapFollow(detail);
        FbTest.waitFor(10_000, () -> server.store().first("fbAttentions", "matchId", 8812) != null);

        ActivityController<FbTestHost> hub = Robolectric.buildActivity(FbTestHost.class).setup();
        FbTestHost host = hub.get();
        FbTest.tap(host.hub.getView().findViewById(R.id.indicators), "关注");
        FBAttentionFragment page = host.page(FBAttentionFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        FbTest.waitFor(10_000, () -> FbTest.row(list, "云端关注主队") != null);

        tapFollow(detailOf(8812, "云端关注主队"));
        FbTest.waitFor(10_000, () -> server.store().first("fbAttentions", "matchId", 8812) == null);
        // Back on the hub, the list reloads.
        hub.pause().resume();
        FbTest.waitFor(10_000, () -> FbTest.has(page.getView(), "您还没有关注相关比赛哦~"));
        assertEquals(null, FbTest.row(list, "云端关注主队"));
    }
}
