/*
 * Wraps a single map from Integer keys to string arrays. The field starts null, and its getter and
 * setter pass the same map reference straight through.
 */
package com.selnolor.android.score.basketball.imdl.entity;

import java.util.Map;

public class BBTextLiveBean {
    private Map<Integer, String[]> textLiveMap;

    public Map<Integer, String[]> getTextLiveMap() {
        return textLiveMap;
    }

    public void setTextLiveMap(Map<Integer, String[]> textLiveMap) {
        this.textLiveMap = textLiveMap;
    }
}
