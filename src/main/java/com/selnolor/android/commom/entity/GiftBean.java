/*
 * Mutable data holder for one gift: its name, images, display timing and direction, gold and
 * amount values, count, enable flag and description. Each field is private and reached only
 * through a plain getter and setter pair, with no validation, defaults or derived values. A newly
 * built instance therefore holds zeros and nulls until it is filled in. It extends the empty
 * BaseExtBean, which contributes nothing.
 */
package com.selnolor.android.commom.entity;

public class GiftBean extends BaseExtBean {

    private int id;
    private String giftName;
    private int popDirection;
    private int popTime;
    private int keepTime;
    private int gold;
    private int count;
    private String img;
    private String styleId;
    /**
     * Stored as an int rather than a boolean; this class attaches no meaning to particular values.
     */
    private int isEnable;
    private double amount;
    private int amountType;
    private String gif;
    private String description;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The text covers id through isEnable only; count, amount, amountType, gif and description are
     * left out, so two beans that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "GiftBean{" +
                "id=" + id +
                ", giftName='" + giftName + '\'' +
                ", popDirection=" + popDirection +
                ", popTime=" + popTime +
                ", keepTime=" + keepTime +
                ", gold=" + gold +
                ", img='" + img + '\'' +
                ", styleId='" + styleId + '\'' +
                ", isEnable=" + isEnable +
                '}';
    }
}
