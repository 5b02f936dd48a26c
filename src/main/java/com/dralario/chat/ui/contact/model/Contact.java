/*
 * Models one contact with a database id, user ids, names, an image, a letter string and several
 * int and boolean flags, and can move between screens as Serializable or Parcelable. writeToParcel
 * and the Parcel constructor must agree on the order of all fourteen fields; the nullable dbId is
 * framed with a presence byte, and the three booleans travel as bytes. getDisplayName is the only
 * derived value.
 */
package com.dralario.chat.ui.contact.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 联系人 (stored per logged-in user in the chat database); Parcelable for handing picked contacts
 * between screens (ContactSelectActivity, CreateGroupActivity).
 */
public class Contact implements java.io.Serializable, Parcelable {
    private Long dbId;
    private int id;
    private int userId;
    private String nickName;
    private String remark;
    private String headImg;
    private String letter;
    private int isOnline;
    private int roleType;
    private int hasJoin;
    private int hasSpeaking;
    private boolean last;
    /**
     * selected and unCheck are instance state that is also parceled, so their values survive
     * passing the object to another screen through a Parcel.
     */
    private boolean selected;
    private boolean unCheck;

    public Contact() {
    }

    protected Contact(Parcel in) {
        // A leading 0 byte means dbId was null and no long follows; any other byte means the next
        // value is the long. Reading a long unconditionally here would misalign every later field.
        dbId = in.readByte() == 0 ? null : in.readLong();
        id = in.readInt();
        userId = in.readInt();
        nickName = in.readString();
        remark = in.readString();
        headImg = in.readString();
        letter = in.readString();
        isOnline = in.readInt();
        roleType = in.readInt();
        hasJoin = in.readInt();
        hasSpeaking = in.readInt();
        // Booleans come back as byte != 0, so 1 is true and 0 is false, matching how writeToParcel
        // stores them.
        last = in.readByte() != 0;
        selected = in.readByte() != 0;
        unCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dbId is a boxed Long and may be null; writeLong cannot take null, so the flag byte
        // records whether a value follows.
        if (dbId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dbId);
        }
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(remark);
        dest.writeString(headImg);
        dest.writeString(letter);
        dest.writeInt(isOnline);
        dest.writeInt(roleType);
        dest.writeInt(hasJoin);
        dest.writeInt(hasSpeaking);
        // Booleans are written as single bytes in the order last, selected, unCheck, which the
        // constructor reads back in that same order.
        dest.writeByte((byte) (last ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (unCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public void setHasJoin(int hasJoin) {
        this.hasJoin = hasJoin;
    }

    public int getHasSpeaking() {
        return hasSpeaking;
    }

    public void setHasSpeaking(int hasSpeaking) {
        this.hasSpeaking = hasSpeaking;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUnCheck() {
        return unCheck;
    }

    public void setUnCheck(boolean unCheck) {
        this.unCheck = unCheck;
    }

    /**
     * Returns remark when it is non-null and non-empty, otherwise nickName, which may itself be
     * null; e.g. remark "" and nickName "nick" give "nick".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(remark) ? remark : nickName;
    }
}
