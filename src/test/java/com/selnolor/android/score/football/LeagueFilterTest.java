package com.selnolor.android.score.football;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.football.fragment.FBImdlFragment;
import com.selnolor.android.score.select.fragment.SelectAllFragment;
import com.selnolor.android.score.select.main.SelectMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

/** Issue 8, job 4: the league filter of the live list (SelectMainActivity, 全部 page). */
@RunWith(RobolectricTestRunner.class)
public class LeagueFilterTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        FbTest.menu();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlyTheTickedLeagueStaysInTheLiveList() {
        FbTest.match(server, 8851, "英超主队", "英超客队", 2, 0, 0);
        FbTest.match(server, 8852, "西甲主队", "西甲客队", 2, 0, 0);
        Map<String, Object> spain = new HashMap<>();
        spain.put("leagueId", 31);
        spain.put("li", 31);
        spain.put("l", "西甲");
        server.store().update("fbMatches", 8852, spain);
        ActivityController<FbTestHost> hub = Robolectric.buildActivity(FbTestHost.class).setup();
        RecyclerView list = hub.get().page(FBImdlFragment.class).getView().findViewById(R.id.recycler_view);
        FbTest.waitFor(10_000, () -> FbTest.row(list, "西甲主队") != null && FbTest.row(list, "英超主队") != null);

        hub.get().findViewById(R.id.selectBtn).performClick();
        Intent intent = Shadows.shadowOf(hub.get()).getNextStartedActivity();
        SelectMainActivity select = Robolectric.buildActivity(SelectMainActivity.class, intent).setup().get();
        View page = null;
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectAllFragment) page = f.getView();
        }
        View all = page;
        // The A-Z grid of leagues (IndexableLayout's list).
        RecyclerView leagues = (RecyclerView) ((ViewGroup) all.findViewById(R.id.indexableLayout)).getChildAt(0);
        FbTest.waitFor(10_000, () -> FbTest.row(leagues, "西甲") != null);
        // All leagues start ticked: untick 英超, invert (only 英超 ticked), confirm.
        FbTest.row(leagues, "英超").performClick();
        all.findViewById(R.id.btn_select_reverse).performClick();
        all.findViewById(R.id.btn_confirm).performClick();
        assertTrue(select.isFinishing());

        hub.pause().resume();
        FbTest.waitFor(10_000, () -> FbTest.row(list, "西甲主队") == null);
        assertNotNull(FbTest.row(list, "英超主队"));
    }
}
