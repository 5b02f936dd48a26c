/*
 * Drives the action buttons on a post card in the 所有 feed through Robolectric, then checks both
 * the card's bound item and the rows the StandInServer stored. Each test starts from setUp, which
 * runs in this order: the server starts, USER_1 logs in, the main screen launches, and the 所有
 * feed's RecyclerView is kept in list. The card and post helpers look a post up by title among the
 * adapter's items. card returns its laid-out row to click, and post returns the bound bean to
 * read, so assertions see what the adapter holds at that moment.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityFeedTest.feed;
import static com.selnolor.android.community.CommunityFeedTest.titles;
import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A post's card in the 所有 feed: like, share, shield and report. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostActionsTest {

    /**
     * Started anew in setUp and stopped in tearDown; its store() is read to check what the app
     * sent.
     */
    private StandInServer server;
    /**
     * The 所有 feed's RecyclerView; card and post read its adapter items, so it must be set before
     * any test body runs.
     */
    private RecyclerView list;
    /**
     * Kept so shareAPost can read the intent this activity started.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
        // Logging in before launchMain means the main screen and its feed load for USER_1.
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        activity = main.get();
        CommunityInformationFragment feed = feed(main, "所有");
        list = list(feed);
    }

    @After
    public void tearDown() {
        // Closes any dialog still showing and stops the server, so one test's dialogs and replies
        // do not reach the next.
        CommunityTestSupport.finish(server);
    }

    /**
     * Matches by title rather than position, so the test does not depend on the feed's order; row
     * scrolls the list until the row is laid out, and fails if no item matches.
     */
    private View card(String title) {
        return row(list, o -> o instanceof PostListRes.DataBean.PostListBean
                && title.equals(((PostListRes.DataBean.PostListBean) o).getTitle()));
    }

    /**
     * Reads the adapter's items on every call instead of holding a bean, so a poll inside until
     * sees whatever item the adapter holds after a reply lands; it throws an AssertionError when
     * no post has that title.
     */
    private PostListRes.DataBean.PostListBean post(String title) {
        for (Object o : CommunityTestSupport.items(list)) {
            if (o instanceof PostListRes.DataBean.PostListBean && title.equals(((PostListRes.DataBean.PostListBean) o).getTitle())) {
                return (PostListRes.DataBean.PostListBean) o;
            }
        }
        throw new AssertionError("no post " + title);
    }

    /** A like is stored; the card counts it and shows it liked, and a second tap sends nothing. */
    @Test
    public void likeAPost() {
        card("周末英超前瞻").findViewById(R.id.tv_like).performClick();
        // The like request is asynchronous; until checks the condition, settles the main looper,
        // and retries up to 20 times before failing.
        until("the like", () -> post("周末英超前瞻").getHasLike() == 1);
        assertEquals(1, post("周末英超前瞻").getLikeNum());
        // targetId 2 is this post's id, the same id that ends the share link in shareAPost.
        assertEquals(1, server.store().find("likes", "targetId", 2).size());

        // A second tap on the already liked card must not add a second like row.
        card("周末英超前瞻").findViewById(R.id.tv_like).performClick();
        // settle gives any request the tap might send time to reach the server before the count is
        // checked again.
        settle();
        assertEquals(1, server.store().find("likes", "targetId", 2).size());
    }

    /** Share hands the title and the post's link to the system share sheet. */
    @Test
    public void shareAPost() {
        card("周末英超前瞻").findViewById(R.id.tv_share).performClick();
        // started fails if nothing was started; the started intent is a chooser that carries the
        // send intent in EXTRA_INTENT.
        Intent chooser = started(activity);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the title and ends with the post's share path for id 2.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("周末英超前瞻"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/post/2"));
    }

    /** Shield (more → 屏蔽 → confirm): the post leaves the user's feed when it reloads. */
    @Test
    public void shieldAPost() {
        card("周末英超前瞻").findViewById(R.id.iv_more).performClick();
        // The more menu is a PopupWindow, so it is found as the application shadow's latest popup,
        // not through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_shield).performClick();
        // The confirm dialog is taken as the latest dialog shown after 屏蔽.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Waits for the reloaded feed to drop the post, then reads the stored report, whose
        // actionType 1 differs from the 2 that reportAPost expects.
        until("the feed without the post", () -> !titles(list).contains("周末英超前瞻"));
        JSONObject report = server.store().first("reports", "postId", 2);
        assertEquals(1, report.getIntValue("actionType"));
    }

    /** Report (more → 举报 → a reason): the report is stored with its reason; the post stays. */
    @Test
    public void reportAPost() {
        card("周末英超前瞻").findViewById(R.id.iv_more).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.tv_report).performClick();
        // Tapping 举报 opens a second popup, the reasons sheet, which is now the latest popup.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sheet = reasons.getContentView().findViewById(R.id.recycler_view);
        // Picks the reason by its title; the report is then expected to store reason 4 for this
        // choice.
        row(sheet, o -> "广告营销".equals(((BottomItem) o).getTitle())).performClick();
        until("the report", () -> server.store().first("reports", "postId", 2) != null);
        JSONObject report = server.store().first("reports", "postId", 2);
        assertEquals(2, report.getIntValue("actionType"));
        assertEquals(4, report.getIntValue("reason"));
        // Unlike shielding, reporting leaves the post in the feed, and the reasons popup is closed
        // once a reason is chosen.
        assertTrue(titles(list).contains("周末英超前瞻"));
        assertFalse(reasons.isShowing());
    }
}
