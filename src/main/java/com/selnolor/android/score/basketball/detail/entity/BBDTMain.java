/*
 * Holds a basketball match's detail as a single DataBean with the match event, the home and away
 * teams and a follow flag, and answers the MatchDetailBean questions from it. Each override checks
 * for a missing data, event or team and then returns a default: 0, false, null or an empty string.
 * The whole tree is Parcelable. Each level writes its fields in a fixed order and reads them back
 * in that order in its Parcel constructor, with event, home and away nested as child parcelables.
 */
package com.selnolor.android.score.basketball.detail.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.score.MatchDetailBean;

/**
 * Basketball match-detail response. Its getMatchType() is 2, and the other overrides read from data.
 */
public class BBDTMain extends MatchDetailBean implements Parcelable {

    /**
     * Null until a detail is set; every override treats null as no match.
     */
    private DataBean data;

    /**
     * The away team's logo, or null without data.
     */
    public String getAwayLogo() {
        return data == null || data.away == null ? null : data.away.getLogo();
    }

    /**
     * The home team's logo, or null without data.
     */
    public String getHomeLogo() {
        return data == null || data.home == null ? null : data.home.getLogo();
    }

    @Override
    protected int getMatchId() {
        // Returns the event's id, not its eventId, and 0 when data or event is missing.
        return data == null || data.event == null ? 0 : data.event.getId();
    }

    @Override
    protected int getMatchType() {
        // Match-type code 2 for this basketball detail.
        return 2;
    }

    @Override
    protected boolean dataIsNull() {
        return data == null;
    }

    @Override
    protected boolean hasAnim() {
        // Decided by the animation URL alone, where null and "" both mean no animation; the hasAmn
        // flag is not consulted.
        return data != null && data.event != null && !TextUtils.isEmpty(data.event.getAnimationUrl());
    }

    @Override
    protected boolean hasVideo() {
        // Only hasTv equal to 1 counts; 0, 2 or any other value means no video.
        return data != null && data.event != null && data.event.getHasTv() == 1;
    }

    @Override
    protected boolean hasCollect() {
        // Compared with ScoreConst.CODE_ATTENTION_TRUE; missing data means not followed.
        return data != null && data.hasCollect == ScoreConst.CODE_ATTENTION_TRUE;
    }

    /**
     * Uses the full nameZh, not the short name, and returns "" when data or either team is
     * missing.
     */
    @Override
    protected String getTeams() {
        // Basketball lists the away team first, for example "Away VS Home".
        return data == null || data.home == null || data.away == null ? "" : data.away.getNameZh() + " VS " + data.home.getNameZh();
    }

    /**
     * Android's Parcel creates a Parcelable through this static field named CREATOR, so it must
     * stay public and static and keep this name.
     */
    public static final Creator<BBDTMain> CREATOR = new Creator<BBDTMain>() {
        @Override
        public BBDTMain createFromParcel(Parcel in) {
            return new BBDTMain(in);
        }

        @Override
        public BBDTMain[] newArray(int size) {
            return new BBDTMain[size];
        }
    };

    /**
     * Leaves data null, so every override gives its default until setData is called.
     */
    public BBDTMain() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected BBDTMain(Parcel in) {
        // The DataBean class loader lets the nested parcelable be instantiated; a null written by
        // writeToParcel reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only data; a null data goes in as a null marker and reads back as null.
        dest.writeParcelable(data, flags);
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replacing data changes every override's answer at once, because none of them cache a value.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The detail's payload: the event, both teams and the follow flag; event and either team may
     * be null, both in memory and in the parcel.
     */
    public static class DataBean implements Parcelable {

        private EventBean event;
        private TeamInfoBean home;
        private TeamInfoBean away;
        /**
         * An int code, compared with ScoreConst.CODE_ATTENTION_TRUE in hasCollect.
         */
        private int hasCollect;

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Leaves event and both teams null and hasCollect 0, so hasVideo and hasAnim give false
         * and getTeams gives "".
         */
        public DataBean() {
        }

        /**
         * Fields are read in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            event = in.readParcelable(EventBean.class.getClassLoader());
            home = in.readParcelable(TeamInfoBean.class.getClassLoader());
            away = in.readParcelable(TeamInfoBean.class.getClassLoader());
            hasCollect = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order event, home, away, hasCollect must match the constructor; swapping home
            // and away here would swap the teams after a restore.
            dest.writeParcelable(event, flags);
            dest.writeParcelable(home, flags);
            dest.writeParcelable(away, flags);
            dest.writeInt(hasCollect);
        }

        public EventBean getEvent() {
            return event;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }

        public TeamInfoBean getHome() {
            return home;
        }

        public void setHome(TeamInfoBean home) {
            this.home = home;
        }

        public TeamInfoBean getAway() {
            return away;
        }

        public void setAway(TeamInfoBean away) {
            this.away = away;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        /**
         * The match itself. status is the match state; timeLeft the time left in the quarter.
         */
        public static class EventBean implements Parcelable {

            /**
             * id is the value getMatchId returns for this match.
             */
            private int id;
            private int eventId;
            private int seasonId;
            private int status;
            /**
             * Written and read as a long, unlike the int fields around it; reading it with readInt
             * would shift every later field.
             */
            private long timeLeft;
            private String matchTime;
            private long matchTimestamp;
            private String shortNameZh;
            private String logo;
            private int hasAmn;
            /**
             * hasTv equal to 1 is what makes hasVideo true.
             */
            private int hasTv;
            private int hasInfo;
            /**
             * A non-empty value is what makes hasAnim true.
             */
            private String animationUrl;
            private int totalScore;
            private int diffScore;

            public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
                @Override
                public EventBean createFromParcel(Parcel in) {
                    return new EventBean(in);
                }

                @Override
                public EventBean[] newArray(int size) {
                    return new EventBean[size];
                }
            };

            /**
             * Leaves every field at its default, 0 or a null string, so such an event gives
             * getMatchId 0 and hasAnim false.
             */
            public EventBean() {
            }

            /**
             * Fields are read in the order writeToParcel writes them.
             */
            protected EventBean(Parcel in) {
                // Fifteen values, nine ints, two longs and four strings, read in exactly the
                // sequence writeToParcel writes them below.
                id = in.readInt();
                eventId = in.readInt();
                seasonId = in.readInt();
                status = in.readInt();
                timeLeft = in.readLong();
                matchTime = in.readString();
                matchTimestamp = in.readLong();
                shortNameZh = in.readString();
                logo = in.readString();
                hasAmn = in.readInt();
                hasTv = in.readInt();
                hasInfo = in.readInt();
                animationUrl = in.readString();
                totalScore = in.readInt();
                diffScore = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A field added to EventBean needs a write here and a read at the same position in
                // the constructor; otherwise every field after it is misread.
                dest.writeInt(id);
                dest.writeInt(eventId);
                dest.writeInt(seasonId);
                dest.writeInt(status);
                dest.writeLong(timeLeft);
                dest.writeString(matchTime);
                dest.writeLong(matchTimestamp);
                dest.writeString(shortNameZh);
                dest.writeString(logo);
                dest.writeInt(hasAmn);
                dest.writeInt(hasTv);
                dest.writeInt(hasInfo);
                dest.writeString(animationUrl);
                dest.writeInt(totalScore);
                dest.writeInt(diffScore);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getTimeLeft() {
                return timeLeft;
            }

            public void setTimeLeft(long timeLeft) {
                this.timeLeft = timeLeft;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public long getMatchTimestamp() {
                return matchTimestamp;
            }

            public void setMatchTimestamp(long matchTimestamp) {
                this.matchTimestamp = matchTimestamp;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getHasAmn() {
                return hasAmn;
            }

            public void setHasAmn(int hasAmn) {
                this.hasAmn = hasAmn;
            }

            public int getHasTv() {
                return hasTv;
            }

            public void setHasTv(int hasTv) {
                this.hasTv = hasTv;
            }

            public int getHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(int hasInfo) {
                this.hasInfo = hasInfo;
            }

            public String getAnimationUrl() {
                return animationUrl;
            }

            public void setAnimationUrl(String animationUrl) {
                this.animationUrl = animationUrl;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public int getDiffScore() {
                return diffScore;
            }

            public void setDiffScore(int diffScore) {
                this.diffScore = diffScore;
            }
        }

        /**
         * One team with its score by quarter; ots is the overtime score.
         */
        public static class TeamInfoBean implements Parcelable {

            /**
             * logo feeds the outer getHomeLogo and getAwayLogo, and nameZh the getTeams text.
             */
            private String logo;
            private String nameZh;
            private String shortNameZh;
            /**
             * The score fields are plain ints, so any score never set stays 0.
             */
            private int score;
            private int half;
            private int first;
            private int second;
            private int third;
            private int fourth;
            private int ots;

            public static final Creator<TeamInfoBean> CREATOR = new Creator<TeamInfoBean>() {
                @Override
                public TeamInfoBean createFromParcel(Parcel in) {
                    return new TeamInfoBean(in);
                }

                @Override
                public TeamInfoBean[] newArray(int size) {
                    return new TeamInfoBean[size];
                }
            };

            /**
             * Leaves the three strings null and every score 0.
             */
            public TeamInfoBean() {
            }

            /**
             * Fields are read in the order writeToParcel writes them.
             */
            protected TeamInfoBean(Parcel in) {
                // Ten values, three strings and then seven ints, in the sequence writeToParcel
                // writes them below.
                logo = in.readString();
                nameZh = in.readString();
                shortNameZh = in.readString();
                score = in.readInt();
                half = in.readInt();
                first = in.readInt();
                second = in.readInt();
                third = in.readInt();
                fourth = in.readInt();
                ots = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The same ten fields the constructor reads, strings first; the ints must also
                // keep the order half, first, second, third, fourth, ots, or the quarter scores
                // are swapped after a restore.
                dest.writeString(logo);
                dest.writeString(nameZh);
                dest.writeString(shortNameZh);
                dest.writeInt(score);
                dest.writeInt(half);
                dest.writeInt(first);
                dest.writeInt(second);
                dest.writeInt(third);
                dest.writeInt(fourth);
                dest.writeInt(ots);
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getHalf() {
                return half;
            }

            public void setHalf(int half) {
                this.half = half;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public int getThird() {
                return third;
            }

            public void setThird(int third) {
                this.third = third;
            }

            public int getFourth() {
                return fourth;
            }

            public void setFourth(int fourth) {
                this.fourth = fourth;
            }

            public int getOts() {
                return ots;
            }

            public void setOts(int ots) {
                this.ots = ots;
            }
        }
    }
}
