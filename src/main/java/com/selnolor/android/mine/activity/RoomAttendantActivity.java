/*
 * Lets the logged-in user list, search, add and revoke room managers in one RecyclerView. With an
 * empty search word, requestData fetches the manager list into allList and shows it. With a word,
 * it searches users and marks those already in allList with isAttent 1, so the manager list must
 * load first (initData does so) for the marks to appear. Adding or revoking edits allList,
 * userInfoList and mItems in place instead of refetching. Row listeners pass adapter positions
 * that index mItems, and in search mode also userInfoList, since both keep the same order.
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
import com.selnolor.android.mine.adapter.RoomAttendantViewBinder;
import com.selnolor.android.mine.adapter.RoomManagerUserViewBinder;
import com.selnolor.android.mine.entity.ManagerNicknameResponse;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.entity.RoomAttendant;
import com.selnolor.android.mine.entity.RoomAttendantResponse;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class RoomAttendantActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Updated on every keystroke but only used when a request runs; null or empty selects the
     * manager list, anything else selects user search.
     */
    private String word = null;//搜索的关键词
    /**
     * Stays 0 unless initData finds a logged-in user with data; sent with every add request.
     */
    private long mRoomId = 0l;

    private CustomDialog customDialog;
    /**
     * Manager records from the last list fetch plus any added here; search results are matched
     * against it by userId, and revocations from search rows look up the record id here.
     */
    private List<RoomAttendant> allList = new ArrayList<>();//房管列表
    /**
     * Cleared at the start of every requestData call; in search mode its order equals mItems,
     * which removeRoomAttendant and addMangerRequest rely on when they index it by adapter
     * position.
     */
    private List<UserRes.DataBean> userInfoList = new ArrayList<>();//搜索的用户

    /**
     * Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void enter(Context context){
        Intent intent = new Intent(context, RoomAttendantActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_attendant;
    }

    /**
     * Pull-to-refresh reruns whichever mode the current word selects, so clearing the field and
     * pulling reloads the manager list.
     */
    @Override
    protected void refresh() {
        requestData();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_room_attendant);
        // loadMore is empty because every request returns the whole result at once.
        mRefreshLayout.setEnableLoadMore(false);
        editSearch.setHint(R.string.hint_search_room_attendant);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text only hides the icon and sets word to empty; it does not reload
                // the list by itself.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                if (s != null){
                    word = s.toString();
                }
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the keyboard's search action and a hardware Enter key release;
            // returning true consumes the event so the keyboard takes no further action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                // The same toolbar and search-bar ids are passed with every state change, as in
                // initData and refreshState.
                mStateLayout.showLoading(R.id.toolbar,R.id.layout_search);
                requestData();
                return true;
            }
            return false;
        });

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        RoomAttendantViewBinder binder = new RoomAttendantViewBinder();
        // Rows here come from the manager list (isManager true).
        binder.setOnRevocationListener((bean, pos) -> {
            showCancelManagerDialog(true,bean.getId(),pos);
        });
        // The adapter picks the row binder by item class, so manager records and search results
        // render differently in the same list.
        mAdapter.register(RoomAttendant.class, binder);

        RoomManagerUserViewBinder binder1 = new RoomManagerUserViewBinder(1);
        // isAttent 1 marks a search result that is already a manager (isManager false).
        binder1.setOnAddBtnListener((pos, bean) -> {
            if (bean.getIsAttent() == 1) {
                // Revoked like a list row: by the manager record of this user.
                for (RoomAttendant manager : allList) {
                    // The revoke uses the manager record id, not the user id, matching what a list
                    // row passes.
                    if (manager.getUserId() == bean.getId()) showCancelManagerDialog(false, manager.getId(), pos);
                }
            } else {
                // Adding sends the nickname and room id, not the user id; the new record is built
                // locally on success.
                addMangerRequest(pos, bean.getNickName(), mRoomId);
            }
        });
        mAdapter.register(UserRes.DataBean.class, binder1);
    }

    /**
     * 撤销房管？弹框
     **/
    private void showCancelManagerDialog(boolean isManager, long userId, int position){
        // One dialog is built lazily and reused; setConfirm is called on every show so the
        // listener captures the current row's arguments.
        if (customDialog == null){
            customDialog = new CustomDialog(this);
        }
        customDialog.setTitle(R.string.title_room_attendant_revocation);
        customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_room_attendant_revocation));
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), sDialog -> sDialog.dismiss());
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), sDialog ->{
            removeRoomAttendant(isManager,userId, position);//移除管理员
        });
        customDialog.show();
    }

    /**
     * 撤销房管request
     */
    private void removeRoomAttendant(boolean isManager, long userId, int position){
        // The id sent is the manager record id (bean.getId() or manager.getId() from allList); the
        // dialog stays open until a reply arrives.
        Api.removeRoomAttendant(userId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean sOk) {
                if (customDialog != null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
                if (sOk){
                    // The revoked record leaves allList, whichever row it was revoked from.
                    for (int i = allList.size() - 1; i >= 0; i--) {
                        if (allList.get(i).getId() == userId) allList.remove(i);//管理员列表也要删除移除的管理员
                    }
                    if (!isManager) userInfoList.remove(position);//搜索结果的行与userInfoList同序
                    // For example, revoking the second of three rows removes index 1 and animates
                    // only that row.
                    mItems.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    // Shows the same empty message refreshState would, chosen by whether a search
                    // word is set.
                    if (mItems.size() == 0){
                        mStateLayout.showEmpty(null,
                                TextUtils.isEmpty(word) ? "您还没有添加房管哦，快去添加吧~" : "未搜索到用户~",
                                R.id.toolbar,R.id.layout_search);
                    }
                    ToastUtils.showCenter(R.string.room_attendant_remove_success);
                } else{
                    ToastUtils.showCenter(R.string.room_attendant_remove_fail);
                }
            }

            @Override
            public void onFailed(int sCode, String sMessage) {
                ToastUtils.showCenter(R.string.room_attendant_remove_fail);
                if (customDialog != null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.room_attendant_remove_fail);
                if (customDialog != null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar,R.id.layout_search);
        // Read before requestData so the room id is set before any add request can run.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null){
            mRoomId = LoginService.getUser().getData().getRoomId();
        }
        requestData();
    }

    private void requestData(){
        // Old rows are cleared first so they vanish while the request runs; allList is kept so a
        // search can still mark existing managers.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        userInfoList.clear();
        if (!TextUtils.isEmpty(word)) {
            Api.getNameByUserInfo(word, new RequestCallback<ManagerNicknameResponse>() {
                @Override
                public void onSucceed(ManagerNicknameResponse sResult) {
                    if (sResult != null && !Utils.isEmpty(sResult.getList())){
                        userInfoList.addAll(sResult.getList());
                    }

                    // For example, if allList holds a record with userId 42 and the search returns
                    // user 42, that result gets isAttent 1 and shows as a revocable manager.
                    for (int i = 0; i < userInfoList.size(); i++) {
                        for (int j = 0; j < allList.size(); j++) {
                            if (allList.get(j).getUserId() == userInfoList.get(i).getId()) {
                                userInfoList.get(i).setIsAttent(1);
                            }
                        }
                    }
                    // Only the marked search results are shown; manager records are not mixed in.
                    mItems.addAll(userInfoList);
                    mAdapter.notifyDataSetChanged();
                    refreshState(userInfoList.size());
                }

                @Override
                public void onFailed(int sCode, String sMessage) {
                    refreshState(0);
                    if (StringUtils.isNotNull(sMessage)){
                        ToastUtils.showCenter(sMessage);
                    } else{
                        ToastUtils.showCenter("搜索结果异常");
                    }
                }

                @Override
                public void onError() {
                    refreshState(0);
                    ToastUtils.showCenter("搜索结果异常");
                }
            });
        } else{
            Api.requestRoomAttendants(new RequestCallback<RoomAttendantResponse>(){
                @Override
                public void onSucceed(RoomAttendantResponse sResult) {
                    // allList is replaced only on a successful list fetch, so a failed fetch keeps
                    // the previous records for search marking.
                    allList.clear();
                    if (!Utils.isEmpty(sResult.getList())){
                        allList.addAll(sResult.getList());
                        mItems.addAll(sResult.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    refreshState(allList.size());
                }

                @Override
                public void onFailed(int sCode, String sMessage) {
                    refreshState(0);
                    if (StringUtils.isNotNull(sMessage)){
                        ToastUtils.showCenter(sMessage);
                    } else{
                        ToastUtils.showCenter("获取管理员列表失败");
                    }
                }

                @Override
                public void onError() {
                    refreshState(0);
                    ToastUtils.showCenter("获取管理员列表失败");
                }
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        editSearch.setText("");
    }

    /**
     * The shown state follows mItems, while size only decides whether a running pull-to-refresh
     * ends as a success; for example, an empty list fetch shows the add-manager hint and calls
     * finishRefresh(false).
     */
    protected void refreshState(int size) {
        boolean success = false;
        // state 1: content, state 2: empty
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else {
            if (mItems.size() == 0){
                if (mStateLayout.getCurrentState() != 2) {
                    mStateLayout.showEmpty(null,
                            TextUtils.isEmpty(word) ? "您还没有添加房管哦，快去添加吧~" : "未搜索到用户~",
                            R.id.toolbar,R.id.layout_search);
                }
            }
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            success = size > 0;
            mRefreshLayout.finishRefresh(success);
        }
    }

    /**
     * 添加管理员Request
     */
    private void addMangerRequest(int pos, String nickName, long roomId){
        // The loading overlay is dismissed in each of the three callbacks.
        showGlobalLoading();
        Api.addRoomManagerRequest(nickName, roomId, new RequestCallback<ResString>(){
            @Override
            public void onSucceed(ResString sResult) {
                dismissGlobalLoading();
                // pos indexes userInfoList directly because mItems was filled from it in the same
                // order.
                userInfoList.get(pos).setIsAttent(1);
                RoomAttendant roomAttendant = new RoomAttendant();
                // The reply's data is the new manager record's id, which a revocation sends.
                roomAttendant.setId(Integer.parseInt(sResult.getData()));
                roomAttendant.setRoomId(roomId);
                roomAttendant.setNickName(nickName);
                roomAttendant.setUserId(userInfoList.get(pos).getId());
                roomAttendant.setHeadImg(userInfoList.get(pos).getPortrait());
                // Recording the new manager locally lets a later revoke on this search row find
                // its record id without refetching.
                allList.add(roomAttendant);

                // Rebuilding mItems from userInfoList makes the changed row rebind with its new
                // isAttent value.
                mItems.clear();
                mItems.addAll(userInfoList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int sCode, String sMessage) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(sMessage)){
                    ToastUtils.showCenter(sMessage);
                } else{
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
