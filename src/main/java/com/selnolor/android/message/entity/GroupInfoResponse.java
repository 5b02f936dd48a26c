/*
 * Serializable snapshot of a chat group's details: name and image, notice fields, counts, the
 * viewer's membership record and two member lists. Values go in through setters after the implicit
 * no-argument constructor and come back unchanged through the matching getters. The nested
 * UserGroupBean, FiveManagerBean and TopFiveBean are Serializable too, because default
 * serialization of this class also writes user and the elements of both lists. createDate is a
 * long at the top level and in the member beans, but a String inside UserGroupBean.
 */
package com.selnolor.android.message.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and streams written before the change then fail to read
 * with InvalidClassException.
 */
public class GroupInfoResponse implements Serializable {

    private int chatStatus;
    /**
     * A long here but a String in GroupInfoModel, so mapping between the two models needs an
     * explicit conversion. It reads 0 when never set.
     */
    private long createDate;
    private String groupImg;
    private String groupName;
    private int hasCheck;
    private int id;
    private int isReadHistory;
    private int isShowOnline;
    private int managerNum;
    /**
     * Plain int with no meaning enforced here. It reads 0 until setMaster is called.
     */
    private int master;
    private String notice;
    private int noticeBy;
    private String noticeByImg;
    private String noticeByName;
    private int noticeByRole;
    private String noticeDate;
    private int onlineNum;
    /**
     * Stored on its own and not derived from onlineNum or the list sizes.
     */
    private int total;
    /**
     * Null until setUser is called. When it is set, serialization writes it with this object, so
     * UserGroupBean must stay Serializable.
     */
    private UserGroupBean user;
    /**
     * Elements are serialized with this object, so FiveManagerBean must stay Serializable, or
     * writing throws NotSerializableException.
     */
    private List<FiveManagerBean> fiveManager;
    /**
     * Same rule for TopFiveBean: its elements are written along with this object.
     */
    private List<TopFiveBean> topFive;

    /**
     * Returns the stored reference, so changes made to it show in this response. It may be null.
     */
    public UserGroupBean getUser() {
        return user;
    }

    public void setUser(UserGroupBean user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list by reference, or null if setTopFive was never called.
     */
    public List<TopFiveBean> getTopFive() {
        return topFive;
    }

    public void setTopFive(List<TopFiveBean> topFive) {
        this.topFive = topFive;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    /**
     * Same as getTopFive: the stored list itself, or null when unset.
     */
    public List<FiveManagerBean> getFiveManager() {
        return fiveManager;
    }

    /**
     * Stores the caller's list without copying, so the caller and this object share it.
     */
    public void setFiveManager(List<FiveManagerBean> fiveManager) {
        this.fiveManager = fiveManager;
    }

    public int getHasCheck() {
        return hasCheck;
    }

    public void setHasCheck(int hasCheck) {
        this.hasCheck = hasCheck;
    }

    /**
     * Its setter, setIsReadHistory, comes later, after the notice accessors.
     */
    public int getIsReadHistory() {
        return isReadHistory;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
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

    public int getNoticeBy() {
        return noticeBy;
    }

    public void setNoticeBy(int noticeBy) {
        this.noticeBy = noticeBy;
    }

    /**
     * Unlike createDate, the notice date is kept as a String.
     */
    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    /**
     * Pairs with getIsReadHistory, which comes before the notice accessors.
     */
    public void setIsReadHistory(int isReadHistory) {
        this.isReadHistory = isReadHistory;
    }

    public int getIsShowOnline() {
        return isShowOnline;
    }

    public void setIsShowOnline(int isShowOnline) {
        this.isShowOnline = isShowOnline;
    }

    /**
     * Same fields as GroupInfoModel.UserDTO except indexId. Its createDate is a String, although
     * the outer createDate is a long.
     */
    public static class UserGroupBean implements Serializable {

        private int chatGroupId;
        private String createDate;
        /**
         * Kept as a single String. Parsing it into ids is left to callers.
         */
        private String delTopIds;
        private int hasReadNotice;
        private int hasSpeaking;
        private int hasTop;
        /**
         * An int, so it reads 0 when unset.
         */
        private int lastMsgId;
        private int messageStatus;
        private int roleType;
        /**
         * Separate from the top-level id; no code links the two.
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

    /**
     * Member entry, field for field the same as TopFiveBean. It is Serializable because
     * fiveManager's elements are written along with the outer object.
     */
    public static class FiveManagerBean implements Serializable {

        private int userId;
        private int roleType;
        private int hasSpeaking;
        private String nickName;
        private String headImg;
        /**
         * A long here, while GroupInfoModel.FiveManagerDTO uses a String, so copying between them
         * needs a conversion.
         */
        private long createDate;
        /**
         * The name fistLetters is used as spelled, and the accessors match it.
         */
        private String fistLetters;
        private int hasFriend;
        private String remark;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Same nine fields as FiveManagerBean, but a separate type, so entries cannot move between the
     * two lists without being copied.
     */
    public static class TopFiveBean implements Serializable {

        private int userId;
        private int roleType;
        private int hasSpeaking;
        private String nickName;
        private String headImg;
        /**
         * A long here, matching FiveManagerBean, and reads 0 when unset.
         */
        private long createDate;
        private String fistLetters;
        private int hasFriend;
        private String remark;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getHasSpeaking() {
            return hasSpeaking;
        }

        public void setHasSpeaking(int hasSpeaking) {
            this.hasSpeaking = hasSpeaking;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
