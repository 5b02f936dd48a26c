/*
 * Searches local data in one of three modes chosen by an integer extra: 1 for contacts, 2 for
 * groups, any other value for chat messages. initView reads the extras, registers one view binder
 * for that mode's row type with mAdapter and wires its click to a chat screen. If a keyword
 * arrived, initView fills the search box, locks it and runs toSearch at once. toSearch clears
 * mItems, queries for the current mode, refills mItems, sets the range label and highlight word,
 * then shows content or the empty state. Only the current mode's binder is created, so toSearch
 * relies on flags staying as initView set it.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.message.adapter.GroupListViewBinder;
import com.selnolor.android.message.adapter.MessageContactItemViewBinder;
import com.selnolor.android.message.adapter.SearchGlobalMessageViewBinder;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.dao.GroupInfoDao;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.MessageRecordModel;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchByContactActivity extends BaseSearchActivity {

    /**
     * Mode selector: 1 contacts, 2 groups, anything else messages. The default of 1 matches the
     * default that initView passes to getIntExtra.
     */
    private int flags = 1;

    /**
     * When keyWords is null or empty, initView does not search automatically and the user types
     * the keyword instead.
     */
    public static void enter(Context context, int flags, String keyWords) {
        Intent intent = new Intent(context, SearchByContactActivity.class);
        intent.putExtra("flag", flags);
        intent.putExtra("keyWords", keyWords);
        context.startActivity(intent);
    }

    /**
     * Only the binder for the current flags value is created in initView; the other two stay null,
     * and toSearch only touches the one for the same mode.
     */
    private MessageContactItemViewBinder contactItemViewBinder;
    private GroupListViewBinder groupViewBinder;
    private SearchGlobalMessageViewBinder messageViewBinder;

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }


    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }


    @Override
    protected void toSearch() {
        // Each search replaces the previous results rather than adding to them.
        if (!mItems.isEmpty()) {
            mItems.clear();
        }

        if (flags == 1) {
            QueryBuilder<Contact> queryBuilder = DbController.getInstance(getApplicationContext()).getDaoSession().getContactDao().queryBuilder();
            // A contact matches when the keyword appears anywhere in its nickname, remark or user
            // id; for example, keyword "12" matches a user id of "5123".
            queryBuilder.whereOr(ContactDao.Properties.NickName.like("%" + mKeyword + "%"),
                    ContactDao.Properties.Remark.like("%" + mKeyword + "%"),
                    ContactDao.Properties.UserId.like("%" + mKeyword + "%"));
            List<Contact> contacts = queryBuilder.list();
            mItems.addAll(contacts);
            tvSupportRange.setText("好友");
            contactItemViewBinder.setHighLightColor(mKeyword);

        } else if (flags == 2) {
            // Group matching is left entirely to GroupInfoDao.search.
            List<GroupInfoModel> groupInfoModels = GroupInfoDao.search(mKeyword);
            mItems.addAll(groupInfoModels);
            tvSupportRange.setText("群聊");
            groupViewBinder.setHighLightColor(mKeyword);

        } else {
            List<ChatMessage> chatMessageList = DbController.getInstance(getApplicationContext()).queryChatHistoryByLimit(mKeyword, 0);
            // Each returned message becomes one MessageRecordModel row, copying its sender, chat
            // and time fields.
            if (!chatMessageList.isEmpty()) {
                for (ChatMessage chatMessage : chatMessageList) {
                    MessageRecordModel model = new MessageRecordModel();
                    model.setHeaderImg(chatMessage.getHeadImg());
                    model.setContent(chatMessage.getContent());
                    model.setNickname(chatMessage.getNickName());
                    model.setChatId(chatMessage.getChatId());
                    // Runs one extra query per returned message to count the keyword's matches in
                    // that chat; the click handler uses this count to choose between a detail list
                    // and a direct jump.
                    model.setCount(DbController.getInstance(getApplicationContext()).queryChatHistoryByChatId(chatMessage.getChatId(), mKeyword));
                    model.setChatType(chatMessage.getChatType());
                    model.setMessageId(chatMessage.getMessageId());
                    model.setFromId(chatMessage.getFromId());
                    model.setFromName(chatMessage.getFromName());
                    model.setRemark(chatMessage.getRemark());
                    model.setFromImg(chatMessage.getFromImg());
                    model.setSendTime(chatMessage.getSendTime());
                    model.setToId(chatMessage.getToId());
                    mItems.add(model);
                }
            }
            tvSupportRange.setText("聊天记录");

            messageViewBinder.setHighLightColor(mKeyword);
        }
        // The label is hidden in initView and only made visible once there is at least one row.
        if(mItems.isEmpty()){
            showEmpty(mKeyword);
        }else{
            showContent();
            tvSupportRange.setVisibility(View.VISIBLE);
        }
        // Notified in every branch, so an empty result also removes the rows of the previous
        // search.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Paging is not used: toSearch loads every match in one query, so load-more and refresh do
     * nothing.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void initView() {
        super.initView();

        // The mode must be known before any binder is registered below.
        flags = getIntent().getIntExtra("flag", 1);
        mKeyword = getIntent().getStringExtra("keyWords");
        tvSupportRange.setVisibility(View.GONE);

        if (flags == 1) {
            etSearch.setHint("搜索用户昵称或ID");
            contactItemViewBinder = new MessageContactItemViewBinder();
            mAdapter.register(Contact.class, contactItemViewBinder);
            contactItemViewBinder.setOnItemClick(new MessageContactItemViewBinder.OnItemClick() {
                @Override
                public void onItemClick(int position, Contact item) {
                    // A contact row opens a one-to-one chat using the contact's id, display name
                    // and head image.
                    ChatMessageActivity.enterChat(SearchByContactActivity.this, item.getId(), item.getDisplayName(), item.getHeadImg());
                }
            });

        } else if (flags == 2) {
            etSearch.setHint("搜索群聊");
            groupViewBinder = new GroupListViewBinder();
            mAdapter.register(GroupInfoModel.class, groupViewBinder);
            groupViewBinder.setOnItemClickListener(new GroupListViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(GroupInfoModel model) {
                    GroupChatActivity.enterGroupChat(SearchByContactActivity.this, model.getId());
                }
            });

        } else {
            messageViewBinder = new SearchGlobalMessageViewBinder();
            mAdapter.register(MessageRecordModel.class, messageViewBinder);
            messageViewBinder.setOnItemClickListener(new SearchGlobalMessageViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(int type, long count, MessageRecordModel model) {
                    // With more than one match, both chat types open SearchGlobalDetailActivity to
                    // list them; with one match, type 0 opens the one-to-one chat by chatId and
                    // any other type opens the group chat by toId, each at messageId. For example,
                    // count 3 goes to the detail list, while count 1 with type 0 goes to
                    // ChatMessageActivity.
                    if (type == 0) {
                        if (count > 1) {
                            SearchGlobalDetailActivity.enter(SearchByContactActivity.this, mKeyword, model);
                        } else {
                            ChatMessageActivity.enterChatBySearch(SearchByContactActivity.this, model.getChatId(), model.getMessageId(), mKeyword);
                        }
                    } else {
                        if (count > 1) {
                            SearchGlobalDetailActivity.enter(SearchByContactActivity.this, mKeyword, model);
                        } else {
                            GroupChatActivity.enterGroupChatBySearch(SearchByContactActivity.this, model.getToId(), model.getMessageId(), mKeyword);
                        }
                    }
                }
            });

        }
        // A preset keyword is shown in a box that cannot take focus or show a cursor, and the
        // search runs immediately.
        if (!TextUtils.isEmpty(mKeyword)) {
            etSearch.setText(mKeyword);
            etSearch.setFocusable(false);
            etSearch.setCursorVisible(false);
            toSearch();
        }

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }
}
