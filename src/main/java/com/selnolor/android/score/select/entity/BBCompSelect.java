/*
 * A basketball league row of the score filter, as built by BBSelectService.change2AdapterList and
 * listed by BBSelectOtherAdapter. state is compared with Const.SELECT_TRUE to decide whether the
 * row is ticked. aToz feeds the A-Z index through getFieldIndexBy.
 */
package com.selnolor.android.score.select.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A league in the basketball score filter (greenDAO entity): state marks it selected.
 */
public class BBCompSelect implements IndexableEntity {

    /**
     * A boxed Long, so a row can carry no id.
     */
    private Long id;
    private int leagueId;
    private String leagueName;
    private String compName;
    private int count;//比赛场数
    private String state;//选中状态
    /** The text the A-Z list indexes the league by (not stored). */
    private String aToz;
    /** The league's colour, "#RRGGBB" (not stored). */
    private String color;

    public BBCompSelect() {
    }

    /**
     * Sets the stored columns only; aToz and color stay null until their setters run.
     */
    public BBCompSelect(Long id, int leagueId, String leagueName, String compName, int count, String state) {
        this.id = id;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.compName = compName;
        this.count = count;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getATOz() {
        return aToz;
    }

    public void setATOz(String aToz) {
        this.aToz = aToz;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The A-Z list reads this value for each row, so aToz must be set before the rows are handed
     * to it.
     */
    @Override
    public String getFieldIndexBy() {
        return aToz;
    }
}
