package com.selnolor.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A football league tab. id, type, curSeasonId and name are inherited from DataTab; this class
 * adds the league, sport, state and sort number. Only sport 1 is shown among the football tabs.
 */
public class FootBallDataTab extends DataTab {

    public static final Parcelable.Creator<FootBallDataTab> CREATOR = new Parcelable.Creator<FootBallDataTab>() {

        @Override
        public FootBallDataTab createFromParcel(Parcel source) {
            return new FootBallDataTab(source);
        }

        @Override
        public FootBallDataTab[] newArray(int size) {
            return new FootBallDataTab[size];
        }
    };

    private int leagueId;
    private int sportId;
    private int state;
    private int sortNum;

    public FootBallDataTab() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected FootBallDataTab(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        curSeasonId = in.readInt();
        name = in.readString();
        leagueId = in.readInt();
        sportId = in.readInt();
        state = in.readInt();
        sortNum = in.readInt();
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * The tab label is the league name.
     */
    @Override
    public String getTab() {
        return name;
    }

    @Override
    public int getLeagueId() {
        return leagueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);
        dest.writeString(name);
        dest.writeInt(leagueId);
        dest.writeInt(sportId);
        dest.writeInt(state);
        dest.writeInt(sortNum);
    }
}
