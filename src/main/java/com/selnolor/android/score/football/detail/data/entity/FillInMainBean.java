/*
 * Holds the substitutes' list for the line-up section together with an expand flag. The flag is
 * false until it is set, and the getter returns the stored list itself, so changes made through it
 * reach this bean.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The substitutes section of the line-up list.
 */
public class FillInMainBean {
    private boolean expand;
    private List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerFillInList;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> getPlayerFillInList() {
        return playerFillInList;
    }

    public void setPlayerFillInList(List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerFillInList) {
        this.playerFillInList = playerFillInList;
    }

}
