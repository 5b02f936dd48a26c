/*
 * Checks the followed-experts screen against a StandInServer whose follow records the test writes
 * directly into its store. It covers two rows for two follows, each unfollow tap removing its row
 * and the server record, and the empty state once no follow is left. That state is reached either
 * by unfollowing or by clearing the table and refreshing. setUp and tearDown both run
 * RecommendTestSupport.freshStart around the server's lifetime. Each check waits through until,
 * because replies come off the main thread.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.follow;
import static com.selnolor.android.recommend.RecommendTestSupport.follows;
import static com.selnolor.android.recommend.RecommendTestSupport.login;
import static com.selnolor.android.recommend.RecommendTestSupport.names;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.recommend.activity.AttentionExpertActivity;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Followed experts (AttentionExpertActivity, after login): unfollowing removes the row. */
@RunWith(RobolectricTestRunner.class)
public class AttentionExpertTest {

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

    @Test
    public void unfollowRemovesTheRowUntilNoneIsLeft() {
        login(USER);
        // Follows go straight into the server store before the screen opens; the checks below pair
        // expert 301 with the row 足坛老炮 and 303 with 篮板王.
        follow(server, USER_ID, 301);
        follow(server, USER_ID, 303);
        AttentionExpertActivity activity = Robolectric.buildActivity(AttentionExpertActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_base);
        until("the followed experts", () -> names(list).size() == 2);
        assertEquals(Arrays.asList("足坛老炮", "篮板王"), names(list));

        // row takes the first ExpertBean row, 足坛老炮. On this screen its follow icon unfollows,
        // which removes the server record for 301 and keeps the one for 303.
        row(list, o -> o instanceof ExpertBean).findViewById(R.id.iv_add_attention).performClick();
        until("the row to go", () -> names(list).equals(Arrays.asList("篮板王")));
        assertFalse(follows(server, USER_ID, 301));
        assertTrue(follows(server, USER_ID, 303));

        // The list settles before the second tap, so the first ExpertBean row found is the one
        // remaining, 篮板王.
        settle();
        row(list, o -> o instanceof ExpertBean).findViewById(R.id.iv_add_attention).performClick();
        until("the empty list", () -> names(list).isEmpty());
        StateLayout state = activity.findViewById(R.id.state_layout_base_recycler_view_activity);
        // An empty adapter alone would not show the empty page, so the StateLayout's current state
        // is checked as well.
        assertEquals(StateLayout.STATE_EMPTY, state.getCurrentState());
    }

    @Test
    public void refreshWithNoFollowsLeftShowsTheEmptyList() {
        login(USER);
        follow(server, USER_ID, 301);
        AttentionExpertActivity activity = Robolectric.buildActivity(AttentionExpertActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_base);
        until("the followed expert", () -> names(list).equals(Arrays.asList("足坛老炮")));

        // Clearing the follows table on the server changes nothing on screen until a reload;
        // autoRefresh starts that reload without a swipe.
        server.store().list("follows").clear();
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        until("the empty list", () -> names(list).isEmpty());
        StateLayout state = activity.findViewById(R.id.state_layout_base_recycler_view_activity);
        assertEquals(StateLayout.STATE_EMPTY, state.getCurrentState());
    }
}
