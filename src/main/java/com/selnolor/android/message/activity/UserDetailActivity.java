/*
 * Shows another user's profile and offers follow and friend actions. The user arrives either by id
 * through enter or by nickname through enterByName. With no id and a non-empty name, initData
 * first searches by that name and takes the first match's id. Both paths then load the profile by
 * id through ContactViewModel, and showUser fills the views. Friendship is read from the local
 * contact database at display time and again on each tap, so the friend button either opens a chat
 * or sends a friend request.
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
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.datasource.ContactDataSource;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户详情: another user's avatar, name and number, with following them, a friend request (a
 * friend gets "send a message" instead) — by user id, or by the name a live-room chat shows.
 */
public class UserDetailActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_NAME = "extra_user_name";
    private static final String EXTRA_ROOM_NUM = "extra_room_num";

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvNumber;
    private TextView tvFollow;
    private TextView tvFriend;

    /**
     * Starts from the Intent and is replaced by showFoundUser after a name lookup. isFriend,
     * follow and sendMessageOrRequest all read it.
     */
    private int userId;
    /**
     * Stays null until a profile loads; sendMessageOrRequest does nothing before then.
     */
    private UserInfo userInfo;
    private ContactViewModel contactViewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void enter(Context context, int userId, String roomNum) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_ROOM_NUM, roomNum);
        context.startActivity(intent);
    }

    /**
     * The user whose nickname is userName (a live-room chat knows only the name).
     */
    public static void enterByName(Context context, String userName, String roomNum) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_ROOM_NUM, roomNum);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        tvFollow = findViewById(R.id.tv_follow);
        tvFriend = findViewById(R.id.tv_friend);
        if (tvTitle != null) tvTitle.setText(R.string.title_user_detail);
        tvFollow.setOnClickListener(v -> follow());
        tvFriend.setOnClickListener(v -> sendMessageOrRequest());
    }

    @Override
    protected void initData() {
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // This observer is registered before either request, so it receives both the direct lookup
        // and the one that follows a name search.
        contactViewModel.queryUserInfoById().observe(this, this::showUser);
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        String userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        // A non-zero id always wins, even if a name is also given. With neither, the profile is
        // queried for id 0.
        if (userId == 0 && !TextUtils.isEmpty(userName)) {
            contactViewModel.queryUserInfoResult().observe(this, this::showFoundUser);
            contactViewModel.queryUserInfoByNumber(userName, ContactViewModel.AddFriendType.SEARCH);
        } else {
            contactViewModel.queryUserInfoById(userId);
        }
    }

    private void showFoundUser(BaseResponseBean<List<SearchUserBean>> response) {
        if (response == null || !response.isOk() || response.getData() == null || response.getData().isEmpty()) {
            ToastUtils.showCenter(R.string.toast_user_id_is_error);
            return;
        }
        // Only the first match is used; if the search returns two users, the first one in the list
        // is shown.
        userId = response.getData().get(0).getId();
        contactViewModel.queryUserInfoById(userId);
    }

    private void showUser(BaseResponseBean<UserInfo> response) {
        if (response == null || !response.isOk() || response.getData() == null) {
            // A null reply has no message to show, so the default text is used. The views keep
            // their blank state and the screen stays open.
            ToastUtils.showCenter(response == null || TextUtils.isEmpty(response.getMsg())
                    ? ResourceUtils.getString(R.string.toast_user_id_is_error) : response.getMsg());
            return;
        }
        userInfo = response.getData();
        // The corner radius is 30dp, converted to pixels.
        ImageUtils.loadImageWithCorner(ivIcon, userInfo.getPortrait(), R.drawable.icon_default_avatar, ResourceUtils.dp2px(30));
        tvName.setText(userInfo.getDisplayName());
        tvNumber.setText(ResourceUtils.getString(R.string.args_user_number, userInfo.getNumber()));
        // The label reflects friendship at load time. sendMessageOrRequest checks again on tap, so
        // the action follows the database even if the label is out of date.
        tvFriend.setText(isFriend() ? R.string.send_message : R.string.add_friend);
    }

    private boolean isFriend() {
        // Counts as a friend exactly when the local database holds a contact with this id; no
        // network call is made.
        return DbController.getInstance(MyApp.getContext()).queryContactById(userId) != null;
    }

    private void follow() {
        // Uses whatever userId holds at tap time. On success the label switches to followed;
        // nothing here undoes a follow.
        Api.addAttention(userId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                ToastUtils.showCenter(R.string.toast_follow_success);
                tvFollow.setText(R.string.followed);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure message is shown exactly as the server returned it.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });
    }

    private void sendMessageOrRequest() {
        if (userInfo == null) return;
        if (isFriend()) {
            // For a friend, opens the chat using the name and portrait from the loaded profile
            // instead of sending a request.
            ChatMessageActivity.enterChat(this, userId, userInfo.getDisplayName(), userInfo.getPortrait());
            return;
        }
        // Sends the SEARCH type's code as the request's source. The reply toast runs on the main
        // thread: a sent notice on success, otherwise the server message or a default failure
        // text.
        disposables.add(new ContactDataSource().addFriend(userId, ContactViewModel.AddFriendType.SEARCH.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> ToastUtils.showCenter(response.isOk() ? ResourceUtils.getString(R.string.toast_friend_request_sent)
                                : TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_operation_fail) : response.getMsg()),
                        throwable -> ToastUtils.showCenter(R.string.toast_operation_fail)));
    }

    @Override
    protected void onDestroy() {
        // Disposes a friend request still in flight before teardown.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
