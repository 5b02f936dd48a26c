/*
 * Serializable holder for one entry's values. Its ints and its long default to 0, while its boxed
 * Doubles, Strings, nested RoomBean and list of LiveStateBean default to null. Each field is read
 * and written only through a plain getter and setter, with no checks, derived values or copying,
 * so the bean reflects exactly what was last stored. It matches ResultBean field for field, except
 * that ResultBean carries one left/middle/right trio of Doubles where this class carries three
 * numbered trios. Java serialization writes the whole object graph, including room and every
 * element of liveState.
 */
package com.selnolor.android.score.football.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives the stream version from the class's members.
 * Adding, removing or retyping a field makes instances serialized before the change fail to read
 * back with InvalidClassException. The class is not related to ResultBean by inheritance, so
 * neither can be cast to the other; converting between them means copying field by field.
 */
public class IndexResultBean implements Serializable {

    private String r;
    private int plus;
    private int co;
    private int id;
    private int re_num;
    private int mi;
    private int li;
    private String leagueFullName;
    /**
     * These nine Doubles are boxed, so any of them can be null when unset, and arithmetic or
     * comparison that unboxes them then throws NullPointerException. The int fields cannot do
     * this, because they default to 0. The suffix digit groups them into three left/middle/right
     * trios.
     */
    private Double left1;
    private Double middle1;
    private Double right1;
    private Double left2;
    private Double middle2;
    private Double right2;
    private Double left3;
    private Double middle3;
    private Double right3;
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
     * viewers is held as a long rather than an int, so copying it into any int field of this bean
     * needs an explicit cast, which drops the bits above the int range.
     */
    private long viewers;  //观看人数

    /* 赛事相关属性*/
    private int eventType; //0 点球未进，1 点球得分，2 主队进球，3 客队进球，4 客乌龙球，5 主乌龙球，6 替换球员，7 VAR相关事件，8 红卡，9 黄卡，11, 补时公告，12, 上半场开始，13 下半场开始，14，加时(上半场)，15，加时(下半场)，16, 点球大战开始。
    /**
     * Like eventType above, this is a primitive int that reads 0 when never set. The side comments
     * already give 0 a meaning, so an unset eventType or eventTeam cannot be told apart by value
     * from a real first code.
     */
    private int eventTeam; //0主队，1客队
    /**
     * minutes and color are plain Strings that are never parsed here, so their format is whatever
     * the caller stored.
     */
    private String minutes; //当前时间

    private String color; //当前时间颜色

    /*走地盘口相关属性*/
    private String in;

    /*房间对象*/
    private RoomBean room;
    /**
     * Serializing this bean throws NotSerializableException unless the runtime list and each of
     * its elements are serializable, because the List interface itself does not extend
     * Serializable.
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

    public int getPlus() {
        return plus;
    }

    public void setPlus(int plus) {
        this.plus = plus;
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

    public Double getLeft1() {
        return left1;
    }

    public void setLeft1(Double left1) {
        this.left1 = left1;
    }

    public Double getMiddle1() {
        return middle1;
    }

    public void setMiddle1(Double middle1) {
        this.middle1 = middle1;
    }

    public Double getRight1() {
        return right1;
    }

    public void setRight1(Double right1) {
        this.right1 = right1;
    }

    public Double getLeft2() {
        return left2;
    }

    public void setLeft2(Double left2) {
        this.left2 = left2;
    }

    public Double getMiddle2() {
        return middle2;
    }

    public void setMiddle2(Double middle2) {
        this.middle2 = middle2;
    }

    public Double getRight2() {
        return right2;
    }

    public void setRight2(Double right2) {
        this.right2 = right2;
    }

    public Double getLeft3() {
        return left3;
    }

    public void setLeft3(Double left3) {
        this.left3 = left3;
    }

    public Double getMiddle3() {
        return middle3;
    }

    public void setMiddle3(Double middle3) {
        this.middle3 = middle3;
    }

    public Double getRight3() {
        return right3;
    }

    public void setRight3(Double right3) {
        this.right3 = right3;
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
     * round is an int here, while Immediately stores its round as a String, so moving the value
     * between the two needs explicit parsing or formatting.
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
     * The room uses this class's own nested RoomBean, which is a different type from
     * ResultBean.RoomBean even though the two have the same shape. A room taken from one bean
     * cannot be passed to the other bean's setRoom without building a new instance.
     */
    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean's state.
     */
    public List<LiveStateBean> getLiveState() {
        return liveState;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getLiveState. A null argument is stored as given.
     */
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
     * As a static nested class it holds no reference to an enclosing IndexResultBean, so it can be
     * created and serialized on its own. Implementing Serializable keeps the room field from
     * blocking serialization of the outer bean, and both of its fields stay null until set.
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
