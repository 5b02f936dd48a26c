/*
 * Robolectric tests of the launch screen against a fresh StandInServer and cleared preferences.
 * They cover the first-launch consent dialog and its buttons, the skip on later launches, and the
 * domain config request that tries each of BuildConfig.domainUrls in turn. The key_can_init_app
 * flag records consent and decides whether the dialog shows. The server's domainConfigFailPorts
 * setting makes the URLs on the listed ports fail, which drives the fallback. awaitStarted is
 * shared with MainActivityTest.
 */
package com.selnolor.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.verificationcodejavademo.network.RetrofitUtils;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own store and settings.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The preferences stand for the app's storage; each test starts from a fresh install.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main thread (clock included) until the activity starts another one (the permission request aside). */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus 20 ms real sleep: 20 s of main-thread clock,
        // at least 4 s real. Starts without a component are skipped. fail throws, so the final
        // return is never reached.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(20);
        }
        fail("nothing started");
        return null;
    }

    static String latestToast() {
        // The toast uses a custom view, so its text is read from that view's tv_message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** First launch: the consent dialog; ticked and accepted, consent is kept and the main screen follows. */
    @Test
    public void firstLaunchAcceptedOpensMain() throws InterruptedException {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私政策概要", ((TextView) dialog.findViewById(R.id.title_dl)).getText().toString());

        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        dialog.findViewById(R.id.confirm).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getInstance(activity).getBoolean("key_can_init_app"));
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // Welcome finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());
    }

    /** 同意 without the tick keeps the dialog and asks to read the documents; 拒绝 closes the app. */
    @Test
    public void consentDialogButtons() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.confirm).performClick();
        // Confirm without the tick shows this toast and keeps the dialog open.
        assertEquals("请先阅读《用户协议》", latestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Refusing leaves the consent flag unset and starts nothing.
        assertFalse(SharedPreferencesUtil.getInstance(activity).getBoolean("key_can_init_app"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A later launch asks nothing and goes to the main screen. */
    @Test
    public void laterLaunchSkipsDialog() throws InterruptedException {
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // No dialog is created at all when consent is already stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** The domain config is asked of each URL in turn: the first that answers sets the hosts. */
    @Test
    public void domainConfigFallsBackToNextUrl() throws InterruptedException {
        // Only the first URL's port fails, so the second answers, and the release base URL becomes
        // that URL plus "/inform/".
        server.store().settings().put("domainConfigFailPorts", Arrays.asList(HttpUrl.get(BuildConfig.domainUrls[0]).port()));
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals(BuildConfig.domainUrls[1] + "/inform/", RetrofitUtils.BaseUrl_release);
    }

    /** When every URL fails the user is told, and the app goes on with the hosts it has. */
    @Test
    public void domainConfigAllFailGoesOn() throws InterruptedException {
        // Both URLs fail. The domain_config_fail toast is shown and the main screen is still
        // started.
        server.store().settings().put("domainConfigFailPorts", Arrays.asList(
                HttpUrl.get(BuildConfig.domainUrls[0]).port(), HttpUrl.get(BuildConfig.domainUrls[1]).port()));
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals(activity.getString(R.string.domain_config_fail), latestToast());
    }
}
