package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.delivered;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.typeAndSend;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.CommunityReplyRes;
import com.selnolor.android.community.entity.PostDetailRes;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subFragment.CommunityReplyActivity;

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
    private CommentDetailActivity detail;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
        login(USER_1);
        CommentDetailActivity.enter(RuntimeEnvironment.getApplication(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        list = detail.findViewById(R.id.recyclerView_base);
        until("the comments", () -> !comments().isEmpty());
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    private List<CommunityReplyRes.DataBean.CommentsBean> comments() {
        return itemsOf(list, CommunityReplyRes.DataBean.CommentsBean.class);
    }

    private List<String> commentTexts() {
        return comments().stream().map(CommunityReplyRes.DataBean.CommentsBean::getContent).collect(Collectors.toList());
    }

    /** The post, its circle and its comments come from the server. */
    @Test
    public void detailShowsPostCircleAndComments() {
        assertEquals("今晚湖人能赢吗？", itemsOf(list, PostDetailRes.DataBean.class).get(0).getTitle());
        assertEquals("NBA", itemsOf(list, Circle.class).get(0).getTitle());
        assertEquals(List.of("我看好湖人"), commentTexts());
    }

    /** Like, follow the author and collect: each is stored and shown. */
    @Test
    public void likeFollowAndCollect() {
        detail.findViewById(R.id.btn_like).performClick();
        until("the like", () -> detail.findViewById(R.id.btn_like).isSelected());
        assertEquals("1", ((TextView) detail.findViewById(R.id.btn_like)).getText().toString());

        row(list, o -> o instanceof PostDetailRes.DataBean).findViewById(R.id.tv_btn_add_attention).performClick();
        until("the follow", () -> itemsOf(list, PostDetailRes.DataBean.class).get(0).getFollow() == 1);
        JSONObject follow = server.store().first("follows", "userId", 1);
        assertEquals(2, follow.getIntValue("targetId"));

        detail.findViewById(R.id.iv_collect_info).performClick();
        until("the collection", () -> detail.findViewById(R.id.iv_collect_info).isSelected());
        JSONObject collected = server.store().first("collections", "userId", 1);
        assertEquals(4, collected.getIntValue("type"));
        assertEquals(1, collected.getIntValue("id"));
    }

    /** A comment written below is read back into the list, and the count goes up. */
    @Test
    public void commentOnThePost() {
        detail.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("湖人加油");
        until("the new comment", () -> commentTexts().contains("湖人加油"));
        assertEquals("湖人加油", commentTexts().get(0));
        assertEquals("2", ((TextView) detail.findViewById(R.id.btn_comment)).getText().toString());
    }

    /** A reply to a comment hangs under it; a like on a comment is counted. */
    @Test
    public void replyToAndLikeAComment() {
        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_comment_count).performClick();
        typeAndSend("同意");
        until("the reply", () -> comments().get(0).getReplyNum() == 1);
        assertEquals("同意", comments().get(0).getChildren().get(0).getContent());

        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).findViewById(R.id.tv_like).performClick();
        until("the comment's like", () -> comments().get(0).getHasLike() == 1);
        assertEquals(1, comments().get(0).getLikeNum());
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

        row(list, o -> o instanceof CommunityReplyRes.DataBean.CommentsBean).performClick();
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(request);
        CommunityReplyActivity thread = Robolectric.buildActivity(CommunityReplyActivity.class, delivered(request.intent)).setup().get();
        RecyclerView replies = thread.findViewById(R.id.recyclerView_base);
        until("the replies", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).size() == 2);

        thread.findViewById(R.id.edit_chat_community_info).performClick();
        typeAndSend("再来一条");
        until("the new reply", () -> itemsOf(replies, CommunityReplyRes.DataBean.CommentsBean.class).stream()
                .anyMatch(c -> "再来一条".equals(c.getContent())));
        assertEquals(2, server.store().find("postComments", "topId", 1).size());

        shadowOf(detail).receiveResult(request.intent, shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        settle();
        assertEquals("2", ((TextView) detail.findViewById(R.id.btn_comment)).getText().toString());
    }
}
