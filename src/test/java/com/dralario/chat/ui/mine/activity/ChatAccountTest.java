/*
 * Robolectric tests of the chat module's account screens against a fresh StandInServer. Each test
 * launches the main app and logs in as USER_1, then drives one screen. It checks the server's
 * stored user record and local state such as MMKV keys, SafePasswordUtil and the database's
 * current login user. Server replies arrive asynchronously, so results are awaited with until
 * rather than asserted at once. Helpers open an activity and settle its first requests, type a
 * code into a VerifyCodeView and find the switch inside a SettingItem.
 */
package com.dralario.chat.ui.mine.activity;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.R;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.verifycode.VerifyCodeView;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.youqiu.statelayout.StateLayout;
import com.youqiu.statelayout.StateLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The chat module's account screens, logged in through the app's login. */
@RunWith(RobolectricTestRunner.class)
public class ChatAccountTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own store.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The main screen is launched before the login, so every test begins logged in.
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server's stored record with id 1 in "users", the row these tests treat as the logged-in
     * user. It is null once the account is removed, as the last test checks.
     */
    private JSONObject me() {
        return server.store().get("users", 1);
    }

    /**
     * Runs the full create/start/resume setup, then settles so requests made on opening finish
     * before the test acts.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // The default intent names only the class and carries no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Writes the whole code into every EditText child of the view, then settles so the view's
     * handling of the entry and any request it sends can run.
     */
    private static void typeCode(VerifyCodeView view, String code) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) ((EditText) view.getChildAt(i)).setText(code);
        }
        settle();
    }

    /** The new nickname is saved for the user and handed back as extra_nick. */
    @Test
    public void nicknameIsSavedAndReturned() {
        EditNickActivity activity = open(EditNickActivity.class);
        ((EditText) activity.findViewById(R.id.edit_nick)).setText("看球的小王");
        activity.findViewById(R.id.tv_confirm).performClick();
        // Finishing comes only after the save reply, so the server record is read after this wait.
        until("the nickname saved", activity::isFinishing);
        assertEquals("看球的小王", me().getString("nickName"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("看球的小王", shadowOf(activity).getResultIntent().getStringExtra(EditNickActivity.EXTRA_NICK));
    }

    /** A wrong current password is refused; the right one changes it (dynamic key, then the change). */
    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        ChangePasswordActivity activity = open(ChangePasswordActivity.class);
        ((EditText) activity.findViewById(R.id.edit_old_password)).setText("wrong12345");
        ((EditText) activity.findViewById(R.id.edit_new_password)).setText("new123456");
        ((EditText) activity.findViewById(R.id.edit_confirm_password)).setText("new123456");
        activity.findViewById(R.id.tv_confirm).performClick();
        // Waits for the refusal toast. The screen must stay open and the stored password must stay
        // at USER_1's "abc123456".
        until("the refusal", () -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("abc123456", me().getString("password"));

        ((EditText) activity.findViewById(R.id.edit_old_password)).setText("abc123456");
        activity.findViewById(R.id.tv_confirm).performClick();
        until("the change", activity::isFinishing);
        assertEquals("new123456", me().getString("password"));
    }

    /** A new lock password goes back to the caller; a change and the destroy password are saved on the server and here. */
    @Test
    public void safePasswordsSetChangedAndDestroyPassword() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // No current lock password and type 0 means a new lock password. The code is typed twice,
        // entry then confirmation, and the screen finishes without waiting, handing the code back
        // in the "password" extra.
        SetSafePasswordActivity set = open(SetSafePasswordActivity.class, SetSafePasswordActivity.createIntent(app, null, 0));
        typeCode(set.findViewById(R.id.verify_code), "111111");
        typeCode(set.findViewById(R.id.verify_code), "111111");
        assertTrue(set.isFinishing());
        assertEquals("111111", shadowOf(set).getResultIntent().getStringExtra("password"));

        // The lock password is written straight into the server record so the change below has an
        // existing one to replace.
        me().put("lockPassword", "111111");
        // Passing "111111" as the current password makes this a change. Finishing waits on the
        // server, and the new code is then stored both on the server and through SafePasswordUtil.
        SetSafePasswordActivity change = open(SetSafePasswordActivity.class, SetSafePasswordActivity.createIntent(app, "111111", 0));
        typeCode(change.findViewById(R.id.verify_code), "222222");
        typeCode(change.findViewById(R.id.verify_code), "222222");
        until("the lock password changed", change::isFinishing);
        assertEquals("222222", me().getString("lockPassword"));
        assertEquals("222222", SafePasswordUtil.findLockPassword().getPassword());

        // Type 1 sets the destroy password. A first entry equal to the lock password "222222" is
        // refused and the screen stays open; only then is a different code entered twice.
        SetSafePasswordActivity destroy = open(SetSafePasswordActivity.class, SetSafePasswordActivity.createIntent(app, null, 1));
        typeCode(destroy.findViewById(R.id.verify_code), "222222");
        assertFalse("the lock password is refused as destroy password", destroy.isFinishing());
        typeCode(destroy.findViewById(R.id.verify_code), "333333");
        typeCode(destroy.findViewById(R.id.verify_code), "333333");
        until("the destroy password saved", destroy::isFinishing);
        assertEquals("success", shadowOf(destroy).getResultIntent().getStringExtra("updateResult"));
        assertEquals("333333", me().getString("destroyPassword"));
        assertEquals("333333", SafePasswordUtil.getDestroyPassword());
    }

    /** Turning off "by id" and "by QR code" is saved and shown again. */
    @Test
    public void addMeMethodsAreSavedAndShownAgain() {
        AddMeMethodActivity activity = open(AddMeMethodActivity.class);
        // Each tap waits until its MMKV key reads 0 before the next tap, so the two saves do not
        // overlap. The server fields are checked after both.
        switchOf(activity.findViewById(R.id.setting_item_add_by_user_id)).performClick();
        until("by id saved", () -> MMKVUtils.getInt("key_qmt_setting", 1) == 0);
        switchOf(activity.findViewById(R.id.setting_item_add_by_qr_code)).performClick();
        until("by QR code saved", () -> MMKVUtils.getInt("key_qr_code_setting", 1) == 0);
        assertEquals(0, me().getIntValue("qmtSetting"));
        assertEquals(0, me().getIntValue("qrCodeSetting"));

        // A new instance reads the saved settings, so both switches must start off.
        AddMeMethodActivity again = open(AddMeMethodActivity.class);
        assertFalse(((SettingItem) again.findViewById(R.id.setting_item_add_by_user_id)).getSwitch());
        assertFalse(((SettingItem) again.findViewById(R.id.setting_item_add_by_qr_code)).getSwitch());
    }

    /** The chat settings load the user's notice settings (loading shown under the title bar), then show the content. */
    @Test
    public void chatSettingsLoadTheNoticeSettingsThenShowTheContent() {
        // The activity is only created, not started. At that point the state layout must already
        // show loading with the toolbar visible.
        ActivityController<ChatSettingsActivity> controller = Robolectric.buildActivity(ChatSettingsActivity.class).create();
        StateLinearLayout stateLayout = controller.get().findViewById(R.id.state_layout);
        assertEquals(StateLayout.STATE_LOADING, stateLayout.getCurrentState());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.toolbar).getVisibility());
        // Start and resume let the notice-settings load complete; the test then waits for the
        // content state.
        controller.start().resume();
        until("the content", () -> stateLayout.getCurrentState() == StateLayout.STATE_CONTENT);
        // A ViewModelProvider on the same activity returns the activity's own CommonViewModel,
        // whose last result must be a success.
        assertTrue(new ViewModelProvider(controller.get()).get(CommonViewModel.class).noticeSettingsResult().getValue().isOk());
    }

    /** Closing the account removes it, wipes the safe passwords and the user row here, then asks to log in. */
    @Test
    public void closingTheAccountWipesItAndAsksToLogIn() {
        // Seeds a destroy password so that its removal by the account closure can be observed.
        SafePasswordUtil.saveDestroyPassword("333333");
        CloseAccountActivity activity = open(CloseAccountActivity.class);
        activity.findViewById(R.id.tv_close_account).performClick();
        settle();
        // Confirms in the dialog that the close-account tap shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // A one-element array lets the lambda keep the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        until("the login screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The server record is gone, and locally both the current login user and every
        // safe-password row are removed.
        assertNull(me());
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        assertNull(db.queryCurLoginUser());
        assertEquals(0, db.getDaoSession().getSafePasswordDao().count());
    }

    /**
     * Same depth-first search as in the other tests: the first SwitchCompat found, or null.
     */
    private static SwitchCompat switchOf(View view) {
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
