/*
 * Stores one row per followed match, linking a generated row id to the match's id.
 */
package com.selnolor.android.score.football.entity;

/**
 * A followed football match (greenDAO entity, table ATTENTION).
 */
public class Attention {

    /**
     * A boxed Long, so it can be null, as for a row not yet stored.
     */
    private Long id;
    private int matchId;

    public Attention() {
    }

    public Attention(Long id, int matchId) {
        this.id = id;
        this.matchId = matchId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
