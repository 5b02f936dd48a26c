/*
 * Seeds match 8821 together with a fbMatchDetails row that turns on lineup and info. It also seeds
 * 8822, to appear among the same round's matches, and logs in by password. It then opens 8821's
 * detail and checks, in order: the header's names, score and tab titles; the chooser intent that
 * sharing starts; the vote's toast, its stored row and the new rate; and the title's round popup,
 * whose row starts 8822's detail. tearDown closes detail screens before stopping the server.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/** The football match detail header, its tabs, sharing, the team vote and the same round's matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailHeaderTest {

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

    @Test
    public void headerShowsTheMatchItsTabsAndTakesAVote() {
        FootballTestSupport.match(server, 8821, "详情主队", "详情客队", 2, 2, 1);
        FootballTestSupport.match(server, 8822, "同轮主队", "同轮客队", 1, 0, 0);
        Map<String, Object> extra = new HashMap<>();
        extra.put("matchId", 8821);
        extra.put("hasLineup", 1);
        extra.put("hasInfo", 1);
        // The extra row is keyed by matchId 8821, so it applies only to the match under test.
        server.store().insert("fbMatchDetails", extra);
        // The test goes on only once the login screen is finishing, so the login is complete
        // before the detail opens.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);

        FootballMatchDetailActivity detail = FootballTestSupport.openDetail(8821);
        // The header fills in after the server replies, so its home name is what the test waits
        // for.
        FootballTestSupport.waitFor(10_000, () -> "详情主队".contentEquals(((TextView) detail.findViewById(R.id.homeName)).getText()));
        assertEquals("详情客队", ((TextView) detail.findViewById(R.id.awayName)).getText().toString());
        // The score is shown as home-away, as "2-1".
        assertEquals("2-1", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The check is by contains, not by position, and the list itself is the failure message.
        // Other tabs may sit among these three in any order.
        assertTrue(titles.toString(), titles.contains("赛况") && titles.contains("阵容") && titles.contains("指数"));

        // The share icon hands the match's teams and link to the system's share sheet.
        detail.findViewById(R.id.iv_share).performClick();
        Intent share = Shadows.shadowOf(detail).getNextStartedActivity();
        // A chooser is started, not the share itself.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the text is read from
        // that inner intent.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text's middle part is left open: only its start (the two teams) and its end (the
        // share path with the id) are fixed.
        assertTrue(text, text.startsWith("详情主队 VS 详情客队") && text.endsWith("/share/football/8821"));

        // A vote for the home side is stored and the shares come back.
        detail.findViewById(R.id.ll_left_support_rate).performClick();
        // The toast is read through ShadowToast, once the vote's reply has come back.
        FootballTestSupport.waitFor(10_000, () -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The vote must be stored in fbTeamVotes under this match's id.
        assertNotNull(server.store().first("fbTeamVotes", "matchId", 8821));
        // After this vote, the home side's share reads 100%.
        assertEquals("100%", ((TextView) detail.findViewById(R.id.tv_left_support_rate)).getText().toString());

        // The title opens the same round's matches; one of them opens its own detail.
        detail.findViewById(R.id.ll_normal_title).performClick();
        // The popup appears only after the round's matches are requested, so the test first waits
        // for any popup to exist.
        FootballTestSupport.waitFor(10_000, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView round = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.row(round, "同轮主队") != null);
        FootballTestSupport.row(round, "同轮主队").performClick();
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id extra is read as a long and must be 8822, the match whose row was tapped.
        assertEquals(8822L, next.getLongExtra("id", 0));
    }
}
