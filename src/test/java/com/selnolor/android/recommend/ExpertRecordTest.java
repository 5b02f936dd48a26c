/*
 * Drives expert 301's page against a StandInServer and checks the 有料 tab's record from end to end:
 * rates with their ranks, the summary of recent results, the peak of the trend chart, the on-sale
 * and history plan lists, and the plan that a history row opens. Each test gets a new server and a
 * fresh app start. The private helpers read a TextView's text, or the highest value in the chart's
 * first data set, from the record fragment's view, so the assertions compare plain strings and
 * floats.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.fragment;
import static com.selnolor.android.recommend.RecommendTestSupport.list;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.tapText;
import static com.selnolor.android.recommend.RecommendTestSupport.titles;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolor.android.R;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.fragment.ExpertRecommendFragment;
import com.selnolor.android.recommend.fragment.PlanRecycleViewFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** An expert's record (the expert page's 有料 tab): rates and ranks, recent results, trend chart, plans. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRecordTest {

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

    /**
     * Casts the view found by id to TextView, so the id must name a TextView in the fragment's
     * current view, or the call throws.
     */
    private static String text(ExpertRecommendFragment record, int id) {
        return ((TextView) record.getView().findViewById(id)).getText().toString();
    }

    /**
     * Reads the highest y value of data set 0, the line that the assertions compare; the chart
     * must already have data set for this to work.
     */
    private static float chartMax(ExpertRecommendFragment record) {
        LineChart chart = record.getView().findViewById(R.id.lin_chart);
        return chart.getData().getDataSetByIndex(0).getYMax();
    }

    @Test
    public void recordShowsRatesResultsTrendAndPlans() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is opened the way callers open it, through enter. The intent it started is
        // captured and used to build the real activity, so the extras under test are the ones
        // enter puts.
        ExpertPageActivity.enter(from, 301, 1);
        Intent intent = started(from, ExpertPageActivity.class);
        ExpertPageActivity page = Robolectric.buildActivity(ExpertPageActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        until("the expert's tabs", () -> pager.getAdapter() != null);
        // 帖子, 有料, 头条, 评论 for an expert who is no anchor.
        pager.setCurrentItem(1);
        settle();
        ExpertRecommendFragment record = fragment(page, ExpertRecommendFragment.class);
        // The win rate reading 75% is the signal that the record has loaded; the other fields are
        // then asserted without waiting.
        until("the record", () -> text(record, R.id.tv_win_rate).equals("75%"));
        assertEquals("胜率(第1名)", text(record, R.id.tv_title_win_rate));
        assertEquals("回报率(第3名)", text(record, R.id.tv_title_repay_rate));
        // 2胜 plus 0走 plus 1负 gives 3 recent results, 2 of them hits, which is 近3中2.
        assertEquals("近3中2", text(record, R.id.tv_recent_hint));
        assertEquals("2胜 0走 1负", text(record, R.id.tv_hit_desc));
        LinearLayout recent = record.getView().findViewById(R.id.ll_recent);
        // The fourth child of ll_recent must be the list of recent results.
        assertTrue(recent.getChildAt(3) instanceof RecyclerView);
        assertEquals(75f, chartMax(record), 0.01f);

        // Switching the chart to repay rate gives a series whose peak is 132, and the 近15天 window
        // changes the win rate to 73%. Both are checked without waiting.
        record.getView().findViewById(R.id.rb_by_repay_rate).performClick();
        assertEquals(132f, chartMax(record), 0.01f);
        tapText(record.getView().findViewById(R.id.indicator_recently), "近15天");
        assertEquals("73%", text(record, R.id.tv_win_rate));

        // Found by class alone, this is the on-sale list; the history list is told apart by its
        // extra_is_history argument of 1.
        PlanRecycleViewFragment onSale = fragment(page, PlanRecycleViewFragment.class);
        until("the plans on sale", () -> titles(list(onSale)).size() == 2);
        assertEquals(Arrays.asList("伦敦德比大球可期", "热刺主场难挡切尔西，客队让球稳"), titles(list(onSale)));

        tapText(record.getView().findViewById(R.id.indicator_plan), "历史方案");
        PlanRecycleViewFragment history = fragment(page, PlanRecycleViewFragment.class,
                f -> f.getArguments().getInt("extra_is_history") == 1);
        until("the settled plans", () -> titles(list(history)).size() == 3);
        assertEquals(Arrays.asList("阿森纳主场拿下切尔西", "阿森纳让一球", "伦敦德比小球"), titles(list(history)));
        // The first plan row of the history list opens the plan detail with code 50008.
        row(list(history), o -> o instanceof RecListBean).performClick();
        assertEquals(50008, started(page, PlanDetailActivity.class).getIntExtra("code", 0));
    }
}
