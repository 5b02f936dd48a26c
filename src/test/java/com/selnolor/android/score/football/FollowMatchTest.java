package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.data.DataTestSupport;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.competition.fragment.FootballCollectFragment;
import com.selnolor.android.competition.fragment.FootballFragment;
import com.selnolor.android.score.football.fragment.FBAttentionFragment;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.main.FootballMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/**
 * Follow / unfollow a match from its detail; the score tab's football hub
 * (competition.FootballFragment, the fuller of the two hubs: it holds every page of the old
 * FootballMainFragment's) shows the followed list under 收藏 and counts it in the title's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowMatchTest {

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
        server.stop();
    }

    /** Taps the star in the detail's "more" popup. */
    private static void tapFollow(FootballMatchDetailActivity detail) {
        detail.findViewById(R.id.iv_match_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_add_attention).performClick();
    }

    private static FootballMatchDetailActivity detailOf(long id, String home) {
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(id);
        FootballTestSupport.waitFor(10_000, () -> home.contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        return detail;
    }

    /** The hub's 收藏 title with its count badge (the pager title that holds 收藏). */
    private static View collectTitle(FootballFragment hub) {
        View title = FootballTestSupport.find(hub.getView().findViewById(R.id.indicators), "收藏");
        return (View) title.getParent();
    }

    @Test
    public void loggedOutTheFollowIsKeptInTheLocalTableAndCounted() {
        FootballTestSupport.match(server, 8811, "本地关注主队", "本地关注客队", 1, 0, 0);
        tapFollow(detailOf(8811, "本地关注主队"));
        assertNotNull(AttentionService.find(8811));

        // MainActivity's 比分 → 足球 opens on 热门; the 收藏 title's badge counts the local follow.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballFragment hub = FootballTestSupport.footballHub(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.has(collectTitle(hub), "1"));
        // Logged out, the 收藏 page asks for a login.
        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "收藏");
        FootballCollectFragment page = FootballTestSupport.fragment(main.get(), FootballCollectFragment.class);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.has(page.getView(), "登录后才可以查看您关注的内容哦"));

        tapFollow(detailOf(8811, "本地关注主队"));
        assertNull(AttentionService.find(8811));
    }

    @Test
    public void loggedInTheServerKeepsTheFollowAndTheHubListsIt() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        assertTrue(LoginService.isAutoLogin());
        FootballTestSupport.match(server, 8812, "云端关注主队", "云端关注客队", 1, 0, 0);
        tapFollow(detailOf(8812, "云端关注主队"));
        FootballTestSupport.waitFor(10_000, () -> server.store().first("fbAttentions", "matchId", 8812) != null);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballFragment hub = FootballTestSupport.footballHub(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.has(collectTitle(hub), "1"));
        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "收藏");
        FootballCollectFragment page = FootballTestSupport.fragment(main.get(), FootballCollectFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "云端关注主队") != null);

        tapFollow(detailOf(8812, "云端关注主队"));
        FootballTestSupport.waitFor(10_000, () -> server.store().first("fbAttentions", "matchId", 8812) == null);
        // Back on the hub, the list reloads.
        main.pause().resume();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.has(page.getView(), "你还没有收藏比赛，快去收藏吧"));
        assertEquals(null, FootballTestSupport.row(list, "云端关注主队"));
    }

    /** The older football hub (FootballMainFragment with its 关注 page) in a host holding the settings and select buttons it shows and hides. */
    private static ActivityController<FragmentActivity> oldHub() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ViewGroup content = host.get().findViewById(android.R.id.content);
        View settings = new View(host.get());
        settings.setId(R.id.settings);
        content.addView(settings);
        View select = new View(host.get());
        select.setId(R.id.selectBtn);
        content.addView(select);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, FootballMainFragment.getInstance()).commitNow();
        return host;
    }

    /** Logged in, one playing match followed, the older hub's 关注 page opened on it. */
    private ActivityController<FragmentActivity> oldHubsFollowList(int matchId, String home, String away) {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        FootballTestSupport.match(server, matchId, home, away, 2, 0, 0);
        server.store().insert("fbAttentions", java.util.Map.of("userId", 1, "matchId", matchId));
        ActivityController<FragmentActivity> host = oldHub();
        View indicators = FootballTestSupport.fragment(host.get(), FootballMainFragment.class).getView().findViewById(R.id.indicators);
        FootballTestSupport.tap(indicators, "关注");
        RecyclerView list = FootballTestSupport.fragment(host.get(), FBAttentionFragment.class).getView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, home) != null);
        return host;
    }

    /** On the older hub's 关注 page, dropping the last followed match clears the title's count. */
    @Test
    public void theOldHubsBadgeGoesWhenTheLastFollowIsDropped() {
        FragmentActivity host = oldHubsFollowList(8815, "关注页主队", "关注页客队").get();
        View indicators = FootballTestSupport.fragment(host, FootballMainFragment.class).getView().findViewById(R.id.indicators);
        View title = (View) FootballTestSupport.find(indicators, "关注").getParent();
        RecyclerView list = FootballTestSupport.fragment(host, FBAttentionFragment.class).getView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.has(title, "1"));

        FootballTestSupport.row(list, "关注页主队").findViewById(R.id.collect).performClick();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "关注页主队") == null);
        assertFalse(FootballTestSupport.has(title, "1"));
    }

    /** Left again right after coming back, before the list arrives, the older hub's 关注 page does not tick the playing match's clock in the background. */
    @Test
    public void theOldHubsFollowListLeftBeforeItLoadsDoesNotTick() {
        ActivityController<FragmentActivity> host = oldHubsFollowList(8816, "离开主队", "离开客队");
        RecyclerView list = FootballTestSupport.fragment(host.get(), FBAttentionFragment.class).getView().findViewById(R.id.recycler_view);

        AtomicInteger loads = new AtomicInteger();
        AtomicInteger ticks = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                ticks.incrementAndGet();
            }
        });
        host.pause().resume().pause();
        FootballTestSupport.waitFor(10_000, () -> loads.get() > 0);
        // The clock ticks every 3 s while the page is shown.
        long later = System.currentTimeMillis() + 4_000;
        FootballTestSupport.waitFor(10_000, () -> System.currentTimeMillis() > later);
        assertEquals(0, ticks.get());
    }

    /** When the older hub's 关注 page cannot reach the server on coming back, it keeps the followed match rather than saying nothing is followed. */
    @Test
    public void theOldHubsFollowListKeepsItsRowsWhenTheReloadFails() {
        ActivityController<FragmentActivity> host = oldHubsFollowList(8817, "断网主队", "断网客队");
        FBAttentionFragment page = FootballTestSupport.fragment(host.get(), FBAttentionFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);

        server.stop();
        host.pause().resume();
        long later = System.currentTimeMillis() + 3_000;
        FootballTestSupport.waitFor(10_000, () -> System.currentTimeMillis() > later);
        assertNotNull(FootballTestSupport.row(list, "断网主队"));
        assertFalse(FootballTestSupport.has(page.getView(), "您还没有关注相关比赛哦~"));
    }

    /** A match unfollowed on the 收藏 list while another followed one is playing: the clock's next tick keeps the list as it is. */
    @Test
    public void anUnfollowedRowStaysGoneWhenTheClockTicks() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        FootballTestSupport.match(server, 8813, "先开主队", "先开客队", 2, 0, 0);
        FootballTestSupport.match(server, 8814, "后开主队", "后开客队", 2, 0, 0);
        server.store().insert("fbAttentions", java.util.Map.of("userId", 1, "matchId", 8813));
        server.store().insert("fbAttentions", java.util.Map.of("userId", 1, "matchId", 8814));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballFragment hub = FootballTestSupport.footballHub(main);
        FootballTestSupport.tap(hub.getView().findViewById(R.id.indicators), "收藏");
        FootballCollectFragment page = FootballTestSupport.fragment(main.get(), FootballCollectFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "先开主队") != null && FootballTestSupport.row(list, "后开主队") != null);

        FootballTestSupport.row(list, "先开主队").findViewById(R.id.collect).performClick();
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "先开主队") == null);
        // The list's clock ticks every 5 s.
        long tick = System.currentTimeMillis() + 6_000;
        FootballTestSupport.waitFor(10_000, () -> System.currentTimeMillis() > tick);
        assertNull(FootballTestSupport.row(list, "先开主队"));
        assertNotNull(FootballTestSupport.row(list, "后开主队"));
    }

    /** Logged in, one playing match followed, the hub's 收藏 page opened on it. */
    private ActivityController<MainActivity> followList(int matchId, String home, String away) {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        FootballTestSupport.match(server, matchId, home, away, 2, 0, 0);
        server.store().insert("fbAttentions", java.util.Map.of("userId", 1, "matchId", matchId));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FootballTestSupport.tap(FootballTestSupport.footballHub(main).getView().findViewById(R.id.indicators), "收藏");
        RecyclerView list = FootballTestSupport.fragment(main.get(), FootballCollectFragment.class).getView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, home) != null);
        return main;
    }

    /** A goal pushed for a followed match is applied on the main thread, so the list does not change under its loads and redraws. */
    @Test
    public void aPushedGoalIsAppliedOnTheMainThread() throws InterruptedException {
        FootballCollectFragment page = FootballTestSupport.fragment(followList(8815, "推送主队", "推送客队").get(), FootballCollectFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        ResultBean match = DataTestSupport.itemsOf(list, ResultBean.class).get(0);

        page.onReceive(JSON.toJSONString(java.util.Map.of("data", JSON.toJSONString(
                java.util.Map.of("id", 8815, "type", ScoreConst.EVENT_GOAL, "home", 1, "away", 0)))));
        Thread.sleep(300);
        assertEquals(0, match.getHs());
        FootballTestSupport.waitFor(10_000, () -> match.getHs() == 1);
    }

    /** Left and opened again after its clock ticked for a playing match, the 收藏 list reloads and shows the match. */
    @Test
    public void theListReloadedAfterAClockTickShowsTheMatch() throws InterruptedException {
        ActivityController<MainActivity> main = followList(8818, "重载主队", "重载客队");
        RecyclerView list = FootballTestSupport.fragment(main.get(), FootballCollectFragment.class).getView().findViewById(R.id.recycler_view);
        AtomicInteger loads = new AtomicInteger();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });

        // The list's clock ticks every 5 s; the reload's reply lands before the screen redraws.
        Thread.sleep(5_500);
        main.pause().resume();
        Thread.sleep(1_000);
        FootballTestSupport.waitFor(10_000, () -> loads.get() > 0);
        assertNotNull(FootballTestSupport.row(list, "重载主队"));
    }
}
