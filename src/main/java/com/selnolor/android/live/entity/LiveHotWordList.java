/*
 * Holds HotWord entries like HotWordResponse's data, but under the name list and without code or
 * message.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The hot search words.
 */
public class LiveHotWordList {

    private List<HotWord> list;

    public List<HotWord> getList() {
        return list;
    }

    public void setList(List<HotWord> list) {
        this.list = list;
    }
}
