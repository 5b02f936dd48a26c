/*
 * Holds a global configuration record: a watch-time value, a record id, a version string and a
 * channel id, with getters grouped before setters and no validation.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class GlobalConfig extends BaseExtBean {

    /**
     * No unit for videoWatchTime is fixed here, so callers must agree on one; an unset value reads
     * 0.
     */
    private int videoWatchTime;
    private int id;
    private String configVersion;
    private int channelId;

    public int getVideoWatchTime() {
        return videoWatchTime;
    }

    public int getId() {
        return id;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setVideoWatchTime(int videoWatchTime) {
        this.videoWatchTime = videoWatchTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

}
