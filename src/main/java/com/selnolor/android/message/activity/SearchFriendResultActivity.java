/*
 * Shows the users found by a friend search, passed in through the intent together with the query
 * text. initView registers the row binder and its click handling; initData fills the list once
 * from the extras. Tapping a row opens either the user's own home page or another user's detail
 * screen, and then closes this screen.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.viewbinder.SearchFriendViewBinder;
import com.selnolor.android.mine.activity.MineHomePageActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.SearchUserBean;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendResultActivity extends BaseRecyclerViewActivity {

    private static final String EXTRA_LIST_DATA = "LIST_DATA";

    private static final String EXTRA_SEARCH_CONTENT = "SEARCH_CONTENT";

    @BindView(R.id.tv_support_range)
    TextView tvSupportRange;

    /**
     * The screen is started only when the context is an Activity; with any other context the call
     * does nothing.
     */
    public static void enterActivity(Context context, ArrayList<SearchUserBean> result, String content) {
        Intent intent = new Intent(context, SearchFriendResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_CONTENT, content);
        intent.putExtra(EXTRA_LIST_DATA, result);
        if (context instanceof Activity) {
            context.startActivity(intent);
        }
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Refresh and load more are off because the whole list is delivered in the intent at once.
        tvTitle.setText("搜索结果");
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // 搜索展示 好友
        SearchFriendViewBinder searchContactViewBinder = new SearchFriendViewBinder();
        searchContactViewBinder.setOnItemClickListener(bean -> {
            // Compares the row id with the id of the signed-in user, so tapping yourself opens
            // your own home page with the logged-in user's data instead of a user detail screen.
            if (MyApp.getContext().getMyId() == bean.getId()) {
                MineHomePageActivity.enterActivity(SearchFriendResultActivity.this, LoginService.getUser().getData());
            } else {
                //好友  加好友 或者 去私聊
                UserDetailActivity.enter(SearchFriendResultActivity.this, bean.getId(), "");
            }
            // Finishes whichever screen was opened, so going back skips this result list.
            finish();
        });
        mAdapter.register(SearchUserBean.class, searchContactViewBinder);
    }

    @Override
    protected void initData() {
        super.initData();
        String searchContent = getIntent().getStringExtra(EXTRA_SEARCH_CONTENT);
        // Shows the query wrapped in quotes, followed by a label meaning "search results".
        tvSupportRange.setText("“" + searchContent + "”的搜索结果");

        List<SearchUserBean> listData = (List<SearchUserBean>) getIntent().getSerializableExtra(EXTRA_LIST_DATA);
        mItems.clear();
        // A missing or empty extra leaves the list empty, and the adapter is still told to redraw.
        if (!Utils.isEmpty(listData)) {
            mItems.addAll(listData);
        }
        mAdapter.notifyDataSetChanged();
    }
}
