/*
 * Carries one basketball match row as a plain bean: ids, league data, state, per-quarter and total
 * scores for each side, per-side animation event flags, display flags, room data in RoomBean, and
 * two BBImdlRangFen odds lines. Each field is read and written only through its own getter and
 * setter, with no checks, defaults or links between fields, so derived values such as allScore and
 * diffScore stay whatever a caller last set. Boxed Integer fields start as null and primitive int
 * fields start at 0, so the two kinds need different handling in callers. The class and RoomBean
 * implement Serializable.
 */
package com.selnolor.android.score.basketball.attention.entity;

import java.io.Serializable;

/**
 * 篮球赛果
 */
public class BBImdlEntity implements Serializable {

    /**
     * 篮球直播间entity
     */
    private RoomBean room;
    /**
     * 篮球比赛id
     */
    private Long ids;
    /**
     * 篮球比赛id
     */
    private Integer id;
    /**
     * 主推比赛id
     */
    private Integer matchId;
    /**
     * 联赛id
     */
    private Integer leagueId;
    /**
     * Stored and returned as is; being a boxed Integer it stays null until setTotalNum is called.
     */
    private Integer totalNum;
    /**
     * 比赛状态：0:未开始 8:完结 -7:推迟 -8腰斩 11:待定 -14:中断 -11:取消 13:英文 15:关闭
     */
    private Integer state;
    /**
     * 备注，主要有伤停信息
     */
    private String remark;
    /**
     * 比赛时间
     */
    private String matchTime;
    /**
     * 比赛进行时间（进度条）
     */
    private Integer progressTime;
    /**
     * 联赛名称
     */
    private String leagueName;
    /**
     * 主队名称
     */
    private String homeName;
    /**
     * 主队总得分
     */
    private Integer homeScore;
    /**
     * 主队半场得分
     */
    private Integer homeHalfScore;
    /**
     * 主队1节得分
     */
    private Integer homeOneScore;
    /**
     * 主队2节得分
     */
    private Integer homeTwoScore;
    /**
     * 主队3节得分
     */
    private Integer homeThreeScore;
    /**
     * 主队4节得分
     */
    private Integer homeFourScore;
    /**
     * 主队延时得分
     */
    private Integer homeAddScore;
    /**
     * 客队名称
     */
    private String awayName;
    /**
     * 客队总分
     */
    private Integer awayScore;
    /**
     * 客队半场得分
     */
    private Integer awayHalfScore;
    /**
     * 客队1节得分
     */
    private Integer awayOneScore;
    /**
     * 客队2节得分
     */
    private Integer awayTwoScore;
    /**
     * 客队3节得分
     */
    private Integer awayThreeScore;
    /**
     * 客队4节得分
     */
    private Integer awayFourScore;
    /**
     * 客队延时得分
     */
    private Integer awayAddScore;

    /**
     * Boxed like state, so a caller comparing it with an int must handle null first, or unboxing
     * throws NullPointerException.
     */
    private Integer isAnimation;
    /**
     * 联赛首字母
     */
    private String firstLetter;
    /**
     * 彩果类型
     */
    private Integer lotteryType;
    /**
     * Separate from the primitive leagueHot below; setting one leaves the other unchanged, and
     * isHot can be null while leagueHot defaults to 0.
     */
    private Integer isHot;
    /**
     * 所属彩果issue
     */
    private String issueNum;
    /**
     * 总分 客队分数 + 主队分数
     */
    private Integer allScore;
    /**
     * 主客队分差
     */
    private Integer diffScore;
    /**
     * 是否收藏
     */
    private Integer collect;

    /**
     * 图标事件
     * 1 - 剧烈变盘
     * 2 - 强势变盘
     * 3 - 提前变盘
     * 4 - 滚球离散
     * 5 - 变盘预警
     * 6 - 异常凯利
     */
    private Integer event;
    /**
     * 动画主队事件
     */
    private int event_home_1;
    /**
     * event_home_2 to event_home_6 follow event_home_1: one primitive int per suffix, 0 until set,
     * with no array tying them together, so adding another means a new field and accessor pair.
     */
    private int event_home_2;
    private int event_home_3;
    private int event_home_4;
    private int event_home_5;
    private int event_home_6;
    /**
     * 动画客队事件
     */
    private int event_away_1;
    /**
     * The away flags mirror the home ones one for one, so a change to one side's set needs the
     * same change on the other.
     */
    private int event_away_2;
    private int event_away_3;
    private int event_away_4;
    private int event_away_5;
    private int event_away_6;
    /**
     * Kept as raw text; nothing here checks its format.
     */
    private String color;
    /**
     * 1是已显示文字直播
     * 0是待显示
     * 2不显示
     */
    private int isInfo;
    /**
     * 数据来源(是否是直播吧官方比分)
     * 0
     * 1杯具体赛事官方
     * 2hupu
     * 3直播吧
     */
    private String officialCode;
    /**
     * 1是主办方  2是协办方
     */
    private int isTv;
    /**
     * 在看人数
     */
    private int viewers;
    /**
     * 处理后让分数据
     */
    private BBImdlRangFen rangFen;
    /**
     * 处理后总分数据
     */
    private BBImdlRangFen zongFen;
    /**
     * 主队排名
     */
    private String homeRank;
    /**
     * 客队排名
     */
    private String awayRank;

    /**
     * Returns the same RoomBean instance that was set, not a copy, so changes made through it show
     * in this entity.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Reads a field declared below its accessors, which Java allows; the value is 0 until set.
     */
    public int getLeagueHot() {
        return leagueHot;
    }

    public void setLeagueHot(int leagueHot) {
        this.leagueHot = leagueHot;
    }

    /**
     * 联赛是否热门赛事
     */
    private int leagueHot;

    /**
     * 0 is both the default and the code for 待显示, so an entity whose isInfo was never set reads as
     * waiting to show.
     */
    public int getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * ids is a Long and id an Integer, both commented as the match id; they are stored apart and
     * setting one does not update the other.
     */
    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Separate from id and ids; nothing copies between them, so a caller must read the field its
     * source filled.
     */
    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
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

    /**
     * Returns null when unset; codes include negatives such as -7 and -14, so range checks on
     * state must allow values below zero.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Kept as a String; no parsing or time zone handling happens here.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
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

    /**
     * Not kept in step with the quarter fields: quarters 20, 25, 22 and 28 with no overtime sum to
     * 95, but this returns only what setHomeScore stored.
     */
    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * Also independent of homeOneScore and homeTwoScore; nothing here sums them.
     */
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

    /**
     * Null when unset, so a caller must not unbox it straight into an int.
     */
    public Integer getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(Integer homeAddScore) {
        this.homeAddScore = homeAddScore;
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

    public Integer getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(Integer lotteryType) {
        this.lotteryType = lotteryType;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    /**
     * Stored, not computed: with homeScore 98 and awayScore 95 it reads 193 only if a caller set
     * 193, and a later setHomeScore leaves it stale.
     */
    public Integer getAllScore() {
        return allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    /**
     * Likewise stored as set and never recomputed when either side's score changes.
     */
    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    /**
     * Boxed, so null and 0 are distinct states a caller may need to tell apart.
     */
    public Integer getCollect() {
        return collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    /**
     * Holds one code at a time, so this field carries only a single icon event per match.
     */
    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    /**
     * Primitive, so 0 when unset; there is no null state as with the boxed fields.
     */
    public int getEvent_home_1() {
        return event_home_1;
    }

    public void setEvent_home_1(int event_home_1) {
        this.event_home_1 = event_home_1;
    }

    public int getEvent_home_2() {
        return event_home_2;
    }

    public void setEvent_home_2(int event_home_2) {
        this.event_home_2 = event_home_2;
    }

    public int getEvent_home_3() {
        return event_home_3;
    }

    public void setEvent_home_3(int event_home_3) {
        this.event_home_3 = event_home_3;
    }

    public int getEvent_home_4() {
        return event_home_4;
    }

    public void setEvent_home_4(int event_home_4) {
        this.event_home_4 = event_home_4;
    }

    public int getEvent_home_5() {
        return event_home_5;
    }

    public void setEvent_home_5(int event_home_5) {
        this.event_home_5 = event_home_5;
    }

    public int getEvent_home_6() {
        return event_home_6;
    }

    public void setEvent_home_6(int event_home_6) {
        this.event_home_6 = event_home_6;
    }

    public int getEvent_away_1() {
        return event_away_1;
    }

    public void setEvent_away_1(int event_away_1) {
        this.event_away_1 = event_away_1;
    }

    public int getEvent_away_2() {
        return event_away_2;
    }

    public void setEvent_away_2(int event_away_2) {
        this.event_away_2 = event_away_2;
    }

    public int getEvent_away_3() {
        return event_away_3;
    }

    public void setEvent_away_3(int event_away_3) {
        this.event_away_3 = event_away_3;
    }

    public int getEvent_away_4() {
        return event_away_4;
    }

    public void setEvent_away_4(int event_away_4) {
        this.event_away_4 = event_away_4;
    }

    public int getEvent_away_5() {
        return event_away_5;
    }

    public void setEvent_away_5(int event_away_5) {
        this.event_away_5 = event_away_5;
    }

    public int getEvent_away_6() {
        return event_away_6;
    }

    public void setEvent_away_6(int event_away_6) {
        this.event_away_6 = event_away_6;
    }

    /**
     * Defaults to 0, which is neither of the listed 1 and 2, so an unset value matches no role.
     */
    public int getIsTv() {
        return isTv;
    }

    public void setIsTv(int isTv) {
        this.isTv = isTv;
    }

    /**
     * Stored as a String though the listed codes are digits, so compare with string values such as
     * "3" using equals, not ==.
     */
    public String getOfficialCode() {
        return officialCode;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }

    /**
     * A primitive int, so a count of 0 and a count never set look the same.
     */
    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * rangFen and zongFen share the BBImdlRangFen type, so the same close and status codes apply
     * to both lines.
     */
    public BBImdlRangFen getRangFen() {
        return rangFen;
    }

    public void setRangFen(BBImdlRangFen rangFen) {
        this.rangFen = rangFen;
    }

    public BBImdlRangFen getZongFen() {
        return zongFen;
    }

    public void setZongFen(BBImdlRangFen zongFen) {
        this.zongFen = zongFen;
    }

    /**
     * Kept as a String, so ranks compare as text: "10" sorts before "9".
     */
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

    /**
     * Static nested, so it is built without an outer entity; it implements Serializable so it can
     * travel with the entity.
     */
    public static class RoomBean implements Serializable {
        /**
         * 直播间号
         */
        private String roomId;
        /**
         * 比赛图标
         */
        private String img;
        /**
         * 比赛名称
         */
        private String tvName;

        /**
         * roomId is text; no numeric check happens here.
         */
        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }
    }
}
