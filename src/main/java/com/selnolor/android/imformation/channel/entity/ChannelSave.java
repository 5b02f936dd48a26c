package com.selnolor.android.imformation.channel.entity;

/**
 * Body that saves the columns a device subscribes to; columnIds is the ids joined as one string.
 */
public class ChannelSave {

    private String deviceId;
    private String columnIds;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getColumnIds() {
        return columnIds;
    }

    public void setColumnIds(String columnIds) {
        this.columnIds = columnIds;
    }
}
