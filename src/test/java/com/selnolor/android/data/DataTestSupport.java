package com.selnolor.android.data;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralario.chat.utils.MMKVUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.http.BaseRequest;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the data centre tests share: waiting for the stand-in, logging in, finding fragments and list items. */
public final class DataTestSupport {

    /** A seeded account (seed/mine.json). */
    public static final String USER = "13800000002";
    public static final String PASSWORD = "abc123456";

    private DataTestSupport() {
    }

    /** What WelcomeActivity does with the domain config the stand-in server sends. */
    public static void useStandInServer() {
        String base = BuildConfig.domainUrls[0];
        BaseRequest.setIpHeader(base);
        HttpUtils.setIpHeader(base);
        BaseRequest.setLiveHeader(base);
        HttpUtils.setLiveHeader(base);
        MMKVUtils.setBaseUrl(base);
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

    /** Logs in through the login screen's password page. */
    public static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        View agreement = login.findViewById(R.id.tv_agreement);
        if (!agreement.isSelected()) agreement.performClick();
        LoginByPwdFragment page = fragment(login, LoginByPwdFragment.class, f -> true);
        ((EditText) page.getView().findViewById(R.id.edit_phone)).setText(USER);
        ((EditText) page.getView().findViewById(R.id.edit_pwd)).setText(PASSWORD);
        page.getView().findViewById(R.id.tv_login).performClick();
        until("the login", LoginService::isAutoLogin);
        settle();
    }

    /** The activity the app started last (from any context), started under Robolectric. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    /** Moves the activity's tab pager to the page at index and lets it load. */
    public static void showPage(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        settle();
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

    /**
     * The row at position as the list shows it; when the screen leaves the list no room (the tabs
     * sit under a tall header here), the row as the list's adapter would bind it.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) return shown.itemView;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The items of one class in a list's MultiTypeAdapter, in order. */
    public static <T> List<T> itemsOf(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }
}
