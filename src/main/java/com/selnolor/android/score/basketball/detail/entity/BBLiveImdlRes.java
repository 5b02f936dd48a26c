/*
 * Holds one basketball match's statistics reply in a DataBean under data. It carries each team's
 * name and logo, one TotalBean per team, a PlayerStatistics list per team, a list of
 * BestPlayersBean rows and one MatchTrendBean. Home and away sides are kept in parallel fields, so
 * handling one side means taking the matching pair, such as homeTotal with homeList. All nested
 * classes are plain holders with getters and setters. No total, maximum or flag is worked out
 * here, so every figure and isMax_ flag is stored exactly as set.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * A basketball match's statistics: team totals, every player's line, the best players and the score trend.
 */
public class BBLiveImdlRes {

    /**
     * data is null until set, so a reader must check it before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * home and away use two separate classes with identical fields, so a method that takes one
         * cannot take the other without an overload or a copy.
         */
        private HomeBean home;
        private AwayBean away;
        /**
         * Both totals share TotalBean. Nothing here checks that homeTotal.points equals the sum of
         * points across homeList.
         */
        private TotalBean homeTotal;
        private TotalBean awayTotal;
        /**
         * Player lists are stored as set. getHomeList and getAwayList return the same list object,
         * so adding a row through the getter, such as a totals row, changes the bean's own list.
         */
        private List<PlayerStatistics> homeList;
        private List<PlayerStatistics> awayList;
        /**
         * Each BestPlayersBean row covers both teams for one statistic, so this list holds one
         * entry per statistic, not one per player.
         */
        private List<BestPlayersBean> bestPlayers;
        /**
         * trendRes is one object holding all four quarter lists; it is null when absent.
         */
        private MatchTrendBean trendRes;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public AwayBean getAway() {
            return away;
        }

        public void setAway(AwayBean away) {
            this.away = away;
        }

        public TotalBean getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(TotalBean homeTotal) {
            this.homeTotal = homeTotal;
        }

        public TotalBean getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(TotalBean awayTotal) {
            this.awayTotal = awayTotal;
        }

        public List<PlayerStatistics> getHomeList() {
            return homeList;
        }

        public void setHomeList(List<PlayerStatistics> homeList) {
            this.homeList = homeList;
        }

        public List<PlayerStatistics> getAwayList() {
            return awayList;
        }

        public void setAwayList(List<PlayerStatistics> awayList) {
            this.awayList = awayList;
        }

        public List<BestPlayersBean> getBestPlayers() {
            return bestPlayers;
        }

        public void setBestPlayers(List<BestPlayersBean> bestPlayers) {
            this.bestPlayers = bestPlayers;
        }

        public MatchTrendBean getTrendRes() {
            return trendRes;
        }

        public void setTrendRes(MatchTrendBean trendRes) {
            this.trendRes = trendRes;
        }

        public static class HomeBean {

            /**
             * logo and shortNameZh are plain Strings and a missing one is null, so display code
             * must supply its own fallback.
             */
            private String logo;
            private String shortNameZh;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }
        }

        /**
         * Same two fields as HomeBean; a change to one class has to be mirrored in the other to
         * keep both sides alike.
         */
        public static class AwayBean {

            private String logo;
            private String shortNameZh;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }
        }

        /**
         * A team's totals.
         */
        public static class TotalBean {

            /**
             * All counts are int and default to 0, so a team with no data reads as zeros, the same
             * as a real empty line.
             */
            private int points;
            /**
             * Made and attempted are kept apart, and the caller computes the percentage. In int
             * arithmetic 8 / 17 gives 0, so convert to double first: 8.0 / 17 is about 0.47. With
             * 0 attempts, int division throws ArithmeticException while double division gives NaN.
             */
            private int fieldGoalsScored;
            private int fieldGoalsTotal;
            /**
             * Three-pointers follow the same made-and-attempted pattern; for example, 3 of 9 gives
             * 3.0 / 9, about 0.33.
             */
            private int threePointsScored;
            private int threePointsTotal;
            /**
             * Free throws follow it too; for example, 12 of 15 gives 0.8.
             */
            private int freeThrowsScored;
            private int freeThrowsTotal;
            /**
             * rebounds is stored on its own beside the offensive and defensive counts. Nothing
             * enforces rebounds == offensiveRebounds + defensiveRebounds: 10 and 32 with rebounds
             * 42 agree only because the source sent them so.
             */
            private int offensiveRebounds;
            private int defensiveRebounds;
            private int rebounds;
            private int assists;
            private int steals;
            private int blocks;
            private int turnovers;
            /**
             * personFoul is the last team column. TotalBean has no duration or player identity,
             * unlike PlayerStatistics.
             */
            private int personFoul;

            /**
             * Getters return primitives, so callers always get a number and never null, even for a
             * column that was never set.
             */
            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }
        }

        /**
         * One player's line; isTotal 1 marks the totals row the screen adds.
         */
        public static class PlayerStatistics {

            private int playerId;
            private String playerName;
            /**
             * playerNumber is a String, so a value such as "07" keeps the leading zero that an int
             * would drop.
             */
            private String playerNumber;
            /**
             * isField, isSubstitute, isTotal and isPlay are int flags that read 0 when unset. A
             * built totals row therefore needs isTotal set to 1 explicitly, or its flag matches a
             * player row's.
             */
            private int isField;
            private int isSubstitute;
            private int isTotal;
            private int isPlay;
            /**
             * duration is a whole number and this class does no unit conversion, so formatting it
             * is left to callers.
             */
            private int duration;
            /**
             * The stat columns repeat TotalBean's names, so a totals row can be filled by copying
             * a TotalBean field by field, such as points 104 into points.
             */
            private int points;
            /**
             * Shooting columns use TotalBean's made-over-attempted pattern, with the same int
             * division and zero-attempt cases.
             */
            private int fieldGoalsScored;
            private int fieldGoalsTotal;
            private int threePointsScored;
            private int threePointsTotal;
            private int freeThrowsScored;
            private int freeThrowsTotal;
            private int offensiveRebounds;
            private int defensiveRebounds;
            /**
             * As in TotalBean, rebounds is stored, not summed from the offensive and defensive
             * counts.
             */
            private int rebounds;
            private int assists;
            private int steals;
            private int blocks;
            private int turnovers;
            private int personFoul;
            /** The isMax_ flags mark the team's best player in each column. */
            private int isMax_score;
            /**
             * These flags are separate ints set per player. Nothing here stops two rows in one
             * list from both holding a flag.
             */
            private int isMax_qianLanBan;
            private int isMax_houLanBan;
            private int isMax_zongLanBan;
            private int isMax_zhuGong;
            private int isMax_qiangDuan;
            private int isMax_gaiMao;
            private int isMax_shiWu;
            /**
             * isMax_fanGui is the last flag. Flags are not kept in a map or array, so a new column
             * needs its own field, getter and setter here.
             */
            private int isMax_fanGui;

            public int getPlayerId() {
                return playerId;
            }

            public void setPlayerId(int playerId) {
                this.playerId = playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            public void setPlayerName(String playerName) {
                this.playerName = playerName;
            }

            public String getPlayerNumber() {
                return playerNumber;
            }

            public void setPlayerNumber(String playerNumber) {
                this.playerNumber = playerNumber;
            }

            public int getIsField() {
                return isField;
            }

            public void setIsField(int isField) {
                this.isField = isField;
            }

            public int getIsSubstitute() {
                return isSubstitute;
            }

            public void setIsSubstitute(int isSubstitute) {
                this.isSubstitute = isSubstitute;
            }

            public int getIsTotal() {
                return isTotal;
            }

            public void setIsTotal(int isTotal) {
                this.isTotal = isTotal;
            }

            public int getIsPlay() {
                return isPlay;
            }

            public void setIsPlay(int isPlay) {
                this.isPlay = isPlay;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }

            public int getIsMax_score() {
                return isMax_score;
            }

            public void setIsMax_score(int isMax_score) {
                this.isMax_score = isMax_score;
            }

            public int getIsMax_qianLanBan() {
                return isMax_qianLanBan;
            }

            public void setIsMax_qianLanBan(int isMax_qianLanBan) {
                this.isMax_qianLanBan = isMax_qianLanBan;
            }

            public int getIsMax_houLanBan() {
                return isMax_houLanBan;
            }

            public void setIsMax_houLanBan(int isMax_houLanBan) {
                this.isMax_houLanBan = isMax_houLanBan;
            }

            public int getIsMax_zongLanBan() {
                return isMax_zongLanBan;
            }

            public void setIsMax_zongLanBan(int isMax_zongLanBan) {
                this.isMax_zongLanBan = isMax_zongLanBan;
            }

            public int getIsMax_zhuGong() {
                return isMax_zhuGong;
            }

            public void setIsMax_zhuGong(int isMax_zhuGong) {
                this.isMax_zhuGong = isMax_zhuGong;
            }

            public int getIsMax_qiangDuan() {
                return isMax_qiangDuan;
            }

            public void setIsMax_qiangDuan(int isMax_qiangDuan) {
                this.isMax_qiangDuan = isMax_qiangDuan;
            }

            public int getIsMax_gaiMao() {
                return isMax_gaiMao;
            }

            public void setIsMax_gaiMao(int isMax_gaiMao) {
                this.isMax_gaiMao = isMax_gaiMao;
            }

            public int getIsMax_shiWu() {
                return isMax_shiWu;
            }

            public void setIsMax_shiWu(int isMax_shiWu) {
                this.isMax_shiWu = isMax_shiWu;
            }

            public int getIsMax_fanGui() {
                return isMax_fanGui;
            }

            public void setIsMax_fanGui(int isMax_fanGui) {
                this.isMax_fanGui = isMax_fanGui;
            }
        }

        /**
         * The best player of each team in one statistic (name: 得分, 篮板 …) and his value.
         */
        public static class BestPlayersBean {
            /**
             * name labels the statistic. The row holds one name and one value per side, so only a
             * single player per team fits in each statistic.
             */
            private String name;
            /**
             * A player name that is not set is null, while its value reads 0.
             */
            private String homePlayerName;
            /**
             * Values are int, so a best value is a whole number. For example, homeValue 31 against
             * awayValue 27 puts the home side 4 ahead in that statistic.
             */
            private int homeValue;
            private String awayPlayerName;
            private int awayValue;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHomePlayerName() {
                return homePlayerName;
            }

            public void setHomePlayerName(String homePlayerName) {
                this.homePlayerName = homePlayerName;
            }

            public int getHomeValue() {
                return homeValue;
            }

            public void setHomeValue(int homeValue) {
                this.homeValue = homeValue;
            }

            public String getAwayPlayerName() {
                return awayPlayerName;
            }

            public void setAwayPlayerName(String awayPlayerName) {
                this.awayPlayerName = awayPlayerName;
            }

            public int getAwayValue() {
                return awayValue;
            }

            public void setAwayValue(int awayValue) {
                this.awayValue = awayValue;
            }
        }

        /**
         * Score difference per minute of each quarter; max bounds the chart.
         */
        public static class MatchTrendBean {

            /**
             * count, per and max are plain ints stored as sent; nothing here derives max from the
             * quarter lists.
             */
            private int count;
            private int per;
            /**
             * Used as a bound, max 15 puts a difference of 6 at 6 / 15 = 0.4 of the way to the
             * edge. A max of 0 divides by zero: it throws in int math and gives infinity or NaN in
             * floating point.
             */
            private int max;
            /**
             * Each quarter is its own List<Integer> of boxed elements, so a null element throws
             * NullPointerException when unboxed into an int.
             */
            private List<Integer> first;
            /**
             * Nothing here makes the four lists the same length, so code drawing them side by side
             * must handle each size on its own.
             */
            private List<Integer> second;
            private List<Integer> third;
            /**
             * Only four period lists exist, so nothing in this bean carries points past the fourth
             * list.
             */
            private List<Integer> fourth;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPer() {
                return per;
            }

            public void setPer(int per) {
                this.per = per;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            /**
             * Getters return the stored lists themselves, not copies, so sorting or trimming one
             * alters the bean's data.
             */
            public List<Integer> getFirst() {
                return first;
            }

            public void setFirst(List<Integer> first) {
                this.first = first;
            }

            public List<Integer> getSecond() {
                return second;
            }

            public void setSecond(List<Integer> second) {
                this.second = second;
            }

            public List<Integer> getThird() {
                return third;
            }

            public void setThird(List<Integer> third) {
                this.third = third;
            }

            public List<Integer> getFourth() {
                return fourth;
            }

            public void setFourth(List<Integer> fourth) {
                this.fourth = fourth;
            }
        }
    }
}
