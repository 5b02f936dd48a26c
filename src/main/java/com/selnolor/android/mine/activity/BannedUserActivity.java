/*
 * Shows a paged list of the users banned in the logged-in user's room, and lets the user lift a
 * ban or search users by nickname to ban them. requestData picks the mode. With an empty search
 * word, requestForbidList pages through the banned list, fills allList and adds a trailing Integer
 * total row. Otherwise searchUserInfo replaces the list with nickname matches and marks those
 * already in allList. Both modes share mItems, page and nextPage, and refreshState closes the
 * refresh or load-more animation and switches between content and empty views after each response.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.BannedUserCountViewBinder;
import com.selnolor.android.mine.adapter.BannedUserViewBinder;
import com.selnolor.android.mine.adapter.RoomManagerUserViewBinder;
import com.selnolor.android.mine.entity.BannedUser;
import com.selnolor.android.mine.entity.BannedUserResponse;
import com.selnolor.android.mine.entity.ManagerNicknameResponse;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class BannedUserActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * page is the 1-based page last requested. nextPage is the next value from the last
     * banned-list response, and a value above 0 means more pages exist.
     */
    private int page = 1, pageSize = 10, nextPage = 0;
    /**
     * Updated on every edit of the search field; empty or null selects the banned-list mode in
     * requestData.
     */
    private String word = null;
    /**
     * Stays 0 when no logged-in user data is present.
     */
    private long mRoomId = 0;
    /**
     * Created lazily and reused for every lift-ban confirmation.
     */
    private CustomDialog customDialog;
    //模糊查询数据的集合
    private List<UserRes.DataBean> userInfoList = new ArrayList<>();
    //所有的列表
    private List<BannedUser> allList = new ArrayList<>();

    /**
     * A non-Activity context has no task to start the activity in, so Android requires
     * FLAG_ACTIVITY_NEW_TASK in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, BannedUserActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        // When nextPage is 0 the server reported no further page, so page is not advanced and only
        // a toast is shown.
        if (nextPage > 0) {
            page++;
            requestData();
        } else {
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // Restarting from page 1 also clears the no-more-data footer state, so a later load-more
        // is accepted again.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banned_user;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_banned_user);
        editSearch.setHint(R.string.hint_search_banned_user);
        //清除按钮的显示与搜索词
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                if (s != null) {
                    word = s.toString();
                }
            }
        });
        //监听键盘的搜索
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the IME search action or the key-up of a hardware Enter key. event
            // can be null for IME actions, hence the null check. Returning true marks the action
            // as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                // page resets to 1, so both a new search and a cleared search start from the first
                // result.
                mStateLayout.showLoading(new Integer[]{R.id.toolbar, R.id.layout_search});
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
                return true;
            }
            return false;
        });

        // Load-more is not triggered while the rows don't fill the screen, and the footer follows
        // the last row once no more data remains.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        BannedUserViewBinder bannedUserViewBinder = new BannedUserViewBinder();
        // Three row types share one adapter: BannedUser rows from the banned list, an Integer
        // holding the banned total, and UserRes.DataBean rows from a nickname search.
        bannedUserViewBinder.setOnLiftTheBanListener((entity, position) -> showCancelManagerDialog(entity.getId(), position));
        mAdapter.register(BannedUser.class, bannedUserViewBinder);
        mAdapter.register(Integer.class, new BannedUserCountViewBinder());
        RoomManagerUserViewBinder roomManagerUserViewBinder = new RoomManagerUserViewBinder(2);
        // In search results, isAttent 1 means the user matched allList or was just banned here, so
        // the button lifts the ban. Otherwise it bans the user by nickname in the current room.
        roomManagerUserViewBinder.setOnAddBtnListener((position, bean) -> {
            if (bean.getIsAttent() == 1) {
                showCancelManagerDialog(bean.getId(), position);
            } else {
                addForbidRequest(position, bean.getNickName(), mRoomId);
            }
        });
        mAdapter.register(UserRes.DataBean.class, roomManagerUserViewBinder);

    }

    //展示取消禁言的弹窗
    private void showCancelManagerDialog(long roomUserId, int position) {
        // The dialog instance is reused, but the confirm listener is set again on each call so
        // that it captures the current user id and row position. Confirm does not dismiss the
        // dialog itself; removeBannedUser dismisses it when the request ends, whatever the
        // outcome.
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        customDialog.setTitle(R.string.title_lift_banned_user);
        customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_lift_banned_user));
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog -> dialog.dismiss());
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> removeBannedUser(roomUserId, position));
        customDialog.show();
    }

    //移出禁言的接口请求
    private void removeBannedUser(long uId, final int position) {
        Api.removeBannedUser(uId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean model) {
                //移除成功,网络回来之后删除item,刷新RecyclerView
                if (model) {
                    // The row at position leaves mItems, and the same object is removed from
                    // userInfoList, which only has an effect when the row was a search result.
                    Object removed = mItems.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    userInfoList.remove(removed);
                    // Iterating backwards keeps the remaining indices valid while removing, and
                    // every loaded entry with that id is dropped, not just the first.
                    for (int i = allList.size() - 1; i >= 0; i--) {
                        if (allList.get(i).getId() == uId) {
                            allList.remove(i);
                        }
                    }
                    // Only banned-list rows have a total row. The total is decremented: 3 becomes
                    // 2 and is updated in place, while 1 becomes 0 and the total row itself is
                    // removed. The total row is also removed when it is the only item left.
                    if (removed instanceof BannedUser) {
                        for (int i = 0; i < mItems.size(); i++) {
                            if (mItems.get(i) instanceof Integer) {
                                int left = (Integer) mItems.get(i) - 1;
                                if (left > 0 && mItems.size() > 1) {
                                    mItems.set(i, left);
                                    mAdapter.notifyItemChanged(i);
                                } else {
                                    mItems.remove(i);
                                    mAdapter.notifyItemRemoved(i);
                                }
                                break;
                            }
                        }
                    }
                    // When the last row goes, the empty view is shown, with a message chosen by
                    // whether a search word is set.
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~", new Integer[]{R.id.toolbar, R.id.layout_search});
                    }
                    ToastUtils.showCenter(R.string.banned_remove_success);
                } else {
                    ToastUtils.showCenter(R.string.banned_remove_fail);
                }
                // The dialog is dismissed after success, failure and error alike.
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
    }

    /**
     * RecyclerView的样式
     */
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The room id must be set before the first requestData, because requestForbidList and
        // addForbidRequest both send it.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            mRoomId = LoginService.getUser().getData().getRoomId();
        }
        mStateLayout.showLoading(new Integer[]{R.id.toolbar, R.id.layout_search});
        requestData();
    }

    /**
     * The mode depends on word alone: non-empty text runs a nickname search, while empty or null
     * text pages through the banned list at the current page.
     */
    private void requestData() {
        if (!TextUtils.isEmpty(word)) {//搜索
            searchUserInfo();
        } else {//请求
            requestForbidList();
        }
    }

    /**
     * Only requestData calls this, and only when word is empty or null, so the search argument
     * sent here carries no text.
     */
    private void requestForbidList() {
        Api.requestBannedUsers(mRoomId, page, pageSize, word, new RequestCallback<BannedUserResponse>() {
            @Override
            public void onSucceed(BannedUserResponse response) {
                // Page 1 replaces both the shown items and allList; later pages append to allList and
                // go before the total item in the shown list.
                if (page == 1) {
                    mItems.clear();
                    allList.clear();
                }
                // count is the number of users on this page; refreshState uses it to decide
                // whether the refresh or load-more finished successfully.
                int count = 0;
                int total;
                nextPage = response.getNext();
                if (!Utils.isEmpty(response.getList())) {
                    count = response.getList().size();
                    allList.addAll(response.getList());
                    // Example: page 1 with 10 users and a total of 25 leaves 11 items, the users
                    // followed by 25. Page 2 with 10 users is inserted at index 10, just before
                    // the total, giving 21 items, and the insert notice starts at 21 - 1 - 10 =
                    // 10.
                    if (page == 1) mItems.addAll(response.getList()); else mItems.addAll(mItems.size() - 1, response.getList());
                    if (page == 1) {
                        total = response.getTotal();
                        // Only page 1 sets the total row; later pages keep the value from page 1.
                        mItems.add(total);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - 1 - response.getList().size(), response.getList().size());
                    }
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(count);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
                // loadMore advanced page before this request, so page is stepped back and the next
                // load-more asks for the same page again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                refreshState(0);
            }
        });
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text fires the watcher, which hides the clear icon and sets word to empty.
        // The list is not reloaded until a search action or refresh.
        editSearch.setText("");
    }

    /**
     * 刷新數據狀態
     */
    protected void refreshState(int requestCount) {
        // 状态 1: 内容, 2: 空
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            // Views switch only when the state actually changes, so an unchanged content or empty
            // state is not shown again.
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~", new Integer[]{R.id.toolbar, R.id.layout_search});
        }
        // A refresh or load-more counts as successful only when the response produced at least one
        // row. A count of zero, which every failure path passes, finishes it as failed.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(requestCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(requestCount > 0);
        }
        // Load-more stays enabled only while the last banned-list response reported a next page.
        // Searches never update nextPage, so in search mode the earlier value is kept.
        mRefreshLayout.setEnableLoadMore(nextPage > 0);
    }

    //搜索的接口
    private void searchUserInfo() {
        // The list and previous results are cleared before the request is sent, so the screen is
        // blank while the search runs and stays empty if it fails.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        userInfoList.clear();
        Api.getNameByUserInfo(word, new RequestCallback<ManagerNicknameResponse>() {
            @Override
            public void onSucceed(ManagerNicknameResponse model) {
                if (model != null && !Utils.isEmpty(model.getList())) {
                    userInfoList.addAll(model.getList());
                }
                // Each result is compared with every loaded banned user, and a match sets isAttent
                // to 1 so the row offers lifting the ban. Only banned users already paged into
                // allList can match.
                for (int i = 0; i < userInfoList.size(); i++) {
                    for (int j = 0; j < allList.size(); j++) {
                        if (allList.get(j).getId() == userInfoList.get(i).getId()) {
                            userInfoList.get(i).setIsAttent(1);
                        }
                    }
                }
                mItems.addAll(userInfoList);
                mAdapter.notifyDataSetChanged();
                refreshState(userInfoList.size());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("搜索结果异常");
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("搜索结果异常");
                refreshState(0);
            }
        });
    }

    //添加禁言的接口请求
    private void addForbidRequest(int position, String nickName, long mRoomId) {
        // The mRoomId parameter shadows the field, and the caller passes the field's value. The
        // global loading indicator stays up until one of the callbacks dismisses it.
        showGlobalLoading();
        Api.addForbidUser(nickName, mRoomId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString model) {
                dismissGlobalLoading();
                // position indexes userInfoList, which matches the row because in search mode
                // mItems holds exactly userInfoList. The list is then rebuilt from it so the row
                // switches to its lift-ban state.
                userInfoList.get(position).setIsAttent(1);
                mItems.clear();
                mItems.addAll(userInfoList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("添加失败");
                }

            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("添加失败");
            }
        });
    }
}
