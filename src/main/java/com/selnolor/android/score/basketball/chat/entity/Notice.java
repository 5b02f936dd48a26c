/*
 * Response wrapper for a chat room notice: a message and a code, plus a nested data object holding
 * the room's settings. The settings include the allow-talk flag, which
 * ChatConst.CODE_ALLOW_TALK_TRUE (1) marks as allowed. They also include a close time, send and
 * remind frequencies, a keyword count and a system reminder text. Every field has a setter, so the
 * object can be filled field by field.
 */
package com.selnolor.android.score.basketball.chat.entity;

public class Notice {

    private String message;
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading the room
     * settings.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer Notice instance.
     */
    public static class DataBean {

        private int id;
        /**
         * Compare this with ChatConst.CODE_ALLOW_TALK_TRUE; the default value 0 does not match it.
         */
        private int allowTalk; // 是否允许发言，1 是
        private int cahtCloseTime;
        private int sendFrequency;
        private int remindFrequency;
        private int kwMaxCount;
        private String sysRemindMsg; // 系统提醒消息

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAllowTalk() {
            return allowTalk;
        }

        public void setAllowTalk(int allowTalk) {
            this.allowTalk = allowTalk;
        }

        public int getCahtCloseTime() {
            return cahtCloseTime;
        }

        public void setCahtCloseTime(int cahtCloseTime) {
            this.cahtCloseTime = cahtCloseTime;
        }

        public int getSendFrequency() {
            return sendFrequency;
        }

        public void setSendFrequency(int sendFrequency) {
            this.sendFrequency = sendFrequency;
        }

        public int getRemindFrequency() {
            return remindFrequency;
        }

        public void setRemindFrequency(int remindFrequency) {
            this.remindFrequency = remindFrequency;
        }

        public int getKwMaxCount() {
            return kwMaxCount;
        }

        public void setKwMaxCount(int kwMaxCount) {
            this.kwMaxCount = kwMaxCount;
        }

        public String getSysRemindMsg() {
            return sysRemindMsg;
        }

        public void setSysRemindMsg(String sysRemindMsg) {
            this.sysRemindMsg = sysRemindMsg;
        }
    }
}
