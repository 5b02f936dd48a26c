/*
 * Checks that a remark name given to friend user 2 in that friend's chat settings reaches the
 * server and comes back to the settings row. setUp starts the server, launches the main screen and
 * logs in user 1 before any screen is built; tearDown stops the server.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.message.activity.ChatEditRemarkNameActivity;
import com.selnolor.android.message.activity.UserInfoActivity;
import com.selnolor.android.widget.SettingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** 聊天设置 of a friend: the user is shown, and a remark name given there is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsRemarkTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void remarkNameIsSavedAndShown() {
        UserInfoActivity settings = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        TextView name = settings.findViewById(R.id.tv_name);
        // Waits for user 2's nickname, so the settings screen has loaded the user before its rows
        // are used.
        until("the user", () -> "篮球老李".equals(name.getText().toString()));

        settings.findViewById(R.id.remark_name).performClick();
        // The remark editor is started for a result, and that intent is used both to build the
        // editor and to route the result back.
        ShadowActivity.IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ChatEditRemarkNameActivity.class.getName(), edit.intent.getComponent().getClassName());
        ChatEditRemarkNameActivity remark = Robolectric.buildActivity(ChatEditRemarkNameActivity.class, edit.intent).setup().get();
        ((EditText) remark.findViewById(R.id.edit_nick)).setText("老李");
        // Settle lets the typed text take effect before the save button on the right is pressed.
        settle();
        remark.findViewById(R.id.tv_right).performClick();
        until("the remark saved", remark::isFinishing);
        // The remark is stored on the friend row owned by user 1, the logged-in user.
        assertEquals("老李", server.store().first("friends", "userId", 1).getString("remark"));

        // The editor and the settings screen are built separately, so the editor's result code and
        // intent are passed to the settings screen by hand; only after that does the settings row
        // show the new remark.
        shadowOf(settings).receiveResult(edit.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        assertEquals("老李", ((SettingItem) settings.findViewById(R.id.remark_name)).getContent());
    }
}
