/*
 * Runs the user-centre list screens against a local StandInServer. Each test seeds rows into the
 * server's store tables, builds the screen with Robolectric, and then waits for a text or an item
 * count to appear. setUp starts the server, points the app at it and logs in by password, in that
 * order, because the login itself goes through the server. Seeded rows use userId or toUserId 1 so
 * that they belong to the account logged in here. tearDown closes any open dialogs before it stops
 * the server.
 */
package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.message.MessageTestSupport;
import com.selnolor.android.mine.fragment.AttentionAnchorFragment;
import com.selnolor.android.mine.fragment.CollectionMicroVideoFragment;
import com.selnolor.android.mine.fragment.CollectionNewsFragment;
import com.selnolor.android.mine.fragment.FeedBackReplyMessageFragment;
import com.selnolor.android.mine.fragment.LikeMessageFragment;
import com.selnolor.android.mine.fragment.MySubscribeFragment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import xyz.doikki.videoplayer.player.VideoView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCentreListsTest {
    /**
     * A fresh server for each test: it is started in setUp and stopped in tearDown, so rows seeded
     * by one test never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server has to be running before the app is pointed at it and before the login
        // request is sent.
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        // The wait condition is the login screen finishing, so every test starts with a saved
        // login for this account.
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
    }

    @After
    public void tearDown() {
        // Dialogs are closed while the server is still up, before the server is stopped.
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Collections and browse history list what the user kept and read. */
    @Test
    public void collectionsAndHistory() {
        // A headline row seeded in each table (collections and browses), each with its own title,
        // so the two screens can be told apart.
        server.store().insert("collections", Map.of("userId", 1, "type", 3, "title", "收藏的头条", "pushTimeStr", "2026-12-01"));
        server.store().insert("browses", Map.of("userId", 1, "type", 3, "title", "看过的头条", "pushTimeStr", "2026-12-02", "pushTime", "2026-12-02 10:00:00"));

        // setup() takes the activity through create, start and resume, so its first load from the
        // server has been requested before the wait begins.
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        MineTestSupport.waitShows(collections, "收藏的头条");
        MineBrowseActivity history = Robolectric.buildActivity(MineBrowseActivity.class).setup().get();
        MineTestSupport.waitShows(history, "看过的头条");
    }

    /** Eleven headlines collected on one day: the eleventh, on the second page, joins that day's row. */
    @Test
    public void collectedHeadlinesOfOneDay() {
        // This row is inserted before the ten below, so it is the oldest of eleven rows on the
        // same day and is expected on the second page rather than the first.
        server.store().insert("collections", Map.of("userId", 1, "type", 3, "title", "最早收藏的头条", "pushTimeStr", "2026-12-01"));
        for (int i = 1; i <= 10; i++) {
            server.store().insert("collections", Map.of("userId", 1, "type", 3, "title", "收藏的头条" + i, "pushTimeStr", "2026-12-01"));
        }
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Seeing the tenth title means page one has loaded, which must happen before the scroll
        // can ask for more.
        MineTestSupport.waitShows(collections, "收藏的头条10");
        for (Fragment fragment : collections.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectionNewsFragment) {
                // A RecyclerView under Robolectric has no size until it is measured and laid out;
                // the 1080×300 box holds only a few rows, so the large scroll reaches the end of
                // the list.
                RecyclerView list = MineTestSupport.all(fragment.getView(), RecyclerView.class).get(0);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 300);
                list.scrollBy(0, 1_000_000);
            }
        }
        // The oldest title can only appear after page two has been fetched and added to the list
        // already shown.
        MineTestSupport.waitShows(collections, "最早收藏的头条");
    }

    /** Fifteen collected short videos: the last five come in when the list is scrolled to its end. */
    @Test
    public void collectedVideosSecondPage() {
        // Fifteen video rows, each with a cover and its own movie URL, split as a first page of
        // ten and then five more.
        for (int i = 1; i <= 15; i++) {
            server.store().insert("collections", Map.of("userId", 1, "type", 5, "title", "收藏的视频" + i,
                    "imageList", Arrays.asList("http://127.0.0.1/cover.jpg"), "movieUrl", "http://127.0.0.1/video/" + i + ".mp4"));
        }
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Tab index 2 is selected before the fragment search so that the video fragment and its
        // view exist when the loop looks for them.
        MineTestSupport.all(collections.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(2);
        RecyclerView videos = null;
        for (Fragment fragment : collections.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectionMicroVideoFragment) videos = MineTestSupport.all(fragment.getView(), RecyclerView.class).get(0);
        }
        // The loop reassigns videos, so it is copied into a local that is never reassigned and
        // that the lambdas below can capture.
        RecyclerView list = videos;
        // Ten items means only the first page is in: 15 rows minus 10 leave 5 for the next page.
        MineTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Same layout-and-scroll as in the headline test: measure, lay out, then scroll far past
        // the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 1_000_000);
        // 10 + 5 = 15 shows that the second page was appended rather than replacing the first.
        MineTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 15);
    }

    /** Follows and fans: the anchors the user follows and those who follow the user. */
    @Test
    public void followsAndFans() {
        // User 1 follows anchor 101, which feeds the follow list; user 2 follows user 1, which
        // feeds the fans list. The names shown for both come from the server.
        server.store().insert("follows", Map.of("userId", 1, "targetId", 101, "type", 1));
        server.store().insert("follows", Map.of("userId", 2, "targetId", 1, "type", 1));
        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        MineTestSupport.waitShows(attention, "解说阿杰");
        // Switches the screen to its fans list; the second wait only passes if that list loads
        // too.
        attention.findViewById(R.id.tv_mine_fans).performClick();
        MineTestSupport.waitShows(attention, "篮球老李");
    }

    /** Two followed anchors unfollowed one after the other, the second before the first reply is handled: both go. */
    @Test
    public void twoAnchorsUnfollowed() throws Exception {
        // Two follows give the anchor list two rows, at child indexes 0 and 1.
        server.store().insert("follows", Map.of("userId", 1, "targetId", 101, "type", 1));
        server.store().insert("follows", Map.of("userId", 1, "targetId", 102, "type", 1));
        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        MineTestSupport.waitShows(attention, "篮球小美");
        RecyclerView anchors = null;
        // The anchor list sits inside a child fragment of a top-level tab, so the search goes two
        // fragment managers deep.
        for (Fragment tab : attention.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof AttentionAnchorFragment) anchors = MineTestSupport.all(fragment.getView(), RecyclerView.class).get(0);
            }
        }
        MessageTestSupport.settle();
        // Unfollows the first row; the confirm dialog must be accepted before the request is sent.
        anchors.getChildAt(0).findViewById(R.id.iv_follow_state).performClick();
        MineTestSupport.clickDialogButton("确定");
        // The first reply comes in and waits on the main looper while the second row is unfollowed.
        Thread.sleep(500);
        // Index 1 still refers to the second row only because the first reply has not yet removed
        // row 0; had it been handled, the list would hold one child and getChildAt(1) would return
        // null.
        anchors.getChildAt(1).findViewById(R.id.iv_follow_state).performClick();
        MineTestSupport.clickDialogButton("确定");
        // The empty-list text appears only if both unfollows reached the server and both rows left
        // the list.
        MineTestSupport.waitShows(attention, "您还没有关注的主播哦~");
    }

    /** Subscribed matches: a followed match is listed under its day. */
    @Test
    public void subscribedMatches() {
        // A match follow for user 1; the screen is expected to list it with a team name that the
        // server supplies for this match id.
        server.store().insert("follows", Map.of("userId", 1, "targetId", 8101, "type", 2, "matchType", 1));
        MySubscribeActivity subscribed = Robolectric.buildActivity(MySubscribeActivity.class).setup().get();
        MineTestSupport.waitShows(subscribed, "阿森纳");
    }

    /** Subscribed matches, the screen recreated (a rotation): one list, not two. */
    @Test
    public void subscribedMatchesRecreated() {
        // The controller is kept, not just the activity, because recreate() is called on the
        // controller.
        ActivityController<MySubscribeActivity> subscribed = Robolectric.buildActivity(MySubscribeActivity.class).setup();
        subscribed.recreate();
        // After recreate the fragment manager restores its fragments; a count above 1 would mean
        // the screen added a second list on top of the restored one.
        long lists = subscribed.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MySubscribeFragment).count();
        assertEquals(1, lists);
    }

    /** Feedback with two pictures from the album lands on the server; the message centre lists likes, comments, system notices and it, with its pictures. */
    @Test
    public void feedbackAndMessageCentre() throws Exception {
        // Category values 1, 2 and 0 line up with the tab order checked below (likes, comments,
        // system notices); the submitted feedback is later read back as category 3.
        server.store().insert("notices", Map.of("toUserId", 1, "category", 1, "userName", "点赞的球友", "pushTimeStr", "2026-12-01", "read", 0));
        server.store().insert("notices", Map.of("toUserId", 1, "category", 2, "userName", "评论的球友", "content", "说得对", "pushTimeStr", "2026-12-01", "read", 0));
        server.store().insert("notices", Map.of("toUserId", 1, "category", 0, "title", "系统维护通知", "content", "今晚维护", "pushTimeStr", "2026-12-01", "read", 0));

        SuggestionActivity feedback = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // Read permissions for images and video are granted before the album option is used, so
        // picking does not stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view_img);
        // The picture grid needs a layout pass before it has children; its first cell's preview
        // view opens a popup menu.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 300);
        pictures.getChildAt(0).findViewById(R.id.iv_preview).performClick();
        // The popup content is laid out full screen so that its TextViews exist and the album
        // entry can be found by its text.
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        for (TextView item : MineTestSupport.all(menu, TextView.class)) {
            if ("从手机相册选择".contentEquals(item.getText())) item.performClick();
        }
        // No real gallery runs. The intent the screen started for a result is answered at once
        // with two compressed files built by picture().
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        Shadows.shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picture("a.jpg"), picture("b.jpg")))));
        ((EditText) feedback.findViewById(R.id.edit_network)).setText("WiFi");
        ((EditText) feedback.findViewById(R.id.edit_brand)).setText("Pixel");
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("比分刷新慢");
        ((EditText) feedback.findViewById(R.id.edit_contact_method)).setText("wx123");
        // After submitting, the screen finishing is taken as the sign that the uploads and the
        // feedback request are done.
        feedback.findViewById(R.id.tv_commit).performClick();
        MineTestSupport.waitFor(feedback::isFinishing);
        // The feedback is stored as a notice: its content, its recipient (user 1) and both image
        // references are checked.
        JSONObject sent = server.store().first("notices", "category", 3);
        assertEquals("比分刷新慢", sent.getString("content"));
        assertEquals(1, sent.getIntValue("toUserId"));
        assertEquals(2, sent.getJSONArray("feedbackImg").size());
        // Each picture is stored as a file record. b.jpg's dir field is checked against the value
        // the screen sends for feedback uploads.
        assertEquals("18", server.store().first("files", "name", "b.jpg").getString("dir"));

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ViewPager tabs = MineTestSupport.all(messages.getWindow().getDecorView(), ViewPager.class).get(0);
        // Tab i must show shown[i]: three seeded notices followed by the feedback, which is on tab
        // index 3.
        String[] shown = {"点赞的球友", "评论的球友", "系统维护通知", "比分刷新慢"};
        for (int tab = 0; tab < shown.length; tab++) {
            tabs.setCurrentItem(tab);
            MineTestSupport.waitShows(messages, shown[tab]);
        }
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            // Clicking the first feedback row starts the details screen; started() then returns
            // the intent of that start.
            if (fragment instanceof FeedBackReplyMessageFragment) MineTestSupport.all(fragment.getView(), RecyclerView.class).get(0).getChildAt(0).performClick();
        }
        FeedbackMessageDetailsActivity details = Robolectric.buildActivity(FeedbackMessageDetailsActivity.class,
                MineTestSupport.started(FeedbackMessageDetailsActivity.class)).setup().get();
        MineTestSupport.waitShows(details, "比分刷新慢");
        // Two pictures were sent, so the second image slot is visible and the third is gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_feedback_img2).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_feedback_img3).getVisibility());
    }

    /** A like of the user's video: its notice opens that video (the notice's post id). */
    @Test
    public void videoNoticeOpensItsVideo() {
        // The video belongs to user 1 and carries the movie URL; the notice below carries only its
        // id and title.
        server.store().insert("shortVideos", Map.of("id", 901, "userId", 1, "title", "我的进球集锦", "movieUrl", "http://127.0.0.1/video/901.mp4"));
        // The notice's extra links it to post 901. postType selects which screen opens, and the
        // assertion below expects the short-video player.
        server.store().insert("notices", Map.of("toUserId", 1, "category", 1, "userName", "点赞的球友", "pushTimeStr", "2026-12-01",
                "read", 0, "extra", Map.of("postId", 901, "postType", 3, "postTitle", "我的进球集锦")));
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        MineTestSupport.waitShows(messages, "点赞的球友");
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LikeMessageFragment) MineTestSupport.all(fragment.getView(), RecyclerView.class).get(0).getChildAt(0).performClick();
        }
        // The click must have started the player with a video list whose first item is the noticed
        // video.
        Intent player = MineTestSupport.started(ShortVideoPagerActivity.class);
        ArrayList<ShortVideo> videos = player.getParcelableArrayListExtra("extra_video_list");
        assertEquals(901, videos.get(0).getId());

        // The notice knows no address: the player plays the one the video's details bring.
        View screen = Robolectric.buildActivity(ShortVideoPagerActivity.class, player).setup().get().getWindow().getDecorView();
        // Waits until some VideoView on the player screen is actually playing, before the URL is
        // read.
        MineTestSupport.waitFor(() -> MineTestSupport.all(screen, VideoView.class).stream().anyMatch(VideoView::isPlaying));
        // The URL the player uses is read from the view's field and must match the shortVideos
        // row, because the notice had none.
        assertEquals("http://127.0.0.1/video/901.mp4", ReflectionHelpers.getField(MineTestSupport.all(screen, VideoView.class).get(0), "mUrl"));
        // Its details are asked once for the opening (each asking counts a view).
        MessageTestSupport.settle();
        // checkNum 1 means the details were fetched exactly once while opening; a second fetch
        // would make it 2.
        assertEquals(1, server.store().get("shortVideos", 901).getIntValue("checkNum"));
    }

    /** A picture on the device, as the picker hands it over (compressed, as the screen asks). */
    private static LocalMedia picture(String name) throws Exception {
        // Three bytes written to the cache directory are enough for a real file with a path that
        // can be uploaded.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        // The original path and the compressed path both point to the same file, and the media is
        // marked compressed, so either path leads to data.
        media.setPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        return media;
    }

    /** Feedback's default contact (WeChat) takes a WeChat ID longer than a phone number. */
    @Test
    public void feedbackWeChatContact() {
        // Nothing is typed before the contact field, so its default contact type is the one under
        // test.
        SuggestionActivity feedback = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        EditText contact = feedback.findViewById(R.id.edit_contact_method);
        contact.setText("football_fan_2026");
        // The 17-character ID is read back whole, so no 11-character phone-length limit cut it.
        assertEquals("football_fan_2026", contact.getText().toString());
    }
}
