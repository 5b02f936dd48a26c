package com.selnolor.android.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What the live tests share: starting the app as a user does, logging in, waiting for replies. */
public final class LiveTestSupport {

    /** Seeded accounts (seed/mine.json): an anchor with room 1001, and a viewer. */
    public static final String ANCHOR = "13800000001";
    public static final String VIEWER = "13800000002";
    public static final String PASSWORD = "abc123456";

    private LiveTestSupport() {
    }

    /**
     * Closes the dialogs a test left open: a loading dialog left showing dismisses itself from a
     * timer 2 s later, which would land in the next test's looper.
     */
    public static void closeDialogs() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    /** Lets the stand-in's replies (and socket frames) arrive and run on the main looper. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Settles until the condition holds (at most ~10 s). */
    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 20; i++) {
            if (condition.getAsBoolean()) return;
            settle();
        }
        if (!condition.getAsBoolean()) fail("timed out waiting for " + what);
    }

    /**
     * The app as it starts: the welcome screen (consent already given) fetches the domain config
     * from the stand-in, then the main screen it starts.
     */
    public static ActivityController<MainActivity> launchMain() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] main = new Intent[1];
        until("the welcome screen to start the main screen", () -> (main[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        settle();
        return controller;
    }

    /** Logs in through the login screen's password page. */
    public static void login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        View agreement = login.findViewById(R.id.tv_agreement);
        if (!agreement.isSelected()) agreement.performClick();
        LoginByPwdFragment page = fragment(login, LoginByPwdFragment.class);
        ((EditText) page.getView().findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) page.getView().findViewById(R.id.edit_pwd)).setText(PASSWORD);
        page.getView().findViewById(R.id.tv_login).performClick();
        until("the login", LoginService::isAutoLogin);
        settle();
    }

    /** The first fragment of that class the activity (or one of its fragments) holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The items of a list's MultiTypeAdapter. */
    public static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The row of the first item the test accepts, laid out (scrolled to). */
    public static View row(RecyclerView list, Predicate<Object> which) {
        List<?> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                list.scrollToPosition(i);
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row " + i + " not laid out", holder);
                return holder.itemView;
            }
        }
        fail("no such row in " + items);
        return null;
    }

    /** Taps the row of the first item the test accepts. */
    public static void tapRow(RecyclerView list, Predicate<Object> which) {
        row(list, which).performClick();
    }

    /** Whether a shown TextView under root holds the text. */
    public static boolean showsText(View root, String part) {
        if (root instanceof android.widget.TextView && root.isShown()
                && ((android.widget.TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    /** The activity the given one started last. */
    public static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }
}
