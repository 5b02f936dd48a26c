/*
 * Holds a community circle's data and passes it between screens as a Parcelable: writeToParcel
 * flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.selnolor.android.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community circle. It travels between screens as a Parcelable; follow is 1 when the user
 * follows the circle.
 */
public class Circle implements Parcelable {

    /**
     * Required by the Parcelable contract: Android looks up this static field to turn a Parcel
     * back into a Circle, or to make an array of them.
     */
    public static final Parcelable.Creator<Circle> CREATOR = new Parcelable.Creator<Circle>() {

        @Override
        public Circle createFromParcel(Parcel source) {
            return new Circle(source);
        }

        @Override
        public Circle[] newArray(int size) {
            return new Circle[size];
        }
    };

    private int id;
    private String title;
    private String logo;
    private String backgroundImg;
    private String description;
    private int fans;
    private int postNum;
    private int follow;

    /**
     * Leaves every int at 0 and every string null until the setters fill them in.
     */
    public Circle() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected Circle(Parcel in) {
        id = in.readInt();
        title = in.readString();
        logo = in.readString();
        backgroundImg = in.readString();
        description = in.readString();
        fans = in.readInt();
        postNum = in.readInt();
        follow = in.readInt();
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the constructor read for read.
        // Adding or moving a field on one side only shifts every later value, for example a string
        // would be read where an int was written.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(backgroundImg);
        dest.writeString(description);
        dest.writeInt(fans);
        dest.writeInt(postNum);
        dest.writeInt(follow);
    }
}
