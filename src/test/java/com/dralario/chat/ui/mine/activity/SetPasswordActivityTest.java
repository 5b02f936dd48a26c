/*
 * Robolectric test of the set-password form, run without a server. It checks the eye toggles that
 * switch each field between masked and visible password input, and the confirm button's alpha as a
 * ready signal. It also checks the 60-second SMS countdown, driven by the main looper's clock, and
 * the toasts from the send and confirm taps.
 */
package com.dralario.chat.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralario.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    /**
     * Input types are compared as whole values, so any extra flag on a field fails the check.
     */
    private static final int MASKED = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    /** Lets ButterKnife's click debouncing (one flag for the whole process) enable clicks again. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Each password shows and hides; the SMS code counts down 60 s; the toasts it gives. */
    @Test
    public void setPasswordForm() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.edit_password);
        ImageView eye = activity.findViewById(R.id.iv_eye_password);
        EditText confirmPassword = activity.findViewById(R.id.edit_confirm_password);
        ImageView confirmEye = activity.findViewById(R.id.iv_eye_confirm_password);
        TextView confirm = activity.findViewById(R.id.tv_confirm);

        // Both start masked; the eye shows once the field has text; a tap shows the password, a second hides it.
        assertEquals(MASKED, password.getInputType());
        assertEquals(MASKED, confirmPassword.getInputType());
        // The eye stays hidden while the field is empty.
        assertEquals(View.GONE, eye.getVisibility());
        password.setText("abc123");
        assertEquals(View.VISIBLE, eye.getVisibility());
        eye.performClick();
        assertEquals(SHOWN, password.getInputType());
        eye.performClick();
        assertEquals(MASKED, password.getInputType());
        confirmPassword.setText("abc123");
        confirmEye.performClick();
        assertEquals(SHOWN, confirmPassword.getInputType());
        // Toggling the confirmation eye leaves the first field masked, so each eye acts only on
        // its own field.
        assertEquals(MASKED, password.getInputType());
        confirmEye.performClick();
        assertEquals(MASKED, confirmPassword.getInputType());

        // Confirm lights up only when all four fields are filled and the passwords match.
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        // The phone is filled but the SMS code is still empty, so confirm stays at half alpha.
        assertEquals(0.5f, confirm.getAlpha(), 0f);
        ((EditText) activity.findViewById(R.id.edit_sms_code)).setText("123456");
        // All four fields are now filled and the passwords match, so alpha is 1.
        assertEquals(1f, confirm.getAlpha(), 0f);
        // One differing character drops alpha back to 0.5. The match is restored next so the final
        // tap sees a valid form.
        confirmPassword.setText("abc124");
        assertEquals(0.5f, confirm.getAlpha(), 0f);
        confirmPassword.setText("abc123");

        TextView sendSms = activity.findViewById(R.id.tv_send_sms_code);
        // Idling before each tap lets the click debouncing described above accept it.
        ShadowLooper.idleMainLooper();
        sendSms.performClick();
        assertEquals("获取验证码", ShadowToast.getTextOfLatestToast());
        // The countdown makes the button unclickable while it runs.
        assertFalse(sendSms.isClickable());
        // 1.5 s into the countdown the label shows 59 seconds left.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("59秒后重新获取", sendSms.getText().toString());
        // A further 60 s ends the countdown, restoring the label and clickability.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", sendSms.getText().toString());
        assertTrue(sendSms.isClickable());

        ShadowLooper.idleMainLooper();
        confirm.performClick();
        // With all fields filled and matching, the confirm tap shows this toast.
        assertEquals("确认修改", ShadowToast.getTextOfLatestToast());
    }
}
