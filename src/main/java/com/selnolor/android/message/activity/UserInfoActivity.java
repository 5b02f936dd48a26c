/*
 * Shows another user's chat settings and acts on them. initView reads the user id put there by
 * createIntent and wires the no-disturb switch. initData subscribes to ContactViewModel's user
 * LiveData before asking it to load, so showUser either fills the views or shows a retry state.
 * The action methods call ContactDataSource through request, which runs each call on an IO thread,
 * delivers it on the main thread and keeps its subscription in a CompositeDisposable that
 * onDestroy clears. Results for the caller collect in one shared Intent, so a cleared record and a
 * later deletion both reach it.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.message.datasource.ContactDataSource;
import com.selnolor.android.message.fragment.ChatMessageFragment;
import com.selnolor.android.message.util.SimpleConfirmDialog;
import com.selnolor.android.message.util.UserInfoCardDialog;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.SettingItem;
import com.youqiu.statelayout.StateLinearLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天设置 of a private chat: the other user (avatar, name, nickname, online state, id to copy),
 * remark name, search in the chat, no-disturb, clearing the records, complaint, sharing the user's
 * card, mutual groups, sending a message (or a friend request to someone who is not a friend
 * yet), deleting the friend on both sides or only on mine. The result tells the chat whether its
 * records were cleared (ChatMessageFragment.CLEAR_RECORD) or the friend deleted (DELETE_FRIEND).
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Key under which createIntent stores the int user id; initView reads it back with 0 as the
     * default when it is missing.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * Request code of the remark editor; onActivityResult applies a result only when it carries
     * this code.
     */
    private static final int RQ_REMARK = 1001;

    StateLinearLayout mStateLayout;
    ImageView ivIcon;
    TextView tvOnlineState;
    TextView tvName;
    TextView tvUserNick;
    SettingItem tvTop;
    SettingItem userIdItem;
    SettingItem remarkName;
    SettingItem searchHistory;
    SettingItem noDisturbing;
    SettingItem clearChatRecords;
    SettingItem complain;
    SettingItem shareFriend;
    SettingItem mutualGroup;
    TextView tvSendMessage;
    TextView tvDeleteFriendDoubleSide;
    TextView tvDeleteFriendOneSide;

    /**
     * Id of the user shown, taken from the intent. Every request and every local contact lookup
     * here uses it, so a missing extra means all of them run for 0.
     */
    private int userId;
    /**
     * Last user loaded; it stays null until showUser gets a good response, so every method that
     * reads it outside showUser checks for null first.
     */
    private UserInfo userInfo;
    /**
     * One Intent reused for every setResult, so extras accumulate: clearing the records and then
     * deleting the friend returns both CLEAR_RECORD and DELETE_FRIEND.
     */
    private final Intent result = new Intent();
    private final ContactDataSource contactDataSource = new ContactDataSource();
    /**
     * Holds every request subscription; onDestroy clears it so that no callback reaches the views
     * after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Intent that opens this screen for userId; start it for a result to learn whether records
     * were cleared or the friend deleted.
     */
    public static Intent createIntent(Context context, int userId) {
        return new Intent(context, UserInfoActivity.class).putExtra(EXTRA_USER_ID, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        if (tvTitle != null) tvTitle.setText(R.string.title_chat_settings);
        // The switch sends 1 for on and 0 for off. Success needs no further step; on failure the
        // item's selected state is set back to the opposite of isChecked, since the switch has
        // already moved.
        noDisturbing.setOnSwitchChangeListener(isChecked -> request(contactDataSource.changeUserNoDisturbing(userId, isChecked ? 1 : 0),
                () -> {
                }, () -> noDisturbing.setSelected(!isChecked)));
    }

    @Override
    protected void initData() {
        // The observer is attached before showLoading and before the load call, so the response of
        // queryUserInfoById(userId) always finds showUser listening.
        ContactViewModel contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.queryUserInfoById().observe(this, this::showUser);
        mStateLayout.showLoading();
        contactViewModel.queryUserInfoById(userId);
    }

    /**
     * A null response, a failed one or one without data shows the error state. Its retry shows
     * loading again and repeats the query on the same ViewModel, because ViewModelProvider returns
     * the instance already held for this activity, so the observer from initData receives the new
     * result.
     */
    private void showUser(BaseResponseBean<UserInfo> response) {
        if (response == null || !response.isOk() || response.getData() == null) {
            mStateLayout.showError(v -> {
                mStateLayout.showLoading();
                new ViewModelProvider(this).get(ContactViewModel.class).queryUserInfoById(userId);
            });
            // The toast falls back to toast_user_id_is_error when there is no response or its
            // message is empty; otherwise it shows the server's message.
            ToastUtils.showCenter(response == null || TextUtils.isEmpty(response.getMsg())
                    ? ResourceUtils.getString(R.string.toast_user_id_is_error) : response.getMsg());
            return;
        }
        mStateLayout.showContent();
        userInfo = response.getData();
        ImageUtils.loadImageWithCorner(ivIcon, userInfo.getPortrait(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(25));
        tvName.setText(userInfo.getDisplayName());
        tvUserNick.setText(ResourceUtils.getString(R.string.args_nick, userInfo.getNickName()));
        // Only getIsOnline 1 counts as online; any other value shows offline.
        tvOnlineState.setText(userInfo.getIsOnline() == 1 ? R.string.online : R.string.offline);
        userIdItem.setContent(userInfo.getNumber());
        remarkName.setContent(userInfo.getRemark());
        // Friendship is decided by the local contact database, not by the server reply: a stored
        // contact for userId means friend. That choice sets the send button's text and whether
        // both delete buttons show.
        boolean friend = DbController.getInstance(MyApp.getContext()).queryContactById(userId) != null;
        tvSendMessage.setText(friend ? R.string.send_message : R.string.add_friend);
        if (friend) {
            Utils.showView(tvDeleteFriendDoubleSide, tvDeleteFriendOneSide);
        } else {
            Utils.hideView(tvDeleteFriendDoubleSide, tvDeleteFriendOneSide);
        }
    }

    /**
     * Does nothing until the user has loaded, so there is never a null number to copy.
     */
    void copyId() {
        if (userInfo != null) {
            Utils.copyToClipboard(userInfo.getNumber(), this);
            ToastUtils.showCenter(R.string.copy_to_clipboard);
        }
    }

    /**
     * The editor gets the id as a long and the current remark, which is null before loading; the
     * new remark comes back in onActivityResult under RQ_REMARK.
     */
    void editRemarkName() {
        Intent intent = new Intent(this, ChatEditRemarkNameActivity.class);
        intent.putExtra(ChatEditRemarkNameActivity.EXTRA_USER_ID, (long) userId);
        intent.putExtra(ChatEditRemarkNameActivity.EXTRA_REMARK, userInfo == null ? null : userInfo.getRemark());
        startActivityForResult(intent, RQ_REMARK);
    }

    void clickSearchItem() {
        SearchChatHistoryActivity.enter(this, userId, 0);
    }

    /**
     * Asks first. Only after the server reports success is CLEAR_RECORD put into the shared result
     * and the result set, so the chat hears of a clearing only when it really happened; a failure
     * just shows request's toast.
     */
    void clearChatRecords() {
        confirm(R.string.confirm_clear_chat_records, () -> request(contactDataSource.clearChatRecords(userId), () -> {
            result.putExtra(ChatMessageFragment.CLEAR_RECORD, true);
            setResult(RESULT_OK, result);
            ToastUtils.showCenter(R.string.toast_clear_chat_records_success);
        }, null));
    }

    void complain() {
        ChatComplainUserActivity.enter(this, userId);
    }

    void shareFriend() {
        // Sharing needs the loaded user, so before loading nothing opens.
        if (userInfo != null) new UserInfoCardDialog(this, userInfo).show();
    }

    /**
     * 共同群聊: my groups, searched from the group list.
     */
    void mutualGroup() {
        MessageGroupListActivity.enter(this);
    }

    /**
     * Checks the local contact database again at the moment of the call rather than reusing what
     * showUser saw. A friend opens the chat with name and portrait, both null if the user has not
     * loaded. Anyone else gets a friend request with the SEARCH add type, and its success only
     * shows a toast.
     */
    void sendMessageOrRequest() {
        if (DbController.getInstance(MyApp.getContext()).queryContactById(userId) != null) {
            ChatMessageActivity.enterChat(this, userId, userInfo == null ? null : userInfo.getDisplayName(),
                    userInfo == null ? null : userInfo.getPortrait());
        } else {
            request(contactDataSource.addFriend(userId, ContactViewModel.AddFriendType.SEARCH.getType()),
                    () -> ToastUtils.showCenter(R.string.toast_friend_request_sent), null);
        }
    }

    /**
     * Both delete actions confirm first and share friendDeleted as the success step; they differ
     * only in the server call.
     */
    void deleteFriendDoubleSize() {
        confirm(R.string.confirm_delete_friend_both_sides, () -> request(contactDataSource.deleteFriend(userId), this::friendDeleted, null));
    }

    void deleteFriendOneSize() {
        confirm(R.string.confirm_delete_friend_one_side, () -> request(contactDataSource.deleteOneSideFriend(userId), this::friendDeleted, null));
    }

    /**
     * Runs on the main thread as request's success step. Removing the local contact makes later
     * friend checks see a stranger; DELETE_FRIEND then joins the shared result before it is set
     * and the screen closes.
     */
    private void friendDeleted() {
        DbController.getInstance(MyApp.getContext()).deleteContactById(userId);
        result.putExtra(ChatMessageFragment.DELETE_FRIEND, true);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Runs onConfirm only when the dialog is confirmed; cancelling does nothing.
     */
    private void confirm(int tip, Runnable onConfirm) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                onConfirm.run();
            }
        });
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(tip);
    }

    /**
     * Runs a request of ContactDataSource: onOk after a success; a failure shows the server's
     * reason and runs onFail.
     */
    private <T> void request(Flowable<BaseResponseBean<T>> flowable, Runnable onOk, Runnable onFail) {
        // onOk must not be null, while onFail may be. A refused response toasts the server's
        // message, or toast_operation_fail when that is empty; a thrown error always toasts
        // toast_operation_fail. Both failures then run onFail.
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isOk()) {
                        onOk.run();
                    } else {
                        ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_operation_fail) : response.getMsg());
                        if (onFail != null) onFail.run();
                    }
                }, throwable -> {
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                    if (onFail != null) onFail.run();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the new remark only when the editor returned OK with data and a user is loaded.
        // tvName is set again from getDisplayName after the change, keeping the header in step
        // with the remark item.
        if (requestCode == RQ_REMARK && resultCode == RESULT_OK && data != null && userInfo != null) {
            userInfo.setRemark(data.getStringExtra(ChatEditRemarkNameActivity.EXTRA_REMARK));
            remarkName.setContent(userInfo.getRemark());
            tvName.setText(userInfo.getDisplayName());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before super.onDestroy, so no success step calls setResult or
        // finish on a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * White status bar with dark icons and text, for a light screen.
     */
    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
