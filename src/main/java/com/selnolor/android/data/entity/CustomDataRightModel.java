/*
 * Pairs a text tag with a boxed Integer value; infoData is null until set, and unboxing it then
 * throws NullPointerException.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

public class CustomDataRightModel implements Serializable {

    private String infoTag;
    private Integer infoData;

    public String getInfoTag() {
        return infoTag;
    }

    public void setInfoTag(String infoTag) {
        this.infoTag = infoTag;
    }

    public Integer getInfoData() {
        return infoData;
    }

    public void setInfoData(Integer infoData) {
        this.infoData = infoData;
    }
}
