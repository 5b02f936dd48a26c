/*
 * Serializable bundle of boolean push and status-bar toggles, split into basketball and football
 * fields plus one anchor live flag. Each field has an is/set pair that follows JavaBeans naming,
 * and a new instance has every flag false until set. All its fields are primitive, so Serializable
 * lets the whole object be written with Java serialization, for example into an Intent extra or an
 * ObjectOutputStream.
 */
package com.selnolor.android.score.settings.entity;

import java.io.Serializable;

public class UmengMatchConfig implements Serializable {
    /**
     * Flags prefixed bk hold basketball pushes and those prefixed fb hold football pushes;
     * basketBar and footballBar are status-bar toggles kept outside that prefix scheme.
     */
    private boolean bkComingBtn;    //篮球即将开赛推送
    private boolean bkEndingBtn;   //篮球完场推送
    private boolean bkSectionBtn;   //篮球节间推送
    private boolean fbComingBtn;    //足球即将开赛推送
    private boolean fbCornerBtn; //足球角球推送
    private boolean fbEndingBtn;    //足球完场推送
    private boolean fbGoalBtn;  //足球进球推送
    private boolean fbLineupBtn;    //足球首发阵容推送
    private boolean fbRedBtn;    //足球红牌推送
    private boolean fbYellowBtn;    //足球黄牌推送
    private boolean basketBar;  //篮球赛事状态条
    private boolean footballBar; //足球赛事状态条
    /**
     * The only flag not tied to either sport; it defaults to false like the rest.
     */
    private boolean zbAnchorLiveBtn;    //主播直播视频弹框


    /**
     * The accessors use boolean is-naming, which bean-based readers rely on to find these
     * properties.
     */
    public boolean isBasketBar() {
        return basketBar;
    }

    public void setBasketBar(boolean basketBar) {
        this.basketBar = basketBar;
    }

    public boolean isBkComingBtn() {
        return bkComingBtn;
    }

    public void setBkComingBtn(boolean bkComingBtn) {
        this.bkComingBtn = bkComingBtn;
    }

    public boolean isBkEndingBtn() {
        return bkEndingBtn;
    }

    public void setBkEndingBtn(boolean bkEndingBtn) {
        this.bkEndingBtn = bkEndingBtn;
    }

    public boolean isBkSectionBtn() {
        return bkSectionBtn;
    }

    public void setBkSectionBtn(boolean bkSectionBtn) {
        this.bkSectionBtn = bkSectionBtn;
    }

    public boolean isFbComingBtn() {
        return fbComingBtn;
    }

    public void setFbComingBtn(boolean fbComingBtn) {
        this.fbComingBtn = fbComingBtn;
    }

    public boolean isFbCornerBtn() {
        return fbCornerBtn;
    }

    public void setFbCornerBtn(boolean fbCornerBtn) {
        this.fbCornerBtn = fbCornerBtn;
    }

    public boolean isFbEndingBtn() {
        return fbEndingBtn;
    }

    public void setFbEndingBtn(boolean fbEndingBtn) {
        this.fbEndingBtn = fbEndingBtn;
    }

    /**
     * Each setter stores the value as given with no cross-check, so fbGoalBtn can be true while
     * footballBar is false.
     */
    public boolean isFbGoalBtn() {
        return fbGoalBtn;
    }

    public void setFbGoalBtn(boolean fbGoalBtn) {
        this.fbGoalBtn = fbGoalBtn;
    }

    public boolean isFbLineupBtn() {
        return fbLineupBtn;
    }

    public void setFbLineupBtn(boolean fbLineupBtn) {
        this.fbLineupBtn = fbLineupBtn;
    }

    public boolean isFbRedBtn() {
        return fbRedBtn;
    }

    public void setFbRedBtn(boolean fbRedBtn) {
        this.fbRedBtn = fbRedBtn;
    }

    public boolean isFbYellowBtn() {
        return fbYellowBtn;
    }

    public void setFbYellowBtn(boolean fbYellowBtn) {
        this.fbYellowBtn = fbYellowBtn;
    }

    public boolean isFootballBar() {
        return footballBar;
    }

    public void setFootballBar(boolean footballBar) {
        this.footballBar = footballBar;
    }

    public boolean isZbAnchorLiveBtn() {
        return zbAnchorLiveBtn;
    }

    public void setZbAnchorLiveBtn(boolean zbAnchorLiveBtn) {
        this.zbAnchorLiveBtn = zbAnchorLiveBtn;
    }
}
