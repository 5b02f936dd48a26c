/*
 * Reply for one page of recommended groups, nested as data, then DataBean with its list, then one
 * ListBean per group. Each ListBean holds the group's id, a groupNum string, name, image,
 * description, groupCount, topic and isJoin. There is no code or message, and both data and list
 * stay null until set, so callers walking down to list must null-check each level.
 */
package com.selnolor.android.group.create.entity;

import java.util.List;

/**
 * One page of recommended groups; isJoin above 0 means the user is in it.
 */
public class GroupRecommendRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Held as a String here, while GroupImfoRes.GroupBean holds groupNum as an int, so
             * comparing the two needs a conversion.
             */
            private String groupNum;
            private String groupName;
            private String groupImg;
            private String desc;
            private int groupCount;
            /**
             * A plain int, so an absent topic reads as 0, unlike the nullable Integer topic in
             * GroupHasJoinRes.
             */
            private int topic;
            /**
             * The class comment treats only values above 0 as joined; 0, which is also what an
             * absent value gives, reads as not joined.
             */
            private int isJoin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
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

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getTopic() {
                return topic;
            }

            public void setTopic(int topic) {
                this.topic = topic;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }
        }
    }
}
