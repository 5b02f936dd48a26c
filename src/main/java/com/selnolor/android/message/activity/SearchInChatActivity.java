/*
 * Lists chat messages the caller has already found for a keyword, without querying anything
 * itself. enter packs the chat type, chat id, messages and keyword into the Intent. initView turns
 * each ChatMessage into a SearchBean row that carries the keyword for highlighting. A tapped row
 * opens the one-to-one or group chat at that message.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.viewbinder.SearchChatHistoryItemViewBinder;

import java.util.ArrayList;

/**
 * The messages of one chat that a search found (handed over, not searched again), the keyword
 * highlighted; a tap opens that chat.
 */
public class SearchInChatActivity extends BaseRecyclerViewActivity {
    /**
     * Intent keys that enter writes and initView reads back.
     */
    private static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    private static final String EXTRA_CHAT_ID = "extra_chat_id";
    private static final String EXTRA_MESSAGES = "extra_messages";
    private static final String EXTRA_KEYWORD = "extra_keyword";

    public static void enter(Context context, int chatType, int chatId, ArrayList<ChatMessage> messages, String keyword) {
        context.startActivity(new Intent(context, SearchInChatActivity.class)
                .putExtra(EXTRA_CHAT_TYPE, chatType).putExtra(EXTRA_CHAT_ID, chatId)
                .putParcelableArrayListExtra(EXTRA_MESSAGES, messages).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected void initView() {
        super.initView();
        // Both refresh and load-more are off because every row comes in through the Intent;
        // refresh and loadMore are empty to match.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Missing extras read as 0, so an absent chat type is treated as a one-to-one chat.
        int chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        int chatId = getIntent().getIntExtra(EXTRA_CHAT_ID, 0);
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (tvTitle != null) tvTitle.setText(R.string.search_chat_history);
        SearchChatHistoryItemViewBinder viewBinder = new SearchChatHistoryItemViewBinder();
        viewBinder.setHighLightWord(keyword);
        viewBinder.setOnItemClick((position, searchBean) -> {
            // A chat type of 0 opens ChatMessageActivity, and any other value opens
            // GroupChatActivity. Both receive the chat id and keyword read from the Intent and the
            // tapped row's message id.
            if (chatType == 0) {
                ChatMessageActivity.enterChatBySearch(this, chatId, searchBean.getMsgId(), keyword);
            } else {
                GroupChatActivity.enterGroupChatBySearch(this, chatId, searchBean.getMsgId(), keyword);
            }
        });
        mAdapter.register(SearchBean.class, viewBinder);
        // A null list leaves the adapter with no rows.
        ArrayList<ChatMessage> messages = getIntent().getParcelableArrayListExtra(EXTRA_MESSAGES);
        if (messages != null) {
            for (ChatMessage item : messages) {
                // Rows keep the order of the passed list, and each row carries the chat type and
                // keyword.
                mItems.add(new SearchBean(item.getMsgId(), item.getContent(), item.getTime(), item.getFromId(), item.getMsgId(),
                        chatType, keyword, item.getFromImg(), item.getFromName(), item.getRemark()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
