/*
 * Robolectric test that calls onConfirm directly, filling the form a step at a time and reading
 * the latest toast after each call. No server is started, so every step must be stopped by a local
 * check. The expected toasts show the order: old password missing, length out of range,
 * confirmation missing, then mismatch.
 */
package com.dralario.chat.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dralario.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /** The form is checked in order (empty, format, mismatch) before the dynamic key is asked for. */
    @Test
    public void formIsCheckedBeforeAnyRequest() {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText oldPassword = activity.findViewById(R.id.edit_old_password);
        EditText newPassword = activity.findViewById(R.id.edit_new_password);
        EditText confirmPassword = activity.findViewById(R.id.edit_confirm_password);

        activity.onConfirm();
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());

        // Five characters is one short of the 6–20 range, so the length check fires.
        oldPassword.setText("abc12");
        activity.onConfirm();
        assertEquals("密码为6-20位字符", ShadowToast.getTextOfLatestToast());

        oldPassword.setText("abc123");
        // Confirmation is left empty so that the third check, not the mismatch, is reached.
        newPassword.setText("abc456");
        activity.onConfirm();
        assertEquals("请输入再次确认密码", ShadowToast.getTextOfLatestToast());

        // abc457 differs from abc456 in one character, which is enough for the mismatch toast.
        confirmPassword.setText("abc457");
        activity.onConfirm();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
