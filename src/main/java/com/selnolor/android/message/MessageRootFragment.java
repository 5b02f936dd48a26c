/*
 * Builds the message tab's list from a String marker for the entry row, an Integer for the
 * discover-friends row, and then the ChatWindow conversations from MessageDataSource. Each
 * ChatWindow is drawn by one of four binders, picked by its chat type and by whether the item
 * before it is a conversation. Loading runs on the first lazy load, on later resumes and on
 * pull-to-refresh; when logged out it clears the list without making a request. Requests run on
 * the io scheduler and results come back on the main thread, and their subscriptions are held in
 * one CompositeDisposable that is cleared when the fragment is destroyed.
 */
package com.selnolor.android.message;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.contact.model.Contact;
import com.hjq.shape.view.ShapeTextView;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.message.activity.ChatMessageActivity;
import com.selnolor.android.message.activity.ContactSelectActivity;
import com.selnolor.android.message.activity.ContactsActivity;
import com.selnolor.android.message.activity.CreateGroupActivity;
import com.selnolor.android.message.activity.FansActivity;
import com.selnolor.android.message.activity.FindFriendActivity;
import com.selnolor.android.message.activity.FocusActivity;
import com.selnolor.android.message.activity.GroupChatActivity;
import com.selnolor.android.message.activity.MessageScanActivity;
import com.selnolor.android.message.activity.NoticeActivity;
import com.selnolor.android.message.activity.SearchFriendActivity;
import com.selnolor.android.message.activity.SearchGlobalActivity;
import com.selnolor.android.message.datasource.MessageDataSource;
import com.selnolor.android.message.viewbinder.ChatItemViewBinder;
import com.selnolor.android.message.viewbinder.DiscoverFriendViewBinder;
import com.selnolor.android.message.viewbinder.FirstChatItemViewBinder;
import com.selnolor.android.message.viewbinder.FirstGroupChatItemViewBinder;
import com.selnolor.android.message.viewbinder.GroupChatItemViewBinder;
import com.selnolor.android.message.viewbinder.MessageTopViewBinder;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 (a main tab): the entries (notices, contacts, follows, fans), "discover friends", then my
 * conversations, newest first (the first one without the card background); a private one opens
 * the chat with its user, a group one the group chat. Logged out it shows the login button. The
 * add button offers scanning, adding a friend and starting a group chat; the search button
 * searches contacts, groups and stored messages.
 */
public class MessageRootFragment extends BaseRecyclerViewFragment {
    /**
     * Links the contact picker started in onClickAdd to its result in onActivityResult.
     */
    private static final int RQ_CREATE_GROUP = 3001;

    TextView tvTitle;
    ImageView ivAdd;
    LinearLayout llNoLoginState;
    ShapeTextView tvLoginBtn;
    TextView tvNetworkError;

    private final MessageDataSource dataSource = new MessageDataSource();
    /**
     * Holds each conversation request so onDestroy can dispose of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept as a field so showConversations can tell it whether any conversation exists.
     */
    private DiscoverFriendViewBinder discoverFriendViewBinder;

    public static MessageRootFragment getInstance() {
        return new MessageRootFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_root;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Conversations arrive in a single request, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        tvLoginBtn.setOnClickListener(v -> LoginActivity.enterLogin(getContext()));

        MessageTopViewBinder topViewBinder = new MessageTopViewBinder();
        topViewBinder.setOnItemClickListener(new MessageTopViewBinder.OnItemClickListener() {
            @Override
            public void onNoticeClick() {
                NoticeActivity.enter(getContext());
            }

            @Override
            public void onAddressClick() {
                ContactsActivity.enter(getContext());
            }

            @Override
            public void onFollowClick() {
                FocusActivity.enter(getContext());
            }

            @Override
            public void onFansClick() {
                FansActivity.enter(getContext());
            }
        });
        // Items are routed by class: the String "top" added in showConversations goes to the entry
        // row, and the Integer 0 goes to the discover row.
        mAdapter.register(String.class, topViewBinder);
        discoverFriendViewBinder = new DiscoverFriendViewBinder();
        discoverFriendViewBinder.setOnItemClickListener(() -> FindFriendActivity.enterActivity(getContext()));
        mAdapter.register(Integer.class, discoverFriendViewBinder);

        ChatItemViewBinder.OnItemClickListener rowListener = new ChatItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, ChatWindow chatWindow) {
                // Chat type 0 is a private chat, opened with the sender id, name and head image;
                // any other type is a group, opened by toId.
                if (chatWindow.getChatType() == 0) {
                    ChatMessageActivity.enterChat(getContext(), chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
                } else {
                    GroupChatActivity.enterGroupChat(getContext(), chatWindow.getToId());
                }
            }

            @Override
            public void onItemLongClickListener(int position, View view, ChatWindow chatWindow) {
            }
        };
        ChatItemViewBinder chatItem = new ChatItemViewBinder();
        FirstChatItemViewBinder firstChatItem = new FirstChatItemViewBinder();
        GroupChatItemViewBinder groupChatItem = new GroupChatItemViewBinder();
        FirstGroupChatItemViewBinder firstGroupChatItem = new FirstGroupChatItemViewBinder();
        chatItem.setOnItemClickListener(rowListener);
        firstChatItem.setOnItemClickListener(rowListener);
        groupChatItem.setOnItemClickListener(rowListener);
        firstGroupChatItem.setOnItemClickListener(rowListener);
        mAdapter.register(ChatWindow.class)
                .to(chatItem, firstChatItem, groupChatItem, firstGroupChatItem)
                .withJavaClassLinker((position, chatWindow) -> {
                    // The position > 0 check keeps mItems.get from reading index -1. With the list
                    // ["top", 0, chat, chat], the chat at 2 follows the Integer and gets a First
                    // binder, while the chat at 3 follows a ChatWindow and gets the plain one.
                    boolean first = position > 0 && !(mItems.get(position - 1) instanceof ChatWindow);
                    if (chatWindow.getChatType() == 0) {
                        return first ? FirstChatItemViewBinder.class : ChatItemViewBinder.class;
                    }
                    return first ? FirstGroupChatItemViewBinder.class : GroupChatItemViewBinder.class;
                });
    }

    @Override
    protected void onLazyLoad() {
        loadConversations();
    }

    @Override
    protected void onSecondResume() {
        loadConversations();
    }

    private void loadConversations() {
        // When logged out, the old conversations are removed so they don't show under the login
        // prompt, and the refresh indicator is stopped because no request is made.
        if (!LoginService.isAutoLogin()) {
            Utils.showView(llNoLoginState);
            Utils.hideView(tvNetworkError);
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
            return;
        }
        Utils.hideView(llNoLoginState);
        // Added to disposables so a reply that arrives after onDestroy is not delivered.
        disposables.add(dataSource.requestConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConversations, throwable -> {
                    // false marks the refresh as failed; the items already shown stay in place.
                    mRefreshLayout.finishRefresh(false);
                    Utils.showView(tvNetworkError);
                }));
    }

    private void showConversations(BaseResponseBean<List<ChatWindow>> response) {
        // The refresh ends before the response check, so a failed response also stops the
        // indicator.
        mRefreshLayout.finishRefresh();
        if (!response.isOk()) {
            Utils.showView(tvNetworkError);
            return;
        }
        Utils.hideView(tvNetworkError);
        // Null data is treated as having no conversations.
        List<ChatWindow> conversations = response.getData() == null ? new ArrayList<>() : response.getData();
        // Set before notifyDataSetChanged so the discover row is drawn with the new state.
        discoverFriendViewBinder.setHasChatItem(!conversations.isEmpty());
        mItems.clear();
        // The whole list is rebuilt each time: the entry marker, the discover marker, then the
        // conversations in the order the response gives them.
        mItems.add("top");
        mItems.add(0);
        mItems.addAll(conversations);
        // A full notify is used because any item may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh() {
        loadConversations();
    }

    /**
     * Empty because load-more is switched off in initViews.
     */
    @Override
    protected void loadMore() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 添加: scan, add a friend, or pick friends for a new group chat.
     */
    void onClickAdd() {
        PopupMenu menu = new PopupMenu(requireContext(), ivAdd);
        // The item ids 1 to 3 are what the click listener checks; the fourth argument sets their
        // order in the menu.
        menu.getMenu().add(0, 1, 0, R.string.scan);
        menu.getMenu().add(0, 2, 1, R.string.add_friend);
        menu.getMenu().add(0, 3, 2, R.string.create_group_chat);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                MessageScanActivity.enterActivity(getContext());
            } else if (item.getItemId() == 2) {
                SearchFriendActivity.enterActivity(getContext());
            } else {
                Intent intent = new Intent(getContext(), ContactSelectActivity.class);
                intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
                startActivityForResult(intent, RQ_CREATE_GROUP);
            }
            // Returning true marks the click as handled.
            return true;
        });
        menu.show();
    }

    void onClick() {
        SearchGlobalActivity.enter(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker with data carries the chosen contacts.
        if (requestCode == RQ_CREATE_GROUP && resultCode == android.app.Activity.RESULT_OK && data != null) {
            ArrayList<Contact> picked = data.getParcelableArrayListExtra("extra_selected");
            if (picked == null || picked.isEmpty()) return;
            // Contacts are keyed by id, so two picks with the same id keep only the last one.
            SparseArray<Contact> selected = new SparseArray<>();
            for (Contact contact : picked) selected.put(contact.getId(), contact);
            CreateGroupActivity.createGroup(getContext(), selected);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes of every pending conversation request so none calls back into this fragment
        // afterwards.
        disposables.clear();
        super.onDestroy();
    }
}
