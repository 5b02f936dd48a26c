/*
 * Searches groups by name through the remote API and lets the user open or join a result. toSearch
 * reads the search field and calls getInterestGroupList. That method clears the list and sends one
 * request for up to 100 groups, using a sequence counter to ignore answers to searches that have
 * since been replaced. setListState then shows either the results or an empty message with the
 * keyword highlighted. Tapping a followed group opens its chat; any other group opens the group
 * info screen through mResultLauncher, whose result marks that group as followed in place.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.entity.FindGroupListBean;
import com.selnolor.android.message.entity.FindGroupResponse;
import com.selnolor.android.message.viewbinder.FindGroupViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.List;

public class SearchGroupActivity extends BaseSearchActivity {

    private FindGroupViewBinder mGroupViewBinder;
    private ActivityResultLauncher<Intent> mResultLauncher;
    private String searchContent;
    /**
     * Incremented for each request. Every callback compares its captured value with this field, so
     * only the newest search updates the list.
     */
    private int mSearchSeq;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity, hence the flag on the non-Activity branch.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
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
        // Stored so that setListState can quote the same text in the empty message.
        searchContent = etSearch.getText().toString();
        getInterestGroupList(searchContent);
    }

    @Override
    protected void initViewModel() {
        tvSupportRange.setText("搜索群名称");
        etSearch.setHint("搜索群名称");
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here during setup and not on click.
        enterGroupInfo();
        // The label stays hidden until setListState finds results.
        tvSupportRange.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mGroupViewBinder = new FindGroupViewBinder(2, "");
        mGroupViewBinder.setOnClickListener(new FindGroupViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FindGroupListBean data) {
                if (data.getFollowState() == 1) {
                    //已经关注，点击群组直接进入群聊
                    GroupChatActivity.enterGroupChat(SearchGroupActivity.this, data.getId());
                } else {
                    Intent intent = new Intent(SearchGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", data.getId());
                    mResultLauncher.launch(intent);
                }
            }

            // The follow button behaves like a row tap. It never follows directly; instead it
            // sends unfollowed groups through the info screen, whose result updates the row.
            @Override
            public void addFollow(FindGroupListBean data, int position) {
                if (data.getFollowState() == 1) {
                    GroupChatActivity.enterGroupChat(SearchGroupActivity.this, data.getId());
                } else {
                    Intent intent = new Intent(SearchGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", data.getId());
                    mResultLauncher.launch(intent);
                }
            }
        });

        mAdapter.register(FindGroupListBean.class, mGroupViewBinder);
    }


    private void getInterestGroupList(String search) {
        // Old results are cleared and the cleared list is shown before the request, so a slow
        // response never leaves the previous keyword's groups on screen.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        // For example, changing the keyword sends seq 1 and then seq 2. If the reply to seq 1
        // arrives last, seq != mSearchSeq and that reply is dropped.
        final int seq = ++mSearchSeq;
        Api.getInterestGroupList(search, 1, 100, new RequestCallback<FindGroupResponse>() {
            @Override
            public void onSucceed(FindGroupResponse data) {
                if (seq != mSearchSeq) {
                    return;
                }
                // The search word is passed to the binder only when there are rows to highlight. A
                // null response or an empty list leaves mItems empty, so setListState shows the
                // empty state.
                if (data != null && !Utils.isEmpty(data.getGroupList())) {
                    mGroupViewBinder.setSearchWord(search);
                    List<FindGroupListBean> groupList = data.getGroupList();
                    mItems.addAll(groupList);
                }
                setListState();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (seq != mSearchSeq) {
                    return;
                }
                // The server message is shown when present, otherwise a generic failure toast. The
                // list state is refreshed either way, so the empty view appears.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show("获取群名称失败");
                }
                setListState();
            }

            @Override
            public void onError() {
                if (seq != mSearchSeq) {
                    return;
                }
                ToastUtils.show("获取群名称失败");
                setListState();
            }
        });
    }

    private void setListState() {
        mAdapter.notifyDataSetChanged();
        // Results reveal tvSupportRange and the result view. Otherwise the empty view quotes
        // searchContent, which stale-reply filtering keeps in step with the shown search.
        if (mItems.size() > 0) {
            tvSupportRange.setVisibility(View.VISIBLE);
            mStateLayout.showContent(R.id.rl_search_result);
        } else {
            SpannableStringBuilder searchInfo = new SpannableStringBuilder("没有找到“" + searchContent
                    + "”相关的群聊，\n请检查填写的群名称是否正确");
            // The span starts at index 4, the opening quote mark, and ends before index 5 plus the
            // keyword length. For a three-character keyword it colors indices 4 to 7, which are
            // the quote and the keyword.
            searchInfo.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                    4, 5 + searchContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mStateLayout.showEmpty(R.drawable.ic_search_no_result, searchInfo, R.id.status_bar_view, R.id.rl_search);
        }
    }

    private void enterGroupInfo() {
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            int resultCode = result.getResultCode();
            // Only results that come back with MessageGroupInfoActivity.RESULT_CODE and data are
            // handled. A missing group_id extra reads as 0.
            if (null != data && resultCode == MessageGroupInfoActivity.RESULT_CODE) {
                int id = data.getIntExtra("group_id", 0);
                // Only the first row with the matching id is updated, and only that row is
                // redrawn.
                for (int index = 0; index < mItems.size(); index++) {
                    if ((mItems.get(index) instanceof FindGroupListBean && ((FindGroupListBean) mItems.get(index)).getId() == id)) {
                        ((FindGroupListBean) mItems.get(index)).setFollowState(1);
                        mAdapter.notifyItemChanged(index);
                        break;
                    }
                }
            }
        });
    }
}
