/*
 * Holds one user-center menu entry (a display name, an int icon value and an action string) and
 * lets it travel through an Android Parcel. The Parcel constructor rebuilds an object by reading
 * the fields back in the same order writeToParcel writes them: name, icon, then action.
 */
package com.selnolor.android.score.fragment.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCenterItemBean implements Parcelable {
    private String itemName;
    private int itemIcon;
    private String action;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public UserCenterItemBean() {
    }

    /**
     * The reads must match the write order in writeToParcel exactly, because a Parcel has no field
     * names. Swapping two reads would shift every later value into the wrong field.
     */
    protected UserCenterItemBean(Parcel in) {
        this.itemName = in.readString();
        this.itemIcon = in.readInt();
        this.action = in.readString();
    }

    /**
     * The Android framework uses CREATOR to rebuild beans from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<UserCenterItemBean> CREATOR = new Creator<UserCenterItemBean>() {
        @Override
        public UserCenterItemBean createFromParcel(Parcel in) {
            return new UserCenterItemBean(in);
        }

        @Override
        public UserCenterItemBean[] newArray(int size) {
            return new UserCenterItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeInt(this.itemIcon);
        dest.writeString(this.action);
    }
}
