/*
 * Exercises the chat's tool screens in Robolectric against a local server. setUp starts the server
 * with user 1 logged in, and tearDown stops it along with any IM service a test created. Tests
 * seed the store with record or message rows, many built by privateMessage. They open screens
 * either directly or from the intent a previous screen started, drive them through taps, popups
 * and search actions, and poll with until for loads that finish later. openChatWithUser2 wires a
 * real ImService binder into the chat screen so its history loads. Assertions then read back the
 * store, the started intents or the rendered rows.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.imServiceStart;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.list;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.tapRow;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.selnolor.android.message.activity.ChatComplainUserActivity;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.FileDetailActivity;
import com.selnolor.android.message.activity.ForwardActivity;
import com.selnolor.android.message.activity.GroupMessageRecordActivity;
import com.selnolor.android.message.activity.MessageImageViewerActivity;
import com.selnolor.android.message.activity.SearchChatHistoryActivity;
import com.selnolor.android.message.activity.SearchFilesActivity;
import com.selnolor.android.message.activity.UserInfoActivity;
import com.selnolor.android.message.entity.GroupMessageListBean;
import com.selnolor.android.message.service.ImService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import standin.server.StandInServer;

/** The chat's tools: mass-message records, search in one chat, file detail, media viewer, forward, complaint. */
@RunWith(RobolectricTestRunner.class)
public class ChatToolsTest {

    private StandInServer server;
    /**
     * Set only by openChatWithUser2, so tearDown destroys a service only in tests that opened a
     * chat.
     */
    private ServiceController<ImService> imService;

    @Before
    public void setUp() {
        server = StandInServer.start();
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        if (imService != null) imService.destroy();
        server.stop();
    }

    /**
     * Builds a one-to-one message row: chatType 0, a sender name chosen by id (1 gets one
     * nickname, any other id the other), sendTime set to now and a fixed time string. A mutable
     * LinkedHashMap is used because callers add fields afterwards, such as voiceTime.
     */
    private static Map<String, Object> privateMessage(int from, int to, int msgType, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("chatType", 0);
        message.put("fromId", from);
        message.put("fromName", from == 1 ? "球迷小王" : "篮球老李");
        message.put("toId", to);
        message.put("msgType", msgType);
        message.put("content", content);
        message.put("sendTime", System.currentTimeMillis());
        message.put("time", "2026-01-01 10:00:00");
        return message;
    }

    /**
     * Builds an activity of the given type from the intent that from started, via the support
     * helper.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, MessageTestSupport.started(from, type)).setup().get();
    }

    /** The chat with user 2 as ChatMessageActivity opens it: its history comes and is kept on the device. */
    private ChatMessageActivity openChatWithUser2() {
        // The service is created and its binder registered for the ImService component before the
        // chat is built, so a bind from the chat is answered by this instance.
        Application app = RuntimeEnvironment.getApplication();
        imService = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class), imService.get().onBind(null));
        ChatMessageActivity chat = Robolectric.buildActivity(ChatMessageActivity.class,
                new Intent(app, ChatMessageActivity.class).putExtra("extra_user_id", 2).putExtra("extra_user_name", "篮球老李")).setup().get();
        // The start command, with the intent from imServiceStart, is sent only after the chat
        // exists.
        imService.withIntent(imServiceStart()).startCommand(0, 1);
        RecyclerView history = chat.findViewById(R.id.recycler_view);
        // Every caller stores at least two messages, so reaching two rows means the stored history
        // has loaded.
        until("the history", () -> itemsOf(history, ChatMessage.class).size() >= 2);
        return chat;
    }

    @Test
    public void massMessageRecordsAreListedAndDeleted() {
        // Both records are inserted oldest first, belong to user 1 and name one target.
        for (String text : new String[]{"周末一起踢球", "比赛改到八点"}) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("userId", 1);
            record.put("msgType", 10000);
            record.put("content", text);
            record.put("num", 1);
            record.put("targetNames", "篮球老李");
            record.put("createTime", "2026-01-01 10:00:00");
            server.store().insert("groupMessageRecords", record);
        }
        // enterActivity starts from the application context, so the intent is taken from the
        // application's shadow.
        GroupMessageRecordActivity.enterActivity(RuntimeEnvironment.getApplication());
        GroupMessageRecordActivity records = Robolectric.buildActivity(GroupMessageRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = list(records);
        until("the records", () -> itemsOf(list, GroupMessageListBean.class).size() == 2);
        // The record inserted second comes first, which shows the list is ordered newest first.
        GroupMessageListBean newest = itemsOf(list, GroupMessageListBean.class).get(0);
        assertEquals("比赛改到八点", newest.getContent());

        tapRow(list, newest, 0);
        // A long press on the message body opens a popup, and its delete action opens a second
        // popup with choices.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_message_content).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        settle();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = confirm.getContentView().findViewById(R.id.recycler_view);
        // The confirm choice is found by its title 確定 among the BottomItem rows.
        tapRow(choices, itemsOf(choices, BottomItem.class).stream().filter(i -> "确定".equals(i.getTitle())).findFirst().get(), 0);
        until("the record deleted", () -> itemsOf(list, GroupMessageListBean.class).size() == 1);
        // The server keeps one record for user 1, the older text, which shows only the tapped
        // newest record was deleted.
        assertEquals(1, server.store().find("groupMessageRecords", "userId", 1).size());
        assertEquals("周末一起踢球", server.store().first("groupMessageRecords", "userId", 1).getString("content"));
    }

    /** 查找聊天记录 of the chat settings: the messages holding the word; a hit opens the chat at it. */
    @Test
    public void searchInsideOneChat() {
        // Three messages, two of which contain 德比: one from user 2, and the hit sent by user 1.
        server.store().insert("chatMessages", privateMessage(2, 1, 10000, "周六去看德比吗"));
        JSONObject hit = server.store().insert("chatMessages", privateMessage(1, 2, 10000, "德比门票买好了"));
        server.store().insert("chatMessages", privateMessage(2, 1, 10000, "好的"));
        // The chat is opened before searching, so its history is loaded first.
        openChatWithUser2();

        UserInfoActivity settings = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        settings.findViewById(R.id.search_chat_history).performClick();
        SearchChatHistoryActivity search = started(settings, SearchChatHistoryActivity.class);
        EditText word = search.findViewById(R.id.edit_search);
        word.setText("德比");
        // The search is triggered with the keyboard's search action after the word is typed.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search);
        until("the hits", () -> itemsOf(found, SearchBean.class).size() == 2);

        SearchBean mine = itemsOf(found, SearchBean.class).stream().filter(b -> "德比门票买好了".equals(b.getContent())).findFirst().get();
        tapRow(found, mine, 0);
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("extra_user_id", 0));
        // The hit's message id is checked only as text somewhere in the extras, whichever key
        // carries it.
        assertTrue(chat.getExtras().toString().contains(String.valueOf(hit.getLongValue("id"))));
    }

    /** A text hit that names the file keys (fileName, fileUrl) is shown as the text it is. */
    @Test
    public void searchHitNamingFileKeysShowsItsText() {
        // A plain text message whose words include both file key names; the search must still show
        // it as text.
        server.store().insert("chatMessages", privateMessage(2, 1, 10000, "表里要填 fileName 和 fileUrl"));
        server.store().insert("chatMessages", privateMessage(1, 2, 10000, "好的"));
        ChatMessageActivity chat = openChatWithUser2();
        // Opened from the chat for user 2 with chat type 0, which are the same values the file
        // test passes as extras.
        SearchChatHistoryActivity.enter(chat, 2, 0);
        SearchChatHistoryActivity search = started(chat, SearchChatHistoryActivity.class);
        EditText word = search.findViewById(R.id.edit_search);
        word.setText("fileUrl");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search);
        until("the hit", () -> itemsOf(found, SearchBean.class).size() == 1);
        // Settle lets the row bind before its view holder is read.
        settle();
        TextView content = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("表里要填 fileName 和 fileUrl", content.getText().toString());
    }

    /** The chat's files (查找聊天记录 → 文件): a file's detail downloads it to the device. */
    @Test
    public void fileDetailDownloadsTheFile() throws Exception {
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("userId", 2);
        upload.put("name", "赛程.txt");
        upload.put("content", "周六 20:00 德比");
        JSONObject saved = server.store().insert("uploads", upload);
        // A download URL on the app's first domain that names the stored upload's id.
        String url = com.selnolor.android.BuildConfig.domainUrls[0] + "/files/" + saved.get("id") + "/schedule.txt";
        // The file message's fileSize is 19, the UTF-8 byte count of the content: 6 for 周六, 1 for
        // the space, 5 for 20:00, 1 for the space and 6 for 德比.
        server.store().insert("chatMessages", privateMessage(2, 1, 10035,
                "{\"id\":" + saved.get("id") + ",\"fileName\":\"赛程.txt\",\"fileUrl\":\"" + url + "\",\"fileSize\":19,\"md5\":\"m-schedule\"}"));

        SearchChatHistoryActivity search = Robolectric.buildActivity(SearchChatHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchChatHistoryActivity.class).putExtra("extra_user_id", 2).putExtra("extra_chat_type", 0)).setup().get();
        TextView links = search.findViewById(R.id.tv_support_range);
        // The second clickable span in the range text opens the file search.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        spans[1].onClick(links);
        SearchFilesActivity files = started(search, SearchFilesActivity.class);
        RecyclerView list = list(files);
        until("the chat's files", () -> itemsOf(list, ChatMessage.class).size() == 1);
        // The single file row is tapped on its file layout, which opens the detail screen.
        tapRow(list, itemsOf(list, ChatMessage.class).get(0), R.id.layout_file);
        FileDetailActivity detail = started(files, FileDetailActivity.class);
        assertEquals("赛程.txt", ((TextView) detail.findViewById(R.id.tv_file_name)).getText().toString());

        detail.findViewById(R.id.tv_download).performClick();
        // The download is expected in the app's external Downloads directory under the message's
        // file name, with the upload's content.
        File downloaded = new File(detail.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "赛程.txt");
        until("the download", () -> downloaded.exists() && downloaded.length() > 0);
        assertEquals("周六 20:00 德比", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        // Once the download is done, the button's label switches to the open-file title.
        until("the open button", () -> detail.getString(R.string.title_open_file).equals(((TextView) detail.findViewById(R.id.tv_download)).getText().toString()));
    }

    /**
     * A picture URL on the first domain, shared by the viewer and forward tests.
     */
    private static final String B_JPG = com.selnolor.android.BuildConfig.domainUrls[0] + "/files/2/b.jpg";

    /**
     * Builds a picture message in memory, without the store, from user 2 to user 1; callers may
     * change the sender.
     */
    private static ChatMessage picture(long id, String url) {
        ChatMessage message = new ChatMessage();
        message.setMsgId(id);
        message.setFromId(2);
        message.setFromName("篮球老李");
        message.setToId(1);
        message.setMsgType(10001);
        message.setContent(url);
        return message;
    }

    /** The media viewer: a picture tapped in the chat opens it there, the chat's pictures swiped through; 转发 of the one shown leads to the forward screen with it. */
    @Test
    public void mediaViewerSwipesAndForwards() {
        JSONObject first = server.store().insert("chatMessages", privateMessage(2, 1, 10001, com.selnolor.android.BuildConfig.domainUrls[0] + "/files/1/a.jpg"));
        JSONObject second = server.store().insert("chatMessages", privateMessage(2, 1, 10001, B_JPG));
        ChatMessageActivity chat = openChatWithUser2();
        RecyclerView history = chat.findViewById(R.id.recycler_view);
        // The first picture is tapped on its image view, and its row is found by the id the store
        // gave it.
        tapRow(history, itemsOf(history, ChatMessage.class).stream().filter(m -> m.getMsgId() == first.getLongValue("id")).findFirst().get(), R.id.iv_img);
        MessageImageViewerActivity viewer = started(chat, MessageImageViewerActivity.class);
        TextView index = viewer.findViewById(R.id.page_index);
        // The index reads position over count: 1/2 on opening and 2/2 after moving to page index
        // 1.
        assertEquals("1/2", index.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.preview_view_pager)).setCurrentItem(1);
        assertEquals("2/2", index.getText().toString());

        viewer.findViewById(R.id.iv_save).performClick(); // the forward icon (ButterKnife binds it to clickSharePic)
        Intent forward = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        // The forward intent carries a message list whose first item is the picture shown, the
        // second one stored.
        ArrayList<ChatMessage> sent = forward.getParcelableArrayListExtra("extra_messages");
        assertEquals(second.getLongValue("id"), sent.get(0).getMsgId());
    }

    /** 转发: the picked friend gets the message as a private message naming its source. */
    @Test
    public void forwardToAFriend() {
        // The message is built in memory and marked as sent by user 1, so forwarding needs no
        // stored history.
        ArrayList<ChatMessage> messages = new ArrayList<>();
        messages.add(picture(12, B_JPG));
        messages.get(0).setFromId(1);
        messages.get(0).setFromName("球迷小王");
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class)
                .putParcelableArrayListExtra("extra_messages", messages)).setup().get();
        // Switches to the contacts list, whose first contact must be user 2.
        forward.findViewById(R.id.tv_contact).performClick();
        RecyclerView list = list(forward);
        until("my friends", () -> !itemsOf(list, Contact.class).isEmpty());
        Contact friend = itemsOf(list, Contact.class).get(0);
        assertEquals(2, friend.getId());
        // Ticking the friend's check box is what enables the send button.
        tapRow(list, friend, R.id.iv_check);
        TextView send = forward.findViewById(R.id.tv_right);
        assertTrue(send.isEnabled());
        send.performClick();
        // The forwarded message is the only stored row with this URL as content, so it is looked
        // up by content.
        until("the forwarded message", () -> server.store().first("chatMessages", "content", B_JPG) != null);
        JSONObject stored = server.store().first("chatMessages", "content", B_JPG);
        assertEquals(2, stored.getIntValue("toId"));
        assertEquals(10001, stored.getIntValue("msgType"));
        until("the screen closed", forward::isFinishing);
    }

    /** File and voice rows, user 2's and mine, lay their fields out in lines: each takes less than a third of a 720dp screen. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    public void fileAndVoiceRowsAreCompact() {
        // fileUrl is empty, since only the name and size are needed to lay the row out.
        String file = "{\"id\":9,\"fileName\":\"赛程.txt\",\"fileUrl\":\"\",\"fileSize\":1900}";
        server.store().insert("chatMessages", privateMessage(2, 1, 10035, file));
        server.store().insert("chatMessages", privateMessage(1, 2, 10035, file));
        // Because 3 - from swaps the ids, user 1 sends to 2 and user 2 sends to 1, giving one
        // voice row per side, each with voiceTime 12.
        for (int from = 1; from <= 2; from++) {
            Map<String, Object> voice = privateMessage(from, 3 - from, 10027, "voice.mp3");
            voice.put("voiceTime", 12);
            server.store().insert("chatMessages", voice);
        }
        RecyclerView history = openChatWithUser2().findViewById(R.id.recycler_view);
        // A child count of 4 means all four rows are laid out.
        until("the four rows", () -> history.getChildCount() == 4);
        for (int i = 0; i < history.getChildCount(); i++) {
            // A third of 720dp is 240dp, which at xxhdpi density 3 is 720 pixels, the limit each
            // row's height must stay under.
            assertTrue(history.getChildAt(i).getHeight() < 240 * history.getResources().getDisplayMetrics().density);
        }
    }

    /** 投诉 from the chat settings: the chosen reason is stored against the user. */
    @Test
    public void complainAboutAUser() {
        UserInfoActivity settings = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        settings.findViewById(R.id.complain).performClick();
        ChatComplainUserActivity complain = started(settings, ChatComplainUserActivity.class);
        // Committing with no reason chosen must store nothing; the predicate that accepts every
        // row counts all complaints.
        complain.findViewById(R.id.tv_commit_complain).performClick();
        assertEquals(0, server.store().find("complaints", r -> true).size());
        ((RadioButton) complain.findViewById(R.id.rb_advertising)).setChecked(true);
        complain.findViewById(R.id.tv_commit_complain).performClick();
        // The complaint is keyed by the reported user's id, stored as the string "2".
        until("the complaint", () -> server.store().first("complaints", "complaintId", "2") != null);
        JSONObject stored = server.store().first("complaints", "complaintId", "2");
        // The advertising choice is stored as type "1", with its label text as the reason.
        assertEquals("1", stored.getString("complaintType"));
        assertEquals(complain.getString(R.string.advertising), stored.getString("reason"));
        until("the screen closed", complain::isFinishing);
    }
}
