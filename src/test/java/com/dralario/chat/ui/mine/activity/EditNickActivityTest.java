package com.dralario.chat.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.dralario.chat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditNickActivityTest {

    /** Lets ButterKnife's click debouncing (one flag for the whole process) enable clicks again. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A nickname needs 4 characters: a shorter or empty one is refused before any request. */
    @Test
    public void nickOfFewerThanFourCharactersIsRefused() {
        EditNickActivity activity = Robolectric.buildActivity(EditNickActivity.class).setup().get();
        EditText editNick = activity.findViewById(R.id.edit_nick);
        View confirm = activity.findViewById(R.id.tv_confirm);

        ShadowLooper.idleMainLooper();
        confirm.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        editNick.setText("abc");
        assertEquals(0.5f, confirm.getAlpha(), 0f);
        ShadowLooper.idleMainLooper();
        confirm.performClick();
        assertEquals("昵称至少4个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Spaces typed one at a time are dropped, and the clear icon empties the field.
        editNick.getText().append(" ");
        assertEquals("abc", editNick.getText().toString());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", editNick.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_clear).getVisibility());
    }
}
