/*
 * Opens an expert's detail page the way the app does, through ExpertDetailMainActivity.enter from
 * a plain host activity, and checks what it renders from the StandInServer. It covers the header,
 * the 7- and 15-day record, the plans on sale and the basketball record shown for a football
 * expert. A second test checks that following first sends a logged-out user to LoginActivity, and
 * that once logged in it marks the expert followed, stores the follow and shows the fan count.
 * Checks poll with until, because the page fills from network replies.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.follows;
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

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.expert.detail.ExpertDetailMainActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.recommend.fragment.PlanRecycleViewFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** An expert's detail page: header, 7/15-day record by sport, plans, follow (login first). */
@RunWith(RobolectricTestRunner.class)
public class ExpertDetailTest {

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

    /**
     * The page is built from the very intent that enter started from the host, so it gets the
     * extras the app would pass.
     */
    private static ExpertDetailMainActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertDetailMainActivity.enter(from, 1, 1);
        Intent intent = started(from, ExpertDetailMainActivity.class);
        ExpertDetailMainActivity page = Robolectric.buildActivity(ExpertDetailMainActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /**
     * Casts to TextView, so the id given must name one.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void headerRecordAndPlans() {
        ExpertDetailMainActivity page = open();
        // The name shows that the expert has loaded; the other header fields are then read without
        // waiting.
        until("the expert", () -> text(page, R.id.tv_expert_name).equals("足坛老炮"));
        // A record of 6 hits in 8 matches the 75% hit rate asserted next: 6 / 8 = 0.75.
        assertEquals("近8中6", text(page, R.id.tv_recent_standings));
        assertEquals("75%", text(page, R.id.tv_hint_rate));
        assertEquals("132%", text(page, R.id.tv_profit_rate));
        // Switching the indicator to 近15天 is read back at once, with no wait, as 11 hits in 15.
        tapText(page.findViewById(R.id.indicator_recently), "近15天");
        assertEquals("近15中11", text(page, R.id.tv_recent_standings));

        // The first PlanRecycleViewFragment found on the page is taken as the list of plans on
        // sale.
        PlanRecycleViewFragment onSale = fragment(page, PlanRecycleViewFragment.class);
        until("the plans on sale", () -> titles(list(onSale)).size() == 2);
        assertEquals(Arrays.asList("伦敦德比大球可期", "热刺主场难挡切尔西，客队让球稳"), titles(list(onSale)));

        // No basketball record for a football expert.
        page.findViewById(R.id.rb_basketball).performClick();
        // Once the basketball data is in, the hit rate shows a dash instead of a percentage.
        until("the basketball record", () -> text(page, R.id.tv_hint_rate).equals("-"));
    }

    @Test
    public void followNeedsLoginThenCountsAFan() {
        ExpertDetailMainActivity page = open();
        until("the expert", () -> text(page, R.id.tv_expert_name).equals("足坛老炮"));
        page.findViewById(R.id.fl_attention_btn).performClick();
        // Logged out, the follow button opens the login screen instead of following.
        started(page, LoginActivity.class);

        login(USER);
        // A new page is opened after the login, so that it loads its data as the logged-in user.
        ExpertDetailMainActivity again = open();
        until("the expert", () -> text(again, R.id.tv_expert_name).equals("足坛老炮"));
        assertEquals("+关注", text(again, R.id.tv_attention));
        // This time the follow button in the header is tapped, and the label is polled until it
        // turns to 已关注.
        again.findViewById(R.id.fl_attention_btn_header).performClick();
        until("the follow", () -> text(again, R.id.tv_attention).equals("已关注"));
        assertTrue(follows(server, USER_ID, 301));
        // The fan count is read only after the label has turned, and it shows one fan.
        assertEquals("粉丝 1", text(again, R.id.tv_expert_fans_count));
    }
}
