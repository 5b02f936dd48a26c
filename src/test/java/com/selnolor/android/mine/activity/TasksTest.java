/*
 * Robolectric tests of the task screens, run against a server started for each test and logged in
 * as user 1. They cover the day's sign-in with its coin record and wealth level, and the activity
 * centre's tabs leading to the creator application. Screens are opened by replaying the intent
 * that their static entry methods start, and waitShows holds until a text appears.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.live.subactivity.ApplyCreatorActivity;
import com.selnolor.android.mine.login.MineTestSupport;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Tasks and sign-in: the day's reward is paid, shows in the coin records; the wealth level follows the user's wealth. */
    @Test
    public void signInCoinsAndWealth() {
        // User 1's stored wealth is set before any screen reads it, so the level shown later comes
        // from 150.
        server.store().get("users", 1).put("wealth", 150);
        Application app = RuntimeEnvironment.getApplication();
        TaskActivity.enterTaskActivity(app);
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, MineTestSupport.started(TaskActivity.class)).setup().get();
        MineTestSupport.waitShows(tasks, "观看直播");
        TextView signIn = tasks.findViewById(R.id.tv_sign_in);
        // Waiting for the button to read 签到 means the sign-in state has loaded before the tap.
        MineTestSupport.waitFor(() -> "签到".contentEquals(signIn.getText()));
        signIn.performClick();
        MineTestSupport.waitFor(() -> "已签到".contentEquals(signIn.getText()));
        // signNum at 1 shows the server counted exactly one sign-in for the tap.
        assertEquals(1, server.store().get("users", 1).getIntValue("signNum"));

        tasks.findViewById(R.id.tv_coin_detail).performClick();
        CoinDetailActivity coins = Robolectric.buildActivity(CoinDetailActivity.class, MineTestSupport.started(CoinDetailActivity.class)).setup().get();
        // The coin records must include an entry for the sign-in reward.
        MineTestSupport.waitShows(coins, "签到");

        tasks.findViewById(R.id.tv_wealth_level).performClick();
        WealthLevelActivity wealth = Robolectric.buildActivity(WealthLevelActivity.class, MineTestSupport.started(WealthLevelActivity.class)).setup().get();
        // With a wealth of 150 the level screen must show V2.
        MineTestSupport.waitShows(wealth, "V2");
    }

    /** The activity centre: a tab per task category, each listing its tasks. */
    @Test
    public void activityCentre() {
        // getInstance starts ActiveTaskActivity from the application context, and the started
        // intent is then built into the screen.
        ActiveTaskActivity.getInstance(RuntimeEnvironment.getApplication());
        ActiveTaskActivity centre = Robolectric.buildActivity(ActiveTaskActivity.class, MineTestSupport.started(ActiveTaskActivity.class)).setup().get();
        MineTestSupport.waitShows(centre, "观看直播");
        ViewPager pager = MineTestSupport.all(centre.getWindow().getDecorView(), ViewPager.class).get(0);
        // Three pages, one for each task category.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Page 1 must list 完善资料, a task from the second category.
        MineTestSupport.waitShows(centre, "完善资料");

        // each tab is named after its category; 创作者任务 is the creator's page, the way to the creator application
        assertArrayEquals(new String[]{"日常任务", "新手任务", "创作者任务"}, centre.getTabs());
        pager.setCurrentItem(2);
        // findViewById gives null until the third page's view is in the hierarchy, so the wait
        // checks for null before it checks that the view is shown.
        MineTestSupport.waitFor(() -> centre.findViewById(R.id.tv_apply_anchor) != null && centre.findViewById(R.id.tv_apply_anchor).isShown());
        centre.findViewById(R.id.tv_apply_anchor).performClick();
        // The tap must launch ApplyCreatorActivity.
        MineTestSupport.started(ApplyCreatorActivity.class);
    }
}
