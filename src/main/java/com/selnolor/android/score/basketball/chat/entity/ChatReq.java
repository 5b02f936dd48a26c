/*
 * Body of one message sent to a match chat room: the sender's token, the match id, a platform
 * code, the text and the channel. Every field is plain and set by its setter.
 */
package com.selnolor.android.score.basketball.chat.entity;

/**
 * Body of a message sent to a match chat room; channel tells football from basketball.
 */
public class ChatReq {

    /**
     * The token travels inside the body rather than in a header.
     */
    private String token;
    private int matchId;
    /**
     * An int code; this class gives no meaning to any value.
     */
    private int platform;
    private String content;
    /**
     * A String, not an int, unlike platform.
     */
    private String channel;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
