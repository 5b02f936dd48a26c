/*
 * Drives the posting screen under Robolectric against a StandInServer that setUp starts before
 * each test, with USER_1 logged in. A test opens PostingActivity either from the feed's post
 * button or from an intent it builds itself. It then fills the content field, picks a circle
 * through chooseCircle, taps send and waits until the screen finishes. The post the app stored is
 * read back from the server's posts table by its text, which sits under the title key, to check
 * its circle, author and images. Each activity here is built on its own, so results are handed
 * back to the caller with receiveResult.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityFeedTest.feed;
import static com.selnolor.android.community.CommunityFeedTest.titles;
import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.subActivity.SelectCircleActivity;
import com.selnolor.android.community.subFragment.CommunityCircleFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.selnolor.android.widget.PostingAgreementDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** Writing a post: text, a circle chosen in SelectCircleActivity, pictures uploaded; it shows in the feed. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    /**
     * One server per test, started in setUp and finished in tearDown; the tests read what the app
     * sent through its store().
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
        // The posts below are asserted to carry userId 1 after this login as USER_1.
        login(USER_1);
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /** Picks a circle in the selection screen the posting screen started, and hands it back. */
    private static void chooseCircle(PostingActivity posting, String title) {
        // Tapping the circle row must start SelectCircleActivity for a result; the next two lines
        // take that request and check its target class.
        posting.findViewById(R.id.layout_select_circle).performClick();
        ShadowActivity.IntentForResult request = shadowOf(posting).getNextStartedActivityForResult();
        assertEquals(SelectCircleActivity.class.getName(), request.intent.getComponent().getClassName());
        // The selection screen is built from the very intent the posting screen sent, so it sees
        // the same extras.
        SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class, request.intent).setup().get();
        CommunityCircleFragment circles = fragment(select, CommunityCircleFragment.class, f -> true);
        RecyclerView list = list(circles);
        // The circle list loads asynchronously, so until polls until at least one row is bound
        // before any row is clicked.
        until("the circles", () -> !CommunityTestSupport.items(list).isEmpty());
        // The row whose Circle title matches is clicked; this must set a result and finish the
        // selection screen, as the next assertion checks.
        row(list, o -> title.equals(((Circle) o).getTitle())).performClick();
        assertTrue(select.isFinishing());
        // The code and intent the selection screen set are delivered to the posting screen by
        // hand, which must then show the chosen circle's name.
        shadowOf(posting).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(title, ((TextView) posting.findViewById(R.id.tv_circle_name)).getText().toString());
    }

    /** From the feed's post button: the post goes to the chosen circle and the feed shows it on return. */
    @Test
    public void postFromTheFeedAppearsInTheFeed() {
        ActivityController<MainActivity> main = launchMain();
        // The feed fragment under the tab titled 所有; its floating button starts the posting screen
        // for a result, taken from the main activity's shadow.
        CommunityInformationFragment feed = feed(main, "所有");
        feed.getView().findViewById(R.id.floating_button_posting).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        assertNotNull(request);
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, request.intent).setup().get();

        ((EditText) posting.findViewById(R.id.et_content)).setText("周末一起看球");
        chooseCircle(posting, "英超");
        // Send is tapped only after a circle is chosen; circlePostNeedsACircle shows that nothing
        // is sent without one.
        posting.findViewById(R.id.tv_btn_send).performClick();
        // Sending is asynchronous; the screen finishing marks that the send went through.
        until("the post to be sent", posting::isFinishing);

        // The post is looked up by its text under the title key; 英超 is asserted to be stored as
        // circle id 1.
        JSONObject stored = server.store().first("posts", "title", "周末一起看球");
        assertEquals(1, stored.getIntValue("circleId"));
        assertEquals(1, stored.getIntValue("userId"));
        assertEquals(Activity.RESULT_OK, shadowOf(posting).getResultCode());
        // The main activity gets RESULT_OK for its request, and the feed must then list the new
        // post as its first title.
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        until("the new post in the feed", () -> !titles(list(feed)).isEmpty() && titles(list(feed)).get(0).equals("周末一起看球"));
    }

    /** A picture handed over (as the match screen does) is uploaded and goes into the post once. */
    @Test
    public void pictureIsUploadedWithThePost() throws Exception {
        // A real 4x4 PNG is written to the cache dir so the upload has a file to read; its name is
        // what the stored image URL is checked to end with.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostingActivity.class)
                .putExtra("POST_TYPE", 0).putExtra("picPath", picture.getAbsolutePath());
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, intent).setup().get();
        ((EditText) posting.findViewById(R.id.et_content)).setText("比赛截图");
        chooseCircle(posting, "中超");
        posting.findViewById(R.id.tv_btn_send).performClick();
        until("the post to be sent", posting::isFinishing);

        JSONObject stored = server.store().first("posts", "title", "比赛截图");
        // Exactly one URL must come back, so the picture went in once, and the content must embed
        // that same URL in an img tag.
        List<String> images = stored.getJSONArray("imageList").toJavaList(String.class);
        assertEquals(1, images.size());
        assertTrue(images.get(0).endsWith("shot.png"));
        assertTrue(stored.getString("content").contains("<img src=\"" + images.get(0) + "\">"));
    }

    /** Without a circle nothing is sent, and the screen stays. */
    @Test
    public void circlePostNeedsACircle() {
        // No extras, and no circle is picked before send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostingActivity.class);
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, intent).setup().get();
        ((EditText) posting.findViewById(R.id.et_content)).setText("没有圈子");
        posting.findViewById(R.id.tv_btn_send).performClick();
        // settle runs the pending work, so a send, had one started, would reach the server before
        // the store is checked.
        settle();
        // first gives null when no post has that title.
        assertEquals(null, server.store().first("posts", "title", "没有圈子"));
        assertTrue(!posting.isFinishing());
    }

    /** The posting agreement dialog shows the agreement page in its WebView. */
    @Test
    public void postingAgreementDialogLoadsTheAgreement() {
        // No intent is given; the dialog only needs an activity as its context.
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class).setup().get();
        PostingAgreementDialog dialog = new PostingAgreementDialog(posting);
        dialog.show();
        WebView webView = dialog.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL loaded; the agreement page must come
        // from the app's assets.
        assertEquals("file:///android_asset/ys/xy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
