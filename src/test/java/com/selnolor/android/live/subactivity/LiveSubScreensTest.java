/*
 * Drives the live area's secondary screens in Robolectric against a local server that each test
 * starts and stops. Tests seed the server's store where they need data and read the store back to
 * check what a screen sent. Each test launches the main screen and sometimes logs in the viewer.
 * It then builds the screen under test, either directly or from the intent another activity
 * started. It fills in the views, taps them and waits with until for results that arrive later.
 * Helpers find the ranking board shown across two nested view pagers, hand a picked photo to the
 * image picker's static result listener and detect a showing loading dialog.
 */
package com.selnolor.android.live.subactivity;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.showsText;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.until;
import static com.selnolor.android.live.LiveTestSupport.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.live.subfragment.AnchorRankListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The live area's other screens: sharing a video link, the anchors' ranking, applying as an anchor or a creator, the hot anchors. */
@RunWith(RobolectricTestRunner.class)
public class LiveSubScreensTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so a test's inserted rows never reach the
     * next test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // Runs before the server stops and closes any dialog a test left showing.
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        server.stop();
    }

    /** A video link shared for a match is kept by the server and the screen closes. */
    @Test
    public void shareVideoLink() {
        launchMain();
        // A bare activity serves only as the starter, so started(from) can return the exact intent
        // that ShareVideoActivity.startActivity built on it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The match id goes in as the string "5001" and is later checked as the integer 5001 in
        // the stored row.
        ShareVideoActivity.startActivity(from, 1, "5001", "英超", "2026-12-15 20:00", "曼联", "切尔西", "", "");
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, started(from)).setup().get();

        View submit = share.findViewById(R.id.submit);
        ((EditText) share.findViewById(R.id.edit_videoName)).setText("曼联主场直播");
        // With only the name typed, the button stays disabled: submitting needs both the name and
        // the address.
        assertTrue(!submit.isEnabled());
        ((EditText) share.findViewById(R.id.edit_web_address)).setText("http://127.0.0.1/tv/5001");
        assertTrue(submit.isEnabled());
        submit.performClick();

        // Finishing shows the submit round trip is over; only then is the stored row looked up by
        // its URL.
        until("the screen to close", share::isFinishing);
        JSONObject kept = server.store().first("tvAddresses", "tvUrl", "http://127.0.0.1/tv/5001");
        assertEquals(5001, kept.getIntValue("matchId"));
        assertEquals("曼联主场直播", kept.getString("tvName"));
    }

    /** The 壕气 boards (周榜/月榜/总榜) count what each anchor's room was given in that time: the week's first is not the all-time first. */
    @Test
    public void anchorRankingByGifts() {
        // Two gifts tell the boards apart. Today 500 goes to anchor 102's room 1003. Forty days
        // ago 900 went to anchor 101's room 1002, which falls outside the week and the month but
        // inside the all-time total.
        server.store().insert("giftRecords", Map.of("roomId", 1003, "anchorId", 102, "userId", 2, "giftId", 1,
                "count", 1, "value", 500, "time", java.time.LocalDate.now() + " 10:00:00"));
        server.store().insert("giftRecords", Map.of("roomId", 1002, "anchorId", 101, "userId", 2, "giftId", 1,
                "count", 1, "value", 900, "time", java.time.LocalDate.now().minusDays(40) + " 10:00:00"));
        launchMain();
        AnchorRankActivity ranking = Robolectric.buildActivity(AnchorRankActivity.class).setup().get();
        // The activity has two top tabs, and the gift boards sit on the second one, index 1.
        assertEquals(2, ranking.getTabs().length);
        ((androidx.viewpager.widget.ViewPager) ranking.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // The week board opens first and counts only today's 500, so room 1003's anchor leads it.
        assertEquals("篮球小美", firstOfShownBoard(ranking));

        AnchorRankListFragment week = shownBoard(ranking);
        // The week, month and total boards live in a pager inside the parent fragment, not in the
        // activity's pager used above.
        androidx.viewpager.widget.ViewPager boards = week.getParentFragment().getView().findViewById(R.id.viewPager);
        assertArrayEquals(new String[]{"周榜", "月榜", "总榜"}, ((com.selnolor.android.base.BaseTabsFragment) week.getParentFragment()).getTabs());
        // Index 2 is the total board, where the older 900 beats today's 500, so room 1002's anchor
        // leads.
        boards.setCurrentItem(2);
        settle();
        assertEquals("解说阿杰", firstOfShownBoard(ranking));
    }

    /**
     * Looks through the child fragments of every top-level fragment for a board that is resumed
     * and has a resumed parent. That picks the board of the current inner and outer page rather
     * than one the pagers still hold. It throws AssertionError when no board qualifies.
     */
    private static AnchorRankListFragment shownBoard(AnchorRankActivity ranking) {
        return ranking.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof AnchorRankListFragment && f.isResumed() && f.getParentFragment().isResumed())
                .map(f -> (AnchorRankListFragment) f).findFirst().orElseThrow(AssertionError::new);
    }

    private static String firstOfShownBoard(AnchorRankActivity ranking) {
        // The text view is looked up once, and until polls it until the board has filled in a
        // nickname.
        TextView first = shownBoard(ranking).getView().findViewById(R.id.tv_first_nickname);
        until("the board", () -> !first.getText().toString().isEmpty());
        return first.getText().toString();
    }

    /** An ID number with a right check digit. */
    private static final String ID_CARD = "110101199003071233";

    /** Taps the photo box, picks 相册 in the menu and hands the picker's result (a file of that name) back. */
    private static void pickPhoto(Activity activity, int box, String name) throws IOException {
        // Granted before the tap, so the media permissions are already held when the box is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(box).performClick();
        settle();
        // The source menu is the latest popup window; the row in its list labelled 相册 is tapped.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(menu.getContentView().findViewById(R.id.recycler_view), "相册"::equals);
        // A real three-byte file is written to the cache directory, so the returned path points at
        // an existing, non-empty file whose name the later asserts match by suffix.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The result goes through the picker's static listener, just as the picker would deliver
        // it. This relies on the taps above having opened the picker for this screen.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        settle();
    }

    /**
     * True while any global loading dialog is showing; tests use it to check that the wait has
     * ended once the state page appears.
     */
    private static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GlobalLoadingDialog && d.isShowing());
    }

    /** A viewer fills in the anchor application with both ID photos; the server keeps it and the screen waits for review. */
    @Test
    public void anchorApplicationIsSentAndWaits() throws IOException {
        launchMain();
        login(VIEWER);
        ApplyAnchorActivity apply = Robolectric.buildActivity(ApplyAnchorActivity.class).setup().get();
        // Nothing is typed until the name field is visible, that is, until the form has replaced
        // whatever was shown while loading.
        until("the form", () -> apply.findViewById(R.id.edt_real_name).isShown());

        ((CheckBox) apply.findViewById(R.id.cbx_live_fb)).setChecked(true);
        ((CheckBox) apply.findViewById(R.id.cbx_live_esports)).setChecked(true);
        ((EditText) apply.findViewById(R.id.edt_real_name)).setText("李雷");
        ((EditText) apply.findViewById(R.id.edit_id_card)).setText(ID_CARD);
        pickPhoto(apply, R.id.img_id_card, "front.jpg");
        pickPhoto(apply, R.id.img_id_card_back, "back.jpg");
        ((CompoundButton) apply.findViewById(R.id.rb_contact_wechat)).setChecked(true);
        ((EditText) apply.findViewById(R.id.edt_contact_number)).setText("lilei_wx");
        ((EditText) apply.findViewById(R.id.edt_person_profile)).setText("五年业余足球解说经验，熟悉英超和西甲。");
        ((CheckBox) apply.findViewById(R.id.cbx_live_agreement)).setChecked(true);
        // A selected save button marks the form as complete, and with every field filled it must
        // be set before the click.
        assertTrue(apply.findViewById(R.id.tv_save).isSelected());
        apply.findViewById(R.id.tv_save).performClick();

        // Polls the store because the send, with both photos, completes later; user 2 is the
        // logged-in viewer whose row is awaited.
        until("the application", () -> server.store().first("anchorApplies", "userId", 2) != null);
        JSONObject applied = server.store().first("anchorApplies", "userId", 2);
        // The two checked live types arrive joined as "1,3".
        assertEquals("1,3", applied.getString("matchTypes"));
        assertEquals(ID_CARD, applied.getString("card"));
        assertTrue(applied.getString("frontCardImg").endsWith("front.jpg"));
        assertTrue(applied.getString("backCardImg").endsWith("back.jpg"));
        // The WeChat choice is stored as contact 2, and the typed account is stored as contactNum.
        assertEquals(2, applied.getIntValue("contact"));
        assertEquals("lilei_wx", applied.getString("contactNum"));
        // After sending, the form gives way to the reviewing state: the name field is hidden and
        // the loading dialog is gone.
        until("the state page", () -> showsText(apply.getWindow().getDecorView(), "正在审核中"));
        assertFalse(apply.findViewById(R.id.edt_real_name).isShown());
        assertFalse(loading());
    }

    /** A refused anchor applied again: the live experience read from the state is sent again, unchanged. */
    @Test
    public void anchorReapplyKeepsTheLiveExperience() throws IOException {
        // Seeds a refused application (state 2, with a reason) that holds liveHistory 3. The form
        // after 重新申请 shows this as 1年, and the test checks that 3 goes back unchanged rather than
        // being derived again from the label.
        server.store().insert("anchorApplies", Map.of("userId", 2, "applyState", 1, "state", 2, "reason", "照片不清晰",
                "matchTypes", "1", "liveHistory", 3, "realName", "李雷", "card", ID_CARD,
                "intro", "五年业余足球解说经验，熟悉英超和西甲。"));
        launchMain();
        login(VIEWER);
        ApplyAnchorActivity apply = Robolectric.buildActivity(ApplyAnchorActivity.class).setup().get();
        until("the refusal", () -> showsText(apply.getWindow().getDecorView(), "照片不清晰"));
        com.selnolor.android.community.CommunityTestSupport.tapText(apply.getWindow().getDecorView(), "重新申请");
        assertTrue(showsText(apply.getWindow().getDecorView(), "1年"));

        // Only the photos and the agreement are supplied again; the other fields come from the
        // refused record.
        pickPhoto(apply, R.id.img_id_card, "front.jpg");
        pickPhoto(apply, R.id.img_id_card_back, "back.jpg");
        ((CheckBox) apply.findViewById(R.id.cbx_live_agreement)).setChecked(true);
        apply.findViewById(R.id.tv_save).performClick();
        // A row with state 0 shows the resubmission reached the server, and user 2's row still
        // holds liveHistory 3.
        until("the application", () -> server.store().first("anchorApplies", "state", 0) != null);
        assertEquals(3, server.store().first("anchorApplies", "userId", 2).getIntValue("liveHistory"));
    }

    /** A viewer applies as a creator with name, ID number and ID photo; the server keeps it and the screen waits. */
    @Test
    public void creatorApplicationIsSentAndWaits() throws IOException {
        launchMain();
        login(VIEWER);
        ApplyCreatorActivity apply = Robolectric.buildActivity(ApplyCreatorActivity.class).setup().get();
        until("the form", () -> apply.findViewById(R.id.edt_real_name).isShown());

        ((EditText) apply.findViewById(R.id.edt_real_name)).setText("李雷");
        ((EditText) apply.findViewById(R.id.edit_id_card)).setText(ID_CARD);
        // The creator form has a single photo box, and its file is stored as handCardImg.
        pickPhoto(apply, R.id.img_id_card, "hand.jpg");
        assertTrue(apply.findViewById(R.id.tv_submit).isSelected());
        apply.findViewById(R.id.tv_submit).performClick();

        until("the application", () -> server.store().first("authorApplies", "userId", 2) != null);
        JSONObject applied = server.store().first("authorApplies", "userId", 2);
        assertEquals("李雷", applied.getString("realName"));
        assertEquals(ID_CARD, applied.getString("identityCard"));
        assertTrue(applied.getString("handCardImg").endsWith("hand.jpg"));
        // The creator's state page shows its own waiting text, and the loading dialog must be over
        // by then.
        until("the state page", () -> showsText(apply.getWindow().getDecorView(), "您的创作者申请正在审核中"));
        assertFalse(loading());
    }

    /** The hot anchors' full list, hottest first; a tap opens the anchor's room. */
    @Test
    public void hotAnchorListOpensRoom() {
        launchMain();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start builds the intent on the bare activity, and started(from) returns it for the list
        // screen.
        AnchorListActivity.start(from);
        AnchorListActivity anchors = Robolectric.buildActivity(AnchorListActivity.class, started(from)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = anchors.findViewById(R.id.recyclerView_base);
        // Waits until the adapter holds any anchor; the first item must then be the hottest.
        until("the anchors", () -> !com.selnolor.android.live.LiveTestSupport.items(list).isEmpty());
        assertEquals("解说阿杰", ((com.selnolor.android.live.entity.Anchor) com.selnolor.android.live.LiveTestSupport.items(list).get(0)).getNickName());

        // The predicate accepts any row, and the tapped anchor must open room 1002, read with 0 as
        // the default when the extra is absent.
        com.selnolor.android.live.LiveTestSupport.tapRow(list, o -> true);
        Intent room = started(anchors);
        assertEquals(1002L, room.getLongExtra(com.selnolor.android.live.liveroom.LiveRoomActivity.EXTRA_ROOM_ID, 0));
    }
}
