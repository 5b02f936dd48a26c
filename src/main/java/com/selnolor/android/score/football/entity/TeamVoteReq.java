/*
 * Holds the body of one team vote: which match, of which type, and for which team.
 */
package com.selnolor.android.score.football.entity;

/**
 * A team vote sent as JSON (ApiRepo.postTeamVote).
 */
public class TeamVoteReq {
    /**
     * A String here, whereas the other football entities hold match ids as int, so callers convert
     * before setting it.
     */
    private String matchId;
    private int matchType;
    private int voteTeam;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getVoteTeam() {
        return voteTeam;
    }

    public void setVoteTeam(int voteTeam) {
        this.voteTeam = voteTeam;
    }

}
