package com.selnolor.android.message.entity;

/**
 * A recommended live room in RoomDetailResponse's tjRoomList.
 */
public class RoomDetailModel {
    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
