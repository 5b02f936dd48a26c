/*
 * Tests ChatRoomFragment for match "7101" against a StandInServer. Each test inserts no row for
 * the message "湖人加油！" and waits for it, treating it as the sign that the history has loaded. Only
 * then does it check what else shows. The send test logs in first and waits for the room's socket
 * before sending. It then checks both the server's "chatRoomMessages" table and the echo shown in
 * the room. The other tests check the clickable span in a row, and that a reported sender is
 * hidden on the device only.
 */
package com.selnolor.android.score.basketball.chat;

import static com.selnolor.android.score.basketball.BasketballTestSupport.host;
import static com.selnolor.android.score.basketball.BasketballTestSupport.login;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.BasketballTestSupport;
import com.selnolor.android.score.basketball.chat.fragment.ChatRoomFragment;
import com.selnolor.android.score.basketball.chat.util.ChatUtil;
import com.selnolor.android.score.basketball.service.ReportService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        BasketballTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 聊球: the notice and the history; logged in, a sent message is kept and comes back through the room's socket. */
    @Test
    public void historyAndSend() throws Exception {
        // The login comes before hosting, so the fragment opens logged in and may send.
        login("13800000001", "abc123456");
        FragmentActivity activity = host(ChatRoomFragment.getInstance(false, 0, "7101"));
        View root = activity.findViewById(android.R.id.content);
        // contains, not an exact match, because a row's text joins the sender's name with the
        // message.
        waitFor(() -> BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .anyMatch(v -> String.valueOf(v.getText()).contains("湖人加油！")));
        // The socket must be in group "7101" before sending, or the echoed message has no way back
        // into the list.
        waitFor(() -> server.sockets().count("7101") > 0);

        EditText input = root.findViewById(R.id.input_text);
        input.setText("库里三分太准了");
        // This click is what sends the typed text in this fragment.
        root.findViewById(R.id.send_emoji_icon).performClick();
        // Checks that the message was stored by matching statementLater against the sent text.
        waitFor(() -> server.store().first("chatRoomMessages", "statementLater", "库里三分太准了") != null);
        waitFor(() -> BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .anyMatch(v -> String.valueOf(v.getText()).contains("库里三分太准了")));
    }

    /** In a message row the tappable part is the sender's name, from its first character. */
    @Test
    public void nameInARowIsTappable() {
        FragmentActivity activity = host(ChatRoomFragment.getInstance(false, 0, "7101"));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .anyMatch(v -> String.valueOf(v.getText()).contains("湖人加油！")));
        android.widget.TextView row = BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .filter(v -> String.valueOf(v.getText()).contains("湖人加油！")).findFirst().get();
        // The row's text must be a Spanned; plain text would fail this cast.
        Spanned text = (Spanned) row.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // The single span must cover exactly the sender's name, starting from its first character.
        assertEquals("球迷小王", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    /** A name blocked from its row (masked like 138****0002) no longer shows in the history. */
    @Test
    public void blockedPhoneNameIsHidden() {
        // A message row whose userName is an unmasked phone number.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("matchId", 7101);
        row.put("userName", "13800000002");
        row.put("statementLater", "来自手机号用户");
        server.store().insert("chatRoomMessages", row);
        // The report is filed under the masked form that ChatUtil.getPhone returns, before the
        // fragment loads.
        ReportService.addReport(ChatUtil.getPhone("13800000002"), null);

        FragmentActivity activity = host(ChatRoomFragment.getInstance(false, 0, "7101"));
        View root = activity.findViewById(android.R.id.content);
        // The history has loaded once the other message shows, so the phone user's absent row is
        // proof of hiding.
        waitFor(() -> BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .anyMatch(v -> String.valueOf(v.getText()).contains("湖人加油！")));
        assertFalse(BasketballTestSupport.all(root, android.widget.TextView.class).stream()
                .anyMatch(v -> String.valueOf(v.getText()).contains("来自手机号用户")));
        // The server still holds that row, so the hiding happens only on the device.
        assertEquals(1, server.store().find("chatRoomMessages", "userName", "13800000002").size());
    }
}
