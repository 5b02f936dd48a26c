/*
 * Serializable holder with the same fields as IndexResultBean, except that a single unnumbered
 * left, middle and right trio of Doubles replaces the three numbered trios. Every member is a
 * plain getter and setter that stores or returns its field unchanged, so nothing is derived or
 * checked. Primitive fields start at 0 and reference fields start at null. The nested RoomBean and
 * the LiveStateBean list travel with the object when it is serialized.
 */
package com.selnolor.android.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit serialVersionUID, so Java computes one from the class's members, and any
 * field change makes previously serialized instances unreadable. Filling this bean from an
 * IndexResultBean requires copying fields one by one, including a choice of which numbered trio
 * maps onto left, middle and right.
 */
public class ResultBean implements Serializable {

    private String r;
    private int plus;
    private int co;
    private int id;
    private int re_num;
    private int mi;
    private int li;
    private String leagueFullName;
    /**
     * These boxed Doubles are null until set, and unboxing them in arithmetic or comparison throws
     * NullPointerException.
     */
    private Double left;
    private Double middle;
    private Double right;
    private int s;
    private String mt;
    private int ot;
    private int round;
    private String l;
    private String h;
    private int hs;
    private int hhs;
    private int hc;
    private int hy;
    private int hr;
    private int hp;
    private String hor;
    private String a;
    private int as;
    private int ahs;
    private int ac;
    private int ay;
    private int ar;
    private int ap;
    private String ayr;
    private int ia;
    private int it;
    private String f;
    private int lotteryType;
    private int ih;
    private int leagueHot;
    private String leagueLogo;
    private String homeLogo;
    private String awayLogo;
    /**
     * viewers is the only long field, so narrowing it into an int elsewhere in this bean needs an
     * explicit cast.
     */
    private long viewers;  //观看人数

    /**
     * This getter and setter are declared before some field declarations. Member order does not
     * matter in Java, so the fields that follow are ordinary instance fields of this class.
     */
    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
    }

    /* 赛事相关属性*/
    private int eventType; //0 点球未进，1 点球得分，2 主队进球，3 客队进球，4 客乌龙球，5 主乌龙球，6 替换球员，7 VAR相关事件，8 红卡，9 黄卡，11, 补时公告，12, 上半场开始，13 下半场开始，14，加时(上半场)，15，加时(下半场)，16, 点球大战开始。
    /**
     * These ints default to 0, which the side comments treat as a real code, so an unset value
     * reads the same as that code.
     */
    private int eventTeam; //0主队，1客队
    private String minutes; //当前时间

    private String color; //当前时间颜色
    /*走地盘口相关属性*/
    private String in;

    /*房间对象*/
    private RoomBean room;
    /**
     * Java serialization of this bean needs the runtime list and each element to be serializable,
     * or it throws NotSerializableException.
     */
    private List<LiveStateBean> liveState;

    private String officialCode;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(int eventTeam) {
        this.eventTeam = eventTeam;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMi() {
        return mi;
    }

    public void setMi(int mi) {
        this.mi = mi;
    }

    public int getLi() {
        return li;
    }

    public void setLi(int li) {
        this.li = li;
    }

    public String getLeagueFullName() {
        return leagueFullName;
    }

    public void setLeagueFullName(String leagueFullName) {
        this.leagueFullName = leagueFullName;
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

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public int getOt() {
        return ot;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public int getHs() {
        return hs;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public int getHhs() {
        return hhs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public int getHc() {
        return hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public int getAhs() {
        return ahs;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getAy() {
        return ay;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public int getAr() {
        return ar;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public int getAp() {
        return ap;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public String getAyr() {
        return ayr;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public int getIa() {
        return ia;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public int getIt() {
        return it;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public int getIh() {
        return ih;
    }

    public void setIh(int ih) {
        this.ih = ih;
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

    /**
     * round is an int here, unlike Immediately's String round, so converting between the two needs
     * parsing or formatting.
     */
    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public long getViewers() {
        return viewers;
    }

    public void setViewers(long viewers) {
        this.viewers = viewers;
    }

    public int getRe_num() {
        return re_num;
    }

    public void setRe_num(int re_num) {
        this.re_num = re_num;
    }

    /**
     * The room uses ResultBean's own nested RoomBean type, which does not accept an
     * IndexResultBean.RoomBean even though the two share the same fields.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this bean.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    public void setLiveState(List<LiveStateBean> liveState) {
        this.liveState = liveState;
    }

    public String getOfficialCode() {
        return officialCode;
    }

    public void setOfficialCode(String officialCode) {
        this.officialCode = officialCode;
    }

    /**
     * This static nested class keeps no link to an enclosing ResultBean. Implementing Serializable
     * lets the room field be written along with the outer bean, and roomId and img stay null until
     * set.
     */
    public static class RoomBean implements Serializable{

        private String roomId;
        private String img;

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
