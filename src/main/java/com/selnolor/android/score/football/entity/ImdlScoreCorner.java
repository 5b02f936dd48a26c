/*
 * Holds one match record in the same mutable getter-and-setter form as Imdl, with the same
 * short-named fields, progressTime, room and liveState. In place of Imdl's single left, middle and
 * right, it has three numbered triples of boxed Double values, left1 through right3. It has no
 * hasShot field, none of the ten home and away score fields, and no toString of its own, so
 * printing an instance gives Object's default class name and hash. Its nested RoomBean shares only
 * its simple name with Imdl.RoomBean, being a separate type with a String roomId and img as its
 * only other field.
 */
package com.selnolor.android.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable like Imdl, so every non-transient field it holds must also be
 * serializable when an instance is written out, which is why the nested RoomBean implements it
 * too.
 */
public class ImdlScoreCorner implements Serializable {

    // Short field names are kept as the serialized keys of the match data.
    private Integer progressTime;
    private String titleDate;
    private String a;
    /**
     * int fields read 0 until set and can never hold null. Only progressTime and the nine numbered
     * Double fields can report a missing value as null.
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
     * room is typed as ImdlScoreCorner.RoomBean, not Imdl.RoomBean. A room taken from an Imdl
     * therefore cannot be assigned here without copying img and turning its int roomId into a
     * String, for example 42 into "42".
     */
    private RoomBean room;
    /**
     * Each numbered triple is independent: setting left1 leaves left2 and left3 untouched. Any of
     * the nine values may be null, so unboxing one before it is set throws NullPointerException.
     */
    private Double left1, middle1, right1;
    private Double left2, middle2, right2;
    private Double left3, middle3, right3;
    /**
     * liveState keeps the exact list passed to setLiveState, since the setter assigns it without
     * copying, and getLiveState hands back that same list.
     */
    private List<LiveStateBean> liveState;
    private String leagueFullName;

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
    }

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
     * plus and minutes are declared after their accessors. plus reads 0 until set, and minutes
     * stays null until set.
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

    public Double getLeft1() {
        return left1;
    }

    /**
     * The parameter is named left although the field is left1. The assignment targets left1, so
     * each numbered setter writes only its own field, and the same naming pattern repeats through
     * setRight3.
     */
    public void setLeft1(Double left) {
        this.left1 = left;
    }

    public Double getMiddle1() {
        return middle1;
    }

    public void setMiddle1(Double middle) {
        this.middle1 = middle;
    }

    public Double getRight1() {
        return right1;
    }

    public void setRight1(Double right) {
        this.right1 = right;
    }


    public Double getLeft2() {
        return left2;
    }

    public void setLeft2(Double left) {
        this.left2 = left;
    }

    public Double getMiddle2() {
        return middle2;
    }

    public void setMiddle2(Double middle) {
        this.middle2 = middle;
    }

    public Double getRight2() {
        return right2;
    }

    public void setRight2(Double right) {
        this.right2 = right;
    }

    public Double getLeft3() {
        return left3;
    }

    public void setLeft3(Double left) {
        this.left3 = left;
    }

    public Double getMiddle3() {
        return middle3;
    }

    public void setMiddle3(Double middle) {
        this.middle3 = middle;
    }

    public Double getRight3() {
        return right3;
    }

    public void setRight3(Double right) {
        this.right3 = right;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * viewers is an int that reads 0 until setViewers is called. Since this class has no toString,
     * it never shows up in printed output the way it does for Imdl.
     */
    private int viewers;

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this
     * record's liveState.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    /**
     * This RoomBean stores roomId as a String, so an empty or non-numeric id is accepted as it is,
     * unlike the int roomId of Imdl.RoomBean. It has no matchType, tvName or toString, so printing
     * one shows only its class name and hash.
     */
    public static class RoomBean implements Serializable {
        private String img;
        private String roomId;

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
    }

}
