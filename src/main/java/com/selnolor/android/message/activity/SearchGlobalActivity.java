/*
 * Builds a combined search screen that lists matching mutual contacts, groups and chat-history
 * entries under section headers in one vertical list. initView registers one view binder per item
 * type on the shared adapter, and initListener then wires each binder's clicks to the matching
 * chat, detail or per-type search screen. toSearch runs three local queries for mKeyword, each
 * capped at three rows. It turns the message hits into MessageRecordModel rows through addMessage
 * and rebuilds mItems in contact, group, message order before notifying the adapter. refresh,
 * loadMore and initViewModel do nothing here, so the results change only through toSearch.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.adapter.GroupListViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalContactViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalFooterViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalGroupViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalHeaderViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalMessageViewBinder;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.dao.GroupInfoDao;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.MessageRecordModel;
import com.selnolor.android.message.entity.SearchGlobalFooterModel;
import com.selnolor.android.message.entity.SearchGlobalHeaderModel;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class SearchGlobalActivity extends BaseSearchActivity {

    /**
     * Reused buffer for addMessage. After a search, recordList points to this same list, so
     * clearing it at the start of addMessage also empties the previous recordList.
     */
    private List<MessageRecordModel> messageRecordModelList = new ArrayList<>();
    private SearchGlobalHeaderViewBinder headerViewBinder;
    private SearchGlobalFooterViewBinder footerViewBinder;

    private List<Contact> contactList;
    private SearchGlobalContactViewBinder contactViewBinder;

    private List<GroupInfoModel> groupList;
    private SearchGlobalGroupViewBinder groupViewBinder;

    private List<MessageRecordModel> recordList;
    private SearchGlobalMessageViewBinder messageViewBinder;


    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, SearchGlobalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch.setHint("搜索 互关好友/群聊/聊天记录");
        tvSupportRange.setVisibility(View.GONE);

        // The binders are kept in fields because initListener attaches click handlers to them and
        // toSearch later sets their highlight keyword.
        headerViewBinder = new SearchGlobalHeaderViewBinder();
        footerViewBinder = new SearchGlobalFooterViewBinder();
        contactViewBinder = new SearchGlobalContactViewBinder();
        groupViewBinder = new SearchGlobalGroupViewBinder();
        messageViewBinder = new SearchGlobalMessageViewBinder();

        // Each model class maps to one binder, so the header, footer, contact, group and message
        // rows in mItems are rendered by their type rather than by their position.
        mAdapter.register(SearchGlobalHeaderModel.class, headerViewBinder);
        mAdapter.register(SearchGlobalFooterModel.class, footerViewBinder);
        mAdapter.register(Contact.class, contactViewBinder);
        mAdapter.register(GroupInfoModel.class, groupViewBinder);
        mAdapter.register(MessageRecordModel.class, messageViewBinder);
        // This call must follow the binder creation above, because initListener dereferences every
        // binder field.
        initListener();
    }

    private void initListener() {
        footerViewBinder.setOnFooterClickListener(new SearchGlobalFooterViewBinder.OnFooterClickListener() {
            @Override
            public void onFooterClick(int fromType) {
                // fromType is the value stored in the footer model: 1 for contacts, 2 for groups
                // and 3 for chat records. The per-type screen uses it, with the current keyword,
                // to know which kind of result to list.
                SearchByContactActivity.enter(SearchGlobalActivity.this, fromType, mKeyword);
            }
        });

        contactViewBinder.setOnItemClick(new SearchGlobalContactViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, Contact item) {
                ChatMessageActivity.enterChat(SearchGlobalActivity.this, item.getId(), item.getDisplayName(), item.getHeadImg());
            }
        });

        groupViewBinder.setOnItemClickListener(new GroupListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(GroupInfoModel model) {
                GroupChatActivity.enterGroupChat(SearchGlobalActivity.this, model.getId());
            }
        });

        messageViewBinder.setOnItemClickListener(new SearchGlobalMessageViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int chatType, long messageNum, MessageRecordModel model) {
                // A single chat (type 0) is opened by its chatId (the other user) and a group chat
                // by toId. More than one matching message opens the per-chat detail list, and
                // exactly one jumps straight to that message.
                if (chatType == 0) {
                    if (messageNum > 1) {
                        SearchGlobalDetailActivity.enter(SearchGlobalActivity.this, mKeyword, model);
                    } else {
                        ChatMessageActivity.enterChatBySearch(SearchGlobalActivity.this, model.getChatId(), model.getMessageId(), mKeyword);
                    }
                } else {
                    if (messageNum > 1) {
                        SearchGlobalDetailActivity.enter(SearchGlobalActivity.this, mKeyword, model);
                    } else {
                        GroupChatActivity.enterGroupChatBySearch(SearchGlobalActivity.this, model.getToId(), model.getMessageId(), mKeyword);
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void toSearch() {
        // Previous results are dropped so that each keyword produces a fresh list instead of
        // appending to the last one.
        if (!mItems.isEmpty()) {
            mItems.clear();
        }
        // Each query is limited to three rows. Getting exactly three is what adds the "more"
        // footer below.
        contactList = DbController.getInstance(MyApp.getContext()).queryContactByWords(mKeyword, 3);
        groupList = GroupInfoDao.searchByLimit(mKeyword, 3);
        recordList = addMessage();


        // A section is added only when its list is not empty. Three hits give a header, the rows
        // and a footer; one or two hits give a header and the rows; no hits leave the section out.
        // For example, two contacts and three groups yield a header, 2 contacts, a header, 3
        // groups and a group footer with type 2.
        if (contactList.size() == 3) {
            mItems.add(new SearchGlobalHeaderModel("互关好友"));
            mItems.addAll(contactList);
            mItems.add(new SearchGlobalFooterModel("更多互关好友", 1));
        }
        if (contactList.size() > 0 && contactList.size() < 3) {
            mItems.add(new SearchGlobalHeaderModel("互关好友"));
            mItems.addAll(contactList);
        }
        if (groupList.size() == 3) {
            mItems.add(new SearchGlobalHeaderModel("群聊"));
            mItems.addAll(groupList);
            mItems.add(new SearchGlobalFooterModel("更多群聊", 2));
        }
        if (groupList.size() > 0 && groupList.size() < 3) {
            mItems.add(new SearchGlobalHeaderModel("群聊"));
            mItems.addAll(groupList);
        }
        if (recordList.size() >= 3) {
            mItems.add(new SearchGlobalHeaderModel("聊天记录"));
            mItems.addAll(recordList);
            mItems.add(new SearchGlobalFooterModel("更多聊天记录", 3));
        }

        if (recordList.size() > 0 && recordList.size() < 3) {
            mItems.add(new SearchGlobalHeaderModel("聊天记录"));
            mItems.addAll(recordList);
        }

        // An empty list after all three sections means no query matched, so the empty state names
        // the keyword instead of showing a blank list.
        if (mItems.isEmpty()) {
            showEmpty(mKeyword);
        } else {
            // The keyword is pushed into the binders before the notify below, so the rebound rows
            // mark the current keyword.
            contactViewBinder.setHighLightColor(mKeyword);
            groupViewBinder.setHighLightColor(mKeyword);
            messageViewBinder.setHighLightColor(mKeyword);
            showContent();
        }
        // This runs on both branches, so the adapter drops stale rows even when the empty state is
        // shown.
        mAdapter.notifyDataSetChanged();
    }

    private List<MessageRecordModel> addMessage() {
        if (!messageRecordModelList.isEmpty()) {
            messageRecordModelList.clear();
        }

        // Each hit becomes one MessageRecordModel. chatId, toId, messageId and chatType are copied
        // so that the click handlers and the detail screen can open that exact message later.
        List<ChatMessage> totalMessages = DbController.getInstance(getApplicationContext()).queryChatHistoryByLimit(mKeyword, 3);
        if (!totalMessages.isEmpty()) {
            for (ChatMessage message : totalMessages) {
                MessageRecordModel recordModel = new MessageRecordModel();
                recordModel.setHeaderImg(message.getHeadImg());
                recordModel.setContent(message.getContent());
                recordModel.setNickname(message.getNickName());
                recordModel.setChatId(message.getChatId());
                // One extra count query per hit gives the number of keyword matches inside that
                // chat. The value is stored as count, which the detail screen shows in its summary
                // line.
                long messageNum = DbController.getInstance(getApplicationContext()).queryChatHistoryByChatId(message.getChatId(), mKeyword);
                recordModel.setCount(messageNum);
                recordModel.setChatType(message.getChatType());

                recordModel.setMessageId(message.getMessageId());
                recordModel.setFromId(message.getFromId());
                recordModel.setFromName(message.getFromName());
                recordModel.setRemark(message.getRemark());
                recordModel.setFromImg(message.getFromImg());
                recordModel.setSendTime(message.getSendTime());
                recordModel.setToId(message.getToId());
                messageRecordModelList.add(recordModel);
            }
        }
        return messageRecordModelList;
    }

    /**
     * Left empty, because all setup for this screen happens in initView.
     */
    @Override
    protected void initViewModel() {

    }
}
