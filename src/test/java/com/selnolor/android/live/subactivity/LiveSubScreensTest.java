package com.selnolor.android.live.subactivity;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.showsText;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.live.subfragment.AnchorRankListFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The live area's other screens: sharing a video link, the anchors' ranking, applying as an anchor. */
@RunWith(RobolectricTestRunner.class)
public class LiveSubScreensTest {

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

    /** A video link shared for a match is kept by the server and the screen closes. */
    @Test
    public void shareVideoLink() {
        launchMain();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShareVideoActivity.startActivity(from, 1, "5001", "英超", "2026-12-15 20:00", "曼联", "切尔西", "", "");
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, started(from)).setup().get();

        View submit = share.findViewById(R.id.submit);
        ((EditText) share.findViewById(R.id.edit_videoName)).setText("曼联主场直播");
        assertTrue(!submit.isEnabled());
        ((EditText) share.findViewById(R.id.edit_web_address)).setText("http://127.0.0.1/tv/5001");
        assertTrue(submit.isEnabled());
        submit.performClick();

        until("the screen to close", share::isFinishing);
        JSONObject kept = server.store().first("tvAddresses", "tvUrl", "http://127.0.0.1/tv/5001");
        assertEquals(5001, kept.getIntValue("matchId"));
        assertEquals("曼联主场直播", kept.getString("tvName"));
    }

    /** The 壕气 board of the week puts first the anchor whose room was given most. */
    @Test
    public void anchorRankingByGifts() {
        server.store().insert("giftRecords", Map.of("roomId", 1003, "anchorId", 102, "userId", 2, "giftId", 1,
                "count", 1, "value", 500, "time", java.time.LocalDate.now() + " 10:00:00"));
        launchMain();
        AnchorRankActivity ranking = Robolectric.buildActivity(AnchorRankActivity.class).setup().get();
        assertEquals(2, ranking.getTabs().length);
        ((androidx.viewpager.widget.ViewPager) ranking.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        AnchorRankListFragment week = ranking.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof AnchorRankListFragment && f.isResumed() && f.getParentFragment().isResumed())
                .map(f -> (AnchorRankListFragment) f).findFirst().orElseThrow(AssertionError::new);
        TextView first = week.getView().findViewById(R.id.tv_first_nickname);
        until("the board", () -> !first.getText().toString().isEmpty());
        assertEquals("篮球小美", first.getText().toString());
    }

    /** A viewer's anchor application waiting for review shows its state instead of the form. */
    @Test
    public void anchorApplicationState() {
        server.store().insert("anchorApplies", Map.of("userId", 2, "applyState", 1, "state", 0, "reason", "", "roomId", 0));
        launchMain();
        login(VIEWER);
        ApplyAnchorActivity apply = Robolectric.buildActivity(ApplyAnchorActivity.class).setup().get();
        settle();
        until("the state page", () -> showsText(apply.getWindow().getDecorView(), "正在审核中"));
        assertTrue(!apply.findViewById(R.id.edt_real_name).isShown());
    }

    /** A viewer's creator application waiting for review shows its state. */
    @Test
    public void creatorApplicationState() {
        server.store().insert("authorApplies", Map.of("userId", 2, "auditStatus", 1, "failReason", ""));
        launchMain();
        login(VIEWER);
        ApplyCreatorActivity apply = Robolectric.buildActivity(ApplyCreatorActivity.class).setup().get();
        until("the state page", () -> showsText(apply.getWindow().getDecorView(), "您的创作者申请正在审核中"));
    }

    /** The hot anchors' full list, hottest first; a tap opens the anchor's room. */
    @Test
    public void hotAnchorListOpensRoom() {
        launchMain();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorListActivity.start(from);
        AnchorListActivity anchors = Robolectric.buildActivity(AnchorListActivity.class, started(from)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = anchors.findViewById(R.id.recyclerView_base);
        until("the anchors", () -> !com.selnolor.android.live.LiveTestSupport.items(list).isEmpty());
        assertEquals("解说阿杰", ((com.selnolor.android.live.entity.Anchor) com.selnolor.android.live.LiveTestSupport.items(list).get(0)).getNickName());

        com.selnolor.android.live.LiveTestSupport.tapRow(list, o -> true);
        Intent room = started(anchors);
        assertEquals(1002L, room.getLongExtra(com.selnolor.android.live.liveroom.LiveRoomActivity.EXTRA_ROOM_ID, 0));
    }
}
