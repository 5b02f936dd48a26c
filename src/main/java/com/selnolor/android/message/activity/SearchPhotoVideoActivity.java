/*
 * Pages through the picture and video messages of one chat into a four-column grid. initView reads
 * the chat identity and registers a photo binder and a video binder for ChatMessage, chosen by
 * message type. It also observes ChatViewModel's media result, which appends each page to mItems.
 * initData asks for page 1, and each load-more asks for the next page. pageNum is shared by the
 * requests and the observer; the observer steps it back when a page fails, so the next load-more
 * asks for the same page again.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.viewModel.ChatViewModel;
import com.selnolor.android.message.viewbinder.SearchPhotoItemViewBinder;
import com.selnolor.android.message.viewbinder.SearchVideoItemView;
import com.selnolor.android.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 图片与视频 of one chat (userId, chatType): a grid, one page at a time; a tap opens the viewer at
 * that picture or video.
 */
public class SearchPhotoVideoActivity extends BaseRecyclerViewActivity {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_CHAT_TYPE = "extra_chat_type";

    private int userId;
    private int chatType;
    /**
     * The 1-based number of the page most recently requested.
     */
    private int pageNum = 1;
    private ChatViewModel chatViewModel;

    public static void enter(Context context, int userId, int chatType) {
        context.startActivity(new Intent(context, SearchPhotoVideoActivity.class)
                .putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_CHAT_TYPE, chatType));
    }

    @Override
    protected void initView() {
        // Missing extras become 0.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        super.initView();
        if (tvTitle != null) tvTitle.setText(R.string.tag_photo_video);
        mRefreshLayout.setEnableRefresh(false);
        SearchPhotoItemViewBinder.OnItemClick onItemClick = new SearchPhotoItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, ChatMessage msg) {
                ArrayList<PreViewMediaMessage> pics = new ArrayList<>();
                // The viewer gets every loaded item in grid order, so the tapped position indexes
                // the same item there; items from pages not yet loaded are absent.
                for (Object item : mItems) pics.add((ChatMessage) item);
                MessageImageViewerActivity.enter(SearchPhotoVideoActivity.this, pics, position);
            }

            @Override
            public void onItemSelected(int position, ChatMessage item) {
            }
        };
        SearchPhotoItemViewBinder photo = new SearchPhotoItemViewBinder();
        SearchVideoItemView video = new SearchVideoItemView();
        photo.setOnItemClick(onItemClick);
        video.setOnItemClick(onItemClick);
        // Messages whose getMsgType equals 10036 use SearchVideoItemView, and every other type
        // uses the photo binder; both share one click handler.
        mAdapter.register(ChatMessage.class).to(photo, video)
                .withJavaClassLinker((position, message) -> message.getMsgType() == 10036 ? SearchVideoItemView.class : SearchPhotoItemViewBinder.class);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel.observeMediumMsgResultResult().observe(this, response -> {
            // Called on every reply so the load-more footer stops, whether the page succeeded or
            // not.
            mRefreshLayout.finishLoadMore();
            if (response != null && response.isOk() && response.getData() != null) {
                // A null or empty page ends paging for good. The empty view appears only if
                // nothing was loaded before.
                if (response.getData().getRecords() == null || response.getData().getRecords().isEmpty()) {
                    mRefreshLayout.setEnableLoadMore(false);
                    if (mItems.isEmpty()) showEmpty();
                    return;
                }
                mItems.addAll(response.getData().getRecords());
                mAdapter.notifyDataSetChanged();
                showContent();
            } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                // For example, if load-more raised pageNum to 3 and that page fails, pageNum drops
                // back to 2, so the next load-more requests 3 again. Page 1 is never stepped back.
                if (pageNum > 1) pageNum--;
                ToastUtils.showCenter(response.getMsg());
            } else {
                // A failure without a message shows no toast; only an empty list changes the view.
                if (pageNum > 1) pageNum--;
                if (mItems.isEmpty()) showEmpty();
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having run first, since chatViewModel is created there. The trailing
        // 2 is passed as it stands.
        chatViewModel.requestMediumMsg(userId, chatType, pageNum, 2);
    }

    @Override
    protected void loadMore() {
        // Pre-increment raises pageNum before the request, which the observer's step-back relies
        // on.
        chatViewModel.requestMediumMsg(userId, chatType, ++pageNum, 2);
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // A grid of four columns.
        return new GridLayoutManager(this, 4);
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
