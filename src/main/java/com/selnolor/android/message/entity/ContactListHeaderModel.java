/*
 * Holds an icon resource id and a display name for one contact-list header row. It is
 * Serializable, so both fields travel through Java serialization unchanged.
 */
package com.selnolor.android.message.entity;

import java.io.Serializable;

public class ContactListHeaderModel implements Serializable{

    private int iconResId;

    private String itemName;

    /**
     * Stores both values as given, without checks. A null itemName is kept as null and shows as
     * null in toString.
     */
    public ContactListHeaderModel(int iconResId,String itemName){
        this.iconResId = iconResId;
        this.itemName= itemName;
    }
    public ContactListHeaderModel(){}

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public String toString() {
        return "ContactListHeaderModel{" +
                "iconResId=" + iconResId +
                ", itemName='" + itemName + '\'' +
                '}';
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
