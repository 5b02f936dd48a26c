/*
 * Holds one flat table row: a company id and name, then six text values, start1 to start3 and
 * imdl1 to imdl3, each read and written only through its own getter and setter with no checks, so
 * unset strings stay null and an unset companyId stays 0.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

/**
 * One company row of an odds table: opening odds (start1-3) and current odds (imdl1-3).
 */
public class IndexNumberEntity {
    private int companyId;
    private String company;
    /**
     * Kept as strings, so a row carries its text exactly as given; nothing here parses, compares
     * or validates these values.
     */
    private String start1;
    private String start2;
    private String start3;
    private String imdl1;
    private String imdl2;
    private String imdl3;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getStart1() {
        return start1;
    }

    public void setStart1(String start1) {
        this.start1 = start1;
    }

    public String getStart2() {
        return start2;
    }

    public void setStart2(String start2) {
        this.start2 = start2;
    }

    public String getStart3() {
        return start3;
    }

    public void setStart3(String start3) {
        this.start3 = start3;
    }

    public String getImdl1() {
        return imdl1;
    }

    public void setImdl1(String imdl1) {
        this.imdl1 = imdl1;
    }

    public String getImdl2() {
        return imdl2;
    }

    public void setImdl2(String imdl2) {
        this.imdl2 = imdl2;
    }

    public String getImdl3() {
        return imdl3;
    }

    public void setImdl3(String imdl3) {
        this.imdl3 = imdl3;
    }

}
