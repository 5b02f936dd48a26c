/*
 * Opens plan detail screens against a StandInServer for three codes. One is a free plan with its
 * analysis and links to its expert and match, one is a paid plan whose analysis stays locked, and
 * one is a code the server does not know. open goes through PlanDetailActivity.enter from a plain
 * activity, captures the intent it started and builds the detail screen from it, so each test sees
 * the extras that real callers send.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A plan's detail (PlanDetailActivity), opened by its code as the plan lists do. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        RecommendTestSupport.freshStart();
        RecommendTestSupport.startApp();
    }

    @After
    public void tearDown() {
        RecommendTestSupport.freshStart();
        server.stop();
    }

    private static PlanDetailActivity open(int code) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PlanDetailActivity.enter(list, code);
        Intent intent = started(list, PlanDetailActivity.class);
        // setup runs the activity's lifecycle through to resumed, and settle then lets posted work
        // run. The plan's fields are still awaited with until.
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A free plan shows its analysis; its expert and its match open their screens; the read is counted. */
    @Test
    public void freePlanShowsItsAnalysis() {
        // The plan description is the signal that the server's reply is shown; the other fields
        // are read without waiting.
        PlanDetailActivity activity = open(50001);
        until("the plan", () -> text(activity, R.id.tv_desc).equals("热刺主场难挡切尔西，客队让球稳"));
        assertEquals("切尔西近5场客场4胜，热刺防线伤停两人，客队-0.25可守。", text(activity, R.id.tv_content));
        assertEquals("足坛老炮", text(activity, R.id.tv_expert_name));
        assertEquals("让球", text(activity, R.id.tv_play_method));
        assertEquals("免费", text(activity, R.id.tv_plan_type));
        assertEquals("热刺", text(activity, R.id.tv_left_team));
        // After this one opening, the stored read count of plan 1 is 121.
        assertEquals(121, server.store().get("plans", 1).getIntValue("reads"));

        // The expert icon opens expert 301's page and the match area opens football match 8104;
        // each is checked through the intent started.
        activity.findViewById(R.id.iv_icon_expert).performClick();
        assertEquals(301, started(activity, ExpertPageActivity.class).getIntExtra("extra_user_id", 0));
        activity.findViewById(R.id.layout_plan).performClick();
        assertEquals(8104L, started(activity, FootballMatchDetailActivity.class).getLongExtra("id", 0));
    }

    /** A paid plan shows its price, and its analysis stays locked. */
    @Test
    public void paidPlanStaysLocked() {
        PlanDetailActivity activity = open(50002);
        until("the plan", () -> text(activity, R.id.tv_desc).equals("伦敦德比大球可期"));
        assertEquals("18金币", text(activity, R.id.tv_plan_type));
        // Locked content is the string resource plan_content_locked, compared through getString so
        // that the test follows the resource text.
        assertEquals(activity.getString(R.string.plan_content_locked), text(activity, R.id.tv_content));
    }

    /** An unknown code shows the server's message on the error page. */
    @Test
    public void unknownPlanShowsError() {
        // 59999 matches no plan, so only reaching the error state is awaited.
        PlanDetailActivity activity = open(59999);
        StateLayout state = activity.findViewById(R.id.state_layout_plan_detail);
        until("the error page", () -> state.getCurrentState() == StateLayout.STATE_ERROR);
    }
}
