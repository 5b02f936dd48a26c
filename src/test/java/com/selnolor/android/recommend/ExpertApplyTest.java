/*
 * Drives the expert application screen through three states that it picks from what it loads when
 * it opens. A user without real-name data gets an error page that sends them on to AuthActivity. A
 * refused application gets an error page whose 重新申请 brings back the filled-in form. A complete
 * form submits an expertApplies record and then shows the empty state as the waiting page. Each
 * test seeds the server's users and expertApplies tables before opening the screen, since those
 * loads decide which state appears.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.USER;
import static com.selnolor.android.recommend.RecommendTestSupport.USER_ID;
import static com.selnolor.android.recommend.RecommendTestSupport.all;
import static com.selnolor.android.recommend.RecommendTestSupport.layOut;
import static com.selnolor.android.recommend.RecommendTestSupport.login;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.started;
import static com.selnolor.android.recommend.RecommendTestSupport.tapText;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.R;
import com.selnolor.android.mine.activity.AuthActivity;
import com.selnolor.android.recommend.activity.ExpertApplyActivity;
import com.youqiu.statelayout.StateLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The expert application (ExpertApplyActivity): real-name first, then the form, photos and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ExpertApplyTest {

    /** An ID number with a right check digit. */
    private static final String ID_CARD = "110101199003071233";

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        RecommendTestSupport.freshStart();
        RecommendTestSupport.startApp();
    }

    @After
    public void tearDown() {
        RecommendTestSupport.freshStart();
        server.stop();
    }

    /**
     * The screen is built with no extras and then settled, so its first loads have been posted
     * before any test starts polling.
     */
    private static ExpertApplyActivity open() {
        ExpertApplyActivity activity = Robolectric.buildActivity(ExpertApplyActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The root view is the StateLayout whose current state tells which page is showing.
     */
    private static StateLayout state(ExpertApplyActivity activity) {
        return activity.findViewById(R.id.root);
    }

    /** A picture file on the device, as the picker hands it over. */
    private static LocalMedia picture(String name) throws IOException {
        // The file is written under the app's cache dir, so the path handed over exists; its
        // contents do not matter, because only the file name is checked on the server.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        // Only the path is set; the submitted handCardImg and attachment are later checked to end
        // with this file name.
        media.setPath(file.getAbsolutePath());
        return media;
    }

    /** Without the real-name verification the page sends the user to it. */
    @Test
    public void realNameComesFirst() {
        // Unlike the other two tests, this one gives the user row no realName or identityCard.
        login(USER);
        ExpertApplyActivity activity = open();
        until("the verification page", () -> state(activity).getCurrentState() == StateLayout.STATE_ERROR);
        tapText(activity.findViewById(R.id.root), "去认证");
        started(activity, AuthActivity.class);
        // After starting AuthActivity, the application screen finishes rather than staying behind
        // it.
        assertTrue(activity.isFinishing());
    }

    /** A refused application: 重新申请 sets the form up again from the state, name and ID number filled in, with the add tile. */
    @Test
    public void refusedApplicationIsFilledInAgain() {
        login(USER);
        // The real-name fields are put on the server's user row before the screen opens, because
        // the screen reads them when it loads.
        JSONObject user = server.store().get("users", USER_ID);
        user.put("realName", "李雷");
        user.put("identityCard", ID_CARD);
        JSONObject refused = new JSONObject();
        refused.put("userId", USER_ID);
        refused.put("expertType", 0);
        // The failReason makes this record a refused application, which the screen shows on its
        // error page.
        refused.put("failReason", "照片不清晰");
        server.store().insert("expertApplies", refused);
        ExpertApplyActivity activity = open();
        until("the refusal", () -> state(activity).getCurrentState() == StateLayout.STATE_ERROR);

        tapText(activity.findViewById(R.id.root), "重新申请");
        assertEquals(StateLayout.STATE_CONTENT, state(activity).getCurrentState());
        assertEquals("李雷", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals(ID_CARD, ((EditText) activity.findViewById(R.id.et_id_card)).getText().toString());
        // This looks up the add tile's row, the one bound to an empty-string item; the returned
        // row is not used further.
        row(activity.findViewById(R.id.rv_other_identification), o -> "".equals(o));
    }

    /** The form: name and ID number filled in, the ID photo and one more picture, the SMS code; then waiting. */
    @Test
    public void applicationIsSentAndWaits() throws Exception {
        login(USER);
        JSONObject user = server.store().get("users", USER_ID);
        user.put("realName", "李雷");
        user.put("identityCard", ID_CARD);
        ExpertApplyActivity activity = open();
        until("the form", () -> state(activity).getCurrentState() == StateLayout.STATE_CONTENT);
        assertEquals("李雷", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        // The phone field is filled in from the logged-in account.
        assertEquals(USER, ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());

        // The ID photo, from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.img_id_card).performClick();
        settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo menu", menu);
        // The popup's content view is laid out first, so that tapText can search its views.
        layOut(menu.getContentView());
        tapText(menu.getContentView(), "从手机相册选择");
        // Choosing the album leaves its result callback in PictureSelectionConfig.listener;
        // calling it with one file hands card.jpg back as the picked ID photo.
        assertNotNull("no picker", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picture("card.jpg")));
        settle();

        // One more picture, from the add tile.
        Thread.sleep(900);
        // The add tile is found by its empty-string item; its preview view starts the gallery for
        // a result.
        RecyclerView others = activity.findViewById(R.id.rv_other_identification);
        row(others, o -> "".equals(o)).findViewById(R.id.iv_preview).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery", picker);
        // The pick is fed back through receiveResult, using the result extras PictureSelector
        // builds, as the gallery's reply to the add tile.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture("other.jpg")))));
        settle();

        // The SMS code, behind the captcha.
        activity.findViewById(R.id.tv_request_sms_code).performClick();
        // The captcha is the latest dialog shown. Dragging its SeekBar to the end and firing the
        // stop-tracking callback solves it, as MineTestSupport.solveCaptcha does.
        Dialog captcha = ShadowDialog.getLatestDialog();
        SeekBar slider = all(captcha.getWindow().getDecorView(), SeekBar.class).get(0);
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The code is read from the server's smsCodes table for this phone once it appears there.
        until("the code", () -> server.store().first("smsCodes", "mobile", USER) != null);
        String code = server.store().first("smsCodes", "mobile", USER).getString("code");
        ((EditText) activity.findViewById(R.id.edit_sms_code)).setText(code);
        View save = activity.findViewById(R.id.tv_save);
        assertTrue(save.isSelected());

        settle();
        save.performClick();
        // The submission is read back from expertApplies by userId. The photo fields are compared
        // only by file-name suffix, so any prefix added to the path does not matter.
        until("the application", () -> server.store().first("expertApplies", "userId", USER_ID) != null);
        JSONObject applied = server.store().first("expertApplies", "userId", USER_ID);
        assertEquals("李雷", applied.getString("realName"));
        assertEquals(ID_CARD, applied.getString("identityCard"));
        assertTrue(applied.getString("handCardImg").endsWith("card.jpg"));
        assertTrue(applied.getString("attachment").endsWith("other.jpg"));
        // The form sends expertType 1, unlike the 0 seeded for the refused record in the other
        // test.
        assertEquals(1, applied.getIntValue("expertType"));
        // After the save, the screen's empty state is the waiting page.
        until("the waiting page", () -> state(activity).getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
