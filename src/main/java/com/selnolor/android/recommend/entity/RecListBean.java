/*
 * Carries one plan's fields: the expert, price and status codes, seven-day hit figures, and the
 * matches it covers as EventsBean entries. Every member is a plain field with a getter and setter,
 * and no value is derived from another. Int and double fields default to 0, boolean fields to
 * false, and object fields to null until set.
 */
package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * One expert plan. moreRes and showMore hold the expert's other plans once a card is expanded.
 */
public class RecListBean {

    /**
     * id identifies the plan, while userId and expertId identify people. No check here ties one to
     * another.
     */
    private int id;
    private int code;
    private int userId;
    private int expertId;
    private String expertName;
    private String expertPic;
    private int expertLevel;
    private String title;
    /**
     * type, lotType, free, status and result are bare int codes; this class gives no meaning to
     * any value.
     */
    private int type;
    private int lotType;
    private int free;
    /**
     * price is a double and defaults to 0.0, so an unset price cannot be told apart from a price
     * of zero.
     */
    private double price;
    private int status;
    private int result;
    private int reads;
    /**
     * pushTime and pushTimeStr are stored separately, and setting one does not update the other.
     */
    private String pushTime;
    private String pushTimeStr;
    /**
     * matchTime is a long, while the push times are Strings. This class converts neither one into
     * the other.
     */
    private long matchTime;
    private int maxHit;
    /**
     * The seven-day figures are independent. Setting sevenDayHit to 5 and sevenDayTotal to 8
     * leaves sevenDayHitRate unchanged, because the rate is stored as a String and never computed
     * here.
     */
    private int sevenDayHit;
    private int sevenDayTotal;
    private String sevenDayHitRate;
    /**
     * sevenHit, sevenHitRate and sevenRepayRate are a second, separate set of figures, with no
     * link in code to the sevenDay fields.
     */
    private int sevenHit;
    private String sevenHitRate;
    private String sevenRepayRate;
    /**
     * hasMore is an int that arrives with the plan. showMore is a boolean that starts false and
     * changes only when setShowMore is called.
     */
    private int hasMore;
    private boolean showMore;
    /**
     * Null until setMoreRes is called, so readers must check it before use.
     */
    private RecommendMoreRes moreRes;
    /**
     * The matches this plan covers; null until set.
     */
    private List<EventsBean> events;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertPic() {
        return expertPic;
    }

    public void setExpertPic(String expertPic) {
        this.expertPic = expertPic;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLotType() {
        return lotType;
    }

    public void setLotType(int lotType) {
        this.lotType = lotType;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getReads() {
        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    public int getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHit(int sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public int getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenDayTotal(int sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public String getSevenDayHitRate() {
        return sevenDayHitRate;
    }

    public void setSevenDayHitRate(String sevenDayHitRate) {
        this.sevenDayHitRate = sevenDayHitRate;
    }

    public int getSevenHit() {
        return sevenHit;
    }

    public void setSevenHit(int sevenHit) {
        this.sevenHit = sevenHit;
    }

    public String getSevenHitRate() {
        return sevenHitRate;
    }

    public void setSevenHitRate(String sevenHitRate) {
        this.sevenHitRate = sevenHitRate;
    }

    public String getSevenRepayRate() {
        return sevenRepayRate;
    }

    public void setSevenRepayRate(String sevenRepayRate) {
        this.sevenRepayRate = sevenRepayRate;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * A boolean getter named with get rather than is; it simply returns showMore.
     */
    public boolean getShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public RecommendMoreRes getMoreRes() {
        return moreRes;
    }

    public void setMoreRes(RecommendMoreRes moreRes) {
        this.moreRes = moreRes;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    /**
     * One match inside a plan.
     */
    public static class EventsBean {

        private int matchId;
        private int matchType;
        private String leagueName;
        private String home;
        private String away;
        /**
         * Both scores are ints that default to 0. An unset score therefore reads the same as a 0-0
         * result.
         */
        private int homeScore;
        private int awayScore;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }
    }
}
