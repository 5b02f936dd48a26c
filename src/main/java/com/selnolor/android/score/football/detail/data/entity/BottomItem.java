package com.selnolor.android.score.football.detail.data.entity;

/**
 * A row of a bottom popup (BottomPopup, BottomCommonPopup): text, colour, size, weight, and for video sources the anchor's avatar and room state; attrId is the value a settings row stands for.
 */
public class BottomItem {
    private String title;
    private int colorId;
    private int textSize_sp;
    private boolean isBold;
    private String icon;
    private int roomState;
    private int attrId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getTextSize_sp() {
        return textSize_sp;
    }

    public void setTextSize_sp(int textSize_sp) {
        this.textSize_sp = textSize_sp;
    }

    public boolean isIsBold() {
        return isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

}
