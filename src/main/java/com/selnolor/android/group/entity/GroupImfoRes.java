/*
 * Reply for one group's detail. Under data it has three parts: a GroupBean with the group's own
 * fields, a MemberBean with the caller's role, and a list of MemberTopFiveBean, each giving a
 * shown member's user id and head image. code and message wrap it, and every nested object and the
 * list stay null until set. Because member is null for a non-member, read its roleType only after
 * a null check; group.isJoin, by contrast, is a plain int that defaults to 0.
 */
package com.selnolor.android.group.entity;

import java.util.List;

/**
 * 群组信息 (GET ADDRESS_GROUP_SEARCH/{id}): the group, my member row (null when I am not in it) and the first five members.
 */
public class GroupImfoRes {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        private GroupBean group;
        private MemberBean member;
        private List<MemberTopFiveBean> memberTopFive;

        public static class GroupBean {
            /**
             * A plain int, the same type as the groupId and id fields in this package's request
             * bodies, so it can be copied into them directly.
             */
            private int id;
            /**
             * An int here but a String in GroupRecommendRes.ListBean, so convert one side before
             * comparing the two.
             */
            private int groupNum;
            private String groupImg;
            private String groupName;
            private String desc;
            /**
             * Kept apart from memberTopFive, which holds at most five entries by the class
             * comment, so this value cannot be derived from that list's size.
             */
            private int groupCount;
            /** > 0: I am a member */
            private int isJoin;
            private int allStopSpeak;
            /** The match a topic group talks about (ADDRESS_GROUP_CREATE_TOPIC), 0 if none. */
            private long matchId;
            /**
             * Sent along with matchId in CreateTopicReq; like matchId, it reads 0 when unset.
             */
            private int sportId;

            public long getMatchId() {
                return matchId;
            }

            public void setMatchId(long matchId) {
                this.matchId = matchId;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public String getGroupImg() {
                return groupImg;
            }

            public void setGroupImg(String groupImg) {
                this.groupImg = groupImg;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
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

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public int getAllStopSpeak() {
                return allStopSpeak;
            }

            public void setAllStopSpeak(int allStopSpeak) {
                this.allStopSpeak = allStopSpeak;
            }
        }

        public static class MemberBean {
            /** 1 owner (RoleConst) */
            private int roleType;

            public int getRoleType() {
                return roleType;
            }

            public void setRoleType(int roleType) {
                this.roleType = roleType;
            }
        }

        /**
         * One entry of memberTopFive. The class comment bounds the list at five, but nothing here
         * enforces that, so code that sizes views from the list should not rely on the bound.
         */
        public static class MemberTopFiveBean {
            /**
             * An int, the same type as userId in GroupMember and SetManagerReq.
             */
            private int userId;
            private String headImg;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        /**
         * Returns null for a non-member, so check it before calling getRoleType().
         */
        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * The list may be null as well as empty; handle both cases before iterating.
         */
        public List<MemberTopFiveBean> getMemberTopFive() {
            return memberTopFive;
        }

        public void setMemberTopFive(List<MemberTopFiveBean> memberTopFive) {
            this.memberTopFive = memberTopFive;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
