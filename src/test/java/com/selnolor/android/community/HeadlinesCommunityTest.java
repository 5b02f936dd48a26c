/*
 * Hosts HeadlinesMainFragment in a bare AppCompatActivity, switches it to its 社区 page, and checks
 * the posts that the 热门 and 关注 feeds load from the StandInServer. The single test runs in a fixed
 * order: log in, attach the hub, tap 社区, read the 热门 list, insert a chosen post and pull to
 * refresh, then insert a follow and tap 关注. Rows are inserted straight into the server's store, so
 * a feed shows them only after it loads again, by a pull or by being opened.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityFeedTest.titles;
import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.tapText;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolor.android.R;
import com.selnolor.android.community.subFragment.CommunityAttentionFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.selnolor.android.score.hot.fragment.HeadlinesCommunityFragment;
import com.selnolor.android.score.main.HeadlinesMainFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Score's headlines hub (头条 / 社区; the app hosts it nowhere yet): its 社区 page with the 热门 and 关注 feeds. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesCommunityTest {

    /**
     * Started in setUp and stopped in tearDown; the test writes posts and follows into its store.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /** 社区 → 热门 lists the chosen posts and a pull brings the user's newly chosen post; 关注 lists the followed user's posts. */
    @Test
    public void communityPageOfTheHeadlinesHub() {
        login(USER_1);
        // A plain AppCompatActivity is enough to host the hub; AppTheme is set on it before the
        // fragment is added and its views inflate.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        HeadlinesMainFragment hub = HeadlinesMainFragment.getInstance();
        // commitNow attaches the hub synchronously, so its view exists when the next lines look it
        // up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        settle();
        tapText(hub.getView().findViewById(R.id.indicators), "社区");
        // fragment also searches each added fragment's child manager, so these nested pages are
        // found from the host activity.
        HeadlinesCommunityFragment community = fragment(host, HeadlinesCommunityFragment.class, f -> true);
        CommunityInformationFragment hot = fragment(host, CommunityInformationFragment.class, f -> true);
        until("the chosen posts", () -> !titles(list(hot)).isEmpty());
        assertEquals(List.of("今晚湖人能赢吗？"), titles(list(hot)));

        JSONObject post = new JSONObject();
        post.put("userId", 1);
        post.put("title", "我的观赛笔记");
        post.put("circleId", 1);
        // isChosen 1 is what makes the post belong in 热门, which lists chosen posts.
        post.put("isChosen", 1);
        // A pushTime later than the seeded post's is why the new post is expected ahead of it
        // after the refresh.
        post.put("pushTime", 1_800_000_000_000L);
        server.store().insert("posts", post);
        SmartRefreshLayout refresh = hot.getView().findViewById(R.id.refresh_layout_recyclerview);
        // A pull gesture: down at y 100, moves to 250 and then 600, and up, a 500-pixel drag over
        // 150 ms that the test relies on to start SmartRefreshLayout's refresh.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        until("the refreshed posts", () -> titles(list(hot)).size() == 2);
        assertEquals(List.of("我的观赛笔记", "今晚湖人能赢吗？"), titles(list(hot)));

        JSONObject follow = new JSONObject();
        follow.put("userId", 1);
        follow.put("targetId", 2);
        // The follow of user 2 by user 1 is stored before 关注 is first opened, so that feed's first
        // load already includes it.
        follow.put("type", 1);
        server.store().insert("follows", follow);
        tapText(community.getView().findViewById(R.id.indicators), "关注");
        CommunityAttentionFragment followed = fragment(host, CommunityAttentionFragment.class, f -> true);
        until("the followed posts", () -> !titles(list(followed)).isEmpty());
        assertEquals(List.of("中超第十轮观赛感受", "今晚湖人能赢吗？"), titles(list(followed)));
    }
}
