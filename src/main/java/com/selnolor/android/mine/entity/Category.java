/*
 * Describes a category by name, icon and type id, plus two line-height values that start at 0 and
 * change only through their setters.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

/**
 * 自定义分类
 */

public class Category extends BaseExtBean {
    private String icon;
    private String navName;
    private int navId;//类型id
    private int topLineHeight=0;
    private int bottomLineHeight=0;
    /**
     * For fastjson, which fills the fields of a category the server sends.
     */
    public Category(){
    }

    /**
     * Sets only the name, so navId stays 0 and icon stays null; code that tells categories apart
     * by navId will see every name-only category as id 0.
     */
    public Category(String name){
        this.navName=name;
    }

    /**
     * The only constructor that sets navId.
     */
    public Category(String name,int id){
        this.navName=name;
        this.navId=id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getTopLineHeight() {
        return topLineHeight;
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public int getBottomLineHeight() {
        return bottomLineHeight;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }
}
