/*
 * Holds the user-info reply: code and message at the top and the user in a nested DataBean. The
 * wrapper is a plain holder, while DataBean implements Serializable so that it alone can be put
 * into an intent. Its fields are profile text, counters, int flags, two double amounts and a
 * nested nobility bean, each with a plain getter and setter.
 */
package com.selnolor.android.mine.login.entity;

import com.selnolor.android.mine.entity.UserNobilitiesBean;
import java.io.Serializable;

/**
 * Reply of the user info; LoginService keeps it as JSON under LoginConst.FLAG_USER.
 */
public class UserRes {

    private int code;
    private String message;
    /**
     * A reply without a user leaves this null, so reading its fields needs a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user. Serializable: it travels as an intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * An int id; an unset value stays 0 and is serialized with the other primitives.
         */
        private int id;
        private String nickName;
        private String mobile;
        private String portrait;
        private String portraitNew;
        /**
         * 1 passed, 0 waiting for review, 2 refused.
         */
        private int portraitAudit;
        private String description;
        private int updateCount;
        /**
         * hasPassword, hasPayPsw, isAnchor and isAttent are int flags, not booleans: they hold
         * whatever number the reply carries and stay 0 when unset, so callers compare the number.
         */
        private int hasPassword;
        private int hasPayPsw;
        private int isAnchor;
        /**
         * A long, unlike the int id, so room numbers above Integer.MAX_VALUE (2147483647) still
         * fit.
         */
        private long roomId;
        /**
         * Kept as a String, so a code with leading zeros such as "007" keeps them.
         */
        private String inviteCode;
        /**
         * Counters stored as ints; nothing here changes them, and they only change when a new
         * reply is stored.
         */
        private int attentCount;
        private int fansCount;
        private int isAttent;
        /**
         * Both amounts are doubles, and binary floating point cannot hold every decimal exactly,
         * so a sum such as 0.1 + 0.2 gives 0.30000000000000004 before formatting.
         */
        private double ticket;
        private double balance;
        /**
         * Because DataBean is Serializable, this bean is written along with it; Java serialization
         * throws NotSerializableException at runtime if the object held here does not implement
         * Serializable.
         */
        private UserNobilitiesBean nobility;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPortraitNew() {
            return portraitNew;
        }

        public void setPortraitNew(String portraitNew) {
            this.portraitNew = portraitNew;
        }

        public int getPortraitAudit() {
            return portraitAudit;
        }

        public void setPortraitAudit(int portraitAudit) {
            this.portraitAudit = portraitAudit;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getUpdateCount() {
            return updateCount;
        }

        public void setUpdateCount(int updateCount) {
            this.updateCount = updateCount;
        }

        public int getHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(int hasPassword) {
            this.hasPassword = hasPassword;
        }

        public int getHasPayPsw() {
            return hasPayPsw;
        }

        public void setHasPayPsw(int hasPayPsw) {
            this.hasPayPsw = hasPayPsw;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getAttentCount() {
            return attentCount;
        }

        public void setAttentCount(int attentCount) {
            this.attentCount = attentCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getIsAttent() {
            return isAttent;
        }

        public void setIsAttent(int isAttent) {
            this.isAttent = isAttent;
        }

        public double getTicket() {
            return ticket;
        }

        public void setTicket(double ticket) {
            this.ticket = ticket;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public UserNobilitiesBean getNobility() {
            return nobility;
        }

        public void setNobility(UserNobilitiesBean nobility) {
            this.nobility = nobility;
        }
    }
}
