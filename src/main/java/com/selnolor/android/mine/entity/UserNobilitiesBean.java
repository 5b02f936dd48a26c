/*
 * Holds a flat record of numbers, text and prices as a mutable bean: every field is private and
 * reached only through its own getter and setter. Nothing is validated, derived or shared between
 * fields, so callers fill an instance field by field after the implicit no-argument constructor
 * and read the values back unchanged.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written and read by Java object serialization; every
 * field type here (primitives, String, Double) is itself serializable.
 */
public class UserNobilitiesBean implements Serializable {
    private int barrageLevel;
    private int bubbleLevel;
    private int bubbleNum;
    private String createTime;
    /**
     * This is a boxed Double, unlike the int fields, so it stays null until set; getDiscount() can
     * then return null, and unboxing that into a double throws NullPointerException.
     */
    private Double discount;
    /**
     * This is held as a long while createTime is a String, so the two times are in different forms
     * and cannot be compared without converting one of them.
     */
    private long endTime;
    private int hornNum;
    private int id;
    /**
     * The is-prefixed fields are ints rather than booleans, so they default to 0 and accept any
     * int value, since no setter checks its argument.
     */
    private int isBroadcast;
    private int isFlag;
    private int isHorse;
    private int isVipSeat;
    private String nobilityIcon;
    private int nobilityId;
    private int nobilityLevel;
    private int state;
    /**
     * Like discount, this is a boxed Double and is null until it is set.
     */
    private Double price;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
