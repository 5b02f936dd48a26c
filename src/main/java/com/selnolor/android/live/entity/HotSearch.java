package com.selnolor.android.live.entity;

/**
 * A hot-search row of the live search page (told apart from other rows by its class).
 */
public class HotSearch {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
