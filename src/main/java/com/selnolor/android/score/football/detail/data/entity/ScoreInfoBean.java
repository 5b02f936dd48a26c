package com.selnolor.android.score.football.detail.data.entity;

/**
 * One line of a match's news.
 */
public class ScoreInfoBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
