/*
 * A user as a search or a friend-request list returns one: an int id, a separate number string, a
 * nickname and a portrait.
 */
package com.dralario.chat.ui.contact.model;

/**
 * 按 id 或昵称搜到的用户
 */
public class SearchUserBean {
    private int id;
    /**
     * A string kept apart from the int id; the two are not derived from each other here.
     */
    private String number;
    private String nickName;
    private String portrait;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

}
