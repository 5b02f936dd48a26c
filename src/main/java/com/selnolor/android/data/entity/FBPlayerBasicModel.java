/*
 * Holds a player's profile as plain fields with paired getters and setters; nothing here parses or
 * checks a value. playerId and teamId are Integer, so they can be null. shirtNumber, height,
 * weight and marketValue are int and read 0 when never set, which cannot be told apart from a real
 * 0.
 */
package com.selnolor.android.data.entity;

/**
 * A football player's profile. ability, merit, defect and positionDetail are coded strings the screen parses.
 */
public class FBPlayerBasicModel {

    /**
     * Comparing two Integer ids with == compares references and can fail for equal values above
     * 127, so equals is used to compare the values.
     */
    private Integer playerId;
    private Integer teamId;
    /**
     * nameZh and nameEn are separate fields and neither falls back to the other here, so a caller
     * picks one and handles null itself.
     */
    private String nameZh;
    private String nameEn;
    private String image;
    private int shirtNumber;
    private String position;
    private String teamLogo;
    private String countryLogo;
    /**
     * A String that is never parsed or checked here, so any format passes through.
     */
    private String birthday;
    /**
     * height and weight are ints with no unit or range check here.
     */
    private int height;
    private int weight;
    /**
     * An int, so it holds at most 2147483647, and nothing here scales it.
     */
    private int marketValue;
    /**
     * ability, merit and defect are kept as raw text, and nothing here checks their format.
     */
    private String ability;
    private String merit;
    private String defect;
    /**
     * Stored apart from position, and nothing keeps the two consistent.
     */
    private String positionDetail;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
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

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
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

    public int getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(int marketValue) {
        this.marketValue = marketValue;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }
}
