/*
 * Tests password login against the server. A correct password finishes the screen with a success
 * result and saves the login, the user info and the chat module's copy of the token. A wrong
 * password leaves the screen open with the server's message and saves nothing. Each test gets its
 * own server, and dialogs are closed before it stops.
 */
package com.selnolor.android.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dralario.chat.utils.DbController;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    /** Password login: key, login, user info; the login and the user are saved, the screen answers success. */
    @Test
    public void loginByPassword() {
        // loginByPassword returns the login screen's controller; the screen finishing is the sign
        // that the flow has ended.
        LoginActivity activity = MineTestSupport.loginByPassword("13800000001", "abc123456").get();
        MineTestSupport.waitFor(activity::isFinishing);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Success takes two forms: RESULT_OK as the result code and CODE_SUCCESS in the
        // loginStatus extra, where 0 is the fallback if the extra is missing.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(LoginConst.CODE_SUCCESS, result.getIntExtra("loginStatus", 0));
        assertTrue(LoginService.isAutoLogin());
        assertEquals("13800000001", LoginService.getLogin().getPhone());
        // User info arrives after the screen finishes, so it is waited for before the nickname is
        // read.
        MineTestSupport.waitFor(() -> LoginService.getUser() != null);
        assertEquals("球迷小王", LoginService.getUser().getData().getNickName());
        // The chat module sends the token of the user stored in its database.
        assertEquals(LoginService.getLogin().getToken(),
                DbController.getInstance(activity).queryCurLoginUser().getToken());
    }

    /** A wrong password is refused with the server's message and nothing is saved. */
    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity activity = MineTestSupport.loginByPassword("13800000001", "wrong12345").get();
        // The refusal shows up as the server's message in the latest toast.
        MineTestSupport.waitFor(() -> "账号或密码错误".equals(MineTestSupport.latestToast()));

        // The screen stays open and no login is saved.
        assertFalse(activity.isFinishing());
        assertFalse(LoginService.isAutoLogin());
    }
}
