package com.selnolor.android.score.hot.entity;

/**
 * A column (tab) of the headlines page: id, name and the column number its list asks for.
 */
public class HeadlineTypeBean {
    private int id;
    private String columnName;
    private String columnNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

}
