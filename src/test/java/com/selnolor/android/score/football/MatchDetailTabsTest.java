package com.selnolor.android.score.football;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.basketball.chat.fragment.ChatRoomFragment;
import com.selnolor.android.socket.im.ChatRoomOkSocketClientAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Issue 8, job 6: the football detail's tabs show the match's live data, odds, news and line-up. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTabsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FbTest.menu();
    }

    @After
    public void tearDown() {
        FbTest.closeDetails();
        server.stop();
    }

    private static void select(FootballMatchDetailActivity detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static void waitShown(FootballMatchDetailActivity detail, String title, String text) {
        select(detail, title);
        View root = detail.getWindow().getDecorView();
        FbTest.waitFor(10_000, () -> {
            FbTest.layout(root);
            return FbTest.find(root, text) != null;
        });
    }

    @Test
    public void tabsShowTheMatchData() {
        // Match 8101 of the seed: live data, odds, news and a line-up.
        FootballMatchDetailActivity detail = FbTest.openDetail(8101);
        FbTest.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        waitShown(detail, "赛况", "晴12℃，风速3级，气压1012hPa，湿度60%");
        waitShown(detail, "指数", "公司甲");
        waitShown(detail, "情报", "主队近5场主场全胜");
        waitShown(detail, "阵容", "拉亚");
    }

    @Test
    public void chatRoomSendsAMessageThatComesBackFromTheRoom() throws ReflectiveOperationException {
        // The room's socket is one task per process that runs once; a test before may have used it.
        java.lang.reflect.Field task = ChatRoomOkSocketClientAsyncTask.class.getDeclaredField("okSocketClientAsyncTask");
        task.setAccessible(true);
        task.set(null, null);
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        FootballMatchDetailActivity detail = FbTest.openDetail(8101);
        FbTest.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        select(detail, "聊球");
        FbTest.waitFor(10_000, () -> ((TextView) detail.findViewById(R.id.tv_notice)).getText().toString().startsWith("欢迎来到聊天室，请文明发言，理性看球"));
        View chat = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) chat = f.getView();
        }
        ((EditText) chat.findViewById(R.id.input_text)).setText("阿森纳加油");
        chat.findViewById(R.id.send_emoji_icon).performClick();
        FbTest.waitFor(10_000, () -> server.store().first("chatRoomMessages", "statementLater", "阿森纳加油") != null);
        // The room's socket brings the message into the list.
        View room = chat;
        View root = detail.getWindow().getDecorView();
        FbTest.waitFor(15_000, () -> {
            FbTest.layout(root);
            return MineTestSupport.all(room.findViewById(R.id.msg_recycle_view), TextView.class).stream()
                    .anyMatch(t -> t.getText().toString().contains("阿森纳加油"));
        });
    }
}
