/*
 * Holds the nested nobility record that UserInfoSpaceModel keeps in its nobility field, as a
 * serializable bean of 18 fields. Each field has a plain getter and setter with no checks. Field
 * names follow the sample key list in the block comment, which matches the nobility object in the
 * outer model's sample.
 */
package com.selnolor.android.recommend.entity;

import java.io.Serializable;

/**
 * Must stay Serializable, or serializing the outer model fails once its nobility field is set. It
 * also has no serialVersionUID, so changing its fields breaks previously serialized data, just as
 * in the outer model.
 */
public class UserInfoSpaceNobilityModel implements Serializable{

    /**
     * barrageLevel : 0
     * bubbleLevel : 0
     * bubbleNum : 0
     * createTime : string
     * discount : 0
     * endTime : string
     * hornNum : 0
     * id : 0
     * isBroadcast : 0
     * isFlag : 0
     * isHorse : 0
     * isVipSeat : 0
     * name : string
     * nobilityIcon : string
     * nobilityId : 0
     * nobilityLevel : 0
     * price : 0
     * state : 0
     */

    private int barrageLevel;
    private int bubbleLevel;
    private int bubbleNum;
    /**
     * Both time values are unparsed Strings. Nothing here compares createTime with endTime or
     * checks their format.
     */
    private String createTime;
    /**
     * The discount and price amounts are ints, so they hold whole values only. Nothing here
     * combines them, and any arithmetic between them happens elsewhere.
     */
    private int discount;
    private String endTime;
    private int hornNum;
    private int id;
    /**
     * These four is* values are ints, not booleans. The sample shows 0, and any integer is stored
     * as given.
     */
    private int isBroadcast;
    private int isFlag;
    private int isHorse;
    private int isVipSeat;
    private String name;
    private String nobilityIcon;
    private int nobilityId;
    /**
     * The record carries three separate identifiers and levels, id, nobilityId and nobilityLevel,
     * and none of them is derived from another. Each must be set on its own.
     */
    private int nobilityLevel;
    private int price;
    private int state;

    public int getBarrageLevel() {
        return barrageLevel;
    }

    public void setBarrageLevel(int barrageLevel) {
        this.barrageLevel = barrageLevel;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public int getBubbleNum() {
        return bubbleNum;
    }

    public void setBubbleNum(int bubbleNum) {
        this.bubbleNum = bubbleNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHornNum() {
        return hornNum;
    }

    public void setHornNum(int hornNum) {
        this.hornNum = hornNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsBroadcast() {
        return isBroadcast;
    }

    public void setIsBroadcast(int isBroadcast) {
        this.isBroadcast = isBroadcast;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public int getIsHorse() {
        return isHorse;
    }

    public void setIsHorse(int isHorse) {
        this.isHorse = isHorse;
    }

    public int getIsVipSeat() {
        return isVipSeat;
    }

    public void setIsVipSeat(int isVipSeat) {
        this.isVipSeat = isVipSeat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNobilityIcon() {
        return nobilityIcon;
    }

    public void setNobilityIcon(String nobilityIcon) {
        this.nobilityIcon = nobilityIcon;
    }

    public int getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(int nobilityId) {
        this.nobilityId = nobilityId;
    }

    public int getNobilityLevel() {
        return nobilityLevel;
    }

    public void setNobilityLevel(int nobilityLevel) {
        this.nobilityLevel = nobilityLevel;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Prints all 18 fields in declaration order, with Strings in single quotes. The outer model
     * embeds this text in its own output.
     */
    @Override
    public String toString() {
        return "UserInfoSpaceNobilityModel{" +
                "barrageLevel=" + barrageLevel +
                ", bubbleLevel=" + bubbleLevel +
                ", bubbleNum=" + bubbleNum +
                ", createTime='" + createTime + '\'' +
                ", discount=" + discount +
                ", endTime='" + endTime + '\'' +
                ", hornNum=" + hornNum +
                ", id=" + id +
                ", isBroadcast=" + isBroadcast +
                ", isFlag=" + isFlag +
                ", isHorse=" + isHorse +
                ", isVipSeat=" + isVipSeat +
                ", name='" + name + '\'' +
                ", nobilityIcon='" + nobilityIcon + '\'' +
                ", nobilityId=" + nobilityId +
                ", nobilityLevel=" + nobilityLevel +
                ", price=" + price +
                ", state=" + state +
                '}';
    }
}
