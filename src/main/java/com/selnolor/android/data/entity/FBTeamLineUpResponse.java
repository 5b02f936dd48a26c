/*
 * Holds a team's lineup reply as two lists, managers and teamPlayers, each of a static nested
 * holder class. No method does more than get or set, so both lists start null and a reader has to
 * check them before iterating. Identity fields such as id, shirtNumber and age are primitive ints,
 * while per-player figures use wrapper types.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A football team's coach and players; a missing figure of a player stays null.
 */
public class FBTeamLineUpResponse {

    /**
     * Either list may be null or empty; nothing here substitutes an empty list or removes
     * duplicates.
     */
    private List<ManagersDTO> managers;
    private List<TeamPlayersDTO> teamPlayers;

    public List<ManagersDTO> getManagers() {
        return managers;
    }

    public void setManagers(List<ManagersDTO> managers) {
        this.managers = managers;
    }

    public List<TeamPlayersDTO> getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(List<TeamPlayersDTO> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    /**
     * One manager entry with name, logo, age and nationality; age is a primitive int, so an absent
     * age reads 0 and cannot be told apart from a real 0.
     */
    public static class ManagersDTO {

        private String managerNameZh;
        private String manageLogo;
        private int age;
        private String nationality;

        public String getManagerNameZh() {
            return managerNameZh;
        }

        public void setManagerNameZh(String managerNameZh) {
            this.managerNameZh = managerNameZh;
        }

        public String getManageLogo() {
            return manageLogo;
        }

        public void setManageLogo(String manageLogo) {
            this.manageLogo = manageLogo;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }
    }

    /**
     * One squad member: id, shirtNumber and age default to 0 when absent, while every figure from
     * rating through marketValue stays a wrapper type.
     */
    public static class TeamPlayersDTO {

        /**
         * id is a primitive int; two rows with the same id are kept as separate entries, since no
         * method here compares them.
         */
        private int id;
        private String nameZh;
        private String image;
        /**
         * A player without a shirt number reads shirtNumber 0, the same value a real 0 would give.
         */
        private int shirtNumber;
        private String position;
        private int age;
        /**
         * rating and passesAccuracy are Double and the rest are Integer; unboxing any of them into
         * a primitive, for example int g = getGoals(), throws NullPointerException when the figure
         * is null.
         */
        private Double rating;
        private Integer goals;
        private Integer assists;
        private Integer matches;
        private Integer first;
        private Integer yellowCards;
        private Integer redCards;
        private Integer shots;
        private Double passesAccuracy;
        private Integer duelsWon;
        /**
         * marketValue is an Integer, so it can hold at most 2147483647 and may be null.
         */
        private Integer marketValue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getShirtNumber() {
            return shirtNumber;
        }

        public void setShirtNumber(int shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Returns the stored Double as is, without rounding, so any display formatting happens
         * where it is read.
         */
        public Double getRating() {
            return rating;
        }

        public void setRating(Double rating) {
            this.rating = rating;
        }

        public Integer getGoals() {
            return goals;
        }

        public void setGoals(Integer goals) {
            this.goals = goals;
        }

        public Integer getAssists() {
            return assists;
        }

        public void setAssists(Integer assists) {
            this.assists = assists;
        }

        public Integer getMatches() {
            return matches;
        }

        public void setMatches(Integer matches) {
            this.matches = matches;
        }

        public Integer getFirst() {
            return first;
        }

        public void setFirst(Integer first) {
            this.first = first;
        }

        public Integer getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(Integer yellowCards) {
            this.yellowCards = yellowCards;
        }

        public Integer getRedCards() {
            return redCards;
        }

        public void setRedCards(Integer redCards) {
            this.redCards = redCards;
        }

        public Integer getShots() {
            return shots;
        }

        public void setShots(Integer shots) {
            this.shots = shots;
        }

        public Double getPassesAccuracy() {
            return passesAccuracy;
        }

        public void setPassesAccuracy(Double passesAccuracy) {
            this.passesAccuracy = passesAccuracy;
        }

        public Integer getDuelsWon() {
            return duelsWon;
        }

        public void setDuelsWon(Integer duelsWon) {
            this.duelsWon = duelsWon;
        }

        public Integer getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(Integer marketValue) {
            this.marketValue = marketValue;
        }
    }
}
