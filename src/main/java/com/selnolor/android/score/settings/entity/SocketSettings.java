/*
 * Bean shape for a settings reply with a message, an int code and a nested DataBean of switches.
 * DataBean holds thirteen int button states and a quietTimePeriod string; SocketSettingsConst
 * names 0 as off and 1 as on. Nothing here checks code or the switch values. No constructor is
 * declared, so every int starts at 0 and message, data and quietTimePeriod start null.
 */
package com.selnolor.android.score.settings.entity;

public class SocketSettings {

    private String message;
    /**
     * code is a plain int with no meaning assigned in this class; reading it before setCode gives
     * 0.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getScoreBtn() on a fresh object throws
     * NullPointerException.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so a DataBean can be built without an enclosing SocketSettings
     * instance.
     */
    public static class DataBean {
        private int scoreBtn;   //即时比分
        private int goalBtn;    //进球
        private int beforeBtn;  //赛前
        private int endBtn; //赛果
        private int finalBtn;   //完赛
        private int recommendBtn;//赛事推荐
        private int sysBtn; //系统通知
        private int pushBtn;    //推送
        private int matchBtn;   //赛事
        private int communityBtn;   //社群
        private int articleBtn; //资讯
        private int redBtn; //红牌
        /**
         * quietTimeBtn holds the on or off state of quiet mode, while quietTimePeriod holds its
         * span as an unparsed String; the class never checks that the two agree.
         */
        private int quietTimeBtn;   //免打扰模式
        private String quietTimePeriod;

        public int getArticleBtn() {
            return articleBtn;
        }

        public void setArticleBtn(int articleBtn) {
            this.articleBtn = articleBtn;
        }

        public int getBeforeBtn() {
            return beforeBtn;
        }

        public void setBeforeBtn(int beforeBtn) {
            this.beforeBtn = beforeBtn;
        }

        public int getCommunityBtn() {
            return communityBtn;
        }

        public void setCommunityBtn(int communityBtn) {
            this.communityBtn = communityBtn;
        }

        public int getEndBtn() {
            return endBtn;
        }

        public void setEndBtn(int endBtn) {
            this.endBtn = endBtn;
        }

        public int getFinalBtn() {
            return finalBtn;
        }

        public void setFinalBtn(int finalBtn) {
            this.finalBtn = finalBtn;
        }

        public int getGoalBtn() {
            return goalBtn;
        }

        public void setGoalBtn(int goalBtn) {
            this.goalBtn = goalBtn;
        }

        public int getMatchBtn() {
            return matchBtn;
        }

        public void setMatchBtn(int matchBtn) {
            this.matchBtn = matchBtn;
        }

        public int getPushBtn() {
            return pushBtn;
        }

        public void setPushBtn(int pushBtn) {
            this.pushBtn = pushBtn;
        }

        public int getQuietTimeBtn() {
            return quietTimeBtn;
        }

        public void setQuietTimeBtn(int quietTimeBtn) {
            this.quietTimeBtn = quietTimeBtn;
        }

        /**
         * Returns the string exactly as set, possibly null; any parsing of the period happens
         * outside this class.
         */
        public String getQuietTimePeriod() {
            return quietTimePeriod;
        }

        public void setQuietTimePeriod(String quietTimePeriod) {
            this.quietTimePeriod = quietTimePeriod;
        }

        public int getRecommendBtn() {
            return recommendBtn;
        }

        public void setRecommendBtn(int recommendBtn) {
            this.recommendBtn = recommendBtn;
        }

        public int getRedBtn() {
            return redBtn;
        }

        public void setRedBtn(int redBtn) {
            this.redBtn = redBtn;
        }

        public int getScoreBtn() {
            return scoreBtn;
        }

        public void setScoreBtn(int scoreBtn) {
            this.scoreBtn = scoreBtn;
        }

        public int getSysBtn() {
            return sysBtn;
        }

        public void setSysBtn(int sysBtn) {
            this.sysBtn = sysBtn;
        }
    }
}
