/*
 * Mirrors a reply that nests group tables two levels deep: groupRankRes holds cupGroupRankRes, a
 * list of groups, and each group holds its ranks rows. A reader goes through getGroupRankRes, then
 * getCupGroupRankRes, then each group's getRanks. A null at any level means that part was absent,
 * so each step is checked before it is used. Every class is plain state with paired getters and
 * setters, and each number in a row is stored as given rather than derived from the others.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A football cup's group tables; the screen reads the team rows.
 */
public class FBCupScoreResponse {
    /**
     * Null until set, and it is the only way in to the groups.
     */
    private GroupRankResDTO groupRankRes;

    public GroupRankResDTO getGroupRankRes() {
        return groupRankRes;
    }

    public void setGroupRankRes(GroupRankResDTO groupRankRes) {
        this.groupRankRes = groupRankRes;
    }


    public static class GroupRankResDTO {
        /**
         * Groups keep the order of the list; nothing here sorts them by name.
         */
        private List<CupGroupRankResDTO> cupGroupRankRes;

        public List<CupGroupRankResDTO> getCupGroupRankRes() {
            return cupGroupRankRes;
        }

        public void setCupGroupRankRes(List<CupGroupRankResDTO> cupGroupRankRes) {
            this.cupGroupRankRes = cupGroupRankRes;
        }


        public static class CupGroupRankResDTO {
            /**
             * The group's label; its ranks rows keep the order they are given in and are not
             * re-sorted by ranking or point.
             */
            private String groupName;
            private List<RanksDTO> ranks;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<RanksDTO> getRanks() {
                return ranks;
            }

            public void setRanks(List<RanksDTO> ranks) {
                this.ranks = ranks;
            }


            /**
             * One team's row in a group table.
             */
            public static class RanksDTO {
                /**
                 * Declared with its accessors ahead of the other row fields, an order that has no
                 * effect; it reads 0 when never set.
                 */
                private int teamId;

                public int getTeamId() {
                    return teamId;
                }

                public void setTeamId(int teamId) {
                    this.teamId = teamId;
                }


                /**
                 * Stored as received rather than computed from list position, so it can differ
                 * from where the row sits in ranks.
                 */
                private int ranking;
                private String teamName;
                private String logo;
                /**
                 * total is stored apart from win, draw and lose, and nothing computes it as their
                 * sum. For 3 wins, 1 draw and 2 losses, total reads 6 only if the reply said 6.
                 */
                private int total;
                private int win;
                private int draw;
                private int lose;
                private int goals;
                private int goalsAgainst;
                /**
                 * goalDiff and point are stored, not derived. With goals 10 and goalsAgainst 4,
                 * goalDiff reads 6 only if the reply sent 6, and point is never worked out from
                 * win and draw.
                 */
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
