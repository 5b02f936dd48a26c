/*
 * Shows the user's contacts in one vertical list whose row type is chosen by each item's class.
 * initView registers one binder per class: a header model for group entries, String for initial
 * letters, Contact for people and Integer for the total-count footer. initData then requests the
 * contact list, and the callback rebuilds mItems in place before notifying the adapter. Because
 * that callback uses mAdapter, initView must have run before a response arrives. Header taps open
 * group screens, contact taps open a chat, and the search bar opens global search.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.adapter.MessageContactCountFooterItemViewBinder;
import com.selnolor.android.message.adapter.MessageContactHeaderItemViewBinder;
import com.selnolor.android.message.adapter.MessageContactItemViewBinder;
import com.selnolor.android.message.adapter.MessageInitialItemViewBinder;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.entity.ContactAllListBean;
import com.selnolor.android.message.entity.ContactListHeaderModel;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.Contact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseActivity {

    @BindView(R.id.fl_search)
    RelativeLayout flSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout_recycler_view)
    protected StateLayout mStateLayout;

    /**
     * Given mItems in initView; the request callback only edits mItems and then notifies this
     * adapter.
     */
    protected MultiTypeAdapter mAdapter;
    /**
     * Raw list of mixed types in a fixed order: header, then for each group its letter followed by
     * its contacts, then one Integer total.
     */
    protected List mItems = new ArrayList<>();
    /**
     * One entry per letter group, filled in response order.
     */
    private String[] initial;

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so that flag
     * is added only in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_contact;
    }

    @Override
    protected void initData() {
        requestContactList();
    }

    /**
     * Results arrive through the callback; a null or empty response falls back to the
     * header-plus-zero-count list.
     */
    private void requestContactList() {
        Api.getContactList(new RequestCallback<ContactAllListBean>() {
            @Override
            public void onSucceed(ContactAllListBean contactAllListBean) {
                if (contactAllListBean == null || contactAllListBean.getContactList().isEmpty()) {
                    showNoContact();
                } else {
                    if (!Utils.isEmpty(contactAllListBean.getContactList())) {
                        // Sized to the number of groups, because index advances once per group.
                        initial = new String[contactAllListBean.getContactList().size()];
                        mItems.clear();
                        // The header row is always first, so group chat entry points stay visible.
                        ContactListHeaderModel friendGroup = new ContactListHeaderModel(R.mipmap.icon_group_chat, "群组");
                        mItems.add(friendGroup);
                        int index = 0;
                        int memberAllCount = 0;
                        for (ContactAllListBean.ContactListBean contactList : contactAllListBean.getContactList()) {
                            String letter = contactList.getLetter();
                            initial[index] = letter;
                            // The letter String is added to the list as its own row before that
                            // group's contacts.
                            mItems.add(initial[index]);
                            // Flags the final contact of each group as last.
                            contactList.getRelationList().get(contactList.getRelationList().size() - 1).setLast(true);
                            List<Contact> relationList = contactList.getRelationList();
                            for (Contact memberItem : relationList) {
                                // Every contact is stamped with its group's letter and the current
                                // user's id before it is listed and stored.
                                memberItem.setLetter(letter);
                                memberItem.setUserId(MyApp.getContext().getMyId());
                                // Counts contacts across all groups; for example groups A with 2
                                // and B with 3 give header, "A", c, c, "B", c, c, c, 5.
                                memberAllCount++;
                                mItems.add(memberItem);
                            }
                            index++;
                            // Contacts are written to the local database only when a positive user
                            // id is known, one group at a time.
                            if (MyApp.getContext().getMyId() > 0)
                                DbController.getInstance(getApplicationContext()).insertOrUpdateContact(contactList.getRelationList());
                        }
                        // Appended last as an Integer, so it renders through the count footer
                        // binder.
                        mItems.add(memberAllCount);
                        mAdapter.notifyDataSetChanged();
                        // Switches the state layout to content once the list is rebuilt.
                        mStateLayout.showContent();
                    } else {
                        showNoContact();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Keeps the header row and shows a total of zero instead of an empty-state view.
     */
    private void showNoContact() {
        mItems.clear();
        // Same header as the success path, so the group entry points are still there with no
        // contacts.
        ContactListHeaderModel friendGroup = new ContactListHeaderModel(R.mipmap.icon_group_chat, "群组");
        mItems.add(friendGroup);
        mItems.add(0);
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("通讯录");
        // Vertical list with normal ordering.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        MessageContactHeaderItemViewBinder messageContactHeaderViewBinder = new MessageContactHeaderItemViewBinder();
        MessageInitialItemViewBinder messageInitialItemViewBinder = new MessageInitialItemViewBinder();
        MessageContactItemViewBinder messageContactItemViewBinder = new MessageContactItemViewBinder();
        MessageContactCountFooterItemViewBinder mMessageContactCountFooterViewBinder = new MessageContactCountFooterItemViewBinder();
        // The adapter chooses a binder by the item's class, which is why letters are plain Strings
        // and the total is an Integer.
        mAdapter.register(Contact.class, messageContactItemViewBinder);
        mAdapter.register(String.class, messageInitialItemViewBinder);
        mAdapter.register(Integer.class, mMessageContactCountFooterViewBinder);
        mAdapter.register(ContactListHeaderModel.class, messageContactHeaderViewBinder);

        // Pull-to-refresh and load-more are turned off, and the layout only scrolls.
        mRefreshLayout.setEnablePureScrollMode(true);

        messageContactHeaderViewBinder.setOnItemClickListener(new MessageContactHeaderItemViewBinder.OnItemClickListener() {
            @Override
            public void onGroupClick() {
                MessageGroupListActivity.enter(ContactsActivity.this);
            }

            @Override
            public void onGroupMessageClick() {
                GroupMessageRecordActivity.enterActivity(ContactsActivity.this);
            }
        });

        messageContactItemViewBinder.setOnItemClick(new MessageContactItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, Contact contact) {
                // Opens a chat using the tapped contact's id, display name and head image.
                ChatMessageActivity.enterChat(ContactsActivity.this, contact.getId(), contact.getDisplayName(), contact.getHeadImg());
            }
        });
    }

    /**
     * Tapping the search bar opens global search.
     */
    @OnClick({R.id.fl_search})
    public void onClick() {
        SearchGlobalActivity.enter(this);
    }
}
