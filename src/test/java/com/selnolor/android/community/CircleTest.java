/*
 * Tests the 圈子 tab of the community screen and a single circle's page, against the server that
 * CommunityTestSupport starts. circlesTab opens 社区 on the news home, switches to 圈子 and waits
 * until the circle list fills. The tests then tap rows and check both the server's store and the
 * list. The second test follows a circle page through its header, its two post fragments and the
 * order toggle. It ends with a round trip through PostingActivity, whose result is handed back to
 * the page by hand.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityFeedTest.titles;
import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.items;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.newsHome;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.showTab;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CommunityAllRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.subFragment.CirclePostFragment;
import com.selnolor.android.community.subFragment.CommunityCircleFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** 圈子: circles by category, follow, and a circle's page with its posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Started through CommunityTestSupport in setUp and passed to its finish in tearDown.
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

    /**
     * Returns only once the circle list has rows, so callers can read it without racing the first
     * load.
     */
    private static CommunityCircleFragment circlesTab(ActivityController<MainActivity> main) {
        newsHome(main, "社区");
        showTab(fragment(main.get(), CommunityFragment.class, f -> true), "圈子");
        CommunityCircleFragment circles = fragment(main.get(), CommunityCircleFragment.class, f -> true);
        until("the circles", () -> !items(list(circles)).isEmpty());
        return circles;
    }

    /**
     * Every row is cast to Circle, so a row of any other type would fail here.
     */
    private static List<String> circleTitles(RecyclerView list) {
        return items(list).stream().map(o -> ((Circle) o).getTitle()).collect(Collectors.toList());
    }

    /** The list opens on the first category; 我的关注 holds the circle once it is followed, and drops it when unfollowed there. */
    @Test
    public void followACircleFromItsCategory() {
        login(USER_1);
        CommunityCircleFragment circles = circlesTab(launchMain());
        RecyclerView list = list(circles);
        // The circles of the category the list opens on.
        assertEquals(List.of("英超", "中超"), circleTitles(list));

        row(list, o -> "中超".equals(((Circle) o).getTitle())).findViewById(R.id.tv_btn_add_attention).performClick();
        // until polls for a follow record for circle 2 (中超); settle then lets the list update.
        until("the follow", () -> server.store().first("circleFollows", "circleId", 2) != null);
        settle();
        // The follow is stored for the logged-in user, whose id is 1.
        assertEquals(1, server.store().first("circleFollows", "circleId", 2).getIntValue("userId"));

        RecyclerView categories = circles.getView().findViewById(R.id.recycler_view_category);
        row(categories, o -> "我的关注".equals(((CommunityAllRes.DataBean) o).getTitle())).performClick();
        settle();
        // Under 我的关注, only the followed circle is listed.
        assertEquals(List.of("中超"), circleTitles(list));

        row(list, o -> "中超".equals(((Circle) o).getTitle())).findViewById(R.id.tv_btn_add_attention).performClick();
        until("the unfollow", () -> server.store().first("circleFollows", "circleId", 2) == null);
        settle();
        assertEquals(List.of(), circleTitles(list));
    }

    /**
     * A circle's page: its header from the server, its posts (全部) newest first or by latest reply, its chosen
     * posts (精贴), and a post written from the page read back into 全部.
     */
    @Test
    public void circlePageShowsItsPosts() {
        // This post has an earlier pushTime than the seeded NBA post but a later lastReplyTime. It
        // therefore ranks second when sorted by push time and first when sorted by latest reply.
        JSONObject older = new JSONObject();
        older.put("userId", 2);
        older.put("title", "湖人季后赛展望");
        older.put("circleId", 3);
        older.put("pushTime", 1_714_550_000_000L);
        older.put("lastReplyTime", 1_714_570_000_000L);
        server.store().insert("posts", older);
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        CommunityCircleFragment circles = circlesTab(main);
        RecyclerView categories = circles.getView().findViewById(R.id.recycler_view_category);
        row(categories, o -> "篮球".equals(((CommunityAllRes.DataBean) o).getTitle())).performClick();
        settle();
        row(list(circles), o -> "NBA".equals(((Circle) o).getTitle())).performClick();
        // started returns the Intent that MainActivity launched for the tapped circle; the circle
        // page is built from it.
        Intent intent = started(main.get());
        CircleMainActivity page = Robolectric.buildActivity(CircleMainActivity.class, intent).setup().get();
        until("the circle's details", () -> "NBA".contentEquals(((TextView) page.findViewById(R.id.tv_circle_name)).getText()));
        // Circle 3 holds two posts: the seeded one and the one inserted above.
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_discuss_count)).getText().toString());

        // The extra_type argument tells the two fragments apart: 0 is 全部 and 1 is 精贴.
        CirclePostFragment all = fragment(page, CirclePostFragment.class, f -> f.getArguments().getInt("extra_type") == 0);
        CirclePostFragment chosen = fragment(page, CirclePostFragment.class, f -> f.getArguments().getInt("extra_type") == 1);
        until("the circle's posts", () -> titles(list(all)).size() == 2 && !titles(list(chosen)).isEmpty());
        assertEquals(List.of("今晚湖人能赢吗？", "湖人季后赛展望"), titles(list(all)));
        assertEquals(List.of("今晚湖人能赢吗？"), titles(list(chosen)));

        page.findViewById(R.id.ll_order_type).performClick();
        // The label changes at once; the new order only appears after the reload, which until
        // waits for.
        assertEquals("最新回复", ((TextView) page.findViewById(R.id.tv_order_type)).getText().toString());
        until("the posts by latest reply", () -> titles(list(all)).equals(List.of("湖人季后赛展望", "今晚湖人能赢吗？")));

        // the page's post button: the circle comes preset; the post is read back into 全部
        page.findViewById(R.id.tv_btn_go_post).performClick();
        // The page starts PostingActivity for a result. The test builds it from that request and
        // later feeds its result back with receiveResult, because Robolectric does not deliver the
        // result by itself.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, request.intent).setup().get();
        assertEquals("NBA", ((TextView) posting.findViewById(R.id.tv_circle_name)).getText().toString());
        ((EditText) posting.findViewById(R.id.et_content)).setText("湖人主场必胜");
        posting.findViewById(R.id.tv_btn_send).performClick();
        until("the post to be sent", posting::isFinishing);
        // Delivering the result makes the page reload 全部, where the new post comes first.
        shadowOf(page).receiveResult(request.intent, shadowOf(posting).getResultCode(), shadowOf(posting).getResultIntent());
        until("the new post in 全部", () -> titles(list(all)).size() == 3);
        assertEquals("湖人主场必胜", titles(list(all)).get(0));
    }
}
