package com.selnolor.android.live.liveroom;

import static com.selnolor.android.live.LiveTestSupport.VIEWER;
import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.login;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.showsText;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.tapRow;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.commom.entity.GiftBean;
import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.live.liveroom.fragment.ChatFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.widget.gift.GiftAnimLayout;
import com.selnolor.android.widget.gift.GiftInputLayout;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The live room (LiveRoomActivity.startActivity(ctx, roomId)): its chat over the room socket, following the anchor, gifts. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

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

    private LiveRoomActivity openRoom(long roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(LiveRoomActivity.EXTRA_ROOM_ID, roomId);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        until("the room's chat", () -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChatFragment && f.isResumed()));
        return room;
    }

    private static RecyclerView chatList(LiveRoomActivity room) {
        return fragment(room, ChatFragment.class).getView().findViewById(R.id.recyclerView_chat);
    }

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
        until("the room's socket", () -> server.sockets().count("liveRoom:1001") > 0);

        JSONObject frame = new JSONObject();
        frame.put("type", "M01");
        frame.put("data", "{\"user\":{\"userId\":101,\"nickName\":\"解说阿杰\",\"userType\":1},\"content\":\"开球了\"}");
        server.sockets().push("liveRoom:1001", frame);
        until("the pushed line", () -> shows(room, "开球了"));

        ChatFragment chat = fragment(room, ChatFragment.class);
        EditText input = chat.getView().findViewById(R.id.edit_chat_live_room);
        input.setText("曼联加油");
        chat.getView().findViewById(R.id.tv_send_message).performClick();
        until("the sent line", () -> shows(room, "曼联加油"));
        JSONObject kept = server.store().first("chatMessages", "content", "曼联加油");
        assertEquals(2, kept.getIntValue("userId"));
        assertEquals(1001, kept.getIntValue("roomId"));
        assertEquals("", input.getText().toString());
    }

    /** A guest who tries to speak is sent to the login screen and nothing is sent. */
    @Test
    public void guestCannotSpeak() {
        launchMain();
        LiveRoomActivity room = openRoom(1001);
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

        server.sockets().push("liveRoom:1001", Map.of("type", "B01", "data", "{\"user\":{\"userId\":2,\"nickName\":\"篮球老李\"}}"));
        until("the shut-up", chat::cantSpeak);
        server.sockets().push("liveRoom:1001", Map.of("type", "D01", "data", "{\"user\":{\"userId\":2,\"nickName\":\"篮球老李\"}}"));
        until("the release", () -> !chat.cantSpeak());
    }

    /** Following the anchor from the room header: 已关注, one more follower, kept by the server. */
    @Test
    public void followAnchor() {
        launchMain();
        login(VIEWER);
        LiveRoomActivity room = openRoom(1001);
        TextView followers = room.findViewById(R.id.tv_attention_num);
        until("the room info", () -> !followers.getText().toString().isEmpty());
        int before = Integer.parseInt(followers.getText().toString());

        room.findViewById(R.id.ll_add_attention).performClick();
        until("the follow", () -> "已关注".equals(((TextView) room.findViewById(R.id.tv_focus)).getText().toString()));
        assertEquals(before + 1, Integer.parseInt(followers.getText().toString()));
        assertFalse(server.store().find("follows", row -> row.getIntValue("userId") == 2
                && row.getIntValue("targetId") == 1 && row.getIntValue("type") == 1).isEmpty());
    }

    /** A gift picked in the gift panel is paid from the viewer's 球钻 and shows in the room's gift banner (G01 on the socket). */
    @Test
    public void sendGiftFromThePanel() {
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
        RecyclerView page = (RecyclerView) ((ViewPager) panel.findViewById(R.id.vpGift)).getChildAt(0);
        tapRow(page, o -> o instanceof GiftBean && ((GiftBean) o).getId() == 1);
        panel.findViewById(R.id.tv_send).performClick();

        GiftAnimLayout banner = find(chat.getView(), GiftAnimLayout.class);
        until("the gift banner", () -> showsText(banner, "送出 666"));
        assertEquals(90, server.store().get("users", 2).getIntValue("balance"));
        assertFalse(server.store().find("giftRecords", "userId", 2).isEmpty());
    }
}
