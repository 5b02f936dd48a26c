/*
 * Carries one group's int id, name, image string and an int total as plain properties; unset
 * fields read as 0 or null, since nothing here validates or computes them.
 */
package com.dralario.chat.ui.contact.model;

/**
 * 群组
 */
public class Group {
    private int id;
    private String groupName;
    private String groupImg;
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
