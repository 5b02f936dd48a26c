package com.selnolor.android.imformation;

import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.items;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.newsHome;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.CommunityTestSupport;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.channel.activity.ChannelActivity;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.imformation.entity.CompetitionRes;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InformationActivityRes;
import com.selnolor.android.imformation.fragment.InformationChildFragment;
import com.selnolor.android.imformation.main.InformationFragment;
import com.selnolor.android.imformation.main.InformationRootFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** The news home (the main screen's first tab): its pages, the columns, a column's list, column management. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    private static InformationFragment columns(ActivityController<MainActivity> main) {
        newsHome(main, "快讯");
        InformationFragment columns = fragment(main.get(), InformationFragment.class, f -> true);
        until("the columns", () -> columns.getTabs() != null);
        return columns;
    }

    private static RecyclerView firstColumn(ActivityController<MainActivity> main) {
        InformationChildFragment child = fragment(main.get(), InformationChildFragment.class, f -> f.isResumed());
        RecyclerView list = list(child);
        until("the articles", () -> !itemsOf(list, ImfoRes.DataBean.ListBean.class).isEmpty());
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        return itemsOf(list, ImfoRes.DataBean.ListBean.class).stream().map(ImfoRes.DataBean.ListBean::getTitle)
                .collect(Collectors.toList());
    }

    /** The home's pages follow the server's menu; the columns are the device's subscribed ones. */
    @Test
    public void newsHomePagesAndColumns() {
        ActivityController<MainActivity> main = launchMain();
        InformationRootFragment root = newsHome(main, "快讯");
        assertArrayEquals(new String[]{"快讯", "短视频", "社区"}, root.getTabs());
        assertArrayEquals(new String[]{"推荐", "英超", "NBA"}, columns(main).getTabs());
    }

    /** The first column: banner, matches, notices, then the articles (top first, newest next); a tap opens one. */
    @Test
    public void firstColumnListsBannerNoticesAndArticles() {
        ActivityController<MainActivity> main = launchMain();
        columns(main);
        RecyclerView list = firstColumn(main);
        assertTrue(items(list).get(0) instanceof BannerRes);
        assertTrue(items(list).get(1) instanceof CompetitionRes);
        InformationActivityRes notices = itemsOf(list, InformationActivityRes.class).get(0);
        assertEquals(List.of("欧冠八强对阵出炉"), notices.getContentList());
        assertEquals(List.of("欧冠八强对阵出炉", "中超第十轮前瞻", "NBA季后赛首轮综述"), titles(list));

        row(list, o -> o instanceof ImfoRes.DataBean.ListBean && ((ImfoRes.DataBean.ListBean) o).getId() == 3).performClick();
        Intent detail = started(main.get());
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Column management: a column added is saved to the server and the tabs are rebuilt with it. */
    @Test
    public void addAColumn() {
        ActivityController<MainActivity> main = launchMain();
        InformationFragment columns = columns(main);
        columns.getView().findViewById(R.id.channel).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        ActivityController<ChannelActivity> editor = Robolectric.buildActivity(ChannelActivity.class, request.intent).setup();
        RecyclerView grid = editor.get().findViewById(R.id.recyclerView_base);
        until("the other columns", () -> grid.getAdapter().getItemCount() == 6);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // 我的频道, 推荐, 英超, NBA, 更多频道, 中超
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();

        editor.get().onBackPressed();
        until("the saved columns", () -> server.store().list("channelSubscriptions").size() == 1);
        assertEquals("1,2,3,4", server.store().list("channelSubscriptions").getJSONObject(0).getString("columnIds"));
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertArrayEquals(new String[]{"推荐", "英超", "NBA", "中超"}, columns.getTabs());
    }
}
