package com.selnolor.android.recommend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.fragmentation.view.BottomBar;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** What the 有料 tests share: starting the app, logging in, lists, rows and the screens started. */
public final class RecommendTestSupport {

    /** A seeded account (seed/mine.json) that follows nobody. */
    public static final String USER = "13800000002";
    public static final int USER_ID = 2;
    public static final String PASSWORD = "abc123456";

    private RecommendTestSupport() {
    }

    /** Lets the stand-in's replies arrive and run on the main looper. */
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

    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 20; i++) {
            if (condition.getAsBoolean()) return;
            settle();
        }
        if (!condition.getAsBoolean()) fail("timed out waiting for " + what);
    }

    /**
     * The app as it starts: the welcome screen gets the domain config (the stand-in server) and the
     * menu, then starts the main screen, whose intent this returns. Screens opened on their own
     * need this first.
     */
    public static Intent startApp() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] main = new Intent[1];
        until("the welcome screen to start the main screen", () -> (main[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return main[0];
    }

    /** The app as it starts, up to its main screen. */
    public static ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startApp()).setup();
        settle();
        return controller;
    }

    /** The main screen's 专家 tab (the 有料 home), tapped and loaded up to its plans. */
    public static RecommendRootFragment openExpertTab(ActivityController<MainActivity> main) {
        BottomBar bar = main.get().findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("专家".contentEquals(((TextView) bar.getItem(i)).getText())) {
                bar.getItem(i).performClick();
                settle();
                RecommendRootFragment home = fragment(main.get(), RecommendRootFragment.class);
                until("the home's plans", () -> !itemsOf(list(home), RecListBean.class).isEmpty());
                return home;
            }
        }
        fail("no 专家 tab");
        return null;
    }

    /**
     * What a fresh start has and an earlier test in this JVM may have left otherwise: no login
     * (LoginService caches it in a static field), and ButterKnife's click guard open (its static
     * flag is set again by a post to the main looper, which is dropped when a test ends first).
     * Called before and after each test, so a later test of any part starts clean too.
     */
    public static void freshStart() {
        LoginService.deleteAutoLogin();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** A follow of an expert (MineRoutes' "follows", type 1 a user), as the follow button leaves it. */
    public static void follow(StandInServer server, int userId, int expertUserId) {
        Map<String, Object> row = new HashMap<>();
        row.put("userId", userId);
        row.put("targetId", expertUserId);
        row.put("type", 1);
        server.store().insert("follows", row);
    }

    public static boolean follows(StandInServer server, int userId, int expertUserId) {
        return !server.store().find("follows", row -> row.getIntValue("type") == 1
                && row.getIntValue("userId") == userId && row.getIntValue("targetId") == expertUserId).isEmpty();
    }

    /** The first fragment of that class, the activity's or one of its fragments'. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity, type, f -> true);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        for (T f : found) {
            if (which.test(f)) return f;
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) found.add(type.cast(f));
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** The list of a BaseRecyclerViewFragment. */
    public static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    public static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    public static <T> List<T> itemsOf(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : items(list)) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }

    public static List<String> titles(RecyclerView list) {
        return itemsOf(list, RecListBean.class).stream().map(RecListBean::getTitle).collect(Collectors.toList());
    }

    public static List<String> names(RecyclerView list) {
        return itemsOf(list, ExpertBean.class).stream().map(ExpertBean::getName).collect(Collectors.toList());
    }

    /** The row of the first item the test accepts, laid out (scrolled to). */
    public static View row(RecyclerView list, Predicate<Object> which) {
        List<?> items = items(list);
        for (int i = 0; i < items.size(); i++) {
            if (which.test(items.get(i))) {
                layOut(list);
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

    /** Scrolls a list (laid out shorter than its rows) to its end, as a user does to load the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 1_000_000);
        settle();
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The activity the given one started last, which must be of that class. */
    public static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getSimpleName());
        }
        return next;
    }

    /** Taps the shown view with this text under root. */
    public static void tapText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                settle();
                return;
            }
        }
        fail("no " + text);
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
