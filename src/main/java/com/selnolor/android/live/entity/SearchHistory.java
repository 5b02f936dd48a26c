package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The search words kept on the device, newest first.
 */
public class SearchHistory {

    private List<String> history;

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }
}
