/*
 * Mutable model of one chat group: name and image, notice details, counts, room fields, the
 * viewer's membership record (UserDTO) and two member lists. It is filled either by the
 * all-arguments constructor or by the no-argument constructor plus setters. Every getter returns
 * the stored value or reference, with no checks and no derived values. FiveManagerDTO and
 * TopFiveDTO share one nine-field member shape. Unlike GroupInfoResponse, all dates here are
 * Strings, and indexId plus the room fields exist only in this model.
 */
package com.selnolor.android.message.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

public class GroupInfoModel extends BaseExtBean {

    private String anchorNick;
    private String anchorPortrait;
    private int atNum;
    private int chatStatus;
    /**
     * Kept as raw text and never parsed here, so any date formatting or date comparison is done by
     * callers.
     */
    private String createDate;
    private String groupImg;
    private String groupName;
    /**
     * This and the other flag-like fields (isReadHistory, isShowOnline, chatStatus) are ints, not
     * booleans. An unset one reads 0, and any other value is passed through as supplied.
     */
    private int hasCheck;
    private int id;
    private int isReadHistory;
    private int isShowOnline;
    private int managerNum;
    private int master;
    private String notice;
    private int noticeBy;
    private String noticeByImg;
    private String noticeByName;
    private int noticeByRole;
    private String noticeDate;
    /**
     * Stored separately from total and from the sizes of the two member lists. Nothing here keeps
     * these counts consistent with each other.
     */
    private int onlineNum;
    /**
     * Room fields that GroupInfoResponse lacks. Converting from that class leaves them at 0 or
     * null unless they are set explicitly.
     */
    private int roomId;
    private String roomNum;
    private int roomState;

    private int total;

    /**
     * The top-level userId is independent of user.getUserId(), so setting one never changes the
     * other.
     */
    private int userId;

    /**
     * Boxed Long, so it can be null: it is null after the no-argument constructor and when null is
     * passed. Unboxing it into a long while null throws NullPointerException.
     */
    private Long indexId;

    /**
     * Neither constructor assigns it, so it stays null until setUser is called. Callers must
     * null-check before reading its fields.
     */
    private UserDTO user;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Copies its 26 scalar arguments: indexId first, then the rest in alphabetical field order,
     * ending with userId. The user, fiveManager and topFive fields are not parameters and stay
     * null. Many adjacent parameters are int, so a swapped pair compiles without error. For
     * example, exchanging the hasCheck and id arguments still builds, but reversed.
     */
    public GroupInfoModel(Long indexId, String anchorNick, String anchorPortrait, int atNum, int chatStatus, String createDate, String groupImg, String groupName, int hasCheck, int id, int isReadHistory, int isShowOnline, int managerNum, int master, String notice, int noticeBy, String noticeByImg, String noticeByName, int noticeByRole, String noticeDate, int onlineNum, int roomId, String roomNum, int roomState, int total, int userId) {
        this.indexId = indexId;
        this.anchorNick = anchorNick;
        this.anchorPortrait = anchorPortrait;
        this.atNum = atNum;
        this.chatStatus = chatStatus;
        this.createDate = createDate;
        this.groupImg = groupImg;
        this.groupName = groupName;
        this.hasCheck = hasCheck;
        this.id = id;
        this.isReadHistory = isReadHistory;
        this.isShowOnline = isShowOnline;
        this.managerNum = managerNum;
        this.master = master;
        this.notice = notice;
        this.noticeBy = noticeBy;
        this.noticeByImg = noticeByImg;
        this.noticeByName = noticeByName;
        this.noticeByRole = noticeByRole;
        this.noticeDate = noticeDate;
        this.onlineNum = onlineNum;
        this.roomId = roomId;
        this.roomNum = roomNum;
        this.roomState = roomState;
        this.total = total;
        this.userId = userId;
    }

    /**
     * Leaves every field at its Java default (0 for ints, null for Strings, indexId, user and both
     * lists) until setters run.
     */
    public GroupInfoModel(){}

    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    public String getAnchorPortrait() {
        return anchorPortrait;
    }

    public void setAnchorPortrait(String anchorPortrait) {
        this.anchorPortrait = anchorPortrait;
    }

    public int getAtNum() {
        return atNum;
    }

    public void setAtNum(int atNum) {
        this.atNum = atNum;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the field declared further down. The list is handed back by reference, so changes
     * made through it show in this model. It is null until setFiveManager is called.
     */
    public List<FiveManagerDTO> getFiveManager() {
        return fiveManager;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getFiveManager.
     */
    public void setFiveManager(List<FiveManagerDTO> fiveManager) {
        this.fiveManager = fiveManager;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(int hasCheck) {
        this.hasCheck = hasCheck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsReadHistory() {
        return isReadHistory;
    }

    public void setIsReadHistory(int isReadHistory) {
        this.isReadHistory = isReadHistory;
    }

    public int getIsShowOnline() {
        return isShowOnline;
    }

    public void setIsShowOnline(int isShowOnline) {
        this.isShowOnline = isShowOnline;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getNoticeBy() {
        return noticeBy;
    }

    public void setNoticeBy(int noticeBy) {
        this.noticeBy = noticeBy;
    }

    public String getNoticeByImg() {
        return noticeByImg;
    }

    public void setNoticeByImg(String noticeByImg) {
        this.noticeByImg = noticeByImg;
    }

    public String getNoticeByName() {
        return noticeByName;
    }

    public void setNoticeByName(String noticeByName) {
        this.noticeByName = noticeByName;
    }

    public int getNoticeByRole() {
        return noticeByRole;
    }

    public void setNoticeByRole(int noticeByRole) {
        this.noticeByRole = noticeByRole;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    /**
     * Same as getFiveManager: returns the stored list by reference, or null if none was set.
     */
    public List<TopFiveDTO> getTopFive() {
        return topFive;
    }

    public void setTopFive(List<TopFiveDTO> topFive) {
        this.topFive = topFive;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns null unless setUser was called, since neither constructor assigns user.
     */
    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getIndexId() {
        return indexId;
    }

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    /**
     * Declared after the accessors that use them. Field placement does not affect their use, and
     * both lists start null.
     */
    private List<FiveManagerDTO> fiveManager;
    private List<TopFiveDTO> topFive;

    /**
     * Member entry with the same nine fields as TopFiveDTO. The two classes are unrelated, so
     * moving entries between the lists means copying field by field.
     */
    public static class FiveManagerDTO {

        /**
         * A String here, while the matching beans in GroupInfoResponse store a long.
         */
        private String createDate;
        /**
         * The name fistLetters is used as spelled. Renaming it also renames getFistLetters and
         * setFistLetters, which callers use.
         */
        private String fistLetters;
        /**
         * Int flags like this one read 0 when never set.
         */
        private int hasFriend;
        private int hasSpeaking;
        private String headImg;
        private String nickName;
        private String remark;
        private int roleType;
        private int userId;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFistLetters() {
            return fistLetters;
        }

        public void setFistLetters(String fistLetters) {
            this.fistLetters = fistLetters;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(int hasFriend) {
            this.hasFriend = hasFriend;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Same nine-field member shape as FiveManagerDTO, but a separate type, so a
     * List<FiveManagerDTO> cannot be assigned to topFive.
     */
    public static class TopFiveDTO {

        private String createDate;
        private String fistLetters;
        private int hasFriend;
        private int hasSpeaking;
        private String headImg;
        private String nickName;
        private String remark;
        private int roleType;
        private int userId;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFistLetters() {
            return fistLetters;
        }

        public void setFistLetters(String fistLetters) {
            this.fistLetters = fistLetters;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(int hasFriend) {
            this.hasFriend = hasFriend;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Viewer's per-group record. Compared with GroupInfoResponse.UserGroupBean, it adds an indexId
     * field, which has no getter or setter in this class.
     */
    public static class UserDTO {
        private int chatGroupId;
        private String createDate;
        /**
         * Held as one String. Any splitting into separate ids is left to callers.
         */
        private String delTopIds;
        private int hasReadNotice;
        private int hasSpeaking;
        private int hasTop;
        private Long indexId;
        /**
         * An int, so it reads 0 when unset, and ids above Integer.MAX_VALUE do not fit.
         */
        private int lastMsgId;
        private int messageStatus;
        private int roleType;
        /**
         * Independent of the outer GroupInfoModel.userId.
         */
        private int userId;

        public int getChatGroupId() {
            return chatGroupId;
        }

        public void setChatGroupId(int chatGroupId) {
            this.chatGroupId = chatGroupId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDelTopIds() {
            return delTopIds;
        }

        public void setDelTopIds(String delTopIds) {
            this.delTopIds = delTopIds;
        }

        public int getHasReadNotice() {
            return hasReadNotice;
        }

        public void setHasReadNotice(int hasReadNotice) {
            this.hasReadNotice = hasReadNotice;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public int getHasTop() {
            return hasTop;
        }

        public void setHasTop(int hasTop) {
            this.hasTop = hasTop;
        }

        public int getLastMsgId() {
            return lastMsgId;
        }

        public void setLastMsgId(int lastMsgId) {
            this.lastMsgId = lastMsgId;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            this.messageStatus = messageStatus;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
