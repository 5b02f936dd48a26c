/*
 * Tests the score tab of MainActivity and the screens its icons open, against a StandInServer that
 * setUp seeds with today's matches. setUp first clears the shared preferences this JVM's earlier
 * tests left and points the app at the server. It then loads the menu and settles before the two
 * football matches and the one NBA match are inserted. openScoreTab opens the tab through the
 * bottom bar and footballAll moves on to the football hub's 完整 list. Tests then wait with until
 * for rows the server sends, or follow the intents an icon starts. todaysMatches and football are
 * package-visible, so CompetitionToolsTest seeds the same rows.
 */
package com.selnolor.android.competition;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.competition.activity.HistoryCollectActivity;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.competition.fragment.FootBallChildTimeFragment;
import com.selnolor.android.competition.fragment.FootballFragment;
import com.selnolor.android.competition.fragment.NBAListFragment;
import com.selnolor.android.data.DataTestSupport;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.fragmentation.view.BottomBar;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.utils.MenuUtil;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The score tab's hub, the NBA and football live lists, the follow history, the country filter. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionHubTest {

    /**
     * Started per test; matches and follows are inserted through its store() before the screens
     * load them.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // the filter, settings and login this JVM's earlier tests kept
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        // getInstance is called with the application just before this, and clearAll then drops the
        // filter, settings and login left behind.
        SharedPreferencesUtil.clearAll();
        // From here the app's requests go to the server started above, so this must follow
        // start().
        DataTestSupport.useStandInServer();
        MenuUtil.getMenu();
        settle();
        // Seeded last; each test builds its activities afterwards, so their first load reads these
        // rows.
        todaysMatches(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Two football matches (one being played) and an NBA match of today. */
    static void todaysMatches(StandInServer server) {
        // Both matches take today's date; the times 00:05 and 23:50 keep them inside the day the
        // test runs.
        String today = LocalDate.now().toString();
        // 9101 and 9102 are the ids the tests look for in the football lists, and 9101 kicks off
        // first.
        server.store().insert("fbMatches", football(9101, "曼联", "利物浦", 3, today + " 00:05:00"));
        server.store().insert("fbMatches", football(9102, "皇家马德里", "巴塞罗那", 1, today + " 23:50:00"));
        // The NBA row uses full key names, unlike a football row's short keys, and goes to
        // bbMatches; tests find it by homeName 湖人 or id 7101.
        Map<String, Object> nba = new LinkedHashMap<>();
        nba.put("id", 7101);
        nba.put("matchId", 7101);
        nba.put("leagueId", 1);
        nba.put("leagueName", "NBA");
        nba.put("homeName", "湖人");
        nba.put("awayName", "勇士");
        nba.put("state", 2);
        nba.put("isAnimation", 0);
        nba.put("matchTime", today + " 00:10:00");
        server.store().insert("bbMatches", nba);
    }

    /**
     * Builds one fbMatches row in short-key form with the score at 0-0. League and country are
     * fixed to 英超 and 英格兰, with id 36 under both leagueId and li. A caller needing another league
     * overwrites those keys, as countryFilterHidesTheUntickedCountry does.
     */
    static Map<String, Object> football(int id, String home, String away, int state, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("leagueId", 36);
        m.put("li", 36);
        m.put("l", "英超");
        m.put("country", "英格兰");
        m.put("h", home);
        m.put("a", away);
        m.put("hs", 0);
        m.put("as", 0);
        m.put("s", state);
        m.put("mt", time);
        return m;
    }

    static CompetitionFragment openScoreTab() {
        // Builds a fresh MainActivity; the overload below takes a controller when the test must
        // later pause and resume it.
        return openScoreTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    static CompetitionFragment openScoreTab(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        settle();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // The tab is found by its label 比分 rather than by position; each bar item is cast to
        // TextView, so every item must be one.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("比分".contentEquals(((TextView) bar.getItem(i)).getText())) bar.getItem(i).performClick();
        }
        settle();
        // Any CompetitionFragment the activity holds; f -> true filters nothing.
        return fragment(main, CompetitionFragment.class, f -> true);
    }

    /** The football hub's 完整 list, shown. */
    static RecyclerView footballAll(CompetitionFragment hub) {
        // Page 2 is the football page; the tabs are NBA, 热门, 足球, 篮球.
        hub.setCurrentItem(2);
        settle();
        FootballFragment football = fragment((MainActivity) hub.getActivity(), FootballFragment.class, f -> true);
        // The football hub must open on 热门 before it is switched, so a change of its default tab
        // fails here.
        assertEquals("热门", football.getTabs()[football.getCurrentItem()]);
        // 完整 is found by its label, so its index can move without breaking this.
        football.setCurrentItem(Arrays.asList(football.getTabs()).indexOf("完整"));
        settle();
        // Several FootBallChildTimeFragment pages can be attached at once; the one resumed with
        // TYPE 1 is the 完整 page just shown.
        FootBallChildTimeFragment all = fragment((MainActivity) hub.getActivity(), FootBallChildTimeFragment.class, f -> f.isResumed() && f.getArguments().getInt("TYPE") == 1);
        return all.getView().findViewById(R.id.recycler_view);
    }

    private static boolean lists(RecyclerView rows, int matchId) {
        // True when the list's bound Imdl items include that match id.
        return itemsOf(rows, Imdl.class).stream().anyMatch(m -> m.getId() == matchId);
    }

    private static Intent next() {
        // Each call takes the next activity the application started off the shadow's queue, so two
        // calls see two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void hubOpensOnHotAndItsIconsFollowTheTab() {
        CompetitionFragment hub = openScoreTab();
        assertEquals(Arrays.asList("NBA", "热门", "足球", "篮球"), Arrays.asList(hub.getTabs()));
        // Index 1 is 热门, the page the hub opens on.
        assertEquals(1, hub.getCurrentItem());
        hub.getView().findViewById(R.id.img_fb_search).performClick();
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search icon must pass SOURCE_TYPE 3; the default of -1 makes a missing extra fail.
        assertEquals(3, search.getIntExtra("SOURCE_TYPE", -1));

        hub.setCurrentItem(2);
        settle();
        // On the football page, the screen icon opens the country filter.
        hub.getView().findViewById(R.id.img_fb_screen).performClick();
        assertEquals(FbFilterRaceActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void nbaAndFootballLiveLists() {
        CompetitionFragment hub = openScoreTab();
        hub.setCurrentItem(0);
        settle();
        // f.isResumed() picks the NBA page now on screen, not another attached page.
        NBAListFragment nba = fragment((MainActivity) hub.getActivity(), NBAListFragment.class, f -> f.isResumed());
        RecyclerView nbaRows = nba.getView().findViewById(R.id.recycler_view);
        // The list loads asynchronously, so until polls for the NBA row that setUp inserted.
        until("the NBA match", () -> itemsOf(nbaRows, BBImdlEntity.class).stream().anyMatch(m -> "湖人".equals(m.getHomeName())));

        RecyclerView rows = footballAll(hub);
        until("today's football", () -> lists(rows, 9101) && lists(rows, 9102));
    }

    /** A pushed goal is applied on the main thread, so the list does not change under its loads and redraws. */
    @Test
    public void pushedGoalIsAppliedOnTheMainThread() throws InterruptedException {
        CompetitionFragment hub = openScoreTab();
        RecyclerView rows = footballAll(hub);
        until("today's football", () -> lists(rows, 9101));
        Imdl match = itemsOf(rows, Imdl.class).stream().filter(m -> m.getId() == 9101).findFirst().get();
        // onReceive takes a JSON string whose data field is itself a JSON string; this one reports
        // a goal that makes 9101 1-0.
        fragment((MainActivity) hub.getActivity(), FootBallChildTimeFragment.class, f -> f.isResumed() && f.getArguments().getInt("TYPE") == 1)
                .onReceive(JSON.toJSONString(Map.of("data", JSON.toJSONString(Map.of("id", 9101, "type", ScoreConst.EVENT_GOAL, "home", 1, "away", 0)))));
        // The sleep gives any background thread time to run; the score must still be 0 until the
        // main looper runs, which settle does next.
        Thread.sleep(300);
        assertEquals(0, match.getHs());
        settle();
        assertEquals(1, match.getHs());
    }

    @Test
    public void countryFilterHidesTheUntickedCountry() {
        // 9103 is a 西甲 match in 西班牙; insert returns the stored object, and fluentPut overwrites
        // the 英超 keys that football set.
        server.store().insert("fbMatches", football(9103, "皇家贝蒂斯", "赫塔菲", 1, LocalDate.now() + " 21:00:00"))
                .fluentPut("leagueId", 31).fluentPut("li", 31).fluentPut("l", "西甲").put("country", "西班牙");
        // The controller is kept so the activity can be paused and resumed after the filter
        // closes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CompetitionFragment hub = openScoreTab(main);
        RecyclerView rows = footballAll(hub);
        until("today's football", () -> lists(rows, 9101) && lists(rows, 9103));

        hub.getView().findViewById(R.id.img_fb_screen).performClick();
        FbFilterRaceActivity filter = startNext(FbFilterRaceActivity.class);
        ((ViewPager) filter.findViewById(R.id.vp_filter_race)).setCurrentItem(1);
        View root = filter.getWindow().getDecorView();
        settle();
        // The country rows load asynchronously; textView searches the whole window from its decor
        // view.
        until("the countries", () -> textView(root, "西班牙") != null);
        View row = textView(root, "西班牙");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Confirm must save the choice and finish the filter screen.
        filter.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertTrue(filter.isFinishing());

        // Pausing and resuming brings the score tab back into view; the list reloads with the
        // saved filter, so 9103 must drop out while 9101 stays.
        main.pause().resume();
        until("the filtered list", () -> lists(rows, 9101) && !lists(rows, 9103));
    }

    private static TextView textView(View view, String text) {
        // Depth-first: the view itself first, then each child in order; the first TextView whose
        // text equals text wins, and null means none matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void followHistoryOfTheFootballTab() {
        // Logs in before the follow row is seeded; the row uses userId 2, so this is the user
        // whose follows must show.
        DataTestSupport.login();
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", 2);
        follow.put("matchId", 9102);
        server.store().insert("fbAttentions", follow);
        CompetitionFragment hub = openScoreTab();
        hub.setCurrentItem(2);
        settle();
        // On the football page, tv_back_check opens HistoryCollectActivity, which lists followed
        // matches as ResultBean rows; 9102 is found by its home team.
        hub.getView().findViewById(R.id.tv_back_check).performClick();
        HistoryCollectActivity history = startNext(HistoryCollectActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        until("the followed match", () -> itemsOf(rows, ResultBean.class).stream().anyMatch(m -> "皇家马德里".equals(m.getH())));
    }
}
