package com.selnolor.android.imformation;

import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.items;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.newsHome;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.scrollToEnd;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.showTab;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.data.select.main.TabDataMainActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.CommunityTestSupport;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.channel.activity.ChannelActivity;
import com.selnolor.android.imformation.channel.dao.ChannelDao;
import com.selnolor.android.imformation.entity.ChannelRes;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoRaking;
import com.selnolor.android.imformation.entity.InformationActivityRes;
import com.selnolor.android.imformation.fragment.InformationChildFragment;
import com.selnolor.android.imformation.main.InformationFragment;
import com.selnolor.android.imformation.main.InformationRootFragment;
import com.selnolor.android.mine.activity.MessageActivity;
import com.selnolor.android.mine.activity.MineActivity;
import com.selnolor.android.mine.entity.NoticesListBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** The news home (the main screen's first tab): its pages, the columns, a column's list, column management. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Each test seeds this server through store() before launching the screen, so the first loads
     * already see the inserted rows.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /**
     * Picks the 快讯 page, takes the first InformationFragment found (the predicate accepts any),
     * and waits until its tabs are set, so callers can read getTabs without racing the column
     * load.
     */
    private static InformationFragment columns(ActivityController<MainActivity> main) {
        newsHome(main, "快讯");
        InformationFragment columns = fragment(main.get(), InformationFragment.class, f -> true);
        until("the columns", () -> columns.getTabs() != null);
        return columns;
    }

    /**
     * The resumed child fragment is the column on show; the wait needs only one article row, so
     * banner, match and notice rows may still be arriving.
     */
    private static RecyclerView firstColumn(ActivityController<MainActivity> main) {
        InformationChildFragment child = fragment(main.get(), InformationChildFragment.class, f -> f.isResumed());
        RecyclerView list = list(child);
        until("the articles", () -> !itemsOf(list, ImfoRes.DataBean.ListBean.class).isEmpty());
        return list;
    }

    /**
     * Keeps only article rows, so banner, match and notice rows drop out; the order is the list's
     * own order.
     */
    private static List<String> titles(RecyclerView list) {
        return itemsOf(list, ImfoRes.DataBean.ListBean.class).stream().map(ImfoRes.DataBean.ListBean::getTitle)
                .collect(Collectors.toList());
    }

    /** The home's pages follow the server's menu; the columns are the device's subscribed ones; avatar and notice open their screens. */
    @Test
    public void newsHomePagesAndColumns() {
        // Logged in before the launch, so the home starts with a user for the avatar and bell to
        // act on.
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        InformationRootFragment root = newsHome(main, "快讯");
        assertArrayEquals(new String[]{"快讯", "短视频", "社区"}, root.getTabs());
        assertArrayEquals(new String[]{"推荐", "英超", "NBA"}, columns(main).getTabs());

        root.getView().findViewById(R.id.btn_mine).performClick();
        assertEquals(MineActivity.class.getName(), started(main.get()).getComponent().getClassName());
        // Lets the work from the first click finish before the second click, so `started` is
        // expected to report the bell's screen.
        settle();
        root.getView().findViewById(R.id.btn_notice).performClick();
        assertEquals(MessageActivity.class.getName(), started(main.get()).getComponent().getClassName());
    }

    /** The bell lists the user's system messages, newest first, ten a page as the list is scrolled. */
    @Test
    public void noticeBellListsSystemMessages() {
        // Twelve notices against a page size of ten: the first page holds 10 and the scroll
        // fetches the last 2. All share one pushTimeStr, and the last inserted, 系统通知12, is
        // expected on top.
        for (int i = 1; i <= 12; i++) {
            server.store().insert("notices", Map.of("toUserId", 1, "category", 0, "title", "系统通知" + i,
                    "content", "今晚维护", "pushTimeStr", "2026-12-01", "read", 0));
        }
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        newsHome(main, "快讯").getView().findViewById(R.id.btn_notice).performClick();
        // Robolectric records the started intent without creating the activity, so the test builds
        // MessageActivity from that intent itself.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started(main.get())).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView_base);
        until("the first page", () -> itemsOf(list, NoticesListBean.class).size() == 10);
        assertEquals("系统通知12", itemsOf(list, NoticesListBean.class).get(0).getTitle());

        // Uses the recommend package's scrollToEnd rather than the community one imported above.
        com.selnolor.android.recommend.RecommendTestSupport.scrollToEnd(list);
        until("the second page", () -> itemsOf(list, NoticesListBean.class).size() == 12);
    }

    /** A page the server's menu switches off is left out of the home. */
    @Test
    public void menuSwitchesThePages() {
        // Switched off before the launch so the home's first menu fetch already sees it; 短视频 is
        // expected to vanish and leave the other two pages.
        server.store().object("menu").put("shortVideo", 0);
        assertArrayEquals(new String[]{"快讯", "社区"}, newsHome(launchMain(), "快讯").getTabs());
    }

    /** A column's articles come ten a page as the list is scrolled; another column lists its own, its 赛程 opens the league's data and its match the match. */
    @Test
    public void columnsPageTheirArticles() {
        // Ten extra articles in column "1", with createTime rising with i, so 旧闻0 is the oldest.
        // With the store's three existing first-column articles that makes 13: ten on the first
        // page, three after the scroll, and 旧闻0 last at index 12.
        for (int i = 0; i < 10; i++) {
            JSONObject info = new JSONObject();
            info.put("columnNo", "1");
            info.put("title", "旧闻" + i);
            info.put("createTime", "2024-04-0" + i + " 09:00");
            server.store().insert("infos", info);
        }
        ActivityController<MainActivity> main = launchMain();
        InformationFragment columns = columns(main);
        RecyclerView list = firstColumn(main);
        assertEquals(10, titles(list).size());
        scrollToEnd(list);
        until("the second page", () -> titles(list).size() == 13);
        assertEquals("旧闻0", titles(list).get(12));

        showTab(columns, "英超");
        // The 英超 child is found by its extra_column_no argument "2" rather than by being resumed.
        InformationChildFragment premierLeague = fragment(main.get(), InformationChildFragment.class,
                f -> "2".equals(f.getArguments().getString("extra_column_no")));
        until("the column's articles", () -> !titles(list(premierLeague)).isEmpty());
        assertEquals(List.of("曼城阿森纳争冠进入白热化"), titles(list(premierLeague)));
        // The InfoRaking row's competition link is expected to open TabDataMainActivity. The
        // CompetitionRes row carries a nested list whose match rows open the match detail.
        row(list(premierLeague), o -> o instanceof InfoRaking).findViewById(R.id.competition).performClick();
        assertEquals(TabDataMainActivity.class.getName(), started(main.get()).getComponent().getClassName());
        RecyclerView matches = row(list(premierLeague), o -> o instanceof CompetitionRes).findViewById(R.id.recyclerView_recommend_match);
        row(matches, o -> o instanceof CompetitionRes.DataBean).performClick();
        assertEquals(FootballMatchDetailActivity.class.getName(), started(main.get()).getComponent().getClassName());
    }

    /** The first column: banner, matches, notices, then the articles (top first, newest next); a tap opens one. */
    @Test
    public void firstColumnListsBannerNoticesAndArticles() {
        ActivityController<MainActivity> main = launchMain();
        columns(main);
        RecyclerView list = firstColumn(main);
        // Fixed heads of the first column: index 0 banner, index 1 matches; the notices row and
        // the articles follow.
        assertTrue(items(list).get(0) instanceof BannerRes);
        assertTrue(items(list).get(1) instanceof CompetitionRes);
        InformationActivityRes notices = itemsOf(list, InformationActivityRes.class).get(0);
        assertEquals(List.of("欧冠八强对阵出炉"), notices.getContentList());
        assertEquals(List.of("欧冠八强对阵出炉", "中超第十轮前瞻", "NBA季后赛首轮综述"), titles(list));

        row(list, o -> o instanceof ImfoRes.DataBean.ListBean && ((ImfoRes.DataBean.ListBean) o).getId() == 3).performClick();
        Intent detail = started(main.get());
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());

    }

    /** Column management: a column added is saved to the server and the tabs are rebuilt with it. */
    @Test
    public void addAColumn() {
        ActivityController<MainActivity> main = launchMain();
        InformationFragment columns = columns(main);
        // The editor was started for a result; the captured request is kept so `leave` can answer
        // it.
        ShadowActivity.IntentForResult request = openEditor(main, columns);
        ChannelActivity editor = Robolectric.buildActivity(ChannelActivity.class, request.intent).setup().get();
        // 我的频道, 推荐, 英超, NBA, 更多频道, 中超
        grid(editor, 6).findViewHolderForAdapterPosition(5).itemView.performClick();
        leave(main, editor, request);
        // A single subscription row is expected. Its ids follow the new tab order, with the added
        // column last.
        until("the saved columns", () -> server.store().list("channelSubscriptions").size() == 1);
        assertEquals("1,2,3,4", server.store().list("channelSubscriptions").getJSONObject(0).getString("columnIds"));
        assertArrayEquals(new String[]{"推荐", "英超", "NBA", "中超"}, columns.getTabs());
    }

    /** Opens column management from the columns' button; returns the editor and the request it came with. */
    private static ShadowActivity.IntentForResult openEditor(ActivityController<MainActivity> main, InformationFragment columns) {
        // The channel button starts the editor for a result; the shadow hands back the intent
        // together with its request code.
        columns.getView().findViewById(R.id.channel).performClick();
        return shadowOf(main.get()).getNextStartedActivityForResult();
    }

    /**
     * Waits for the expected row count and then runs a layout pass.
     * findViewHolderForAdapterPosition only returns holders that a layout has bound, so callers
     * can click positions right after this.
     */
    private static RecyclerView grid(ChannelActivity editor, int count) {
        RecyclerView grid = editor.findViewById(R.id.recyclerView_base);
        until("the other columns", () -> grid.getAdapter().getItemCount() == count);
        frame(grid);
        return grid;
    }

    /** A frame's layout pass, as the screen would run it between touches. */
    private static void frame(RecyclerView grid) {
        // Exact 1080×1920 specs give the grid a fixed size, so its cells get real bounds for the
        // touch coordinates computed from them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    /** Leaves the editor with back; the news home gets the result and rebuilds its tabs. */
    private static void leave(ActivityController<MainActivity> main, ChannelActivity editor, ShadowActivity.IntentForResult request) {
        // The editor was built apart from MainActivity, so its finish delivers nothing on its own.
        // The test passes RESULT_CANCELED back with the original request and expects the tabs to
        // rebuild even so.
        editor.onBackPressed();
        settle();
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        settle();
    }

    /**
     * Down time 0 and meta state 0; only the action and position vary between the gesture's
     * events.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /**
     * Reads the first ChannelDao record's columns in order; get(0) throws if nothing was saved
     * locally.
     */
    private List<String> savedLocally() {
        return ChannelDao.findAll().get(0).getData().stream().map(ChannelRes.DataBean::getColumnName).collect(Collectors.toList());
    }

    /** Column management: a column dragged to a new place, then one removed; each is saved to the server and the local table, and the tabs follow. */
    @Test
    public void reorderAndRemoveColumns() {
        ActivityController<MainActivity> main = launchMain();
        InformationFragment columns = columns(main);

        // long-press NBA and drag it one cell left, before 英超 (我的频道, 推荐, 英超, NBA, 更多频道, 中超)
        ShadowActivity.IntentForResult request = openEditor(main, columns);
        ChannelActivity editor = Robolectric.buildActivity(ChannelActivity.class, request.intent).setup().get();
        RecyclerView grid = grid(editor, 6);
        // Position 3 is NBA in the grid: 我的频道, 推荐, 英超, NBA, 更多频道, 中超.
        View nba = grid.findViewHolderForAdapterPosition(3).itemView;
        float x = nba.getLeft() + nba.getWidth() / 2f;
        float y = nba.getTop() + nba.getHeight() / 2f;
        // The DOWN at NBA's centre comes before the long press, so the drag starts from that
        // point.
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        nba.performLongClick();
        // Moves left in 30-pixel steps up to one cell width plus 30, with a layout pass before
        // each move so swapped cells get new bounds. For a width of 200, dx runs 0, 30, …, 210,
        // which is eight moves.
        for (int dx = 0; dx <= nba.getWidth() + 30; dx += 30) {
            frame(grid);
            grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - dx, y));
        }
        // Releases one cell plus 30 pixels left of the start, past 英超's centre.
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - nba.getWidth() - 30, y));
        leave(main, editor, request);
        until("the saved order", () -> server.store().list("channelSubscriptions").size() == 1);
        // The ids follow the dragged order: 推荐 (1), NBA (3), 英超 (2).
        assertEquals("1,3,2", server.store().list("channelSubscriptions").getJSONObject(0).getString("columnIds"));
        assertEquals(List.of("推荐", "NBA", "英超"), savedLocally());
        assertArrayEquals(new String[]{"推荐", "NBA", "英超"}, columns.getTabs());

        // 编辑, then a tap on 英超 moves it to the other columns
        request = openEditor(main, columns);
        editor = Robolectric.buildActivity(ChannelActivity.class, request.intent).setup().get();
        grid = grid(editor, 6);
        // Turns on edit mode; after the reorder, position 3 holds 英超, so the tap moves it out.
        editor.findViewById(R.id.tv_btn_edit).performClick();
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        leave(main, editor, request);
        // The subscription row from the first save is already there, so the wait checks its ids
        // rather than the row count.
        until("the saved removal", () -> "1,3".equals(server.store().list("channelSubscriptions").getJSONObject(0).getString("columnIds")));
        assertEquals(List.of("推荐", "NBA"), savedLocally());
        assertArrayEquals(new String[]{"推荐", "NBA"}, columns.getTabs());
    }
}
