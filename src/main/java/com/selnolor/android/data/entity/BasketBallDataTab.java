/*
 * Carries one basketball league tab on top of DataTab and moves it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same nine values in the
 * same order, mixing the inherited id, type, curSeasonId and name with the local fields; any
 * reordering shifts every later read. getTab uses shortName as the label, and getLeagueId reuses
 * the inherited id.
 */
package com.selnolor.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallDataTab extends DataTab {

    /**
     * Android looks up this public static CREATOR field by name to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<BasketBallDataTab> CREATOR = new Parcelable.Creator<BasketBallDataTab>() {

        @Override
        public BasketBallDataTab createFromParcel(Parcel source) {

            return new BasketBallDataTab(source);
        }

        @Override
        public BasketBallDataTab[] newArray(int size) {

            return new BasketBallDataTab[size];
        }
    };

    private int areaId;
    private int countryId;
    private String shortName;
    private String logo;
    private String curSeasonName;

    public BasketBallDataTab() {
    }

    /**
     * Reads in the exact order that writeToParcel writes: three ints from DataTab, two local ints,
     * three local strings, and finally the inherited name.
     */
    protected BasketBallDataTab(Parcel in) {

        id = in.readInt();
        type = in.readInt();
        curSeasonId = in.readInt();

        areaId = in.readInt();
        countryId = in.readInt();
        shortName = in.readString();
        logo = in.readString();
        curSeasonName = in.readString();
        name = in.readString();
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurSeasonName() {
        return curSeasonName;
    }

    public void setCurSeasonName(String curSeasonName) {
        this.curSeasonName = curSeasonName;
    }


    /**
     * A null shortName gives a null tab label.
     */
    @Override
    public String getTab() {

        return shortName;
    }

    @Override
    public int getLeagueId() {

        return id;
    }

    /**
     * Prints only the fields declared here and leaves out the inherited id, type, curSeasonId and
     * name.
     */
    @Override
    public String toString() {

        return "BasketBallDataTab{" +
                "areaId=" + areaId +
                ", countryId=" + countryId +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", curSeasonName='" + curSeasonName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);

        dest.writeInt(areaId);
        dest.writeInt(countryId);
        dest.writeString(shortName);
        dest.writeString(logo);
        dest.writeString(curSeasonName);
        dest.writeString(name);
    }
}
