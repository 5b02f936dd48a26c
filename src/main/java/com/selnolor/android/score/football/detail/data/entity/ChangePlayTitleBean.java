/*
 * Holds the starters' list for the line-up section together with an expand flag. Callers set and
 * read both fields directly, and the getter hands back the stored list itself, not a copy.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The starters section of the line-up list.
 */
public class ChangePlayTitleBean {
    private boolean expand;
    private List<LineupRes.DataBean.FirstPlayerBean.FirstBean> firstPlayList;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> getFirstPlayList() {
        return firstPlayList;
    }

    public void setFirstPlayList(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> firstPlayList) {
        this.firstPlayList = firstPlayList;
    }

}
