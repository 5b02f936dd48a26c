/*
 * Carries what the company history item needs: the match id, the odds type, the list of companies
 * and the index of the selected one.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * The company history item of FbZhiTab01Fragment: the match, the odds type, the companies and the one picked.
 */
public class FbZhiDetail {
    private String compId;
    private int indexNumber_type;
    /**
     * Index into companyList; it must lie between 0 and size minus 1 before being used to read a
     * company.
     */
    private int curPosition;
    /**
     * Stored as given, with no copy, so later changes to the caller's list show here.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public int getIndexNumber_type() {
        return indexNumber_type;
    }

    public void setIndexNumber_type(int indexNumber_type) {
        this.indexNumber_type = indexNumber_type;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public List<IndexNumRes.DataBean.CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<IndexNumRes.DataBean.CompanyListBean> companyList) {
        this.companyList = companyList;
    }

}
