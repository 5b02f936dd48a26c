/*
 * Tests the scan screen reached from the message tab's add menu, feeding it QR codes through the
 * album path rather than the camera. scan() renders a QR image for a text, saves it as a PNG, and
 * hands it back as the album's result; the test then waits for the screen the scan opens. One test
 * scans three codes in turn: a PC login confirmed on its own screen and recorded on the server, a
 * user's card, and a group's card. NATIVE graphics mode makes bitmaps really draw and compress.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.messageTab;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.started;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.PopupMenu;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.message.activity.MessageGroupInfoActivity;
import com.selnolor.android.message.activity.MessageScanActivity;
import com.selnolor.android.message.activity.ScanLoginActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.server.StandInServer;

/** 扫一扫 from the message home, a QR picture from the album: a PC login, a user card, a group card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    private StandInServer server;
    /**
     * Kept across the three scans; each scan opens the add menu on this main screen again.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        main = launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Scans the QR code of text: the scan screen from the add menu, the picture picked in the album. */
    private MessageScanActivity scan(String text) throws Exception {
        messageTab(main).getView().findViewById(R.id.iv_add).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric shows no popup to tap, so the listener is called directly with the item
        // whose id is 1, the one the next check shows opens the scan screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MessageScanActivity.class.getName(), open.getComponent().getClassName());
        MessageScanActivity scan = Robolectric.buildActivity(MessageScanActivity.class, open).setup().get();

        // This button opens the album for a result; the request is read back so the answer can be
        // addressed to it.
        scan.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        settle(); // the album is open a while
        // The name comes from the text's hash, so each code gets its own file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr-" + text.hashCode() + ".png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400×400 QR bitmap with no logo (null), written as PNG; the quality of 100 does not
        // affect PNG.
        CodeUtils.createImage(text, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png.toByteArray());
        }
        // Both the path and the real path point to the picture.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        // Delivered as the answer to the album request, so it reaches the scan screen's result
        // handling as if the user had picked it.
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return scan;
    }

    @Test
    public void scanPcLoginUserAndGroupCodes() throws Exception {
        MessageScanActivity pc = scan("{\"qmtPcLogin\":{\"uuid\":\"pc-2026\"}}");
        // started waits for the confirm screen, passing over any other screens started first.
        Intent confirm = started(pc, ScanLoginActivity.class);
        ScanLoginActivity login = Robolectric.buildActivity(ScanLoginActivity.class, confirm).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        // The server records a confirmed PC login in "pcLogins" under its uuid; the row must
        // belong to user 1, the one logged in.
        until("the PC login", () -> server.store().first("pcLogins", "uuid", "pc-2026") != null);
        assertEquals(1, server.store().first("pcLogins", "uuid", "pc-2026").getIntValue("userId"));
        // The confirm screen closes itself once the login succeeds.
        until("the confirm screen closed", login::isFinishing);

        // A friend link with id=2 opens that user's detail page with user id 2.
        Intent user = started(scan("http://www.qr.example/friend?id=2"), UserDetailActivity.class);
        assertEquals(2, user.getIntExtra("extra_user_id", 0));

        // Group 2 (not mine, join approval on): its info page, to ask to join.
        Intent group = started(scan("http://www.qr.example/group?id=2&nickName=%E7%AF%AE%E7%90%83%E8%80%81%E6%9D%8E"), MessageGroupInfoActivity.class);
        // The group's id from the link reaches the info page as group_id.
        assertEquals(2, group.getIntExtra("group_id", 0));
    }
}
