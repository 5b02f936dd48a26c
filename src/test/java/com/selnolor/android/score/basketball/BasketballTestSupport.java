package com.selnolor.android.score.basketball;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.http.BaseRequest;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.socket.im.BBOkSocketClientAsyncTask;
import com.selnolor.android.socket.util.BBSocketUtil;
import com.selnolor.android.utils.MenuUtil;
import com.dralario.chat.utils.MMKVUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.ScoreRoutes;
import standin.server.StandInServer;

/**
 * Test support of the basketball screens: points the app's clients at the stand-in server as
 * WelcomeActivity does, waits for replies, hosts a list page, logs in through LoginActivity and
 * finds shown texts.
 */
public final class BasketballTestSupport {

    private BasketballTestSupport() {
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

    /** The menu of tabs, as WelcomeActivity fetches it (MenuUtil.getMenu), needed by the detail's tabs. */
    public static void loadMenu() {
        MenuUtil.getMenu();
        waitFor(MenuUtil::displayZhishu);
    }

    /**
     * Starts the basketball score socket as MainActivity does and waits until it is in the stand-in
     * server's group. The socket task is a once-only singleton; Robolectric keeps statics from test to
     * test, so it is dropped first, as a new process would start without it.
     */
    public static void startScoreSocket(StandInServer server) {
        try {
            Field task = BBOkSocketClientAsyncTask.class.getDeclaredField("okSocketClientAsyncTask");
            task.setAccessible(true);
            task.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BBSocketUtil.startJWebSClientService(RuntimeEnvironment.getApplication());
        waitFor(() -> server.sockets().count(ScoreRoutes.BASKETBALL_GROUP) > 0);
    }

    /** Idles the main looper until the condition holds (replies come on OkHttp's threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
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

    /** A fragment shown in a plain activity, as its host page would show it. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Logs in through LoginActivity (agreement, phone and password, login) and waits until it closes. */
    public static void login(String phone, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity activity = controller.get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_agreement).performClick();
        View page = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginByPwdFragment) page = fragment.getView();
        }
        assertNotNull(page);
        ((EditText) page.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.edit_pwd)).setText(password);
        page.findViewById(R.id.tv_login).performClick();
        waitFor(activity::isFinishing);
    }

    /** Whether a view under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The first visible text view under root that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** A basketball match of today for the lists (BBImdlEntity names), stored as "bbMatches" row id. */
    public static Map<String, Object> todaysMatch(int id, String league, String home, String away, int state) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("matchId", id);
        row.put("leagueId", "NBA".equals(league) ? 1 : 5);
        row.put("leagueName", league);
        row.put("leagueHot", "NBA".equals(league) ? 1 : 0);
        row.put("seasonId", 2025);
        row.put("homeTeamId", id * 10 + 1);
        row.put("awayTeamId", id * 10 + 2);
        row.put("homeName", home);
        row.put("awayName", away);
        row.put("state", state);
        row.put("progressTime", 0);
        row.put("isTv", 0);
        row.put("isAnimation", 0);
        row.put("matchTime", LocalDate.now() + " 10:30:00");
        return row;
    }
}
