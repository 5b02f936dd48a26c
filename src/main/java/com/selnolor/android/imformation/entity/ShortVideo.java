/*
 * A short video bean that can pass between Android components as a Parcelable. writeToParcel
 * writes the thirteen fields in one fixed order, and the Parcel constructor, called through
 * CREATOR when Android rebuilds an instance, reads them back in that same order. Adding or moving
 * a field means changing both methods together, or every later field is read from the wrong slot.
 */
package com.selnolor.android.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A short video with its author and counts; hasStars, hasFollow and collect are 1 when set.
 */
public class ShortVideo implements Parcelable {

    private int id;
    private String title;
    private String titlePage;
    private String movieUrl;
    private int userId;
    private String nickName;
    private String headImage;
    /**
     * checkNum, starsNum and commentNum are counts, while hasStars, hasFollow and collect are
     * flags for the current viewer.
     */
    private int checkNum;
    private int starsNum;
    private int hasStars;
    private int commentNum;
    private int hasFollow;
    private int collect;

    /**
     * Android looks up this public static field by name when unparceling, so it must stay named
     * CREATOR. newArray only allocates, leaving every slot null.
     */
    public static final Creator<ShortVideo> CREATOR = new Creator<ShortVideo>() {
        @Override
        public ShortVideo createFromParcel(Parcel in) {
            return new ShortVideo(in);
        }

        @Override
        public ShortVideo[] newArray(int size) {
            return new ShortVideo[size];
        }
    };

    /**
     * Needed beside the Parcel constructor so callers and frameworks can build an empty instance
     * and fill it through setters.
     */
    public ShortVideo() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected ShortVideo(Parcel in) {
        // Ints and Strings alternate here exactly as they were written. Reading a String where an
        // int was written, or the reverse, shifts every later value. A String written as null
        // comes back as null.
        id = in.readInt();
        title = in.readString();
        titlePage = in.readString();
        movieUrl = in.readString();
        userId = in.readInt();
        nickName = in.readString();
        headImage = in.readString();
        checkNum = in.readInt();
        starsNum = in.readInt();
        hasStars = in.readInt();
        commentNum = in.readInt();
        hasFollow = in.readInt();
        collect = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, since every field is an int or String written directly. The order
        // below is the contract the Parcel constructor depends on.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(titlePage);
        dest.writeString(movieUrl);
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(headImage);
        dest.writeInt(checkNum);
        dest.writeInt(starsNum);
        dest.writeInt(hasStars);
        dest.writeInt(commentNum);
        dest.writeInt(hasFollow);
        dest.writeInt(collect);
    }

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

    public String getTitlePage() {
        return titlePage;
    }

    public void setTitlePage(String titlePage) {
        this.titlePage = titlePage;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getStarsNum() {
        return starsNum;
    }

    public void setStarsNum(int starsNum) {
        this.starsNum = starsNum;
    }

    public int getHasStars() {
        return hasStars;
    }

    public void setHasStars(int hasStars) {
        this.hasStars = hasStars;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
