/*
 * Checks the focus-race screen against a StandInServer: the football and basketball pages, the
 * league popup narrowing and then restoring the football list, a race row opening its match, and
 * the order in which the tab indicator paints its shadow and itself. Pages are told apart by their
 * extra_match_type argument, 1 for football and 2 for basketball. Lists are compared by their
 * FocusRace match ids, in adapter order.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.all;
import static com.selnolor.android.recommend.RecommendTestSupport.fragment;
import static com.selnolor.android.recommend.RecommendTestSupport.itemsOf;
import static com.selnolor.android.recommend.RecommendTestSupport.layOut;
import static com.selnolor.android.recommend.RecommendTestSupport.list;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.recommend.activity.FocusRaceActivity;
import com.selnolor.android.recommend.entity.FocusRace;
import com.selnolor.android.recommend.fragment.FocusRaceFragment;
import com.selnolor.android.score.basketball.BasketballMatchDetailActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.widget.MaskRoundCornerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** Focus races (FocusRaceActivity): football and basketball, the league filter, a race's match. */
@RunWith(RobolectricTestRunner.class)
public class FocusRaceTest {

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
     * Keeps only the FocusRace items, in adapter order, so that header or other rows do not shift
     * the ids being compared.
     */
    private static List<Long> matchIds(RecyclerView list) {
        return itemsOf(list, FocusRace.class).stream().map(FocusRace::getMatchId).collect(Collectors.toList());
    }

    private static FocusRaceFragment page(FocusRaceActivity activity, int matchType) {
        return fragment(activity, FocusRaceFragment.class, f -> f.getArguments().getInt("extra_match_type") == matchType);
    }

    /** The filter icon's league popup: the group of leagues (五大联赛 or all), 全选, then 确定. */
    private static void chooseLeagues(FocusRaceActivity activity, String group, boolean all) {
        activity.findViewById(R.id.iv_filter).performClick();
        // 200 ms of the main looper are run first, so that anything the click posted has happened
        // before the latest PopupWindow is fetched from the application's shadow.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no league popup", popup);
        View content = popup.getContentView();
        // The popup content is laid out before tapText searches it for the group's label.
        layOut(content);
        RecommendTestSupport.tapText(content, group);
        // 全选 is pressed only when asked; for 全部足球 the group choice alone is confirmed.
        if (all) content.findViewById(R.id.select_all).performClick();
        content.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void racesBySportFilteredByLeagueOpenTheirMatch() {
        FocusRaceActivity activity = Robolectric.buildActivity(FocusRaceActivity.class).setup().get();
        RecyclerView football = list(page(activity, 1));
        until("the football races", () -> matchIds(football).size() == 2);
        assertEquals(Arrays.asList(8104L, 8105L), matchIds(football));

        // 五大联赛 with every league selected keeps 8104 and drops 8105. Then 全部足球 brings both back,
        // and each result is read right after the popup's settle.
        chooseLeagues(activity, "五大联赛", true);
        assertEquals(Arrays.asList(8104L), matchIds(football));
        chooseLeagues(activity, "全部足球", false);
        assertEquals(Arrays.asList(8104L, 8105L), matchIds(football));

        // row returns the view of the first FocusRace, so the tap opens 8104, the first id in the
        // list.
        row(football, o -> o instanceof FocusRace).performClick();
        assertEquals(8104L, started(activity, FootballMatchDetailActivity.class).getLongExtra("id", 0));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // Pager item 1 is the basketball page; its fragment is looked up by extra_match_type 2
        // only after the switch has settled.
        RecyclerView basketball = list(page(activity, 2));
        until("the basketball races", () -> matchIds(basketball).size() == 2);
        row(basketball, o -> o instanceof FocusRace).performClick();
        assertEquals(7104L, started(activity, BasketballMatchDetailActivity.class).getLongExtra("id", 0));
    }

    /** The tab indicator's blurred shadow is drawn beneath the indicator, which is drawn last. */
    @Test
    public void tabIndicatorShadowLiesBeneathIt() {
        FocusRaceActivity activity = Robolectric.buildActivity(FocusRaceActivity.class).setup().get();
        layOut(activity.getWindow().getDecorView());
        MaskRoundCornerIndicator indicator = all(activity.getWindow().getDecorView(), MaskRoundCornerIndicator.class).get(0);
        assertNotNull(indicator);
        // Placing the indicator halfway between tabs 0 and 1 gives it a position to draw before
        // the canvas is inspected.
        indicator.onPageScrolled(0, 0.5f, 0);
        List<MaskFilter> filters = new ArrayList<>();
        // The Canvas subclass records the mask filter of each paint passed to drawRoundRect and
        // draws nothing, so the test sees the round-rect calls in order.
        indicator.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                filters.add(paint.getMaskFilter());
            }
        });
        // Exactly two round rects are drawn. The second, drawn last and so on top, must carry no
        // mask filter.
        assertEquals(2, filters.size());
        assertNull(filters.get(1));
    }
}
