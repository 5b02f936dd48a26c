package com.selnolor.android.score.football.detail.service;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analysis page's data of a football match: standings, head-to-head and recent matches, and
 * the teams' coming matches, handed on as the reply's text; and the history rows made from them.
 * A row's flags tell how its match went for the team the list is about: 1 won, 2 drew, 3 lost,
 * 0 the other side.
 */
public class DataService {

    public interface Callback {
        void result(String response);
    }

    /** The standings around the match; sel 1 asks for the home/away tables. */
    public void getPoints(int sel, String compId, int round, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", sel);
        params.put("round", round);
        params.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, callback::result);
    }

    /**
     * Head-to-head (type 1) or recent matches (type 2) of the match's teams, the last count ones;
     * isHome keeps the same home/away sides, isComp the same league.
     */
    public void getHistory(int type, boolean isHome, boolean isComp, int count, DTMain dtMain, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("matchId", dtMain.getData().getId());
        if (isHome) {
            params.put("theSame", 1);
        }
        if (isComp) {
            params.put("leagueId", dtMain.getData().getLeagueId());
        }
        params.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, params, callback::result);
    }

    /** Both teams' coming matches. */
    public void getCompList(String compId, Callback callback) {
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + compId, new HashMap<>(), callback::result);
    }

    /** The head-to-head rows, about the match's home team. */
    public static List<HistoryEntity> jsonToHistory(HistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        return toEntities(res.getData().getVs(), res.getData().getHomeTeamId());
    }

    /** The home team's recent matches. */
    public static List<HistoryEntity> jsonToRecentHome(HistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        return toEntities(res.getData().getHome(), res.getData().getHomeTeamId());
    }

    /** The away team's recent matches. */
    public static List<HistoryEntity> jsonToRecentAway(HistoryRes res) {
        if (res == null || res.getData() == null) return new ArrayList<>();
        return toEntities(res.getData().getAway(), res.getData().getAwayTeamId());
    }

    private static List<HistoryEntity> toEntities(List<HistoryRes.DataBean.HomeBean> list, int teamId) {
        List<HistoryEntity> entities = new ArrayList<>();
        if (list == null) return entities;
        for (HistoryRes.DataBean.HomeBean bean : list) {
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
            entity.setHomeCorner(bean.getHomeCorner());
            entity.setAwayCorner(bean.getAwayCorner());
            int result = Integer.compare(bean.getHomeScore(), bean.getAwayScore());
            entity.setHomeFlag(String.valueOf(teamId == bean.getHomeTeamId() ? flag(result) : 0));
            entity.setAwayFlag(String.valueOf(teamId == bean.getAwayTeamId() ? flag(-result) : 0));
            entity.setConcedePoints(StringUtils.isNotNull(bean.getAsia()) ? bean.getAsia() : "-");
            entity.setBigOrSmall(StringUtils.isNotNull(bean.getBs()) ? bean.getBs() : "-");
            entity.setColor_winOrLose(resultColor(bean.getAsia(), "赢", "输"));
            entity.setColor_bigOrSmall(resultColor(bean.getBs(), "大", "小"));
            entities.add(entity);
        }
        return entities;
    }

    /** 1 won, 2 drew, 3 lost, from the team's side of a compare of the scores. */
    private static int flag(int result) {
        return result > 0 ? 1 : result == 0 ? 2 : 3;
    }

    private static int resultColor(String text, String good, String bad) {
        if (good.equals(text)) return ResourceUtils.getColorById(R.color.red_mile);
        if (bad.equals(text)) return ResourceUtils.getColorById(R.color.green5);
        if ("走".equals(text)) return ResourceUtils.getColorById(R.color.c_4F8EFE);
        return ResourceUtils.getColorById(R.color.c_A2A6AF);
    }

    /** A team name cut to at most 6 characters. */
    public static String formatName(String name) {
        if (name == null) return "";
        return name.length() > 6 ? name.substring(0, 6) : name;
    }

    /** The colour of a score by its side's flag. */
    public static int getColor_score(int flag) {
        switch (flag) {
            case 1:
                return ResourceUtils.getColorById(R.color.red_mile);
            case 2:
                return ResourceUtils.getColorById(R.color.c_4F8EFE);
            case 3:
                return ResourceUtils.getColorById(R.color.green5);
            default:
                return ResourceUtils.getColorById(R.color.colorPrimaryTextDark);
        }
    }

    /** The colour of a team name: the team the list is about stands out. */
    public static int getColor_name(int flag) {
        return flag == 0 ? ResourceUtils.getColorById(R.color.colorPrimaryTextDark) : getColor_score(flag);
    }

    /** The colour of a score next to a name, as the name. */
    public static int getColor_name_score(int flag) {
        return getColor_name(flag);
    }

    /** The colour of the "vs" between two teams, by the focus side's flag. */
    public static int getColor_vs(int flag) {
        return flag == 0 ? ResourceUtils.getColorById(R.color.c_A2A6AF) : getColor_score(flag);
    }
}
