package com.dralario.chat.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dralario.chat.R;
import com.dralario.chat.utils.MMKVUtils;
import com.selnolor.android.BuildConfig;
import com.tencent.mmkv.MMKV;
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
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The message API domain, as WelcomeActivity stores it from the domain config.
        MMKVUtils.setBaseUrl(BuildConfig.domainUrls[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 6: the screen loads the notice settings, then shows its content. */
    @Test
    public void loadsNoticeSettingsThenShowsContent() throws InterruptedException {
        ActivityController<ChatSettingsActivity> controller = Robolectric.buildActivity(ChatSettingsActivity.class).create();
        ChatSettingsActivity activity = controller.get();
        StateLinearLayout stateLayout = activity.findViewById(R.id.state_layout);
        assertEquals(StateLayout.STATE_LOADING, stateLayout.getCurrentState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        controller.start().resume();

        for (int i = 0; i < 100 && stateLayout.getCurrentState() == StateLayout.STATE_LOADING; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(StateLayout.STATE_CONTENT, stateLayout.getCurrentState());
    }
}
