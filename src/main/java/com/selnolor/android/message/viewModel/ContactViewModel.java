/*
 * Each lookup starts a request through BaseViewModel.request, and its reply, or null when the
 * request fails, is posted to the LiveData paired with it. A LiveData keeps its last value, so an
 * observer added later still receives the latest reply. The method that starts the by-id lookup
 * and its LiveData accessor share the name queryUserInfoById and differ only by the int argument.
 */
package com.selnolor.android.message.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.selnolor.android.message.datasource.ContactDataSource;

import java.util.List;

/**
 * 联系人: a user by id or by number/nickname, all my contacts, and complaints about a user.
 */
public class ContactViewModel extends BaseViewModel {

    /**
     * How the user looked for someone (sent as the search type).
     */
    public enum AddFriendType {
        /**
         * SEARCH is the only constant and carries 1; queryUserInfoByNumber sends this number, not
         * the constant's name.
         */
        SEARCH(1);

        private final int type;

        AddFriendType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final ContactDataSource dataSource = new ContactDataSource();
    private final MutableLiveData<BaseResponseBean<UserInfo>> queryUserInfoByIdResult = new MutableLiveData<>();
    /**
     * The number search replies with a list of matches, unlike the single UserInfo of the by-id
     * lookup.
     */
    private final MutableLiveData<BaseResponseBean<List<SearchUserBean>>> queryUserInfoResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Boolean>> complaintUserResult = new MutableLiveData<>();

    public void queryUserInfoById(int userId) {
        request(dataSource.queryUserInfoById(userId), queryUserInfoByIdResult);
    }

    /**
     * An overload with no argument that returns the LiveData; it starts no request.
     */
    public LiveData<BaseResponseBean<UserInfo>> queryUserInfoById() {
        return queryUserInfoByIdResult;
    }

    public void queryUserInfoByNumber(String number, AddFriendType type) {
        // type must not be null, because getType is called on it before the request is built.
        request(dataSource.queryUserInfoByNumber(number, type.getType()), queryUserInfoResult);
    }

    public LiveData<BaseResponseBean<List<SearchUserBean>>> queryUserInfoResult() {
        return queryUserInfoResult;
    }

    public void requestContactAllList() {
        request(dataSource.requestContactAllList(), contactAllListResult);
    }

    public LiveData<BaseResponseBean<ContactAllListResponse>> contactAllListResult() {
        return contactAllListResult;
    }

    public void complaintUser(int userId, String reason) {
        request(dataSource.complaintUser(userId, reason), complaintUserResult);
    }

    public LiveData<BaseResponseBean<Boolean>> complaintUserResult() {
        return complaintUserResult;
    }
}
