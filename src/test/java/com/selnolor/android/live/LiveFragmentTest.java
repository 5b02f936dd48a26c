/*
 * Drives the live tab under Robolectric against a local server that each test starts in setUp and
 * stops in tearDown. liveTab switches the launched main screen to the live page and waits for the
 * channel tabs, and pager reads the tab pager from the live fragment's view. The tests check the
 * tab titles and which page sits at the replay position. They open a channel's room list and tap a
 * room, then reserve a hot match from the recommend page as a logged-in viewer, reading the
 * server's store to confirm the follow was kept.
 */
package com.selnolor.android.live;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.row;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.tapRow;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.live.entity.RecommendMatchListBean;
import com.selnolor.android.live.entity.RecommendMatchListResponse;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.subfragment.LiveChildFragment;
import com.selnolor.android.live.subfragment.LiveRecommendFragment;
import com.selnolor.android.live.subfragment.ReplayFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The live tab (MainActivity "live" → LiveFragment): channel tabs, a channel's rooms, the recommend page. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // Started before every test and stopped after it, so no test runs without a server to
        // answer the app's requests.
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        server.stop();
    }

    private static LiveFragment liveTab(ActivityController<MainActivity> main) {
        // ActivityController.newIntent hands this intent to the running main screen instead of
        // building a new one; the test relies on the PAGE_LIVE extra making it show the live page.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra(MainActivity.EXTRA_PAGE_NAME, MainActivity.PAGE_LIVE));
        LiveFragment live = fragment(main.get(), LiveFragment.class);
        // getTabs can still be null before the channels arrive, hence the null check. More than
        // one tab means at least one server channel has arrived beside 推荐, so callers can index
        // into the tabs.
        until("the channel tabs", () -> live.getTabs() != null && live.getTabs().length > 1);
        return live;
    }

    private static ViewPager pager(LiveFragment live) {
        // The lookup needs the fragment's view to exist, which liveTab ensures by waiting for the
        // tabs first.
        return live.getView().findViewById(R.id.viewPager);
    }

    /** The tabs are 推荐 then the server's channels; the replay channel (12) is the replay page. */
    @Test
    public void channelTabsFromTheServer() {
        LiveFragment live = liveTab(launchMain());
        // The order matters: index 0 is 推荐 and index 4, the last, is 精彩回播. Later tests move the
        // pager by these positions.
        assertArrayEquals(new String[]{"推荐", "足球", "篮球", "新秀", "精彩回播"}, live.getTabs());
        // The adapter is asked for the page at position 4. It must be a ReplayFragment, not a
        // channel page.
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager(live).getAdapter()).getItem(4) instanceof ReplayFragment);
    }

    /** A channel lists its rooms on air; a tap opens that room. */
    @Test
    public void channelRoomOpensTheRoom() {
        LiveFragment live = liveTab(launchMain());
        // Position 1 is 足球, per the tab order asserted in channelTabsFromTheServer.
        pager(live).setCurrentItem(1);
        settle();
        // The pager can keep neighbouring pages attached, so isResumed picks the page on screen.
        // The recommend page is excluded outright so that it cannot be picked in place of the 足球
        // channel.
        LiveChildFragment football = (LiveChildFragment) live.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveChildFragment && !(f instanceof LiveRecommendFragment) && f.isResumed())
                .findFirst().orElseThrow(AssertionError::new);
        RecyclerView list = football.getView().findViewById(R.id.recycler_view);
        until("the rooms", () -> items(list).stream().anyMatch(o -> o instanceof RoomBean));
        // The list mixes room items with other kinds, so only RoomBean items are kept before their
        // ids are collected.
        List<Long> rooms = items(list).stream().filter(o -> o instanceof RoomBean).map(o -> ((RoomBean) o).getRoomId()).collect(Collectors.toList());
        assertTrue(rooms.contains(1001L) && rooms.contains(1002L));
        // Room 1003 must be absent, so the channel is expected to list only its own rooms on air.
        assertFalse(rooms.contains(1003L));

        // tapRow lays the list out and scrolls to the row first, so the tap works even when room
        // 1002 is off screen.
        tapRow(list, o -> o instanceof RoomBean && ((RoomBean) o).getRoomId() == 1002);
        // started takes the next started intent off the activity's shadow and fails when none was
        // started.
        Intent room = started(live.getActivity());
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1002L, room.getLongExtra(LiveRoomActivity.EXTRA_ROOM_ID, 0));
    }

    /** On the recommend page a logged-in user reserves a hot match; the server keeps it (a follow of type 2). */
    @Test
    public void reserveHotMatch() {
        ActivityController<MainActivity> main = launchMain();
        // The viewer logs in before the live tab opens, so the recommend page loads for a
        // logged-in user.
        login(VIEWER);
        LiveFragment live = liveTab(main);
        // fragment searches child fragment managers too, which is how it finds the recommend page
        // nested inside LiveFragment's pager.
        LiveRecommendFragment recommend = fragment(live.getActivity(), LiveRecommendFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.recycler_view);
        until("the hot matches", () -> items(list).stream().anyMatch(o -> o instanceof RecommendMatchListResponse));

        // The hot matches sit in a list inside one row of the outer list. The outer row is laid
        // out first, then match 5003's card is found in the inner list.
        RecyclerView cards = row(list, o -> o instanceof RecommendMatchListResponse).findViewById(R.id.recyclerView_recommend_match);
        row(cards, o -> o instanceof RecommendMatchListBean && ((RecommendMatchListBean) o).getMatchId() == 5003)
                .findViewById(R.id.iv_add_attention).performClick();
        // userId 2 is the viewer, targetId 5003 the tapped match and type 2 the reservation kind
        // of follow. The store is polled because the follow request completes asynchronously.
        until("the reservation", () -> !server.store().find("follows", f -> f.getIntValue("userId") == 2
                && f.getIntValue("targetId") == 5003 && f.getIntValue("type") == 2).isEmpty());
    }
}
