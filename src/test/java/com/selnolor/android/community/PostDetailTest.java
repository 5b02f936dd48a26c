/*
 * Opens post 1's detail screen the way the app does: CommentDetailActivity.enter is called, and
 * the activity is built from the intent it started. Each test then checks what the detail loads
 * and what it sends to the StandInServer. setUp logs in USER_1 before open, and open replaces
 * detail and list, so a test that changes server rows or logs out calls open again to see the
 * change. The list mixes item classes (the post, its circle, a comment header and comments), and
 * comments and commentTexts filter them by class. Results from LoginActivity and
 * CommunityReplyActivity are handed back to the detail by hand through the shadow's receiveResult.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.all;
import static com.selnolor.android.community.CommunityTestSupport.delivered;
import static com.selnolor.android.community.CommunityTestSupport.items;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.scrollToEnd;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.typeAndSend;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.entity.PostDetailRes;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subFragment.CommunityReplyActivity;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.ShareUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** A post's detail (CommentDetailActivity.enter): like, follow, collect, comments, replies, the comment thread. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    private StandInServer server;
    /**
     * Reassigned by every open; tests read buttons from the latest detail.
     */
    private CommentDetailActivity detail;
    /**
     * The detail's RecyclerView, also replaced by every open, holding the mixed item classes.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
        login(USER_1);
        open();
    }

    /** Opens post 1 from CommentDetailActivity.enter and waits for its comments. */
    private void open() {
        // enter is given the application as its context, so the intent it starts is read from the
        // application's shadow.
        CommentDetailActivity.enter(RuntimeEnvironment.getApplication(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        list = detail.findViewById(R.id.recyclerView_base);
        // Every open waits for at least one comment, so it relies on post 1 having a comment on
        // the server.
        until("the comments", () -> !comments().isEmpty());
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /**
     * Reads the adapter on each call, so polls see items that arrived after a reload or a new
     * page.
     */
    private List<CommunityReplyRes.DataBean.CommentsBean> comments() {
        return itemsOf(list, CommunityReplyRes.DataBean.CommentsBean.class);
    }

    private List<String> commentTexts() {
        return comments().stream().map(CommunityReplyRes.DataBean.CommentsBean::getContent).collect(Collectors.toList());
    }

    /** The post, its circle and its comments come from the server, ten comments a page. */
    @Test
    public void detailShowsPostCircleAndComments() {
        assertEquals("今晚湖人能赢吗？", itemsOf(list, PostDetailRes.DataBean.class).get(0).getTitle());
        assertEquals("NBA", itemsOf(list, Circle.class).get(0).getTitle());
        assertEquals(List.of("我看好湖人"), commentTexts());

        // Ten new comments plus the seeded one make eleven, one more than the ten a page holds.
        for (int i = 0; i < 10; i++) {
            JSONObject comment = new JSONObject();
            comment.put("postId", 1);
            comment.put("userId", 2);
            comment.put("content", "评论" + i);
            // Later pushTimes put the new comments first, so after the second page the seeded
            // comment is the 11th, at index 10.
            comment.put("pushTime", 1_800_000_000_000L + i);
            server.store().insert("postComments", comment);
        }
        // Reopened so the first load includes the inserted comments.
        open();
        assertEquals(10, commentTexts().size());
        // scrollToEnd lays the list out at 1080×1920 and scrolls it by a million pixels, which
        // reaches the end and asks for the next page.
        scrollToEnd(list);
        until("the second page", () -> commentTexts().size() == 11);
        assertEquals("我看好湖人", commentTexts().get(10));
    }

    /** Share hands the post's link to the share sheet; report (a reason from the sheet) is stored. */
    @Test
    public void shareAndReportThePost() {
        detail.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the title followed directly by ShareUtil.getUrl(4) and the post id 1, with
        // no separator between them.
        assertEquals("今晚湖人能赢吗？" + ShareUtil.getUrl(4) + 1, send.getStringExtra(Intent.EXTRA_TEXT));

        row(list, o -> o instanceof PostDetailRes.DataBean).findViewById(R.id.tv_report).performClick();
        // The reasons sheet opened by 举报 is the latest PopupWindow on the application.
        RecyclerView sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        row(sheet, o -> "广告营销".equals(((BottomItem) o).getTitle())).performClick();
        until("the report", () -> server.store().first("reports", "postId", 1) != null);
        assertEquals(2, server.store().first("reports", "postId", 1).getIntValue("actionType"));
        assertEquals(4, server.store().first("reports", "postId", 1).getIntValue("reason"));
    }

    /** A like tapped while logged out opens the login; once logged in, the detail loads anew: post, circle, comment title, comments. */
    @Test
    public void loginFromTheDetailReloadsIt() {
        // Logging out and then reopening the detail makes the like tap ask for a login instead of
        // liking.
        LoginService.deleteAutoLogin();
        open();
        detail.findViewById(R.id.btn_like).performClick();
        // The login screen is started for a result; its intent is used both to build LoginActivity
        // and later to deliver the result back.
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        LoginActivity login = login(USER_1, request.intent);
        until("the login's result", login::isFinishing);
        // The login's result code and intent are delivered to the detail by hand, and the detail's
        // reload follows from receiving them.
        shadowOf(detail).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Four items after the reload: the post, its circle, the comment header Category and the
        // one comment; the header reads 评论, two spaces and the count 1.
        until("the reload", () -> items(list).size() == 4);
        assertEquals(List.of(PostDetailRes.DataBean.class, Circle.class, Category.class, CommunityReplyRes.DataBean.CommentsBean.class),
                items(list).stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals("评论  1", ((Category) items(list).get(2)).getCategory());
    }

    /** Like, follow the author and collect: each is stored and shown. */
    @Test
    public void likeFollowAndCollect() {
        detail.findViewById(R.id.btn_like).performClick();
        until("the like", () -> detail.findViewById(R.id.btn_like).isSelected());
        // Once the like is stored, the button both turns selected and shows the count 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.btn_like)).getText().toString());

        row(list, o -> o instanceof PostDetailRes.DataBean).findViewById(R.id.tv_btn_add_attention).performClick();
        until("the follow", () -> itemsOf(list, PostDetailRes.DataBean.class).get(0).getFollow() == 1);
        // first returns the first stored follow whose userId is 1; its targetId 2 is the author
        // whose follow button was tapped.
        JSONObject follow = server.store().first("follows", "userId", 1);
        assertEquals(2, follow.getIntValue("targetId"));

        detail.findViewById(R.id.iv_collect_info).performClick();
        until("the collection", () -> detail.findViewById(R.id.iv_collect_info).isSelected());
        JSONObject collected = server.store().first("collections", "userId", 1);
        // The collection row stores type 4 together with the post id 1.
        assertEquals(4, collected.getIntValue("type"));
        assertEquals(1, collected.getIntValue("id"));
    }

    /** A comment written below is read back into the list, and the count goes up. */
    @Test
    public void commentOnThePost() {
        // Tapping the input bar opens the comment input dialog, which typeAndSend fills as the
        // latest dialog.
        detail.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("湖人加油");
        until("the new comment", () -> commentTexts().contains("湖人加油"));
        // The new comment lists first, and the comment count on btn_comment goes from 1 to 2.
        assertEquals("湖人加油", commentTexts().get(0));
        assertEquals("2", ((TextView) detail.findViewById(R.id.btn_comment)).getText().toString());
    }

    /** A reply to a comment hangs under it; a like on a comment is counted. */
    @Test
    public void replyToAndLikeAComment() {
        // Tapping the comment's count opens the reply input for that comment.
        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_comment_count).performClick();
        typeAndSend("同意");
        // The reply is counted on the comment and kept among its children, not added as a separate
        // comment item.
        until("the reply", () -> comments().get(0).getReplyNum() == 1);
        assertEquals("同意", comments().get(0).getChildren().get(0).getContent());

        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_like).performClick();
        until("the comment's like", () -> comments().get(0).getHasLike() == 1);
        assertEquals(1, comments().get(0).getLikeNum());
    }

    /** A comment's reply is shown under it. */
    @Test
    public void aCommentsReplyShowsUnderIt() {
        JSONObject reply = new JSONObject();
        reply.put("postId", 1);
        // parentId and topId 1 make this a reply to comment 1, so it shows inside that comment's
        // row rather than as its own item.
        reply.put("parentId", 1);
        reply.put("topId", 1);
        reply.put("userId", 2);
        reply.put("userName", "篮球老李");
        reply.put("content", "我也看好");
        server.store().insert("postComments", reply);
        open();
        View replies = row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.layout_reply);
        // The reply row shows the replier's name and the content, joined by a full-width colon.
        assertEquals(List.of("篮球老李：我也看好"), all(replies, TextView.class).stream()
                .map(t -> t.getText().toString()).collect(Collectors.toList()));
    }

    /** The comment thread lists the replies; one written there is read back and its count returns to the detail. */
    @Test
    public void commentThread() {
        JSONObject reply = new JSONObject();
        reply.put("postId", 1);
        reply.put("parentId", 1);
        reply.put("topId", 1);
        reply.put("userId", 2);
        reply.put("userName", "篮球老李");
        reply.put("content", "我也看好");
        server.store().insert("postComments", reply);

        // Clicking the comment row starts its thread for a result.
        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).performClick();
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(request);
        // delivered copies the intent through a Parcel, so the thread reads its extras as they
        // arrive on a real launch.
        CommunityReplyActivity thread = Robolectric.buildActivity(CommunityReplyActivity.class, delivered(request.intent)).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recyclerView_base);
        // Two items are expected: the top comment and the inserted reply.
        until("the replies", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).size() == 2);

        thread.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("再来一条");
        until("the new reply", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).stream()
                .anyMatch(c -> "再来一条".equals(c.getContent())));
        // With the new reply, two stored rows have topId 1: the inserted reply and the one just
        // sent.
        assertEquals(2, server.store().find("postComments", "topId", 1).size());

        // Passing the thread's result back is what brings the detail's comment count to 2.
        shadowOf(detail).receiveResult(request.intent, shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        settle();
        assertEquals("2", ((TextView) detail.findViewById(R.id.btn_comment)).getText().toString());
    }
}
