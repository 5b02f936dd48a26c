/*
 * Searches the messages of a single chat, one-to-one or group as chosen by chatType, for a
 * keyword, page by page from local storage through ChatViewModel. toSearch and refresh set
 * lastMsgId to 0 and request the first page; loadMore requests the page that follows lastMsgId.
 * Every result lands in the observer set up in initViewModel, which clears both lists on a first
 * page, then reverses each page and inserts it at the front of mItems and tempList alike. The two
 * lists therefore stay index-aligned, so a clicked row's position picks its ChatMessage from
 * tempList. initView also builds a clickable header that opens photo/video and file searches for
 * the same chat.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.message.viewModel.ChatViewModel;
import com.selnolor.android.message.viewbinder.SearchChatHistoryItemViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchChatHistoryActivity extends BaseSearchActivity {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_CHAT_TYPE = "extra_chat_type";


    /**
     * userId is the peer user for chatType 0 and is passed as the group id for any other chatType,
     * as the click handler in initView shows.
     */
    public static void enter(Context context, int userId, int chatType) {
        Intent intent = new Intent(context, SearchChatHistoryActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    private int userId;
    private int chatType;
    private ChatViewModel chatViewModel;
    /**
     * Message id of the last item of the newest page, read before that page is reversed; 0 tells
     * the observer the next result is a first page and that an empty result means nothing matched.
     */
    private long lastMsgId;
    /**
     * Passed unchanged as the first argument of every history request.
     */
    private final int pageType = 1;
    SearchChatHistoryItemViewBinder searchChatHistoryItemViewBinder;
    /**
     * Kept parallel to mItems: every page goes into both lists at the same positions, so a row
     * position indexes either.
     */
    private final List<ChatMessage> tempList = new ArrayList<>();

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected void toSearch() {
        mRefreshLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        // Reset before the request, so that when the result arrives the observer clears the old
        // rows instead of prepending to them.
        lastMsgId = 0;
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, 0, 0, mKeyword);
    }

    @Override
    protected void initViewModel() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel.observeChatHistoryResult().observe(this, response -> {
            if (response != null && response.isOk()) {
                if (!Utils.isEmpty(response.getData().getList())) {
                    if (lastMsgId == 0) {
                        mItems.clear();
                        tempList.clear();
                    }
                    // The id comes from the page's last element in the order the ViewModel
                    // returned it. For a page [A, B, C], lastMsgId becomes C's id and the rows
                    // become C, B, A; a next page [D, E] sets lastMsgId to E's id, giving E, D, C,
                    // B, A.
                    lastMsgId = response.getData().getList().get(response.getData().getList().size() - 1).getMsgId();
                    // Reverses the response list in place. The loop below reads the reversed
                    // order. Each page is reversed and then inserted before earlier pages, so the
                    // rows keep one time order across pages.
                    Collections.reverse(response.getData().getList());
                    tempList.addAll(0, response.getData().getList());
                    for (int i =0;i<response.getData().getList().size();i++) {
                           ChatMessage item=response.getData().getList().get(i);
                        // Inserting at index i keeps the reversed page in order ahead of earlier
                        // rows, matching tempList.addAll(0, ...) position for position.
                        mItems.add(i, new SearchBean(item.getMsgId(), item.getContent(), item.getTime(), item.getFromId(), item.getMsgId(), 0, mKeyword,item.getFromImg(),
                                item.getFromName(), item.getRemark()));
                    }
                    searchChatHistoryItemViewBinder.setHighLightWord(mKeyword);
                    mAdapter.notifyDataSetChanged();
                    showContent();
                } else {
                    // An empty page after a first page means no further matches, so a toast is
                    // shown and the current rows stay.
                    if (lastMsgId != 0) {
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    } else {
                        showEmpty();
                    }
                }

            } else {
                // On failure, a message from the response is shown if there is one; otherwise it
                // is treated like an empty page.
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showCenter(response.getMsg());
                } else {
                    if (lastMsgId != 0) {
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    } else {
                        showEmpty();
                    }
                }
            }
            // Runs after success and failure alike, so a pull gesture never stays stuck.
            finishLoading();
        });
    }

    /**
     * Only ends the gesture currently in progress; a toSearch call made without a gesture leaves
     * the layout alone.
     */
    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String tv = ResourceUtils.getString(R.string.tag_photo_video) + "    |    " + ResourceUtils.getString(R.string.file);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tv);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SearchPhotoVideoActivity.enter(SearchChatHistoryActivity.this, userId, chatType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Clickable ranges are fixed offsets, 0 to 5 and 10 to the end, so they depend on the
        // length of the localized first label.
        ssb.setSpan(clickableSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SearchFilesActivity.enter(SearchChatHistoryActivity.this, userId, chatType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is turned off; the colour comes from the ForegroundColorSpan
                // that covers the whole text.
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(clickableSpan1, 10, tv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_photo_video));
        ssb.setSpan(colorSpan, 0, tv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvSupportRange.setMovementMethod(LinkMovementMethod.getInstance());
        tvSupportRange.setText(ssb);
        tvSupportRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSupportRange.setGravity(Gravity.CENTER);
        // The cast requires tvSupportRange's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSupportRange.getLayoutParams();
        layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
        tvSupportRange.setLayoutParams(layoutParams);
        searchChatHistoryItemViewBinder = new SearchChatHistoryItemViewBinder();
        // The position indexes tempList, which mirrors mItems; chatType 0 opens the one-to-one
        // chat with userId, and any other type opens the group chat with userId as the group id.
        searchChatHistoryItemViewBinder.setOnItemClick((position, item) -> {
            if (chatType == 0) {
                ChatMessageActivity.enterChatBySearch(SearchChatHistoryActivity.this, userId, tempList.get(position).getMsgId(), mKeyword);
            } else {
                Log.w("findMsgAndScrollToIt ","do"+tempList.get(position).getMsgId());
                GroupChatActivity.enterGroupChatBySearch(SearchChatHistoryActivity.this, userId, tempList.get(position).getMsgId(), mKeyword);
            }
        });
        mAdapter.register(SearchBean.class, searchChatHistoryItemViewBinder);
    }

    @Override
    protected void loadMore() {
        // With no keyword, the spinner is stopped at once and nothing is queried.
        if (TextUtils.isEmpty(mKeyword)) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        // The id of the previous page's last message anchors the next page; because lastMsgId is
        // nonzero, the observer adds to the rows instead of clearing them.
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, lastMsgId, 0, mKeyword);
    }

    @Override
    protected void refresh() {
        if (TextUtils.isEmpty(mKeyword)) {
            mRefreshLayout.finishRefresh();
            return;
        }
        // Pull-to-refresh starts over from the first page, clearing earlier rows when the result
        // arrives.
        lastMsgId = 0;
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, 0, 0, mKeyword);

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
