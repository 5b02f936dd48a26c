/*
 * Request holder for fetching chat history by match id and page size; both stay zero until their
 * setters are called.
 */
package com.selnolor.android.score.basketball.chat.entity;

public class ChatHistoryReq {
    private int matchId;
    private int pageSize;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
