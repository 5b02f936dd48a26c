/*
 * Tests one-to-one chat between seeded user 1, run in the app, and user 2, played by the test
 * through HTTP calls and its own web socket against StandInServer. setUp stores a session token
 * for user 2, starts the app and logs in as user 1, then creates ImService by hand and registers
 * its binder so the app's bindService reaches that instance. openChatWithUser2 opens the chat,
 * starts the service with the intent the app issued, and waits for user 1's socket. Each test then
 * has user 2 send, recall or unfriend, and checks what the chat list shows.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.imServiceStart;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.fragment.ChatMessageFragment;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.message.viewModel.ChatViewModel;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.server.StandInServer;

/**
 * 私聊: user 1 writes to user 2 on ChatMessageActivity; the message reaches user 2's IM socket,
 * and user 2's answer, pushed over user 1's IM socket through ImService, shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    /**
     * Client for everything done as user 2: the HTTP posts and user 2's web socket.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private StandInServer server;
    private ServiceController<ImService> imService;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // This session row makes requests sent with the accessToken "token-of-user-2" act as user
        // 2.
        server.store().insert("sessions", Map.of("token", "token-of-user-2", "userId", 2));
        launchMain();
        login(USER_1);
        // What Android does for AppUtil.startImService and bindService (Robolectric runs no service).
        Application app = RuntimeEnvironment.getApplication();
        // Only created here; onStartCommand runs later, in openChatWithUser2, with the intent the
        // app actually started.
        imService = Robolectric.buildService(ImService.class).create();
        // Binding returns this instance's binder, so the bound service and the one started later
        // are the same object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class), imService.get().onBind(null));
    }

    @After
    public void tearDown() {
        imService.destroy();
        server.stop();
    }

    /** The app's chat with user 2, its IM socket connected. */
    private ChatMessageFragment openChatWithUser2() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same extras the conversation row passes when it opens a chat, with user 2 as the
        // other side.
        Intent open = new Intent(app, ChatMessageActivity.class).putExtra("extra_user_id", 2).putExtra("extra_user_name", "篮球老李");
        ChatMessageActivity activity = Robolectric.buildActivity(ChatMessageActivity.class, open).setup().get();
        // The start intent is the one the app issued, so it carries the socket address the app
        // fetched; flags 0 and start id 1.
        imService.withIntent(imServiceStart()).startCommand(0, 1);
        // Waits up to 5 s for the server to register the socket named "im-1", user 1's connection.
        assertTrue("IM socket of user 1", server.sockets().await("im-1", 5000));
        settle();
        // The chat fragment is looked up by its container id in the activity's layout.
        return (ChatMessageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_chat_message);
    }

    private static String post(String path, String token, String json) throws Exception {
        // Sends to the first configured domain with the token in the "accessToken" header and
        // returns the response body as a string.
        Request request = new Request.Builder().url(BuildConfig.domainUrls[0] + path).header("accessToken", token)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        return HTTP.newCall(request).execute().body().string();
    }

    private static int iconLeft(RecyclerView list, int position) {
        // The avatar's left edge shows which side of the row it sits on, which tells one's own
        // messages from the other side's.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_icon).getLeft();
    }

    @Test
    public void messageReachesTheOtherUserAndTheAnswerShowsInTheChat() throws Exception {
        // The data.url field of the /chat/token reply is the socket address for user 2.
        String user2Socket = JSON.parseObject(post("/chat/token", "token-of-user-2", "{}")).getJSONObject("data").getString("url");
        BlockingQueue<String> user2Frames = new LinkedBlockingQueue<>();
        // Frames arrive on OkHttp's reader thread; the blocking queue lets the test thread wait
        // for them with a timeout.
        HTTP.newWebSocket(new Request.Builder().url(user2Socket).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                user2Frames.add(text);
            }
        });
        // User 2's socket must be registered before user 1 sends, or the message could not reach
        // it live.
        assertTrue(server.sockets().await("im-2", 5000));
        ChatMessageFragment chat = openChatWithUser2();

        ((EditText) chat.getView().findViewById(R.id.edit_chat)).setText("今晚看球吗");
        // The send button is in the activity's layout, outside the fragment's view.
        chat.getActivity().findViewById(R.id.tv_send).performClick();
        JSONObject frame;
        // Frames with code 10005 are skipped; the loop ends at the first other frame, or at null
        // when nothing arrives within 5 s.
        do { // user 2 is first told that user 1 is typing (10005)
            frame = JSON.parseObject(user2Frames.poll(5, TimeUnit.SECONDS));
        } while (frame != null && frame.getIntValue("code") == 10005);
        // The frame carries the text as sent, with user 1 as the sender.
        assertEquals(10000, frame.getIntValue("code"));
        assertEquals("今晚看球吗", frame.getJSONObject("data").getString("content"));
        assertEquals(1, frame.getJSONObject("data").getIntValue("fromId"));

        // User 2 answers over HTTP; the answer reaches the app only through user 1's socket and
        // ImService.
        post("/chat/sendMessage", "token-of-user-2", "{\"toId\":1,\"msgType\":10000,\"content\":\"看，八点见\"}");
        RecyclerView list = chat.getView().findViewById(R.id.recycler_view);
        until("user 2's answer in the chat", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> "看，八点见".equals(m.getContent())));
        List<ChatMessage> shown = itemsOf(list, ChatMessage.class);
        // The last two items are user 1's message followed by the answer, in that order.
        assertEquals("今晚看球吗", shown.get(shown.size() - 2).getContent());
        assertEquals(2, shown.get(shown.size() - 1).getFromId());
        settle(); // my row keeps its avatar at the end, the other side's at the start
        // Own message: the avatar starts to the right of the list's middle; for user 2's answer it
        // starts to the left.
        assertTrue(iconLeft(list, shown.size() - 2) > list.getWidth() / 2);
        assertTrue(iconLeft(list, shown.size() - 1) < list.getWidth() / 2);

        // User 2 takes the answer back: its bubble becomes the recall notice.
        long answer = shown.get(shown.size() - 1).getMsgId();
        // The recall names the answer by the msgId the chat shows for it.
        post("/chat/recall", "token-of-user-2", "{\"msgId\":" + answer + "}");
        until("the recall notice", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> m.getMsgId() == answer && m.getMsgType() == 10024));
        // The recall changes the item in place: the list keeps the same number of messages.
        assertEquals(shown.size(), itemsOf(list, ChatMessage.class).size());
    }

    /** A voice-call record from user 2 (10028) shows in the chat as the call's text. */
    @Test
    public void voiceCallRecordShowsInTheChat() throws Exception {
        // Sent before the chat opens, so the chat must find the record when it loads rather than
        // through a live push.
        post("/chat/sendMessage", "token-of-user-2", "{\"toId\":1,\"msgType\":10028,\"content\":\"通话时长 00:12\"}");
        ChatMessageFragment chat = openChatWithUser2();
        RecyclerView list = chat.getView().findViewById(R.id.recycler_view);
        until("the call record", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> m.getMsgType() == 10028));
        settle();
        // The record is expected to be the newest and so the last item.
        int last = itemsOf(list, ChatMessage.class).size() - 1;
        // The row's content view shows the call's text exactly as sent.
        assertEquals("通话时长 00:12", ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    /** User 2 takes back a message older than the page shown: the shown messages stay as they are. */
    @Test
    public void recallOfAMessageNotShownLeavesTheChat() throws Exception {
        // The sendMessage reply's "data" field holds the new message's id, kept so this oldest
        // message can be recalled later.
        String oldest = JSON.parseObject(post("/chat/sendMessage", "token-of-user-2", "{\"toId\":1,\"msgType\":10000,\"content\":\"第0条\"}")).getString("data");
        // Twenty more follow, so 第0条 is the oldest of 21 messages and, as this test assumes, is
        // not on the page the chat first shows.
        for (int i = 1; i <= 20; i++) {
            post("/chat/sendMessage", "token-of-user-2", "{\"toId\":1,\"msgType\":10000,\"content\":\"第" + i + "条\"}");
        }
        ChatMessageFragment chat = openChatWithUser2();
        RecyclerView list = chat.getView().findViewById(R.id.recycler_view);
        until("the newest page", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> "第20条".equals(m.getContent())));
        // The first shown message is remembered to check that the recall leaves it in place.
        String first = itemsOf(list, ChatMessage.class).get(0).getContent();

        post("/chat/recall", "token-of-user-2", "{\"msgId\":" + oldest + "}");
        // The recall changes nothing visible, so this later message gives the test something to
        // wait for.
        post("/chat/sendMessage", "token-of-user-2", "{\"toId\":1,\"msgType\":10000,\"content\":\"第21条\"}");
        until("the next message", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> "第21条".equals(m.getContent())));
        // The top of the list is unchanged: the recall of an unshown message did not reload or
        // shift the page.
        assertEquals(first, itemsOf(list, ChatMessage.class).get(0).getContent());
    }

    /** User 2 has taken user 1 off their friends: user 1's voice message is refused, and the chat shows it failed with the reason. */
    @Test
    public void refusedVoiceMessageShowsAsFailed() throws Exception {
        ChatMessageFragment chat = openChatWithUser2();
        // The friendship is removed after the chat has opened, so only the voice message that
        // follows is refused.
        post("/friend/deleteOneSide", "token-of-user-2", "{\"targetId\":1}");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4700, 0)); // the device reads the recording's length
        File recording = new File(chat.getContext().getExternalCacheDir(), "voice/recording.m4a");
        recording.getParentFile().mkdirs();
        // Three bytes are enough, since the shadowed media player supplies the length.
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        // The view model is scoped to the fragment passed as owner here.
        new ViewModelProvider(chat).get(ChatViewModel.class).uploadVoice(recording.getPath()); // what releasing the record button does
        RecyclerView list = chat.getView().findViewById(R.id.recycler_view);
        // Waits for a message of type 10027 with status 2, the failed voice message.
        until("the failed voice message", () -> itemsOf(list, ChatMessage.class).stream().anyMatch(m -> m.getMsgType() == 10027 && m.getMessageStatus() == 2));
        settle();
        int last = itemsOf(list, ChatMessage.class).size() - 1;
        // The refusal reason shows in the row's state view.
        assertEquals("对方不是你的好友", ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_message_state)).getText().toString());
    }
}
