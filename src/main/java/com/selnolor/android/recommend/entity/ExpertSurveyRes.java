/*
 * Bundles an expert's survey data: an ExpertSurvey for seven days and another for fifteen days,
 * TrendData for hit and return trends, and an update time string, all reached through plain
 * getters and setters.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

/**
 * 达人联赛 总共信息
 */
public class ExpertSurveyRes extends BaseExtBean {

    /**
     * Each object field stays null until set, so callers should check before reading nested
     * values.
     */
    private ExpertSurvey fifteenDays;
    private ExpertSurvey sevenDays;
    private TrendData hitTrend;
    private TrendData repayTrend;

    /**
     * Kept as received, with no date parsing.
     */
    private String updateTime;

    public ExpertSurvey getFifteenDays() {
        return fifteenDays;
    }

    public void setFifteenDays(ExpertSurvey fifteenDays) {
        this.fifteenDays = fifteenDays;
    }

    public ExpertSurvey getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(ExpertSurvey sevenDays) {
        this.sevenDays = sevenDays;
    }

    public TrendData getHitTrend() {
        return hitTrend;
    }

    public void setHitTrend(TrendData hitTrend) {
        this.hitTrend = hitTrend;
    }

    public TrendData getRepayTrend() {
        return repayTrend;
    }

    public void setRepayTrend(TrendData repayTrend) {
        this.repayTrend = repayTrend;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
