package com.selnolor.android.score.basketball.detail.entity;

/**
 * A period button of the text live (第一节 … 加时); the selected one shows its period's lines.
 */
public class BBTextLiveBtn {
    private String compNum;//节数名称
    private boolean selected;

    public String getCompNum() {
        return compNum;
    }

    public void setCompNum(String compNum) {
        this.compNum = compNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
