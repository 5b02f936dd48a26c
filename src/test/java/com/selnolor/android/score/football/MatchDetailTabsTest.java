/*
 * Most tests open the detail of seeded match 8101 and wait for the home name 阿森纳 before touching
 * any tab. Tabs are chosen by title with select(). waitShown() selects a tab, then lays out the
 * decor view and searches it for a text until the text appears. page() returns the view of the
 * activity's first fragment of a class. Some tests change server rows (fbLiveData, fbLineups,
 * fbPoisson, chatRoomMessages) before opening the detail, so the change arrives with the first
 * load. The chat tests set a private static field of ChatRoomOkSocketClientAsyncTask back to null
 * before each opening, so a new socket task can run.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selnolor.android.R;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.score.football.detail.data.fragment.DataMainFragment;
import com.selnolor.android.score.football.detail.data.fragment.LineupFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.LiveMainFragment;
import com.selnolor.android.score.fragment.FBAiModelFragment;
import com.selnolor.android.score.fragment.RecommendPlanFragment;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.score.basketball.chat.fragment.ChatRoomFragment;
import com.selnolor.android.socket.im.ChatRoomOkSocketClientAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import standin.server.StandInServer;

/** The football detail's tabs show the match's live data, odds, news, line-up, analysis, plans and model; the chat room. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTabsTest {

    /**
     * Assigned in setUp and stopped in tearDown, so each test has its own server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FootballTestSupport.menu();
    }

    @After
    public void tearDown() {
        // Detail screens are closed while the server is still up, before it stops.
        FootballTestSupport.closeDetails();
        server.stop();
    }

    /**
     * Titles are compared with contentEquals, and the first tab that matches is selected.
     */
    private static void select(FootballMatchDetailActivity detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        // The error names the missing title, so a renamed or hidden tab fails here and not later
        // on a null.
        throw new AssertionError("no tab " + title);
    }

    /**
     * Selects first, then waits. If the tab is already selected, the wait only searches again.
     */
    private static void waitShown(FootballMatchDetailActivity detail, String title, String text) {
        select(detail, title);
        View root = detail.getWindow().getDecorView();
        FootballTestSupport.waitFor(10_000, () -> {
            // The tree is laid out before each search, so content that arrived since the last
            // check has views to be found.
            FootballTestSupport.layout(root);
            return FootballTestSupport.find(root, text) != null;
        });
    }

    @Test
    public void tabsShowTheMatchData() {
        // Match 8101 of the seed: live data, odds, news and a line-up.
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        // Each tab is selected and then searched for one text from the seed; the four checks run
        // in this order.
        waitShown(detail, "赛况", "晴12℃，风速3级，气压1012hPa，湿度60%");
        waitShown(detail, "指数", "公司甲");
        waitShown(detail, "情报", "主队近5场主场全胜");
        waitShown(detail, "阵容", "拉亚");
    }

    /** 赛况: a VAR event shows its result; result 4 is a penalty cancelled, 10 a decision changed. */
    @Test
    public void varEventShowsItsResult() {
        // Two VAR events (type 72) are added to 8101's incidents: varResult 4 at minute 40 and
        // varResult 10 at minute 50. They are added before the detail opens, so they come with the
        // first load.
        server.store().first("fbLiveData", "matchId", 8101).getJSONArray("incidents").add(new JSONObject().fluentPut("type", 72)
                .fluentPut("time", 40).fluentPut("eventParty", 1).fluentPut("playerName", "萨卡").fluentPut("varResult", 4));
        server.store().first("fbLiveData", "matchId", 8101).getJSONArray("incidents").add(new JSONObject().fluentPut("type", 72)
                .fluentPut("time", 50).fluentPut("eventParty", 1).fluentPut("playerName", "萨卡").fluentPut("varResult", 10));
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        waitShown(detail, "赛况", "点球取消");
        // Both texts are searched on the same tab; the second call only waits again.
        waitShown(detail, "赛况", "判罚更改");
    }

    /** 阵容: a home player's penalty (type 8) is listed under 事件记录 as 点球, not as a red card. */
    @Test
    public void lineupEventOfAPenaltyReadsPenalty() {
        // The minute is given as the string "30", which the row shows as 30′.
        server.store().first("fbLineups", "matchId", 8101).getJSONArray("homePlayerIncidentsList").add(new JSONObject().fluentPut("type", 8)
                .fluentPut("minute", "30").fluentPut("player", new JSONObject().fluentPut("name", "萨卡").fluentPut("number", "7")));
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        waitShown(detail, "阵容", "30′");
        // Walks up from the minute's text to the nearest ancestor holding tv_incident_reason,
        // which is that event's row.
        View row = FootballTestSupport.find(detail.getWindow().getDecorView(), "30′");
        while (row.findViewById(R.id.tv_incident_reason) == null) row = (View) row.getParent();
        assertEquals("点球", ((TextView) row.findViewById(R.id.tv_incident_reason)).getText().toString());
    }

    /** 阵容: the away side's starter without a shirt number shows none, not the home starter's 22. */
    @Test
    public void lineupAwayStarterWithoutNumberShowsNone() {
        // Only the first away starter loses its number field; every other starter keeps its own.
        server.store().first("fbLineups", "matchId", 8101).getJSONObject("firstPlayer").getJSONArray("away").getJSONObject(0).remove("number");
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        waitShown(detail, "阵容", "拉亚");
        // The search below is limited to LineupFragment's view.
        View lineup = page(detail, LineupFragment.class);
        // tv_away_name is tapped and the tree laid out again before the numbers are read.
        lineup.findViewById(R.id.tv_away_name).performClick();
        View root = detail.getWindow().getDecorView();
        FootballTestSupport.layout(root);
        TextView number = null;
        // Every TextView with id homeName and text 桑切斯 is visited, and without a break the last
        // one wins. If none matches, number stays null and the check below fails.
        for (TextView t : MineTestSupport.all(lineup, TextView.class)) {
            if (t.getId() != R.id.homeName || !"桑切斯".contentEquals(t.getText())) continue;
            View row = t;
            while (row.findViewById(R.id.homeDesc) == null) row = (View) row.getParent();
            number = row.findViewById(R.id.homeDesc);
        }
        // The expected value is empty, so a number carried over from another row would fail the
        // check.
        assertEquals("", number.getText().toString());
    }

    /** 赛况: the goal / all-events toggle redraws the event icons in place, once per incident. */
    @Test
    public void eventIconsAreDrawnOncePerIncident() {
        // Match 8101 of the seed: a home goal and an away yellow card.
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        waitShown(detail, "赛况", "晴12℃，风速3级，气压1012hPa，湿度60%");
        View live = page(detail, LiveMainFragment.class);
        ViewGroup home = live.findViewById(R.id.rl_home_event_layout);
        ViewGroup away = live.findViewById(R.id.rl_away_event_layout);
        // One child each: the seed has one home goal and one away yellow card.
        assertEquals(1, home.getChildCount());
        assertEquals(1, away.getChildCount());
        live.findViewById(R.id.iv_goal_state).performClick();
        // Two clicks bring the toggle back to its starting mode. After the redraws, each layout
        // must still hold one icon and not more.
        live.findViewById(R.id.iv_goal_state).performClick();
        assertEquals(1, home.getChildCount());
        assertEquals(1, away.getChildCount());
    }

    /** 赛况 survives a rotation: the system rebuilds the live page's event and statistics pages. */
    @Test
    public void livePagesAreRebuiltOnRotation() {
        // The detail is started through the app's entry point with the application context, and
        // the recorded intent is turned into a controller, because only a controller can recreate
        // the activity.
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), 8101, 1);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FootballMatchDetailActivity> controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, intent).setup();
        try {
            FootballMatchDetailActivity detail = controller.get();
            FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
            waitShown(detail, "赛况", "晴12℃，风速3级，气压1012hPa，湿度60%");
            // After recreate, controller.get() returns the new activity, so the lines below no
            // longer use detail.
            controller.recreate();
            FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) controller.get().findViewById(R.id.homeName)).getText()));
            // A rebuilt live page must have its pager's adapter set again.
            assertNotNull(((ViewPager) page(controller.get(), LiveMainFragment.class).findViewById(R.id.vp_ball_type)).getAdapter());
        } finally {
            // The finally block closes this activity, which the test built itself with a
            // controller, even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    /** The view of the detail's fragment of this class. */
    private static View page(FootballMatchDetailActivity detail, Class<? extends Fragment> type) {
        // Only the activity's own fragment manager is searched, not child managers. The first
        // fragment of the class wins.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void analysisPlansAndModelTabsShowTheirData() {
        // The test logs in first; the 模型 tab is checked while logged in.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        // The model's Poisson forecast of match 8101 (the seed's other data: standings, the
        // 2-2 head-to-head 8102, the plan "阿森纳主场拿下切尔西").
        JSONObject poisson = new JSONObject().fluentPut("matchId", 8101).fluentPut("score", "2-1").fluentPut("goalNum", 3)
                .fluentPut("scoreMap", new JSONObject().fluentPut("2-1", 0.0937).fluentPut("1-0", 0.12))
                .fluentPut("letMap", new JSONObject().fluentPut("0", 0.3)).fluentPut("goalNumMap", new JSONObject().fluentPut("3", 0.22))
                .fluentPut("eruoMap", new JSONObject().fluentPut("3", 0.512)).fluentPut("scoreForecast", Arrays.asList("2-1"))
                .fluentPut("goalForecast", Arrays.asList(3));
        // The forecast is stored before the detail opens, so 模型 loads it on the first request.
        server.store().insert("fbPoisson", poisson);
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));

        // 分析: the head-to-head record of the two sides.
        select(detail, "分析");
        // The expected text has three spaces between its parts. It comes from the 2-2 head-to-head
        // 8102.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.find(page(detail, DataMainFragment.class), "进2球   失2球") != null);
        // 技术面 turns the analysis pager to its second page.
        View analysis = page(detail, DataMainFragment.class);
        analysis.findViewById(R.id.rb_advance_tv).performClick();
        // rb_advance_tv must move vp_analysis_type to index 1, its second page.
        assertEquals(1, ((ViewPager) analysis.findViewById(R.id.vp_analysis_type)).getCurrentItem());

        // 有料: the match's plans; one opens its detail.
        select(detail, "有料");
        FootballTestSupport.waitFor(10_000, () -> {
            // The plans page is laid out on each check before it is searched.
            FootballTestSupport.layout(page(detail, RecommendPlanFragment.class));
            return FootballTestSupport.find(page(detail, RecommendPlanFragment.class), "阿森纳主场拿下切尔西") != null;
        });
        View plan = FootballTestSupport.find(page(detail, RecommendPlanFragment.class), "阿森纳主场拿下切尔西");
        while (!plan.hasOnClickListeners()) plan = (View) plan.getParent();
        plan.performClick();
        // The plan's start is read from the application's shadow, not the detail's.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), next.getComponent().getClassName());

        // 模型 (logged in): the forecast's score grid and the home win rate.
        select(detail, "模型");
        View model = page(detail, FBAiModelFragment.class);
        // The expected text is computed with CommonUtils.convertToPercentage from the seeded
        // 0.0937, so the test does not fix the format by hand.
        FootballTestSupport.waitFor(10_000, () -> CommonUtils.convertToPercentage(0.0937).contentEquals(((TextView) model.findViewById(R.id.tv_home_two_to_one)).getText()));
        // The home win rate must read as eruoMap's 0.512 run through convertToPercentageWithOne.
        assertEquals(CommonUtils.convertToPercentageWithOne(0.512), ((TextView) model.findViewById(R.id.tv_home_win_rate)).getText().toString());
    }

    @Test
    public void chatRoomSendsAMessageThatComesBackFromTheRoom() throws ReflectiveOperationException {
        // The room's socket is one task per process that runs once; a test before may have used it.
        java.lang.reflect.Field task = ChatRoomOkSocketClientAsyncTask.class.getDeclaredField("okSocketClientAsyncTask");
        // The field is private, so it is opened by reflection before being set to null.
        task.setAccessible(true);
        // A null receiver is passed because the field is static.
        task.set(null, null);
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        select(detail, "聊球");
        // The room's welcome notice marks the connection as ready, so the message is sent only
        // after it shows.
        FootballTestSupport.waitFor(10_000, () -> ((TextView) detail.findViewById(R.id.tv_notice)).getText().toString().startsWith("欢迎来到聊天室，请文明发言，理性看球"));
        View chat = null;
        // No break here, so if more than one ChatRoomFragment were present the last one would win.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) chat = f.getView();
        }
        ((EditText) chat.findViewById(R.id.input_text)).setText("阿森纳加油");
        // send_emoji_icon is the control that sends the typed text.
        chat.findViewById(R.id.send_emoji_icon).performClick();
        // The message must reach the server's chatRoomMessages, where statementLater holds its
        // text.
        FootballTestSupport.waitFor(10_000, () -> server.store().first("chatRoomMessages", "statementLater", "阿森纳加油") != null);
        // The room's socket brings the message into the list.
        View room = chat;
        View root = detail.getWindow().getDecorView();
        // This wait allows 15_000 instead of 10_000, because the message must travel from the
        // server back through the socket.
        FootballTestSupport.waitFor(15_000, () -> {
            FootballTestSupport.layout(root);
            return MineTestSupport.all(room.findViewById(R.id.msg_recycle_view), TextView.class).stream()
                    .anyMatch(t -> t.getText().toString().contains("阿森纳加油"));
        });
    }

    /** The message row of the chat list whose text holds this content, or null. */
    private static TextView chatRow(View chat, String content) {
        // Only TextViews with id tv_message are matched, so a name or notice with the same text
        // does not count.
        for (TextView t : MineTestSupport.all(chat.findViewById(R.id.msg_recycle_view), TextView.class)) {
            if (t.getId() == R.id.tv_message && t.getText().toString().contains(content)) return t;
        }
        return null;
    }

    @Test
    public void aNameBlockedFromItsRowNoLongerShows() throws ReflectiveOperationException {
        java.lang.reflect.Field task = ChatRoomOkSocketClientAsyncTask.class.getDeclaredField("okSocketClientAsyncTask");
        task.setAccessible(true);
        task.set(null, null);
        // Two messages for 8101 from different users, sent one second apart. 13800000002 is the
        // name to block, and 老球迷 is the one that must stay.
        server.store().insert("chatRoomMessages", new JSONObject().fluentPut("matchId", 8101).fluentPut("userId", 2)
                .fluentPut("userName", "13800000002").fluentPut("statementLater", "手机号球迷发言").fluentPut("sendTime", 1740880000000L));
        server.store().insert("chatRoomMessages", new JSONObject().fluentPut("matchId", 8101).fluentPut("userId", 3)
                .fluentPut("userName", "老球迷").fluentPut("statementLater", "老球迷发言").fluentPut("sendTime", 1740880001000L));
        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        select(detail, "聊球");
        View chat = page(detail, ChatRoomFragment.class);
        View root = detail.getWindow().getDecorView();
        FootballTestSupport.waitFor(10_000, () -> {
            FootballTestSupport.layout(root);
            return chatRow(chat, "手机号球迷发言") != null;
        });

        // Tapping the (masked) name offers 屏蔽; the row goes.
        TextView row = chatRow(chat, "手机号球迷发言");
        Spanned text = (Spanned) row.getText();
        // The name is a ClickableSpan inside the message text, so its onClick is called directly
        // with the row as its view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(row);
        // noSee is looked up in the popup that the span's click just opened.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.noSee).performClick();
        FootballTestSupport.layout(root);
        assertNull(chatRow(chat, "手机号球迷发言"));

        // The room's history, read again, leaves the blocked name out and keeps the others.
        FootballTestSupport.closeDetails();
        task.set(null, null);
        FootballMatchDetailActivity again = FootballTestSupport.openDetail(8101);
        FootballTestSupport.waitFor(10_000, () -> "阿森纳".contentEquals(((TextView) again.findViewById(R.id.homeName)).getText()));
        select(again, "聊球");
        View chat2 = page(again, ChatRoomFragment.class);
        View root2 = again.getWindow().getDecorView();
        FootballTestSupport.waitFor(10_000, () -> {
            FootballTestSupport.layout(root2);
            return chatRow(chat2, "老球迷发言") != null;
        });
        // The blocked name's message is still in the server's store, yet it must not show on the
        // second opening.
        assertNull(chatRow(chat2, "手机号球迷发言"));
    }
}
