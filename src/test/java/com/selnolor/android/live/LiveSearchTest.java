/*
 * Exercises the live search screen. SearchActivity.startActivity with type 4 is called from a bare
 * activity, the intent it started is read back and used to build the search screen, and doSearch
 * runs each query. The first test checks the result tabs, the 综合 list and a room tap, then how the
 * 直播 list reacts to a second word. The second test seeds thirty rooms to check paging of 20 and
 * then 10, and that a new word pages again after the old word reached its end. scrollToEnd is the
 * scroll that asks for the next page.
 */
package com.selnolor.android.live;

import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.tapRow;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.TeamListBean;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.subfragment.AllSearchResultFragment;
import com.selnolor.android.live.subfragment.LiveSearchResultFragment;
import com.selnolor.android.live.subfragment.SearchLiveResultFragment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The live search (SearchActivity type 4): a word's results on 综合 (anchors, rooms on air, matches, teams); a tap opens a room; a second word shows its own rooms on 直播. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        server.stop();
    }

    @Test
    public void searchWordShowsResultsAndOpensRoom() {
        launchMain();
        // A throwaway activity to launch from, so the intent SearchActivity.startActivity starts
        // can be read off its shadow and passed to buildActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startActivity(from, 4);
        Intent intent = started(from);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        search.doSearch("曼联");
        settle();
        // The result tabs exist only once a word has been searched, so the lookup follows doSearch
        // and settle.
        SearchLiveResultFragment results = fragment(search, SearchLiveResultFragment.class);
        assertArrayEquals(new String[]{"综合", "主播", "直播", "赛程", "球队", "头条"}, results.getTabs());
        AllSearchResultFragment all = fragment(search, AllSearchResultFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        until("the results", () -> items(list).stream().anyMatch(o -> o instanceof RoomBean));
        // The team row whose cnName equals the searched word must be among the results.
        assertTrue(items(list).stream().anyMatch(o -> o instanceof TeamListBean && "曼联".equals(((TeamListBean) o).getCnName())));
        // No anchor rows for this word on 综合, though anchors are one of the result kinds.
        assertTrue(items(list).stream().noneMatch(o -> o instanceof Anchor));

        tapRow(list, o -> o instanceof RoomBean);
        Intent room = started(search);
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // Search results pass the whole RoomBean under EXTRA_ROOM, not just the id.
        assertEquals(1001L, ((RoomBean) room.getParcelableExtra(LiveRoomActivity.EXTRA_ROOM)).getRoomId());

        // 直播 holds the word's rooms; a second word shows its own rooms only
        results.setCurrentIndex(2);
        settle();
        RecyclerView rooms = fragment(search, LiveSearchResultFragment.class).getView().findViewById(R.id.recycler_view);
        // Every item is cast to RoomBean, so the 直播 list must hold rooms only; any other kind
        // would throw ClassCastException inside the wait.
        until("the word's rooms", () -> items(rooms).stream().anyMatch(o -> ((RoomBean) o).getRoomId() == 1001));
        // The rooms reference is kept from the first word, so the same list must take the new
        // word's items.
        search.doSearch("西甲");
        // Exactly [1002] for 西甲, so room 1001 from 曼联 was replaced, not kept at the top.
        until("the second word's rooms", () -> items(rooms).stream().map(o -> ((RoomBean) o).getRoomId()).collect(Collectors.toList()).equals(List.of(1002L)));
    }

    /** A word read to its end on 直播 (no more pages), then a new word pages on: 30 rooms, all shown. */
    @Test
    public void newWordPagesAfterAWordReadToItsEnd() {
        // Every title holds both 德比 and 之夜, so each word matches all thirty rooms: a full first
        // page of 20, then a second page of 10.
        for (int i = 0; i < 30; i++) {
            server.store().insert("rooms", Map.of("userId", 1, "title", "德比之夜 " + i, "state", 1, "currentState", 0));
        }
        launchMain();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startActivity(from, 4);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(from)).setup().get();
        search.doSearch("德比");
        settle();
        fragment(search, SearchLiveResultFragment.class).setCurrentIndex(2);
        settle();
        RecyclerView rooms = fragment(search, LiveSearchResultFragment.class).getView().findViewById(R.id.recycler_view);
        // 20 is the page size these waits assume. 30 after one scroll means the second page of 10
        // was appended.
        until("the word's first page", () -> items(rooms).size() == 20);
        scrollToEnd(rooms);
        until("the word's second page", () -> items(rooms).size() == 30);
        // A further scroll at 30 finds no more pages, so the first word has been read to its end
        // before the new search.
        scrollToEnd(rooms);

        search.doSearch("之夜");
        // The first item must carry the new keyword, so a stale page of 20 from 德比 cannot satisfy
        // the wait.
        until("the new word's first page", () -> items(rooms).size() == 20 && ((RoomBean) items(rooms).get(0)).getKeyWord().equals("之夜"));
        scrollToEnd(rooms);
        // Reaching 30 again shows the new word can page on after the old one's end.
        until("the new word's second page", () -> items(rooms).size() == 30);
    }

    /** Scrolls the list from its top to its end, as a user does to load the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Jumping to the top first makes the next scroll a real movement, even when the list
        // already sits at its end.
        list.scrollToPosition(0);
        settle();
        // A million pixels is far past the list's height, so RecyclerView stops at its last row.
        list.scrollBy(0, 1_000_000);
        settle();
    }
}
