/*
 * Serializable holder that pairs two counts, endNum and shotNum, with a list of StatictisModel
 * totals and a list of Imdl rows. Setters store values unchanged and getters return the same
 * references, so callers share the lists. toString prints each list through its own toString.
 */
package com.selnolor.android.competition.entity;

import com.selnolor.android.score.football.entity.Imdl;

import java.io.Serializable;
import java.util.List;

public class AiListModel implements Serializable {

    /**
     * Boxed Integer, so an unset count reads as null and unboxing it into an int throws
     * NullPointerException; shotNum behaves the same.
     */
    private Integer endNum;

    private Integer shotNum;

    private List<StatictisModel> totals;

    private List<Imdl> list;

    public Integer getEndNum() {
        return endNum;
    }

    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }

    public Integer getShotNum() {
        return shotNum;
    }

    public void setShotNum(Integer shotNum) {
        this.shotNum = shotNum;
    }

    public List<StatictisModel> getTotals() {
        return totals;
    }

    public void setTotals(List<StatictisModel> totals) {
        this.totals = totals;
    }

    public List<Imdl> getList() {
        return list;
    }

    public void setList(List<Imdl> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AiListModel{" +
                "endNum=" + endNum +
                ", shotNum=" + shotNum +
                ", totals=" + totals +
                ", list=" + list +
                '}';
    }
}
