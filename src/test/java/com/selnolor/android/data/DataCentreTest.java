/*
 * Robolectric tests that drive the real data-centre screens against a StandInServer started fresh
 * for each test. A test opens a screen through the screen's own static entry point, builds the
 * activity from the recorded Intent, and polls with until while replies arrive on the main looper.
 * It then reads typed items out of each list's MultiTypeAdapter and clicks rows. Where a click
 * leads to another screen, the next recorded Intent's target class and extras are checked. The
 * database page has no hosting screen, so databasePage adds it to a bare FragmentActivity.
 */
package com.selnolor.android.data;

import static com.selnolor.android.data.DataTestSupport.fragment;
import static com.selnolor.android.data.DataTestSupport.itemsOf;
import static com.selnolor.android.data.DataTestSupport.settle;
import static com.selnolor.android.data.DataTestSupport.startNext;
import static com.selnolor.android.data.DataTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.entity.DataSelectTitleBean;
import com.selnolor.android.data.select.main.BasketballLeagueDetailsActivity;
import com.selnolor.android.data.select.main.DataSelectActivity;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.data.subFragment.BasketballDataFragment;
import com.selnolor.android.data.subFragment.DatabaseBasketballTabFragment;
import com.selnolor.android.data.subFragment.FootballDataFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The data centre by sport, and picking a football league by continent and country (the channel, the database page). */
@RunWith(RobolectricTestRunner.class)
public class DataCentreTest {

    /**
     * One server per test; setUp starts it and tearDown stops it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Runs before any test body opens a screen, so every request built afterwards uses the
        // first configured domain as its base.
        DataTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void footballAndBasketballLeagueTabs() {
        // A throwaway plain Activity serves as the launching context; under Robolectric the launch
        // is only recorded, and startNext then builds DataRootActivity from that recorded Intent.
        DataRootActivity.enter(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 1, false, 0);
        DataRootActivity root = startNext(DataRootActivity.class);
        FootballDataFragment football = fragment(root, FootballDataFragment.class, f -> true);
        // The tabs come from an asynchronous reply, so this polls; the null check guards the
        // length read while no tabs are set.
        until("the football league tabs", () -> football.getTabs() != null && football.getTabs().length > 0);
        assertTrue(Arrays.asList(football.getTabs()).contains("英超"));

        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        BasketballDataFragment basketball = fragment(root, BasketballDataFragment.class, f -> true);
        until("the basketball league tabs", () -> basketball.getTabs() != null && basketball.getTabs().length > 0);
        // List equality compares element by element, so the order NBA then CBA is part of the
        // check.
        assertEquals(Arrays.asList("NBA", "CBA"), Arrays.asList(basketball.getTabs()));
    }

    @Test
    public void recreatedScreenShowsOneDataPage() {
        DataRootActivity.enter(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 1, false, 0);
        // The Intent is taken by hand instead of through startNext so the ActivityController is
        // kept for recreate.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<DataRootActivity> controller = Robolectric.buildActivity(DataRootActivity.class, next).setup();
        settle();
        // a configuration change (the screen turned) restores the page it held
        controller.recreate();
        settle();
        // Counting by type catches a page restored from saved state alongside a freshly added one;
        // exactly one must remain.
        long pages = controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DataRootFragment).count();
        assertEquals(1, pages);
    }

    @Test
    public void channelPicksALeagueByContinentAndCountry() {
        DataRootActivity.enter(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 1, false, 0);
        DataRootActivity root = startNext(DataRootActivity.class);
        FootballDataFragment football = fragment(root, FootballDataFragment.class, f -> true);
        // This only waits for the tabs to be set, not for them to be non-empty, before clicking
        // the channel.
        until("the football league tabs", () -> football.getTabs() != null);
        football.getView().findViewById(R.id.channel).performClick();
        // The channel click must start DataSelectActivity; startNext fails the test on any other
        // class or on no launch.
        DataSelectActivity picker = startNext(DataSelectActivity.class);

        RecyclerView hots = picker.findViewById(R.id.rv_hot);
        // itemsOf filters the adapter's mixed items down to hot-league beans, of which the seeded
        // data gives two.
        assertEquals(2, itemsOf(hots, DataSelectRes.DataBean.HotsBean.class).size());
        List<DataSelectTitleBean> continents = itemsOf(picker.findViewById(R.id.rv_continent), DataSelectTitleBean.class);
        assertEquals("欧洲", continents.get(0).getTitle());
        // The first continent is expected to be preselected, which is why its country list is read
        // without a click.
        assertTrue(continents.get(0).isSelected());

        RecyclerView countries = picker.findViewById(R.id.rv_country);
        assertEquals("英格兰", itemsOf(countries, DataSelectRes.DataBean.ListBean.CountrysBean.class).get(0).getName());
        // open the country, then tap its second league (英冠)
        countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_title).performClick();
        // settle lets the expanded country row lay out its nested league list before that list is
        // read.
        settle();
        RecyclerView leagues = countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_tab);
        leagues.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With a default of 0, a missing extra fails the equality instead of throwing.
        assertEquals(37, next.getIntExtra("extra_league_id", 0));
        assertEquals(3725, next.getIntExtra("extra_cur_season_id", 0));
        // The expected class name is built from LeagueDetailsActivity's package, so
        // FootballLeagueDetailsActivity is expected in that same package.
        assertEquals(LeagueDetailsActivity.class.getPackage().getName() + ".FootballLeagueDetailsActivity", next.getComponent().getClassName());
    }

    @Test
    public void databasePicksALeagueByContinentAndCountry() {
        androidx.fragment.app.FragmentActivity host = databasePage();
        // get(0) is the fragment databasePage added; the wait is for its child fragment manager to
        // hold at least one page.
        until("the continents", () -> host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0);
        settle();
        com.selnolor.android.data.select.main.DataSelectChildFragment europe =
                fragment(host, com.selnolor.android.data.select.main.DataSelectChildFragment.class, f -> f.isResumed());
        until("the countries", () -> !itemsOf(europe.getView().findViewById(R.id.recycler_view), DataSelectRes.DataBean.ListBean.CountrysBean.class).isEmpty());
        RecyclerView countries = europe.getView().findViewById(R.id.recycler_view);
        assertEquals("英格兰", itemsOf(countries, DataSelectRes.DataBean.ListBean.CountrysBean.class).get(0).getName());
        countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_title).performClick();
        settle();
        RecyclerView leagues = countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_tab);
        // This time the first league row is clicked, so the expected league id differs from the
        // channel test's 37.
        leagues.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(36, next.getIntExtra("extra_league_id", 0));
        assertEquals(LeagueDetailsActivity.class.getPackage().getName() + ".FootballLeagueDetailsActivity", next.getComponent().getClassName());
    }

    @Test
    public void databasePicksABasketballLeague() {
        androidx.fragment.app.FragmentActivity host = databasePage();
        // The sport pager is in the database fragment's own view, so it is found through that
        // fragment rather than the activity.
        ViewPager sports = host.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.viewPager);
        sports.setCurrentItem(1);
        settle();
        DatabaseBasketballTabFragment basketball = fragment(host, DatabaseBasketballTabFragment.class, f -> true);
        RecyclerView leagues = basketball.getView().findViewById(R.id.recycler_view);
        // Waits for exactly the two seeded basketball leagues before reading the first one.
        until("the basketball leagues", () -> itemsOf(leagues, BasketBallDataTab.class).size() == 2);
        assertEquals("NBA", itemsOf(leagues, BasketBallDataTab.class).get(0).getShortName());

        // When the list leaves no room for the row, row binds a detached holder, so the click runs
        // whatever listener the adapter bound there.
        DataTestSupport.row(leagues, 1).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BasketballLeagueDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The second basketball league row carries league id 5.
        assertEquals(5, next.getIntExtra("extra_league_id", 0));
    }

    /** The database page (HeadlinesDatabaseFragment) in a plain host: no screen of the tree hosts it yet. */
    private static androidx.fragment.app.FragmentActivity databasePage() {
        // Only create is run first, so the theme and the fragment are in place before start and
        // resume drive the page on.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> controller =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create();
        androidx.fragment.app.FragmentActivity host = controller.get();
        // Set before the fragment is added, so its views inflate under the app theme rather than
        // the activity's default.
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.selnolor.android.score.hot.fragment.HeadlinesDatabaseFragment.getInstance()).commitNow();
        controller.start().resume().visible();
        return host;
    }
}
