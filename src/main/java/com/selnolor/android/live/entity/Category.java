/*
 * Describes how one section header is shown: title text, whether a see-more entry appears, and
 * spacing, size, boldness and icon values. Fields a constructor does not take keep their declared
 * defaults. For example, new Category("A", true, 12) gives titleStartPadding 12, titleSize 16,
 * isBold true, and drawableStart and moreIcon -1. The overloads differ in which ints they take and
 * in what order, so argument position decides which field an int sets.
 */
package com.selnolor.android.live.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class Category extends BaseExtBean {

    private String category;
    private boolean showSeeMore;
    /**
     * parentLayoutTopMargin and titleStartPadding default to 0, and titleSize defaults to 16, for
     * every constructor that does not take them.
     */
    private int parentLayoutTopMargin = 0;
    private int parentLayoutHeight;
    private int titleStartPadding = 0;
    private int titleSize = 16;
    private boolean isBold = true;
    /**
     * drawableStart and moreIcon start at -1, while moreTitle, parentLayoutHeight and
     * showUnderLine keep Java's 0 or false. parentLayoutHeight and showUnderLine are changed only
     * through their setters.
     */
    private int drawableStart = -1;
    private int moreIcon = -1;
    private int moreTitle;
    private boolean showUnderLine;
    private String extra;

    public Category(){

    }

    public Category(String category, boolean showSeeMore) {
        this.category = category;
        this.showSeeMore = showSeeMore;
    }

    /**
     * The third argument is the String extra, so this overload cannot be confused with the ones
     * whose third argument is an int.
     */
    public Category(String category, boolean showSeeMore, String extra) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.extra = extra;
    }

    /**
     * Here the third argument is titleStartPadding. In the seven-argument constructor, the third
     * argument is parentLayoutTopMargin instead.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
    }

    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
    }

    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize, boolean isBold) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
    }

    /**
     * One of two constructors that set parentLayoutTopMargin. moreTitle stays 0 and moreIcon stays
     * -1.
     */
    public Category(String category, boolean showSeeMore, int parentLayoutTopMargin, int titleStartPadding, int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.parentLayoutTopMargin = parentLayoutTopMargin;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }

    /**
     * The third argument is moreTitle and moreIcon comes last. The other eight-argument
     * constructor takes moreTitle second, before the boolean, so swapping these two signatures
     * changes which field each int sets.
     */
    public Category(String category, boolean showSeeMore, int moreTitle,int titleStartPadding, int titleSize, boolean isBold, int drawableStart, int moreIcon) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.moreTitle = moreTitle;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
        this.moreIcon = moreIcon;
    }

    /**
     * This is the five-argument form plus drawableStart; parentLayoutTopMargin stays 0.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }

    /**
     * moreTitle comes before showSeeMore here, which separates this signature from the other
     * eight-argument one. moreIcon stays -1.
     */
    public Category(String category, int moreTitle, boolean showSeeMore, int parentLayoutTopMargin, int titleStartPadding, int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.moreTitle = moreTitle;
        this.showSeeMore = showSeeMore;
        this.parentLayoutTopMargin = parentLayoutTopMargin;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }

    public boolean isShowUnderLine() {
        return showUnderLine;
    }

    public void setShowUnderLine(boolean showUnderLine) {
        this.showUnderLine = showUnderLine;
    }

    public int getParentLayoutHeight() {
        return parentLayoutHeight;
    }

    public void setParentLayoutHeight(int parentLayoutHeight) {
        this.parentLayoutHeight = parentLayoutHeight;
    }

    public int getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(int moreTitle) {
        this.moreTitle = moreTitle;
    }

    public int getParentLayoutTopMargin() {
        return parentLayoutTopMargin;
    }

    public void setParentLayoutTopMargin(int parentLayoutTopMargin) {
        this.parentLayoutTopMargin = parentLayoutTopMargin;
    }

    public int getDrawableStart() {
        return drawableStart;
    }

    public void setDrawableStart(int drawableStart) {
        this.drawableStart = drawableStart;
    }

    public int getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(int moreIcon) {
        this.moreIcon = moreIcon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isShowSeeMore() {
        return showSeeMore;
    }

    public void setShowSeeMore(boolean showSeeMore) {
        this.showSeeMore = showSeeMore;
    }

    public int getTitleStartPadding() {
        return titleStartPadding;
    }

    public void setTitleStartPadding(int titleStartPadding) {
        this.titleStartPadding = titleStartPadding;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
