/*
 * Robolectric tests of topic groups against a StandInServer, each logging in its own user after
 * launchMain. The tests cover three flows: a user without the owner right applying for it, an
 * approved owner creating a group tied to a match, and the match's 聊球 tab exchanging messages with
 * a second member over a WebSocket. Robolectric only records the activities a screen starts, so
 * each step reads the started Intent from the shadow and builds the next activity from it. Results
 * are handed back by hand with receiveResult. The server store is seeded before flows and checked
 * after them.
 */
package com.selnolor.android.group;

import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.tapText;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.group.activity.GroupChatFragment;
import com.selnolor.android.group.activity.GroupImfoActivity;
import com.selnolor.android.group.create.activity.CreateGroupActivity;
import com.selnolor.android.group.create.activity.SelectRoundActivity;
import com.selnolor.android.group.main.GroupAuditActivity;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.utils.MenuUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Topic groups: the owner application, creating a group about a match, and the match's 聊球 tab with its group. */
@RunWith(RobolectricTestRunner.class)
public class TopicGroupTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // No login here: each test logs in the user whose rights it needs.
        server = StandInServer.start();
        launchMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The square's 创建群组 as someone without the owner right leads to the application, which is stored. */
    @Test
    public void ownerApplication() {
        // This account is the one the store later knows as userId 2, and it lacks the owner right,
        // so 创建群组 leads to the application screen.
        login("13800000002");
        TabGroupActivity square = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        settle();
        square.findViewById(R.id.createGroupBtn).performClick();
        // The square's create button opens a dialog; its tv_create_group entry is what actually
        // starts the next screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_group).performClick();
        // A one-element array lets the lambda below store the Intent, since lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // until repeats the lambda, saving each getNextStartedActivity result, until one is
        // non-null; that Intent is then used both for the class check and to build the screen.
        until("the application screen", () -> (next[0] = shadowOf(square).getNextStartedActivity()) != null);
        assertEquals(GroupAuditActivity.class.getName(), next[0].getComponent().getClassName());
        GroupAuditActivity audit = Robolectric.buildActivity(GroupAuditActivity.class, next[0]).setup().get();
        ((EditText) audit.findViewById(R.id.edit_content)).setText("我常组织球迷一起看球聊球");
        audit.findViewById(R.id.submit).performClick();
        // The application is looked up by userId 2 in groupOwnerApplies; its state of 1 is what a
        // fresh application is stored with.
        until("the application stored", () -> server.store().first("groupOwnerApplies", "userId", 2) != null);
        assertEquals(1, server.store().first("groupOwnerApplies", "userId", 2).getIntValue("state"));
        until("the screen closed", audit::isFinishing);
    }

    /** An approved owner creates a group with icon, name, description and a match; it is stored with its topic. */
    @Test
    public void createTopicGroupAboutAMatch() throws Exception {
        // User 1 has the owner right, so the same dialog entry leads to CreateGroupActivity
        // instead of the application.
        login("13800000001");
        TabGroupActivity square = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        settle();
        square.findViewById(R.id.createGroupBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_group).performClick();
        Intent[] next = new Intent[1];
        until("the create screen", () -> (next[0] = shadowOf(square).getNextStartedActivity()) != null);
        assertEquals(CreateGroupActivity.class.getName(), next[0].getComponent().getClassName());
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next[0]).setup().get();
        settle();

        // The icon, from the album (the picker's answer as the library gives it).
        create.findViewById(R.id.layout_headPortrait).performClick();
        // Choosing the album option is what the test does before delivering the picker result
        // below.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择");
        // A three-byte file in the cache dir gives the upload a real path to read; its content is
        // never checked.
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group-icon.jpg");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(icon.getAbsolutePath());
        // Calls the picture library's static result listener directly with one LocalMedia,
        // standing in for the picker screen returning a selection.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload is asynchronous; its success toast is the signal that the icon URL is set
        // before creating.
        until("the icon uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) create.findViewById(R.id.groupName)).setText("阿森纳死忠群");
        ((TextView) create.findViewById(R.id.groupDesc)).setText("只聊阿森纳");
        // 绑定赛事: the first match offered.
        create.findViewById(R.id.layout_select_comp).performClick();
        // The match picker is started for result; the same Intent builds SelectRoundActivity and
        // later identifies the result passed to receiveResult.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        SelectRoundActivity rounds = Robolectric.buildActivity(SelectRoundActivity.class, pick).setup().get();
        ListView list = rounds.findViewById(R.id.listView);
        // Waits for both offered matches to be in the adapter before clicking, so position 0
        // exists.
        until("the matches", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // A null view with position 0 and id 0 selects the first match in the list.
        list.performItemClick(null, 0, 0);
        rounds.findViewById(R.id.submitBtn).performClick();
        until("the match picked", rounds::isFinishing);
        // Robolectric does not route results between separately built activities, so the picker's
        // result code and Intent are delivered to the create screen by hand.
        shadowOf(create).receiveResult(pick, shadowOf(rounds).getResultCode(), shadowOf(rounds).getResultIntent());
        // The left team name shows that the chosen match was bound on the create screen.
        assertEquals("阿森纳", ((TextView) create.findViewById(R.id.team_left)).getText().toString());

        create.findViewById(R.id.createBtn).performClick();
        // Waits for the row by its name; then matchId is awaited separately on that row before its
        // value 90001 is asserted.
        until("the group stored", () -> server.store().first("topicGroups", "groupName", "阿森纳死忠群") != null);
        JSONObject group = server.store().first("topicGroups", "groupName", "阿森纳死忠群");
        until("its match", () -> group.get("matchId") != null);
        assertEquals(90001, group.getIntValue("matchId"));
        assertEquals("只聊阿森纳", group.getString("desc"));
        // The stored icon is the uploaded file's address, which contains the /files/ path segment.
        assertTrue(group.getString("groupImg").contains("/files/"));
        until("the screen closed", create::isFinishing);
    }

    /**
     * 进入群聊 of a topic group about a match opens the match's detail, whose 聊球 tab is the group's chat:
     * what I send there reaches another member over the group socket, and theirs shows to me.
     */
    @Test
    public void matchTopicChatReachesAnotherMember() throws Exception {
        login("13800000001");
        // Loads the menu and waits until its chat-room switch reads true before opening any
        // screen.
        MenuUtil.getMenu();
        until("the menu", MenuUtil::displayChatRoom);
        JSONObject seeded = server.store().get("topicGroups", 1);
        // Marks group 1 as a topic about match 8101 of sport 1, so its chat entry leads to that
        // match's detail.
        seeded.put("topic", 1);
        seeded.put("matchId", 8101);
        seeded.put("sportId", 1);
        // Adds user 2 as a member allowed to speak; the HashMap copy makes the row mutable, which
        // a Map.of map is not.
        server.store().insert("topicGroupMembers", new java.util.HashMap<>(java.util.Map.of("groupId", 1, "userId", 2, "roleType", 3, "isSpeak", 0, "isBlacklist", 0)));
        // A session row lets HTTP calls carrying token-of-user-2 act as user 2.
        server.store().insert("sessions", java.util.Map.of("token", "token-of-user-2", "userId", 2));

        // User 2 on the group socket.
        OkHttpClient http = new OkHttpClient();
        // The group socket token is fetched by POSTing an empty JSON body to the path of
        // ADDRESS_HEAD_SOCKET_GROUP on the first configured domain, with user 2's accessToken.
        Request tokenRequest = new Request.Builder().url(BuildConfig.domainUrls[0] + okhttp3.HttpUrl.get(com.selnolor.android.commom.constant.HttpConst.ADDRESS_HEAD_SOCKET_GROUP).encodedPath())
                .header("accessToken", "token-of-user-2").post(RequestBody.create("{}", MediaType.parse("application/json"))).build();
        JSONObject token = JSON.parseObject(http.newCall(tokenRequest).execute().body().string()).getJSONObject("data");
        // The first entry of lotteryAddress gives the host and port the group socket listens on.
        JSONObject address = token.getJSONArray("lotteryAddress").getJSONObject(0);
        // Frames arrive on OkHttp's listener thread; a blocking queue hands them to the test
        // thread, which polls with a timeout.
        BlockingQueue<String> user2Frames = new LinkedBlockingQueue<>();
        WebSocket user2 = http.newWebSocket(new Request.Builder().url("ws://" + address.getString("host") + ":" + address.getString("port")
                + "/?groupToken=" + token.getString("token")).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                user2Frames.add(text);
            }
        });
        // Waits up to 5000 ms for user 2's socket to be registered, under the same key form later
        // checked as groupChat:1 for user 1.
        assertTrue(server.sockets().await("groupChat:2", 5000));

        GroupImfoActivity info = Robolectric.buildActivity(GroupImfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupImfoActivity.class).putExtra("groupId", 1)).setup().get();
        until("the group", () -> "英超球迷会".equals(((TextView) info.findViewById(R.id.groupName)).getText().toString()));
        info.findViewById(R.id.intoGroupChat).performClick();
        // The click must start an activity; for a topic group with a match it is the match detail,
        // built next.
        Intent open = shadowOf(info).getNextStartedActivity();
        assertNotNull("no match detail", open);
        // The controller is kept so the detail can be taken through pause, stop and destroy at the
        // end.
        ActivityController<FootballMatchDetailActivity> controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, open).setup();
        FootballMatchDetailActivity detail = controller.get();
        until("the tabs", () -> ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount() > 0);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Selects the tab whose text is 聊球; contentEquals is used because getText returns a
        // CharSequence.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("聊球".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        GroupChatFragment chat = null;
        // Looks through the detail's fragments for a GroupChatFragment; if several are present the
        // last one is used.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupChatFragment) chat = (GroupChatFragment) f;
        }
        assertNotNull("聊球 is not the group's chat", chat);
        // Sending only makes sense once user 1's own group socket is registered.
        until("my group socket", () -> server.sockets().count("groupChat:1") > 0);

        ((EditText) chat.getView().findViewById(R.id.et_content)).setText("今晚阿森纳必胜");
        chat.getView().findViewById(R.id.tv_send).performClick();
        // Waits up to five seconds for the frame relayed to user 2 and reads its content and the
        // sender's name.
        JSONObject got = JSON.parseObject(user2Frames.poll(5, TimeUnit.SECONDS));
        assertEquals("今晚阿森纳必胜", got.getString("content"));
        assertEquals("球迷小王", got.getString("userName"));

        // User 2's message is the plain JSON frame with groupId and content that the socket takes.
        user2.send("{\"groupId\":1,\"content\":\"必须的\"}");
        RecyclerView list = chat.getView().findViewById(R.id.recycler_view);
        // Two items means my sent message plus user 2's relayed one.
        until("user 2's message", () -> list.getAdapter().getItemCount() == 2);
        controller.pause().stop().destroy();
        // 1000 is the WebSocket normal-closure code.
        user2.close(1000, "done");
    }
}
