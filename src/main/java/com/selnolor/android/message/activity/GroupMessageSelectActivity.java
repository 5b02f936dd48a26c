/*
 * Lets the user tick contacts from the full contact list and send one text to all of them.
 * initData observes ContactViewModel's contact result, flattens every group's relation list into
 * mItems, and switches the page between the error, empty and content states; the view binder
 * writes each tick back onto its Contact. send gathers the ids of ticked contacts, checks that
 * there is at least one and that the trimmed text is not empty, then sends through
 * GroupChatDataSource. The request runs on an io thread and its reply is handled on the main
 * thread.
 */
package com.selnolor.android.message.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.message.datasource.GroupChatDataSource;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.message.viewbinder.ContactSelectViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发消息: tick friends, write the text, and it goes to each of them as a private message; the
 * record list is told (Const.SEND_GROUP_MESSAGE_RESULT_CODE) to reload.
 */
public class GroupMessageSelectActivity extends BaseRecyclerViewActivity {

    private EditText etContent;
    /**
     * Holds the pending send so onDestroy can dispose it, and its callback then cannot toast or
     * finish after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_message_select;
    }

    @Override
    protected void initView() {
        super.initView();
        if (tvTitle != null) tvTitle.setText(R.string.title_group_message);
        // Refresh and load-more are both off because the whole list arrives in one request, which
        // is why refresh and loadMore are empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        etContent = findViewById(R.id.et_content);
        TextView tvSend = findViewById(R.id.tv_send);
        ContactSelectViewBinder viewBinder = new ContactSelectViewBinder();
        // Selection state lives on the Contact objects in mItems, and send later reads it from
        // there; position indexes mItems directly.
        viewBinder.setOnSelectChangeListener((position, select) -> ((Contact) mItems.get(position)).setSelected(select));
        mAdapter.register(Contact.class, viewBinder);
        tvSend.setOnClickListener(v -> send());
    }

    @Override
    protected void initData() {
        ContactViewModel contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.contactAllListResult().observe(this, response -> {
            if (response == null || !response.isOk() || response.getData() == null) {
                // On a null reply, a failed status or missing data, the error view's retry issues
                // the same request again, and this observer handles the new result.
                showError(v -> contactViewModel.requestContactAllList());
                return;
            }
            // Clearing first makes a retried result replace the rows rather than append to them.
            // For example, groups with 3 and 2 relations give 5 rows, and a group whose relation
            // list is null adds nothing.
            mItems.clear();
            if (response.getData().getContactList() != null) {
                for (ContactAllListResponse.ContactListBean group : response.getData().getContactList()) {
                    if (group.getRelationList() != null) mItems.addAll(group.getRelationList());
                }
            }
            mAdapter.notifyDataSetChanged();
            // The list counts as empty both when the contact list is null and when every group has
            // no relations.
            if (mItems.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        });
        showLoading();
        contactViewModel.requestContactAllList();
    }

    private void send() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in list order. The tick check comes before the text check, so with
        // nothing ticked the add-contact toast shows even if the text is also empty.
        for (Object item : mItems) {
            if (((Contact) item).isSelected()) ids.add(((Contact) item).getId());
        }
        if (ids.isEmpty()) {
            ToastUtils.showCenter(R.string.toast_add_contact_first);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }
        // The arguments 1 and 10000 are passed as they stand. Work is subscribed on the io
        // scheduler and observed on the main thread, so the toast and finish run on the UI thread.
        disposables.add(new GroupChatDataSource().sendFriendMessage(content, 1, 10000, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isOk()) {
                        // Returns the custom result code rather than RESULT_OK. The caller checks
                        // this code to reload its records.
                        setResult(Const.SEND_GROUP_MESSAGE_RESULT_CODE);
                        finish();
                    } else {
                        // Shows the server's message when it is non-empty and the default
                        // send-failure text otherwise. The screen stays open so the user can send
                        // again.
                        ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_message_send_fail) : response.getMsg());
                    }
                }, throwable -> ToastUtils.showCenter(R.string.toast_message_send_fail)));
    }

    @Override
    protected void onDestroy() {
        // Disposes any pending send before the activity is torn down.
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
