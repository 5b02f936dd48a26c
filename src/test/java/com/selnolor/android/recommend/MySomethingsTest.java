/*
 * Covers the user's own 有料 page against a StandInServer. The 订阅 tab lists plans on sale from
 * experts the user follows, the 查看 tab lists plans the user has opened, and an empty list leads
 * back to the 有料 hall. Tabs are SubscribeFragment instances told apart by their extra_tab
 * argument, 1 for 订阅 and 2 for 查看. The data behind the lists is set up first: a login, a follow
 * stored on the server, and a real opening of a plan's detail screen.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.follow;
import static com.selnolor.android.recommend.RecommendTestSupport.fragment;
import static com.selnolor.android.recommend.RecommendTestSupport.list;
import static com.selnolor.android.recommend.RecommendTestSupport.login;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.tapText;
import static com.selnolor.android.recommend.RecommendTestSupport.titles;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.recommend.activity.MySomethingsActivity;
import com.selnolor.android.recommend.fragment.SubscribeFragment;
import com.youqiu.statelayout.StateLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** My 有料 (MySomethingsActivity): 订阅, the followed experts' plans on sale; 查看, the plans opened. */
@RunWith(RobolectricTestRunner.class)
public class MySomethingsTest {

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

    private static SubscribeFragment tab(MySomethingsActivity activity, int tab) {
        return fragment(activity, SubscribeFragment.class, f -> f.getArguments().getInt("extra_tab") == tab);
    }

    @Test
    public void subscribedAndViewedPlans() {
        // Following expert 301 is what fills the 订阅 tab; opening plan 50003 is what fills the 查看
        // tab.
        login(USER);
        follow(server, USER_ID, 301);
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class,
                new Intent().putExtra("code", 50003)).setup().get();
        // The view is recorded on the server, so the test waits for planViews to gain a row before
        // closing the detail screen.
        until("the plan opened", () -> !server.store().list("planViews").isEmpty());
        detail.finish();

        MySomethingsActivity activity = Robolectric.buildActivity(MySomethingsActivity.class).setup().get();
        settle();
        SubscribeFragment subscribed = tab(activity, 1);
        // These are expert 301's two plans on sale, the same pair that the expert page lists as on
        // sale.
        until("the subscribed plans", () -> titles(list(subscribed)).size() == 2);
        assertEquals(Arrays.asList("伦敦德比大球可期", "热刺主场难挡切尔西，客队让球稳"), titles(list(subscribed)));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // The 查看 tab is fetched by extra_tab 2 only after the pager has moved to it and settled.
        SubscribeFragment viewed = tab(activity, 2);
        until("the viewed plans", () -> titles(list(viewed)).size() == 1);
        assertEquals(Arrays.asList("海港主场受让有价值"), titles(list(viewed)));
    }

    /** With nothing to list, the page offers the way back to the 有料 hall, which opens with its back arrow. */
    @Test
    public void emptyListLeadsBackToTheHall() {
        login(USER);
        // This time there is no follow and no opened plan, so the 订阅 list has nothing in it.
        MySomethingsActivity activity = Robolectric.buildActivity(MySomethingsActivity.class).setup().get();
        settle();
        SubscribeFragment subscribed = tab(activity, 1);
        StateLayout state = (StateLayout) subscribed.getView().findViewById(R.id.state_layout_recycler_view);
        // An empty list is shown through the StateLayout's error state, and the 返回有料大厅 text is
        // found in that page.
        until("the empty page", () -> state.getCurrentState() == StateLayout.STATE_ERROR);
        tapText(subscribed.getView(), "返回有料大厅");
        Intent hall = started(activity, RecommendMainActivity.class);
        // Going back to the hall starts RecommendMainActivity and finishes this page.
        assertTrue(activity.isFinishing());

        // The hall is built from the intent captured above, so the screen checked is the one this
        // page opens.
        RecommendMainActivity main = Robolectric.buildActivity(RecommendMainActivity.class, hall).setup().get();
        settle();
        RecommendRootFragment home = fragment(main, RecommendRootFragment.class);
        until("the hall's plans", () -> !titles(list(home)).isEmpty());
        View back = home.getView().findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(main.isFinishing());
    }
}
