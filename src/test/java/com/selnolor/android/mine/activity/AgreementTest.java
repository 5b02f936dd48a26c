/*
 * Robolectric test of the agreement and privacy screen. A login screen asks it to open with a
 * title and a type, and Robolectric records the intent that call starts. The test builds
 * AgreementPrivacyActivity from that intent. It then checks the asset URL loaded into its WebView,
 * the title, the WebView's laid-out height and the back button.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.activity.AgreementPrivacyActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /** The privacy link opens the bundled privacy page. */
    @Test
    public void privacyPageFromAssets() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With type 1 the screen is expected to load ys/ys.html, as the first assertion below
        // checks.
        AgreementPrivacyActivity.enter(login, "隐私政策", 1);
        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that intent by hand.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        AgreementPrivacyActivity page = Robolectric.buildActivity(AgreementPrivacyActivity.class, next).setup().get();

        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/ys/ys.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Opening the asset shows the file is packaged, not only named in the URL, and a first
        // byte of '<' shows it holds markup.
        try (InputStream in = page.getAssets().open("ys/ys.html")) {
            assertEquals('<', in.read());
        }

        // The page takes the screen below the title bar, whose 返回 closes it.
        View screen = page.getWindow().getDecorView();
        // Robolectric does not lay out a window by itself, so the decor view is measured and laid
        // out at 1080 by 1920 before any height is read.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // More than 1000 of 1920 pixels shows the WebView fills the space below the title bar
        // instead of wrapping its content.
        assertTrue(web.getMeasuredHeight() > 1000);
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }
}
