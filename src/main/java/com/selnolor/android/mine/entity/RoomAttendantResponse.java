/*
 * Holds a list of RoomAttendant entries; the field is public, so code can replace it directly
 * without going through the setter.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

/**
 * 房间坐席人响应
 */
public class RoomAttendantResponse extends BaseExtBean {

    public List<RoomAttendant> list;

    public List<RoomAttendant> getList() {
        return list;
    }

    public void setList(List<RoomAttendant> list) {
        this.list = list;
    }
}
