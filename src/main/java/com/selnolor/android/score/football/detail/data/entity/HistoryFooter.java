package com.selnolor.android.score.football.detail.data.entity;

/**
 * The footer row of a history list.
 */
public class HistoryFooter {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
