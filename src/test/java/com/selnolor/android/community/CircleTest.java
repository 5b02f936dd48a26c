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

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CommunityAllRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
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

import standin.server.StandInServer;

/** 圈子: circles by category, follow, and a circle's page with its posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    private static CommunityCircleFragment circlesTab(ActivityController<MainActivity> main) {
        newsHome(main, "社区");
        showTab(fragment(main.get(), CommunityFragment.class, f -> true), "圈子");
        CommunityCircleFragment circles = fragment(main.get(), CommunityCircleFragment.class, f -> true);
        until("the circles", () -> !items(list(circles)).isEmpty());
        return circles;
    }

    private static List<String> circleTitles(RecyclerView list) {
        return items(list).stream().map(o -> ((Circle) o).getTitle()).collect(Collectors.toList());
    }

    /** The list opens on the first category; 我的关注 holds the circle once it is followed. */
    @Test
    public void followACircleFromItsCategory() {
        login(USER_1);
        CommunityCircleFragment circles = circlesTab(launchMain());
        RecyclerView list = list(circles);
        assertEquals(List.of("英超", "中超"), circleTitles(list));

        row(list, o -> "中超".equals(((Circle) o).getTitle())).findViewById(R.id.tv_btn_add_attention).performClick();
        until("the follow", () -> server.store().first("circleFollows", "circleId", 2) != null);
        settle();
        assertEquals(1, server.store().first("circleFollows", "circleId", 2).getIntValue("userId"));

        RecyclerView categories = circles.getView().findViewById(R.id.recycler_view_category);
        row(categories, o -> "我的关注".equals(((CommunityAllRes.DataBean) o).getTitle())).performClick();
        settle();
        assertEquals(List.of("中超"), circleTitles(list));
    }

    /** A circle's page: its header from the server, its posts (全部), its chosen posts (精贴) and the order switch. */
    @Test
    public void circlePageShowsItsPosts() {
        ActivityController<MainActivity> main = launchMain();
        CommunityCircleFragment circles = circlesTab(main);
        RecyclerView categories = circles.getView().findViewById(R.id.recycler_view_category);
        row(categories, o -> "篮球".equals(((CommunityAllRes.DataBean) o).getTitle())).performClick();
        settle();
        row(list(circles), o -> "NBA".equals(((Circle) o).getTitle())).performClick();
        Intent intent = started(main.get());
        CircleMainActivity page = Robolectric.buildActivity(CircleMainActivity.class, intent).setup().get();
        until("the circle's details", () -> "NBA".contentEquals(((TextView) page.findViewById(R.id.tv_circle_name)).getText()));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_discuss_count)).getText().toString());

        CirclePostFragment all = fragment(page, CirclePostFragment.class, f -> f.getArguments().getInt("extra_type") == 0);
        until("the circle's posts", () -> !titles(list(all)).isEmpty());
        assertEquals(List.of("今晚湖人能赢吗？"), titles(list(all)));

        page.findViewById(R.id.ll_order_type).performClick();
        assertEquals("最新回复", ((TextView) page.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals(1, all.getOrderType());
    }
}
