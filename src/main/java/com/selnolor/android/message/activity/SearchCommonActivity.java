/*
 * Searches contacts, groups and locally stored chat history for one keyword, and shows every match
 * in a single sectioned list. A search runs as a chain: toSearch reads both chat histories from
 * the local database and asks for the contact list. The contact result is filtered if present, and
 * either way the group list is requested next. The group result then calls parseGroupResult, which
 * builds the list. The temporary lists and the two history lists are fields because they must
 * survive between these asynchronous callbacks, so they are cleared at the start of every search.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.adapter.SearchCatalogItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchChatItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchContactItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchDivideItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.dralario.chat.ui.contact.model.SearchChat;

import java.util.ArrayList;
import java.util.List;

public class SearchCommonActivity extends BaseSearchActivity {
    /**
     * Kept as a field because its click handler is set in initView and it stays registered with
     * the adapter for the whole screen.
     */
    private SearchChatItemViewBinder searchChatItemViewBinder;

    /**
     * Starts the screen with a plain intent and no extras; the keyword comes later from the search
     * box of the base class.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, SearchCommonActivity.class);
        context.startActivity(intent);
    }

    private GroupViewModel groupViewModel;

    private ContactViewModel contactViewModel;
    /**
     * Single-chat messages matching the keyword, set in toSearch and read in parseGroupResult to
     * decide emptiness and build the single-chat section.
     */
    private List<ChatMessage> singleMsg;

    /**
     * Group-chat messages matching the keyword, filled the same way as singleMsg.
     */
    private List<ChatMessage> groupMsg;

    /**
     * Matching contacts as SearchBean rows of type 0, collected by parseContactResult before the
     * group request is answered.
     */
    private final List<Object> tempContactList = new ArrayList<>();
    /**
     * Matching groups as SearchBean rows of type 1, filled inside parseGroupResult.
     */
    private final List<Object> tempGroupList = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void toSearch() {
        // Both lists are cleared first so rows from an earlier keyword are not shown again, since
        // they are only appended to later.
        tempContactList.clear();
        tempGroupList.clear();
        singleMsg = DbController.getInstance(MyApp.getContext()).querySingleChatHistory(mKeyword);
        groupMsg = DbController.getInstance(MyApp.getContext()).queryGroupChatHistory(mKeyword);
        // Only the contact request is made here; the group request follows from the contact
        // observer, so the two results arrive in a fixed order.
        contactViewModel.requestContactAllList();
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        SearchContactItemViewBinder searchContactItemViewBinder = new SearchContactItemViewBinder();
        // Type 0 rows are contacts and open a one-to-one chat titled by the remark, or by the
        // nickname when the remark is null. Any other type is treated as a group.
        searchContactItemViewBinder.setOnItemClick((position, data) -> {
            if (data.getType() == 0) {
                ChatMessageActivity.enterChat(SearchCommonActivity.this, data.getChatId(), data.getRemark() == null ? data.getNickName() : data.getRemark(), data.getHeadImg());
            } else {
                GroupChatActivity.enterGroupChat(SearchCommonActivity.this, data.getChatId());
            }
        });
        // Rows are drawn by item class: SearchBean for contact and group rows, String for section
        // headers, Integer for dividers and SearchChat for grouped chat history.
        mAdapter.register(SearchBean.class, searchContactItemViewBinder);

        SearchCatalogItemViewBinder searchCatalogItemViewBinder = new SearchCatalogItemViewBinder();
        mAdapter.register(String.class, searchCatalogItemViewBinder);

        mAdapter.register(Integer.class, new SearchDivideItemViewBinder());

        searchChatItemViewBinder = new SearchChatItemViewBinder();
        searchChatItemViewBinder.setOnItemClick((position, data) -> {
            Log.w("findMsgAndScrollToIt ", "do" + data.getChatId());
            // Opens the in-chat search with the chat type (0 single, 1 group, as set in
            // parseGroupResult), the chat id, the messages grouped under that row and the current
            // keyword.
            SearchInChatActivity.enter(SearchCommonActivity.this, data.getChatType(), data.getChatId(), (ArrayList) data.getChatHistoryList(), mKeyword);
        });
        mAdapter.register(SearchChat.class, searchChatItemViewBinder);
    }

    @Override
    protected void initViewModel() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // An empty or failed contact result skips filtering and goes straight to the group
        // request, so history and groups can still be shown. The callback relies on groupViewModel
        // being assigned below before any contact result arrives.
        contactViewModel.contactAllListResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData() != null && !Utils.isEmpty(bean.getData().getContactList())) {
                parseContactResult(bean.getData().getContactList());
            } else {
                groupViewModel.requestMyGroup();
            }
        });
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // A failed or empty group result is passed on as null, so parseGroupResult still runs and
        // can show the other sections or the empty state.
        groupViewModel.myGroupResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && !Utils.isEmpty(bean.getData())) {
                parseGroupResult(bean.getData());
            } else {
                parseGroupResult(null);
            }
        });
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    /**
     * Keeps a contact when its non-empty remark, or its nickname, contains the keyword, ignoring
     * case. For example, the keyword "an" matches the nickname "Anna". After the loop it asks for
     * groups to continue the chain.
     */
    private void parseContactResult(List<ContactAllListResponse.ContactListBean> data) {
        for (ContactAllListResponse.ContactListBean contact : data) {
            for (final Contact contactBean : contact.getRelationList()) {
                if (!TextUtils.isEmpty(contactBean.getRemark()) && contactBean.getRemark().toLowerCase().contains(mKeyword.toLowerCase()) || contactBean.getNickName().toLowerCase().contains(mKeyword.toLowerCase())) {
                    tempContactList.add(new SearchBean(contactBean.getId(), 0, mKeyword, contactBean.getHeadImg(), contactBean.getNickName(), contactBean.getRemark()));
                }
            }
        }
        groupViewModel.requestMyGroup();
    }

    private void parseGroupResult(Group[] groupResult) {
        // First empty check, before filtering: nothing at all came back, so the no-result state is
        // shown and the list is left unchanged.
        if (Utils.isEmpty(groupResult) && Utils.isEmpty(tempContactList) && Utils.isEmpty(singleMsg) && Utils.isEmpty(groupMsg)) {
            // 空数据
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.search_no_result), new Integer[]{R.id.status_bar_view, R.id.rl_search});
            return;
        }
        if (!Utils.isEmpty(groupResult)) {
            for (Group groupBean : groupResult) {
                if (!TextUtils.isEmpty(groupBean.getGroupName()) && groupBean.getGroupName().toLowerCase().contains(mKeyword.toLowerCase())) {
                    tempGroupList.add(new SearchBean(groupBean.getId(), 1, mKeyword, groupBean.getGroupImg(), groupBean.getGroupName(), null));
                }
            }
        }
        // Second check, after filtering: groups may exist but none matched, so the same empty
        // state is shown.
        if (Utils.isEmpty(tempGroupList) && Utils.isEmpty(tempContactList) && Utils.isEmpty(singleMsg) && Utils.isEmpty(groupMsg)) {
            // 空数据
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.search_no_result), new Integer[]{R.id.status_bar_view, R.id.rl_search});
            return;
        }
        // 清空数据
        mItems.clear();
        // The adapter is told about the clear before the range inserts below, so its positions
        // start again from zero.
        mAdapter.notifyDataSetChanged();
        // 处理好友数据
        if (tempContactList.size() != 0) {
            mItems.add(ResourceUtils.getString(R.string.tab_contact));
            mItems.addAll(tempContactList);
            // Inserted at position 0 because the list was just cleared; the count includes the
            // header. Three contacts give items 0 to 3.
            mAdapter.notifyItemRangeInserted(0, tempContactList.size() + 1);
        }
        // 处理群数据
        if (tempGroupList.size() != 0) {
            if (tempContactList.size() != 0) {
                // 添加分割线
                mItems.add(ResourceUtils.dp2px(10.0F));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.group_chat));
            mItems.addAll(tempGroupList);
            // The start position covers the header plus the groups. With 3 contacts, a divider and
            // 2 groups, the size is 8, so the start is 8 - 2 - 1 = 5 and the count is 3.
            mAdapter.notifyItemRangeInserted(mItems.size() - tempGroupList.size() - 1, tempGroupList.size() + 1);
        }
        // 处理聊天记录
        if (singleMsg.size() != 0) {
            // A divider comes before this section only when an earlier section was added.
            if (mItems.size() != 0) {
                mItems.add(ResourceUtils.dp2px(10.0F));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.single_chat));
            mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            List<SearchChat> temp = new ArrayList<>();
            for (int i = 0; i < singleMsg.size(); i++) {
                ChatMessage chatMessage = singleMsg.get(i);
                Log.w("findMsgAndScrollToIt", "单聊记录" + chatMessage.toString());
                // Merges consecutive messages with the same chat id into one row. Chat ids 5, 5,
                // 7, 5 give three rows: chat 5 with two messages, chat 7, then chat 5 again. The
                // grouping depends on the order the database query returns.
                if (i == 0 || chatMessage.getChatId() != singleMsg.get(i - 1).getChatId()) {
                    temp.add(new SearchChat());
                    temp.get(temp.size() - 1).setChatType(0);
                    temp.get(temp.size() - 1).setChatId(chatMessage.getChatId());
                    temp.get(temp.size() - 1).setChatIcon(chatMessage.getHeadImg());
                    temp.get(temp.size() - 1).setChatName(chatMessage.getNickName());
                }
                // Each message is added to the newest row, which is either the one just created or
                // the one opened for an earlier message of the same chat.
                temp.get(temp.size() - 1).addMessage(chatMessage);
            }
            mItems.addAll(temp);
            mAdapter.notifyItemRangeInserted(mItems.size() - temp.size(), temp.size());
        }
        // 处理群聊记录
        if (groupMsg.size() != 0) {
            if (mItems.size() != 0) {
                mItems.add(ResourceUtils.dp2px(10.0F));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.group_chat));
            mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            List<SearchChat> temp = new ArrayList<>();
            for (int i = 0; i < groupMsg.size(); i++) {
                ChatMessage chatMessage = groupMsg.get(i);
                Log.w("findMsgAndScrollToIt", "群聊记录" + chatMessage.toString());
                // Same grouping as the single-chat section, but the rows get chat type 1, which
                // the click handler passes on to the in-chat search.
                if (i == 0 || chatMessage.getChatId() != groupMsg.get(i - 1).getChatId()) {
                    temp.add(new SearchChat());
                    temp.get(temp.size() - 1).setChatType(1);
                    temp.get(temp.size() - 1).setChatId(chatMessage.getChatId());
                    temp.get(temp.size() - 1).setChatIcon(chatMessage.getHeadImg());
                    temp.get(temp.size() - 1).setChatName(chatMessage.getNickName());
                }
                temp.get(temp.size() - 1).addMessage(chatMessage);
            }
            mItems.addAll(temp);
            mAdapter.notifyItemRangeInserted(mItems.size() - temp.size(), temp.size());
        }
        showContent();
    }
}
