/*
 * Drives the contacts, my-groups and global-search screens as user 1, checking that the seeded
 * friend and group are listed and that local search then finds the friend, the group and a group
 * message. setUp starts the server, launches the main screen and logs in before any activity is
 * built, then binds a Robolectric-created ImService so the group chat opened mid-test can connect.
 * The single test depends on order: the group chat must be opened and its history loaded before
 * the search runs, because the search reads what those screens kept on the phone.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.list;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.started;
import static com.selnolor.android.message.MessageTestSupport.tapRow;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.ContactsActivity;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.selnolor.android.message.activity.MessageGroupListActivity;
import com.selnolor.android.message.activity.SearchGlobalActivity;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.MessageRecordModel;
import com.selnolor.android.message.service.ImService;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.StandInServer;

/** 通讯录 (seed: user 1's friend 篮球老李, group 球迷交流群): the A–Z list, my groups, and the local search over what they cached. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private StandInServer server;
    private ServiceController<ImService> imService;

    @Before
    public void setUp() {
        // Started before anything else so the main screen and the login below have a server to
        // reach.
        server = StandInServer.start();
        launchMain();
        login(USER_1);
        // The group chat binds ImService (the main screen starts it).
        Application app = RuntimeEnvironment.getApplication();
        imService = Robolectric.buildService(ImService.class).create();
        // Robolectric does not start a service on bind by itself; registering the created
        // service's binder here makes any bindService call for ImService receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class), imService.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Torn down in reverse of setUp: the service goes before the server it talks to.
        imService.destroy();
        server.stop();
    }

    /**
     * Builds the activity from an explicit intent and runs it through setup(), so it comes back
     * created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void contactsGroupsAndLocalSearch() {
        ContactsActivity contacts = open(ContactsActivity.class);
        RecyclerView contactList = list(contacts);
        // The list fills only after a response, so the reads below wait until a Contact row
        // exists.
        until("the contacts", () -> !itemsOf(contactList, Contact.class).isEmpty());
        Contact friend = itemsOf(contactList, Contact.class).get(0);
        assertEquals("篮球老李", friend.getDisplayName());
        // The adapter mixes row types: Contact rows, String letter headers such as "L", and
        // Integer rows, of which the first must be 1.
        assertTrue("the letter row", itemsOf(contactList, String.class).contains("L"));
        assertEquals(Integer.valueOf(1), itemsOf(contactList, Integer.class).get(0));

        MessageGroupListActivity groups = open(MessageGroupListActivity.class);
        RecyclerView groupList = list(groups);
        until("my groups", () -> !itemsOf(groupList, GroupInfoModel.class).isEmpty());
        assertEquals("球迷交流群", itemsOf(groupList, GroupInfoModel.class).get(0).getGroupName());
        assertEquals(1, itemsOf(groupList, GroupInfoModel.class).size());
        // The group's chat (its row tapped) keeps its history on the phone, where the search finds it.
        server.store().insert("chatMessages", Map.of("chatType", 1, "chatId", 1, "fromId", 2, "fromName", "篮球老李", "toId", 1, "msgType", 10000, "content", "球赛几点", "sendTime", System.currentTimeMillis()));
        tapRow(groupList, itemsOf(groupList, GroupInfoModel.class).get(0), 0);
        // tapRow starts the chat from the groups screen; started hands back that intent, which is
        // built here into a live activity.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(groups, GroupChatActivity.class)).setup().get();
        until("the group's history", () -> !itemsOf(chat.findViewById(R.id.recyclerView_base), ChatMessage.class).isEmpty());

        SearchGlobalActivity search = open(SearchGlobalActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("球");
        // Lets the text change be handled before the result row is clicked.
        settle();
        search.findViewById(R.id.rl_search_result).performClick();
        settle();
        // The search results share one list whose rows are told apart by item type: Contact,
        // GroupInfoModel and MessageRecordModel.
        RecyclerView found = list(search);
        // The chat module's database outlives a test in its singleton: earlier tests' rows may be found too.
        assertTrue(itemsOf(found, Contact.class).stream().anyMatch(c -> "篮球老李".equals(c.getDisplayName())));
        assertTrue(itemsOf(found, GroupInfoModel.class).stream().anyMatch(g -> "球迷交流群".equals(g.getGroupName())));
        assertTrue("a group's hit named by its group", itemsOf(found, MessageRecordModel.class).stream().anyMatch(r -> r.getChatType() == 1 && "球迷交流群".equals(r.getNickname())));
    }
}
