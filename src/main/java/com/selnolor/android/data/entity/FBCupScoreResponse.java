package com.selnolor.android.data.entity;

/**
 * A football cup's group tables; the screen reads the team rows.
 */
public class FBCupScoreResponse {

    public static class GroupRankResDTO {

        public static class CupGroupRankResDTO {

            /**
             * One team's row in a group table.
             */
            public static class RanksDTO {

                private int ranking;
                private String teamName;
                private String logo;
                private int total;
                private int win;
                private int draw;
                private int lose;
                private int goals;
                private int goalsAgainst;
                private int goalDiff;
                private int point;

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getWin() {
                    return win;
                }

                public void setWin(int win) {
                    this.win = win;
                }

                public int getDraw() {
                    return draw;
                }

                public void setDraw(int draw) {
                    this.draw = draw;
                }

                public int getLose() {
                    return lose;
                }

                public void setLose(int lose) {
                    this.lose = lose;
                }

                public int getGoals() {
                    return goals;
                }

                public void setGoals(int goals) {
                    this.goals = goals;
                }

                public int getGoalsAgainst() {
                    return goalsAgainst;
                }

                public void setGoalsAgainst(int goalsAgainst) {
                    this.goalsAgainst = goalsAgainst;
                }

                public int getGoalDiff() {
                    return goalDiff;
                }

                public void setGoalDiff(int goalDiff) {
                    this.goalDiff = goalDiff;
                }

                public int getPoint() {
                    return point;
                }

                public void setPoint(int point) {
                    this.point = point;
                }
            }
        }
    }
}
