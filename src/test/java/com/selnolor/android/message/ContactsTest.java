package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.list;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.contact.model.Contact;
import com.selnolor.android.R;
import com.selnolor.android.message.activity.ContactsActivity;
import com.selnolor.android.message.activity.MessageGroupListActivity;
import com.selnolor.android.message.activity.SearchGlobalActivity;
import com.selnolor.android.message.entity.GroupInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** 通讯录 (seed: user 1's friend 篮球老李, group 球迷交流群): the A–Z list, my groups, and the local search over what they cached. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void contactsGroupsAndLocalSearch() {
        ContactsActivity contacts = open(ContactsActivity.class);
        RecyclerView contactList = list(contacts);
        until("the contacts", () -> !itemsOf(contactList, Contact.class).isEmpty());
        Contact friend = itemsOf(contactList, Contact.class).get(0);
        assertEquals("篮球老李", friend.getDisplayName());
        assertTrue("the letter row", itemsOf(contactList, String.class).contains("L"));
        assertEquals(Integer.valueOf(1), itemsOf(contactList, Integer.class).get(0));

        MessageGroupListActivity groups = open(MessageGroupListActivity.class);
        RecyclerView groupList = list(groups);
        until("my groups", () -> !itemsOf(groupList, GroupInfoModel.class).isEmpty());
        assertEquals("球迷交流群", itemsOf(groupList, GroupInfoModel.class).get(0).getGroupName());
        assertEquals(1, itemsOf(groupList, GroupInfoModel.class).size());

        SearchGlobalActivity search = open(SearchGlobalActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("球");
        settle();
        search.findViewById(R.id.rl_search_result).performClick();
        settle();
        RecyclerView found = list(search);
        // The chat module's database outlives a test in its singleton: earlier tests' rows may be found too.
        assertTrue(itemsOf(found, Contact.class).stream().anyMatch(c -> "篮球老李".equals(c.getDisplayName())));
        assertTrue(itemsOf(found, GroupInfoModel.class).stream().anyMatch(g -> "球迷交流群".equals(g.getGroupName())));
    }
}
