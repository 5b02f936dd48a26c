/*
 * Robolectric tests of the article screen for article 1, opened through
 * InformationDetailActivity.enter as USER_1 against a server from CommunityTestSupport. setUp
 * takes the Intent that enter started from the application, builds the activity from it, and waits
 * until the "empty" item is in the list's adapter. The tests then read typed items with itemsOf,
 * click views in rows picked by row, and check both screen state and store rows: infos, follows,
 * collections, infoComments. One test seeds comments and opens a second screen, since the first
 * was loaded before the seeding.
 */
package com.selnolor.android.imformation;

import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.all;
import static com.selnolor.android.community.CommunityTestSupport.delivered;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.typeAndSend;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.community.CommunityTestSupport;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.subFragment.InfoReplyDetailActivity;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.imformation.entity.ImfoRes;
import com.selnolor.android.imformation.entity.InfoDetailRes;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** An article (InformationDetailActivity.enter): read, recommended, follow, like, collect, comment. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailTest {

    private StandInServer server;
    /**
     * Built fresh in setUp for each test.
     */
    private InformationDetailActivity detail;
    /**
     * The screen's single list, holding the article, its recommendations and its comments.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
        login(USER_1);
        InformationDetailActivity.enter(RuntimeEnvironment.getApplication(), 1, false);
        // enter only records a started Intent in Robolectric; the activity is built from it on the
        // next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        list = detail.findViewById(R.id.recyclerView_base);
        // The "empty" item in the MultiTypeAdapter's items marks that the comments part has been
        // added with no comments yet.
        until("the comments part", () -> ((com.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().contains("empty"));
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /** The article and the other articles of its column. */
    @Test
    public void readTheArticleAndItsRecommendations() {
        // The article itself is the first InfoDetailRes.DataBean item.
        assertEquals("欧冠八强对阵出炉", itemsOf(list, InfoDetailRes.DataBean.class).get(0).getTitle());
        // The recommendations are read in list order, so the assert also checks their order.
        List<String> recommended = itemsOf(list, ImfoRes.DataBean.ListBean.class).stream()
                .map(ImfoRes.DataBean.ListBean::getTitle).collect(Collectors.toList());
        assertEquals(List.of("中超第十轮前瞻", "NBA季后赛首轮综述"), recommended);
        // The article's read count in the store once the screen has loaded it.
        assertEquals(121, server.store().get("infos", 1).getIntValue("reads"));
    }

    /** Follow the author, like and collect: each is stored and shown. */
    @Test
    public void followLikeAndCollect() {
        // The follow button sits inside the article's own row, found by the item's type.
        row(list, o -> o instanceof InfoDetailRes.DataBean).findViewById(R.id.tv_btn_add_attention).performClick();
        until("the follow", () -> itemsOf(list, InfoDetailRes.DataBean.class).get(0).getFollow() == 1);
        // The follow is stored for user 1 with the author's id 201 as its target.
        assertEquals(201, server.store().first("follows", "userId", 1).getIntValue("targetId"));

        detail.findViewById(R.id.btn_like).performClick();
        until("the like", () -> detail.findViewById(R.id.btn_like).isSelected());
        // A liked article shows the like button selected with a count of 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.btn_like)).getText().toString());

        detail.findViewById(R.id.iv_collect_info).performClick();
        until("the collection", () -> detail.findViewById(R.id.iv_collect_info).isSelected());
        JSONObject collected = server.store().first("collections", "userId", 1);
        // A collected article is stored with type 3 and the article's title.
        assertEquals(3, collected.getIntValue("type"));
        assertEquals("欧冠八强对阵出炉", collected.getString("title"));
    }

    /** A comment's reply is shown under it. */
    @Test
    public void aCommentsReplyShowsUnderIt() {
        JSONObject comment = new JSONObject();
        comment.put("postId", 1);
        // parentId 0 makes this a top-level comment on post 1.
        comment.put("parentId", 0);
        comment.put("userId", 2);
        comment.put("userName", "球迷小王");
        comment.put("content", "期待");
        // insert returns the stored row, whose id links the reply below.
        int commentId = server.store().insert("infoComments", comment).getIntValue("id");
        JSONObject reply = new JSONObject();
        reply.put("postId", 1);
        reply.put("parentId", commentId);
        // Both parentId and topId point at the comment, so the reply belongs under it.
        reply.put("topId", commentId);
        reply.put("userId", 1);
        reply.put("userName", "老张");
        reply.put("content", "同感");
        server.store().insert("infoComments", reply);
        // The screen from setUp loaded before these rows existed, so a new one is opened to read
        // them.
        InformationDetailActivity.enter(RuntimeEnvironment.getApplication(), 1, false);
        InformationDetailActivity again = Robolectric.buildActivity(InformationDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView comments = again.findViewById(R.id.recyclerView_base);
        until("the comment", () -> !itemsOf(comments, CommunityReplyRes.DataBean.CommentsBean.class).isEmpty());
        View replies = row(comments, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.layout_reply);
        // Each reply under a comment shows as the name, a full-width colon and the content.
        assertEquals(List.of("老张：同感"), all(replies, TextView.class).stream()
                .map(t -> t.getText().toString()).collect(Collectors.toList()));
    }

    /** A comment written below is read back into the list, a reply to it hangs under it, and its thread lists both, takes a reply and a like. */
    @Test
    public void commentAndReply() {
        // Clicking the input opens the writing box that typeAndSend fills and sends.
        detail.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("精彩");
        until("the comment", () -> !itemsOf(list, CommunityReplyRes.DataBean.CommentsBean.class).isEmpty());
        assertEquals("精彩", itemsOf(list, CommunityReplyRes.DataBean.CommentsBean.class).get(0).getContent());
        // The comment button's count follows the new comment.
        assertEquals("1", ((TextView) detail.findViewById(R.id.btn_comment)).getText().toString());

        // Tapping the comment count on the comment's row makes the next send a reply to that
        // comment.
        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_comment_count).performClick();
        typeAndSend("同感");
        // The reply is counted on its comment's item rather than listed as a new comment.
        until("the reply", () -> itemsOf(list, CommunityReplyRes.DataBean.CommentsBean.class).get(0).getReplyNum() == 1);

        // the comment's thread: the comment, its reply, and one more written there
        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_comment).performClick();
        // The thread screen is built from the Intent the tap started, passed through delivered.
        InfoReplyDetailActivity thread = Robolectric.buildActivity(InfoReplyDetailActivity.class,
                delivered(shadowOf(detail).getNextStartedActivity())).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recyclerView_base);
        // The thread lists the comment first and its reply second.
        until("the thread", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).size() == 2);
        assertEquals("同感", itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).get(1).getContent());
        thread.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("再说一句");
        // The new reply is added as the third item.
        until("the reply in the thread", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).size() == 3);
        assertEquals("再说一句", itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).get(2).getContent());

        // a like on a reply in the thread is counted
        row(replies, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean
                && "同感".equals(((CommunityReplyRes.DataBean.CommentsBean) o).getContent())).findViewById(R.id.tv_like).performClick();
        until("the reply's like", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).get(1).getHasLike() == 1);
        // After the like, the reply at index 1 is marked liked with a count of 1.
        assertEquals(1, itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).get(1).getLikeNum());
    }
}
