/*
 * Drives HeadlinesMainFragment inside a bare AppCompatActivity against a StandInServer that each
 * test starts and stops, and reads every tap's result from Robolectric's record of started
 * activities. The listOf helper finds a child page by class and returns its recycler_view, or null
 * while that page or its view is missing, so wait conditions built on it can be checked again and
 * again while data loads. The single test runs in a fixed order: the 热门 list first, then the 英超
 * column tab, then the collect icon. Each step takes its intent with getNextStartedActivity, which
 * removes it from the queue, so each check sees only the activity its own tap started.
 */
package com.selnolor.android.score.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.data.DataTestSupport;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.score.hot.entity.HeadlineBannerRes;
import com.selnolor.android.score.hot.fragment.HeadlineHotFragment;
import com.selnolor.android.score.hot.fragment.HeadlinesChildFragment;
import com.selnolor.android.score.main.HeadlinesMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/**
 * The headlines page (HeadlinesMainFragment: no code of the app hosts it, so a bare
 * activity does): its 热门 list and column tabs open articles; its collect icon asks for a login.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest {

    /**
     * Assigned in setUp and stopped in tearDown, so every test gets a fresh server instance.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Runs only after the server has started.
        MineTestSupport.useStandInServer();
        FootballTestSupport.menu();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the server is always stopped before the next
        // test starts its own.
        server.stop();
    }

    /**
     * Returns null in both not-ready cases: the fragment is not in the tree yet, or it is there
     * but its view does not exist yet. Only when both are present does it look up the list.
     */
    private static RecyclerView listOf(AppCompatActivity host, Class<? extends Fragment> type) {
        Fragment page = FootballTestSupport.fragment(host, type);
        // When the page's view exists but has no R.id.recycler_view, findViewById gives null as
        // well.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void hotListAndColumnsOpenArticles() {
        // The theme is set before the fragment is added, so the fragment's views inflate with
        // AppTheme.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        HeadlinesMainFragment headlines = HeadlinesMainFragment.getInstance();
        // commitNow adds the fragment at once, so its view exists before the first wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, headlines).commitNow();

        // 头条 → 热门: the banner's article and the news list.
        FootballTestSupport.waitFor(10_000, () -> listOf(host, HeadlineHotFragment.class) != null
                && FootballTestSupport.row(listOf(host, HeadlineHotFragment.class), "NBA季后赛首轮综述") != null);
        // The banner's data is looked up by its item class HeadlineBannerRes. Exactly one such
        // item must be in the hot list.
        assertEquals(1, DataTestSupport.itemsOf(listOf(host, HeadlineHotFragment.class), HeadlineBannerRes.class).size());
        FootballTestSupport.row(listOf(host, HeadlineHotFragment.class), "NBA季后赛首轮综述").performClick();
        // The article's start is recorded on the host activity's shadow, so it is read there.
        Intent article = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        // A default of 0 would show up here if the extra were missing. The expected id 2 is the
        // one the server returns for that article.
        assertEquals(2, article.getIntExtra("extra_info_id", 0));

        // The server's column 英超 is a tab of its own, with that column's articles.
        View home = FootballTestSupport.fragment(host, HeadlineHotFragment.class).getParentFragment().getView();
        // The indicators belong to the parent of the hot page, so they are searched from home and
        // not from the hot page's own view. The 英超 tab exists only after the server's columns have
        // loaded.
        FootballTestSupport.waitFor(10_000, () -> FootballTestSupport.find(home.findViewById(R.id.indicators), "英超") != null);
        FootballTestSupport.tap(home.findViewById(R.id.indicators), "英超");
        FootballTestSupport.waitFor(10_000, () -> listOf(host, HeadlinesChildFragment.class) != null
                && FootballTestSupport.row(listOf(host, HeadlinesChildFragment.class), "曼城阿森纳争冠进入白热化") != null);
        // The column's list must not carry the hot list's article.
        assertNull(FootballTestSupport.row(listOf(host, HeadlinesChildFragment.class), "NBA季后赛首轮综述"));

        // Logged out, the collect icon leads to the login.
        headlines.getView().findViewById(R.id.iv_top_collect).performClick();
        // The test never logs in, so the tap on collect must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
