/*
 * Request body linking a group to a match: the group id, the match id held as a long, the sport id
 * and the topic value, each a plain field that defaults to 0.
 */
package com.selnolor.android.group.create.entity;

/**
 * 群组话题 (ADDRESS_GROUP_CREATE_TOPIC): the match a topic group talks about.
 */
public class CreateTopicReq {
    private int groupId;
    /**
     * A long, matching matchId in GCompSelectRes and GroupImfoRes, so a chosen match id passes
     * through without narrowing.
     */
    private long matchId;
    private int sportId;
    private int topic;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
