package com.selnolor.android.score.basketball.select;

import static com.selnolor.android.score.basketball.BasketballTestSupport.shows;
import static com.selnolor.android.score.basketball.BasketballTestSupport.todaysMatch;
import static com.selnolor.android.score.basketball.BasketballTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.BasketballTestSupport;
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

    /** 全部: today's leagues to tick; select all and confirm saves the choice and closes the filter. */
    @Test
    public void selectAllAndConfirm() {
        server.store().insert("bbMatches", todaysMatch(7206, "NBA", "湖人", "勇士", 1));
        server.store().insert("bbMatches", todaysMatch(7207, "CBA", "广东", "辽宁", 1));
        BBSelectMainActivity activity = Robolectric.buildActivity(BBSelectMainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> shows(root, "NBA") && shows(root, "CBA"));

        activity.findViewById(R.id.layout_all_select).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(BBSelectService.hasSelecteData());
    }
}
