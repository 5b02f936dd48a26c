package com.selnolor.android.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.imformation.main.InformationRootFragment;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** What the community and news tests share: starting the app, logging in, tabs, lists, dialogs. */
public final class CommunityTestSupport {

    /** Seeded accounts (seed/mine.json): user 1 and user 2. */
    public static final String USER_1 = "13800000001";
    public static final String USER_2 = "13800000002";
    public static final String PASSWORD = "abc123456";

    private CommunityTestSupport() {
    }

    /** A test's start: the stand-in server, the user logged out, the app's clicks live (as the mine tests start). */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start();
        MineTestSupport.useStandInServer();
        forgetFileProviderRoots();
        return server;
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache; each test has its own data folder,
     * so a cache left by another test points at a folder that is no more.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A test's end: the dialogs still shown are closed (the global loading dialog closes itself from a
     * timer thread 2 s after it shows, which would land in the next test), the file provider's folders
     * are forgotten, and the server stops.
     */
    public static void finish(StandInServer server) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        forgetFileProviderRoots();
        server.stop();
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

    /** The app as it starts: the welcome screen gets the domain config, then the main screen (its first tab is the news home). */
    public static ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, welcome()).setup();
        settle();
        return controller;
    }

    /** The app's start: the welcome screen gets the domain config; returns the main screen's intent it started. */
    private static Intent welcome() {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] main = new Intent[1];
        until("the welcome screen to start the main screen", () -> (main[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return main[0];
    }

    /** Logs in through the login screen's password page. */
    public static void login(String mobile) {
        login(mobile, null);
    }

    /** Logs in on the login screen a screen started (its intent) and returns it, finished with its result. */
    public static LoginActivity login(String mobile, Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        View agreement = login.findViewById(R.id.tv_agreement);
        if (!agreement.isSelected()) agreement.performClick();
        LoginByPwdFragment page = fragment(login, LoginByPwdFragment.class, f -> true);
        ((EditText) page.getView().findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) page.getView().findViewById(R.id.edit_pwd)).setText(PASSWORD);
        page.getView().findViewById(R.id.tv_login).performClick();
        until("the login", LoginService::isAutoLogin);
        settle();
        return login;
    }

    /** Swipes a tab screen to the page with this title and lets it load. */
    public static void showTab(BaseTabsFragment tabs, String title) {
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        int index = Arrays.asList(tabs.getTabs()).indexOf(title);
        if (index < 0) fail("no tab " + title + " in " + Arrays.toString(tabs.getTabs()));
        pager.setCurrentItem(index);
        settle();
    }

    /** The news home (the main screen's first tab) on one of its pages: 快讯, 短视频 or 社区. */
    public static InformationRootFragment newsHome(ActivityController<MainActivity> main, String page) {
        InformationRootFragment root = fragment(main.get(), InformationRootFragment.class, f -> true);
        until("the news home's tabs", () -> root.getTabs() != null);
        showTab(root, page);
        return root;
    }

    /** The first fragment of that class the test accepts, the activity's or one of its fragments'. */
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

    public static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The items of a list's MultiTypeAdapter. */
    public static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The items of one class, in order. */
    public static <T> List<T> itemsOf(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : items(list)) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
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

    /** Scrolls a list to its end, as a user does to load the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 1_000_000);
        settle();
    }

    /** The activity the given one started last. */
    public static Intent started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** The intent as the started activity gets it: copied through a parcel, as Android hands it from one screen to another. */
    public static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Types into the comment input dialog (the last dialog shown) and sends. */
    public static void typeAndSend(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no input dialog", dialog);
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
        settle();
    }

    /** Taps the view showing this text under root. */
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
