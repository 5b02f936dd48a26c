/*
 * Request body naming the group to dissolve by its id, with the type set by the caller; both ints
 * default to 0 if unset.
 */
package com.selnolor.android.group.entity;

/**
 * 解散群组 (ADDRESS_GROUP_BREAK): the group id, type 2.
 */
public class BreakGroupReq {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
