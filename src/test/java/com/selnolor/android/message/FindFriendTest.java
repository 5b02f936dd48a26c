/*
 * Tests adding a friend, finding and joining a group, and following users, each as a chain of
 * screens: an activity is built and clicked, and the intent it started is taken from its shadow
 * and built into the next activity. setUp starts the server and adds user 3 to its users table
 * before logging in as user 1, so every test has another user to search for or follow. Outcomes
 * are checked in the server's store tables (friendRequests, chatGroups, follows) or on the next
 * screen, and tearDown stops the server.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.list;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.tapRow;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.FindGroupActivity;
import com.selnolor.android.message.activity.FocusActivity;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.selnolor.android.message.activity.MessageGroupInfoActivity;
import com.selnolor.android.message.activity.SearchFriendActivity;
import com.selnolor.android.message.activity.SearchFriendResultActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.message.entity.FindGroupListBean;
import com.selnolor.android.message.entity.MsgFocus;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** 添加好友, 发现群, 关注: search a user by id and send a friend request; find a group and join it; follow a user. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        Map<String, Object> user = new LinkedHashMap<>();
        // User 3 is found by its number string in the search test and opened by its id in the
        // follow tests; the detail screen is awaited on its nickname.
        user.put("id", 3);
        user.put("mobile", "13800000003");
        user.put("number", "100003");
        user.put("nickName", "足球阿强");
        server.store().insert("users", user);
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchByIdAndSendAFriendRequest() {
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchFriendActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("100003");
        // Lets the typed text be handled before the search row is clicked.
        settle();
        search.findViewById(R.id.rl_search_result).performClick();
        // The result screen starts only after the search answers, so the next started intent is
        // polled; it is kept in a one-element array because the lambda cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        until("the search result", () -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(SearchFriendResultActivity.class.getName(), next[0].getComponent().getClassName());

        SearchFriendResultActivity result = Robolectric.buildActivity(SearchFriendResultActivity.class, next[0]).setup().get();
        settle();
        // The result list must already hold user 3 after settle; get(0) throws if it is empty.
        SearchUserBean found = itemsOf(list(result), SearchUserBean.class).get(0);
        assertEquals(3, found.getId());
        tapRow(list(result), found, 0);
        // The tap starts the detail screen at once, so its intent is read without waiting.
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());

        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, detail).setup().get();
        TextView name = user.findViewById(R.id.tv_name);
        until("the user's detail", () -> "足球阿强".equals(name.getText().toString()));
        user.findViewById(R.id.tv_friend).performClick();
        // The request reaches the store asynchronously; first returns the first friendRequests row
        // whose toId is 3, or null, so it is polled until the row exists.
        until("the friend request", () -> server.store().first("friendRequests", "toId", 3) != null);
        JSONObject request = server.store().first("friendRequests", "toId", 3);
        assertEquals(1, request.getIntValue("fromId"));
        assertNotNull(request);
    }

    /** 发现群: a group I am not in opens its info; joining it makes me a member and opens the group chat. */
    @Test
    public void findAndJoinAGroup() {
        // Group 2's hasCheck is set to 0, turning off join approval, so the join below can make
        // user 1 a member directly.
        server.store().get("chatGroups", 2).put("hasCheck", 0);
        FindGroupActivity find = Robolectric.buildActivity(FindGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindGroupActivity.class)).setup().get();
        // Two groups are expected; the second is the one user 1 is not in, shown with followState
        // 0.
        until("the groups", () -> itemsOf(list(find), FindGroupListBean.class).size() == 2);
        FindGroupListBean other = itemsOf(list(find), FindGroupListBean.class).get(1);
        assertEquals("篮球夜谈", other.getGroupName());
        assertEquals(0, other.getFollowState());
        tapRow(list(find), other, 0);
        Intent info = shadowOf(find).getNextStartedActivity();
        assertEquals(MessageGroupInfoActivity.class.getName(), info.getComponent().getClassName());

        MessageGroupInfoActivity group = Robolectric.buildActivity(MessageGroupInfoActivity.class, info).setup().get();
        View join = group.findViewById(R.id.tv_join_group);
        // The join button becomes visible only once the group's info has loaded, so it is awaited
        // before the click.
        until("the group's info", () -> join.getVisibility() == View.VISIBLE);
        join.performClick();
        // Joining opens the group chat and finishes the info screen; isFinishing is what the wait
        // watches for.
        until("the group chat", group::isFinishing);
        // Member ids are compared through Store.same rather than equals with the int 1.
        assertTrue(server.store().get("chatGroups", 2).getJSONArray("memberIds").stream().anyMatch(id -> Store.same(id, 1)));
        assertEquals(GroupChatActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    /** 关注 from a user's detail: the user is then in my follow list. */
    @Test
    public void followedUserIsInMyFollowList() {
        // Opened directly with extra_user_id 3, skipping the search screens.
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("extra_user_id", 3)).setup().get();
        until("the user's detail", () -> "足球阿强".equals(((TextView) user.findViewById(R.id.tv_name)).getText().toString()));
        user.findViewById(R.id.tv_follow).performClick();
        // The button's text changes to 已关注 once the follow is stored; the follow list is opened
        // only after that.
        until("the follow", () -> "已关注".equals(((TextView) user.findViewById(R.id.tv_follow)).getText().toString()));

        FocusActivity follows = Robolectric.buildActivity(FocusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FocusActivity.class)).setup().get();
        until("my follow list", () -> !itemsOf(list(follows), MsgFocus.class).isEmpty());
        assertEquals("足球阿强", itemsOf(list(follows), MsgFocus.class).get(0).getNickName());
    }

    /** 关注 list: a followed user with 12000 fans shows "1.2万", not a tenth less. */
    @Test
    public void followListShowsFansInWan() {
        // Inserts 12000 follow rows with targetId 3, giving user 3 12000 fans. Only the row for i
        // == 0 has userId 1, so user 1 follows user 3 once; the other 11999 come from user ids
        // 900001 to 911999, with row ids 900000 to 911999.
        for (int i = 0; i < 12000; i++) {
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("id", 900000 + i);
            follow.put("userId", i == 0 ? 1 : 900000 + i);
            follow.put("targetId", 3);
            follow.put("type", 1);
            server.store().insert("follows", follow);
        }
        FocusActivity follows = Robolectric.buildActivity(FocusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FocusActivity.class)).setup().get();
        until("my follow list", () -> !itemsOf(list(follows), MsgFocus.class).isEmpty());
        RecyclerView rows = list(follows);
        // Rows are bound only when laid out, so the list is measured and laid out at 1080 by 1920
        // before the first view holder is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        TextView fans = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fans_count);
        // 12000 / 10000 = 1.2, so the count shows as 1.2 with 万 after the label and its spaces.
        assertEquals("粉丝:   1.2万", fans.getText().toString());
    }
}
