/*
 * Holds one DataBean with a ranks list, a colors list and a rule text string; ColorsBean pairs a
 * color string with its label text. Every reference starts null and is only read or written
 * through getters and setters.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a league points table; the colours label the promotion zones.
 */
public class IntegralRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {
        private List<RankBean> ranks;
        /**
         * Nothing here links a ColorsBean to a RankBean; the two lists are independent, and either
         * may be null.
         */
        private List<ColorsBean> colors;
        /**
         * ruleDesc is a plain String; the RuleDesc class is not used here.
         */
        private String ruleDesc;

        public List<RankBean> getRanks() {
            return ranks;
        }

        public void setRanks(List<RankBean> ranks) {
            this.ranks = ranks;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }


        public static class ColorsBean {

            private String color;
            private String label;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
