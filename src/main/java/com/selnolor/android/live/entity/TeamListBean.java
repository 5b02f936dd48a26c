/*
 * One team hit in a search: an int id, two name strings and a logo string. TeamSearchResponse
 * pages a list of these.
 */
package com.selnolor.android.live.entity;

/**
 * A team in a search result.
 */
public class TeamListBean {

    private int id;
    /**
     * cnName and enName are both kept; which one to show is left to the reader.
     */
    private String cnName;
    private String enName;
    private String logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
