/*
 * Tests the live room against a local server and its room socket. Because Robolectric runs no
 * service, the IM service is bound by hand. openRoom builds the room from EXTRA_ROOM_ID and waits
 * for a resumed ChatFragment. Most tests then log the viewer in, wait for a socket on
 * liveRoom:1001 and push frames by type (M01, S05, B01, D01, L01), checking the chat list, or they
 * act on the UI and read the kept rows and balances from the server's store. Later tests slide in
 * the match-data drawer through openMatchData and check its tabs, events and odds. find and all
 * walk a view tree for the first view of a type or for every one.
 */
package com.selnolor.android.live.liveroom;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.row;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.showsText;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.tapRow;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.live.entity.AnchorReserveMatch;
import com.selnolor.android.live.entity.LiveRankListBean;
import com.selnolor.android.live.entity.ReserveDateMatchBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.PlaybackDateListRes;
import com.selnolor.android.live.entity.PlaybackListBean;
import com.selnolor.android.live.liveroom.fragment.AnchorInfoFragment;
import com.selnolor.android.live.liveroom.fragment.AnchorPlaybackFragment;
import com.selnolor.android.live.liveroom.fragment.AnchorReserveFragment;
import com.selnolor.android.live.liveroom.fragment.ChatFragment;
import com.selnolor.android.live.liveroom.fragment.LiveAnchorRankFragment;
import com.selnolor.android.live.liveroom.fragment.OtherLiveFragment;
import com.selnolor.android.live.liveroom.fragment.data.BBZhiNumberTab01Fragment;
import com.selnolor.android.live.liveroom.fragment.data.FBIndexNumberTab01Fragment;
import com.selnolor.android.live.liveroom.fragment.data.LiveDataMainFragment;
import com.selnolor.android.live.liveroom.fragment.data.LiveDataTabFragment;
import com.selnolor.android.live.subactivity.NobleStatusActivity;
import com.selnolor.android.live.subfragment.NobleStatusFragment;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.mine.entity.NobilityBagListBean;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.widget.gift.GiftAnimLayout;
import com.selnolor.android.widget.gift.GiftInputLayout;

import com.youth.banner.Banner;

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The live room (LiveRoomActivity.startActivity(ctx, roomId)): its chat over the room socket, following the anchor,
 * gifts and the bag, noble identities, private chats, the match-data drawer, the guessing banner.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private StandInServer server;
    /**
     * Kept as a field so tearDown can destroy the service created in setUp.
     */
    private ServiceController<ImService> imService;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // What Android does for the room's bindService of the IM service (Robolectric runs no service).
        Application app = RuntimeEnvironment.getApplication();
        imService = Robolectric.buildService(ImService.class).create();
        // Any bindService to ImService receives the binder returned by the created service's own
        // onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class), imService.get().onBind(null));
    }

    @After
    public void tearDown() {
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        // The service is destroyed before the server stops, in reverse order of setUp.
        imService.destroy();
        server.stop();
        // Replies still on their way run now, not in the next test's start (before its application is set).
        settle();
    }

    /**
     * Opens the room by id only, as a channel list tap does. It returns once ChatFragment is
     * resumed, the point at which the chat list and input can be read. Callers run launchMain
     * first.
     */
    private LiveRoomActivity openRoom(long roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(LiveRoomActivity.EXTRA_ROOM_ID, roomId);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // The wait is on the activity's own fragments, where ChatFragment is expected to sit
        // directly.
        until("the room's chat", () -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChatFragment && f.isResumed()));
        return room;
    }

    /**
     * Takes the first ChatFragment that fragment finds, so the room must hold one; otherwise
     * fragment fails its assertNotNull.
     */
    private static RecyclerView chatList(LiveRoomActivity room) {
        return fragment(room, ChatFragment.class).getView().findViewById(R.id.recyclerView_chat);
    }

    /**
     * Depth-first search that includes root itself and returns the first view of the type, or null
     * when there is none.
     */
    private static <T> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole content of a text chat item, not a substring, and skips other kinds such
     * as welcome lines.
     */
    private static boolean shows(LiveRoomActivity room, String content) {
        return items(chatList(room)).stream().anyMatch(o -> o instanceof TextChatMessage
                && content.equals(((TextChatMessage) o).getContent()));
    }

    /** A line the server pushes on the room's socket shows in the chat; a line the viewer sends is kept and comes back to the room. */
    @Test
    public void chatShowsPushedAndSentLines() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        // Frames are pushed only once at least one socket is counted on the room's topic, so the
        // room is subscribed before anything is sent.
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);

        JSONObject frame = new JSONObject();
        frame.put("type", "M01");
        // data is a JSON string, not a nested object. It carries the speaker (user 101) and the
        // content.
        frame.put("data", "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1},\"content\":\"开球了\"}");
        server.sockets().push("liveRoom:1001", frame);
        until("the pushed line", () -> shows(room, "开球了"));

        ChatFragment chat = fragment(room, ChatFragment.class);
        // an @ aimed at the viewer shows, and the socket stays open for the next lines
        server.sockets().push("liveRoom:1001", Map.of("type", "S05", "data",
                "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1},\"content\":\"看这球\",\"atId\":2}"));
        // atId 2 is the logged-in viewer's user id, so this S05 line is aimed at them.
        until("the @ line", () -> shows(room, "看这球"));
        EditText input = chat.getView().findViewById(R.id.edit_chat_live_room);
        input.setText("曼联加油");
        chat.getView().findViewById(R.id.tv_send_message).performClick();
        until("the sent line", () -> shows(room, "曼联加油"));
        // The kept line is found by its content. userId 2 and roomId 1001 tie it to the viewer and
        // this room.
        JSONObject kept = server.store().first("chatMessages", "content", "曼联加油");
        assertEquals(2, kept.getIntValue("userId"));
        assertEquals(1001, kept.getIntValue("roomId"));
        // The input is cleared once the line has been sent.
        assertEquals("", input.getText().toString());
    }

    /** A logged-in viewer on wifi (autoplay on by default) gets the room's video playing by itself. */
    @Test
    public void loggedInViewerAutoplaysOnWifi() {
        // The wifi network is set before launchMain, so it is already in place when the room
        // decides whether to autoplay.
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        launchMain();
        login(VIEWER);
        openRoom(1001);
        // The room's player is read from the video manager under the key pip.
        until("the room's video", () -> xyz.doikki.videoplayer.player.VideoViewManager.instance().get("pip").isPlaying());
    }

    /** A guest who tries to speak is sent to the login screen and nothing is sent. */
    @Test
    public void guestCannotSpeak() {
        launchMain();
        LiveRoomActivity room = openRoom(1001);
        // After cantSpeak returns true for a guest, the room's next started activity must be the
        // login screen.
        assertTrue(fragment(room, ChatFragment.class).cantSpeak());
        assertEquals(LoginActivity.class.getName(), started(room).getComponent().getClassName());
        assertTrue(server.store().find("chatMessages", "roomId", 1001).isEmpty());
    }

    /** A viewer shut up in the room (B01 on the socket) cannot speak until freed (D01). */
    @Test
    public void shutUpAndFreedOnTheSocket() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        ChatFragment chat = fragment(room, ChatFragment.class);

        // B01 names userId 2, the logged-in viewer, as the user shut up.
        server.sockets().push("liveRoom:1001", Map.of("type", "B01", "data", "{\"user\":{\"userId\":2,\"nickName\":\"篮球老李\"}}"));
        until("the shut-up", chat::cantSpeak);
        server.sockets().push("liveRoom:1001", Map.of("type", "D01", "data", "{\"user\":{\"userId\":2,\"nickName\":\"篮球老李\"}}"));
        // D01 for the same user lifts the ban. Both changes are polled, since frames are handled
        // asynchronously.
        until("the release", () -> !chat.cantSpeak());
    }

    /** A shut-up viewer who taps send with the shut-up notice in the input sends nothing. */
    @Test
    public void shutUpNoticeIsNotSent() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        ChatFragment chat = fragment(room, ChatFragment.class);
        server.sockets().push("liveRoom:1001", Map.of("type", "B01", "data", "{\"user\":{\"userId\":2,\"nickName\":\"篮球老李\"}}"));
        EditText input = chat.getView().findViewById(R.id.edit_chat_live_room);
        // The shut-up notice is written into the input itself, so a send tap has non-empty text to
        // send.
        until("the shut-up notice", () -> room.getString(R.string.user_shut_up).equals(input.getText().toString()));

        chat.getView().findViewById(R.id.tv_send_message).performClick();
        settle();
        // No row for room 1001 means the notice text was not sent as a chat line.
        assertTrue(server.store().find("chatMessages", "roomId", 1001).isEmpty());
    }

    /** A bubble card used from the bag puts the prefix in the input; sending nothing after it sends nothing. */
    @Test
    public void emptyBubbleMessageIsNotSent() {
        // A type 3 bag item with bubbleLevel 1 and three uses, owned by the viewer, for useBagCard
        // to use.
        server.store().insert("bagItems", Map.of("userId", 2, "type", 3, "name", "炫彩弹幕卡", "img", "", "number", 3,
                "remainDay", 7, "state", 0, "bubbleLevel", 1));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        ChatFragment chat = fragment(room, ChatFragment.class);
        useBagCard(chat);

        // The input now holds only the bubble prefix, so this send must create no chat row.
        chat.getView().findViewById(R.id.tv_send_message).performClick();
        settle();
        assertTrue(server.store().find("chatMessages", "roomId", 1001).isEmpty());
    }

    /** Following the anchor from the room header: 已关注, one more follower, kept by the server. */
    @Test
    public void followAnchor() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        TextView followers = room.findViewById(R.id.tv_attention_num);
        // The follower count is blank until the room info arrives; parseInt on the blank text
        // would throw NumberFormatException.
        until("the room info", () -> !followers.getText().toString().isEmpty());
        int before = Integer.parseInt(followers.getText().toString());

        room.findViewById(R.id.ll_add_attention).performClick();
        until("the follow", () -> "已关注".equals(((TextView) room.findViewById(R.id.tv_focus)).getText().toString()));
        // Exactly one more follower is shown, for example 10 becoming 11.
        assertEquals(before + 1, Integer.parseInt(followers.getText().toString()));
        // targetId 1 is the anchor's user id and type 1 an anchor follow, unlike the type 2 match
        // reservations elsewhere.
        assertFalse(server.store().find("follows", row -> row.getIntValue("userId") == 2
                && row.getIntValue("targetId") == 1 && row.getIntValue("type") == 1).isEmpty());
    }

    /** A gift picked in the gift panel is paid from the viewer's 球钻 and shows in the room's gift banner (G01 on the socket). */
    @Test
    public void sendGiftFromThePanel() {
        // Balance 100 and a gift 1 costing 10 with amountType 2 make the expected balance 100 - 10
        // = 90 after one send.
        server.store().update("users", 2, Map.of("balance", 100));
        server.store().update("gifts", 1, Map.of("amountType", 2, "amount", 10));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        ChatFragment chat = fragment(room, ChatFragment.class);

        chat.getView().findViewById(R.id.btn_gift).performClick();
        settle();
        GiftInputLayout panel = chat.getView().findViewById(R.id.gift_input_layout);
        // The gift ViewPager's child 0 is taken as the page holding the GiftBean rows.
        RecyclerView page = (RecyclerView) ((ViewPager) panel.findViewById(R.id.vpGift)).getChildAt(0);
        tapRow(page, o -> o instanceof GiftBean && ((GiftBean) o).getId() == 1);
        panel.findViewById(R.id.tv_send).performClick();

        GiftAnimLayout banner = find(chat.getView(), GiftAnimLayout.class);
        // The banner is awaited rather than asserted at once, because it fills only once the gift
        // frame has come back on the socket.
        until("the gift banner", () -> showsText(banner, "送出 666"));
        // 90 = 100 - 10 on the server, so the gift was charged once.
        assertEquals(90, server.store().get("users", 2).getIntValue("balance"));
        assertFalse(server.store().find("giftRecords", "userId", 2).isEmpty());
    }

    /** A gift picked, then 背包 and back to 礼物: the rebuilt gift page shows none picked, so 发送 asks for a gift and sends nothing. */
    @Test
    public void giftPickIsClearedByTheBagTab() {
        server.store().update("users", 2, Map.of("balance", 100));
        server.store().update("gifts", 1, Map.of("amountType", 2, "amount", 10));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        ChatFragment chat = fragment(room, ChatFragment.class);

        chat.getView().findViewById(R.id.btn_gift).performClick();
        settle();
        GiftInputLayout panel = chat.getView().findViewById(R.id.gift_input_layout);
        RecyclerView page = (RecyclerView) ((ViewPager) panel.findViewById(R.id.vpGift)).getChildAt(0);
        tapRow(page, o -> o instanceof GiftBean && ((GiftBean) o).getId() == 1);
        ((CompoundButton) panel.findViewById(R.id.rb_bag_title)).setChecked(true);
        ((CompoundButton) panel.findViewById(R.id.rb_gift_title)).setChecked(true);
        // The bag tab and then the gift tab rebuild the gift page, so the pick from before is gone
        // when 发送 is tapped.
        panel.findViewById(R.id.tv_send).performClick();
        settle();

        // Toasts are matched through their custom view's tv_message. A toast without a view maps
        // to null and fails the instanceof check.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .map(t -> t.getView() == null ? null : t.getView().findViewById(R.id.tv_message))
                .anyMatch(v -> v instanceof TextView && "请先选择要赠送的礼物".contentEquals(((TextView) v).getText())));
        // Balance still 100 and no gift record, so nothing was charged or kept.
        assertEquals(100, server.store().get("users", 2).getIntValue("balance"));
        assertTrue(server.store().find("giftRecords", "userId", 2).isEmpty());
    }

    /** The private chat with the anchor: the 私聊 tab counts the anchor's unread messages; 私信 opens the chat with the anchor. */
    @Test
    public void privateChatWithTheAnchor() {
        for (String text : new String[]{"在吗", "今晚来看球"}) {
            // Two messages from the anchor (fromId 1) to the viewer (toId 2) make the unread count
            // of 2 awaited below.
            server.store().insert("chatMessages", Map.of("chatType", 0, "fromId", 1, "toId", 2, "msgType", 1,
                    "content", text, "sendTime", System.currentTimeMillis()));
        }
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        // Among all pager title views, the one showing 私聊 must hold a shown TextView that reads
        // exactly 2.
        until("the unread badge", () -> all(room.getWindow().getDecorView(), BadgePagerTitleView.class).stream()
                .anyMatch(tab -> showsText(tab, "私聊") && all(tab, TextView.class).stream()
                        .anyMatch(t -> t.isShown() && "2".contentEquals(t.getText()))));

        room.findViewById(R.id.tv_private_msg).performClick();
        Intent chat = started(room);
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        // extra_user_id 1 is the anchor's user id.
        assertEquals(1, chat.getIntExtra("extra_user_id", 0));
    }

    /** A VIP viewer taps a speaker's name in the chat; the card's 私信 opens the private chat with that user. */
    @Test
    public void viewerCardOpensPrivateChat() {
        // The viewer is made VIP on the server before logging in, so the logged-in profile carries
        // the flag.
        server.store().update("users", 2, Map.of("isVip", 1));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        server.sockets().push("liveRoom:1001", Map.of("type", "M01",
                "data", "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1},\"content\":\"这球漂亮\"}"));
        until("the pushed line", () -> shows(room, "这球漂亮"));

        TextView line = row(chatList(room), o -> o instanceof TextChatMessage
                && "这球漂亮".equals(((TextChatMessage) o).getContent())).findViewById(R.id.tv_message);
        // The speaker's name is a ClickableSpan in the chat line. Its onClick is called directly,
        // without touch events on the span.
        Spanned text = (Spanned) line.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line);
        // The card is the application's latest PopupWindow and must still be showing.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card != null && card.isShowing());
        card.getContentView().findViewById(R.id.tv_letter_chat).performClick();
        // peekNextStartedActivity leaves the intent in place, so started can take it afterwards
        // and read its extra.
        until("the private chat", () -> shadowOf(room).peekNextStartedActivity() != null
                && ChatMessageActivity.class.getName().equals(shadowOf(room).peekNextStartedActivity().getComponent().getClassName()));
        // extra_user_id 101 is the speaker of the pushed line, not the anchor.
        assertEquals(101, started(room).getIntExtra("extra_user_id", 0));
    }

    /** A VIP viewer taps the name in another user's welcome line (L01): the tap reaches the name and the card shows. */
    @Test
    public void welcomeNameTapShowsCard() {
        server.store().update("users", 2, Map.of("isVip", 1));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        server.sockets().push("liveRoom:1001", Map.of("type", "L01",
                "data", "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1}}"));
        // Welcome items are picked by the user id from the L01 frame, 101.
        java.util.function.Predicate<Object> welcome101 = o -> o instanceof WelComeMessage && ((WelComeMessage) o).getUser().getUserId() == 101;
        until("the welcome line", () -> items(chatList(room)).stream().anyMatch(welcome101));

        TextView line = row(chatList(room), welcome101).findViewById(R.id.tv_welcome);
        // A down and an up one pixel inside the text's padding. The tap passes through the text
        // view's own touch handling rather than calling a span.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            line.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, line.getTotalPaddingLeft() + 1, line.getTotalPaddingTop() + 1, 0));
        }
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card != null && card.isShowing());
    }

    /** 贵族 from the chat: the viewer opens the 骑士 identity; the server charges it and keeps it, and the screen closes. */
    @Test
    public void openNobleIdentity() {
        // From balance 100 the server is expected to leave 70, so the 骑士 identity costs 30.
        server.store().update("users", 2, Map.of("balance", 100));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        fragment(room, ChatFragment.class).getView().findViewById(R.id.iv_chat_noble).performClick();
        NobleStatusActivity noble = Robolectric.buildActivity(NobleStatusActivity.class, started(room)).setup().get();
        ViewPager pages = noble.findViewById(R.id.viewPager);
        // The adapter must reach two pages; the second is opened next for 骑士.
        until("the identities", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        settle();
        // The resumed NobleStatusFragment is the page on screen, not a neighbour the pager keeps.
        NobleStatusFragment knight = noble.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NobleStatusFragment && f.isResumed()).map(f -> (NobleStatusFragment) f)
                .findFirst().orElseThrow(AssertionError::new);
        knight.getView().findViewById(R.id.tv_open_btn).performClick();
        // The purchase is confirmed in the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        until("the screen to close", noble::isFinishing);
        JSONObject owned = server.store().first("userNobilities", "userId", 2);
        assertEquals("骑士", owned.getString("name"));
        // state 1 marks an identity as worn, the same flag bagNobleCardIsWorn waits for.
        assertEquals(1, owned.getIntValue("state"));
        assertEquals(70, server.store().get("users", 2).getIntValue("balance"));
    }

    /** A pushed line with a lone # (no link pair) shows as written. */
    @Test
    public void chatLineKeepsALoneHash() {
        launchMain();
        LiveRoomActivity room = openRoom(1001);
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);
        server.sockets().push("liveRoom:1001", Map.of("type", "M01",
                "data", "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1},\"content\":\"10号#球衣\"}"));
        until("the pushed line", () -> shows(room, "10号#球衣"));
        // Both the item's content and the rendered row text must keep the # where it was written.
        assertTrue(showsText(row(chatList(room), o -> o instanceof TextChatMessage
                && "10号#球衣".equals(((TextChatMessage) o).getContent())), "10号#球衣"));
    }

    /** The bag tab of the gift panel: a noble card used there becomes the viewer's worn identity on the server. */
    @Test
    public void bagNobleCardIsWorn() {
        // The viewer already owns 骑士 with state 0, not worn, ending 86,400,000 ms (one day) from
        // now.
        server.store().insert("userNobilities", Map.of("userId", 2, "nobilityId", 1, "name", "骑士", "nobilityLevel", 1,
                "state", 0, "endTime", System.currentTimeMillis() + 86_400_000L));
        // A type 1 bag card tied to nobilityId 1, the same identity the viewer owns.
        server.store().insert("bagItems", Map.of("userId", 2, "type", 1, "name", "骑士体验卡", "img", "", "number", 1,
                "remainDay", 7, "state", 0, "nobilityId", 1, "nobilityName", "骑士"));
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        ChatFragment chat = fragment(room, ChatFragment.class);
        useBagCard(chat);

        // Using the card must turn the owned identity to state 1 and also mark the card itself
        // with state 1.
        until("the worn identity", () -> server.store().first("userNobilities", "userId", 2).getIntValue("state") == 1);
        assertEquals(1, server.store().first("bagItems", "userId", 2).getIntValue("state"));
    }

    /** Opens the gift panel's bag and uses its card. */
    private void useBagCard(ChatFragment chat) {
        // settle lets the gift panel load before the bag tab is checked.
        chat.getView().findViewById(R.id.btn_gift).performClick();
        settle();
        GiftInputLayout panel = chat.getView().findViewById(R.id.gift_input_layout);
        ((CompoundButton) panel.findViewById(R.id.rb_bag_title)).setChecked(true);
        RecyclerView page = (RecyclerView) ((ViewPager) panel.findViewById(R.id.vpGift)).getChildAt(0);
        // The first NobilityBagListBean row is selected through its ll_gift, then btn_bag_use uses
        // it. row fails when the bag shows no such item.
        row(page, o -> o instanceof NobilityBagListBean).findViewById(R.id.ll_gift).performClick();
        panel.findViewById(R.id.btn_bag_use).performClick();
    }

    /** The room's 排行榜 puts first who gave the anchor most today and a tap shows that viewer's card; 相关直播 lists the other rooms on air and a tap opens one. */
    @Test
    public void rankingAndRelatedLives() {
        // The gift of value 50 is dated today with LocalDate.now(), so it counts toward today's
        // ranking.
        server.store().insert("giftRecords", Map.of("roomId", 1001, "anchorId", 1, "userId", 101, "giftId", 1,
                "count", 1, "value", 50, "time", java.time.LocalDate.now() + " 10:00:00"));
        launchMain();
        LiveRoomActivity room = openRoom(1001);
        ViewPager tabs = room.findViewById(R.id.viewPager);
        // Tabs are found by title, so the test holds whatever their order.
        tabs.setCurrentItem(java.util.Arrays.asList(room.getTabs()).indexOf("排行榜"));
        settle();
        RecyclerView ranking = fragment(room, LiveAnchorRankFragment.class).getView().findViewById(R.id.recycler_view);
        // Every ranking item is cast to LiveRankListBean. The wait is for a row with a real user,
        // since rows with userId 0 are skipped.
        until("the ranking", () -> items(ranking).stream().anyMatch(o -> ((LiveRankListBean) o).getUserId() != 0));
        assertEquals("解说阿杰", ((LiveRankListBean) items(ranking).get(0)).getNickName());
        tapRow(ranking, o -> ((LiveRankListBean) o).getUserId() == 101);
        until("the viewer's card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name) != null
                && "解说阿杰".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name)).getText()));
        // The card dialog is dismissed so that later dialog lookups do not find it.
        ShadowDialog.getLatestDialog().dismiss();

        tabs.setCurrentItem(java.util.Arrays.asList(room.getTabs()).indexOf("相关直播"));
        settle();
        RecyclerView others = fragment(room, OtherLiveFragment.class).getView().findViewById(R.id.recycler_view);
        until("the related lives", () -> items(others).stream().anyMatch(o -> o instanceof RoomBean));
        // The room's own 1001 must not appear among its related lives.
        assertTrue(items(others).stream().noneMatch(o -> o instanceof RoomBean && ((RoomBean) o).getRoomId() == 1001));
        tapRow(others, o -> o instanceof RoomBean && ((RoomBean) o).getRoomId() == 1002);
        // This intent is read from the application's shadow, not the room's, unlike the other taps
        // in this class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002L, next.getLongExtra(LiveRoomActivity.EXTRA_ROOM_ID, 0));
    }

    /** The room's 主播 tab opens on the anchor's 预告; reserving an announced match is kept by the server; a 回放 plays. */
    @Test
    public void anchorTabReservesAnnouncedMatch() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        ((ViewPager) room.findViewById(R.id.viewPager)).setCurrentItem(java.util.Arrays.asList(room.getTabs()).indexOf("主播"));
        settle();
        // Each item of the outer list is one day of announced matches with its own inner list of
        // matches.
        RecyclerView days = fragment(room, AnchorReserveFragment.class).getView().findViewById(R.id.recycler_view);
        until("the announced matches", () -> !items(days).isEmpty());
        // Finds the day whose list holds match 5003.
        java.util.function.Predicate<Object> has5003 = o -> ((ReserveDateMatchBean) o).getList().stream().anyMatch(m -> m.getMatchId() == 5003);
        RecyclerView matches = row(days, has5003).findViewById(R.id.reserve_recycler);
        row(matches, o -> ((AnchorReserveMatch) o).getMatchId() == 5003).findViewById(R.id.iv_reserved_btn).performClick();
        // As on the recommend page, the reservation is a type 2 follow of the viewer on match
        // 5003.
        until("the reservation", () -> !server.store().find("follows", f -> f.getIntValue("userId") == 2
                && f.getIntValue("targetId") == 5003 && f.getIntValue("type") == 2).isEmpty());

        // 直播回放: a tap on a playback plays its video
        ((ViewPager) fragment(room, AnchorInfoFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        RecyclerView playbackDays = fragment(room, AnchorPlaybackFragment.class).getView().findViewById(R.id.recycler_view);
        until("the playbacks", () -> !items(playbackDays).isEmpty());
        java.util.function.Predicate<Object> has7001 = o -> ((PlaybackDateListRes) o).getList().stream().anyMatch(p -> p.getId() == 7001);
        // The day row's item_recycler holds that day's playbacks, and playback 7001 is tapped
        // inside it.
        tapRow(row(playbackDays, has7001).findViewById(R.id.item_recycler), o -> ((PlaybackListBean) o).getId() == 7001);
        until("the playback's video", () -> shadowOf(room).peekNextStartedActivity() != null);
        // The video opens as an intent whose data string is the playback's own URL.
        assertEquals("http://127.0.0.1/playback/7001.mp4", started(room).getDataString());
    }

    /**
     * A room on a football match the score server holds: the data tip slides in the match-data drawer, its 赛况 first.
     * A room whose match has no data (matchId 0) shows no tip, and its chat lies under no drawer.
     */
    @Test
    public void matchDataDrawer() {
        // Room 1001 is put on match 8101, which has football data, before launch; room 1004 stays
        // on a match with no data.
        server.store().update("rooms", 1001, Map.of("matchId", 8101));
        launchMain();
        LiveRoomActivity plain = openRoom(1004);
        settle();
        assertEquals(android.view.View.GONE, plain.findViewById(R.id.tv_data_tip).getVisibility());
        assertTrue(fragment(plain, ChatFragment.class).getView().isShown());
        // getGlobalVisibleRect returns false when no part of the drawer is on screen.
        assertFalse(plain.findViewById(R.id.drawer_fragment).getGlobalVisibleRect(new android.graphics.Rect()));

        LiveRoomActivity room = openRoom(1001);
        TextView tip = room.findViewById(R.id.tv_data_tip);
        // LiveDataTabFragment is added once the match data has arrived, so the tip's state is
        // checked only after that.
        until("the match data", () -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveDataTabFragment));
        assertEquals(android.view.View.VISIBLE, tip.getVisibility());
        assertEquals(room.getString(R.string.data_arrow), tip.getText().toString());

        // The tap slides the drawer in, and the tip's text switches from data_arrow to
        // anchor_arrow.
        tip.performClick();
        settle();
        assertEquals(room.getString(R.string.anchor_arrow), tip.getText().toString());
        LiveDataTabFragment data = fragment(room, LiveDataTabFragment.class);
        assertArrayEquals(new String[]{"赛况", "直播", "情报", "阵容", "指数", "分析"}, data.getTabs());
        until("the match's events", () -> showsText(data.getView(), "阿森纳进球"));
        // 赛况 with data hides its no-data text; the goal toggle beside its tabs, tapped, lists only the goal
        android.view.View situation = fragment(room, LiveDataMainFragment.class).getView();
        assertFalse(showsText(situation, "没有相关数据哦"));
        ImageView goalsOnly = situation.findViewById(R.id.iv_goal_state);
        assertNotNull(goalsOnly.getDrawable());
        RecyclerView events = situation.findViewById(R.id.event_recycler);
        // Two events on the timeline, one of them the goal, so the goal toggle leaves one.
        assertEquals(2, items(events).size());
        goalsOnly.performClick();
        assertEquals(1, items(events).size());
    }

    /** Room 1001 on football match 8101, its match-data drawer slid in. */
    private LiveRoomActivity openMatchData() {
        // Same set-up as matchDataDrawer, ending with the drawer slid in and settled.
        server.store().update("rooms", 1001, Map.of("matchId", 8101));
        launchMain();
        LiveRoomActivity room = openRoom(1001);
        until("the match data", () -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveDataTabFragment));
        room.findViewById(R.id.tv_data_tip).performClick();
        settle();
        return room;
    }

    /** Each tap of the goal toggle redraws the timeline's event icons in place of the earlier ones. */
    @Test
    public void goalToggleKeepsOneIconPerEvent() {
        LiveRoomActivity room = openMatchData();
        until("the match's events", () -> showsText(fragment(room, LiveDataTabFragment.class).getView(), "阿森纳进球"));
        android.view.View situation = fragment(room, LiveDataMainFragment.class).getView();
        android.view.ViewGroup home = situation.findViewById(R.id.rl_home_event_layout);
        android.view.ViewGroup away = situation.findViewById(R.id.rl_away_event_layout);
        // Icon count on both sides of the timeline before toggling.
        int icons = home.getChildCount() + away.getChildCount();

        // Two taps bring the toggle back to its first state. The count must match, so each redraw
        // removes the earlier icons instead of adding to them.
        situation.findViewById(R.id.iv_goal_state).performClick();
        situation.findViewById(R.id.iv_goal_state).performClick();
        assertEquals(icons, home.getChildCount() + away.getChildCount());
    }

    /** 指数: a company tapped while the list's next reply is on its way keeps its history in view, and not the list under it. */
    @Test
    public void oddsDetailStaysOverALateListReply() throws InterruptedException {
        LiveRoomActivity room = openMatchData();
        LiveDataTabFragment data = fragment(room, LiveDataTabFragment.class);
        find(data.getView(), ViewPager.class).setCurrentItem(java.util.Arrays.asList(data.getTabs()).indexOf("指数"));
        until("the odds", () -> showsText(data.getView(), "公司甲"));
        android.view.View odds = fragment(room, FBIndexNumberTab01Fragment.class).getView();
        // the list polls every 3 s: its next reply waits on the main thread while the company is tapped
        Thread.sleep(3500);
        // Any company row will do; the predicate accepts the first one.
        tapRow(odds.findViewById(R.id.recycler_view_main), o -> true);
        settle();
        // The main list stays GONE, so the history remains in view and the late reply did not
        // bring the list back.
        assertEquals(android.view.View.GONE, odds.findViewById(R.id.recycler_view_main).getVisibility());
    }

    /** 指数 of a basketball match on the 胜负 market (type 2): the list shows each company's 胜负 odds, as its history does. */
    @Test
    public void basketballOddsListOfTheWinMarket() {
        launchMain();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The fragment gets type 2, the 胜负 market, and match id 7101, hosted alone in a bare
        // FragmentActivity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BBZhiNumberTab01Fragment.getInstance(2, "7101")).commitNow();
        RecyclerView list = fragment(host, BBZhiNumberTab01Fragment.class).getView().findViewById(R.id.recycler_view_main);
        // The wait is for a company whose imdl3 reads 2.55, the 胜负 odds this market is expected to
        // show.
        until("the 胜负 odds", () -> items(list).stream().anyMatch(o -> "2.55".equals(((IndexNumberEntity) o).getImdl3())));
    }

    /** A guessing entry the server lists shows in the chat's banner; a tap opens its page. */
    @Test
    public void guessingBannerOpensItsPage() {
        // An active entry (state 1) with an empty logo, so the banner has exactly one real item to
        // show.
        server.store().insert("guessings", Map.of("state", 1, "logo", "", "type", 1, "url", "http://127.0.0.1/guess/1"));
        launchMain();
        LiveRoomActivity room = openRoom(1001);
        Banner banner = fragment(room, ChatFragment.class).getView().findViewById(R.id.banner);
        until("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 1);
        // The banner is measured and laid out at 1080x300 so that its ViewPager2 creates the first
        // page view.
        banner.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 300);
        // ViewPager2's child 0 is its inner RecyclerView, whose first child is the first page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent page = started(room);
        assertEquals(GuessingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/guess/1", page.getStringExtra("EXTRA_URL"));
    }

    /**
     * Collects every view of the type under root, root included, in depth-first order.
     */
    private static <T> java.util.List<T> all(android.view.View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
