package com.selnolor.android.data.entity;

/**
 * Subclasses must supply all three methods; getValue returns a String, even for numbers.
 */
public abstract class TeamBean {

    /**
     * 球队名称
     * @return
     */
    public abstract String getTeamName();

    /**
     * 球队Logo
     * @return
     */
    public abstract String getLogo();

    /**
     * 球队值
     * @return
     */
    public abstract String getValue();

}
