/*
 * Robolectric tests of personal home pages, run against a server started for each test. setUp
 * starts it, points the app at it and logs in as user 1. Tests seed posts and comments straight
 * into the server's store, open a screen by replaying the intent its enter method started, and
 * wait for texts on screen or changes in the store. tearDown closes open dialogs before it stops
 * the server.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.fragment.MyCommentFragment;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.MenuUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        // Waiting until the login screen finishes makes sure a session exists before any screen
        // asks for user data.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /**
     * Inserts a post owned by userId and returns the stored row. The row's id is what comments use
     * to point at the post. The title doubles as the content, and the circle fields are fixed.
     */
    private JSONObject post(int userId, String title) {
        return server.store().insert("posts", Map.of("userId", userId, "title", title, "content", title,
                "pushTime", System.currentTimeMillis(), "pushTimeStr", "刚刚", "circleId", 1, "circleName", "英超圈"));
    }

    /** The own home page: my posts, my comments, and a comment deleted. */
    @Test
    public void ownHomePage() {
        JSONObject post = post(1, "我的第一帖");
        server.store().insert("postComments", Map.of("postId", post.get("id"), "parentId", 0, "userId", 1,
                "userName", "球迷小王", "content", "我的评论", "pushTimeStr", "刚刚"));
        // User info arrives after the login screen closes, so getUser can still be null here, and
        // the home page is entered with its data.
        MineTestSupport.waitFor(() -> LoginService.getUser() != null);
        MineHomePageActivity.enterActivity(app, LoginService.getUser().getData());
        MineHomePageActivity home = Robolectric.buildActivity(MineHomePageActivity.class,
                MineTestSupport.started(MineHomePageActivity.class)).setup().get();
        MineTestSupport.waitShows(home, "我的第一帖");

        // Switching the first ViewPager to page 1 brings up the tab that lists the user's
        // comments, which the next wait checks.
        MineTestSupport.all(home.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(1);
        MineTestSupport.waitShows(home, "我的评论");
        // The delete button belongs to the comment fragment's view, so it is reached through that
        // fragment.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCommentFragment) fragment.getView().findViewById(R.id.iv_delete).performClick();
        }
        MineTestSupport.clickDialogButton("确定");
        // The deletion is judged on the server: user 1's only seeded comment must disappear from
        // postComments.
        MineTestSupport.waitFor(() -> server.store().find("postComments", "userId", 1).isEmpty());
    }

    /** Another user's space: the header, the user's posts and comments with their counts, and a follow. */
    @Test
    public void otherUsersSpace() {
        JSONObject post = post(2, "老李的帖子");
        server.store().insert("postComments", Map.of("postId", post.get("id"), "parentId", 0, "userId", 2,
                "userName", "篮球老李", "content", "老李的评论", "pushTimeStr", "刚刚"));
        // The space screen waits on the menu flags: getMenu fetches them, and the wait holds until
        // displayPersonalOthers reports true.
        MenuUtil.getMenu();
        MineTestSupport.waitFor(MenuUtil::displayPersonalOthers);
        ExpertPageActivity.enter(app, 2, 1);
        ExpertPageActivity space = Robolectric.buildActivity(ExpertPageActivity.class,
                MineTestSupport.started(ExpertPageActivity.class)).setup().get();
        MineTestSupport.waitShows(space, "篮球老李");
        MineTestSupport.waitShows(space, "老李的帖子");
        // The expected count is read from the store, so it matches however many posts user 2 has
        // there, not only the one added here.
        MineTestSupport.waitShows(space, "帖子(" + server.store().find("posts", "userId", 2).size() + ")");
        MineTestSupport.waitShows(space, "评论(1)");
        ViewPager tabs = MineTestSupport.all(space.getWindow().getDecorView(), ViewPager.class).get(0);
        // The last tab is picked through the adapter's count, so the test does not depend on how
        // many tabs come before the comments.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        MineTestSupport.waitShows(space, "老李的评论");

        space.findViewById(R.id.iv_add_attention).performClick();
        // Exactly one follow row with follower 1, target 2 and type 1 must appear; a second
        // matching row would fail the size check.
        MineTestSupport.waitFor(() -> server.store().find("follows", row -> row.getIntValue("userId") == 1
                && row.getIntValue("targetId") == 2 && row.getIntValue("type") == 1).size() == 1);
    }

    /** A tap on follow before the user's space has come in does nothing; the space then shows as usual. */
    @Test
    public void followTappedBeforeTheSpaceLoads() {
        MenuUtil.getMenu();
        MineTestSupport.waitFor(MenuUtil::displayPersonalOthers);
        ExpertPageActivity.enter(app, 2, 1);
        // Only create() runs here, so the follow tap happens before start and resume, before the
        // space has come in.
        ActivityController<ExpertPageActivity> controller = Robolectric.buildActivity(ExpertPageActivity.class,
                MineTestSupport.started(ExpertPageActivity.class)).create();
        controller.get().findViewById(R.id.iv_add_attention).performClick();
        // Completing the lifecycle after the tap lets the usual load go ahead.
        ExpertPageActivity space = controller.start().resume().visible().get();
        MineTestSupport.waitShows(space, "篮球老李");
        // No follow row for user 1 shows that the early tap sent nothing.
        assertEquals(0, server.store().find("follows", "userId", 1).size());
    }
}
