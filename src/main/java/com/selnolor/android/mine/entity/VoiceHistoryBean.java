/*
 * Holds a message's content and its createTime, both plain strings with getters and setters.
 * createTime is kept as given and not parsed.
 */
package com.selnolor.android.mine.entity;

/**
 * A horn (broadcast) message sent earlier.
 */
public class VoiceHistoryBean {

    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
