/*
 * Wraps a standings response as code, message and a DataBean that holds a list of StatisticBean
 * rows plus two int flags. Each row is one team's record: a name and ints for position, games,
 * results, goals and points. Nothing is sorted, summed or derived; totals, goal difference and
 * points come as sent. Ints default to 0 and the list to null when the payload omits them.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The standings around a football match (Api.requestDataFbPoint): the table, whether the league is a cup and its type.
 */
public class PointsRes {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept in the order received; a row's position field, not its list index, gives its rank.
         */
        private List<StatisticBean> statistic;
        /**
         * An int rather than a boolean, so callers compare it to a value; its encoding is not
         * fixed here, and it reads 0 when absent.
         */
        private int isCup;
        /**
         * An int with no values defined in this class.
         */
        private int leagueType;

        public List<StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public int getIsCup() {
            return isCup;
        }

        public void setIsCup(int isCup) {
            this.isCup = isCup;
        }

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        /** One team's row of the table. */
        public static class StatisticBean {
            /**
             * Taken as sent. Rows are not reordered by it here.
             */
            private int position;
            private String teamName;
            /**
             * In consistent data total equals won + draw + loss, for example 10 = 6 + 2 + 2, but
             * no code here enforces this.
             */
            private int total;
            private int won;
            private int draw;
            private int loss;
            private int goals;
            private int goalsAgainst;
            /**
             * Stored as its own field rather than computed. With goals 18 and goalsAgainst 11 a
             * consistent value is 7, yet whatever arrives is kept.
             */
            private int goalDiff;
            /**
             * Taken as sent, not computed from won and draw.
             */
            private int point;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getWon() {
                return won;
            }

            public void setWon(int won) {
                this.won = won;
            }

            public int getDraw() {
                return draw;
            }

            public void setDraw(int draw) {
                this.draw = draw;
            }

            public int getLoss() {
                return loss;
            }

            public void setLoss(int loss) {
                this.loss = loss;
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
