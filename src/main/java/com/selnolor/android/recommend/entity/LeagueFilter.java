/*
 * Holds league filter options for football and basketball and builds hot-league lists from them on
 * demand. getHotFb collects entries with hot == 1 from fbList and then from fives, and getHotBb
 * does the same from bbList alone. Each result is cached in its own field and rebuilt only when
 * Utils.isEmpty reports the cached field empty.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有联赛过滤项
 */
public class LeagueFilter extends BaseExtBean {

    private List<LeagueBean> bbList;
    private List<LeagueBean> fbList;
    private List<LeagueBean> fives;
    /**
     * 足球栏目的推荐贡献计划数
     */
    private int recNum;

    private List<LeagueBean> hotFb;
    private List<LeagueBean> hotBb;

    public void setBbList(List<LeagueBean> bbList) {
        this.bbList = bbList;
    }

    public List<LeagueBean> getBbList() {
        return bbList;
    }

    public void setFbList(List<LeagueBean> fbList) {
        this.fbList = fbList;
    }

    public List<LeagueBean> getFbList() {
        return fbList;
    }

    public void setFives(List<LeagueBean> fives) {
        this.fives = fives;
    }

    public List<LeagueBean> getFives() {
        return fives;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public int getRecNum() {
        return recNum;
    }

    /**
     * 足球热门联赛：fbList 与 fives 中 hot == 1 的项，首次取用时生成
     */
    public List<LeagueBean> getHotFb() {
        // A non-empty cache is returned as is, so later changes to fbList or fives are not
        // reflected. A result with no hot entries stays empty and is rebuilt on every call.
        if (Utils.isEmpty(hotFb)) {
            hotFb = new ArrayList<>();
            if (!Utils.isEmpty(fbList)) {
                // fbList entries come first, then fives. No duplicate check is made, so a league
                // with hot == 1 in both lists is added twice.
                for (LeagueBean bean : fbList) {
                    if (bean.getHot() == 1) {
                        hotFb.add(bean);
                    }
                }
            }
            if (!Utils.isEmpty(fives)) {
                for (LeagueBean bean : fives) {
                    if (bean.getHot() == 1) {
                        hotFb.add(bean);
                    }
                }
            }

        }
        return hotFb;
    }

    public List<LeagueBean> getHotBb() {
        // Uses the same caching rule as getHotFb but reads only bbList; a null or empty bbList
        // yields a new empty list.
        if (Utils.isEmpty(hotBb)) {
            hotBb = new ArrayList<>();
            if (!Utils.isEmpty(bbList)) {
                for (LeagueBean bean : bbList) {
                    if (bean.getHot() == 1) {
                        hotBb.add(bean);
                    }
                }
            }
        }
        return hotBb;
    }
}
