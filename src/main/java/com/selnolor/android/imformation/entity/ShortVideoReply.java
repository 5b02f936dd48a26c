/*
 * Carries one reply under a short video as a Parcelable value, so it can be passed in a Bundle or
 * Intent. writeToParcel writes twelve fields in a fixed sequence, and the Parcel constructor reads
 * them back in exactly that sequence. CREATOR hands that constructor to the framework. The two
 * lists must stay aligned field for field and type for type. The remaining methods are plain
 * accessors with no checks.
 */
package com.selnolor.android.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnolor.android.commom.entity.BaseExtBean;

public class ShortVideoReply extends BaseExtBean implements Parcelable {
    private int id;
    private int userId;
    private String userImg;               //”评论人头像(String)“,
    private String userName;              //”评论人名称(String)“,
    private String content;               //”评论内容(String)“,
    private int toUserId;
    /**
     * showReply and hasLike are int flags stored as given; this class never interprets their
     * values, so any meaning comes from the callers.
     */
    private int showReply;
    private String toUserName;            //”回复人名称(String)“,
    private int hasLike;
    private int likeNum;
    /**
     * pushTime and pushTimeStr are set independently; nothing here keeps one in step with the
     * other.
     */
    private long pushTime;
    private String pushTimeStr;

    public ShortVideoReply() {
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping two reads, or reading an int where a
     * long was written, shifts the position of every later field and scrambles them.
     */
    protected ShortVideoReply(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userImg = in.readString();
        userName = in.readString();
        content = in.readString();
        toUserId = in.readInt();
        showReply = in.readInt();
        toUserName = in.readString();
        hasLike = in.readInt();
        likeNum = in.readInt();
        // pushTime is the only long field, so this readLong must line up with the writeLong in
        // writeToParcel.
        pushTime = in.readLong();
        pushTimeStr = in.readString();
    }

    /**
     * The framework looks up this static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls for typed array reads.
     */
    public static final Creator<ShortVideoReply> CREATOR = new Creator<ShortVideoReply>() {
        @Override
        public ShortVideoReply createFromParcel(Parcel in) {
            return new ShortVideoReply(in);
        }

        @Override
        public ShortVideoReply[] newArray(int size) {
            return new ShortVideoReply[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added to this method and to the Parcel constructor at the same
        // position, or older fields after it will be misread.
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userImg);
        dest.writeString(userName);
        dest.writeString(content);
        dest.writeInt(toUserId);
        dest.writeInt(showReply);
        dest.writeString(toUserName);
        dest.writeInt(hasLike);
        dest.writeInt(likeNum);
        dest.writeLong(pushTime);
        dest.writeString(pushTimeStr);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getShowReply() {
        return showReply;
    }

    public void setShowReply(int showReply) {
        this.showReply = showReply;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }
}
