/*
 * Lets the user tick contacts and hands the ticked ones back to the caller as EXTRA_SELECTED.
 * initView chooses between two modes by whether the launching intent carries EXTRA_SELECTED, keeps
 * only the matching search box and wires the result button. initData, which reads the mode
 * initView set, fills contacts either from the passed members, all unticked, or from the server's
 * grouped friend list, ticking friends whose id is in EXTRA_FILTER. contacts holds every candidate
 * and their ticks, while showMatching rebuilds mItems as a filtered view of it, so ticks survive
 * changes to the search text.
 */
package com.selnolor.android.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.viewModel.ContactViewModel;
import com.selnolor.android.message.viewbinder.ContactSelectViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人, titled "extra_title". With "extra_selected" it picks among those contacts (members to
 * remove); otherwise among all my friends, those in "extra_filter" already ticked. The search box
 * narrows the list by name. "完成" returns the ticked contacts as "extra_selected".
 */
public class ContactSelectActivity extends BaseRecyclerViewActivity {
    /**
     * EXTRA_SELECTED is both the input that switches to remove mode and the key under which the
     * ticked list is returned.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_FILTER = "extra_filter";
    private static final String EXTRA_SELECTED = "extra_selected";

    TextView tvRight;
    TextView tvJoinGroup;
    EditText etSearch;
    ImageView ivClearInput;
    LinearLayout llSearchEditNull;
    TextView tvFollowFriend;
    LinearLayout llAddSearchLayout;
    EditText etSearchAdd;
    ImageView ivClearInputAdd;
    LinearLayout llSearchLayout;

    /**
     * Every contact to pick from; mItems shows those matching the search.
     */
    private final List<Contact> contacts = new ArrayList<>();
    private ContactSelectViewBinder viewBinder;
    /**
     * True when the intent carried EXTRA_SELECTED: candidates come from the intent instead of the
     * server, and the second search layout is used.
     */
    private boolean removeMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_select;
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        if (tvTitle != null) tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        Utils.hideView(tvJoinGroup);
        viewBinder = new ContactSelectViewBinder();
        // position indexes the filtered mItems, but the Contact there is the same object held in
        // contacts, so the tick also reaches the returned list and showCount.
        viewBinder.setOnSelectChangeListener((position, select) -> {
            ((Contact) mItems.get(position)).setSelected(select);
            showCount();
        });
        mAdapter.register(Contact.class, viewBinder);
        tvRight.setOnClickListener(v -> {
            // Collected from contacts, not mItems, so a ticked contact that the current search
            // hides is still returned.
            ArrayList<Contact> selected = new ArrayList<>();
            for (Contact contact : contacts) {
                if (contact.isSelected()) selected.add(contact);
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_SELECTED, selected));
            finish();
        });
        removeMode = getIntent().hasExtra(EXTRA_SELECTED);
        // Only one search box is listened to and the other's layout is hidden; clearInput or
        // clearInputAdd empties the matching box, which refilters through the watcher.
        EditText search = removeMode ? etSearchAdd : etSearch;
        if (removeMode) {
            Utils.hideView(llSearchLayout);
        } else {
            Utils.hideView(llAddSearchLayout);
        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatching(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        if (removeMode) {
            ArrayList<Contact> members = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
            for (Contact member : members) {
                // Every passed member starts unticked, so only the members ticked on this screen
                // come back.
                member.setSelected(false);
                contacts.add(member);
            }
            showMatching("");
            return;
        }
        ContactViewModel contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.contactAllListResult().observe(this, response -> {
            // A null, failed or data-less answer shows the error state; its retry asks the view
            // model again, and the new answer arrives through this same observer.
            if (response == null || !response.isOk() || response.getData() == null) {
                showError(v -> contactViewModel.requestContactAllList());
                return;
            }
            // A missing filter means nothing starts ticked, because contains returns false for a
            // null list.
            ArrayList<Contact> filter = getIntent().getParcelableArrayListExtra(EXTRA_FILTER);
            // Cleared first, so a retry or a repeated answer does not add each friend a second
            // time.
            contacts.clear();
            if (response.getData().getContactList() != null) {
                for (ContactAllListResponse.ContactListBean group : response.getData().getContactList()) {
                    if (group.getRelationList() == null) continue;
                    for (Contact contact : group.getRelationList()) {
                        contact.setSelected(contains(filter, contact));
                        contacts.add(contact);
                    }
                }
            }
            // Reapplies whatever was typed while the list was loading.
            showMatching(etSearch.getText().toString().trim());
        });
        showLoading();
        contactViewModel.requestContactAllList();
    }

    /**
     * Matches by id, not by object, because the filter's contacts arrive through the intent as
     * objects separate from the server's.
     */
    private static boolean contains(List<Contact> list, Contact contact) {
        if (list == null) return false;
        for (Contact item : list) {
            if (item.getId() == contact.getId()) return true;
        }
        return false;
    }

    /**
     * Keeps a contact whose display name or nickname contains the keyword, case-sensitively, and
     * keeps all of them for an empty keyword; e.g. "an" keeps "Dan" but not "Anna". Each contact's
     * last flag is cleared, then only the final kept one is set.
     */
    private void showMatching(String keyword) {
        mItems.clear();
        for (Contact contact : contacts) {
            contact.setLast(false);
            if (TextUtils.isEmpty(keyword) || (contact.getDisplayName() != null && contact.getDisplayName().contains(keyword))
                    || (contact.getNickName() != null && contact.getNickName().contains(keyword))) {
                mItems.add(contact);
            }
        }
        if (!mItems.isEmpty()) ((Contact) mItems.get(mItems.size() - 1)).setLast(true);
        viewBinder.setHighLightWord(keyword);
        mAdapter.notifyDataSetChanged();
        // The empty state appears only when there is nothing at all with no keyword; the no-match
        // layout shows whenever the list is empty.
        if (mItems.isEmpty()) {
            if (TextUtils.isEmpty(keyword)) showEmpty();
            Utils.showView(llSearchEditNull);
        } else {
            showContent();
            Utils.hideView(llSearchEditNull);
        }
        showCount();
    }

    /**
     * Counts ticks over all contacts, not just the shown ones: zero gives the plain complete
     * label, any other count the label with that number.
     */
    private void showCount() {
        int count = 0;
        for (Contact contact : contacts) {
            if (contact.isSelected()) count++;
        }
        tvRight.setText(count == 0 ? ResourceUtils.getString(R.string.complete) : ResourceUtils.getString(R.string.args_complete_count, count));
    }

    void clearInput() {
        etSearch.setText("");
    }

    void clearInputAdd() {
        etSearchAdd.setText("");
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
