/*
 * Lists every stored message in one chat that matches a keyword. The screen is opened from the
 * combined search, with the keyword and the chosen MessageRecordModel passed as extras.
 * initViewModel reads both extras, locks the search field, fills the summary line from the model's
 * nickname and count, and registers the row binder. initData then calls toSearch, which queries
 * that chat's messages, wraps each one as a MessageRecordModel and shows either the content or the
 * empty state. Tapping a row opens the single or group chat at that message.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.message.adapter.SearchGlobalDetailViewBinder;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.entity.MessageRecordModel;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

public class SearchGlobalDetailActivity extends BaseSearchActivity {

    private MessageRecordModel model;
    private SearchGlobalDetailViewBinder viewBinder;

    /**
     * The model travels as a Serializable extra under "recordModel", so initViewModel reads it
     * back with getSerializableExtra using the same key.
     */
    public static void enter(Context context, String keyWords, MessageRecordModel model) {
        Intent intent = new Intent(context, SearchGlobalDetailActivity.class);
        intent.putExtra("keyWords", keyWords);
        intent.putExtra("recordModel", model);
        context.startActivity(intent);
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
        List<ChatMessage> totalMessages;

        // chat type 0 is a single chat, otherwise a group chat
        if (model.getChatType() == 0) {
            // A single chat's messages carry the other user's id as chatId, a group's the group id (toId).
            totalMessages = DbController.getInstance(getApplicationContext()).queryChatHistoryListByChatId(model.getChatId(), mKeyword);
        } else {
            totalMessages = DbController.getInstance(getApplicationContext()).queryChatHistoryListByChatId(model.getToId(), mKeyword);
        }

        // The rows built here carry no count; only the summary line uses the count of the incoming
        // model.
        for (ChatMessage message : totalMessages) {
            MessageRecordModel recordModel = new MessageRecordModel();
            recordModel.setHeaderImg(message.getHeadImg());
            recordModel.setContent(message.getContent());
            recordModel.setNickname(message.getNickName());
            recordModel.setChatId(message.getChatId());
            recordModel.setChatType(message.getChatType());

            recordModel.setMessageId(message.getMessageId());
            recordModel.setFromId(message.getFromId());
            recordModel.setFromName(message.getFromName());
            recordModel.setRemark(message.getRemark());
            recordModel.setFromImg(message.getFromImg());
            recordModel.setSendTime(message.getSendTime());
            recordModel.setToId(message.getToId());
            mItems.add(recordModel);
        }

        if (mItems.isEmpty()) {
            showEmpty(mKeyword);
        } else {
            viewBinder.setHighLightColor(mKeyword);
            showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // The search runs only when both extras were supplied. toSearch also relies on viewBinder,
        // which initViewModel creates.
        if (model != null && !TextUtils.isEmpty(mKeyword)) {
            toSearch();
        }
    }

    @Override
    protected void initViewModel() {
        mKeyword = getIntent().getStringExtra("keyWords");
        model = (MessageRecordModel) getIntent().getSerializableExtra("recordModel");
        etSearch.setText(mKeyword);
        // Focus and cursor are turned off so the keyword passed in stays fixed for this list.
        etSearch.setFocusable(false);
        etSearch.setCursorVisible(false);

        // Load-more is switched off because toSearch loads the whole match list at once and
        // loadMore is empty.
        mRefreshLayout.setEnableLoadMore(false);
        tvSupportRange.setText("从”" + model.getNickname() + "“找到" + model.getCount() + "条相关记录");

        viewBinder = new SearchGlobalDetailViewBinder();
        mAdapter.register(MessageRecordModel.class, viewBinder);

        viewBinder.setOnItemClickListener(new SearchGlobalDetailViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(MessageRecordModel item) {
                // chatType picks the target the same way toSearch does: chatId for a single chat,
                // toId for a group. Each call also passes messageId and the keyword so the chat
                // opens at the match.
                if (item.getChatType() == 0) {
                    ChatMessageActivity.enterChatBySearch(SearchGlobalDetailActivity.this, item.getChatId(), item.getMessageId(), mKeyword);
                } else {
                    GroupChatActivity.enterGroupChatBySearch(SearchGlobalDetailActivity.this, item.getToId(), item.getMessageId(), mKeyword);
                }
            }
        });
    }
}
