/*
 * Holds a reply code, a message and the list of subscribed channels, plus a Long id that keys the
 * stored record. The empty constructor suits code that fills fields through setters, and the
 * all-fields one builds a full record in one step. Each DataBean describes one channel: its name,
 * logo, number, league links and whether it is fixed.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * The news channels the user subscribed to (greenDAO entity, table CHANNEL_RES): the channel list is stored as JSON text through Level_Converter.
 */
public class ChannelRes {

    /**
     * A boxed Long so it can be null before the record has a key. getId may therefore return null
     * and must not be unboxed blindly.
     */
    private Long id;
    private int code;
    private String message;
    private List<DataBean> data;

    public ChannelRes() {
    }

    /**
     * Takes the fields in declaration order. It stores data as the given list reference, so later
     * changes to that list show through getData.
     */
    public ChannelRes(Long id, int code, String message, List<DataBean> data) {
        this.id = id;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One channel row. Every int field defaults to 0 and every String to null when the reply
     * leaves it out.
     */
    public static class DataBean {
        private String columnName;
        private String logo;
        /**
         * Kept as text, so compare values with equals, since two equal numbers may be different
         * String objects.
         */
        private String columnNo;//栏目编号
        private String columnAbbreviation;
        private int parentId;
        private String note;
        private int leagueId;
        private int type;
        private int leagueType;
        /**
         * The code gives no meaning to values other than the noted 1; an unset field holds 0.
         */
        private int fixed;//1固定栏目
        private int sportType;
        /**
         * Defaults to 0 when the reply leaves it out, which a reader cannot tell apart from a real
         * season id of 0.
         */
        private int curSeasonId;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getColumnNo() {
            return columnNo;
        }

        public void setColumnNo(String columnNo) {
            this.columnNo = columnNo;
        }

        public String getColumnAbbreviation() {
            return columnAbbreviation;
        }

        public void setColumnAbbreviation(String columnAbbreviation) {
            this.columnAbbreviation = columnAbbreviation;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        public int getFixed() {
            return fixed;
        }

        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }
    }
}
