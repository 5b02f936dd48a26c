/*
 * Shared helpers for the message tests: starting the app, logging in, waiting, and finding lists,
 * rows, text and started screens. launchMain runs the welcome screen and then the main screen from
 * the intent it starts, login drives the password page of LoginActivity, and messageTab and the
 * list helpers read the screens those produce. Waiting alternates real sleeps with running the
 * main looper, so replies delivered from other threads get handled. Searches walk fragment or view
 * trees breadth-first, and lookups fail the test rather than return null.
 */
package com.selnolor.android.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.message.service.ImService;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What the message area's tests share: the app's start, logging in, waiting, lists. */
public final class MessageTestSupport {

    /** Seeded accounts (seed/mine.json), friends of each other (seed/message.json). */
    public static final String USER_1 = "13800000001";
    /**
     * The password typed for every login, shared by the seeded accounts.
     */
    public static final String PASSWORD = "abc123456";

    /**
     * Static helpers only; never instantiated.
     */
    private MessageTestSupport() {
    }

    /** Lets the stand-in's replies and socket frames arrive and run on the main looper. */
    public static void settle() {
        // Ten rounds, each sleeping 50 ms of real time so other threads can deliver, then running
        // main-looper tasks for up to 100 ms of looper time; one call therefore sleeps at least
        // 500 ms.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Wrapped so callers need not declare InterruptedException.
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Checks the condition up to 30 times with a settle after each miss, then checks once more and
     * fails with "timed out waiting for" plus the description. A condition that turns true on the
     * third check returns after two settles, about 1 s of sleep.
     */
    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 30; i++) {
            if (condition.getAsBoolean()) return;
            settle();
        }
        if (!condition.getAsBoolean()) fail("timed out waiting for " + what);
    }

    /** The app as it starts: the welcome screen gets the domain config (the message hosts too), then the main screen. */
    public static ActivityController<MainActivity> launchMain() {
        // Each test starts logged out: LoginService caches the login in a static field, which outlives an earlier test.
        LoginService.deleteAutoLogin();
        // Stored before the welcome screen is built, so the flag is in place when that screen
        // starts.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A one-element array because the lambda can only capture effectively final locals; the
        // condition writes the started intent into it.
        Intent[] main = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // rather than read again.
        until("the welcome screen to start the main screen", () -> (main[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        // The main screen is built from the very intent the welcome screen started, keeping any
        // extras it set.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        settle();
        return controller;
    }

    /** The main screen on its message tab. */
    public static MessageRootFragment messageTab(ActivityController<MainActivity> main) {
        // The tab is found by the type of its fragment, not by a fixed index.
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The cast means this only works while the pager's adapter is a
            // FragmentStatePagerAdapter.
            Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            if (page instanceof MessageRootFragment) {
                // false skips the smooth-scroll animation, so the switch needs no waiting beyond
                // the settle.
                pager.setCurrentItem(i, false);
                settle();
                return (MessageRootFragment) page;
            }
        }
        // Reached only when no page is a MessageRootFragment.
        throw new AssertionError("no message tab");
    }

    /** Logs in through the login screen's password page. */
    public static void login(String mobile) {
        // The login screen is built directly rather than reached through a tap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        View agreement = login.findViewById(R.id.tv_agreement);
        // Clicked only when it is not selected, so the helper never clears an agreement that is
        // already ticked.
        if (!agreement.isSelected()) agreement.performClick();
        // The password page is a fragment inside LoginActivity, found through the nested search in
        // fragment().
        LoginByPwdFragment page = fragment(login, LoginByPwdFragment.class);
        ((EditText) page.getView().findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) page.getView().findViewById(R.id.edit_pwd)).setText(PASSWORD);
        page.getView().findViewById(R.id.tv_login).performClick();
        // Login counts as done once LoginService reports an auto-login, the same state launchMain
        // clears at the start of each test.
        until("the login", LoginService::isAutoLogin);
        settle();
    }

    /** The intent that started ImService (the main screen starts other services before it). */
    public static Intent imServiceStart() {
        // Same one-element holder as in launchMain, filled by the condition.
        Intent[] start = new Intent[1];
        until("ImService to be started with the socket address", () -> {
            Intent next;
            // Drains the queue of started services; intents for other services are removed as they
            // are read, so a later call cannot find them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(ImService.class.getName())) {
                    start[0] = next;
                    return true;
                }
            }
            return false;
        });
        return start[0];
    }

    /**
     * Breadth-first over the fragment tree: children of each added fragment are appended to the
     * list the index loop is still walking, so nested fragments are reached; the first instance of
     * the type wins. The return after fail is never reached but satisfies the compiler.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** The first list of the screen with a MultiTypeAdapter. */
    public static RecyclerView list(android.app.Activity activity) {
        // The same growing-list walk, over views starting from the window's decor view; the first
        // RecyclerView whose adapter is a MultiTypeAdapter is returned.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MultiTypeAdapter) return (RecyclerView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) v).getChildCount(); c++) views.add(((android.view.ViewGroup) v).getChildAt(c));
            }
        }
        fail("no list");
        return null;
    }

    /** Taps the row of an item as the user does (the list laid out on a phone screen). */
    public static void tapRow(RecyclerView list, Object item, int viewId) {
        // Laid out at 1080×1920 so the list binds holders for the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(items(list).indexOf(item));
        // indexOf uses equals; an absent item gives position -1 and a null holder, which fails
        // here. After that, a viewId of 0 taps the whole row, and any other id taps the child view
        // with that id.
        assertNotNull("no row for " + item, holder);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    /** The items of a list's MultiTypeAdapter. */
    public static List<?> items(RecyclerView list) {
        // Fails with a message instead of a NullPointerException when the list has no adapter yet.
        assertNotNull("no adapter", list.getAdapter());
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /**
     * Keeps only items of the given type, in adapter order; empty while the list has not loaded.
     */
    public static <T> List<T> itemsOf(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : items(list)) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }

    /** Taps the (laid out) view under root that shows this text, or its clickable parent. */
    public static void tapText(View root, String text) {
        // AT_MOST lets the tree take its content height up to 1920, and the layout then uses that
        // measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // Matches with contains, so part of a longer text is enough; the first match in
            // breadth-first order is used.
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
                while (!v.isClickable() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
                // The loop before this climbs from the matched text view to its nearest clickable
                // ancestor but stops at root, so root takes the click when nothing below it is
                // clickable.
                v.performClick();
                return;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) v).getChildCount(); c++) views.add(((android.view.ViewGroup) v).getChildAt(c));
            }
        }
        // fail throws, so the method ends here without a click.
        fail("no view shows " + text);
    }

    /** The next screen from started of this type (the screens started before it, such as a picker's, are passed over). */
    public static Intent started(android.app.Activity from, Class<?> type) {
        // Same holder pattern; the search waits until a screen of the requested type appears.
        Intent[] found = new Intent[1];
        until(type.getSimpleName() + " started from " + from.getClass().getSimpleName(), () -> {
            Intent next;
            // Started screens of other types are removed from the queue and skipped.
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
