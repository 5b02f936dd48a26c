/*
 * Tests the basketball list fragments against a StandInServer: BBImdlFragment pages 1 (完整), 2 (热门)
 * and 3 (进行中), BBProcessFragment (赛程) and BBResultFragment (赛果). Each test inserts "bbMatches"
 * rows built by todaysMatch and hosts one fragment in a plain activity. It then uses waitFor to
 * poll until the expected texts show or vanish, since replies arrive off the main thread.
 * Live-score tests first start the score socket, then push events through ScoreRoutes and check
 * that a row changes. Filters are driven through the floating switch, where img_suspend_btn must
 * be clicked before fb_tv_hot or fb_tv_all, and through the schedule's calendar dialog, which
 * pickDate works by touch.
 */
package com.selnolor.android.score.basketball;

import static com.selnolor.android.score.basketball.BasketballTestSupport.all;
import static com.selnolor.android.score.basketball.BasketballTestSupport.find;
import static com.selnolor.android.score.basketball.BasketballTestSupport.host;
import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.todaysMatch;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.CalendarView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.main.BBImdlFragment;
import com.selnolor.android.score.basketball.main.BBProcessFragment;
import com.selnolor.android.score.basketball.main.BBResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.ScoreRoutes;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasketballListTest {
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

    /** 完整: today's matches with their quarter scores; a socket push changes a row; a tap opens the detail. */
    @Test
    public void liveListTakesPushesAndOpensTheDetail() throws Exception {
        // State 4 with first-quarter scores of 27 and 25 and totals of 40 and 33; the row must
        // render 27 before the push.
        Map<String, Object> match = todaysMatch(7201, "NBA", "湖人", "勇士", 4);
        match.put("homeOneScore", 27);
        match.put("awayOneScore", 25);
        match.put("homeScore", 40);
        match.put("awayScore", 33);
        server.store().insert("bbMatches", match);
        // Started after the insert and before the fragment is hosted, so the socket is already in
        // the basketball group when the list loads.
        BasketballTestSupport.startScoreSocket(server);

        FragmentActivity activity = host(BBImdlFragment.getInstance(1));
        View root = activity.findViewById(android.R.id.content);
        // Waiting for both the name and 27 ensures the quarter scores are drawn before the push is
        // sent.
        waitFor(() -> shows(root, "湖人") && shows(root, "27"));

        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", 0);
        event.put("twoScore", 16);
        event.put("score", 43);
        event.put("state", 4);
        // The event carries twoScore 16, which is not among the stored 27, 25, 40 and 33. When 16
        // shows, the row has taken the push and not just its first load.
        ScoreRoutes.pushBasketballEvent(server, 7201, event);
        waitFor(() -> shows(root, "16"));

        // Climbs from the name's text view to the RecyclerView's direct child, the item view whose
        // click opens the detail.
        View row = find(root, "湖人");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Robolectric records the intent started by the click without launching it, so its target
        // and extras can be read here.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BasketballMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id must arrive as a long extra; a missing extra would read as the default 0 and fail
        // here.
        assertEquals(7201L, next.getLongExtra("id", 0));
    }

    /** A match's first overtime push (no overtime score stored yet) changes its row. */
    @Test
    public void firstOvertimePushChangesTheRow() throws Exception {
        // State 8 at 100-100, and the stored row has no overtime score at all.
        Map<String, Object> match = todaysMatch(7211, "NBA", "湖人", "勇士", 8);
        match.put("homeScore", 100);
        match.put("awayScore", 100);
        server.store().insert("bbMatches", match);
        BasketballTestSupport.startScoreSocket(server);

        FragmentActivity activity = host(BBImdlFragment.getInstance(1));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "湖人") && shows(root, "100"));

        // The row should show 108, the stored 100 plus the pushed otScore 8. Showing it proves
        // that a first overtime value is applied, even with no earlier overtime field on the row.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", 0);
        event.put("otScore", 8);
        event.put("score", 108);
        event.put("state", 9);
        ScoreRoutes.pushBasketballEvent(server, 7211, event);
        waitFor(() -> shows(root, "108"));
    }

    /** 进行中 keeps the matches being played; a match not started yet is left out. */
    @Test
    public void playingListKeepsOnlyMatchesBeingPlayed() {
        // 7202 is in state 6 and must stay; 7203 is in state 1 and must be left out.
        server.store().insert("bbMatches", todaysMatch(7202, "NBA", "湖人", "勇士", 6));
        server.store().insert("bbMatches", todaysMatch(7203, "CBA", "广东", "辽宁", 1));

        FragmentActivity activity = host(BBImdlFragment.getInstance(3));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "湖人"));
        // Checked only after 湖人 shows, so the missing 广东 means it was filtered out, not that it
        // has not loaded yet.
        assertFalse(shows(root, "广东"));
    }

    /** 热门 keeps the hot leagues' matches; on 完整 the floating 热门 switch does the same and 全部 brings all back. */
    @Test
    public void hotListAndSwitchKeepHotLeagues() {
        // todaysMatch gives NBA leagueHot 1 and CBA leagueHot 0, which is how the hot list tells
        // the two apart.
        server.store().insert("bbMatches", todaysMatch(7212, "NBA", "湖人", "勇士", 1));
        server.store().insert("bbMatches", todaysMatch(7213, "CBA", "广东", "辽宁", 1));

        View hot = host(BBImdlFragment.getInstance(2)).findViewById(android.R.id.content);
        waitFor(() -> shows(hot, "湖人"));
        assertFalse(shows(hot, "广东"));

        FragmentActivity activity = host(BBImdlFragment.getInstance(1));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "湖人") && shows(root, "广东"));
        // The floating button opens the switch, and only then are fb_tv_hot and fb_tv_all there to
        // click.
        activity.findViewById(R.id.img_suspend_btn).performClick();
        activity.findViewById(R.id.fb_tv_hot).performClick();
        waitFor(() -> shows(root, "湖人") && !shows(root, "广东"));
        activity.findViewById(R.id.fb_tv_all).performClick();
        waitFor(() -> shows(root, "湖人") && shows(root, "广东"));
    }

    /** 赛程: the day's matches with the day tabs; 热门 keeps the hot leagues, 全部 all; the calendar opens another day. */
    @Test
    public void scheduleByHotSwitchAndCalendar() {
        server.store().insert("bbMatches", todaysMatch(7204, "CBA", "广东", "辽宁", 1));
        server.store().insert("bbMatches", todaysMatch(7205, "NBA", "湖人", "勇士", 1));
        // A third match, ten days ahead, whose matchTime is overwritten with that day at 19:35:00.
        // It must not show on today's schedule.
        Map<String, Object> later = todaysMatch(7206, "CBA", "北京", "上海", 1);
        LocalDate day = LocalDate.now().plusDays(10);
        later.put("matchTime", day + " 19:35:00");
        server.store().insert("bbMatches", later);

        FragmentActivity activity = host(BBProcessFragment.getInstance());
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "广东") && shows(root, "湖人"));
        // The day tabs must be visible on the schedule page.
        assertTrue(activity.findViewById(R.id.indicators_schedule_bb).isShown());

        activity.findViewById(R.id.img_suspend_btn).performClick();
        activity.findViewById(R.id.fb_tv_hot).performClick();
        waitFor(() -> shows(root, "湖人") && !shows(root, "广东"));
        activity.findViewById(R.id.fb_tv_all).performClick();
        waitFor(() -> shows(root, "湖人") && shows(root, "广东"));

        activity.findViewById(R.id.img_calender_bb).performClick();
        // The calendar button opens a dialog, and getLatestDialog picks up that dialog.
        pickDate(ShadowDialog.getLatestDialog(), day);
        waitFor(() -> shows(root, "北京") && !shows(root, "广东"));
        // A day tab's text starts with "MM-dd" and a newline. LocalDate.toString gives yyyy-MM-dd,
        // and substring(5) drops the "yyyy-" part.
        assertTrue(all(root, TextView.class).stream().anyMatch(v -> v.getText().toString().startsWith(day.toString().substring(5) + "\n")));
    }

    /** Taps the day in the calendar dialog (after moving it to that month) and confirms. */
    private static void pickDate(Dialog dialog, LocalDate day) {
        // The date is taken at noon so that the millis fall inside the same day in the default
        // zone.
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        long millis = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        calendar.setDate(millis);
        // Idling lets the calendar move to the new month before its bounds are asked for.
        ShadowLooper.idleMainLooper();
        Rect bounds = new Rect();
        // getBoundsForDate returns false when the day is not on screen, so a failed month change
        // stops the test here.
        assertTrue(calendar.getBoundsForDate(millis, bounds));
        // A down and an up at the same centre point make a tap on the day cell; each event is
        // recycled after dispatch.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, bounds.centerX(), bounds.centerY(), 0);
            calendar.dispatchTouchEvent(event);
            event.recycle();
        }
        // The choice takes effect only after the dialog's confirm button is clicked.
        dialog.findViewById(R.id.tv_dialog_enter).performClick();
    }

    /** 赛果: another day's tab lists that day's matches. */
    @Test
    public void resultsOfAnotherDay() {
        // A finished match (state 10) two days back, scored 101-96.
        Map<String, Object> match = todaysMatch(7208, "CBA", "广东", "辽宁", 10);
        LocalDate day = LocalDate.now().minusDays(2);
        match.put("matchTime", day + " 19:35:00");
        match.put("homeScore", 101);
        match.put("awayScore", 96);
        server.store().insert("bbMatches", match);

        FragmentActivity activity = host(BBResultFragment.getInstance());
        View root = activity.findViewById(android.R.id.content);
        // The tab title for that day, built the same way as in the schedule test: "MM-dd" followed
        // by a newline.
        String title = day.toString().substring(5) + "\n";
        waitFor(() -> all(root, TextView.class).stream().anyMatch(v -> v.getText().toString().startsWith(title)));
        // The page opens on a day without this match, so 广东 must be absent before the tab is
        // tapped.
        assertFalse(shows(root, "广东"));
        all(root, TextView.class).stream().filter(v -> v.getText().toString().startsWith(title)).findFirst().get().performClick();
        waitFor(() -> shows(root, "广东") && shows(root, "101"));
    }
}
