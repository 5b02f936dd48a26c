package com.selnolor.android.competition;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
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

import standin.server.StandInServer;

/** Issue 10 jobs 1 to 4: the score tab's hub, the NBA and football live lists, the follow history. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionHubTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // the filter, settings and login this JVM's earlier tests kept
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
        DataTestSupport.useStandInServer();
        MenuUtil.getMenu();
        settle();
        todaysMatches(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Two football matches (one being played) and an NBA match of today. */
    static void todaysMatches(StandInServer server) {
        String today = LocalDate.now().toString();
        server.store().insert("fbMatches", football(9101, "曼联", "利物浦", 3, today + " 00:05:00"));
        server.store().insert("fbMatches", football(9102, "皇家马德里", "巴塞罗那", 1, today + " 23:50:00"));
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

    static Map<String, Object> football(int id, String home, String away, int state, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("leagueId", 36);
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("比分".contentEquals(((TextView) bar.getItem(i)).getText())) bar.getItem(i).performClick();
        }
        settle();
        return fragment(main, CompetitionFragment.class, f -> true);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void hubOpensOnHotAndItsIconsFollowTheTab() {
        CompetitionFragment hub = openScoreTab();
        assertEquals(Arrays.asList("NBA", "热门", "足球", "篮球"), Arrays.asList(hub.getTabs()));
        assertEquals(1, hub.getCurrentItem());
        hub.getView().findViewById(R.id.img_fb_search).performClick();
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("SOURCE_TYPE", -1));

        hub.setCurrentItem(2);
        settle();
        hub.getView().findViewById(R.id.img_fb_screen).performClick();
        assertEquals(FbFilterRaceActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void nbaAndFootballLiveLists() {
        CompetitionFragment hub = openScoreTab();
        hub.setCurrentItem(0);
        settle();
        NBAListFragment nba = fragment((MainActivity) hub.getActivity(), NBAListFragment.class, f -> f.isResumed());
        RecyclerView nbaRows = nba.getView().findViewById(R.id.recycler_view);
        until("the NBA match", () -> itemsOf(nbaRows, BBImdlEntity.class).stream().anyMatch(m -> "湖人".equals(m.getHomeName())));

        hub.setCurrentItem(2);
        settle();
        FootballFragment football = fragment((MainActivity) hub.getActivity(), FootballFragment.class, f -> true);
        assertEquals("热门", football.getTabs()[football.getCurrentItem()]);
        football.setCurrentItem(Arrays.asList(football.getTabs()).indexOf("完整"));
        settle();
        FootBallChildTimeFragment all = fragment((MainActivity) hub.getActivity(), FootBallChildTimeFragment.class, f -> f.isResumed() && f.getArguments().getInt("TYPE") == 1);
        RecyclerView rows = all.getView().findViewById(R.id.recycler_view);
        until("today's football", () -> itemsOf(rows, Imdl.class).stream().filter(m -> m.getId() == 9101 || m.getId() == 9102).count() == 2);
    }

    @Test
    public void followHistoryOfTheFootballTab() {
        DataTestSupport.login();
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", 2);
        follow.put("matchId", 9102);
        server.store().insert("fbAttentions", follow);
        CompetitionFragment hub = openScoreTab();
        hub.setCurrentItem(2);
        settle();
        hub.getView().findViewById(R.id.tv_back_check).performClick();
        HistoryCollectActivity history = startNext(HistoryCollectActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        until("the followed match", () -> itemsOf(rows, ResultBean.class).stream().anyMatch(m -> "皇家马德里".equals(m.getH())));
    }
}
