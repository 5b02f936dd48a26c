/*
 * Robolectric tests of the main screen as reached through WelcomeActivity, against a fresh
 * StandInServer with cleared preferences. Some tests first insert server data, a pop-up banner or
 * a newer version. launch sets consent, waits for the intent WelcomeActivity starts and builds
 * MainActivity from it; settle lets the replies run before assertions. The tests cover tab
 * switching, page jumps from other screens, the stored gift list, the ad and the update dialog.
 * Tabs are found by title text rather than by a fixed index.
 */
package com.selnolor.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.selnolor.android.BuildConfig;
import com.selnolor.android.R;
import com.selnolor.android.competition.fragment.CompetitionFragment;
import com.selnolor.android.fragmentation.view.BottomBar;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // The instance is created before the static clearAll, which wipes values from earlier
        // tests so each test starts as a fresh install.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A later launch as Android runs it: WelcomeActivity, the domain config, then the main screen it starts. */
    private ActivityController<MainActivity> launch() throws InterruptedException {
        // Consent is stored so WelcomeActivity skips the dialog and goes straight to the domain
        // config and the main screen.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent main = WelcomeActivityTest.awaitStarted(welcome);
        // Built from the intent Welcome started, so whatever Welcome put in it reaches
        // MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        settle();
        return controller;
    }

    /** Lets the stand-in's replies arrive and run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms real sleep plus 100 ms of looper time: about 0.5 s real and 1 s of
        // main-thread clock.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Compares each bottom bar item's text with the title and returns its index. It throws an
     * AssertionError naming the title when none matches.
     */
    private static int tabOf(MainActivity activity, String title) {
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.equals(((TextView) bar.getItem(i)).getText().toString())) return i;
        }
        throw new AssertionError("no tab " + title);
    }

    private static int currentPage(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** A tap on a bottom tab shows its root page. */
    @Test
    public void bottomTabsSwitchPages() throws InterruptedException {
        MainActivity activity = launch().get();
        int score = tabOf(activity, "比分");

        ((BottomBar) activity.findViewById(R.id.bottomBar)).getItem(score).performClick();
        // Idling lets the page change and the fragment's lifecycle run before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(score, currentPage(activity));
        // The score tab's fragment must be resumed, not merely attached.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CompetitionFragment && f.isResumed()));
    }

    /** Other screens reach a tab through toPage and the jump extras, and the hot matches through goHotScore. */
    @Test
    public void otherScreensOpenPages() throws InterruptedException {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();

        // toPage starts MainActivity from another screen. The test takes that started intent and
        // delivers it to the running instance as a new intent.
        MainActivity.toPage(other, "live");
        controller.newIntent(shadowOf(other).getNextStartedActivity());
        assertEquals(tabOf(activity, "直播"), currentPage(activity));

        // A live-room banner: an inner page id and its target.
        controller.newIntent(new Intent(other, MainActivity.class).putExtra("extra_jump_page_id", 1));
        assertEquals(tabOf(activity, "首页"), currentPage(activity));
        // Inner page 4 with target "12" starts the football match detail screen.
        activity.jump2InnerPage(4, "12", "");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), detail.getComponent().getClassName());

        activity.goHotScore();
        // goHotScore switches to the score tab, where the CompetitionFragment must select its 热门
        // tab, found by title among getTabs.
        ShadowLooper.idleMainLooper();
        assertEquals(tabOf(activity, "比分"), currentPage(activity));
        CompetitionFragment score = (CompetitionFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompetitionFragment).findFirst().get();
        assertEquals(Arrays.asList(score.getTabs()).indexOf("热门"), score.getCurrentItem());
    }

    /** The main screen keeps the gift list and shows the pop-up ad, which follows its link. */
    @Test
    public void keepsGiftsAndShowsAd() throws InterruptedException {
        Map<String, Object> ad = new HashMap<>();
        // A banner for this place code, with jump type 1 to inner page 2. The assertions below
        // show the tap leading to the 直播 tab.
        ad.put("placeCode", "baozha013");
        ad.put("bannerImg", BuildConfig.domainUrls[0] + "/ad.png");
        ad.put("jumpType", 1);
        ad.put("innerPageId", 2);
        server.store().insert("banners", ad);
        MainActivity activity = launch().get();

        // The local gift version equals the server's giftList version, showing the list was
        // fetched and saved during launch.
        assertEquals(server.store().object("giftList").getIntValue("version"),
                SharedPreferencesUtil.getLocalGiftInfo().getVersion());
        View adLayout = activity.findViewById(R.id.rl_main_adv_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        activity.findViewById(R.id.iv_main_adv).performClick();
        // The tap hides the ad layout and follows its link.
        assertEquals(View.GONE, adLayout.getVisibility());
        assertEquals(tabOf(activity, "直播"), currentPage(activity));
    }

    /** A newer version on the server: the update dialog offers it. */
    @Test
    public void versionCheckOffersNewerVersion() throws InterruptedException {
        Map<String, Object> version = new HashMap<>();
        // A version record that the app's check treats as newer; its title and description must
        // reappear in the dialog.
        version.put("versionCode", 3);
        version.put("versionName", "1.0.2");
        version.put("downloadUrl", BuildConfig.domainUrls[0] + "/app.apk");
        version.put("updateUrlType", 1);
        version.put("updateForce", 0);
        version.put("updateTitle", "发现新版本");
        version.put("updateDesc", "修复了一些问题");
        server.store().insert("versions", version);
        launch();

        // The dialog activity's start is read from the application's shadow, not from
        // MainActivity's.
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VersionDialogActivity.class.getName(), offer.getComponent().getClassName());
        // Building the offered activity shows the dialog, which is then read through ShadowDialog.
        Robolectric.buildActivity(VersionDialogActivity.class, offer).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.title_dl)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.content1)).getText().toString());
    }
}
