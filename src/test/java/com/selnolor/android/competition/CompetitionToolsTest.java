/*
 * Tests the score tools reached around the score tab: football and basketball search, the two
 * score settings screens, the AI analysis screens, and the floating match window. setUp clears
 * shared preferences, points the app at a fresh StandInServer and seeds it through
 * CompetitionHubTest.todaysMatches. Ids 9101, 9102 and 7101 therefore exist in every test. Screens
 * are started from a bare host Activity and taken with startNext, and lists are awaited with
 * until. Touches the shadows do not simulate are made by hand: dispatched motion events for a pull
 * to load more, and the calendar's listener, read through reflection, for a day pick.
 */
package com.selnolor.android.competition;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.competition.activity.AIAnalysisDetailActivity;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.competition.activity.BBSetingActivity;
import com.selnolor.android.competition.activity.FbSetingActivity;
import com.selnolor.android.competition.activity.SearchActivity;
import com.selnolor.android.competition.fragment.AiGoalsFragment;
import com.selnolor.android.competition.fragment.AiTrendsFragment;
import com.selnolor.android.competition.fragment.SearchBBResultFragment;
import com.selnolor.android.competition.fragment.SearchFBResultFragment;
import com.selnolor.android.competition.fragment.SearchFragment;
import com.selnolor.android.data.DataTestSupport;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.live.entity.HotWord;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.settings.service.BBSettingsService;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.commom.util.MatchFloatViewUtils;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** Search, score settings, AI analysis (its calendar), the floating match list. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionToolsTest {

    /**
     * Started per test; rows are inserted through its store() before the screen that reads them is
     * opened.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // the filter, settings and login this JVM's earlier tests kept
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
        // From here the app's requests go to the server started above, so this must follow
        // start().
        DataTestSupport.useStandInServer();
        // The hub's rows: two football matches and one NBA match of today.
        CompetitionHubTest.todaysMatches(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity host() {
        // A plain Activity set up only as a context to start screens from; startNext then builds
        // the activity that was started.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void searchShowsHotWordsThenTheMatchingMatches() {
        // With 1 the results come in SearchFBResultFragment; the basketball test passes 0 and
        // reads SearchBBResultFragment.
        SearchActivity.startActivity(host(), 1);
        SearchActivity search = startNext(SearchActivity.class);
        SearchFragment start = fragment(search, SearchFragment.class, f -> true);
        RecyclerView hot = start.getView().findViewById(R.id.recycler_view_hot_search);
        // Four hot words must arrive before anything is searched.
        until("the hot words", () -> itemsOf(hot, HotWord.class).size() == 4);

        search.doSearch("曼联");
        // settle lets the result fragment attach before it is looked up.
        settle();
        SearchFBResultFragment result = fragment(search, SearchFBResultFragment.class, f -> true);
        RecyclerView rows = result.getView().findViewById(R.id.recycler_view);
        until("the match found", () -> !itemsOf(rows, Imdl.class).isEmpty());
        // Every row must mention 曼联 in its home, away or league name, and 9101 must be among them.
        assertTrue(itemsOf(rows, Imdl.class).stream().allMatch(m -> m.getH().contains("曼联") || m.getA().contains("曼联") || m.getL().contains("曼联")));
        assertTrue(itemsOf(rows, Imdl.class).stream().anyMatch(m -> m.getId() == 9101));
    }

    /** The server sends 9101 (first by kickoff) without a league full name: the search reads on past it. */
    @Test
    public void searchFindsAMatchListedAfterOneWithoutALeagueName() {
        SearchActivity.startActivity(host(), 1);
        SearchActivity search = startNext(SearchActivity.class);
        // 巴塞罗那 is the away team of 9102, listed after 9101, so finding 9102 shows the search read
        // on past 9101.
        search.doSearch("巴塞罗那");
        settle();
        RecyclerView rows = fragment(search, SearchFBResultFragment.class, f -> true).getView().findViewById(R.id.recycler_view);
        until("the match found", () -> itemsOf(rows, Imdl.class).stream().anyMatch(m -> m.getId() == 9102));
    }

    /** A basketball match sent without a league name, before the one searched for. */
    @Test
    public void basketballSearchFindsAMatchListedAfterOneWithoutALeagueName() {
        // 7100 has no leagueName and kicks off at 00:01, ahead of 7101 at 00:10, so it comes first
        // among the basketball rows.
        Map<String, Object> bb = new LinkedHashMap<>();
        bb.put("id", 7100);
        bb.put("matchId", 7100);
        bb.put("leagueId", 2);
        bb.put("homeName", "快船");
        bb.put("awayName", "太阳");
        bb.put("state", 1);
        bb.put("matchTime", LocalDate.now() + " 00:01:00");
        server.store().insert("bbMatches", bb);
        // With 0 the results come in SearchBBResultFragment.
        SearchActivity.startActivity(host(), 0);
        SearchActivity search = startNext(SearchActivity.class);
        search.doSearch("湖人");
        settle();
        RecyclerView rows = fragment(search, SearchBBResultFragment.class, f -> true).getView().findViewById(R.id.recycler_view);
        until("the match found", () -> itemsOf(rows, BBImdlEntity.class).stream().anyMatch(m -> m.getId() == 7101));
    }

    @Test
    public void scoreSettingsAreSavedOnLeaving() {
        // Read before the screen opens, so a saved toggle shows up as a different ranking value.
        int fbRanking = SettingsService.getSettings().getRanking();
        ActivityController<FbSetingActivity> fb = Robolectric.buildActivity(FbSetingActivity.class).setup();
        ((Switch) fb.get().findViewById(R.id.switch_show_ranking)).toggle();
        // Saving happens on leaving: pause and stop are driven by hand, and the new value must be
        // readable right after.
        fb.pause().stop();
        assertNotEquals(fbRanking, SettingsService.getSettings().getRanking());

        // The same check for the basketball settings, which BBSettingsService holds apart from the
        // football ones.
        int bbRanking = BBSettingsService.getSettings().getRanking();
        ActivityController<BBSetingActivity> bb = Robolectric.buildActivity(BBSetingActivity.class).setup();
        ((Switch) bb.get().findViewById(R.id.switch_show_ranking)).toggle();
        bb.pause().stop();
        assertNotEquals(bbRanking, BBSettingsService.getSettings().getRanking());
    }

    @Test
    public void aiTrendsListTheDaysPicks() {
        DataTestSupport.login();
        Map<String, Object> pick = new LinkedHashMap<>();
        // Picks are keyed by a yyyyMMdd date and a type; the type 1 pick shows in the trends list,
        // and the type 2 pick below shows in the goals tab.
        pick.put("date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        pick.put("type", 1);
        pick.put("matchId", 9101);
        server.store().insert("fbAiPicks", pick);
        AiAnalysisAssistantActivity assistant = Robolectric.buildActivity(AiAnalysisAssistantActivity.class).setup().get();
        assistant.findViewById(R.id.iv_trends).performClick();
        AIAnalysisDetailActivity detail = startNext(AIAnalysisDetailActivity.class);
        AiTrendsFragment trends = fragment(detail, AiTrendsFragment.class, f -> true);
        RecyclerView rows = trends.getView().findViewById(R.id.recycler_view);
        // Exactly one row, the single pick of today: 9101 with 曼联 at home.
        until("the day's pick", () -> itemsOf(rows, Imdl.class).size() == 1);
        assertEquals("曼联", itemsOf(rows, Imdl.class).get(0).getH());

        // Swiped to 进球憧憬, the calendar's day (the day before) goes to the tab on screen.
        LocalDate before = LocalDate.now().minusDays(1);
        Map<String, Object> goal = new LinkedHashMap<>();
        goal.put("date", before.format(DateTimeFormatter.BASIC_ISO_DATE));
        goal.put("type", 2);
        goal.put("matchId", 9102);
        server.store().insert("fbAiPicks", goal);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // iv_right opens the calendar dialog.
        detail.findViewById(R.id.iv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // CalendarView keeps its day listener on an internal delegate in mDelegate, so it is read
        // by reflection and called as a tap on a day would.
        CalendarView.OnDateChangeListener day = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // The callback's month is zero-based, so March, month value 3, is passed as 2.
        day.onSelectedDayChange(calendar, before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        // Confirming must hand the day to the tab on screen, and the goals list must then show
        // 9102, that day's type 2 pick.
        dialog.findViewById(R.id.tv_dialog_enter).performClick();
        RecyclerView goals = fragment(detail, AiGoalsFragment.class, f -> true).getView().findViewById(R.id.recycler_view);
        until("the goals pick of the day before", () -> itemsOf(goals, Imdl.class).stream().anyMatch(m -> m.getId() == 9102));
    }

    /** Two pages of a day read, then the day before picked: its next page goes on from the rows shown. */
    @Test
    public void aiTrendsPageOnAfterAnotherDayIsPicked() {
        DataTestSupport.login();
        LocalDate before = LocalDate.now().minusDays(1);
        // 15 matches, each with a type 1 pick today and on the day before: a page of 10 plus 5 for
        // each day.
        for (int i = 0; i < 15; i++) {
            server.store().insert("fbMatches", CompetitionHubTest.football(9300 + i, "主队" + i, "客队" + i, 1, LocalDate.now() + " 20:00:00"));
            for (LocalDate day : new LocalDate[]{LocalDate.now(), before}) {
                Map<String, Object> pick = new LinkedHashMap<>();
                pick.put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE));
                pick.put("type", 1);
                pick.put("matchId", 9300 + i);
                server.store().insert("fbAiPicks", pick);
            }
        }
        AiAnalysisAssistantActivity assistant = Robolectric.buildActivity(AiAnalysisAssistantActivity.class).setup().get();
        assistant.findViewById(R.id.iv_trends).performClick();
        AIAnalysisDetailActivity detail = startNext(AIAnalysisDetailActivity.class);
        AiTrendsFragment trends = fragment(detail, AiTrendsFragment.class, f -> true);
        RecyclerView rows = trends.getView().findViewById(R.id.recycler_view);
        // 10 rows after the first load and 15 after one pull, so the pages hold 10 and the second
        // brings the last 5.
        until("the first page", () -> itemsOf(rows, Imdl.class).size() == 10);
        pullUp(trends.getView().findViewById(R.id.refresh_layout_recyclerview));
        until("the second page", () -> itemsOf(rows, Imdl.class).size() == 15);

        detail.findViewById(R.id.iv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        CalendarView.OnDateChangeListener day = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        day.onSelectedDayChange(calendar, before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        dialog.findViewById(R.id.tv_dialog_enter).performClick();
        // Picking the day before must replace the rows with that day's first 10.
        until("the first page of the day before", () -> itemsOf(rows, Imdl.class).size() == 10);
        pullUp(trends.getView().findViewById(R.id.refresh_layout_recyclerview));
        // The next pull must add that day's last 5 to reach 15, so paging goes on from the 10 rows
        // now shown.
        until("the rest of the day before", () -> itemsOf(rows, Imdl.class).size() == 15);
    }

    /** Drags the list up past its end, as a user does to load the next page. */
    private static void pullUp(View refreshLayout) {
        // A down at y 1200, moves to 900 and 600, and an up at 300, all at x 100 and 20 ms apart,
        // make a 900 pixel drag upward.
        float[] ys = {1200, 900, 600, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // obtain takes downTime 0, eventTime i*20, the action, x, y and metaState 0; each
            // event is recycled once dispatched.
            MotionEvent event = MotionEvent.obtain(0, i * 20, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        // settle lets the load the drag started run.
        settle();
    }

    @Test
    public void floatingMatchListOpensTheMatch() throws Exception {
        Activity top = host();
        FloatMatchBean match = new FloatMatchBean();
        match.setMatchId("9101");
        // Match type 1 with id 9101; tapping its row must open FootballMatchDetailActivity.
        match.setMatchType(1);
        match.setHomeName("曼联");
        match.setAwayName("利物浦");
        MatchFloatViewUtils.getInstance().addFloatView(top, match);
        // Idling the main looper runs what addFloatView left queued, so the float view exists
        // before it is read.
        ShadowLooper.idleMainLooper();
        // mFloatView is a private field of the singleton, so the view is read through reflection.
        Field field = MatchFloatViewUtils.class.getDeclaredField("mFloatView");
        field.setAccessible(true);
        ((View) field.get(MatchFloatViewUtils.getInstance())).findViewById(R.id.ll_float_layout).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView_base);
        // The dialog's RecyclerView is measured and laid out by hand so that a view holder exists
        // for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The float window lives on the singleton, so it is closed to keep it out of later tests.
        MatchFloatViewUtils.getInstance().closeFloatWindow();
    }
}
