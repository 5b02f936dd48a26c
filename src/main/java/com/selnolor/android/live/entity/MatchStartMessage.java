/*
 * Socket message holder that pairs a type string with a DataBean of room id, match id and both
 * team names; nothing here validates the type.
 */
package com.selnolor.android.live.entity;

/**
 * The socket message that a followed match has started live: type and the room.
 */
public class MatchStartMessage {

    private String type;
    /**
     * Null until set, so readers need a null check before calling getData().getRoomId().
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The room showing the match and its teams.
     */
    public static class DataBean {

        /**
         * Both ids are primitive longs, so one that was never set reads 0.
         */
        private long roomId;
        private long matchId;
        /**
         * Display names of the two sides, kept as given.
         */
        private String homeTeam;
        private String guestTeam;

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public long getMatchId() {
            return matchId;
        }

        public void setMatchId(long matchId) {
            this.matchId = matchId;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }
    }
}
