/*
 * Lists the file messages of one chat, given by a user or chat id and a chat type, and opens a
 * file's detail screen when it is tapped. The ids arrive through the intent built by enter. The
 * messages are requested once in initData, and the ChatViewModel observer appends them to the list
 * or shows an empty state. Paging and pull-to-refresh are turned off, so refresh and loadMore have
 * nothing to handle.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.listener.ChatClickListener;
import com.selnolor.android.message.viewModel.ChatViewModel;
import com.selnolor.android.message.viewbinder.SearchFileMessageViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SearchFilesActivity extends BaseRecyclerViewActivity {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    private int userId;
    private int chatType;
    /**
     * Page number sent with the single request in initData; nothing in this class changes it.
     */
    private int pageNum = 1;
    @BindView(R.id.layout_forward)
    ConstraintLayout layoutForward;
    private ChatViewModel chatViewModel;

    /**
     * Both values go into intent extras. initView reads them back, with 0 as the default when an
     * extra is missing.
     */
    public static void enter(Context context, int userId, int chatType) {
        Intent intent = new Intent(context, SearchFilesActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected int setStatusBarColorInt() {
        return ResourceUtils.getColorById(R.color.white);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        // Read before super.initView so the ids are already in place by the time initData sends
        // the request.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        super.initView();
        tvTitle.setText(R.string.file);
        // The forward bar from the shared layout is hidden here; it is passed to showContent once
        // records arrive.
        layoutForward.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        SearchFileMessageViewBinder searchFileMessageViewBinder = new SearchFileMessageViewBinder();
        searchFileMessageViewBinder.setClickListener(new ChatClickListener() {
            @Override
            public void clickImage(int viewId, String url) {

            }

            @Override
            public void onClickVideo(int viewId, String url) {

            }

            @Override
            public void clickIcon(int viewId, ChatMessage chatMessage) {

            }

            @Override
            public void clickSelected(int viewId, ChatMessage chatMessage) {

            }

            @Override
            public void longClickImage(View view, int position, ChatMessage data) {

            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage data) {

            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage item) {

            }

            // A file tap opens its detail screen. Most other callbacks of the listener are left
            // empty, so those gestures do nothing on this screen.
            @Override
            public void clickFile(int position, ChatMessage chatMessage) {
                enterFileDetail(chatMessage);
            }

            @Override
            public void clickSource(String url) {
                // The source value is parsed as an integer chat id, and the chat opens with no
                // name or avatar.
                ChatMessageActivity.enterChat(SearchFilesActivity.this, Utils.parseSafeStringToInt(url), null, null);
            }

            @Override
            public void onClickQuote(String quoteId) {

            }
        });
        mAdapter.register(ChatMessage.class, searchFileMessageViewBinder);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // A successful response with no records shows the empty state. A failed response that
        // carries a message only shows a toast and leaves the list as it was. A failure with no
        // message shows the empty state. Every path then calls finishLoading.
        chatViewModel.observeMediumMsgResultResult().observe(this, listBaseResponseBean -> {
            if (listBaseResponseBean != null && listBaseResponseBean.isOk()) {
                if (!Utils.isEmpty(listBaseResponseBean.getData().getRecords())) {
                    mItems.addAll(listBaseResponseBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                    showContent(R.id.layout_forward);
                } else {
                    showEmpty();
                }
            } else {
                if (listBaseResponseBean != null && !TextUtils.isEmpty(listBaseResponseBean.getMsg())) {
                    ToastUtils.showCenter(listBaseResponseBean.getMsg());
                } else {
                    showEmpty();
                }
            }
            finishLoading();
        });
    }

    private void enterFileDetail(ChatMessage data) {
        Log.w("跳转到文件详情", data.getContent());
        // The message content is expected to be JSON for a FileBean; Gson builds the bean that is
        // passed to the detail screen.
        FileBean fileBean = new Gson().fromJson(data.getContent(), FileBean.class);
        FileDetailActivity.enter(this, fileBean);
    }

    /**
     * Ends whichever refresh-layout animation is active and does nothing when it is idle.
     */
    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests page pageNum (1) for the ids read in initView; the result comes back through
        // the observer set up in initView.
        chatViewModel.requestMediumMsg(userId, chatType, pageNum, 1);
    }

    @OnClick({R.id.tv_right})
    public void onClick() {
        finish();
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the photo and video search layout, which is where layout_forward and tv_right
        // come from.
        return R.layout.activity_search_photo_video;
    }
}
