/*
 * Plain holder of one transfer record, with a getter and setter for each field and no other logic.
 */
package com.selnolor.android.data.entity;

/**
 * One transfer of a football player.
 */
public class FBPlayerTransferModel {

    /**
     * type and transferFee are Integer, so either may be null, and unboxing them unchecked throws
     * NullPointerException.
     */
    private Integer type;
    /**
     * transferTime is a primitive long, so a record without one reads 0 rather than null.
     */
    private long transferTime;
    private Integer transferFee;
    private String fromLogo;
    private String toLogo;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getFromLogo() {
        return fromLogo;
    }

    public void setFromLogo(String fromLogo) {
        this.fromLogo = fromLogo;
    }

    public String getToLogo() {
        return toLogo;
    }

    public void setToLogo(String toLogo) {
        this.toLogo = toLogo;
    }
}
