/*
 * Opens the expert rankings the way the home entry does, through
 * ExpertListActivity.enterAndSetCurrentItem, and picks the fragment for the page shown by its
 * rank-type argument. Against the StandInServer's data it checks the hit-rate ranking's order for
 * each sport, and that the 15-day range reloads it. It also checks the order of the repay ranking.
 * Finally it follows from a row: logged out, the tap starts LoginActivity and stores nothing;
 * logged in, the first row is marked followed with one fan.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.follows;
import static com.selnolor.android.recommend.RecommendTestSupport.fragment;
import static com.selnolor.android.recommend.RecommendTestSupport.itemsOf;
import static com.selnolor.android.recommend.RecommendTestSupport.list;
import static com.selnolor.android.recommend.RecommendTestSupport.login;
import static com.selnolor.android.recommend.RecommendTestSupport.names;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.recommend.activity.ExpertListActivity;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.fragment.ExpertFilterRecycleViewFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Expert rankings (ExpertListActivity): 胜率榜, 回报榜, 连红榜 by sport and range; following from a row. */
@RunWith(RobolectricTestRunner.class)
public class ExpertListTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        RecommendTestSupport.freshStart();
        RecommendTestSupport.startApp();
    }

    @After
    public void tearDown() {
        RecommendTestSupport.freshStart();
        server.stop();
    }

    /** The screen as the home's ranking entry opens it, on the page it names. */
    private static ExpertListActivity open(int item) {
        // The intent is taken back from the host activity, so the screen is built with the extras
        // the entry put in, item being the ViewPager page it starts on.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertListActivity.enterAndSetCurrentItem(home, item, 0);
        Intent intent = started(home, ExpertListActivity.class);
        ExpertListActivity activity = Robolectric.buildActivity(ExpertListActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The page shown: 胜率榜, 回报榜 and 连红榜 rank by types 2, 1 and 3. */
    private static ExpertFilterRecycleViewFragment shownPage(ExpertListActivity activity) {
        // The fragment for the current pager position is matched by its extra_rank_type argument
        // rather than by its place in the fragment list. For example, open(1) gives current = 1,
        // so rankTypes[1] = 1 picks the 回报榜 fragment.
        int current = ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
        int[] rankTypes = {2, 1, 3};
        return fragment(activity, ExpertFilterRecycleViewFragment.class,
                f -> f.getArguments().getInt("extra_rank_type") == rankTypes[current]);
    }

    /** 胜率榜 ranks football experts by 7-day hit rate; 篮球 and 近15天 switch the list. */
    @Test
    public void hitRateRankingBySportAndRange() {
        // open(0) lands on 胜率榜, whose fragment holds rank type 2.
        ExpertFilterRecycleViewFragment page = shownPage(open(0));
        RecyclerView list = list(page);
        until("the ranking", () -> !names(list).isEmpty());
        assertEquals(Arrays.asList("足坛老炮", "绿茵神算", "冷门猎手"), names(list));

        // The sport and range buttons sit inside the page fragment's view, so they are looked up
        // there rather than in the activity.
        page.getView().findViewById(R.id.rb_basketball).performClick();
        until("the basketball ranking", () -> names(list).contains("篮板王"));
        assertEquals(Arrays.asList("篮板王", "三分雨"), names(list));

        page.getView().findViewById(R.id.rb_right).performClick();
        // The switch to 15 days is detected by the first bean's fifteen-day total reaching 16; the
        // names are not compared.
        until("the 15-day ranking", () -> itemsOf(list, ExpertBean.class).get(0).getFifteenDayTotal() == 16);
    }

    /** 回报榜 ranks by repay rate. */
    @Test
    public void repayRanking() {
        RecyclerView list = list(shownPage(open(1)));
        until("the ranking", () -> !names(list).isEmpty());
        // The repay order here is the exact reverse of the hit-rate order asserted in the first
        // test.
        assertEquals(Arrays.asList("冷门猎手", "绿茵神算", "足坛老炮"), names(list));
    }

    /** Following asks for a login first; logged in, the row turns followed with one more fan. */
    @Test
    public void followFromTheRanking() {
        ExpertListActivity activity = open(0);
        RecyclerView list = list(shownPage(activity));
        until("the ranking", () -> !names(list).isEmpty());
        // The first row is 足坛老炮, expert 301 on the server. Logged out, tapping its icon starts
        // LoginActivity and stores no follow.
        row(list, o -> o instanceof ExpertBean).findViewById(R.id.iv_add_attention).performClick();
        started(activity, LoginActivity.class);
        assertFalse(follows(server, USER_ID, 301));

        login(USER);
        // A new screen is opened after the login, so its rows load for the logged-in user.
        RecyclerView list2 = list(shownPage(open(0)));
        until("the ranking", () -> !names(list2).isEmpty());
        row(list2, o -> o instanceof ExpertBean).findViewById(R.id.iv_add_attention).performClick();
        // The bean itself is kept and its follow and fans fields are polled, because the screen
        // updates this same object after the reply.
        ExpertBean first = itemsOf(list2, ExpertBean.class).get(0);
        until("the follow", () -> first.getFollow() == 1);
        assertTrue(follows(server, USER_ID, 301));
        assertEquals(1, first.getFans());
        // The row still bound to that bean shows its follow icon as selected.
        assertTrue(row(list2, o -> o == first).findViewById(R.id.iv_add_attention).isSelected());
    }
}
