/*
 * Reply listing the groups the user has joined, one DataBean per group with its name, image,
 * description, topic, a userName and content pair, and offlineCount. Unlike most replies here it
 * carries no code or message, only the data list, and that list stays null until set, so callers
 * must check for null as well as for empty.
 */
package com.selnolor.android.group.create.entity;

import java.util.List;

/**
 * Reply of the groups the user has joined. topic 0 is a plain group, others are match groups; null hides the tag.
 */
public class GroupHasJoinRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String groupName;
        private String groupImg;
        private String desc;
        /**
         * A boxed Integer rather than an int, so an absent topic stays null, which the class
         * comment ties to hiding the tag. A plain int would turn an absent value into 0, and 0
         * would wrongly read as a plain group.
         */
        private Integer topic;
        private String userName;
        private String content;
        /**
         * A plain int, so it reads 0 when the reply omits it.
         */
        private int offlineCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public void setGroupImg(String groupImg) {
            this.groupImg = groupImg;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getTopic() {
            return topic;
        }

        public void setTopic(Integer topic) {
            this.topic = topic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getOfflineCount() {
            return offlineCount;
        }

        public void setOfflineCount(int offlineCount) {
            this.offlineCount = offlineCount;
        }
    }
}
