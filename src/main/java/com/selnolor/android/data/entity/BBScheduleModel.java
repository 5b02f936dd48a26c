/*
 * Holds one schedule entry as a plain mutable bean: team, league, score, state and flag fields,
 * plus three nested objects of identical shape, OuZhiDTO, RangFenDTO and ZongFenDTO, each with its
 * own matchId, companyId and left, middle and right values in three variants. Every field is a
 * boxed type or a String, so an unset value stays null and each getter returns whatever its setter
 * last stored. No method derives, validates or cross-checks any field, so totals, differences and
 * the two match-time fields agree only if the code that fills the object keeps them in step. The
 * outer class and all three nested classes implement Serializable, so a whole entry, nested
 * objects included, is written and read as one object graph.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class structure; adding, removing
 * or retyping a field changes that value, and data serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class BBScheduleModel implements Serializable {

    /**
     * id and the other Integer fields are boxed; auto-unboxing one into an int while it is still
     * null throws NullPointerException, so check for null before reading it as a primitive.
     */
    private Integer id;
    private Integer leagueId;
    private Integer totalNum;
    /**
     * state is stored without any range check, and the class attaches no meaning to particular
     * values.
     */
    private Integer state;
    /**
     * matchTime and matchTimes are stored separately: setMatchTime does not update matchTimes and
     * setMatchTimes does not update matchTime, so a caller that sets only one leaves the other
     * null or stale.
     */
    private String matchTime;
    private Long matchTimes;
    private Integer progressTime;
    private Integer viewers;
    private String leagueName;
    private String homeName;
    private Integer homeId;
    /**
     * homeScore is kept apart from homeHalfScore, homeOneScore through homeFourScore and
     * homeAddScore; no method sums or compares them, so homeScore is whatever was last set, even
     * if it differs from those fields added together.
     */
    private Integer homeScore;
    private Integer homeHalfScore;
    private Integer homeOneScore;
    private Integer homeTwoScore;
    private Integer homeThreeScore;
    private Integer homeFourScore;
    private Integer homeAddScore;
    private Integer awayId;
    private String awayName;
    /**
     * Declared in a different order from the home fields, with awayAddScore before awayOneScore;
     * declaration order does not affect the accessors, which pair each field with its own getter
     * and setter by name.
     */
    private Integer awayScore;
    private Integer awayHalfScore;
    private Integer awayAddScore;
    private Integer awayOneScore;
    private Integer awayTwoScore;
    private Integer awayThreeScore;
    private Integer awayFourScore;
    /**
     * isAnimation, isHot and the later isTv, isInfo and hasBooking are Integer rather than
     * boolean; the class accepts any int or null, so code reading them must decide itself what
     * null or an unexpected number means.
     */
    private Integer isAnimation;
    /**
     * firstLetter accepts any String, not only a single character, and is returned exactly as
     * stored.
     */
    private String firstLetter;
    private Integer isHot;
    private String leagueLogo;
    private String homeLogo;
    private String awayLogo;
    /**
     * homeRank and awayRank are Strings, stored and returned without parsing, so any numeric
     * ordering of ranks has to be done by the caller.
     */
    private String homeRank;
    private String awayRank;
    /**
     * allScore and diffScore are independent stored values, not computed from homeScore and
     * awayScore; for example, after setHomeScore(80) and setAwayScore(75) both getters still
     * return null until their own setters are called.
     */
    private Integer allScore;
    private Integer diffScore;
    /**
     * ouZhi, rangFen and zongFen each hold one object of its own nested type; the three types
     * share the same fields but are unrelated by inheritance, so an instance of one cannot be
     * assigned to another's field.
     */
    private OuZhiDTO ouZhi;
    private RangFenDTO rangFen;
    private ZongFenDTO zongFen;

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    private String color;

    /**
     * isTv, isInfo, matchType and leagueFullName have no initializer, so a freshly built model
     * returns null from each getter until it is set.
     */
    private Integer isTv;
    private Integer isInfo;
    private Integer matchType;
    private String leagueFullName;
    /**
     * 欧赔
     */
    private String euro;

    /**
     * euro, asia and bs are plain Strings kept apart from the ouZhi, rangFen and zongFen objects;
     * updating a nested object does not change these strings, and setting a string does not touch
     * the nested objects.
     */
    public String getEuro() {
        return euro;
    }

    public void setEuro(String euro) {
        this.euro = euro;
    }

    /**
     * getAsia and getBs read fields declared further down; a method body may refer to any field of
     * its class regardless of textual order, so moving these declarations changes nothing.
     */
    public String getAsia() {
        return asia;
    }

    public void setAsia(String asia) {
        this.asia = asia;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    /**
     * 亚指
     */
    private String asia;

    /**
     * 大小球
     */
    private String bs;

    /**
     * hasBooking : 是否已经订阅
     */
    private Integer hasBooking;
    /**
     * sportId : 运动id
     */
    private Integer sportId;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getHasBooking() {
        return hasBooking;
    }

    /**
     * setHasBooking changes only this instance; any other copy of the same entry, such as one
     * deserialized separately, keeps its own value.
     */
    public void setHasBooking(Integer hasBooking) {
        this.hasBooking = hasBooking;
    }

    public Integer getSportId() {
        return sportId;
    }

    public void setSportId(Integer sportId) {
        this.sportId = sportId;
    }

    public Integer getViewers() {
        return viewers;
    }

    public void setViewers(Integer viewers) {
        this.viewers = viewers;
    }

    /**
     * getId returns a boxed Integer; comparing two ids with == compares references and matches
     * reliably only for cached values from -128 to 127, so compare with equals.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * getMatchTimes may return null, and the class fixes no unit for the Long, so readers and
     * writers of this field must agree on one.
     */
    public Long getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(Integer homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public Integer getHomeOneScore() {
        return homeOneScore;
    }

    public void setHomeOneScore(Integer homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public Integer getHomeTwoScore() {
        return homeTwoScore;
    }

    public void setHomeTwoScore(Integer homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    public Integer getHomeThreeScore() {
        return homeThreeScore;
    }

    public void setHomeThreeScore(Integer homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public Integer getHomeFourScore() {
        return homeFourScore;
    }

    public void setHomeFourScore(Integer homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public Integer getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(Integer homeAddScore) {
        this.homeAddScore = homeAddScore;
    }

    public Integer getAwayId() {
        return awayId;
    }

    public void setAwayId(Integer awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(Integer awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public Integer getAwayAddScore() {
        return awayAddScore;
    }

    public void setAwayAddScore(Integer awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public Integer getAwayOneScore() {
        return awayOneScore;
    }

    public void setAwayOneScore(Integer awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public Integer getAwayTwoScore() {
        return awayTwoScore;
    }

    public void setAwayTwoScore(Integer awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public Integer getAwayThreeScore() {
        return awayThreeScore;
    }

    public void setAwayThreeScore(Integer awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public Integer getAwayFourScore() {
        return awayFourScore;
    }

    public void setAwayFourScore(Integer awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public Integer getIsAnimation() {
        return isAnimation;
    }

    public void setIsAnimation(Integer isAnimation) {
        this.isAnimation = isAnimation;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public Integer getAllScore() {
        return allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    /**
     * getOuZhi returns the stored object itself rather than a copy, so changes made through the
     * returned reference appear in this model; getRangFen and getZongFen behave the same way.
     */
    public OuZhiDTO getOuZhi() {
        return ouZhi;
    }

    /**
     * setOuZhi keeps the caller's reference, so caller and model share one OuZhiDTO afterwards;
     * passing null clears it.
     */
    public void setOuZhi(OuZhiDTO ouZhi) {
        this.ouZhi = ouZhi;
    }

    public RangFenDTO getRangFen() {
        return rangFen;
    }

    public void setRangFen(RangFenDTO rangFen) {
        this.rangFen = rangFen;
    }

    public ZongFenDTO getZongFen() {
        return zongFen;
    }

    public void setZongFen(ZongFenDTO zongFen) {
        this.zongFen = zongFen;
    }

    public Integer getIsTv() {
        return isTv;
    }

    public void setIsTv(Integer isTv) {
        this.isTv = isTv;
    }

    public Integer getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(Integer isInfo) {
        this.isInfo = isInfo;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    /**
     * leagueFullName and leagueName are separate fields; setting one leaves the other unchanged.
     */
    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing BBScheduleModel and can
     * be created, passed around or serialized on its own; like the outer class it declares no
     * serialVersionUID.
     */
    public static class OuZhiDTO implements Serializable {

        /**
         * matchId here is separate from the enclosing model's id; nothing links them, so the two
         * can disagree unless the code filling both keeps them equal.
         */
        private Integer matchId;
        private Integer companyId;
        private Integer oddsType;
        /**
         * left, middle and right, their end and run variants, and the three Long change times are
         * all set independently; setting endLeft, for example, does not touch endChangeTime.
         */
        private Double left;
        private Double middle;
        private Double right;
        private Double endLeft;
        private Double endMiddle;
        private Double endRight;
        private Long changeTime;
        private Long endChangeTime;
        /**
         * close and status accept any Integer, including null, with no check.
         */
        private Integer close;
        private Long runChangeTime;
        private Double runLeft;
        private Double runMiddle;
        private Double runRight;
        private Integer status;

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
        }

        /**
         * getLeft hands back the stored Double unchanged, so arithmetic on it auto-unboxes and
         * throws NullPointerException while left is unset; the other Double getters behave the
         * same way.
         */
        public Double getLeft() {
            return left;
        }

        public void setLeft(Double left) {
            this.left = left;
        }

        public Double getMiddle() {
            return middle;
        }

        public void setMiddle(Double middle) {
            this.middle = middle;
        }

        public Double getRight() {
            return right;
        }

        public void setRight(Double right) {
            this.right = right;
        }

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Concatenates every field in declaration order; a null field prints as null and a
            // Double prints through Double.toString, so matchId 12, left 1.5 and everything else
            // null gives OuZhiDTO{matchId=12, companyId=null, oddsType=null, left=1.5,
            // middle=null, ...}.
            return "OuZhiDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Same field list and accessors as OuZhiDTO, kept as a separate copy, so a change to one
     * nested type is not carried over to the others; none of the three declares equals or
     * hashCode, so two instances with identical values compare unequal and count as separate keys
     * in hash-based collections.
     */
    public static class RangFenDTO implements Serializable {

        /**
         * Each RangFenDTO carries its own matchId and companyId, which may differ from those in
         * the OuZhiDTO and ZongFenDTO attached to the same model.
         */
        private Integer matchId;
        private Integer companyId;
        private Integer oddsType;
        private Double left;
        private Double middle;
        private Double right;
        private Double endLeft;
        private Double endMiddle;
        private Double endRight;
        private Long changeTime;
        private Long endChangeTime;
        private Integer close;
        private Long runChangeTime;
        private Double runLeft;
        private Double runMiddle;
        private Double runRight;
        private Integer status;

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
        }

        public Double getLeft() {
            return left;
        }

        public void setLeft(Double left) {
            this.left = left;
        }

        public Double getMiddle() {
            return middle;
        }

        public void setMiddle(Double middle) {
            this.middle = middle;
        }

        public Double getRight() {
            return right;
        }

        public void setRight(Double right) {
            this.right = right;
        }

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Same layout as OuZhiDTO.toString except for the RangFenDTO prefix, so output from
            // the two differs only in that leading name and the values.
            return "RangFenDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Third copy of the same field layout; it is the type getZongFen returns and setZongFen
     * stores, and it cannot stand in for the other two.
     */
    public static class ZongFenDTO implements Serializable {

        private Integer matchId;
        private Integer companyId;
        private Integer oddsType;
        private Double left;
        private Double middle;
        private Double right;
        private Double endLeft;
        private Double endMiddle;
        private Double endRight;
        private Long changeTime;
        private Long endChangeTime;
        private Integer close;
        private Long runChangeTime;
        private Double runLeft;
        private Double runMiddle;
        private Double runRight;
        private Integer status;

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getOddsType() {
            return oddsType;
        }

        public void setOddsType(Integer oddsType) {
            this.oddsType = oddsType;
        }

        public Double getLeft() {
            return left;
        }

        public void setLeft(Double left) {
            this.left = left;
        }

        public Double getMiddle() {
            return middle;
        }

        public void setMiddle(Double middle) {
            this.middle = middle;
        }

        public Double getRight() {
            return right;
        }

        public void setRight(Double right) {
            this.right = right;
        }

        public Double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(Double endLeft) {
            this.endLeft = endLeft;
        }

        public Double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(Double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public Double getEndRight() {
            return endRight;
        }

        public void setEndRight(Double endRight) {
            this.endRight = endRight;
        }

        public Long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Long changeTime) {
            this.changeTime = changeTime;
        }

        public Long getEndChangeTime() {
            return endChangeTime;
        }

        public void setEndChangeTime(Long endChangeTime) {
            this.endChangeTime = endChangeTime;
        }

        public Integer getClose() {
            return close;
        }

        public void setClose(Integer close) {
            this.close = close;
        }

        public Long getRunChangeTime() {
            return runChangeTime;
        }

        public void setRunChangeTime(Long runChangeTime) {
            this.runChangeTime = runChangeTime;
        }

        public Double getRunLeft() {
            return runLeft;
        }

        public void setRunLeft(Double runLeft) {
            this.runLeft = runLeft;
        }

        public Double getRunMiddle() {
            return runMiddle;
        }

        public void setRunMiddle(Double runMiddle) {
            this.runMiddle = runMiddle;
        }

        public Double getRunRight() {
            return runRight;
        }

        public void setRunRight(Double runRight) {
            this.runRight = runRight;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Prints the ZongFenDTO prefix followed by all seventeen fields, so a field added to
            // this class stays out of the output until it is appended here.
            return "ZongFenDTO{" +
                    "matchId=" + matchId +
                    ", companyId=" + companyId +
                    ", oddsType=" + oddsType +
                    ", left=" + left +
                    ", middle=" + middle +
                    ", right=" + right +
                    ", endLeft=" + endLeft +
                    ", endMiddle=" + endMiddle +
                    ", endRight=" + endRight +
                    ", changeTime=" + changeTime +
                    ", endChangeTime=" + endChangeTime +
                    ", close=" + close +
                    ", runChangeTime=" + runChangeTime +
                    ", runLeft=" + runLeft +
                    ", runMiddle=" + runMiddle +
                    ", runRight=" + runRight +
                    ", status=" + status +
                    '}';
        }
    }
}
