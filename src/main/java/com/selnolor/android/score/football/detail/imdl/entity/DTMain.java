/*
 * Match-detail response that can be passed as a Parcelable, holding a message, a code and a
 * DataBean of match fields. It fills MatchDetailBean's hooks from data and returns false, 0 or ""
 * when data is null. Both DTMain and DataBean rebuild themselves from a Parcel through their
 * CREATOR, which calls the Parcel constructor. Each Parcel constructor reads values in exactly the
 * order its writeToParcel writes them, so both sides of a class must change together.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.score.MatchDetailBean;

public class DTMain extends MatchDetailBean implements Parcelable {
    private String message;
    private int code;
    private DataBean data;

    public DTMain() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, message, code, then data. Both sides
     * must change together.
     */
    protected DTMain(Parcel in) {
        message = in.readString();
        code = in.readInt();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android rebuilds a DTMain from a Parcel through this CREATOR, and newArray gives typed
     * arrays of the requested size.
     */
    public static final Creator<DTMain> CREATOR = new Creator<DTMain>() {
        @Override
        public DTMain createFromParcel(Parcel in) {
            return new DTMain(in);
        }

        @Override
        public DTMain[] newArray(int size) {
            return new DTMain[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every DTMain reports match type 1, whatever its data holds.
     */
    @Override
    protected int getMatchType() {
        return 1;
    }

    @Override
    protected boolean hasVideo() {
        // Only hasTv equal to exactly 1 counts as having video, so 0, 2 or a null data all give
        // false.
        return data != null && data.hasTv == 1;
    }

    @Override
    protected boolean hasCollect() {
        // Collected means hasCollect equals ScoreConst.CODE_ATTENTION_TRUE, and any other value or
        // a null data gives false.
        return data != null && data.hasCollect == ScoreConst.CODE_ATTENTION_TRUE;
    }

    @Override
    protected boolean dataIsNull() {
        return data == null;
    }

    @Override
    protected int getMatchId() {
        // When data is null the match id is reported as 0.
        return data == null ? 0 : data.getMatchId();
    }

    @Override
    protected boolean hasAnim() {
        // TextUtils.isEmpty treats both null and "" as having no animation.
        return data != null && !TextUtils.isEmpty(data.animationUrl);
    }

    @Override
    protected String getTeams() {
        // Joins the two names around " VS ", so "A" and "B" give "A VS B". A null name is printed
        // as the text null, and a null data gives "".
        return data == null ? "" : data.homeName + " VS " + data.awayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
        // writeParcelable records DataBean's class and then its own writeToParcel output. A null
        // data is written as null, and readParcelable in the constructor returns it as null.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither class writes file descriptors into the parcel.
        return 0;
    }

    /**
     * Flat match record that DTMain carries. It holds scores for full time, half time and
     * overtime, team and league ids and names, logos and several has-flags, and it is parcelled
     * field by field.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private int matchId;
        private int leagueId;
        private int seasonId;
        private int round;
        private int homeTeamId;
        private int awayTeamId;
        /**
         * Kept as text; FBEventLiveViewBinder appends it unchanged to its pre-match placeholder
         * message.
         */
        private String matchTime;
        /**
         * The only long field, so it is read and written with readLong and writeLong, unlike the
         * ints around it.
         */
        private long openTime;
        private int homeScore;
        private int awayScore;
        private int homeHalfScore;
        private int awayHalfScore;
        private int homeOtScore;
        private int awayOtScore;
        /**
         * FBEventLiveViewBinder treats state 1 with no text-live entries as the case for its
         * placeholder row.
         */
        private int state;
        private String animationUrl;
        private String homeName;
        private String awayName;
        private String homeLogo;
        private String awayLogo;
        private String leagueName;
        private String matchType;
        /**
         * Read by hasVideo, where only 1 means true.
         */
        private int hasTv;
        private int hasAmn;
        private int hasInfo;
        private int hasLineup;
        private String stageName;
        /**
         * Compared against ScoreConst.CODE_ATTENTION_TRUE by hasCollect.
         */
        private int hasCollect;

        public DataBean() {
        }

        /**
         * Reads all 29 fields in the order writeToParcel writes them, each with the matching type.
         * Reading one out of place shifts every later value, so a new field has to be added at the
         * same spot on both sides.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            matchId = in.readInt();
            leagueId = in.readInt();
            seasonId = in.readInt();
            round = in.readInt();
            homeTeamId = in.readInt();
            awayTeamId = in.readInt();
            matchTime = in.readString();
            openTime = in.readLong();
            homeScore = in.readInt();
            awayScore = in.readInt();
            homeHalfScore = in.readInt();
            awayHalfScore = in.readInt();
            homeOtScore = in.readInt();
            awayOtScore = in.readInt();
            state = in.readInt();
            animationUrl = in.readString();
            homeName = in.readString();
            awayName = in.readString();
            homeLogo = in.readString();
            awayLogo = in.readString();
            leagueName = in.readString();
            matchType = in.readString();
            hasTv = in.readInt();
            hasAmn = in.readInt();
            hasInfo = in.readInt();
            hasLineup = in.readInt();
            stageName = in.readString();
            hasCollect = in.readInt();
        }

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

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public int getHasInfo() {
            return hasInfo;
        }

        public void setHasInfo(int hasInfo) {
            this.hasInfo = hasInfo;
        }

        public int getHasLineup() {
            return hasLineup;
        }

        public void setHasLineup(int hasLineup) {
            this.hasLineup = hasLineup;
        }

        public int getHasAmn() {
            return hasAmn;
        }

        public void setHasAmn(int hasAmn) {
            this.hasAmn = hasAmn;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public int getHomeHalfScore() {
            return homeHalfScore;
        }

        public void setHomeHalfScore(int homeHalfScore) {
            this.homeHalfScore = homeHalfScore;
        }

        public int getAwayHalfScore() {
            return awayHalfScore;
        }

        public void setAwayHalfScore(int awayHalfScore) {
            this.awayHalfScore = awayHalfScore;
        }

        public int getHomeOtScore() {
            return homeOtScore;
        }

        public void setHomeOtScore(int homeOtScore) {
            this.homeOtScore = homeOtScore;
        }

        public int getAwayOtScore() {
            return awayOtScore;
        }

        public void setAwayOtScore(int awayOtScore) {
            this.awayOtScore = awayOtScore;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public int getHasTv() {
            return hasTv;
        }

        public void setHasTv(int hasTv) {
            this.hasTv = hasTv;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the same sequence the Parcel constructor reads them, ints and
         * strings interleaved exactly as there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(matchId);
            dest.writeInt(leagueId);
            dest.writeInt(seasonId);
            dest.writeInt(round);
            dest.writeInt(homeTeamId);
            dest.writeInt(awayTeamId);
            dest.writeString(matchTime);
            dest.writeLong(openTime);
            dest.writeInt(homeScore);
            dest.writeInt(awayScore);
            dest.writeInt(homeHalfScore);
            dest.writeInt(awayHalfScore);
            dest.writeInt(homeOtScore);
            dest.writeInt(awayOtScore);
            dest.writeInt(state);
            dest.writeString(animationUrl);
            dest.writeString(homeName);
            dest.writeString(awayName);
            dest.writeString(homeLogo);
            dest.writeString(awayLogo);
            dest.writeString(leagueName);
            dest.writeString(matchType);
            dest.writeInt(hasTv);
            dest.writeInt(hasAmn);
            dest.writeInt(hasInfo);
            dest.writeInt(hasLineup);
            dest.writeString(stageName);
            dest.writeInt(hasCollect);
        }
    }
}
