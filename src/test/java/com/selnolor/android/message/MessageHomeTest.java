/*
 * Drives the message tab of the main screen against StandInServer, from the logged-out state to
 * opening a chat. It first checks that the tab shows its login prompt, then seeds one incoming
 * message in the server's store, logs in as user 1 and forces a refresh of the conversation list.
 * It then waits for the list to fill, checks the conversation built from the seeded message, and
 * taps its row to confirm the chat screen opens with the sender's id.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.messageTab;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.message.activity.ChatMessageActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** 消息 (a main tab as the menu's TableChat switch shows it): the login button while logged out, my conversations after the login. */
@RunWith(RobolectricTestRunner.class)
public class MessageHomeTest {

    /**
     * Started before and stopped after each test, so rows inserted into its store never reach
     * another test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void conversationsAfterLogin() {
        ActivityController<MainActivity> main = launchMain();
        MessageRootFragment home = messageTab(main);
        // The login prompt is visible before login; the same view is expected to be gone once the
        // conversations show.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.ll_no_login_state).getVisibility());

        // A message from user 2 to user 1, so after logging in as USER_1 it is incoming and
        // unread; fromName is what the conversation row is expected to display.
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("chatType", 0);
        message.put("fromId", 2);
        message.put("fromName", "篮球老李");
        message.put("toId", 1);
        message.put("msgType", 10000);
        message.put("content", "在吗");
        message.put("sendTime", System.currentTimeMillis());
        // Stored before login, so the first conversation load made with user 1's session already
        // finds it.
        server.store().insert("chatMessages", message);
        // Login happens on its own LoginActivity; the pull-to-refresh started on the next line
        // makes the tab load its conversations with the new session.
        login(USER_1);
        ((SmartRefreshLayout) home.getView().findViewById(R.id.refresh_layout_recyclerview)).autoRefresh();
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        // until re-checks between settles, giving the server's reply time to reach the main looper
        // and fill the adapter.
        until("the conversations", () -> !itemsOf(list, ChatWindow.class).isEmpty());

        assertEquals(View.GONE, home.getView().findViewById(R.id.ll_no_login_state).getVisibility());
        List<ChatWindow> chats = itemsOf(list, ChatWindow.class);
        ChatWindow first = chats.get(0);
        assertEquals("篮球老李", first.getDisplayName());
        assertEquals("在吗", first.getContent());
        // One seeded message gives a count of 1, and chat type 0 matches the seeded chatType.
        assertEquals(1, first.getCount());
        assertEquals(0, first.getChatType());

        // The list is measured and laid out at phone size so it creates view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int row = ((com.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().indexOf(first);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        holder.itemView.findViewById(R.id.root_view).performClick();
        // Robolectric records the started intent instead of launching it; the user id extra should
        // equal the seeded fromId, 2.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("extra_user_id", 0));
    }
}
