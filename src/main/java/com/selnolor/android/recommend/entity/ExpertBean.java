/*
 * Describes one expert for the recommend screens: profile text, follow state, labels, and hit and
 * return statistics overall, over fifteen days and over seven days. Each of the 34 fields has one
 * plain getter and setter with no checks. Counts are ints, rates are Strings and per-match records
 * are int arrays, all stored and returned by reference. The nested LabelBean is the element type
 * of the labels list, in the same getter/setter style.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

@SuppressWarnings("ALL")
public class ExpertBean extends BaseExtBean {

    private String description;
    private String headImage;
    private String name;
    /**
     * Kept as the string received; no date parsing happens here.
     */
    private String updateTime;
    private int fans;//粉丝数
    /**
     * follow and favors are independent fields, and nothing here keeps them in step.
     */
    private int follow;
    private int level;
    //或计划贡献数(0=热门比赛穿透; 1=hot=1用户贡献的计划)
    private int recNum;
    private int id;
    private int userId;
    private int type;
    private int expertType;
    /**
     * totalRecNum is stored apart from recNum; neither is computed from the other.
     */
    private int totalRecNum;

    //标签
    private List<LabelBean> labels;
    //关注:0 没成功,1 关注,2 粉丝
    private int favors;
    /**
     * Each period pairs an int hit count with a String rate, so rates reach callers as text and no
     * arithmetic on them happens in this class.
     */
    private int totalHit;
    private String totalHitRate;
    private int fifteenDayHit;
    private String fifteenDayHitRate;
    private String fifteenDayRepayRate;
    private int fifteenDayTotal;
    /**
     * Entries use codes 0 to 4 as noted. The array length is whatever the source supplies, since
     * nothing here pads or checks it.
     */
    private int[] fifteenRecords;//十五天中战绩:0=半赢:1=赢盘:2=走盘:3=输盘:4=半输
    /**
     * maxHit, historyMaxHit and recentMaxHit are three separate values; none is derived from
     * another or from the record arrays.
     */
    private int maxHit;
    private int historyMaxHit;
    private int recentMaxHit;
    /**
     * The sevenDay fields and the seven fields below are distinct. Setting sevenHit leaves
     * sevenDayHit untouched, so read the group that the data source actually fills.
     */
    private int sevenDayHit;
    private String sevenDayHitRate;
    private String sevenDayRepayRate;
    private int sevenDayTotal;
    private int sevenHit;
    private String sevenHitRate;
    private int[] sevenRecords;
    private String sevenRepayRate;
    private int sevenTotal;

    /**
     * Returns the stored list itself, null when never set, so changes made through it alter this
     * bean.
     */
    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExpertType() {
        return expertType;
    }

    public void setExpertType(int expertType) {
        this.expertType = expertType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getRecNum() {
        return recNum;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public int getFavors() {
        return favors;
    }

    public void setFifteenDayHit(int fifteenDayHit) {
        this.fifteenDayHit = fifteenDayHit;
    }

    public int getFifteenDayHit() {
        return fifteenDayHit;
    }

    public void setFifteenDayHitRate(String fifteenDayHitRate) {
        this.fifteenDayHitRate = fifteenDayHitRate;
    }

    public String getFifteenDayHitRate() {
        return fifteenDayHitRate;
    }

    public void setFifteenDayRepayRate(String fifteenDayRepayRate) {
        this.fifteenDayRepayRate = fifteenDayRepayRate;
    }

    public String getFifteenDayRepayRate() {
        return fifteenDayRepayRate;
    }

    public void setFifteenDayTotal(int fifteenDayTotal) {
        this.fifteenDayTotal = fifteenDayTotal;
    }

    public int getFifteenDayTotal() {
        return fifteenDayTotal;
    }

    /**
     * Stores the caller's array reference, so later writes to that array show through
     * getFifteenRecords; setSevenRecords behaves the same way.
     */
    public void setFifteenRecords(int[] fifteenRecords) {
        this.fifteenRecords = fifteenRecords;
    }

    public int[] getFifteenRecords() {
        return fifteenRecords;
    }

    public void setHistoryMaxHit(int historyMaxHit) {
        this.historyMaxHit = historyMaxHit;
    }

    public int getHistoryMaxHit() {
        return historyMaxHit;
    }

    public void setRecentMaxHit(int recentMaxHit) {
        this.recentMaxHit = recentMaxHit;
    }

    public int getRecentMaxHit() {
        return recentMaxHit;
    }

    public void setSevenDayHit(int sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public int getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHitRate(String sevenDayHitRate) {
        this.sevenDayHitRate = sevenDayHitRate;
    }

    public String getSevenDayHitRate() {
        return sevenDayHitRate;
    }

    public void setSevenDayRepayRate(String sevenDayRepayRate) {
        this.sevenDayRepayRate = sevenDayRepayRate;
    }

    public String getSevenDayRepayRate() {
        return sevenDayRepayRate;
    }

    public void setSevenDayTotal(int sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public int getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenHit(int sevenHit) {
        this.sevenHit = sevenHit;
    }

    public int getSevenHit() {
        return sevenHit;
    }

    public void setSevenHitRate(String sevenHitRate) {
        this.sevenHitRate = sevenHitRate;
    }

    public String getSevenHitRate() {
        return sevenHitRate;
    }

    public void setSevenRecords(int[] sevenRecords) {
        this.sevenRecords = sevenRecords;
    }

    public int[] getSevenRecords() {
        return sevenRecords;
    }


    public void setSevenRepayRate(String sevenRepayRate) {
        this.sevenRepayRate = sevenRepayRate;
    }

    public String getSevenRepayRate() {
        return sevenRepayRate;
    }

    public void setSevenTotal(int sevenTotal) {
        this.sevenTotal = sevenTotal;
    }

    public int getSevenTotal() {
        return sevenTotal;
    }

    public void setTotalHit(int totalHit) {
        this.totalHit = totalHit;
    }

    public int getTotalHit() {
        return totalHit;
    }

    public void setTotalHitRate(String totalHitRate) {
        this.totalHitRate = totalHitRate;
    }

    public String getTotalHitRate() {
        return totalHitRate;
    }


    public void setTotalRecNum(int totalRecNum) {
        this.totalRecNum = totalRecNum;
    }

    public int getTotalRecNum() {
        return totalRecNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    /**
     * Static nested class, so instances can be built without an ExpertBean.
     */
    public static class LabelBean {
        /**
         * 类型：1,7,15,30
         */
        private int categoryId;
        /**
         * 标签ID
         */
        private int labelId;
        /**
         * 标签logo
         */
        private String labelLogo;
        /**
         * 标签名称
         */
        private String labelName;
        /**
         * 联赛
         */
        private int leagueId;
        /**
         * 比赛
         */
        private int matchType;


        /**
         * Returns categoryId as set. The field note lists 1, 7, 15 or 30, but nothing enforces
         * that, and 0 comes back when the value was never set.
         */
        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getLabelLogo() {
            return labelLogo;
        }

        public void setLabelLogo(String labelLogo) {
            this.labelLogo = labelLogo;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }
    }


}
