/*
 * Models a cup's group tables as nested wrappers: data holds groupRankRes, which holds a list of
 * groups, each a name with a list of RankBean rows. Reaching the first group's rows takes
 * getData().getGroupRankRes().getCupGroupRankRes().get(0).getRanks(). Any level can be null when
 * unset, so each step needs a check.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a cup's group tables.
 */
public class CupRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        private GroupRankResBean groupRankRes;

        public GroupRankResBean getGroupRankRes() {
            return groupRankRes;
        }

        public void setGroupRankRes(GroupRankResBean groupRankRes) {
            this.groupRankRes = groupRankRes;
        }


        public static class GroupRankResBean {
            private List<CupGroupRankResBean> cupGroupRankRes;

            public List<CupGroupRankResBean> getCupGroupRankRes() {
                return cupGroupRankRes;
            }

            public void setCupGroupRankRes(List<CupGroupRankResBean> cupGroupRankRes) {
                this.cupGroupRankRes = cupGroupRankRes;
            }


            /**
             * One group: its name and its RankBean rows, in the order the list holds them; nothing
             * here sorts them.
             */
            public static class CupGroupRankResBean {

                private String groupName;
                private List<RankBean> ranks;

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public List<RankBean> getRanks() {
                    return ranks;
                }

                public void setRanks(List<RankBean> ranks) {
                    this.ranks = ranks;
                }
            }
        }
    }
}
