/*
 * Turns a BBHistoryRes reply into HistoryEntity rows through three public methods that differ only
 * in which match list they take and which team id the rows are about; all of them delegate to
 * toEntities. A null reply, null data or null list gives an empty list. Each row copies the match
 * fields, marks the focus team's result and colours the handicap and totals text.
 */
package com.selnolor.android.score.football.detail.service;

import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.BBHistoryRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The past matches of a basketball match's teams (BBHistoryRes) as the history rows the analysis
 * lists show, each seen from one team: its flag 1 won, 3 lost (a basketball match has no draw).
 */
public class BBDataService {

    /** The head-to-head rows, about the match's home team. */
    public static List<HistoryEntity> jsonToHistory(BBHistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        // The head-to-head list is read about the home team, so its results set the flags
        // whichever side it played on in each past match.
        return toEntities(res.getData().getVs(), res.getData().getHomeTeamId());
    }

    /** The home team's recent matches. */
    public static List<HistoryEntity> jsonToRecentHome(BBHistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        return toEntities(res.getData().getHome(), res.getData().getHomeTeamId());
    }

    /** The away team's recent matches. */
    public static List<HistoryEntity> jsonToRecentAway(BBHistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        // Uses the away team's id, so in these rows the away team of this match is the focus side.
        return toEntities(res.getData().getAway(), res.getData().getAwayTeamId());
    }

    private static List<HistoryEntity> toEntities(List<BBHistoryRes.DataBean.MatchBean> list, int teamId) {
        List<HistoryEntity> entities = new ArrayList<>();
        if (list == null) return entities;
        for (BBHistoryRes.DataBean.MatchBean bean : list) {
            HistoryEntity entity = new HistoryEntity();
            entity.setTeamId(teamId);
            entity.setDate(bean.getMatchTime());
            entity.setLeagueName(bean.getLeagueName());
            entity.setHomeTeamId(bean.getHomeTeamId());
            entity.setAwayTeamId(bean.getAwayTeamId());
            entity.setHomeName(bean.getHomeName());
            entity.setAwayName(bean.getAwayName());
            entity.setScore_home_top(String.valueOf(bean.getHomeScore()));
            entity.setScore_away_top(String.valueOf(bean.getAwayScore()));
            entity.setScore_home_bottom(String.valueOf(bean.getHomeHalfScore()));
            entity.setScore_away_bottom(String.valueOf(bean.getAwayHalfScore()));
            // A tied score counts as not a home win: at 100–100 homeWon is false, so a home focus
            // team gets 3 and an away focus team gets 1.
            boolean homeWon = bean.getHomeScore() > bean.getAwayScore();
            // Only the focus team's side gets a result; e.g. focus id 5 at home winning 98–90
            // gives home flag 1, away flag 0, and if the focus team is on neither side both flags
            // are 0.
            entity.setHomeFlag(String.valueOf(teamId == bean.getHomeTeamId() ? (homeWon ? 1 : 3) : 0));
            entity.setAwayFlag(String.valueOf(teamId == bean.getAwayTeamId() ? (homeWon ? 3 : 1) : 0));
            // Falls back to "-" when StringUtils.isNotNull rejects the text.
            entity.setConcedePoints(StringUtils.isNotNull(bean.getAsia()) ? bean.getAsia() : "-");
            entity.setBigOrSmall(StringUtils.isNotNull(bean.getBs()) ? bean.getBs() : "-");
            entity.setColor_winOrLose(resultColor(bean.getAsia(), "赢", "输"));
            entity.setColor_bigOrSmall(resultColor(bean.getBs(), "大", "小"));
            entities.add(entity);
        }
        return entities;
    }

    /**
     * red_mile for the good word, green5 for the bad one, c_4F8EFE for 走, and c_A2A6AF for
     * anything else; equals is called on the literals, so a null text falls through to the last
     * colour.
     */
    private static int resultColor(String text, String good, String bad) {
        if (good.equals(text)) return ResourceUtils.getColorById(R.color.red_mile);
        if (bad.equals(text)) return ResourceUtils.getColorById(R.color.green5);
        if ("走".equals(text)) return ResourceUtils.getColorById(R.color.c_4F8EFE);
        return ResourceUtils.getColorById(R.color.c_A2A6AF);
    }
}
