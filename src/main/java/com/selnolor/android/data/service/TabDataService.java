/*
 * Builds a new DataProcessModeBean from one match entry of the group-detail response by copying
 * its fields across. Each getter's value is passed straight to the setter of the same name.
 */
package com.selnolor.android.data.service;

import com.selnolor.android.data.entity.DataProcessGroupDetailRes;
import com.selnolor.android.data.entity.DataProcessModeBean;

public class TabDataService {

    /**
     * Creates a fresh bean on each call, so the caller owns the result. item must not be null,
     * because the first getter call on it would throw NullPointerException. A field added to
     * either class is not carried over unless a matching getter-to-setter line is added here.
     */
    public static DataProcessModeBean convert(DataProcessGroupDetailRes.DataBean item) {
        DataProcessModeBean bean = new DataProcessModeBean();
        bean.setId(item.getId());
        bean.setMatchId(item.getMatchId());
        bean.setLeagueId(item.getLeagueId());
        bean.setStageId(item.getStageId());
        bean.setLeagueName(item.getLeagueName());
        bean.setMatchTimes(item.getMatchTimes());
        bean.setMatchTime(item.getMatchTime());
        bean.setRound(item.getRound());
        bean.setHomeTeamId(item.getHomeTeamId());
        bean.setHomeTeamName(item.getHomeTeamName());
        bean.setHomeTeamLogo(item.getHomeTeamLogo());
        bean.setAwayTeamId(item.getAwayTeamId());
        bean.setAwayTeamName(item.getAwayTeamName());
        bean.setAwayTeamLogo(item.getAwayTeamLogo());
        bean.setState(item.getState());
        bean.setColor(item.getColor());
        bean.setHs(item.getHs());
        bean.setHhs(item.getHhs());
        bean.setHos(item.getHos());
        bean.setHc(item.getHc());
        bean.setHy(item.getHy());
        bean.setHr(item.getHr());
        bean.setHp(item.getHp());
        bean.setHor(item.getHor());
        bean.setAs(item.getAs());
        bean.setAhs(item.getAhs());
        bean.setAos(item.getAos());
        bean.setAc(item.getAc());
        bean.setAy(item.getAy());
        bean.setAr(item.getAr());
        bean.setAp(item.getAp());
        bean.setAyr(item.getAyr());
        // These last four fields have no home/away pairing and are copied the same way as the
        // rest.
        bean.setIa(item.getIa());
        bean.setIt(item.getIt());
        bean.setOt(item.getOt());
        bean.setR(item.getR());
        return bean;
    }
}
