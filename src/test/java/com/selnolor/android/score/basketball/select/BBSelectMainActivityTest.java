/*
 * Tests how the league filter in BBSelectMainActivity changes the 完整 list, BBImdlFragment page 1,
 * against a StandInServer. One test runs three filter changes in order: untick CBA, then reverse,
 * then select all. Each change relies on the choice saved by the previous one. Each change is made
 * in a newly built filter activity and confirmed, and then the list is hosted again so that it
 * reads the saved choice. leagueRow picks a league's item row and skips the tabs that show the
 * same names.
 */
package com.selnolor.android.score.basketball.select;

import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.todaysMatch;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.BasketballTestSupport;
import com.selnolor.android.score.basketball.main.BBImdlFragment;
import com.selnolor.android.score.basketball.select.main.BBSelectMainActivity;
import com.selnolor.android.score.basketball.service.BBSelectService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BBSelectMainActivityTest {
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

    /** The row of a league in the filter's list (the tabs show the same names). */
    private static View leagueRow(View root, String league) {
        // Only shown texts equal to the league name are considered; the climb keeps a text only if
        // it sits inside a RecyclerView, which leaves out the tabs. It returns null while the
        // league is not listed yet, which lets waitFor poll it.
        for (TextView name : BasketballTestSupport.all(root, TextView.class)) {
            if (!name.isShown() || !league.contentEquals(name.getText())) continue;
            View row = name;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            if (row.getParent() instanceof RecyclerView) return row;
        }
        return null;
    }

    /** From the live list: tick a league off and confirm, the list leaves it out; then invert, then select all. */
    @Test
    public void leagueTickedOffLeavesTheList() {
        server.store().insert("bbMatches", todaysMatch(7209, "NBA", "湖人", "勇士", 1));
        server.store().insert("bbMatches", todaysMatch(7210, "CBA", "广东", "辽宁", 1));
        // A baseline showing both leagues before any filter is saved.
        View before = BasketballTestSupport.host(BBImdlFragment.getInstance(1)).findViewById(android.R.id.content);
        waitFor(() -> shows(before, "湖人") && shows(before, "广东"));

        BBSelectMainActivity activity = Robolectric.buildActivity(BBSelectMainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> leagueRow(root, "CBA") != null);

        // Clicking the CBA row unticks that league before the choice is confirmed.
        leagueRow(root, "CBA").performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the activity at once, and a saved choice must then exist.
        assertTrue(activity.isFinishing());
        assertTrue(BBSelectService.hasSelecteData());

        // A newly hosted list reads the saved choice; 广东 is checked only after 湖人 shows, so its
        // absence is not a load delay.
        FragmentActivity list = BasketballTestSupport.host(BBImdlFragment.getInstance(1));
        View rows = list.findViewById(android.R.id.content);
        waitFor(() -> shows(rows, "湖人"));
        assertFalse(shows(rows, "广东"));

        // 反选 turns the choice round; 全选 brings every league back.
        filterWith(R.id.layout_reverse);
        // Reversing a choice where only CBA was off leaves only CBA: 广东 shows and 湖人 does not.
        View reversed = BasketballTestSupport.host(BBImdlFragment.getInstance(1)).findViewById(android.R.id.content);
        waitFor(() -> shows(reversed, "广东"));
        assertFalse(shows(reversed, "湖人"));

        filterWith(R.id.layout_all_select);
        View all = BasketballTestSupport.host(BBImdlFragment.getInstance(1)).findViewById(android.R.id.content);
        waitFor(() -> shows(all, "广东") && shows(all, "湖人"));
    }

    /** Opens the filter, taps the button once its leagues are listed, and confirms. */
    private static void filterWith(int button) {
        // A new filter activity for each change. It waits until CBA is listed so the button acts
        // on the loaded leagues, then confirms.
        BBSelectMainActivity activity = Robolectric.buildActivity(BBSelectMainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> leagueRow(root, "CBA") != null);
        activity.findViewById(button).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
