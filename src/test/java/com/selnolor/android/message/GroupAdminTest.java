/*
 * Tests creating a chat group from the main screen's message tab, and administering group 1 as its
 * owner: turning on join approval, making user 2 a manager, handing ownership to user 2, and the
 * answer shown when the group is gone. Each flow hops screens by taking the intent an activity
 * started and building it with the local started helper. Results go back to a caller by feeding
 * the finished activity's result code and intent to receiveResult. Outcomes are read from the
 * server store's chatGroups table and polled with until, since each change lands asynchronously.
 * setUp keeps the main activity's controller because the create flow starts from its message tab.
 */
package com.selnolor.android.message;

import static com.selnolor.android.message.MessageTestSupport.USER_1;
import static com.selnolor.android.message.MessageTestSupport.itemsOf;
import static com.selnolor.android.message.MessageTestSupport.launchMain;
import static com.selnolor.android.message.MessageTestSupport.list;
import static com.selnolor.android.message.MessageTestSupport.login;
import static com.selnolor.android.message.MessageTestSupport.messageTab;
import static com.selnolor.android.message.MessageTestSupport.settle;
import static com.selnolor.android.message.MessageTestSupport.tapRow;
import static com.selnolor.android.message.MessageTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.group.activity.GroupMemberActivity;
import com.selnolor.android.message.activity.ChangeGroupOwnerActivity;
import com.selnolor.android.message.activity.ContactSelectActivity;
import com.selnolor.android.message.activity.CreateGroupActivity;
import com.selnolor.android.message.activity.GroupManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Chat groups: creating one from the message home, and its owner's admin (join approval, managers, owner transfer). */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        main = launchMain();
        login(USER_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same name as the support method, but it builds the intent that method returns into a set-up
     * activity and returns the activity instead.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, MessageTestSupport.started(from, type)).setup().get();
    }

    /**
     * Each element is turned into its string form and parsed, so 2, 2L and "2" all match id 2; a
     * non-integer element makes parseLong throw.
     */
    private static boolean has(com.alibaba.fastjson.JSONArray ids, long id) {
        return ids.stream().anyMatch(o -> Long.parseLong(String.valueOf(o)) == id);
    }

    /**
     * Depth-first search for the first Switch at or under view, in child order, returning null
     * when there is none; the id passed in may be the switch itself or a layout around it.
     */
    private static Switch switchOf(View view) {
        if (view instanceof Switch) return (Switch) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Switch found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 发起群聊 of the message home's add menu: friends picked, an icon and a name; the group is stored with us both. */
    @Test
    public void createChatGroup() throws Exception {
        MessageRootFragment home = messageTab(main);
        home.getView().findViewById(R.id.iv_add).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not tapped: its click listener is called directly with the menu item of id
        // 3.
        MenuItem create = menu.getMenu().findItem(3);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(create);
        // The friend picker is started for a result by the main activity, so its intent is read
        // from the main activity's shadow.
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(ContactSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ContactSelectActivity select = Robolectric.buildActivity(ContactSelectActivity.class, pick.intent).setup().get();
        RecyclerView friends = list(select);
        until("my friends", () -> !itemsOf(friends, Contact.class).isEmpty());
        // Checking a friend means tapping the row's iv_check view, not the row itself.
        tapRow(friends, itemsOf(friends, Contact.class).get(0), R.id.iv_check);
        select.findViewById(R.id.tv_right).performClick();
        assertTrue(select.isFinishing());
        // The picker's result code and intent go back to the main activity, which then starts
        // CreateGroupActivity.
        shadowOf(main.get()).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        CreateGroupActivity group = started(main.get(), CreateGroupActivity.class);

        group.findViewById(R.id.ll_group_icon).performClick();
        ShadowActivity.IntentForResult album = shadowOf(group).getNextStartedActivityForResult();
        // A three-byte file in the cache dir serves as the picked icon; only its path reaches the
        // screen, through a LocalMedia.
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat-group-icon.jpg");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(icon.getAbsolutePath());
        // The album's answer is built with PictureSelector.putIntentResult, the form in which that
        // picker library returns selections.
        shadowOf(group).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) group.findViewById(R.id.edit_group_name)).setText("周末踢球群");
        settle();
        group.findViewById(R.id.tv_right).performClick();
        until("the group stored", () -> server.store().first("chatGroups", "groupName", "周末踢球群") != null);
        JSONObject stored = server.store().first("chatGroups", "groupName", "周末踢球群");
        assertEquals(1, stored.getIntValue("ownerId"));
        assertTrue(has(stored.getJSONArray("memberIds"), 2));
        // The chosen icon must have been sent up, since the stored groupImg has to contain
        // /files/.
        assertTrue(stored.getString("groupImg").contains("/files/"));
        until("the screen closed", group::isFinishing);
    }

    /** 群管理 of group 1 (mine): join approval switched on, user 2 made a manager, then the group handed to user 2. */
    @Test
    public void groupAdmin() {
        // Group 1 is seeded with user 1 as owner; enter starts the manager screen from the main
        // activity, and started builds it.
        GroupManagerActivity.enter(main.get(), 1, 1, 0);
        GroupManagerActivity manager = started(main.get(), GroupManagerActivity.class);
        switchOf(manager.findViewById(R.id.tv_title_join_need_check)).performClick();
        until("join approval on", () -> server.store().get("chatGroups", 1).getIntValue("hasCheck") == 1);

        manager.findViewById(R.id.tv_set_group_manager).performClick();
        GroupMemberActivity members = started(manager, GroupMemberActivity.class);
        RecyclerView memberList = list(members);
        // Members load after a request, so the row for user 2 is awaited and then picked by userId
        // rather than by position.
        until("the members", () -> itemsOf(memberList, GroupMember.class).stream().anyMatch(m -> m.getUserId() == 2));
        GroupMember user2 = itemsOf(memberList, GroupMember.class).stream().filter(m -> m.getUserId() == 2).findFirst().get();
        tapRow(memberList, user2, R.id.tv_set_manager);
        until("user 2 a manager", () -> has(server.store().get("chatGroups", 1).getJSONArray("managerIds"), 2));

        manager.findViewById(R.id.tv_title_change_group_owner).performClick();
        ChangeGroupOwnerActivity transfer = started(manager, ChangeGroupOwnerActivity.class);
        RecyclerView candidates = list(transfer);
        until("the candidates", () -> itemsOf(candidates, GroupMember.class).stream().anyMatch(m -> m.getUserId() == 2));
        tapRow(candidates, itemsOf(candidates, GroupMember.class).stream().filter(m -> m.getUserId() == 2).findFirst().get(), R.id.root_view);
        // Choosing a candidate opens a confirm dialog, and its tv_confirm button sends the
        // transfer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until("user 2 the owner", () -> server.store().get("chatGroups", 1).getIntValue("ownerId") == 2);
        until("the screen closed", transfer::isFinishing);
    }

    /** 转让群主 of a group dissolved meanwhile: the server's answer (no members) is shown. */
    @Test
    public void changeOwnerOfADissolvedGroupShowsTheAnswer() {
        // Group 1 is removed before the screen opens, so the request for its members gets the
        // server's not-found answer.
        server.store().remove("chatGroups", 1);
        ChangeGroupOwnerActivity.enter(main.get(), 1);
        started(main.get(), ChangeGroupOwnerActivity.class);
        // The toast has its own view, so the text is read from its tv_message; the null checks
        // cover polls made before any toast is shown.
        until("the answer", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "群组不存在".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString()));
    }
}
