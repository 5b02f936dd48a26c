/*
 * Groups two lists and a balance: nobilities of UserNobilitiesBean, identities of the nested
 * NobleIdentitiesBean tiers, and the balance as a String. Only the nested tier class implements
 * Serializable, so a single tier can go into an Intent or Bundle as a Serializable extra, but the
 * outer response cannot go through serialization itself. Every member is reached through plain
 * getters and setters with no checks.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The nobility tiers on sale, the user's own nobilities and balance.
 */
public class NobleListResponse {

    private List<UserNobilitiesBean> nobilities;
    /**
     * The balance is text, so any arithmetic against a tier's Double price needs parsing first.
     */
    private String balance;
    /**
     * Both lists are null until they are set, so check them before iterating.
     */
    private List<NobleIdentitiesBean> identities;

    public List<UserNobilitiesBean> getNobilities() {
        return nobilities;
    }

    public void setNobilities(List<UserNobilitiesBean> nobilities) {
        this.nobilities = nobilities;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<NobleIdentitiesBean> getIdentities() {
        return identities;
    }

    public void setIdentities(List<NobleIdentitiesBean> identities) {
        this.identities = identities;
    }

    /**
     * A nobility tier.
     */
    public static class NobleIdentitiesBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape; adding or
         * removing a field changes it, and copies serialized before the change will no longer
         * read.
         */
        private int id;
        private String name;
        private String logo;
        private String animationImg;
        /**
         * price, discount and discountPrice are boxed Double values that stay null when absent,
         * and unboxing a null into a double throws NullPointerException.
         */
        private Double price;
        private Double discount;
        /**
         * discountPrice is a stored value and is not computed here from price and discount.
         */
        private Double discountPrice;
        /**
         * color is kept as a string; turning it into a colour int is left to the code that reads
         * it.
         */
        private String color;
        private String description;
        /**
         * barrageLevel, bubbleLevel, bubbleNum and hornNum are plain int settings of the tier,
         * stored as received.
         */
        private int barrageLevel;
        private int bubbleLevel;
        private int bubbleNum;
        /**
         * isBroadcast is an int rather than a boolean, so callers compare it against the server's
         * numbers.
         */
        private int isBroadcast;
        private int hornNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAnimationImg() {
            return animationImg;
        }

        public void setAnimationImg(String animationImg) {
            this.animationImg = animationImg;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getDiscount() {
            return discount;
        }

        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(Double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public int getIsBroadcast() {
            return isBroadcast;
        }

        public void setIsBroadcast(int isBroadcast) {
            this.isBroadcast = isBroadcast;
        }

        public int getHornNum() {
            return hornNum;
        }

        public void setHornNum(int hornNum) {
            this.hornNum = hornNum;
        }
    }
}
