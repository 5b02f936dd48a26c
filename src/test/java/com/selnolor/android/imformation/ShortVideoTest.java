package com.selnolor.android.imformation;

import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.delivered;
import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.newsHome;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.showTab;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.typeAndSend;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.CommunityTestSupport;
import com.selnolor.android.imformation.activity.ShortVideoAuthorActivity;
import com.selnolor.android.imformation.activity.ShortVideoCommentDetailActivity;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.entity.RecommendAuthor;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.imformation.entity.ShortVideoComment;
import com.selnolor.android.imformation.entity.ShortVideoReply;
import com.selnolor.android.imformation.fragment.CommentBottomSheetFragment;
import com.selnolor.android.imformation.fragment.ShortVideoAttentionFragment;
import com.selnolor.android.imformation.fragment.ShortVideoChildFragment;
import com.selnolor.android.imformation.main.ShortVideoFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Short videos (news home → 短视频): the hot tab, likes, the 关注 tab, comments and an author's page. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * Seeded through store() before a screen loads, so first fetches see the inserted rows.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /**
     * Picks the 短视频 page; the resumed ShortVideoChildFragment is the tab on show, and the helper
     * waits for at least one video row.
     */
    private static ShortVideoChildFragment hotTab(ActivityController<MainActivity> main) {
        newsHome(main, "短视频");
        ShortVideoChildFragment hot = fragment(main.get(), ShortVideoChildFragment.class, f -> f.isResumed());
        until("the hot videos", () -> !itemsOf(list(hot), ShortVideo.class).isEmpty());
        return hot;
    }

    /**
     * Titles of the video rows only, in list order.
     */
    private static List<String> titles(RecyclerView list) {
        return itemsOf(list, ShortVideo.class).stream().map(ShortVideo::getTitle).collect(Collectors.toList());
    }

    /** 热门 lists the hot videos, newest first; a like is counted; a tap opens the player, where the author is followed and the video collected. */
    @Test
    public void hotVideosOpenAndLike() {
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        RecyclerView list = list(hotTab(main));
        // Two hot videos, newest first; the one with id 1 is expected in the second row, which the
        // like check reads at index 1.
        assertEquals(List.of("英超本周最佳进球", "詹姆斯绝杀集锦"), titles(list));

        // Liking the video with id 1 is expected to set that row's hasStars to 1 and its starsNum
        // to 1.
        row(list, o -> ((ShortVideo) o).getId() == 1).findViewById(R.id.tv_like_count).performClick();
        until("the like", () -> itemsOf(list, ShortVideo.class).get(1).getHasStars() == 1);
        assertEquals(1, itemsOf(list, ShortVideo.class).get(1).getStarsNum());

        row(list, o -> ((ShortVideo) o).getId() == 3).performClick();
        Intent player = started(main.get());
        assertEquals(ShortVideoPagerActivity.class.getName(), player.getComponent().getClassName());

        // in the player: follow the video's author, then collect it from the "more" sheet
        ShortVideoPagerActivity pager = Robolectric.buildActivity(ShortVideoPagerActivity.class, delivered(player)).setup().get();
        // Lets the player's load finish before its pages are measured.
        settle();
        ViewPager2 pages = pager.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in an inner RecyclerView, which is child 0. Its holders only
        // exist after this measure and layout, so the current page is found through that list.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        View page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView;
        page.findViewById(R.id.tv_add_attention).performClick();
        // The follow is expected to be stored with targetId 201, made by user 1.
        until("the follow", () -> server.store().first("follows", "targetId", 201) != null);
        assertEquals(1, server.store().first("follows", "targetId", 201).getIntValue("userId"));
        page.findViewById(R.id.tv_share).performClick();
        // tv_share opens the "more" dialog, whose tv_attention_dialog entry collects the video.
        // The stored collection has type 5 and id 3, the video opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_attention_dialog).performClick();
        until("the collection", () -> server.store().first("collections", "type", 5) != null);
        assertEquals(3, server.store().first("collections", "type", 5).getIntValue("id"));
    }

    /** The player's page on show (ViewPager2's inner list, laid out). */
    private static View currentPage(ShortVideoPagerActivity pager) {
        ViewPager2 pages = pager.findViewById(R.id.view_pager);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView;
    }

    /** In the player: like, report (more → 举报 → a reason), a comment from the input read back into the sheet and counted, the avatar opens the author's page. */
    @Test
    public void likeReportCommentAndAuthorInThePlayer() {
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        row(list(hotTab(main)), o -> ((ShortVideo) o).getId() == 3).performClick();
        ShortVideoPagerActivity pager = Robolectric.buildActivity(ShortVideoPagerActivity.class, delivered(started(main.get()))).setup().get();
        settle();

        currentPage(pager).findViewById(R.id.tv_like_count).performClick();
        // getText returns a CharSequence, so contentEquals compares it with the expected count.
        until("the like", () -> "1".contentEquals(((TextView) currentPage(pager).findViewById(R.id.tv_like_count)).getText()));
        // Exactly one like row for target 3 is expected, so the tap must not store a duplicate.
        assertEquals(1, server.store().find("likes", "targetId", 3).size());

        currentPage(pager).findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_dialog).performClick();
        // The reasons dialog is the latest dialog after tapping 举报; rb_ad is the reason checked.
        // The stored report is expected to carry actionType 2 and reason 4.
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.rb_ad)).setChecked(true);
        reasons.findViewById(R.id.tv_confirm).performClick();
        until("the report", () -> server.store().first("reports", "postId", 3) != null);
        assertEquals(2, server.store().first("reports", "postId", 3).getIntValue("actionType"));
        assertEquals(4, server.store().first("reports", "postId", 3).getIntValue("reason"));
        settle();

        // The player's input bar opens the comment sheet under the tag "comment". Inside the
        // sheet, its own input bar opens the text input that typeAndSend fills.
        pager.findViewById(R.id.input_layout).performClick();
        settle();
        CommentBottomSheetFragment sheet = (CommentBottomSheetFragment) pager.getSupportFragmentManager().findFragmentByTag("comment");
        sheet.getDialog().findViewById(R.id.input_layout).performClick();
        settle();
        typeAndSend("进球太漂亮");
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recycler_comment);
        until("the comment", () -> !itemsOf(comments, ShortVideoComment.class).isEmpty());
        assertEquals("进球太漂亮", itemsOf(comments, ShortVideoComment.class).get(0).getContent());
        assertEquals(3, server.store().first("videoComments", "content", "进球太漂亮").getIntValue("postId"));
        // After the comment, the page's comment count is expected to read 1.
        assertEquals("1", ((TextView) currentPage(pager).findViewById(R.id.tv_comment)).getText().toString());
        sheet.dismiss();

        currentPage(pager).findViewById(R.id.icon_user).performClick();
        // The author page is started from the player, so the intent is read from the pager rather
        // than MainActivity.
        Intent author = started(pager);
        assertEquals(ShortVideoAuthorActivity.class.getName(), author.getComponent().getClassName());
    }

    /** A sport's tab lists that sport's videos only. */
    @Test
    public void sportTabsListTheirVideos() {
        // No login: sport tabs are expected to load without a user.
        ActivityController<MainActivity> main = launchMain();
        newsHome(main, "短视频");
        ShortVideoFragment tabs = fragment(main.get(), ShortVideoFragment.class, f -> true);
        showTab(tabs, "足球");
        // After each tab switch, the resumed child is the one on show, so the same lookup finds
        // the football and then the basketball list.
        ShortVideoChildFragment football = fragment(main.get(), ShortVideoChildFragment.class, f -> f.isResumed());
        until("the football videos", () -> !itemsOf(list(football), ShortVideo.class).isEmpty());
        assertEquals(List.of("英超本周最佳进球"), titles(list(football)));
        showTab(tabs, "篮球");
        ShortVideoChildFragment basketball = fragment(main.get(), ShortVideoChildFragment.class, f -> f.isResumed());
        until("the basketball videos", () -> !itemsOf(list(basketball), ShortVideo.class).isEmpty());
        assertEquals(List.of("库里三分雨", "詹姆斯绝杀集锦"), titles(list(basketball)));
    }

    /** 关注: authors with their videos; following one is stored and drops its follow button. */
    @Test
    public void followAnAuthorFromTheFollowTab() {
        login(USER_1);
        ActivityController<MainActivity> main = launchMain();
        newsHome(main, "短视频");
        showTab(fragment(main.get(), ShortVideoFragment.class, f -> true), "关注");
        // The 关注 list mixes RecommendAuthor rows with String rows. One String row is expected
        // before the follow and none after it.
        ShortVideoAttentionFragment followTab = fragment(main.get(), ShortVideoAttentionFragment.class, f -> true);
        RecyclerView list = list(followTab);
        until("the authors", () -> !itemsOf(list, RecommendAuthor.class).isEmpty());
        assertTrue(itemsOf(list, String.class).size() == 1);

        row(list, o -> o instanceof RecommendAuthor && ((RecommendAuthor) o).getUserId() == 202)
                .findViewById(R.id.fl_attention_btn).performClick();
        // findFirst().get() throws if author 202 leaves the list, which fails the wait instead of
        // passing it.
        until("the follow", () -> itemsOf(list, RecommendAuthor.class).stream().filter(a -> a.getUserId() == 202).findFirst().get().getAttentionState() == 1);
        assertEquals(1, server.store().first("follows", "targetId", 202).getIntValue("userId"));
        assertTrue(itemsOf(list, String.class).isEmpty());
    }

    /** The comment sheet shows a comment's reply under it. */
    @Test
    public void commentSheetShowsTheReplies() {
        // A top-level comment (parentId 0, topId 0) and a reply whose parentId and topId both
        // point to it. The reply block is expected to show one line, "球迷乙：同意", with a full-width
        // colon.
        JSONObject top = server.store().insert("videoComments", java.util.Map.of("postId", 1, "parentId", 0, "topId", 0,
                "userId", 2, "userName", "球迷甲", "content", "好球"));
        server.store().insert("videoComments", java.util.Map.of("postId", 1, "parentId", top.get("id"), "topId", top.get("id"),
                "userId", 1, "userName", "球迷乙", "content", "同意", "showReply", 0));
        // A bare host shows the sheet without the player; the video's id 1 matches the comments'
        // postId.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideo video = new ShortVideo();
        video.setId(1);
        CommentBottomSheetFragment sheet = CommentBottomSheetFragment.getInstance(1, video);
        sheet.showNow(host.getSupportFragmentManager(), "comment");
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recycler_comment);
        until("the comment", () -> !itemsOf(comments, ShortVideoComment.class).isEmpty());

        android.widget.LinearLayout replyBlock = row(comments, o -> o instanceof ShortVideoComment).findViewById(R.id.layout_reply);
        assertEquals(1, replyBlock.getChildCount());
        assertEquals("球迷乙：同意", ((TextView) replyBlock.getChildAt(0)).getText().toString());
    }

    /** The comment sheet lists a video's comments; one written there is read back, counted and liked; its thread takes a reply. */
    @Test
    public void commentOnAVideo() {
        login(USER_1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideo video = new ShortVideo();
        video.setId(1);
        CommentBottomSheetFragment sheet = CommentBottomSheetFragment.getInstance(1, video);
        sheet.showNow(host.getSupportFragmentManager(), "comment");
        sheet.getDialog().findViewById(R.id.input_layout).performClick();
        typeAndSend("太强了");
        // The server row is asserted without a wait, so the send is expected to complete within
        // typeAndSend.
        assertEquals("太强了", server.store().first("videoComments", "postId", 1).getString("content"));
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recycler_comment);
        assertEquals("太强了", itemsOf(comments, ShortVideoComment.class).get(0).getContent());
        // The count header reads "1条评论" after the one comment.
        assertEquals("1条评论", ((TextView) sheet.getDialog().findViewById(R.id.tv_comment_count)).getText().toString());
        row(comments, o -> o instanceof ShortVideoComment).findViewById(R.id.tv_like).performClick();
        until("the comment's like", () -> itemsOf(comments, ShortVideoComment.class).get(0).getHasLike() == 1);
        assertEquals(1, itemsOf(comments, ShortVideoComment.class).get(0).getLikeNum());

        // the comment's thread: a reply written there is stored under it and shown below it
        row(comments, o -> o instanceof ShortVideoComment).performClick();
        ShortVideoCommentDetailActivity thread = Robolectric.buildActivity(ShortVideoCommentDetailActivity.class,
                delivered(shadowOf(host).getNextStartedActivity())).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recyclerView_base);
        // The thread opens with the top comment as its single ShortVideoComment row.
        until("the thread", () -> itemsOf(replies, ShortVideoComment.class).size() == 1);
        thread.findViewById(R.id.input_layout).performClick();
        typeAndSend("同意");
        until("the reply", () -> itemsOf(replies, ShortVideoReply.class).size() == 1);
        assertEquals("同意", itemsOf(replies, ShortVideoReply.class).get(0).getContent());
        JSONObject stored = server.store().first("videoComments", "content", "同意");
        // The reply is stored under the thread's top comment, so its topId equals the id of "太强了".
        assertEquals(server.store().first("videoComments", "content", "太强了").getIntValue("id"), stored.getIntValue("topId"));
    }

    /** The first reply in a thread that had none takes the place of the "no replies" row. */
    @Test
    public void firstReplyInAThreadReplacesThePlaceholder() {
        login(USER_1);
        // The top comment is stored directly, and the ShortVideoComment passed to enter is built
        // by hand with that stored id. The thread therefore starts with no replies.
        JSONObject top = server.store().insert("videoComments", java.util.Map.of("postId", 1, "parentId", 0, "topId", 0,
                "userId", 2, "userName", "球迷甲", "content", "好球"));
        ShortVideoComment comment = new ShortVideoComment();
        comment.setId(top.getIntValue("id"));
        comment.setPostId(1);
        comment.setContent("好球");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoCommentDetailActivity.enter(from, comment);
        ShortVideoCommentDetailActivity thread = Robolectric.buildActivity(ShortVideoCommentDetailActivity.class,
                delivered(shadowOf(from).getNextStartedActivity())).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recyclerView_base);
        // The one String row is the "no replies" placeholder; after the first reply it is expected
        // to be gone.
        until("the empty thread", () -> itemsOf(replies, String.class).size() == 1);

        thread.findViewById(R.id.input_layout).performClick();
        typeAndSend("同意");
        until("the reply", () -> itemsOf(replies, ShortVideoReply.class).size() == 1);
        assertTrue(itemsOf(replies, String.class).isEmpty());
    }

    /** An author's page: the counts from the server, and the follow button. */
    @Test
    public void authorPage() {
        login(USER_1);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Author 202 is entered with a name and an empty last argument; the name is expected on
        // tv_author_name.
        ShortVideoAuthorActivity.enter(from, 202, "篮球视频君", "");
        ShortVideoAuthorActivity page = Robolectric.buildActivity(ShortVideoAuthorActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Tab titles carry the server's counts, "视频 2" and "资讯 1"; the wait keys on the first.
        until("the counts", () -> "视频 2".equals(page.getTabs()[0]));
        assertEquals("资讯 1", page.getTabs()[1]);
        assertEquals("篮球视频君", ((TextView) page.findViewById(R.id.tv_author_name)).getText().toString());

        page.findViewById(R.id.tv_btn_attention).performClick();
        until("the follow", () -> page.findViewById(R.id.tv_btn_attention).isSelected());
        assertEquals(1, server.store().find("follows", "targetId", 202).size());
        assertEquals("粉丝 1", ((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString());

        // the 视频 tab lists the author's videos
        ShortVideoChildFragment videos = fragment(page, ShortVideoChildFragment.class, f -> true);
        until("the author's videos", () -> itemsOf(list(videos), ShortVideo.class).size() == 2);
        assertEquals(List.of("库里三分雨", "詹姆斯绝杀集锦"), titles(list(videos)));
    }

    /** Two quick taps on the author's follow button, before the first is answered, count one fan. */
    @Test
    public void followTappedTwiceCountsOneFan() {
        login(USER_1);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoAuthorActivity.enter(from, 202, "篮球视频君", "");
        ShortVideoAuthorActivity page = Robolectric.buildActivity(ShortVideoAuthorActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        until("the counts", () -> "视频 2".equals(page.getTabs()[0]));

        // Both taps land before any answer comes back, yet only one fan is expected.
        page.findViewById(R.id.tv_btn_attention).performClick();
        page.findViewById(R.id.tv_btn_attention).performClick();
        until("the follow", () -> page.findViewById(R.id.tv_btn_attention).isSelected());
        // Lets any answer to the second tap arrive before the fan count is read, so a double count
        // would show.
        settle();
        assertEquals("粉丝 1", ((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString());
    }
}
