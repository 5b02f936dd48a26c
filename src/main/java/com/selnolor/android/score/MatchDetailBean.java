/*
 * Abstract contract for match detail data: match id and type, team text, and flags for empty data,
 * animation, video and collection.
 */
package com.selnolor.android.score;

public abstract  class MatchDetailBean {

    protected abstract int getMatchId();
    protected abstract int getMatchType();
    protected abstract boolean dataIsNull();
    protected abstract boolean hasAnim();//是否有动画
    protected abstract boolean hasVideo();//是否有视频
    protected abstract boolean hasCollect();//是否有收藏
    protected abstract String getTeams();
}
