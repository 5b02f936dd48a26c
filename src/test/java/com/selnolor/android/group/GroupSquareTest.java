/*
 * Robolectric tests of the group square, run against a StandInServer with the main screen launched
 * and USER_1 logged in before each test. One test ties stored group 1 to a match and taps it in
 * the joined list to check the chat intent. It then goes to the recommended tab and joins group 2
 * through the seek-bar dialog, checking the new membership row and the toast. The other test opens
 * search from the square and checks that a typed name narrows the recommended list to one group.
 */
package com.selnolor.android.group;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.fragment;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.started;
import static com.selnolor.android.message.MessageTestSupport.tapRow;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.group.activity.SearchGroupActivity;
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.group.fragment.GroupJoinInFragment;
import com.selnolor.android.group.fragment.GroupRecommendFragment;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** 群组广场: a tap on my group opens its chat; the recommended groups; joining one through the slider check makes me a member; searching groups by name. */
@RunWith(RobolectricTestRunner.class)
public class GroupSquareTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // The server starts first, then launchMain and login(USER_1) run, all before a test builds
        // its own activity.
        server = StandInServer.start();
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void joinARecommendedGroup() {
        // Group 1 is changed in the store before the square is built, so the chat intent checked
        // below carries 8101 as its id extra.
        server.store().get("topicGroups", 1).put("matchId", 8101);
        server.store().get("topicGroups", 1).put("sportId", 1);
        TabGroupActivity square = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        settle();
        // A tap on my group (about a match) opens its chat, the match's 聊球 tab.
        RecyclerView mine = fragment(square, GroupJoinInFragment.class).getView().findViewById(R.id.recycler_view);
        until("my groups", () -> !itemsOf(mine, GroupHasJoinRes.DataBean.class).isEmpty());
        // Passes 0 where the join tap below passes R.id.joinStatus.
        tapRow(mine, itemsOf(mine, GroupHasJoinRes.DataBean.class).get(0), 0);
        Intent chat = started(square, FootballMatchDetailActivity.class);
        // getLongExtra returns the default 0 when the extra is missing, which fails this check.
        assertEquals(8101, chat.getLongExtra("id", 0));
        // The groupBean extra is a JSON string that fastjson parses to read the group name.
        assertEquals("英超球迷会", JSON.parseObject(chat.getStringExtra("groupBean")).getString("groupName"));
        square.setCurrentItem(0); // the square opens on the joined tab when I am in a group
        settle();
        // The test looks for the recommended tab's fragment only after switching to item 0 and
        // settling.
        RecyclerView list = fragment(square, GroupRecommendFragment.class).getView().findViewById(R.id.recycler_view);
        until("the recommended groups", () -> !itemsOf(list, GroupRecommendRes.DataBean.ListBean.class).isEmpty());
        GroupRecommendRes.DataBean.ListBean other = null;
        for (GroupRecommendRes.DataBean.ListBean group : itemsOf(list, GroupRecommendRes.DataBean.ListBean.class)) {
            if (group.getId() == 2) other = group;
        }
        // Group 2 must be in the recommended list. If it is absent, other stays null and this call
        // throws NullPointerException.
        assertEquals(0, other.getIsJoin());

        // Tapping joinStatus opens a dialog with a seek bar, and setting its progress to 100
        // completes the slider check.
        tapRow(list, other, R.id.joinStatus);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(100);
        // The join is confirmed in the server store: exactly one topicGroupMembers row for group 2
        // and user 1.
        until("the membership", () -> server.store().find("topicGroupMembers", m -> m.getIntValue("groupId") == 2 && m.getIntValue("userId") == 1).size() == 1);
        until("the toast", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 搜索群组 from the square: the typed name finds the group. */
    @Test
    public void searchTopicGroupsByName() {
        TabGroupActivity square = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        square.findViewById(R.id.searchBtn).performClick();
        // Robolectric records the start request instead of launching the activity, so the recorded
        // intent is used to build SearchGroupActivity.
        Intent next = shadowOf(square).getNextStartedActivity();
        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class, next).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView_recommend);
        // The adapter can still be null before the first data arrives, so the check tests for null
        // before counting items.
        until("the recommended groups", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        EditText query = search.findViewById(R.id.search_et);
        query.setText("西甲");
        // onEditorAction with IME_ACTION_SEARCH sends the same action as the keyboard's search
        // key.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("the search result", () -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at 1080 by 1920 by hand, because a RecyclerView that
        // has not been laid out has no child views for getChildAt(0) to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("西甲观赛团", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
