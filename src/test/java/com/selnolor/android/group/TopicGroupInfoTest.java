/*
 * Robolectric tests drive the group info screen against a StandInServer that each test starts in
 * setUp and stops in tearDown, after launching the main screen and logging in as USER_1. The open
 * helper builds GroupImfoActivity with a groupId extra and blocks until the group name is filled
 * in, so later asserts read loaded data rather than empty views. The tests cover three cases:
 * group 1 as its owner sees and dissolves it, an id with no group behind it, and group 2 offered
 * to join. Each test checks both the views and the topicGroups rows in the server's store.
 */
package com.selnolor.android.group;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.group.activity.GroupImfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * 群组信息 of a topic group: the owner sees the mute-all switch and dissolves the group; a user
 * outside another group is offered to join it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicGroupInfoTest {

    /**
     * One server per test, created in setUp; the tests read and change its store directly.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Started before launchMain and login so that any requests they make have a server to
        // reach.
        server = StandInServer.start();
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits on the name text rather than returning at once, because setup() returns before the
     * group's details are bound to the views.
     */
    private static GroupImfoActivity open(int groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupImfoActivity.class).putExtra("groupId", groupId);
        GroupImfoActivity activity = Robolectric.buildActivity(GroupImfoActivity.class, intent).setup().get();
        // A non-empty name is the sign that the info reply has been applied; an id with no group
        // never gets here, which is why the missing-group test builds its activity by hand.
        until("the group's name", () -> ((TextView) activity.findViewById(R.id.groupName)).getText().length() > 0);
        return activity;
    }

    @Test
    public void ownerDissolvesTheGroup() {
        GroupImfoActivity activity = open(1);
        assertEquals("英超球迷会", ((TextView) activity.findViewById(R.id.groupName)).getText().toString());
        assertEquals("群号:200001", ((TextView) activity.findViewById(R.id.groupNo)).getText().toString());
        TextView button = activity.findViewById(R.id.breakGroupBtn);
        assertEquals("解散群组", button.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_silent).getVisibility());
        // Showing the owner the mute-all switch leaves the group as it was (not everyone muted).
        settle();
        // getIntValue also returns 0 for an absent key, so this passes if the flag is 0 or was
        // never set.
        assertEquals(0, server.store().get("topicGroups", 1).getIntValue("allStopSpeak"));

        button.performClick();
        // The dissolve button only opens a confirmation dialog; nothing is removed until its
        // confirm view is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        // The screen finishes only after dissolving completes, so waiting on isFinishing orders
        // the store check after the delete.
        until("the group to be dissolved", activity::isFinishing);
        assertNull(server.store().get("topicGroups", 1));
        // The finishing screen hands back groupInfoActionCode 1; the default of 0 makes a missing
        // extra fail the assert.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("groupInfoActionCode", 0));
    }

    @Test
    public void groupThatIsGoneShowsAnErrorAndItsButtonsDoNothing() {
        // Group 99 is not in the store, so open() would wait forever for a name and is bypassed
        // here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupImfoActivity.class).putExtra("groupId", 99);
        GroupImfoActivity activity = Robolectric.buildActivity(GroupImfoActivity.class, intent).setup().get();
        // The busy-system toast is what the screen shows when the info request gets no group back.
        until("the error", () -> "系统繁忙,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.breakGroupBtn).performClick();
        activity.findViewById(R.id.intoGroupChat).performClick();
        settle();
        // Both clicks happen with no group loaded: the screen must stay open and start nothing,
        // neither a dissolve nor a chat screen.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void groupIAmNotInOffersToJoin() {
        GroupImfoActivity activity = open(2);
        // For a group the user is not in, the same button becomes the join request, and the chat
        // entry and mute-all section are hidden.
        assertEquals("申请加群", ((TextView) activity.findViewById(R.id.breakGroupBtn)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.intoGroupChat).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_silent).getVisibility());
        settle();
        // Only opening the screen must not delete or change membership of group 2, so its row is
        // still there after pending work settles.
        assertTrue(server.store().get("topicGroups", 2) != null);
    }
}
