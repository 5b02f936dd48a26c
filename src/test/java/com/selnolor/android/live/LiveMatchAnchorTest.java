/*
 * Hosts LiveMatchAnchorFragment alone in a bare FragmentActivity, after launchMain has set the app
 * up against a local server. Each test checks what a tap on an anchor does for the match state
 * passed to getInstance: state 3 opens the room, 8 opens the replay and 1 reserves the match on
 * the server. A last test seeds six extra rooms on match 5001 and toggles the anchor header
 * between five and seven anchors. anchorsOf builds the fragment and waits until its list holds at
 * least one anchor, so every test starts from a filled list.
 */
package com.selnolor.android.live;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.row;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.subactivity.ReplayDetailActivity;
import com.selnolor.android.live.subfragment.LiveMatchAnchorFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * A match's anchors (LiveMatchAnchorFragment.getInstance(matchId, type, state), the 直播 tab of the
 * match detail): during the match an anchor opens their room; once it ended, the replay; before
 * it, the anchor's button reserves the match.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchAnchorTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // One server per test, stopped in tearDown after the dialogs are closed.
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        server.stop();
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists on the next line. The wait
     * then blocks until the server's anchors are in the list. Every test runs launchMain before
     * calling this.
     */
    private static RecyclerView anchorsOf(FragmentActivity host, int matchId, int type, int state) {
        LiveMatchAnchorFragment anchors = LiveMatchAnchorFragment.getInstance(matchId, type, state);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, anchors).commitNow();
        RecyclerView list = anchors.getView().findViewById(R.id.recycler_view);
        until("the anchors", () -> items(list).stream().anyMatch(o -> o instanceof Anchor));
        return list;
    }

    @Test
    public void playingMatchAnchorOpensTheRoom() {
        // launchMain is called only for its start-up work, such as the domain config; its
        // controller is not used here.
        launchMain();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Match 5001, type 1 and state 3; the tap below expects this state to send the user to the
        // live room.
        RecyclerView list = anchorsOf(host, 5001, 1, 3);

        row(list, o -> o instanceof Anchor && ((Anchor) o).getRoomId() == 1001).performClick();
        Intent room = started(host);
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room goes as a parcelable RoomBean under EXTRA_ROOM, while a tap in the channel list
        // passes only EXTRA_ROOM_ID.
        assertEquals(1001L, ((RoomBean) room.getParcelableExtra(LiveRoomActivity.EXTRA_ROOM)).getRoomId());
    }

    @Test
    public void endedMatchOpensTheReplay() {
        launchMain();
        login(VIEWER);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // State 8 with match 5004, whose listed anchor is expected to lead to replay 8001.
        RecyclerView list = anchorsOf(host, 5004, 1, 8);

        // The click goes to iv_live_state inside the row, not to the row itself, because the
        // replay and reserve actions sit on that icon.
        row(list, o -> o instanceof Anchor).findViewById(R.id.iv_live_state).performClick();
        Intent replay = started(host);
        assertEquals(ReplayDetailActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(8001, replay.getIntExtra("extra_replay_id", 0));
    }

    @Test
    public void upcomingMatchIsReserved() {
        // Puts seeded room 1004 on match 5003 before launch, so the upcoming match has an anchor
        // to list.
        server.store().update("rooms", 1004, Map.of("matchId", 5003));
        launchMain();
        login(VIEWER);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = anchorsOf(host, 5003, 1, 1);

        row(list, o -> o instanceof Anchor).findViewById(R.id.iv_live_state).performClick();
        until("the reservation", () -> !server.store().find("follows", f -> f.getIntValue("userId") == 2
                && f.getIntValue("targetId") == 5003 && f.getIntValue("type") == 2).isEmpty());
        // A looser check that at least one type 2 follow exists in the store at all.
        assertFalse(server.store().find("follows", "type", 2).isEmpty());
    }

    /** Seven anchors: 全部 shows the two hidden below the first five and 收起 hides them; the rooms below stay listed. */
    @Test
    public void headerShowsAndHidesTheOtherAnchors() {
        // All six rooms go on match 5001 on air; with the anchor already listed there, they bring
        // the total to the seven anchors counted below.
        for (int i = 0; i < 6; i++) {
            server.store().insert("rooms", Map.of("userId", 1, "title", "德比 " + i, "state", 1, "currentState", 0, "matchId", 5001));
        }
        launchMain();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = anchorsOf(host, 5001, 1, 3);
        until("the rooms", () -> items(list).stream().anyMatch(o -> o instanceof RoomBean));

        // The header is the Category item with isShowSeeMore set, and its tv_see_more toggles
        // between folded and unfolded. The first tap unfolds the list.
        row(list, o -> o instanceof Category && ((Category) o).isShowSeeMore()).findViewById(R.id.tv_see_more).performClick();
        // Calling row again lays the list out after the toggle and fails if no room row remains,
        // which checks the rooms stay listed.
        row(list, o -> o instanceof RoomBean);
        assertEquals(7, items(list).stream().filter(o -> o instanceof Anchor).count());
        row(list, o -> o instanceof Category && ((Category) o).isShowSeeMore()).findViewById(R.id.tv_see_more).performClick();
        row(list, o -> o instanceof RoomBean);
        // Back to five: the second tap on the same header folds the two extra anchors away again.
        assertEquals(5, items(list).stream().filter(o -> o instanceof Anchor).count());
    }
}
