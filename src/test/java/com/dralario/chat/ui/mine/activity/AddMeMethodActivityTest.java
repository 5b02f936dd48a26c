/*
 * Robolectric test of the screen that sets how others may add the user. It starts a StandInServer,
 * initializes MMKV, stores the first configured domain as base URL and seeds the stored by-id
 * setting to 0. It then checks the initial switch states, and that a switch tap with nobody logged
 * in shows a refusal toast and leaves the stored value at 0.
 */
package com.dralario.chat.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.dralario.chat.R;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.widget.SettingItem;
import com.selnolor.android.BuildConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddMeMethodActivityTest {
    /**
     * A new server is started before each test and stopped after it, so tests share no server
     * state.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // MMKV must be initialized before MMKVUtils reads or writes anything, as setBaseUrl here
        // and putInt in the test do.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The base URL is stored before any activity is built, so the screen's requests go to the
        // first entry of BuildConfig.domainUrls.
        MMKVUtils.setBaseUrl(BuildConfig.domainUrls[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The switches start from the saved methods; a change the server refuses (here: nobody is
     * logged in) shows its message and leaves the saved methods as they were.
     */
    @Test
    public void refusedChangeKeepsSavedMethods() throws InterruptedException {
        // The screen reads this key during setup. With 0 stored, the by-id switch starts off,
        // while the QR-code switch, whose key is left unset, starts on.
        MMKVUtils.putInt("key_qmt_setting", 0);
        AddMeMethodActivity activity = Robolectric.buildActivity(AddMeMethodActivity.class).setup().get();
        SettingItem byId = activity.findViewById(R.id.setting_item_add_by_user_id);
        SettingItem byQrCode = activity.findViewById(R.id.setting_item_add_by_qr_code);
        assertFalse(byId.getSwitch());
        assertTrue(byQrCode.getSwitch());

        switchOf(byId).performClick();
        // Polls at most 100 times at 50 ms, about 5 s, until a toast appears. The sleep gives the
        // reply time to arrive, and idling the main looper runs the callbacks posted there.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The default of 1 makes a missing key fail the check; reading 0 proves the refused change
        // was not saved.
        assertEquals(0, MMKVUtils.getInt("key_qmt_setting", 1));
    }

    /**
     * Depth-first search for the first SwitchCompat in the view tree, the view itself included. It
     * returns null if none is found, and callers then fail on performClick.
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
