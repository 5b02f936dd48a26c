package com.selnolor.android.score.football;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.competition.fragment.FootBallChildTimeFragment;
import com.selnolor.android.competition.fragment.FootballFragment;
import com.selnolor.android.fragmentation.view.BottomBar;

import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.MenuUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * What the football score tests share: a match put in the stand-in's store, waiting with a chosen
 * limit, and finding rows by their text.
 */
final class FootballTestSupport {

    private FootballTestSupport() {
    }

    /** A football match of today in the store (state s: 1 not started, 2 first half, 8 ended). */
    static Map<String, Object> match(StandInServer server, int id, String home, String away, int state, int hs, int as) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", id);
        row.put("leagueId", 36);
        row.put("li", 36);
        row.put("l", "英超");
        row.put("leagueColor", "#3E1D6E");
        row.put("h", home);
        row.put("a", away);
        row.put("homeTeamId", id * 10 + 1);
        row.put("awayTeamId", id * 10 + 2);
        row.put("hs", hs);
        row.put("as", as);
        row.put("hhs", 0);
        row.put("ahs", 0);
        row.put("hr", 0);
        row.put("ar", 0);
        row.put("hy", 0);
        row.put("ay", 0);
        row.put("hc", 0);
        row.put("ac", 0);
        row.put("s", state);
        row.put("mt", LocalDate.now() + " 12:00:00");
        row.put("ot", System.currentTimeMillis() / 1000 - 1800);
        row.put("round", 27);
        row.put("r", "第27轮");
        row.put("level", 1);
        server.store().insert("fbMatches", row);
        return row;
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** What a list row's tap does: MatchDetailActivity.enterMatchDetailActivity(ctx, id, 1), then the screen it starts. */
    static FootballMatchDetailActivity openDetail(long id) {
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), id, 1);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FootballMatchDetailActivity> detail = Robolectric.buildActivity(FootballMatchDetailActivity.class, intent).setup();
        OPENED.add(detail);
        return detail.get();
    }

    /** Closes the details a test opened: their chat rooms stop their socket (one per process). */
    static void closeDetails() {
        for (ActivityController<?> detail : OPENED) {
            detail.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * The football hub as a user reaches it: MainActivity's bottom tab 比分, then the hub's title
     * 足球 (CompetitionFragment hosts competition.FootballFragment there).
     */
    static FootballFragment footballHub(ActivityController<MainActivity> main) {
        BottomBar bar = main.get().findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("比分".contentEquals(((TextView) bar.getItem(i)).getText())) bar.getItem(i).performClick();
        }
        waitFor(10_000, () -> fragment(main.get(), CompetitionFragment.class) != null
                && fragment(main.get(), CompetitionFragment.class).getView() != null);
        tap(fragment(main.get(), CompetitionFragment.class).getView().findViewById(R.id.indicators), "足球");
        waitFor(10_000, () -> fragment(main.get(), FootballFragment.class) != null
                && fragment(main.get(), FootballFragment.class).getView() != null);
        return fragment(main.get(), FootballFragment.class);
    }

    /** The hub's 完整 page (FootBallChildTimeFragment type 1), shown: its list. */
    static RecyclerView allMatches(ActivityController<MainActivity> main) {
        FootballFragment hub = footballHub(main);
        tap(hub.getView().findViewById(R.id.indicators), "完整");
        waitFor(10_000, () -> {
            for (Fragment f : hub.getChildFragmentManager().getFragments()) {
                if (f instanceof FootBallChildTimeFragment && f.isResumed() && f.getArguments().getInt("TYPE") == 1) return true;
            }
            return false;
        });
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (f instanceof FootBallChildTimeFragment && f.isResumed() && f.getArguments().getInt("TYPE") == 1) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no 完整 page");
    }

    /** The first fragment of this class under the activity, at any depth. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** What WelcomeActivity does first: fetch the menu that switches the screens' tabs on. */
    static void menu() {
        MenuUtil.getMenu();
        waitFor(10_000, MenuUtil::displaySituationMatch);
    }

    /** Taps the visible text view showing this text under root (a tab title, a button). */
    static void tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), text)) {
                    tap(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Lays the view out on a tall screen, so lists bind all their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitFor(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The row (child of the list) that shows this text somewhere, or null. */
    static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
