/*
 * Drives the forgot-password flow, reached from the login screen, across the pages of a
 * NoScrollViewPager. Step one takes the phone, a captcha and the SMS code read from the server;
 * step two takes the new password twice. The pager index moving to 1 and then to 2 marks each step
 * as accepted. Logins with the old and the new password then check the outcome, both in the app
 * and in the server's user row.
 */
package com.selnolor.android.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.layout.NoScrollViewPager;
import com.selnolor.android.mine.login.activity.ForgetPasswordActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * The account whose password is reset; the same phone is used for the login attempts
     * afterwards.
     */
    private static final String PHONE = "13800000002";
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

    /** Phone and code, then a new password: the new one logs in, the old one no longer does. */
    @Test
    public void newPasswordLogsInOldFails() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forget link starts the reset screen; building it from that intent gives it the same
        // extras.
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        NoScrollViewPager pager = forget.findViewById(R.id.view_pager_forget_password);

        View step1 = page(forget, FirstStepResetPasswordFragment.class);
        ((EditText) step1.findViewById(R.id.edit_phone)).setText(PHONE);
        step1.findViewById(R.id.tv_request_sms_code).performClick();
        // The captcha is solved after the code is requested and before the code is read from the
        // server.
        MineTestSupport.solveCaptcha();
        ((EditText) step1.findViewById(R.id.edit_sms_code)).setText(MineTestSupport.smsCode(server, PHONE));
        step1.findViewById(R.id.tv_next_step).performClick();
        MineTestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        View step2 = page(forget, SecondStepResetPasswordFragment.class);
        ((EditText) step2.findViewById(R.id.edit_new_password)).setText("new654321");
        ((EditText) step2.findViewById(R.id.edit_confirm_password)).setText("new654321");
        step2.findViewById(R.id.tv_next_step).performClick();
        MineTestSupport.waitFor(() -> pager.getCurrentItem() == 2);

        LoginActivity old = MineTestSupport.loginByPassword(PHONE, "abc123456").get();
        // The old password is refused with the server's message, and no login is saved.
        MineTestSupport.waitFor(() -> "账号或密码错误".equals(MineTestSupport.latestToast()));
        assertFalse(LoginService.isAutoLogin());

        LoginActivity again = MineTestSupport.loginByPassword(PHONE, "new654321").get();
        MineTestSupport.waitFor(again::isFinishing);
        assertTrue(LoginService.isAutoLogin());
        // The server's user row now holds the new password.
        assertEquals("new654321", server.store().first("users", "mobile", PHONE).getString("password"));
    }

    /**
     * Returns the view of the first fragment that is an instance of step; throws AssertionError if
     * no such page is attached.
     */
    private static View page(ForgetPasswordActivity activity, Class<?> step) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + step.getSimpleName());
    }
}
