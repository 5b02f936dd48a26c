/*
 * One entry on the user's fans page: userId, nickName, headImg and createTime, all kept as
 * strings.
 */
package com.selnolor.android.live.entity;

/**
 * A fan of the logged-in user and when they started following.
 */
public class MyFansListBean {

    /**
     * The id is a String here, while RecommendMatchListBean.AnchorListBean holds userId as a long,
     * so ids from the two need converting before they are compared.
     */
    private String userId;
    private String nickName;
    private String headImg;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
