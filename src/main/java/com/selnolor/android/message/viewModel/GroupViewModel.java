/*
 * Each owner setting or group query is a one-line call into MessageDataSource. Its reply, or null
 * if the request failed, is posted through BaseViewModel.request to a LiveData of its own. No
 * state is kept apart from these LiveData, so the calls need no particular order. When the same
 * method is called twice, both replies go to the same LiveData, and the one that finishes last
 * stays.
 */
package com.selnolor.android.message.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.selnolor.android.message.datasource.MessageDataSource;

import org.json.JSONArray;

/**
 * 群组: joining by QR code, creating a group, my groups, the members, and the owner's settings
 * (join check, name, notice, handing the group over).
 */
public class GroupViewModel extends BaseViewModel {
    private final MessageDataSource dataSource = new MessageDataSource();
    private final MutableLiveData<BaseResponseBean<JoinGroupEntity>> scanQrCodeIsJoinGroupResult = new MutableLiveData<>();
    /**
     * The three settings updates are typed BaseResponseBean<Object>, so no payload type is
     * declared for their data.
     */
    private final MutableLiveData<BaseResponseBean<Object>> updateGroupHasCheckResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> updateGroupNameResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Object>> groupNoticeResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Group>> createGroupResult = new MutableLiveData<>();
    /**
     * My groups come back as an array rather than a List.
     */
    private final MutableLiveData<BaseResponseBean<Group[]>> myGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<GroupMemberResponse>> groupMemberResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResponseBean<Boolean>> transferRoleResult = new MutableLiveData<>();

    public void isJoinGroup(int groupId, String nickName) {
        // groupId and nickName are passed on unchanged, and the reply is a JoinGroupEntity.
        request(dataSource.isJoinGroup(groupId, nickName), scanQrCodeIsJoinGroupResult);
    }

    public LiveData<BaseResponseBean<JoinGroupEntity>> scanQrCodeIsJoinGroupResult() {
        return scanQrCodeIsJoinGroupResult;
    }

    /**
     * @param hasCheck 1: a join needs the owner's approval
     */
    public void updateGroupHasCheck(int groupId, int hasCheck) {
        // Any int is passed on; nothing here limits hasCheck to 0 or 1.
        request(dataSource.updateGroupHasCheck(groupId, hasCheck), updateGroupHasCheckResult);
    }

    public LiveData<BaseResponseBean<Object>> updateGroupHasCheckResult() {
        return updateGroupHasCheckResult;
    }

    public void updateGroupName(int groupId, String groupName) {
        request(dataSource.updateGroupName(groupId, groupName), updateGroupNameResult);
    }

    public LiveData<BaseResponseBean<Object>> updateGroupNameResult() {
        return updateGroupNameResult;
    }

    public void groupNotice(int groupId, String notice) {
        request(dataSource.groupNotice(groupId, notice), groupNoticeResult);
    }

    public LiveData<BaseResponseBean<Object>> groupNoticeResult() {
        return groupNoticeResult;
    }

    public void createGroup(int ownerId, String groupName, String groupImg, JSONArray userIds) {
        // userIds is the caller's JSONArray, passed on as it is together with the owner id, name
        // and image.
        request(dataSource.createGroup(ownerId, groupName, groupImg, userIds), createGroupResult);
    }

    public LiveData<BaseResponseBean<Group>> createGroupResult() {
        return createGroupResult;
    }

    public void requestMyGroup() {
        request(dataSource.requestMyGroup(), myGroupResult);
    }

    public LiveData<BaseResponseBean<Group[]>> myGroupResult() {
        return myGroupResult;
    }

    public void requestGroupMember(int groupId) {
        request(dataSource.requestGroupMember(groupId), groupMemberResult);
    }

    public LiveData<BaseResponseBean<GroupMemberResponse>> groupMemberResult() {
        return groupMemberResult;
    }

    public void transferRole(int groupId, int userId) {
        // Hands the group to userId; the Boolean reply is posted as received, or null when the
        // request fails.
        request(dataSource.transferRole(groupId, userId), transferRoleResult);
    }

    public LiveData<BaseResponseBean<Boolean>> transferRoleResult() {
        return transferRoleResult;
    }
}
