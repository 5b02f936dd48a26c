package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.activity.main.MainActivity;

import com.selnolor.android.R;
import com.selnolor.android.competition.activity.FbSetingActivity;
import com.selnolor.android.mine.login.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The football score settings are saved when the screen closes and read back; the push switch reaches the server; the lists show the odds company's lines. */
@RunWith(RobolectricTestRunner.class)
public class ScoreSettingsTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchesAreSavedAndReadBack() {
        // Waits until the login screen is finishing, so the push switch below is sent for a
        // logged-in user.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        ActivityController<FbSetingActivity> first = Robolectric.buildActivity(FbSetingActivity.class).setup();
        Switch goalShake = first.get().findViewById(R.id.switch_goal_shake);
        Switch redCardVoice = first.get().findViewById(R.id.switch_red_card_voice);
        Switch noticePush = first.get().findViewById(R.id.switch_notice_push);
        // Each switch is flipped from whatever it shows now, so the test holds whatever the
        // defaults or earlier stored values are.
        boolean shake = goalShake.isChecked();
        boolean voice = redCardVoice.isChecked();
        boolean push = noticePush.isChecked();
        goalShake.setChecked(!shake);
        redCardVoice.setChecked(!voice);
        noticePush.setChecked(!push);
        // Saving happens when the screen closes, so it must run through the full lifecycle before
        // the second instance reads the values back.
        first.pause().stop().destroy();

        // A new instance, so the checked states can only come from what was saved.
        FbSetingActivity again = Robolectric.buildActivity(FbSetingActivity.class).setup().get();
        assertEquals(!shake, ((Switch) again.findViewById(R.id.switch_goal_shake)).isChecked());
        assertEquals(!voice, ((Switch) again.findViewById(R.id.switch_red_card_voice)).isChecked());
        assertEquals(!push, ((Switch) again.findViewById(R.id.switch_notice_push)).isChecked());
        // Logged in, the notice-bar push switch goes to the user's push config on the server.
        FootballTestSupport.waitFor(10_000, () -> server.store().first("umengMatchConfigs", "footballBar", !push) != null);
    }

    @Test
    public void listsShowTheOddsOfTheOddsCompany() {
        // Nothing in the app writes ODDS_COMPANY_ID, so the lists ask for its default company 2.
        FootballTestSupport.match(server, 8871, "赔率主队", "赔率客队", 1, 0, 0);
        // Company 2's odds: the row must show left 0.81 and right 1.01.
        server.store().insert("fbOdds", new JSONObject().fluentPut("matchId", 8871).fluentPut("companyId", 2)
                .fluentPut("type", 2).fluentPut("left", 0.81).fluentPut("middle", 0.5).fluentPut("right", 1.01));
        // Company 3's odds for the same match and type: 0.77 and 1.13 must not appear, which
        // proves the list picks by company.
        server.store().insert("fbOdds", new JSONObject().fluentPut("matchId", 8871).fluentPut("companyId", 3)
                .fluentPut("type", 2).fluentPut("left", 0.77).fluentPut("middle", 0.5).fluentPut("right", 1.13));
        // Called before the activity is built, as in ResultsScheduleTest's setUp.
        FootballTestSupport.menu();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = FootballTestSupport.allMatches(main);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(list, "赔率主队") != null);
        // The score_half text of the match's row holds the odds line.
        String line = ((TextView) FootballTestSupport.row(list, "赔率主队").findViewById(R.id.score_half)).getText().toString();
        // Only the two ends are checked, with the text itself as the failure message; the middle
        // value is not checked.
        assertTrue(line, line.startsWith("0.81 ") && line.endsWith(" 1.01"));
    }
}
