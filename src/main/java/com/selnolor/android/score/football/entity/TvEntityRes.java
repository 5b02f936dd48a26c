/*
 * Wraps the list of video sources for a match. Each entry is either a live room or a stream
 * address, and the room id tells which applies. Each entry also carries a display name, a head
 * image and a type.
 */
package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * The video sources of a match (Api.requestTvList): a live room (roomId not 0) or a stream address (tvUrl) of the given type.
 */
public class TvEntityRes {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One source entry. Unset numbers default to 0 and strings to null.
     */
    public static class DataBean {
        private String tvName;
        private String headImg;
        /**
         * roomState is carried as a plain int; nothing in this class gives its values a meaning.
         */
        private int roomState;
        /**
         * A roomId of 0 marks an entry with no live room, in which case tvUrl is the source to
         * use.
         */
        private int roomId;
        /**
         * type distinguishes the kind of stream; this class gives its values no names.
         */
        private int type;
        private String tvUrl;

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getRoomState() {
            return roomState;
        }

        public void setRoomState(int roomState) {
            this.roomState = roomState;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTvUrl() {
            return tvUrl;
        }

        public void setTvUrl(String tvUrl) {
            this.tvUrl = tvUrl;
        }

    }

}
