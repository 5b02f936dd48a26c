/*
 * Robolectric tests of the settings screens, run against a server started for each test. They
 * cover removing the account through a captcha and an SMS code, logging out and then leaving the
 * screen, clearing the cache, and the about and version history screens. Tests drive buttons and
 * dialogs through MineTestSupport. They judge the outcome by toasts, the auto-login flag and the
 * server's users table.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.widget.SettingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // setUp does not log in: tests that need a session log in themselves, and the cache test
        // runs without one.
        MineTestSupport.useStandInServer();
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Removing the account: puzzle, the code sent to the stored phone; the account is gone and the login cleared. */
    @Test
    public void removeAccount() {
        // Waiting for the login screen to finish makes the account to remove the active session.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000002", "abc123456").get()::isFinishing);
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        settings.findViewById(R.id.setting_item_remove_account).performClick();
        RemoveAccountActivity remove = Robolectric.buildActivity(RemoveAccountActivity.class,
                MineTestSupport.started(RemoveAccountActivity.class)).setup().get();
        // Asking for the code brings up a captcha first, and solveCaptcha passes it so the SMS
        // goes out.
        remove.findViewById(R.id.tv_logoff_sms_code).performClick();
        MineTestSupport.solveCaptcha();
        // The user waits for the code (its toast would otherwise race the removal's).
        MineTestSupport.waitFor(() -> "验证码已发送".equals(MineTestSupport.latestToast()));
        ((EditText) remove.findViewById(R.id.edit_sms_code)).setText(MineTestSupport.smsCode(server, "13800000002"));
        // The code typed above was read from what the server sent to the stored phone, so it
        // matches what the removal expects.
        remove.findViewById(R.id.tv_logoff_btn).performClick();

        // The success toast marks the end of the removal; its other effects are checked after it.
        MineTestSupport.waitFor(() -> "注销成功".equals(MineTestSupport.latestToast()));
        // Looks up the MainActivity launch that follows the removal.
        MineTestSupport.started(MainActivity.class);
        // Auto-login being off shows the stored login was cleared.
        assertFalse(LoginService.isAutoLogin());
        // first returns null when no row matches, so the account is gone from users.
        assertNull(server.store().first("users", "mobile", "13800000002"));
    }

    /** Logout confirmed, then the settings left before the server answers: the login is still cleared. */
    @Test
    public void logoutLeavingBeforeReply() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000002", "abc123456").get()::isFinishing);
        // The controller is kept so the activity can be destroyed while the logout request is
        // still out.
        ActivityController<SettingMineActivity> settings = Robolectric.buildActivity(SettingMineActivity.class).setup();
        settings.get().findViewById(R.id.tv_btn_login_out).performClick();
        MineTestSupport.clickDialogButton("确定");
        // Destroying the screen right after the confirm, before the reply, checks that clearing
        // the login does not rely on the screen still being alive.
        settings.pause().stop().destroy();
        // This is a wait and not an assertion, because the reply comes back after the destroy.
        MineTestSupport.waitFor(() -> !LoginService.isAutoLogin());
    }

    /** Clearing the cache shows 0KB; about shows the version and opens the version history. */
    @Test
    public void clearCacheAboutAndVersions() {
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        settings.findViewById(R.id.setting_item_clear_cache).performClick();
        MineTestSupport.clickDialogButton("确定");
        // Runs the main-thread work the confirm posted, so the row shows the new size.
        ShadowLooper.idleMainLooper();
        // After clearing, the cache row must read 0KB.
        assertEquals("0KB", ((SettingItem) settings.findViewById(R.id.setting_item_clear_cache)).getContent());

        settings.findViewById(R.id.setting_item_about_us).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, MineTestSupport.started(AboutUsActivity.class)).setup().get();
        // Only the v prefix is checked, so no version number is fixed in the test.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("v"));
        about.findViewById(R.id.tv_version_history).performClick();
        VersionHistoryActivity versions = Robolectric.buildActivity(VersionHistoryActivity.class,
                MineTestSupport.started(VersionHistoryActivity.class)).setup().get();
        RecyclerView list = versions.findViewById(R.id.recycler_version_history);
        // The version history list must show exactly three entries.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
