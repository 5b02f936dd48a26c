/*
 * Holds one room record as mutable fields, with a getter and setter for most of them, and moves it
 * across an Android Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must change together or every later field is read from the wrong slot. The list of further rooms
 * is written and rebuilt with this same CREATOR, so nested rooms pass through the same code.
 * getPlayUrl is the only accessor with logic: it prefers pushUrl and falls back to pullUrl.
 */
package com.selnolor.android.live.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

public class RoomBean extends BaseExtBean implements Parcelable {
    /**
     * Parcel and Intent code use this to rebuild instances. newArray only allocates an array of
     * the given size, so size 3 gives three null slots that the caller fills.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    private long roomId;
    private String roomNum;
    private int matchType;
    private long matchId;
    private long userId;
    private String title;
    private String notice;
    private int totalNum;
    private String finalShowNum;
    private String cover;
    private String nickName;
    private String pullUrl;
    private String pushUrl;
    private int navId;
    private String navName;
    private String headImg;
    private String leagueName;
    private int attentionNum;
    private int isAttention;
    private int userForbidState;//用户禁言状态
    private int state;//房间状态
    private int currentState;
    private String keyWord;
    private String reserveDesc;//该房间已被预约相关信息

    /**
     * Starts at 1 only on beans made with the no-argument constructor. The Parcel constructor
     * replaces it with the written value, so a parceled copy keeps whatever the sender held.
     */
    private int is_pop_login = 1;//是否需要登录弹框
    /**
     * Defaults to 10 on new beans. Like is_pop_login it is parceled, so a value set on the sender
     * carries over to the copy.
     */
    private int popTime = 10;//多长时间后弹出，秒

    /**
     * May be null. writeTypedList then writes a -1 length and createTypedArrayList turns that back
     * into null, so a null list stays null instead of becoming empty.
     */
    private List<RoomBean> tjRoomList;//其他推荐的房间
    private int isLineUp;//当前是否在排麦中

    private String color;
    private String bgColor;
    private String description;//备注信息
    private String levelLogo;//直播间主持人等级徽章
    private int roomType;//房间类型
    private int micRoomOpen;//是否可以连麦
    private int isShowMsg;//是否可以发消息
    private int isForceLogin;//是否需要登录

    public RoomBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. matchId is read before matchType although
     * the fields are declared the other way round; this works because only the read order and the
     * write order have to agree.
     */
    protected RoomBean(Parcel in) {
        roomId = in.readLong();
        roomNum = in.readString();
        matchId = in.readLong();
        matchType = in.readInt();
        userId = in.readLong();
        title = in.readString();
        notice = in.readString();
        totalNum = in.readInt();
        finalShowNum = in.readString();
        cover = in.readString();
        nickName = in.readString();
        pullUrl = in.readString();
        pushUrl = in.readString();
        navId = in.readInt();
        navName = in.readString();
        attentionNum = in.readInt();
        headImg = in.readString();
        isAttention = in.readInt();
        leagueName = in.readString();
        userForbidState = in.readInt();
        state = in.readInt();
        currentState = in.readInt();
        is_pop_login = in.readInt();
        popTime = in.readInt();
        keyWord = in.readString();
        reserveDesc = in.readString();
        description = in.readString();
        // Each element is rebuilt by this class's own CREATOR, so nested rooms recurse through
        // this constructor and bring their own nested lists with them.
        tjRoomList = in.createTypedArrayList(CREATOR);
        isLineUp = in.readInt();
        roomType = in.readInt();
        micRoomOpen = in.readInt();
        color = in.readString();
        bgColor = in.readString();
        levelLogo = in.readString();
        isShowMsg = in.readInt();
        isForceLogin = in.readInt();
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns pushUrl when it is neither null nor empty, otherwise pullUrl, which may itself be
     * null. For example, pushUrl "" with pullUrl set yields pullUrl. pullUrl has no getter of its
     * own, so this is the only way to read it.
     */
    public String getPlayUrl() {
        if (!TextUtils.isEmpty(pushUrl))
            return pushUrl;
        else
            return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getUserForbidState() {
        return userForbidState;
    }

    public void setUserForbidState(int userForbidState) {
        this.userForbidState = userForbidState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getIs_pop_login() {
        return is_pop_login;
    }

    public void setIs_pop_login(int is_pop_login) {
        this.is_pop_login = is_pop_login;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public String getReserveDesc() {
        return reserveDesc;
    }

    public void setReserveDesc(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }

    public List<RoomBean> getTjRoomList() {
        return tjRoomList;
    }

    public void setTjRoomList(List<RoomBean> tjRoomList) {
        this.tjRoomList = tjRoomList;
    }

    public int getIsLineUp() {
        return isLineUp;
    }

    public void setIsLineUp(int isLineUp) {
        this.isLineUp = isLineUp;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getMicRoomOpen() {
        return micRoomOpen;
    }

    public void setMicRoomOpen(int micRoomOpen) {
        this.micRoomOpen = micRoomOpen;
    }

    public int getIsShowMsg() {
        return isShowMsg;
    }

    public void setIsShowMsg(int isShowMsg) {
        this.isShowMsg = isShowMsg;
    }

    public int getIsForceLogin() {
        return isForceLogin;
    }

    public void setIsForceLogin(int isForceLogin) {
        this.isForceLogin = isForceLogin;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is never consulted.
     * Changing a field's type, say int to long, on only one side shifts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(roomNum);
        dest.writeLong(matchId);
        dest.writeInt(matchType);
        dest.writeLong(userId);
        dest.writeString(title);
        dest.writeString(notice);
        dest.writeInt(totalNum);
        dest.writeString(finalShowNum);
        dest.writeString(cover);
        dest.writeString(nickName);
        dest.writeString(pullUrl);
        dest.writeString(pushUrl);
        dest.writeInt(navId);
        dest.writeString(navName);
        dest.writeInt(attentionNum);
        dest.writeString(headImg);
        dest.writeInt(isAttention);
        dest.writeString(leagueName);
        dest.writeInt(userForbidState);
        dest.writeInt(state);
        dest.writeInt(currentState);
        dest.writeInt(is_pop_login);
        dest.writeInt(popTime);
        dest.writeString(keyWord);
        dest.writeString(reserveDesc);
        // Must follow the read order of RoomBean(Parcel)
        dest.writeString(description);
        // Writes the list size and then each room through its own writeToParcel, or -1 when the
        // list is null.
        dest.writeTypedList(tjRoomList);
        dest.writeInt(isLineUp);
        dest.writeInt(roomType);
        dest.writeInt(micRoomOpen);
        dest.writeString(color);
        dest.writeString(bgColor);
        dest.writeString(levelLogo);
        dest.writeInt(isShowMsg);
        dest.writeInt(isForceLogin);
    }

    /**
     * Shows only id, number, title and nick name, so two rooms that differ only in other fields
     * print the same text.
     */
    @Override
    public String toString() {
        return "RoomBean{" +
                "roomId=" + roomId +
                ", roomNum='" + roomNum + '\'' +
                ", title='" + title + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    /**
     * Returns 0 because no written field is a file descriptor; only numbers, Strings and the
     * nested room list go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
