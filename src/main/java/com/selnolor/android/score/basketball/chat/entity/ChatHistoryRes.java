/*
 * Holds one page of a match chat room's history as a list of DataBean messages. Each message
 * carries its id, the sender's name, its text, and two level/icon pairs. The fields are plain and
 * set through their setters; nothing is derived.
 */
package com.selnolor.android.score.basketball.chat.entity;

import java.util.List;

/**
 * A page of a match chat room's history, newest first.
 */
public class ChatHistoryRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One history message.
     */
    public static class DataBean {

        /**
         * The message id; an int that is 0 until set.
         */
        private int id;
        private String userName;
        /**
         * The text of the message.
         */
        private String statementLater;
        /**
         * level and levelIcon are stored separately, and the icon is not looked up from the level
         * here.
         */
        private int level;
        private String levelIcon;
        /**
         * A second int/icon pair, independent of level and levelIcon.
         */
        private int identityLevel;
        private String identityLogo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getStatementLater() {
            return statementLater;
        }

        public void setStatementLater(String statementLater) {
            this.statementLater = statementLater;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public int getIdentityLevel() {
            return identityLevel;
        }

        public void setIdentityLevel(int identityLevel) {
            this.identityLevel = identityLevel;
        }

        public String getIdentityLogo() {
            return identityLogo;
        }

        public void setIdentityLogo(String identityLogo) {
            this.identityLogo = identityLogo;
        }
    }
}
