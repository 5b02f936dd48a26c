/*
 * A comment bean that travels as a Parcelable. It holds the comment's author, text, time, like
 * state and count, reply count, and a nested list of ShortVideoReply entries. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, ending with the replies,
 * which are written and read as a typed list through ShortVideoReply.CREATOR. A change to either
 * side must be mirrored on the other.
 */
package com.selnolor.android.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A comment on a short video, with its first replies.
 */
public class ShortVideoComment implements Parcelable {

    private int id;
    private int postId;
    private int userId;
    private String userName;
    private String userImg;
    private String content;
    /**
     * Kept as display text; it is not parsed here.
     */
    private String pushTimeStr;
    private int likeNum;
    private int hasLike;
    /**
     * Stored separately from children, and nothing here keeps the two equal, so do not derive one
     * from the other.
     */
    private int replyNum;
    private List<ShortVideoReply> children;

    /**
     * Found by name when a comment is unparceled; the replies inside it are rebuilt through their
     * own CREATOR.
     */
    public static final Creator<ShortVideoComment> CREATOR = new Creator<ShortVideoComment>() {
        @Override
        public ShortVideoComment createFromParcel(Parcel in) {
            return new ShortVideoComment(in);
        }

        @Override
        public ShortVideoComment[] newArray(int size) {
            return new ShortVideoComment[size];
        }
    };

    /**
     * Lets callers build an empty comment and fill it through setters.
     */
    public ShortVideoComment() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected ShortVideoComment(Parcel in) {
        id = in.readInt();
        postId = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        userImg = in.readString();
        content = in.readString();
        pushTimeStr = in.readString();
        likeNum = in.readInt();
        hasLike = in.readInt();
        replyNum = in.readInt();
        // createTypedArrayList builds a new list with ShortVideoReply.CREATOR; a list that was
        // written as null comes back as null.
        children = in.createTypedArrayList(ShortVideoReply.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The eleven writes below mirror the reads in the Parcel constructor
        // one for one.
        dest.writeInt(id);
        dest.writeInt(postId);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userImg);
        dest.writeString(content);
        dest.writeString(pushTimeStr);
        dest.writeInt(likeNum);
        dest.writeInt(hasLike);
        dest.writeInt(replyNum);
        // Written last so that the matching createTypedArrayList read is last too; each reply is
        // written through its own writeToParcel.
        dest.writeTypedList(children);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<ShortVideoReply> getChildren() {
        return children;
    }

    public void setChildren(List<ShortVideoReply> children) {
        this.children = children;
    }
}
