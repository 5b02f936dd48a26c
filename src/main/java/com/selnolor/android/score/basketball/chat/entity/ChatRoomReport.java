/*
 * Holds a nickname and a reason as two plain Strings, both null until set.
 */
package com.selnolor.android.score.basketball.chat.entity;

/**
 * A blocked or reported chat-room nickname, kept locally (ReportService).
 */
public class ChatRoomReport {
    /**
     * Compared as plain text; nothing here normalises case or spaces.
     */
    private String nickName;
    private String reason;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
