/*
 * Robolectric tests of the profile screen and the editor screens its rows open, run against a
 * server started for each test. openProfile builds PersonInfoActivity and waits for the nickname
 * row to fill. open taps a row, builds the started editor from its intent and keeps that intent in
 * started. back waits for the editor to finish, then hands its result code and intent to the
 * profile through receiveResult, since separately built activities do not pass results to each
 * other. Tests then compare row contents with fields in the server's store.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.widget.SettingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;
    /**
     * The profile screen under test. openProfile replaces it, so later calls to open and back act
     * on the newest one.
     */
    private PersonInfoActivity profile;
    /**
     * The intent that launched the most recently opened editor; back passes it to receiveResult so
     * the result is tied to that request.
     */
    private Intent started;

    /**
     * setUp does not log in, because the tests log in as different accounts.
     */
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

    private void openProfile() {
        profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        SettingItem nick = profile.findViewById(R.id.setting_item_nick_name);
        // An empty nickname row means the user info has not arrived yet, and comparing rows before
        // then would read blanks.
        MineTestSupport.waitFor(() -> nick.getContent() != null && nick.getContent().length() > 0);
    }

    /** Taps a profile row and opens the screen it starts. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        profile.findViewById(row).performClick();
        // The intent the profile just started for this screen class is kept so that back can
        // answer it.
        started = MineTestSupport.started(screen);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The screen finished: its result goes back to the profile. */
    private void back(Activity screen) {
        MineTestSupport.waitFor(screen::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // Delivers the editor's result code and data to the profile as if it were returning from
        // startActivityForResult.
        Shadows.shadowOf(profile).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    private String content(int row) {
        // Reads the content text of the SettingItem with the given id.
        return ((SettingItem) profile.findViewById(row)).getContent().toString();
    }

    /** Nickname and welcome words: saved on the server and shown on their rows. */
    @Test
    public void nicknameAndWelcomeWords() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000002", "abc123456").get()::isFinishing);
        openProfile();

        UpdateNickNameActivity nick = open(R.id.setting_item_nick_name, UpdateNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("老李看球");
        nick.findViewById(R.id.tv_btn_save_nick_name).performClick();
        back(nick);
        assertEquals("老李看球", content(R.id.setting_item_nick_name));
        // User 2 is the account logged in above; the server must hold the new nickname, not only
        // the screen.
        assertEquals("老李看球", server.store().get("users", 2).getString("nickName"));

        WelcomeWordsActivity words = open(R.id.setting_item_welcome_words, WelcomeWordsActivity.class);
        ((EditText) words.findViewById(R.id.et_welcome_words)).setText("欢迎来到直播间");
        words.findViewById(R.id.tv_right).performClick();
        back(words);
        assertEquals("欢迎来到直播间", content(R.id.setting_item_welcome_words));
        assertEquals("欢迎来到直播间", server.store().get("users", 2).getString("welcome"));

        PersonalProfileActivity about = open(R.id.setting_item_profile, PersonalProfileActivity.class);
        ((EditText) about.findViewById(R.id.edit_profile)).setText("只看英超");
        about.findViewById(R.id.tv_btn_save_profile).performClick();
        back(about);
        assertEquals("只看英超", content(R.id.setting_item_profile));
        assertEquals("只看英超", server.store().get("users", 2).getString("description"));
    }

    /** Avatar from the album: the picker's compressed crop is uploaded and set; the row shows it under review, also when read back. */
    @Test
    public void avatarUpload() throws Exception {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000002", "abc123456").get()::isFinishing);
        openProfile();
        // The album choice leads to the picture picker, which reads media; granting these
        // permissions up front keeps a permission prompt out of the flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        profile.findViewById(R.id.setting_item_change_user_icon).performClick();
        // Runs queued main-thread work so the popup menu exists before it is looked up.
        ShadowLooper.idleMainLooper();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured and laid out like a shown window before its items are
        // searched and clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        for (TextView item : MineTestSupport.all(menu, TextView.class)) {
            if ("从手机相册选择".contentEquals(item.getText())) item.performClick();
        }
        // the picker hands back the chosen picture cropped and compressed, as the code asks it to
        LocalMedia picked = new LocalMedia();
        picked.setPath(file("original.jpg", 1).getAbsolutePath());
        picked.setCut(true);
        picked.setCutPath(file("cut.jpg", 2).getAbsolutePath());
        picked.setCompressed(true);
        picked.setCompressPath(file("small.jpg", 3).getAbsolutePath());
        // Calling the result listener held by the picker config delivers the picked media
        // directly, with no picker UI.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        SettingItem icon = profile.findViewById(R.id.setting_item_change_user_icon);
        MineTestSupport.waitFor(() -> "头像审核中".equals(icon.getContent()));
        // the seed's portraitNew is "": the icon is set by a request after the upload
        MineTestSupport.waitFor(() -> !android.text.TextUtils.isEmpty(server.store().get("users", 2).getString("portraitNew")));
        // Each file holds one distinct byte, so the stored bytes show which file was sent. Base64
        // of byte 3 means small.jpg, the compressed crop, was uploaded, not the original (byte 1)
        // or the cut (byte 2).
        JSONObject stored = server.store().first("files", "name", "small.jpg");
        assertEquals("1", stored.getString("dir"));
        assertEquals(java.util.Base64.getEncoder().encodeToString(new byte[]{3}), stored.getString("bytes"));
        String url = server.store().get("users", 2).getString("portraitNew");
        // The avatar URL set on the user must point at the uploaded file's id under /files/.
        assertTrue(url.endsWith("/files/" + stored.get("id")));

        // Reopening the profile reads the avatar state back: the row reads 审核中, and the cached
        // user carries the same URL the server stored.
        openProfile();
        assertEquals("审核中", content(R.id.setting_item_change_user_icon));
        assertEquals(url, LoginService.getUser().getData().getPortraitNew());
    }

    /** A picture file on the device. */
    private static File file(String name, int content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) content});
        }
        return file;
    }

    /** With a password the row changes it (the old one is checked); an account made by a code login sets its first one. */
    @Test
    public void changeAndFirstPassword() {
        // User 1 logs in with a password, so the password row opens the change screen and not the
        // first-password screen.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        openProfile();
        UpdatePwdActivity change = open(R.id.setting_item_change_password, UpdatePwdActivity.class);
        ((EditText) change.findViewById(R.id.edit_old_pwd)).setText("abc123456");
        ((EditText) change.findViewById(R.id.edit_new_pwd)).setText("new123456");
        ((EditText) change.findViewById(R.id.edit_confirm_new_pwd)).setText("new123456");
        change.findViewById(R.id.tv_btn_confirm_change_pwd).performClick();
        MineTestSupport.waitFor(change::isFinishing);
        // Finishing alone does not prove the change, so the password stored for user 1 is checked
        // as well.
        assertEquals("new123456", server.store().get("users", 1).getString("password"));

        // A code login with a new number gives an account that has no password yet.
        MineTestSupport.loginByCode(server, "13900000055");
        MineTestSupport.waitFor(() -> LoginService.getUser() != null);
        openProfile();
        // The same row now opens AddPwdActivity, because this account has no password.
        AddPwdActivity add = open(R.id.setting_item_change_password, AddPwdActivity.class);
        ((EditText) add.findViewById(R.id.edit_new_pwd)).setText("first123");
        ((EditText) add.findViewById(R.id.edit_confirm_pwd)).setText("first123");
        add.findViewById(R.id.tv_btn_confirm).performClick();
        MineTestSupport.waitFor(add::isFinishing);
        assertEquals("first123", server.store().first("users", "mobile", "13900000055").getString("password"));
        // The cached user must record the new password too, not only the server.
        assertEquals(1, LoginService.getUser().getData().getHasPassword());
    }

    /** Real-name verification: the row shows the name, and then opens the details. */
    @Test
    public void realNameAuth() {
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000002", "abc123456").get()::isFinishing);
        openProfile();
        AuthActivity auth = open(R.id.setting_item_real_name_auth, AuthActivity.class);
        ((EditText) auth.findViewById(R.id.edit_real_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.edit_id_card)).setText("11010519491231002X");
        auth.findViewById(R.id.tv_btn_submit).performClick();
        // After the submit, the row shows the name that was entered.
        back(auth);
        assertTrue(content(R.id.setting_item_real_name_auth).contains("李四"));

        // Once verified, the same row opens the details screen instead of the form.
        AuthDetailActivity detail = open(R.id.setting_item_real_name_auth, AuthDetailActivity.class);
        assertEquals("李四", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
