/*
 * Covers SMS-code login in two places: the login screen's second tab and the bind-phone screen.
 * Each flow requests a code, solves the captcha, enters the code read from the server and submits.
 * Each test then checks the saved login's phone and that MyApp holds the matching user id. An
 * unknown phone ends with one new server account.
 */
package com.selnolor.android.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.login.activity.BindPhoneActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginByCodeTest {
    /**
     * A phone no seeded user has, so the code login must create the account.
     */
    private static final String PHONE = "13900000123";
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Tab 1: captcha, code, login; a new phone gets an account. */
    @Test
    public void loginByCodeMakesTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) login.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // The agreement view is clicked before any login step.
        login.findViewById(R.id.tv_agreement).performClick();
        View page = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginByPhoneFragment) page = fragment.getView();
        }
        ((EditText) page.findViewById(R.id.edit_phone)).setText(PHONE);
        page.findViewById(R.id.tv_request_sms_code).performClick();
        MineTestSupport.solveCaptcha();
        ((EditText) page.findViewById(R.id.edit_sms_code)).setText(MineTestSupport.smsCode(server, PHONE));
        page.findViewById(R.id.tv_login).performClick();
        MineTestSupport.waitFor(login::isFinishing);

        assertTrue(LoginService.isAutoLogin());
        assertEquals(PHONE, LoginService.getLogin().getPhone());
        // Exactly one user row for the phone: the login created one account and not two.
        assertEquals(1, server.store().find("users", "mobile", PHONE).size());
        // the app knows the user: MyApp holds the new account
        int id = server.store().first("users", "mobile", PHONE).getIntValue("id");
        // The new row's id is read from the server and must become MyApp's id.
        MineTestSupport.waitFor(() -> MyApp.getContext().getMyId() == id);
    }

    /** Bind phone (the same code login on its own screen): it returns CODE_SUCCESS with the login saved. */
    @Test
    public void bindPhoneLogsIn() {
        // This phone already exists as user 2, which the final wait confirms.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800000002");
        bind.findViewById(R.id.tv_request_sms_code).performClick();
        MineTestSupport.solveCaptcha();
        ((EditText) bind.findViewById(R.id.edit_sms_code)).setText(MineTestSupport.smsCode(server, "13800000002"));
        bind.findViewById(R.id.tv_next_bind).performClick();
        MineTestSupport.waitFor(bind::isFinishing);

        // The screen finishes with CODE_SUCCESS as its result code, not RESULT_OK.
        assertEquals(LoginConst.CODE_SUCCESS, Shadows.shadowOf(bind).getResultCode());
        assertEquals("13800000002", LoginService.getLogin().getPhone());
        MineTestSupport.waitFor(() -> MyApp.getContext().getMyId() == 2);
    }
}
