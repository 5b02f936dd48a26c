/*
 * Declares only the nested DataBean and no fields of its own. Each DataBean pairs a league name
 * with a selected flag.
 */
package com.selnolor.android.live.entity;

/**
 * Reply of the leagues offered for the fan badge.
 */
public class BallFanMoreMainRes {

    public static class DataBean {

        private String leagueName;
        /**
         * selected starts false and changes only through setSelected.
         */
        private boolean selected;

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
