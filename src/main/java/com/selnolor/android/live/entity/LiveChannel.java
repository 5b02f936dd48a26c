package com.selnolor.android.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel of the live home (a tab): its id (-1 推荐, 12 the replays) and name. Parcelable so a
 * channel page gets it in its arguments.
 */
public class LiveChannel implements Parcelable {

    private int id;
    private String navName;

    public LiveChannel() {
    }

    protected LiveChannel(Parcel in) {
        id = in.readInt();
        navName = in.readString();
    }

    public static final Creator<LiveChannel> CREATOR = new Creator<LiveChannel>() {
        @Override
        public LiveChannel createFromParcel(Parcel in) {
            return new LiveChannel(in);
        }

        @Override
        public LiveChannel[] newArray(int size) {
            return new LiveChannel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(navName);
    }
}
