/*
 * Holds one ranking response as plain serializable data. The top-level object carries scalar
 * settings plus three lists: colour legends, per-team ranking rows (each with its own list of
 * TrendDTO entries), and stages with their matches. No method computes anything: each getter
 * returns the field as stored and each setter replaces it, so the object is filled field by field
 * and read back the same way. Lists and the odds map are shared by reference with whoever set
 * them, and every numeric field is a boxed Integer that stays null when absent rather than
 * defaulting to zero. Each type overrides toString, and list fields print their elements through
 * the nested types' own toString.
 */
package com.selnolor.android.data.entity;

import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

//赛事排名 根据类型划分为各种对象
public class FBLeagueRankingModel implements Serializable {

    /**
     * No serialVersionUID is declared in any of these classes, so Java derives one from each
     * class's shape; adding, removing or retyping a field changes it and makes bytes serialized
     * before the change fail to load.
     */
    private String eventRule;
    /**
     * Boxed Integer rather than int, so unboxing a null, for example int n = getGroupCount(),
     * throws NullPointerException; check for null first.
     */
    private Integer groupCount;
    /**
     * Every field starts as null because no constructor or initializer sets one, and setters
     * accept any value including null, so no range is enforced on these settings.
     */
    private Integer mode;
    /**
     * Compare Integer values like this one with equals, not ==, because == compares object
     * identity and is only dependable inside the small cached range, -128 to 127; two separately
     * boxed 200s can compare unequal with ==.
     */
    private Integer round;
    private Integer seasonId;
    private Integer stageId;
    private Integer type;
    /**
     * The list is held by reference: whatever list the setter receives is the one stored, and
     * adding to or removing from it later changes this model too.
     */
    private List<ColorsDTO> colors;
    private List<LeagueRankDTO> leagueRank;
    private List<StageMatchDTO> stageMatch;

    /**
     * Returns the stored list itself, not a copy, and null if setColors was never called, so
     * callers iterating it need a null check.
     */
    public List<ColorsDTO> getColors() {
        return colors;
    }

    /**
     * Stores the caller's list as is; passing null clears the field, while passing an empty list
     * leaves an empty but non-null value, and callers may treat the two differently.
     */
    public void setColors(List<ColorsDTO> colors) {
        this.colors = colors;
    }

    public String getEventRule() {
        return eventRule;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    /**
     * Like the other list getters, gives direct access to the stored rows; sorting or filtering
     * the returned list reorders or shrinks the model's own data.
     */
    public List<LeagueRankDTO> getLeagueRank() {
        return leagueRank;
    }

    public void setLeagueRank(List<LeagueRankDTO> leagueRank) {
        this.leagueRank = leagueRank;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    /**
     * Returns the stage list by reference, or null when no stage data was set.
     */
    public List<StageMatchDTO> getStageMatch() {
        return stageMatch;
    }

    public void setStageMatch(List<StageMatchDTO> stageMatch) {
        this.stageMatch = stageMatch;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds the string by concatenation in alphabetical field order, which differs from
        // declaration order. Each list prints through its own toString, which calls ColorsDTO,
        // LeagueRankDTO and StageMatchDTO toString on every element, so printing a full model
        // walks every nested row and match. eventRule is wrapped in single quotes, so a null
        // prints as eventRule='null', while a null Integer prints bare, as in mode=null.
        return "FBLeagueRankingModel{" +
                "colors=" + colors +
                ", eventRule='" + eventRule + '\'' +
                ", groupCount=" + groupCount +
                ", leagueRank=" + leagueRank +
                ", mode=" + mode +
                ", round=" + round +
                ", seasonId=" + seasonId +
                ", stageId=" + stageId +
                ", stageMatch=" + stageMatch +
                ", type=" + type +
                '}';
    }

    /**
     * Static nested, so it keeps no reference to an enclosing model and can be built or serialized
     * alone; it implements Serializable itself because Java serialization of the outer model fails
     * with NotSerializableException on any reached object that does not.
     */
    public static class ColorsDTO implements Serializable {
        /**
         * Colour is kept as a raw String; nothing here parses or checks its format.
         */
        private String color;
        private String label;//排名说明

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            // Prints both fields in single quotes; with color null and label "A" the result is
            // ColorsDTO{color='null', label='A'}, so a null and the literal text null look the
            // same.
            return "ColorsDTO{" +
                    "color='" + color + '\'' +
                    ", label='" + label + '\'' +
                    '}';
        }
    }

    /**
     * One row per team in a ranking; the outer model holds these in leagueRank, and each row can
     * carry its own trend list.
     */
    public static class LeagueRankDTO implements Serializable {
        /**
         * Held as Integer, so any fractional part in the source cannot be stored here; avgGoals
         * and avgGoalsAgainst below share this limit.
         */
        private Integer avgGoalDiff;
        private Integer avgGoals;
        private Integer avgGoalsAgainst;
        /**
         * bkColor and color are two separate strings with no link between them in this class;
         * setting one does not affect the other.
         */
        private String bkColor;
        private String color;
        private String conference;//大组名称，如非大组赛时该值为null
        private Integer deductPoint;//扣分
        private Integer draw;
        /**
         * goalDiff is stored independently of goals and goalsAgainst and nothing here recomputes
         * it, so for goals 10 and goalsAgainst 4 it holds 6 only if whoever set it supplied 6.
         */
        private Integer goalDiff;
        private Integer goals;
        private Integer goalsAgainst;
        private Integer groupCount;
        /**
         * Unlike ColorsDTO.label, which is a String, this label is an Integer; the two share a
         * name but not a type.
         */
        private Integer label;//排名上升或下降
        private Integer leagueType;
        private String logo;
        private Integer lose;
        private Integer mode;
        private Integer point;
        private Integer promotionId;
        private String promotionName;//晋级信息
        /**
         * The declaration spans two lines but is a single Integer field that may be null.
         */
        private Integer
                ranking;//排名
        private String remark;
        private Integer round;//轮次
        private Integer stageId;
        private String stageName;
        private Integer teamId;
        private String teamName;
        /**
         * total is not derived from win, draw and lose here; with 5 wins, 2 draws and 3 losses it
         * equals 10 only if it was set that way.
         */
        private Integer total;
        /**
         * Kept as the raw String; no date parsing happens in this class.
         */
        private String updateTime;
        private Integer win;
        /**
         * List of TrendDTO entries owned by this row; TrendDTO is declared inside LeagueRankDTO.
         */
        private List<TrendDTO> trend;

        public Integer getAvgGoalDiff() {
            return avgGoalDiff;
        }

        public void setAvgGoalDiff(Integer avgGoalDiff) {
            this.avgGoalDiff = avgGoalDiff;
        }

        public Integer getAvgGoals() {
            return avgGoals;
        }

        public void setAvgGoals(Integer avgGoals) {
            this.avgGoals = avgGoals;
        }

        public Integer getAvgGoalsAgainst() {
            return avgGoalsAgainst;
        }

        public void setAvgGoalsAgainst(Integer avgGoalsAgainst) {
            this.avgGoalsAgainst = avgGoalsAgainst;
        }

        public String getBkColor() {
            return bkColor;
        }

        public void setBkColor(String bkColor) {
            this.bkColor = bkColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getConference() {
            return conference;
        }

        public void setConference(String conference) {
            this.conference = conference;
        }

        public Integer getDeductPoint() {
            return deductPoint;
        }

        public void setDeductPoint(Integer deductPoint) {
            this.deductPoint = deductPoint;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public Integer getGoalDiff() {
            return goalDiff;
        }

        public void setGoalDiff(Integer goalDiff) {
            this.goalDiff = goalDiff;
        }

        public Integer getGoals() {
            return goals;
        }

        public void setGoals(Integer goals) {
            this.goals = goals;
        }

        public Integer getGoalsAgainst() {
            return goalsAgainst;
        }

        public void setGoalsAgainst(Integer goalsAgainst) {
            this.goalsAgainst = goalsAgainst;
        }

        public Integer getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(Integer groupCount) {
            this.groupCount = groupCount;
        }

        public Integer getLabel() {
            return label;
        }

        public void setLabel(Integer label) {
            this.label = label;
        }

        public Integer getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(Integer leagueType) {
            this.leagueType = leagueType;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Integer getLose() {
            return lose;
        }

        public void setLose(Integer lose) {
            this.lose = lose;
        }

        public Integer getMode() {
            return mode;
        }

        public void setMode(Integer mode) {
            this.mode = mode;
        }

        /**
         * Returns the stored points as given; deductPoint is not applied here, so any subtraction,
         * for example point 12 and deductPoint 3 giving 9, is left to the caller.
         */
        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public Integer getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Integer promotionId) {
            this.promotionId = promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        /**
         * Returns null, not zero, when unset, so sorting rows by this value needs a null-aware
         * comparator or an unboxing NullPointerException follows.
         */
        public Integer getRanking() {
            return ranking;
        }

        public void setRanking(Integer ranking) {
            this.ranking = ranking;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getRound() {
            return round;
        }

        public void setRound(Integer round) {
            this.round = round;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        /**
         * Returns the trend list by reference, or null when unset.
         */
        public List<TrendDTO> getTrend() {
            return trend;
        }

        /**
         * Keeps the given list itself; later changes the caller makes to it appear in this row.
         */
        public void setTrend(List<TrendDTO> trend) {
            this.trend = trend;
        }

        @Override
        public String toString() {
            // Prints fields alphabetically, so trend appears between total and updateTime rather
            // than last as declared; each trend element prints through TrendDTO.toString.
            return "LeagueRankDTO{" +
                    "avgGoalDiff=" + avgGoalDiff +
                    ", avgGoals=" + avgGoals +
                    ", avgGoalsAgainst=" + avgGoalsAgainst +
                    ", bkColor='" + bkColor + '\'' +
                    ", color='" + color + '\'' +
                    ", conference='" + conference + '\'' +
                    ", deductPoint=" + deductPoint +
                    ", draw=" + draw +
                    ", goalDiff=" + goalDiff +
                    ", goals=" + goals +
                    ", goalsAgainst=" + goalsAgainst +
                    ", groupCount=" + groupCount +
                    ", label=" + label +
                    ", leagueType=" + leagueType +
                    ", logo='" + logo + '\'' +
                    ", lose=" + lose +
                    ", mode=" + mode +
                    ", point=" + point +
                    ", promotionId=" + promotionId +
                    ", promotionName='" + promotionName + '\'' +
                    ", ranking=" + ranking +
                    ", remark='" + remark + '\'' +
                    ", round=" + round +
                    ", stageId=" + stageId +
                    ", stageName='" + stageName + '\'' +
                    ", teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", total=" + total +
                    ", trend=" + trend +
                    ", updateTime='" + updateTime + '\'' +
                    ", win=" + win +
                    '}';
        }

        /**
         * Static class nested two levels deep, so outside code names it
         * FBLeagueRankingModel.LeagueRankDTO.TrendDTO; it needs no LeagueRankDTO instance to
         * exist.
         */
        public static class TrendDTO implements Serializable {
            private String away;//客场队
            /**
             * Half-time and full-time scores are separate Integer fields that nothing links or
             * checks, so a half-time value above the full-time one is accepted as is.
             */
            private Integer awayHalfScore;
            private Integer awayScore;
            private String home;//主场队
            private Integer homeHalfScore;
            private Integer homeScore;
            private Integer id;//赛事Id
            private String league;
            private Integer leagueId;
            private String matchTime;//比赛时间
            /**
             * result is a String, unlike the Integer score fields, so comparisons against it are
             * done as text.
             */
            private String result; //主队比赛结果
            /**
             * Stored only; this class defines no set of values for it.
             */
            private Integer state;// 状态

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public Integer getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(Integer awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public Integer getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(Integer awayScore) {
                this.awayScore = awayScore;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public Integer getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(Integer homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public Integer getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(Integer homeScore) {
                this.homeScore = homeScore;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public Integer getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(Integer leagueId) {
                this.leagueId = leagueId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            @Override
            public String toString() {
                // Prints all twelve fields in declaration order, which here is also alphabetical,
                // quoting the String ones.
                return "TrendDTO{" +
                        "away='" + away + '\'' +
                        ", awayHalfScore=" + awayHalfScore +
                        ", awayScore=" + awayScore +
                        ", home='" + home + '\'' +
                        ", homeHalfScore=" + homeHalfScore +
                        ", homeScore=" + homeScore +
                        ", id=" + id +
                        ", league='" + league + '\'' +
                        ", leagueId=" + leagueId +
                        ", matchTime='" + matchTime + '\'' +
                        ", result='" + result + '\'' +
                        ", state=" + state +
                        '}';
            }
        }
    }

    /**
     * One stage entry in the outer stageMatch list, grouping its matches under matchs.
     */
    public static class StageMatchDTO implements Serializable {
        /**
         * groupCount also exists on the outer model and on LeagueRankDTO; the three are separate
         * fields and nothing keeps them equal.
         */
        private Integer groupCount;
        private Integer id;
        private Integer mode;//赛制
        private String stageName;//赛制名称
        /**
         * Held by reference like the other lists; it may be null or empty, and callers should
         * handle both.
         */
        private List<MatchsDTO> matchs;

        public Integer getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(Integer groupCount) {
            this.groupCount = groupCount;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Returns the stored match list itself, so removing entries from the result removes them
         * from this stage.
         */
        public List<MatchsDTO> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<MatchsDTO> matchs) {
            this.matchs = matchs;
        }

        public Integer getMode() {
            return mode;
        }

        public void setMode(Integer mode) {
            this.mode = mode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        @Override
        public String toString() {
            // Prints matchs before mode, following alphabetical rather than declaration order;
            // each match prints its full MatchsDTO string, including odds, so the output grows
            // with the number of matches.
            return "StageMatchDTO{" +
                    "groupCount=" + groupCount +
                    ", id=" + id +
                    ", matchs=" + matchs +
                    ", mode=" + mode +
                    ", stageName='" + stageName + '\'' +
                    '}';
        }

        /**
         * Flat record for one match inside a stage; every field is a boxed Integer, a String or
         * the odds map, with no checks or derived values.
         */
        public static class MatchsDTO implements Serializable {
            private Integer ac;
            private Integer ahs;
            private Integer aos;
            private Integer ap;
            private Integer ar;
            private Integer as;
            private String asia;
            /**
             * awayTeamId and homeTeamId are independent Integers; nothing here ties either one to
             * the team name or logo fields beside it.
             */
            private Integer awayTeamId;//客队ID
            private String awayTeamLogo;//客队Logo
            private String awayTeamName;//客队名称
            private Integer ay;
            private String ayr;
            private String color;//背景色
            private Integer cupGroup;//分组
            private Integer draw;
            private String eu;
            private Integer hasBooking;
            private Integer hc;
            private Integer hhs;
            private Integer homeTeamId;//主队ID
            private String homeTeamLogo;//主队Logo
            private String homeTeamName;//主队名称
            private String hor;
            private Integer hos;
            private Integer hp;
            private Integer hr;
            private Integer hs;
            private Integer hy;
            private Integer ia;
            /**
             * id and matchId are distinct fields, and nothing here sets one from the other, so
             * lookups must use whichever one the data actually fills.
             */
            private Integer id;
            private Integer ii;
            private Integer it;
            private Integer leagueId;
            private String leagueName;
            private Integer lost;
            private Integer matchId;//赛事ID
            private String matchTime;//比赛时间
            /**
             * matchTime is a String while matchTimes is an Integer; they are separate fields
             * despite the near-identical names, so pick the getter carefully.
             */
            private Integer matchTimes;
            /**
             * Map from Integer keys to IndexDataBean values, stored by reference; serializing this
             * match also serializes the map and its entries, so writeObject succeeds only if they
             * are serializable too.
             */
            private Map<Integer, IndexDataBean> odds;
            private String officialCode;
            private String ot;
            private String ou;
            private String r;
            private Integer round;
            private Integer seasonId;
            private Integer sportId;
            private Integer stageId;
            private Integer stageMode;
            private String stageName;
            private Integer state;
            private Integer win;

            public Integer getAc() {
                return ac;
            }

            public void setAc(Integer ac) {
                this.ac = ac;
            }

            public Integer getAhs() {
                return ahs;
            }

            public void setAhs(Integer ahs) {
                this.ahs = ahs;
            }

            public Integer getAos() {
                return aos;
            }

            public void setAos(Integer aos) {
                this.aos = aos;
            }

            public Integer getAp() {
                return ap;
            }

            public void setAp(Integer ap) {
                this.ap = ap;
            }

            public Integer getAr() {
                return ar;
            }

            public void setAr(Integer ar) {
                this.ar = ar;
            }

            public Integer getAs() {
                return as;
            }

            public void setAs(Integer as) {
                this.as = as;
            }

            public String getAsia() {
                return asia;
            }

            public void setAsia(String asia) {
                this.asia = asia;
            }

            public Integer getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(Integer awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayTeamLogo() {
                return awayTeamLogo;
            }

            public void setAwayTeamLogo(String awayTeamLogo) {
                this.awayTeamLogo = awayTeamLogo;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public Integer getAy() {
                return ay;
            }

            public void setAy(Integer ay) {
                this.ay = ay;
            }

            public String getAyr() {
                return ayr;
            }

            public void setAyr(String ayr) {
                this.ayr = ayr;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public Integer getCupGroup() {
                return cupGroup;
            }

            public void setCupGroup(Integer cupGroup) {
                this.cupGroup = cupGroup;
            }

            public Integer getDraw() {
                return draw;
            }

            public void setDraw(Integer draw) {
                this.draw = draw;
            }

            public String getEu() {
                return eu;
            }

            public void setEu(String eu) {
                this.eu = eu;
            }

            public Integer getHasBooking() {
                return hasBooking;
            }

            public void setHasBooking(Integer hasBooking) {
                this.hasBooking = hasBooking;
            }

            public Integer getHc() {
                return hc;
            }

            public void setHc(Integer hc) {
                this.hc = hc;
            }

            public Integer getHhs() {
                return hhs;
            }

            public void setHhs(Integer hhs) {
                this.hhs = hhs;
            }

            public Integer getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(Integer homeTeamId) {
                this.homeTeamId = homeTeamId;
            }

            public String getHomeTeamLogo() {
                return homeTeamLogo;
            }

            public void setHomeTeamLogo(String homeTeamLogo) {
                this.homeTeamLogo = homeTeamLogo;
            }

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getHor() {
                return hor;
            }

            public void setHor(String hor) {
                this.hor = hor;
            }

            public Integer getHos() {
                return hos;
            }

            public void setHos(Integer hos) {
                this.hos = hos;
            }

            public Integer getHp() {
                return hp;
            }

            public void setHp(Integer hp) {
                this.hp = hp;
            }

            public Integer getHr() {
                return hr;
            }

            public void setHr(Integer hr) {
                this.hr = hr;
            }

            public Integer getHs() {
                return hs;
            }

            public void setHs(Integer hs) {
                this.hs = hs;
            }

            public Integer getHy() {
                return hy;
            }

            public void setHy(Integer hy) {
                this.hy = hy;
            }

            public Integer getIa() {
                return ia;
            }

            public void setIa(Integer ia) {
                this.ia = ia;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getIi() {
                return ii;
            }

            public void setIi(Integer ii) {
                this.ii = ii;
            }

            public Integer getIt() {
                return it;
            }

            public void setIt(Integer it) {
                this.it = it;
            }

            public Integer getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(Integer leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public Integer getLost() {
                return lost;
            }

            public void setLost(Integer lost) {
                this.lost = lost;
            }

            public Integer getMatchId() {
                return matchId;
            }

            public void setMatchId(Integer matchId) {
                this.matchId = matchId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public Integer getMatchTimes() {
                return matchTimes;
            }

            public void setMatchTimes(Integer matchTimes) {
                this.matchTimes = matchTimes;
            }

            /**
             * Returns the live map, or null if unset, so calling get on the result needs a null
             * check first; get on a present map returns null for an absent key.
             */
            public Map<Integer, IndexDataBean> getOdds() {
                return odds;
            }

            /**
             * Keeps the given map itself; later puts or removes by the caller show up here.
             */
            public void setOdds(Map<Integer, IndexDataBean> odds) {
                this.odds = odds;
            }

            public String getOfficialCode() {
                return officialCode;
            }

            public void setOfficialCode(String officialCode) {
                this.officialCode = officialCode;
            }

            public String getOt() {
                return ot;
            }

            public void setOt(String ot) {
                this.ot = ot;
            }

            public String getOu() {
                return ou;
            }

            public void setOu(String ou) {
                this.ou = ou;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public Integer getRound() {
                return round;
            }

            public void setRound(Integer round) {
                this.round = round;
            }

            public Integer getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(Integer seasonId) {
                this.seasonId = seasonId;
            }

            public Integer getSportId() {
                return sportId;
            }

            public void setSportId(Integer sportId) {
                this.sportId = sportId;
            }

            public Integer getStageId() {
                return stageId;
            }

            public void setStageId(Integer stageId) {
                this.stageId = stageId;
            }

            public Integer getStageMode() {
                return stageMode;
            }

            public void setStageMode(Integer stageMode) {
                this.stageMode = stageMode;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            /**
             * Kept as an Integer with no defined values in this class, like TrendDTO.state.
             */
            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getWin() {
                return win;
            }

            public void setWin(Integer win) {
                this.win = win;
            }

            @Override
            public String toString() {
                // Concatenates every field alphabetically; odds prints through the map's toString,
                // which uses each key's and each IndexDataBean's own toString, so the output can
                // be long for a map with many entries.
                return "MatchsDTO{" +
                        "ac=" + ac +
                        ", ahs=" + ahs +
                        ", aos=" + aos +
                        ", ap=" + ap +
                        ", ar=" + ar +
                        ", as=" + as +
                        ", asia='" + asia + '\'' +
                        ", awayTeamId=" + awayTeamId +
                        ", awayTeamLogo='" + awayTeamLogo + '\'' +
                        ", awayTeamName='" + awayTeamName + '\'' +
                        ", ay=" + ay +
                        ", ayr='" + ayr + '\'' +
                        ", color='" + color + '\'' +
                        ", cupGroup=" + cupGroup +
                        ", draw=" + draw +
                        ", eu='" + eu + '\'' +
                        ", hasBooking=" + hasBooking +
                        ", hc=" + hc +
                        ", hhs=" + hhs +
                        ", homeTeamId=" + homeTeamId +
                        ", homeTeamLogo='" + homeTeamLogo + '\'' +
                        ", homeTeamName='" + homeTeamName + '\'' +
                        ", hor='" + hor + '\'' +
                        ", hos=" + hos +
                        ", hp=" + hp +
                        ", hr=" + hr +
                        ", hs=" + hs +
                        ", hy=" + hy +
                        ", ia=" + ia +
                        ", id=" + id +
                        ", ii=" + ii +
                        ", it=" + it +
                        ", leagueId=" + leagueId +
                        ", leagueName='" + leagueName + '\'' +
                        ", lost=" + lost +
                        ", matchId=" + matchId +
                        ", matchTime='" + matchTime + '\'' +
                        ", matchTimes=" + matchTimes +
                        ", odds=" + odds +
                        ", officialCode='" + officialCode + '\'' +
                        ", ot='" + ot + '\'' +
                        ", ou='" + ou + '\'' +
                        ", r='" + r + '\'' +
                        ", round=" + round +
                        ", seasonId=" + seasonId +
                        ", sportId=" + sportId +
                        ", stageId=" + stageId +
                        ", stageMode=" + stageMode +
                        ", stageName='" + stageName + '\'' +
                        ", state=" + state +
                        ", win=" + win +
                        '}';
            }
        }
    }
}
