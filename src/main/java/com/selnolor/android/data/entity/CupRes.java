package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a cup's group tables.
 */
public class CupRes {

    public static class DataBean {

        public static class GroupRankResBean {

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
