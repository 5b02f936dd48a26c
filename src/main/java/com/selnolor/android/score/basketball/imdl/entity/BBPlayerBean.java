/*
 * Holds a parsed player-statistics push: the match id, the push type, a table of players and the
 * two teams' stat lines. Each inner array of player pairs an id with a "^"-joined stats string, so
 * a reader splits index 1 on "^" to get the columns; homeStats and awayStats are split the same
 * way.
 */
package com.selnolor.android.score.basketball.imdl.entity;

/**
 * A player-statistics push (type 7): each player is {playerId, "^"-separated stats}, teamStat the
 * teams' lines in the same form.
 */
public class BBPlayerBean {
    private int id;//赛事id
    private int type;
    /**
     * One inner array per player; their lengths are not checked here, so readers should not assume
     * index 1 exists.
     */
    private String[][] player;
    private TeamStat teamStat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[][] getPlayer() {
        return player;
    }

    public void setPlayer(String[][] player) {
        this.player = player;
    }

    public TeamStat getTeamStat() {
        return teamStat;
    }

    public void setTeamStat(TeamStat teamStat) {
        this.teamStat = teamStat;
    }

    public static class TeamStat {
        private String homeStats;
        private String awayStats;

        public String getHomeStats() {
            return homeStats;
        }

        public void setHomeStats(String homeStats) {
            this.homeStats = homeStats;
        }

        public String getAwayStats() {
            return awayStats;
        }

        public void setAwayStats(String awayStats) {
            this.awayStats = awayStats;
        }
    }
}
