package com.selnolor.android.score.football.detail.data.entity;

/**
 * A section title of the player popup.
 */
public class PlayerTitle {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
