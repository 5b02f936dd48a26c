/*
 * Carries a player response: code, message and a DataBean of profile fields and match counts.
 * Descriptive values (name, image, country logo, position, birthday, rating, win rate) are
 * strings, while the counts are ints. A count the payload omits reads as 0 and can't be told apart
 * from a real zero. Nothing is checked or derived; each getter returns what its setter stored.
 */
package com.selnolor.android.score.football.detail.data.entity;

/**
 * A player's profile and statistics in a match (Api.requestPlayerData).
 */
public class PlayerDataRes {
    /**
     * 0 until set.
     */
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading any player field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These strings hold whatever text arrives and are null when absent.
         */
        private String nameZh;
        private String image;
        private String countryLogo;
        private String positionStr;
        /**
         * An int, so a missing number reads as 0.
         */
        private int number;
        /**
         * Kept as a string with no format fixed here, so anything derived from it, such as an age,
         * has to parse it first.
         */
        private String birthday;
        /**
         * Height and weight are ints with no unit stated in this class.
         */
        private int height;
        private int weight;
        /**
         * Rating is text, not a number, so sorting or comparing players by it needs parsing and
         * handling of null or empty values.
         */
        private String rating;
        private int firstNum;
        /**
         * Win rate is text as well, unlike the int counts that follow.
         */
        private String winRate;
        private int goals;
        private int minutesPlayed;
        private int assists;
        /**
         * Shots and shotsOnTarget form a pair. A share derived from them needs shots above 0, and
         * a cast to double: with 4 shots and 3 on target, 3 / 4 in int arithmetic gives 0, while
         * 3.0 / 4 gives 0.75. With 0 shots the division has no meaning.
         */
        private int shots;
        private int shotsOnTarget;
        private int keyPasses;
        /**
         * Attempts and successes as a pair, with the same zero and integer-division care as shots.
         */
        private int dribble;
        private int dribbleSucc;
        /**
         * passesAccuracy is an int whose scale (count or percent) is not fixed here.
         */
        private int passes;
        private int passesAccuracy;
        /**
         * Duels and duels won form another attempt and success pair.
         */
        private int duels;
        private int duelsWon;
        private int goodHighClaim;
        private int clearances;
        private int interceptions;
        private int wasFouled;
        private int fouls;
        private int dispossessed;
        /**
         * Card counts as ints, 0 when absent.
         */
        private int yellowCards;
        private int redCards;

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }

        public String getPositionStr() {
            return positionStr;
        }

        public void setPositionStr(String positionStr) {
            this.positionStr = positionStr;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public int getFirstNum() {
            return firstNum;
        }

        public void setFirstNum(int firstNum) {
            this.firstNum = firstNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

        public int getGoals() {
            return goals;
        }

        public void setGoals(int goals) {
            this.goals = goals;
        }

        public int getMinutesPlayed() {
            return minutesPlayed;
        }

        public void setMinutesPlayed(int minutesPlayed) {
            this.minutesPlayed = minutesPlayed;
        }

        public int getAssists() {
            return assists;
        }

        public void setAssists(int assists) {
            this.assists = assists;
        }

        public int getShots() {
            return shots;
        }

        public void setShots(int shots) {
            this.shots = shots;
        }

        public int getShotsOnTarget() {
            return shotsOnTarget;
        }

        public void setShotsOnTarget(int shotsOnTarget) {
            this.shotsOnTarget = shotsOnTarget;
        }

        public int getKeyPasses() {
            return keyPasses;
        }

        public void setKeyPasses(int keyPasses) {
            this.keyPasses = keyPasses;
        }

        public int getDribble() {
            return dribble;
        }

        public void setDribble(int dribble) {
            this.dribble = dribble;
        }

        public int getDribbleSucc() {
            return dribbleSucc;
        }

        public void setDribbleSucc(int dribbleSucc) {
            this.dribbleSucc = dribbleSucc;
        }

        public int getPasses() {
            return passes;
        }

        public void setPasses(int passes) {
            this.passes = passes;
        }

        public int getPassesAccuracy() {
            return passesAccuracy;
        }

        public void setPassesAccuracy(int passesAccuracy) {
            this.passesAccuracy = passesAccuracy;
        }

        public int getDuels() {
            return duels;
        }

        public void setDuels(int duels) {
            this.duels = duels;
        }

        public int getDuelsWon() {
            return duelsWon;
        }

        public void setDuelsWon(int duelsWon) {
            this.duelsWon = duelsWon;
        }

        public int getGoodHighClaim() {
            return goodHighClaim;
        }

        public void setGoodHighClaim(int goodHighClaim) {
            this.goodHighClaim = goodHighClaim;
        }

        public int getClearances() {
            return clearances;
        }

        public void setClearances(int clearances) {
            this.clearances = clearances;
        }

        public int getInterceptions() {
            return interceptions;
        }

        public void setInterceptions(int interceptions) {
            this.interceptions = interceptions;
        }

        public int getWasFouled() {
            return wasFouled;
        }

        public void setWasFouled(int wasFouled) {
            this.wasFouled = wasFouled;
        }

        public int getFouls() {
            return fouls;
        }

        public void setFouls(int fouls) {
            this.fouls = fouls;
        }

        public int getDispossessed() {
            return dispossessed;
        }

        public void setDispossessed(int dispossessed) {
            this.dispossessed = dispossessed;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(int yellowCards) {
            this.yellowCards = yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }

        public void setRedCards(int redCards) {
            this.redCards = redCards;
        }

    }

}
