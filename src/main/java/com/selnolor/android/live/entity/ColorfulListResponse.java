/*
 * Wraps a list of ListBean entries, each pairing a name and a colour string with a required level.
 * The list is null until it is set.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The colourful barrages; barrageLevel is the nobility level needed, 0 for everyone.
 */
public class ColorfulListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Nothing here compares this value with the user's level. With a level needed of 3, a
         * level-2 user falls short, while 0 lets every user through.
         */
        private int barrageLevel;
        private String barrageName;
        /**
         * color is kept as a string and is not parsed here.
         */
        private String color;

        public int getBarrageLevel() {
            return barrageLevel;
        }

        public void setBarrageLevel(int barrageLevel) {
            this.barrageLevel = barrageLevel;
        }

        public String getBarrageName() {
            return barrageName;
        }

        public void setBarrageName(String barrageName) {
            this.barrageName = barrageName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
