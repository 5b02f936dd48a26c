package com.selnolor.android.score.basketball.chat.entity;

/**
 * Body of a page of a match chat room's history before the message id.
 */
public class ChatHistoryReq2 {

    private int matchId;
    private int id;
    private int pageSize;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
