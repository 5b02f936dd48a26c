/*
 * Exercises group 1's chat between users 1 and 2: user 1 types and sends from the screen, while
 * user 2 posts through the server's HTTP API. Both sides are checked in the store and in the chat
 * list fed by the IM socket. setUp adds a session for user 2 so its token is accepted, logs in as
 * user 1, and binds a Robolectric-built ImService for the chat. openGroup1 builds the chat before
 * issuing the service's start command, and waits for the socket im-1 before any message is sent.
 * The other tests cover a video row, opening while the server is stopped, and opening at an old
 * search hit.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.imServiceStart;
import static com.selnolor.android.message.MessageTestSupport.items;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.viewbinder.GroupVideoMessageViewBinder;
import com.youqiu.statelayout.StateLayout;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/** 群聊 (seeded group 1: users 1 and 2): what user 1 sends (with an @) is stored for the group; what user 2 sends shows on user 1's screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private StandInServer server;
    private ServiceController<ImService> imService;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // A session for user 2 lets sendAsUser2 post with this token.
        server.store().insert("sessions", Map.of("token", "token-of-user-2", "userId", 2));
        launchMain();
        login(USER_1);
        Application app = RuntimeEnvironment.getApplication();
        imService = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class), imService.get().onBind(null));
    }

    @After
    public void tearDown() {
        imService.destroy();
        server.stop();
    }

    /** Group 1's chat, with the IM socket connected. */
    private GroupChatActivity openGroup1() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent(app, GroupChatActivity.class).putExtra("extra_group_id", 1)).setup().get();
        // The start command connects the IM socket; await returns false if im-1 is not connected
        // within the 5000 given, which fails the test there.
        imService.withIntent(imServiceStart()).startCommand(0, 1);
        assertTrue(server.sockets().await("im-1", 5000));
        return chat;
    }

    /** User 2 sends a message to the group (its JSON body). */
    private static void sendAsUser2(String json) throws Exception {
        // Posts straight to the first configured domain with OkHttp under user 2's token, outside
        // the app; the response is closed without being read.
        Request request = new Request.Builder().url(BuildConfig.domainUrls[0] + "/group/sendMessage").header("accessToken", "token-of-user-2")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void groupMessagesGoBothWays() throws Exception {
        GroupChatActivity chat = openGroup1();
        settle();
        assertFalse("the reply bar shows only when replying", chat.findViewById(R.id.rl_reply).isShown());

        // "@" picks a member (the other one of the group), whose name follows it.
        EditText input = chat.findViewById(R.id.edit_chat);
        input.getText().append("@");
        settle();
        // Typing "@" opens a picker of the group's other members, which in group 1 is only user 2.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, picker.getListView().getAdapter().getCount());
        shadowOf(picker).clickOnItem(0);
        input.getText().append("大家好");
        // The picked name goes after "@" with a space, and the typed text follows it.
        assertEquals("@篮球老李 大家好", input.getText().toString());
        chat.findViewById(R.id.tv_send).performClick();
        until("the message stored for the group", () -> server.store().first("chatMessages", "content", "@篮球老李 大家好") != null);
        JSONObject stored = server.store().first("chatMessages", "content", "@篮球老李 大家好");
        assertEquals(1, stored.getIntValue("chatType"));
        assertEquals(1, stored.getIntValue("toId"));
        // The at field holds the picked member's id as a string.
        assertEquals("2", stored.getString("at"));
        RecyclerView list = chat.findViewById(R.id.recyclerView_base);
        // The sent message also comes back over the socket into the list.
        until("my message back over the socket", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> "@篮球老李 大家好".equals(m.getContent())));

        sendAsUser2("{\"fromId\":2,\"toId\":1,\"msgType\":10000,\"content\":\"晚上好\"}");
        // The message counts only if it is user 2's, fromId 2, not merely matching content.
        until("user 2's message", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> "晚上好".equals(m.getContent()) && m.getFromId() == 2));

        // 👍 on user 2's message (long-press): the reply shows under it with my name.
        ChatMessage evening = itemsOf(list, ChatMessage.class).stream().filter(m -> "晚上好".equals(m.getContent())).findFirst().get();
        // The row is found through the message's index among the adapter's items, and the
        // long-press goes to its iv_icon view; item 1 of the dialog that opens is chosen.
        list.findViewHolderForAdapterPosition(items(list).indexOf(evening)).itemView.findViewById(R.id.iv_icon).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        until("the reply under the message", () -> {
            // The holder is looked up again on each poll, so a row rebound after the reply arrives
            // is still found.
            RecyclerView replies = list.findViewHolderForAdapterPosition(items(list).indexOf(evening)).itemView.findViewById(R.id.rv_emoji);
            return replies.getChildCount() == 1 && "👍 球迷小王".equals(((TextView) replies.getChildAt(0).findViewById(R.id.tv_emoji_reply)).getText().toString());
        });
        assertNotNull(((EditText) chat.findViewById(R.id.edit_chat)).getText());
        // After sending, the input is left empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_chat)).getText().toString());
    }

    /** A video user 2 sends to the group comes over the socket into its video row, not a text row. */
    @Test
    public void groupVideoShowsInItsRow() throws Exception {
        GroupChatActivity chat = openGroup1();
        // Sent with msgType 10036 and no fromId; which row type shows it depends on the message
        // type.
        sendAsUser2("{\"toId\":1,\"msgType\":10036,\"content\":\"http://127.0.0.1/v.mp4\"}");
        RecyclerView list = chat.findViewById(R.id.recyclerView_base);
        until("user 2's video", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> m.getMsgType() == 10036));
        settle();
        // The video is the newest item, so the holder at size minus one must be the group video
        // binder's Holder.
        assertTrue(list.findViewHolderForAdapterPosition(items(list).size() - 1) instanceof GroupVideoMessageViewBinder.Holder);
    }

    /** Opened offline: the history request fails, and the chat is shown in place of the loading view. */
    @Test
    public void groupOpenedOfflineShowsTheChat() {
        // With the server stopped before the chat opens, the history request fails, yet the state
        // layout must still switch to content.
        server.stop();
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtra("extra_group_id", 1)).setup().get();
        StateLayout state = chat.findViewById(R.id.state_layout_base_recycler_view_activity);
        until("the chat shown", () -> state.getCurrentState() == StateLayout.STATE_CONTENT);
    }

    /** A search hit far back in the group (35 messages back) opens the group chat at it. */
    @Test
    public void searchHitOpensTheGroupAtIt() {
        // The hit is inserted first and then 35 newer messages, so 35 messages sit between it and
        // the newest.
        JSONObject hit = server.store().insert("chatMessages", Map.of("chatType", 1, "chatId", 1, "fromId", 2, "fromName", "篮球老李", "toId", 1, "msgType", 10000, "content", "德比门票买好了"));
        for (int i = 0; i < 35; i++) {
            server.store().insert("chatMessages", Map.of("chatType", 1, "chatId", 1, "fromId", 2, "fromName", "篮球老李", "toId", 1, "msgType", 10000, "content", "消息" + i));
        }
        // A bare Activity starts the chat, so the intent built by enterGroupChatBySearch can be
        // taken from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatActivity.enterGroupChatBySearch(from, 1, hit.getLongValue("id"), "德比");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView_base);
        // The hit's store id is matched against msgId, so the list must be loaded back as far as
        // the hit.
        until("the hit in the list", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> m.getMsgId() == hit.getLongValue("id")));
    }
}
