/*
 * Holds one user's profile as a plain serializable bean: 47 fields, each read and written only
 * through its own getter and setter, plus a nested nobility object of type
 * UserInfoSpaceNobilityModel. Nothing is computed or checked here. Each setter stores its argument
 * as given, and each getter returns what was last stored. The field names and their order follow
 * the sample key list in the block comment, where each key is shown with a sample value of 0 or
 * "string". toString prints every field in that same order and calls into the nested object's
 * toString.
 */
package com.selnolor.android.recommend.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping any field changes that value, and bytes written with the earlier
 * shape then fail to deserialize with InvalidClassException.
 */
public class UserInfoSpaceModel implements Serializable{

    /**
     * anchorLevel : 0
     * anchorLevelIcon : string
     * anchorPostNum : 0
     * attentCount : 0
     * balance : 0
     * birthday : string
     * commentNum : 0
     * constellation : string
     * description : string
     * fansCount : 0
     * gold : 0
     * hasNotice : 0
     * hasPassword : 0
     * hasPayPsw : 0
     * hasRealName : 0
     * id : 0
     * informCount : 0
     * integral : 0
     * inviteCode : string
     * isAnchor : 0
     * isAttent : 0
     * isAuthor : 0
     * isExpert : 0
     * isSign : 0
     * joinDay : 0
     * level : 0
     * levelIcon : string
     * mobile : string
     * newFansCount : 0
     * nickName : string
     * nobility : {"barrageLevel":0,"bubbleLevel":0,"bubbleNum":0,"createTime":"string","discount":0,"endTime":"string","hornNum":0,"id":0,"isBroadcast":0,"isFlag":0,"isHorse":0,"isVipSeat":0,"name":"string","nobilityIcon":"string","nobilityId":0,"nobilityLevel":0,"price":0,"state":0}
     * portrait : string
     * portraitAudit : 0
     * portraitNew : string
     * postNum : 0
     * province : string
     * realName : string
     * roomId : 0
     * selectedId : string
     * sex : 0
     * signNum : 0
     * status : 0
     * teamLogo : string
     * teamName : string
     * tjNum : 0
     * updateCount : 0
     * userType : 0
     */

    private int anchorLevel;
    /**
     * Until a setter runs, every String field here is null and every int field is 0. An instance
     * that was never filled in therefore reports zero counts and null texts instead of failing.
     */
    private String anchorLevelIcon;
    private int anchorPostNum;
    private int attentCount;
    /**
     * The balance and gold amounts are plain ints, so they hold whole numbers only, up to
     * Integer.MAX_VALUE. A value that needs a fractional part cannot be represented.
     */
    private int balance;
    /**
     * The date is kept as a raw String and is never parsed. Whatever format the caller supplies is
     * stored and printed unchanged.
     */
    private String birthday;
    private int commentNum;
    private String constellation;
    private String description;
    private int fansCount;
    private int gold;
    /**
     * The has* and is* fields are ints rather than booleans, matching the 0 sample in the key
     * list. Any integer is accepted, so code reading them must decide for itself what counts as
     * set.
     */
    private int hasNotice;
    private int hasPassword;
    private int hasPayPsw;
    private int hasRealName;
    private int id;
    private int informCount;
    private int integral;
    private String inviteCode;
    private int isAnchor;
    private int isAttent;
    private int isAuthor;
    private int isExpert;
    private int isSign;
    private int joinDay;
    private int level;
    private String levelIcon;
    private String mobile;
    private int newFansCount;
    private String nickName;
    /**
     * This is the only field that is not an int or a String. It stays null until setNobility is
     * called. Because UserInfoSpaceNobilityModel also implements Serializable, serializing this
     * model carries the nested object along with it.
     */
    private UserInfoSpaceNobilityModel nobility;
    private String portrait;
    private int portraitAudit;
    private String portraitNew;
    private int postNum;
    private String province;
    private String realName;
    private int roomId;
    private String selectedId;
    private int sex;
    private int signNum;
    private int status;
    private String teamLogo;
    private String teamName;
    private int tjNum;
    private int updateCount;
    private int userType;

    /**
     * Every accessor pair follows this shape: a direct read or write of one field, with no
     * validation, range check or side effect. Negative counts and null strings are therefore
     * stored exactly as given.
     */
    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getAnchorLevelIcon() {
        return anchorLevelIcon;
    }

    public void setAnchorLevelIcon(String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public int getAnchorPostNum() {
        return anchorPostNum;
    }

    public void setAnchorPostNum(int anchorPostNum) {
        this.anchorPostNum = anchorPostNum;
    }

    public int getAttentCount() {
        return attentCount;
    }

    public void setAttentCount(int attentCount) {
        this.attentCount = attentCount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getHasNotice() {
        return hasNotice;
    }

    public void setHasNotice(int hasNotice) {
        this.hasNotice = hasNotice;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getHasPayPsw() {
        return hasPayPsw;
    }

    public void setHasPayPsw(int hasPayPsw) {
        this.hasPayPsw = hasPayPsw;
    }

    public int getHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInformCount() {
        return informCount;
    }

    public void setInformCount(int informCount) {
        this.informCount = informCount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(int isAttent) {
        this.isAttent = isAttent;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getJoinDay() {
        return joinDay;
    }

    public void setJoinDay(int joinDay) {
        this.joinDay = joinDay;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the held reference itself, not a copy. It is null until setNobility has run, so
     * callers must check before reading nested values.
     */
    public UserInfoSpaceNobilityModel getNobility() {
        return nobility;
    }

    /**
     * Stores the caller's object by reference. Later changes made to that object through its own
     * setters are visible through getNobility.
     */
    public void setNobility(UserInfoSpaceNobilityModel nobility) {
        this.nobility = nobility;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getPortraitAudit() {
        return portraitAudit;
    }

    public void setPortraitAudit(int portraitAudit) {
        this.portraitAudit = portraitAudit;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The room identifier is an int, while selectedId just below is a String. Code comparing
     * identifiers across these fields must convert one side first.
     */
    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTjNum() {
        return tjNum;
    }

    public void setTjNum(int tjNum) {
        this.tjNum = tjNum;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * This is the last accessor. Any field added later needs its own pair here and a matching
     * entry in toString, which otherwise silently leaves it out.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order. String fields are wrapped in
        // single quotes and int fields are not, so an unset nickName prints as nickName='null'.
        // The nested object prints through its own toString, or as nobility=null when unset.
        return "UserInfoSpaceModel{" +
                "anchorLevel=" + anchorLevel +
                ", anchorLevelIcon='" + anchorLevelIcon + '\'' +
                ", anchorPostNum=" + anchorPostNum +
                ", attentCount=" + attentCount +
                ", balance=" + balance +
                ", birthday='" + birthday + '\'' +
                ", commentNum=" + commentNum +
                ", constellation='" + constellation + '\'' +
                ", description='" + description + '\'' +
                ", fansCount=" + fansCount +
                ", gold=" + gold +
                ", hasNotice=" + hasNotice +
                ", hasPassword=" + hasPassword +
                ", hasPayPsw=" + hasPayPsw +
                ", hasRealName=" + hasRealName +
                ", id=" + id +
                ", informCount=" + informCount +
                ", integral=" + integral +
                ", inviteCode='" + inviteCode + '\'' +
                ", isAnchor=" + isAnchor +
                ", isAttent=" + isAttent +
                ", isAuthor=" + isAuthor +
                ", isExpert=" + isExpert +
                ", isSign=" + isSign +
                ", joinDay=" + joinDay +
                ", level=" + level +
                ", levelIcon='" + levelIcon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", newFansCount=" + newFansCount +
                ", nickName='" + nickName + '\'' +
                ", nobility=" + nobility +
                ", portrait='" + portrait + '\'' +
                ", portraitAudit=" + portraitAudit +
                ", portraitNew='" + portraitNew + '\'' +
                ", postNum=" + postNum +
                ", province='" + province + '\'' +
                ", realName='" + realName + '\'' +
                ", roomId=" + roomId +
                ", selectedId='" + selectedId + '\'' +
                ", sex=" + sex +
                ", signNum=" + signNum +
                ", status=" + status +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                ", tjNum=" + tjNum +
                ", updateCount=" + updateCount +
                ", userType=" + userType +
                '}';
    }
}
