/*
 * Drives the app's base screen classes under Robolectric against a local server that is started
 * fresh for each test. Each test reaches MainActivity through WelcomeActivity, then finds a
 * fragment or view in the live hierarchy, taps it, and calls settle so that network replies and UI
 * updates land before the assertions run. The first test checks that a tab title tap switches
 * pages. The second checks that an empty list turns into rows after a pull down, once the server
 * holds a row. The third checks that a stored history tag runs a search when tapped.
 */
package com.selnolor.android.base;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.activity.main.WelcomeActivityTest;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.activity.ShortVideoAuthorActivity;
import com.selnolor.android.recommend.activity.ExpertSearchActivity;
import com.selnolor.android.imformation.fragment.AuthorInformationFragment;
import com.selnolor.android.imformation.main.InformationRootFragment;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.youqiu.statelayout.StateLayout;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** The base screens and list widgets as the app's screens use them: tabs, a refreshable list with its states, tags. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * A new server is created for each test and stopped in tearDown, so no server outlives its
     * test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The instance is created with the application context before the static clearAll and
        // putSP calls use it.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
        // This is set after clearAll so the clearing does not remove it; each test starts from
        // empty preferences holding only this flag.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * awaitStarted returns the Intent that the welcome screen starts; MainActivity is built from
     * that Intent and then settled.
     */
    private static MainActivity launchMain() throws InterruptedException {
        Intent main = WelcomeActivityTest.awaitStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle();
        return activity;
    }

    /**
     * Ten rounds of a 50 ms real sleep, each followed by running main looper tasks due within 100
     * ms. The sleep gives background network threads time to answer, and the idle delivers their
     * posted callbacks. Each call takes about half a second of real time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Searches top-level fragments, their children and their grandchildren, which is three levels,
     * and returns the first of the given type that passes the test. Deeper fragments are not
     * searched. When nothing matches, the test fails with "no <Type>".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> test) {
        return (T) activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> Stream.concat(Stream.of(f), f.getChildFragmentManager().getFragments().stream()
                        .flatMap(c -> Stream.concat(Stream.of(c), c.getChildFragmentManager().getFragments().stream()))))
                .filter(f -> type.isInstance(f) && test.test((T) f)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with the prefix, so a
     * title such as "资讯 0" matches "资讯". Returns null when nothing matches.
     */
    private static View titled(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A title tap in a BaseTabsFragment's indicator shows that page. */
    @Test
    public void titleTapSwitchesPage() throws InterruptedException {
        MainActivity activity = launchMain();
        InformationRootFragment root = fragment(activity, InformationRootFragment.class, f -> true);

        titled(root.getView().findViewById(R.id.indicators), "社区").performClick();
        settle();

        // getCurrentItem is the zero-based page index, so the 社区 title is expected to sit at index
        // 2.
        assertEquals(2, root.getCurrentItem());
    }

    /** A BaseRecyclerViewFragment (an author's articles) shows its empty state, and a pull down refreshes it into rows. */
    @Test
    public void listShowsEmptyStateThenRowsAfterPullDown() throws InterruptedException {
        Activity from = launchMain();
        while (shadowOf(from).getNextStartedActivity() != null) ;
        ShortVideoAuthorActivity.enter(from, 777, "新作者", "");
        ShortVideoAuthorActivity author = Robolectric.buildActivity(ShortVideoAuthorActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        // The titles carry the author's counts ("资讯 0").
        titled(author.findViewById(R.id.indicators), "资讯").performClick();
        settle();
        AuthorInformationFragment articles = fragment(author, AuthorInformationFragment.class, f -> true);
        // The server holds no articles for author 777 yet, so the list shows its empty state.
        assertEquals(StateLayout.STATE_EMPTY, articles.mStateLayout.getCurrentState());

        JSONObject info = new JSONObject();
        info.put("columnNo", "2");
        info.put("authorId", 777);
        info.put("title", "曼城主场三连胜");
        info.put("createTime", "2024-05-02 10:00");
        // The row is stored for author 777 before the pull, so the refresh request finds it.
        server.store().insert("infos", info);
        SmartRefreshLayout refresh = articles.getView().findViewById(R.id.refresh_layout_recyclerview);
        long now = SystemClock.uptimeMillis();
        // A synthetic drag: down at y 100, moves to 250 and then 600, and up at 600. That is a 500
        // pixel pull over 150 ms, meant to make the refresh layout trigger a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        settle();

        assertEquals(StateLayout.STATE_CONTENT, articles.mStateLayout.getCurrentState());
        // mItems holds the list's rows; the first row is the article inserted above.
        assertEquals("曼城主场三连胜", ((ImfoRes.DataBean.ListBean) articles.mItems.get(0)).getTitle());
    }

    /** A tap on a TagFlowLayout tag (an expert search history entry) runs that search. */
    @Test
    public void historyTagTapSearches() throws InterruptedException {
        launchMain();
        // This is stored before ExpertSearchActivity is built, so the history tags read it when
        // the screen is created. It is a JSON object with a history array of one entry.
        SharedPreferencesUtil.putSP("key_search_history_expert", "{\"history\":[\"篮板王\"]}");
        ExpertSearchActivity search = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        settle();
        RecyclerView results = search.findViewById(R.id.recyclerView_base);
        // The results start empty, so a result below can only come from the tag tap.
        assertEquals(0, results.getAdapter().getItemCount());

        titled(search.findViewById(R.id.flow_layout), "篮板王").performClick();
        settle();

        assertEquals(1, results.getAdapter().getItemCount());
    }
}
