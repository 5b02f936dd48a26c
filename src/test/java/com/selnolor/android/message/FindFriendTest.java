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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.SearchFriendActivity;
import com.selnolor.android.message.activity.SearchFriendResultActivity;
import com.selnolor.android.message.activity.UserDetailActivity;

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

/** 添加好友: search a user by id, open the found user, send a friend request. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        Map<String, Object> user = new LinkedHashMap<>();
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
        settle();
        search.findViewById(R.id.rl_search_result).performClick();
        Intent[] next = new Intent[1];
        until("the search result", () -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(SearchFriendResultActivity.class.getName(), next[0].getComponent().getClassName());

        SearchFriendResultActivity result = Robolectric.buildActivity(SearchFriendResultActivity.class, next[0]).setup().get();
        settle();
        SearchUserBean found = itemsOf(list(result), SearchUserBean.class).get(0);
        assertEquals(3, found.getId());
        tapRow(list(result), found, 0);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());

        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, detail).setup().get();
        TextView name = user.findViewById(R.id.tv_name);
        until("the user's detail", () -> "足球阿强".equals(name.getText().toString()));
        user.findViewById(R.id.tv_friend).performClick();
        until("the friend request", () -> server.store().first("friendRequests", "toId", 3) != null);
        JSONObject request = server.store().first("friendRequests", "toId", 3);
        assertEquals(1, request.getIntValue("fromId"));
        assertNotNull(request);
    }
}
