/*
 * Carries a basketball team's page header: ids, Chinese and English names, logo, the league and
 * the season shown, a follow flag, the seasons offered for picking, and a list of matches. Two
 * nested types hold the list rows: SeasonsDTO for seasons and MatchListDTO for matches. Every
 * member is a plain getter or setter, and nothing is validated or derived. With no constructor
 * declared, each int starts at 0 and each String or List starts at null.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A basketball team's header: names, logo, current season, the seasons to pick and its matches.
 */
public class BBTeamInfoModel {

    private int teamId;
    private String nameZh;
    private String nameEn;
    private String logo;
    private int leagueId;
    /**
     * The shown season is an int here, while each SeasonsDTO holds its id as a String, so finding
     * the shown season in the list needs a conversion. For a seasonId of 1234, compare
     * String.valueOf(1234), which is "1234", with each getSeasonId().
     */
    private int seasonId;
    private String year;
    /**
     * follow is an int, and nothing here limits it to particular values.
     */
    private int follow;
    /**
     * Either list is null when it was never set, so check it before looping.
     */
    private List<SeasonsDTO> seasons;
    private List<MatchListDTO> matchList;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public List<SeasonsDTO> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonsDTO> seasons) {
        this.seasons = seasons;
    }

    public List<MatchListDTO> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchListDTO> matchList) {
        this.matchList = matchList;
    }

    /**
     * Has the same shape as BBPlayerInfoResponse.SeasonsDTO but is a separate type, so a list of
     * one can't be assigned to a field of the other.
     */
    public static class SeasonsDTO {

        private String seasonId;
        private String year;

        public String getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(String seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * One match row: stage name, time, state, both teams' names, logos and scores, and a follow
     * flag of its own, separate from the team's.
     */
    public static class MatchListDTO {

        private String stageName;
        /**
         * The field is named matchTimes, with an s, and its accessors follow that name:
         * getMatchTimes and setMatchTimes.
         */
        private long matchTimes;
        private int state;
        private String homeName;
        private String homeLogo;
        /**
         * The scores are ints that default to 0, so the score alone can't tell an unplayed match
         * from a 0–0 result.
         */
        private int homeScore;
        private String awayName;
        private String awayLogo;
        private int awayScore;
        private int follow;

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public long getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(long matchTimes) {
            this.matchTimes = matchTimes;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
