/*
 * Runs one account journey end to end against a StandInServer started for each test: registration
 * from the login screen's link, logout from the settings, password login with the new account,
 * then the profile check. setUp points the app's clients at that server and clears any saved
 * login, so the journey starts logged out. tearDown closes any dialogs still showing before it
 * stops the server. Each step waits on the main looper until the screen it drove finishes, because
 * server replies arrive on other threads.
 */
package com.selnolor.android.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.activity.PersonInfoActivity;
import com.selnolor.android.mine.activity.SettingMineActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.activity.RegisterActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.widget.SettingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterLogoutLoginTest {
    /**
     * The number registered here is the key used to look up this user's rows in the server's users
     * and smsCodes tables, through their mobile field.
     */
    private static final String PHONE = "13900000009";
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        // Dialogs are dismissed before the server stops, so that a loading dialog's timed
        // self-dismiss does not fire inside a later test.
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Register (logged in at once) → logout → login with the new account → the profile shows the nickname given. */
    @Test
    public void registerLogoutLoginShowsNickname() {
        // register, from the login screen's link
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The login screen opens registration for a result, so the intent is taken from the
        // for-result queue.
        Intent toRegister = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.edit_phone)).setText(PHONE);
        // The code is read only after the captcha dialog this tap shows has been solved; smsCode
        // then polls the server's smsCodes table for this phone.
        register.findViewById(R.id.tv_sms_code).performClick();
        MineTestSupport.solveCaptcha();
        ((EditText) register.findViewById(R.id.edit_code)).setText(MineTestSupport.smsCode(server, PHONE));
        ((EditText) register.findViewById(R.id.edit_pwd)).setText("pw123456");
        ((EditText) register.findViewById(R.id.edit_confirm_pwd)).setText("pw123456");
        ((EditText) register.findViewById(R.id.edit_nick)).setText("新球迷");
        ((CheckBox) register.findViewById(R.id.check_box_agreement)).setChecked(true);
        register.findViewById(R.id.tv_btn_register).performClick();
        // Registration logs the user in at once, so the screen finishing with CODE_SUCCESS and
        // auto-login being on are checked together.
        MineTestSupport.waitFor(register::isFinishing);
        assertEquals(LoginConst.CODE_SUCCESS, Shadows.shadowOf(register).getResultCode());
        assertTrue(LoginService.isAutoLogin());
        // The app's own user id is set some time after registration, so the test polls until it
        // equals the id the server stored for this phone.
        int id = server.store().first("users", "mobile", PHONE).getIntValue("id");
        MineTestSupport.waitFor(() -> MyApp.getContext().getMyId() == id);

        // logout, from the settings
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        // Logout asks for confirmation in a dialog; the settings screen finishes only after 确定 is
        // tapped.
        settings.findViewById(R.id.tv_btn_login_out).performClick();
        MineTestSupport.clickDialogButton("确定");
        MineTestSupport.waitFor(settings::isFinishing);
        assertFalse(LoginService.isAutoLogin());

        // login with the new account
        LoginActivity again = MineTestSupport.loginByPassword(PHONE, "pw123456").get();
        // loginByPassword returns right after the login tap, so the reply counts as handled only
        // once the login screen finishes.
        MineTestSupport.waitFor(again::isFinishing);
        assertTrue(LoginService.isAutoLogin());

        // the profile shows the nickname given at registration
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        SettingItem nick = profile.findViewById(R.id.setting_item_nick_name);
        // The profile fills the nickname row from a server reply, so the row is polled rather than
        // read once.
        MineTestSupport.waitFor(() -> "新球迷".equals(nick.getContent()));
    }
}
