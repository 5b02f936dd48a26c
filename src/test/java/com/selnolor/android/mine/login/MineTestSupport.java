package com.selnolor.android.mine.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.http.BaseRequest;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.dralario.chat.utils.MMKVUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support of the mine area: points the app's clients at the stand-in server the way
 * WelcomeActivity does with the domain config, waits for replies, and logs in through the app's
 * LoginActivity.
 */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /** What WelcomeActivity does with the domain config the stand-in server sends. */
    public static void useStandInServer() {
        String base = BuildConfig.domainUrls[0];
        BaseRequest.setIpHeader(base);
        HttpUtils.setIpHeader(base);
        BaseRequest.setLiveHeader(base);
        HttpUtils.setLiveHeader(base);
        MMKVUtils.setBaseUrl(base);
        // A test starts logged out: the login outlives a test in LoginService's cache and the database.
        LoginService.deleteAutoLogin();
        // ButterKnife turns clicks back on with a message on the main looper; a test that ended before it
        // ran would leave every bound click of the next test dead.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last start of this screen (earlier starts of others are passed over). */
    public static Intent started(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found = next;
        }
        if (found == null) throw new AssertionError(screen.getSimpleName() + " not started");
        return found;
    }

    /**
     * Closes the dialogs still shown, at the end of a test: a GlobalLoadingDialog left showing
     * dismisses itself from a timer two seconds later, which in a later test (whose main looper was
     * reset) fails in Robolectric's ViewRootImpl.
     */
    public static void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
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

    /** The text of the last toast ToastUtils showed (its own view, layout_diy_toast), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView message = toast.getView().findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Opens LoginActivity as the app does (enterLogin), accepts the agreement and taps login with the phone and password given. */
    public static ActivityController<LoginActivity> loginByPassword(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.enterLogin(app);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup();
        Activity activity = controller.get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_agreement).performClick();
        View page = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginByPwdFragment) page = fragment.getView();
        }
        ((EditText) page.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.edit_pwd)).setText(password);
        page.findViewById(R.id.tv_login).performClick();
        return controller;
    }

    /** Logs in on the login screen's code tab (a new phone gets an account without a password). */
    public static void loginByCode(standin.server.StandInServer server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.enterLogin(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        ((androidx.viewpager.widget.ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tv_agreement).performClick();
        View page = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginByPhoneFragment) page = fragment.getView();
        }
        ((EditText) page.findViewById(R.id.edit_phone)).setText(phone);
        page.findViewById(R.id.tv_request_sms_code).performClick();
        solveCaptcha();
        ((EditText) page.findViewById(R.id.edit_sms_code)).setText(smsCode(server, phone));
        page.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
    }

    /** Drags the captcha stand-in's slider (the last dialog shown) to its end. */
    public static void solveCaptcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar slider = all(dialog.getWindow().getDecorView(), SeekBar.class).get(0);
        slider.setProgress(slider.getMax());
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    /** Taps the button with this text in the last dialog shown. */
    public static void clickDialogButton(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The code the stand-in server "sent" to the phone. */
    public static String smsCode(standin.server.StandInServer server, String phone) {
        waitFor(() -> server.store().first("smsCodes", "mobile", phone) != null);
        // ButterKnife turns clicks back on from the main looper after the tap that asked for the code;
        // a reply quicker than the first wait would leave the next tap dead.
        ShadowLooper.idleMainLooper();
        return server.store().first("smsCodes", "mobile", phone).getString("code");
    }

    /** Whether the screen, laid out on a tall window (so that lists lay out all their rows), shows this text. */
    public static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        for (TextView view : all(root, TextView.class)) {
            if (view.getText() != null && view.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Waits until the screen shows this text; on timeout says what it shows. */
    public static void waitShows(Activity activity, String text) {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (TextView view : all(activity.getWindow().getDecorView(), TextView.class)) shown.append(" [").append(view.getText()).append(']');
            throw new AssertionError("\"" + text + "\" not shown; shown:" + shown);
        }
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
