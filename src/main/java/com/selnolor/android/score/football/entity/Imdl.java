/*
 * Holds one match record as a plain mutable bean: every value sits in a private field and is read
 * or written only through its matching getter and setter, with no validation, defaults or derived
 * values anywhere in the class. The nested RoomBean carries a second small group of values and is
 * reached through getRoom and setRoom, while liveState keeps a list of LiveStateBean entries. Both
 * classes implement Serializable, so an instance and its RoomBean can pass through Java object
 * serialization together, and the two toString methods render the fields as text. No call order is
 * required: a fresh instance holds 0 in each int field and null in each object field until its
 * setters run.
 */
package com.selnolor.android.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are declared in several places among the accessors: hasShot, the ten score fields, plus,
 * minutes and viewers appear further down. Their position has no effect on behaviour, and toString
 * lists them in its own fixed order rather than in declaration order.
 */
public class Imdl implements Serializable {

    // Short field names are kept as the serialized keys of the match data.
    private Integer progressTime;
    /**
     * titleDate and selectDate are kept as raw strings, and nothing here parses or checks their
     * format. Any comparison or sorting of them elsewhere therefore works on text unless the
     * caller parses them first.
     */
    private String titleDate;
    private String a;
    /**
     * Every int field starts at 0 and can never be null, so a value that was never set reads the
     * same as an explicit 0. Only the boxed fields can report absence as null: progressTime,
     * hasShot, left, middle and right.
     */
    private int sportId;
    private int ac;
    private int ahs;
    private int aos;
    private int ap;
    private int ar;
    private int as;
    private String awayLogo;
    private int ay;
    private String ayr;
    private int co;
    private String color;
    private String f;
    private String h;
    private int hc;
    private int hhs;
    private String homeLogo;
    private String hor;
    private int hos;
    private int hp;
    private int hr;
    private int hs;
    private int hy;
    private int ia;
    private int id;
    private int ie;
    private int ih;
    private String in;
    private int it;
    private String l;
    private int leagueHot;
    private String leagueLogo;
    private int li;
    private int lotteryType;
    private int mi;
    private String mt;
    private String officialCode;
    private String ot;
    private String r;
    private int s;
    private String selectDate;
    private String w;
    private int eventTeam;
    private int eventType;
    private int re_num;
    private int ii;
    private String leagueColor;
    /**
     * room stays null until setRoom is called. getRoom returns that same object, so a change made
     * through the returned RoomBean is seen by this record as well.
     */
    private RoomBean room;
    /**
     * left, middle and right are boxed Double values declared together, and each may be null. A
     * caller that unboxes one into a double before it is set gets a NullPointerException.
     */
    private Double left, middle, right;
    /**
     * liveState stores whatever list reference setLiveState received, null included, because the
     * setter assigns it directly without copying or wrapping it.
     */
    private List<LiveStateBean> liveState;
    private String leagueFullName;


    /**
     * hasShot is an Integer rather than an int, so it reads null until set, unlike the int fields
     * around it, which read 0.
     */
    private Integer hasShot;
    public Integer getHasShot() {
        return hasShot;
    }

    public void setHasShot(Integer hasShot) {
        this.hasShot = hasShot;
    }

    public int getAwayAddScore() {
        return awayAddScore;
    }

    public void setAwayAddScore(int awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public int getAwayFourScore() {
        return awayFourScore;
    }

    public void setAwayFourScore(int awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public int getAwayOneScore() {
        return awayOneScore;
    }

    public void setAwayOneScore(int awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public int getAwayThreeScore() {
        return awayThreeScore;
    }

    public void setAwayThreeScore(int awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public int getAwayTwoScore() {
        return awayTwoScore;
    }

    public void setAwayTwoScore(int awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public int getHomeAddScore() {
        return homeAddScore;
    }

    public void setHomeAddScore(int homeAddScore) {
        this.homeAddScore = homeAddScore;
    }

    public int getHomeFourScore() {
        return homeFourScore;
    }

    public void setHomeFourScore(int homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public int getHomeOneScore() {
        return homeOneScore;
    }

    public void setHomeOneScore(int homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public int getHomeThreeScore() {
        return homeThreeScore;
    }

    public void setHomeThreeScore(int homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public int getHomeTwoScore() {
        return homeTwoScore;
    }

    public void setHomeTwoScore(int homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    /**
     * These ten int fields form two mirrored sets of five, home and away, with names ending in
     * One, Two, Three, Four and Add. Each pair of accessors only stores and returns its value, and
     * nothing in this class sums or compares them.
     */
    private int awayAddScore;
    private int awayFourScore;
    private int awayOneScore;
    private int awayThreeScore;
    private int awayTwoScore;
    private int homeAddScore;
    private int homeFourScore;
    private int homeOneScore;
    private int homeThreeScore;
    private int homeTwoScore;
    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

    /**
     * May return null when progressTime was never set, so a caller assigning the result to an int
     * needs a null check first or unboxing throws.
     */
    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getTitleDate() {
        return titleDate;
    }

    public void setTitleDate(String titleDate) {
        this.titleDate = titleDate;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    /**
     * plus and minutes are declared after their accessors. plus is an int that reads 0 until set,
     * while minutes is a String that stays null until set.
     */
    private int plus;
    private String minutes;

    public int getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(int eventTeam) {
        this.eventTeam = eventTeam;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getAhs() {
        return ahs;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public int getAos() {
        return aos;
    }

    public void setAos(int aos) {
        this.aos = aos;
    }

    public int getAp() {
        return ap;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public int getAr() {
        return ar;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public int getAy() {
        return ay;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public int getHc() {
        return hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public int getHos() {
        return hos;
    }

    public void setHos(int hos) {
        this.hos = hos;
    }

    public int getRe_num() {
        return re_num;
    }

    public void setRe_num(int re_num) {
        this.re_num = re_num;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getIa() {
        return ia;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIe() {
        return ie;
    }

    public void setIe(int ie) {
        this.ie = ie;
    }

    public int getIh() {
        return ih;
    }

    public void setIh(int ih) {
        this.ih = ih;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public int getLeagueHot() {
        return leagueHot;
    }

    public void setLeagueHot(int leagueHot) {
        this.leagueHot = leagueHot;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public int getLi() {
        return li;
    }

    public void setLi(int li) {
        this.li = li;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public int getMi() {
        return mi;
    }

    public void setMi(int mi) {
        this.mi = mi;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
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

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public int getIi() {
        return ii;
    }

    public void setIi(int ii) {
        this.ii = ii;
    }

    public Double getLeft() {
        return left;
    }

    /**
     * Accepts null, which puts left back into its unset state. The same holds for setMiddle and
     * setRight.
     */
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

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    /**
     * Returns the stored reference itself rather than a copy, which may be null when no room was
     * set.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * viewers is an int that reads 0 until setViewers is called, and it is one of the values
     * toString prints.
     */
    private int viewers;

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record's liveState directly.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    /**
     * RoomBean must be Serializable because Imdl keeps one in a non-transient field. Serializing
     * an Imdl whose room is not null would otherwise fail with NotSerializableException. Being a
     * static nested class, it holds no reference to an enclosing Imdl and can be created on its
     * own as new Imdl.RoomBean().
     */
    public static class RoomBean implements Serializable {

        private String img;
        private int roomId;
        private int matchType;
        private String tvName;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        @Override
        public String toString() {
            // Prints string fields inside single quotes and numbers bare. A null img or tvName
            // appears as null between the quotes, because string concatenation turns a null
            // reference into the text null.
            return "RoomBean{" +
                    "img='" + img + '\'' +
                    ", roomId=" + roomId +
                    ", matchType=" + matchType +
                    ", tvName='" + tvName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Concatenates the fields in a fixed order that differs from their declaration order, with
        // string fields quoted and null values printed as null. room delegates to
        // RoomBean.toString, or prints null when unset, and liveState uses the list's own
        // toString. A newly added field has to be appended here by hand, or it will be missing
        // from this output.
        return "Imdl{" +
                "progressTime=" + progressTime +
                ", titleDate='" + titleDate + '\'' +
                ", a='" + a + '\'' +
                ", sportId=" + sportId +
                ", ac=" + ac +
                ", ahs=" + ahs +
                ", aos=" + aos +
                ", ap=" + ap +
                ", ar=" + ar +
                ", as=" + as +
                ", awayLogo='" + awayLogo + '\'' +
                ", ay=" + ay +
                ", ayr='" + ayr + '\'' +
                ", co=" + co +
                ", color='" + color + '\'' +
                ", f='" + f + '\'' +
                ", h='" + h + '\'' +
                ", hc=" + hc +
                ", hhs=" + hhs +
                ", homeLogo='" + homeLogo + '\'' +
                ", hor='" + hor + '\'' +
                ", hos=" + hos +
                ", hp=" + hp +
                ", hr=" + hr +
                ", hs=" + hs +
                ", hy=" + hy +
                ", ia=" + ia +
                ", id=" + id +
                ", ie=" + ie +
                ", ih=" + ih +
                ", in='" + in + '\'' +
                ", it=" + it +
                ", l='" + l + '\'' +
                ", leagueHot=" + leagueHot +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", li=" + li +
                ", lotteryType=" + lotteryType +
                ", mi=" + mi +
                ", mt='" + mt + '\'' +
                ", officialCode='" + officialCode + '\'' +
                ", ot='" + ot + '\'' +
                ", minutes='" + minutes + '\'' +
                ", plus=" + plus +
                ", r='" + r + '\'' +
                ", s=" + s +
                ", selectDate='" + selectDate + '\'' +
                ", w='" + w + '\'' +
                ", eventTeam=" + eventTeam +
                ", eventType=" + eventType +
                ", re_num=" + re_num +
                ", ii=" + ii +
                ", viewers=" + viewers +
                ", leagueColor='" + leagueColor + '\'' +
                ", room=" + room +
                ", left=" + left +
                ", middle=" + middle +
                ", right=" + right +
                ", leagueFullName='" + leagueFullName + '\'' +
                ", liveState=" + liveState +
                ", awayAddScore=" + awayAddScore +
                ", awayFourScore=" + awayFourScore +
                ", awayOneScore=" + awayOneScore +
                ", awayThreeScore=" + awayThreeScore +
                ", awayTwoScore=" + awayTwoScore +
                ", homeAddScore=" + homeAddScore +
                ", homeFourScore=" + homeFourScore +
                ", homeOneScore=" + homeOneScore +
                ", homeThreeScore=" + homeThreeScore +
                ", homeTwoScore=" + homeTwoScore +
                ", hasShot=" + hasShot +
                '}';
    }
}
