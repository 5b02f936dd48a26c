/*
 * Wraps a list of standings groups, each a BBScoreModel, with one eventRule text for the whole
 * response; both stay null until set.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

public class BBScoreResponse implements Serializable {

    private String eventRule;
    private List<BBScoreModel> list;

    public String getEventRule() {
        return eventRule;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public List<BBScoreModel> getList() {
        return list;
    }

    public void setList(List<BBScoreModel> list) {
        this.list = list;
    }


}
