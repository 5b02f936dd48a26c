/*
 * Plain holder for one team transfer row, with only getters and setters and no check on any value.
 */
package com.selnolor.android.data.entity;

/**
 * One player a football team took in or let go. type tells in from out.
 */
public class FBTeamTransferModel {

    /**
     * type is a primitive int, so a row that carries no type reads 0; a 0 is therefore no proof
     * that a type was sent.
     */
    private int type;
    private String nameZh;
    private String image;
    private String position;
    /**
     * height and weight are primitive ints, so a missing value reads 0, the same as a real 0.
     */
    private int height;
    private int weight;
    private String fromName;
    /**
     * transferTime is a long that defaults to 0; transferFee is an Integer and may be null, so
     * unboxing it unchecked throws NullPointerException.
     */
    private long transferTime;
    private Integer transferFee;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public Integer getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(Integer transferFee) {
        this.transferFee = transferFee;
    }
}
