/*
 * Holder for one playback entry: id, title, cover, creation time, length, view count and video
 * url. It only stores values.
 */
package com.selnolor.android.live.entity;

/**
 * A playback of an anchor's room: title, cover, when it was made, its length in seconds and views.
 */
public class PlaybackListBean {

    private int id;
    private String title;
    private String coverBg;
    private String createTime;
    /**
     * A boxed Long, so it can be null, and unboxing it for arithmetic without a check throws
     * NullPointerException. Example: 3725 seconds is 1 h 2 min 5 s.
     */
    private Long duration;
    private int watchNum;
    /**
     * The entry carries its own url; PlaybackDetailsInfo also holds a url.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverBg() {
        return coverBg;
    }

    public void setCoverBg(String coverBg) {
        this.coverBg = coverBg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
