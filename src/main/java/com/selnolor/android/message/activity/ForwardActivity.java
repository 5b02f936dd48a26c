/*
 * Forwards chat messages, or a newly uploaded local image or video, to the friends the user ticks.
 * The friend list is fetched through ContactDataSource on an io thread and handled on the main
 * thread. In recent mode, friends without a stored message of chat type 0 for their id in the
 * local message table are dropped. selected keeps the ticked contacts across tab switches and
 * searches, and showContacts rebuilds mItems as one title string followed by the matching
 * contacts. send uploads first when EXTRA_PATH is present; forward then sends every message to
 * every selected contact in turn and closes the screen only if all answers are ok.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatMessageDao;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.datasource.ContactDataSource;
import com.selnolor.android.message.datasource.MessageDataSource;
import com.selnolor.android.message.viewbinder.ForwardSelectViewBinder;
import com.selnolor.android.message.viewbinder.ForwardTitleViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 转发: pick friends — recent chats or all friends, narrowed by the search box — and send them the
 * chosen messages (each names where it came from), or a local image or video (uploaded first).
 */
public class ForwardActivity extends BaseRecyclerViewActivity {
    /**
     * EXTRA_MESSAGES is set by enter, EXTRA_PATH and EXTRA_MSG_TYPE by sendLocalMedia; send
     * chooses its path by whether EXTRA_PATH is non-empty.
     */
    private static final String EXTRA_MESSAGES = "extra_messages";
    private static final String EXTRA_PATH = "extra_path";
    private static final String EXTRA_MSG_TYPE = "extra_msg_type";

    TextView tvRecent;
    TextView tvContact;
    TextView tvRight;
    EditText etSearch;
    ImageView ivClearInput;

    private final MessageDataSource messageDataSource = new MessageDataSource();
    /**
     * Holds every running request and is cleared in onDestroy, so no answer is handled after the
     * screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Contact> contacts = new ArrayList<>();
    /**
     * Ticked contacts in tick order, kept across reloads and searches; tvRight is enabled only
     * while this list is non-empty.
     */
    private final List<Contact> selected = new ArrayList<>();
    /**
     * The shown tab: true for recent chats, false for all friends. Both tabs load the same server
     * list, and recent only filters it further.
     */
    private boolean recent = true;

    public static void enter(Context context, ArrayList<ChatMessage> messages) {
        context.startActivity(new Intent(context, ForwardActivity.class).putParcelableArrayListExtra(EXTRA_MESSAGES, messages));
    }

    /**
     * Sends a local image (10001) or video (10036) at path.
     */
    public static void sendLocalMedia(Context context, String path, int msgType) {
        context.startActivity(new Intent(context, ForwardActivity.class).putExtra(EXTRA_PATH, path).putExtra(EXTRA_MSG_TYPE, msgType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        if (tvTitle != null) tvTitle.setText(R.string.forward);
        // mItems mixes a String title at index 0 with Contact rows, and each type is drawn by its
        // own binder.
        mAdapter.register(String.class, new ForwardTitleViewBinder());
        ForwardSelectViewBinder selectViewBinder = new ForwardSelectViewBinder();
        // Updates both the row's flag and selected, so a later reload can restore the tick by id
        // through isSelected.
        selectViewBinder.setOnSelectChangeListener((position, select) -> {
            Contact contact = (Contact) mItems.get(position);
            contact.setSelected(select);
            if (select) {
                selected.add(contact);
            } else {
                selected.remove(contact);
            }
            tvRight.setEnabled(!selected.isEmpty());
        });
        mAdapter.register(Contact.class, selectViewBinder);
        tvRight.setEnabled(false);
        tvRight.setOnClickListener(v -> send());
        // Every edit refilters the loaded contacts locally; nothing is requested again.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContacts();
            }
        });
    }

    @Override
    protected void initData() {
        loadContacts();
    }

    /**
     * Bound to both tab views: any view other than tv_recent switches to all friends, and the list
     * is reloaded from the server either way.
     */
    void onClick(View view) {
        recent = view.getId() == R.id.tv_recent;
        tvRecent.setSelected(recent);
        tvContact.setSelected(!recent);
        loadContacts();
    }

    void clearInput() {
        etSearch.setText("");
    }

    /**
     * Recent: the stored contacts I have chatted with; contacts: all my friends from the server.
     */
    private void loadContacts() {
        tvRecent.setSelected(recent);
        tvContact.setSelected(!recent);
        showLoading();
        // A failure shows the error state, whose retry calls this method again.
        disposables.add(new ContactDataSource().requestContactAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFriends, throwable -> showError(v -> loadContacts())));
    }

    private void showFriends(BaseResponseBean<ContactAllListResponse> response) {
        contacts.clear();
        // A failed or empty answer leaves contacts empty, so showContacts shows only the title and
        // the empty state.
        if (response.isOk() && response.getData() != null && response.getData().getContactList() != null) {
            ChatMessageDao messageDao = DbController.getInstance(MyApp.getContext()).getDaoSession().getChatMessageDao();
            for (ContactAllListResponse.ContactListBean group : response.getData().getContactList()) {
                if (group.getRelationList() == null) continue;
                for (Contact contact : group.getRelationList()) {
                    // In recent mode each friend costs one count query on the local message table;
                    // a friend with no stored message of chat type 0 whose chat id is their id is
                    // skipped.
                    if (recent && messageDao.queryBuilder().where(ChatMessageDao.Properties.ChatType.eq(0),
                            ChatMessageDao.Properties.ChatId.eq(contact.getId())).count() == 0) {
                        continue;
                    }
                    // Contact objects are new on each load, so the tick is restored by id from
                    // selected.
                    contact.setSelected(isSelected(contact));
                    contacts.add(contact);
                }
            }
        }
        showContacts();
    }

    /**
     * Compares ids, because selected may hold objects from an earlier load.
     */
    private boolean isSelected(Contact contact) {
        for (Contact item : selected) {
            if (item.getId() == contact.getId()) return true;
        }
        return false;
    }

    private void showContacts() {
        String keyword = etSearch.getText().toString().trim();
        mItems.clear();
        // The title row is always first, so a size of 1 means no contact matched.
        mItems.add(ResourceUtils.getString(recent ? R.string.recent_chats : R.string.my_friends));
        for (Contact contact : contacts) {
            // Only the display name is searched, case-sensitively; an empty keyword keeps every
            // loaded contact.
            if (TextUtils.isEmpty(keyword) || (contact.getDisplayName() != null && contact.getDisplayName().contains(keyword))) {
                mItems.add(contact);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mItems.size() == 1) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * With a path, the file is uploaded and one new message is built from the upload's answer;
     * without one, the intent's messages are forwarded as they are. In both cases the global
     * loading stays up until forward finishes or a step fails.
     */
    private void send() {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (!TextUtils.isEmpty(path)) {
            showGlobalLoading();
            disposables.add(messageDataSource.uploadFile(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isOk()) {
                            ChatMessage message = new ChatMessage();
                            // A missing type falls back to 10001, the image type named for
                            // sendLocalMedia.
                            message.setMsgType(getIntent().getIntExtra(EXTRA_MSG_TYPE, 10001));
                            message.setContent(response.getData());
                            message.setFromId(MyApp.getContext().getMyId());
                            forward(Collections.singletonList(message));
                        } else {
                            dismissGlobalLoading();
                            ToastUtils.showCenter(R.string.toast_message_send_fail);
                        }
                    }, throwable -> {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.toast_message_send_fail);
                    }));
        } else {
            showGlobalLoading();
            forward(getIntent().getParcelableArrayListExtra(EXTRA_MESSAGES));
        }
    }

    private void forward(List<ChatMessage> messages) {
        // One request per contact and message pair, in contact order: e.g. 2 contacts and 3
        // messages give 6 requests.
        List<Flowable<BaseResponseBean<String>>> sends = new ArrayList<>();
        for (Contact contact : selected) {
            for (ChatMessage message : messages) {
                sends.add(messageDataSource.forwardMessage(contact.getId(), message));
            }
        }
        // concat starts each request only after the previous one completes, and toList waits for
        // all of them; any error goes straight to the error branch, and no answers are checked.
        disposables.add(Flowable.concat(sends)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(responses -> {
                    dismissGlobalLoading();
                    // All requests have already run by this point. The first answer that is not ok
                    // shows its message, or the generic fail text, and the screen stays open.
                    for (BaseResponseBean<String> response : responses) {
                        if (!response.isOk()) {
                            ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_message_send_fail) : response.getMsg());
                            return;
                        }
                    }
                    ToastUtils.showCenter(R.string.toast_forward_success);
                    finish();
                }, throwable -> {
                    dismissGlobalLoading();
                    ToastUtils.showCenter(R.string.toast_message_send_fail);
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so pending answers no longer touch the views.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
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
