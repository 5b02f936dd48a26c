/*
 * Wraps the list of a basketball season's stages, each a DataBean with an int id, a Chinese name
 * and an isCurrent flag.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball season's stages.
 */
public class BBStageRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A stage of the season (regular season, play-offs …).
     */
    public static class DataBean {

        private int id;
        private String nameZh;
        /**
         * isCurrent is an int, so a stage whose flag was never set reads as 0; nothing in this
         * class interprets the value.
         */
        private int isCurrent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }
    }
}
