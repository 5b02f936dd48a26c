/*
 * Checks how the two app dialogs wire their buttons. NoTitleDialog gives each button its own
 * callback, which receives the dialog. CustomDialog's setCancel and setConfirm accept either of
 * its two listener types. Each dialog is shown again between the two taps, because the first tap
 * leaves it closed.
 */
package com.selnolor.android.commom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.selnolor.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {

    /**
     * Each dialog gets a fresh AppCompatActivity, created and resumed by setup.
     */
    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void noTitleDialogCallsBackFromEachButton() {
        List<String> calls = new ArrayList<>();
        NoTitleDialog dialog = new NoTitleDialog(activity());
        dialog.setMessage("确定解散该群组吗？");
        // These callbacks dismiss the dialog themselves; the assertion after the cancel tap relies
        // on that.
        dialog.setCancel(d -> {
            calls.add("cancel");
            d.dismiss();
        });
        dialog.setConfirm(d -> {
            calls.add("confirm");
            d.dismiss();
        });

        dialog.show();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.confirm).performClick();

        assertEquals("确定解散该群组吗？",
                ((android.widget.TextView) dialog.findViewById(R.id.content_dl)).getText().toString());
        // The recorded order shows that each button reached only its own callback, and only once.
        assertEquals(List.of("cancel", "confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customDialogTakesOneClickListenerForEitherButton() {
        // FBEventWindowUtils hands DialogClickListener (a CustomDialog) and the live room DialogClick
        // (a Dialog) to setCancel / setConfirm.
        List<Object> calls = new ArrayList<>();
        CustomDialog dialog = new CustomDialog(activity());
        dialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        dialog.setCancel("取消", new CustomDialog.DialogClickListener() {
            @Override
            public void onClick(CustomDialog d) {
                // DialogClickListener receives the CustomDialog itself, which is why the first
                // recorded call is compared with the dialog.
                calls.add(d);
            }
        });
        dialog.setConfirm("去授权", new CustomDialog.DialogClick() {
            @Override
            public void onClick(Dialog d) {
                calls.add("confirm");
            }
        });

        dialog.show();
        dialog.findViewById(R.id.cancel).performClick();
        // Neither listener here dismisses the dialog, yet it is closed at the end, so
        // CustomDialog's confirm tap closes it on its own.
        assertEquals(List.of(dialog), calls);
        dialog.show();
        dialog.findViewById(R.id.confirm).performClick();

        assertEquals(List.of(dialog, "confirm"), calls);
        assertFalse(dialog.isShowing());
    }
}
