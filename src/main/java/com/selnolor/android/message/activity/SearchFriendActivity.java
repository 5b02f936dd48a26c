/*
 * Searches for a user by the text typed in the search box. The first non-empty result opens the
 * result screen with the matches and closes this one, so the back button skips the search screen.
 * An empty or failed result leaves this screen showing the no-result state.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.SearchUserBean;

import java.util.ArrayList;

/**
 * 搜索好友界面
 */
public class SearchFriendActivity extends BaseSearchActivity {

    private ContactViewModel viewModel;

    /**
     * When the context is not an Activity, FLAG_ACTIVITY_NEW_TASK is added, which Android requires
     * for starting an activity from any other kind of context.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void toSearch() {
        // Passes the raw box text, not a trimmed keyword, tagged as a search request rather than
        // another way of adding a friend.
        viewModel.queryUserInfoByNumber(etSearch.getText().toString(), ContactViewModel.AddFriendType.SEARCH);
    }


    @Override
    protected void initViewModel() {
        // Hides the line describing the search range, which this screen does not use.
        tvSupportRange.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        viewModel.queryUserInfoResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && !Utils.isEmpty(bean.getData())) {
                // Copied into an ArrayList so the matches can be put into the intent as a
                // Serializable extra and read back on the result screen.
                ArrayList<SearchUserBean> arrayList = new ArrayList<>();
                arrayList.addAll(bean.getData());
                SearchFriendResultActivity.enterActivity(SearchFriendActivity.this, arrayList, etSearch.getText().toString());
                // Finishes itself after starting the result screen, so going back does not return
                // here.
                finish();
            } else {
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), new Integer[]{R.id.status_bar_view, R.id.rl_search});
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

}
