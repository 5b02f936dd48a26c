/*
 * Tests the 有料 home reached through the main screen's expert tab, against a StandInServer whose
 * store a test may change before launching. It checks the order of the page's rows and how the
 * filter row's sport and sort choices reload the plans. It also checks the empty and paged plan
 * lists, a card's inline extra plans, the screens each entry opens, and the attention icon with
 * and without a login. plan() picks out cards by code, and the list helpers read plan titles in
 * display order.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.follow;
import static com.selnolor.android.recommend.RecommendTestSupport.items;
import static com.selnolor.android.recommend.RecommendTestSupport.itemsOf;
import static com.selnolor.android.recommend.RecommendTestSupport.launchMain;
import static com.selnolor.android.recommend.RecommendTestSupport.list;
import static com.selnolor.android.recommend.RecommendTestSupport.login;
import static com.selnolor.android.recommend.RecommendTestSupport.openExpertTab;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.scrollToEnd;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.titles;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.competition.activity.AiAnalysisAssistantActivity;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.detail.activity.PlanDetailActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.recommend.activity.ExpertListActivity;
import com.selnolor.android.recommend.activity.ExpertSearchActivity;
import com.selnolor.android.recommend.activity.FocusRaceActivity;
import com.selnolor.android.recommend.adapter.NoPlanViewBinder;
import com.selnolor.android.recommend.entity.FilterEntity;
import com.selnolor.android.recommend.entity.FocusRaceResponse;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.recommend.entity.SelectedExperts;
import com.selnolor.android.score.football.FootballMatchDetailActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The 有料 home (main screen → 专家): ad, experts, focus races and plans, its filter and its entries. */
@RunWith(RobolectricTestRunner.class)
public class RecommendHomeTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Unlike the other recommend tests, setUp does not call startApp here;
        // attentionIconCountsFollowedExpertsPlans calls it itself before logging in.
        RecommendTestSupport.freshStart();
    }

    @After
    public void tearDown() {
        RecommendTestSupport.freshStart();
        server.stop();
    }

    /**
     * True only for a RecListBean with the given code. Any other row, including header rows and
     * the no-plan Integer, gives false.
     */
    private static boolean plan(Object item, int code) {
        return item instanceof RecListBean && ((RecListBean) item).getCode() == code;
    }

    /**
     * The page in its order: the ad, the expert grid (best hit rates first), the focus races, the
     * filter row, then one football plan card per expert, experts by repay rate as 回报率 shows.
     */
    @Test
    public void homeShowsAdExpertsFocusRacesAndPlans() {
        RecommendRootFragment home = openExpertTab(launchMain());
        RecyclerView list = list(home);

        // The first four rows are fixed: ad banner, expert grid, focus races and filter row. Plan
        // cards follow them.
        List<?> items = items(list);
        assertTrue(items.get(0) instanceof BannerRes);
        assertTrue(items.get(1) instanceof SelectedExperts);
        assertTrue(items.get(2) instanceof FocusRaceResponse);
        assertTrue(items.get(3) instanceof FilterEntity);
        assertEquals(Arrays.asList("冷门提示：泰山不败", "海港主场受让有价值", "伦敦德比大球可期"), titles(list));
        // The grid row exists before its experts arrive, so the test waits for tab 1's experts
        // before reading the first name.
        until("the expert grid", () -> ((SelectedExperts) items(list).get(1)).getExperts(1) != null);
        assertEquals("篮板王", ((SelectedExperts) items(list).get(1)).getExperts(1).get(0).getName());
        assertEquals(4, ((FocusRaceResponse) items.get(2)).getData().size());
        // 足坛老炮 has two plans on sale: the card that can show more.
        assertEquals(1, itemsOf(list, RecListBean.class).get(2).getHasMore());
    }

    /** 胜率 orders the experts by hit rate; NBA lists the NBA plans; both after 确定. */
    @Test
    public void filterChoicesReloadThePlans() {
        RecommendRootFragment home = openExpertTab(launchMain());
        RecyclerView list = list(home);
        View page = home.getView();

        page.findViewById(R.id.rb_football).performClick();
        settle();
        // rb_win_rate is looked up inside layout_header_filter, so the header filter's button is
        // the one pressed. The choices only take effect on 确定.
        page.findViewById(R.id.layout_header_filter).findViewById(R.id.rb_win_rate).performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        // Sorted by hit rate, the three football plans come out in the reverse of their repay-rate
        // order.
        until("the plans by hit rate", () -> titles(list).get(0).equals("伦敦德比大球可期"));
        assertEquals(Arrays.asList("伦敦德比大球可期", "海港主场受让有价值", "冷门提示：泰山不败"), titles(list));

        // Switching to NBA and confirming replaces the list with the single NBA plan.
        page.findViewById(R.id.rb_nba).performClick();
        settle();
        page.findViewById(R.id.tv_confirm).performClick();
        until("the NBA plans", () -> titles(list).equals(Arrays.asList("绿军湖人大分")));
    }

    /** A sport and play method without plans shows the "no plans" row, NBA included. */
    @Test
    public void emptyPlanListShowsNoPlanRow() {
        // With plans 5 and 6 deleted before launch, NBA has no plan to list.
        server.store().remove("plans", 5);
        server.store().remove("plans", 6);
        RecommendRootFragment home = openExpertTab(launchMain());
        RecyclerView list = list(home);

        home.getView().findViewById(R.id.rb_nba).performClick();
        settle();
        home.getView().findViewById(R.id.tv_confirm).performClick();
        until("the no-plan row", () -> titles(list).isEmpty());
        // The emptied list holds no plan titles, only one Integer row equal to
        // NoPlanViewBinder.NO_PLAN.
        assertEquals(Integer.valueOf(NoPlanViewBinder.NO_PLAN), itemsOf(list, Integer.class).get(0));
    }

    /** Scrolled to its end, the list loads the next page: 14 experts' football plans, 10 and then 4. */
    @Test
    public void endOfListLoadsNextPage() {
        // Plan 4 is copied to 11 new experts, so football has 3 + 11 = 14 plans: a first page of
        // 10, then 4 after the scroll.
        addExpertsWithACopyOf(4, "新人专家");
        RecyclerView list = list(openExpertTab(launchMain()));
        assertEquals(10, titles(list).size());

        scrollToEnd(list);
        until("the second page", () -> titles(list).size() == 14);
    }

    /** After a short first page, a new filter with a full page still loads its next page at the end. */
    @Test
    public void newFilterWithFullPageLoadsNextPage() {
        // Plan 6 is copied to 11 new experts. Football stays at 3 plans, while NBA has 1 + 11 =
        // 12, loaded as 10 and then 2.
        addExpertsWithACopyOf(6, "NBA专家");
        RecommendRootFragment home = openExpertTab(launchMain());
        RecyclerView list = list(home);
        // A first page of 3, fewer than 10, is the case under test: the next filter's full page
        // must still load more at the end.
        assertEquals(3, titles(list).size());

        home.getView().findViewById(R.id.rb_nba).performClick();
        settle();
        home.getView().findViewById(R.id.tv_confirm).performClick();
        until("the NBA plans", () -> titles(list).size() == 10);

        scrollToEnd(list);
        until("the second NBA page", () -> titles(list).size() == 12);
    }

    /** 11 more experts, named name1 … name11, each with a copy of plan planId. */
    private void addExpertsWithACopyOf(int planId, String name) {
        // Always adds 11 experts, userIds 401 to 411; the first argument is the id of the plan to
        // copy, not a count.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> expert = new HashMap<>();
            expert.put("userId", 400 + i);
            expert.put("type", 1);
            expert.put("name", name + i);
            expert.put("sevenDayRepayRate", "90");
            // The JSON round trip gives a separate object, so editing the copy leaves the stored
            // plan as it was.
            JSONObject plan = JSON.parseObject(server.store().get("plans", planId).toJSONString());
            // Without an id, the store assigns a new one on insert. The codes become 60001 to
            // 60011, so each copy has its own code.
            plan.remove("id");
            plan.put("code", 60000 + i);
            // insert returns the stored expert with its assigned id, which links the plan copy to
            // that expert.
            plan.put("expertId", server.store().insert("experts", expert).get("id"));
            server.store().insert("plans", plan);
        }
    }

    /** "更多方案" on a card loads the expert's other plans into it. */
    @Test
    public void morePlansOfAnExpertShowInline() {
        RecommendRootFragment home = openExpertTab(launchMain());
        RecyclerView list = list(home);

        // Card 50002 is the third plan card, index 2, the one marked as having more plans. Tapping
        // tv_expand fetches them into that same RecListBean.
        row(list, o -> plan(o, 50002)).findViewById(R.id.tv_expand).performClick();
        RecListBean card = itemsOf(list, RecListBean.class).get(2);
        // getShowMore turns true once the extra plans are in, and moreRes then holds the fetched
        // list, whose first entry is the expert's other plan.
        until("the expert's other plans", card::getShowMore);
        assertEquals("热刺主场难挡切尔西，客队让球稳", card.getMoreRes().getData().getRecList().get(0).getTitle());
        // After settling, the card row is looked up again, because rebinding can give it a
        // different view; its inner list then shows 2 plans.
        settle();
        RecyclerView plans = row(list, o -> plan(o, 50002)).findViewById(R.id.recycler_plan);
        assertEquals(2, ((MultiTypeAdapter) plans.getAdapter()).getItemCount());
    }

    /** The home's entries: plan, expert, match, focus races, ranking, search and AI. */
    @Test
    public void entriesOpenTheirScreens() {
        ActivityController<MainActivity> main = launchMain();
        RecommendRootFragment home = openExpertTab(main);
        RecyclerView list = list(home);
        MainActivity activity = main.get();

        // One card view serves three entries: the card itself opens plan 50003, its expert icon
        // opens expert 302's page, and its match area opens football match 8105.
        View card = row(list, o -> plan(o, 50003));
        card.performClick();
        assertEquals(50003, started(activity, PlanDetailActivity.class).getIntExtra("code", 0));
        card.findViewById(R.id.iv_icon_expert).performClick();
        assertEquals(302, started(activity, ExpertPageActivity.class).getIntExtra("extra_user_id", 0));
        card.findViewById(R.id.layout_plan).performClick();
        assertEquals(8105L, started(activity, FootballMatchDetailActivity.class).getLongExtra("id", 0));

        row(list, o -> o instanceof FocusRaceResponse).findViewById(R.id.tv_all).performClick();
        started(activity, FocusRaceActivity.class);

        RecyclerView grid = row(list, o -> o instanceof SelectedExperts).findViewById(R.id.recycler_expert);
        // The grid is laid out first so that its view holders exist;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        RecommendTestSupport.layOut(grid);
        List<?> cells = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        // The last grid cell opens the expert list at tab 0.
        grid.findViewHolderForAdapterPosition(cells.size() - 1).itemView.performClick();
        assertEquals(0, started(activity, ExpertListActivity.class).getIntExtra("extra_current_item", -1));

        home.getView().findViewById(R.id.iv_search).performClick();
        started(activity, ExpertSearchActivity.class);
        settle();
        home.getView().findViewById(R.id.img_ai_btn).performClick();
        started(activity, AiAnalysisAssistantActivity.class);
    }

    /** Logged out, the attention icon opens the login. */
    @Test
    public void attentionIconNeedsLogin() {
        ActivityController<MainActivity> main = launchMain();
        RecommendRootFragment home = openExpertTab(main);
        home.getView().findViewById(R.id.iv_attention).performClick();
        started(main.get(), LoginActivity.class);
    }

    /** Logged in, the followed experts' plans on sale are counted on the attention icon. */
    @Test
    public void attentionIconCountsFollowedExpertsPlans() {
        // startApp runs before login here, because setUp leaves it out for this class.
        RecommendTestSupport.startApp();
        login(USER);
        follow(server, USER_ID, 301);
        RecommendRootFragment home = openExpertTab(launchMain());
        TextView count = home.getView().findViewById(R.id.view_attention_count);
        until("the count", () -> count.getVisibility() == View.VISIBLE);
        // Expert 301 has two plans on sale, the same two the 订阅 tab lists, hence the count of 2.
        assertEquals("2", count.getText().toString());
    }
}
