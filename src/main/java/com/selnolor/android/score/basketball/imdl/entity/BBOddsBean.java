/*
 * Holds one odds push after parsing: the match id, the push type and an OddsBean. The OddsBean has
 * the company id, the market and stage codes, and three odds values kept as strings. The nested
 * OddsBean is also the type of BBEventBean's odds field, so both push forms carry the same shape.
 */
package com.selnolor.android.score.basketball.imdl.entity;

/**
 * An odds push of the basketball socket.
 */
public class BBOddsBean {
    private int id;//赛事id
    private int type;
    private OddsBean odds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OddsBean getOdds() {
        return odds;
    }

    public void setOdds(OddsBean odds) {
        this.odds = odds;
    }

    /**
     * oddsType 2 让分, 3 总分; dataType 1 初盘, 2 终盘, 3 滚球.
     */
    public static class OddsBean {
        /**
         * A numeric id only; no name is attached here, so showing the company needs a lookup
         * elsewhere.
         */
        private int companyId;//公司id
        private int oddsType;//2 让分 3 总分
        private int dataType;//1 初盘 2 终盘 3 滚球
        /**
         * Left, middle and right stay the strings received; nothing here parses or checks them as
         * numbers.
         */
        private String left;//上盘赔率
        private String middle;//盘口
        private String right;//下盘赔率

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getOddsType() {
            return oddsType;
        }

        public void setOddsType(int oddsType) {
            this.oddsType = oddsType;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
