package com.selnolor.android.live.entity;

/**
 * A hot search word. searchStr is the text a tap searches; backColor and fontColor are the tag's
 * colours ("#RRGGBB"), set by the page that lists it.
 */
public class HotWord {

    private String word;
    private String searchStr;
    private String backColor;
    private String fontColor;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
