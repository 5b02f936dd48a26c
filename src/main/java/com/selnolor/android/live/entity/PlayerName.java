/*
 * One line-up row, filled in through the constructor with number, name and field flag; the setters
 * allow later changes.
 */
package com.selnolor.android.live.entity;

/**
 * A player's shirt number and name in a line-up, and whether he is on the field (isField 1).
 */
public class PlayerName {

    /**
     * Kept as a String, so the value is shown as given and never parsed as a number.
     */
    private String playerNumber;
    private String playerName;
    /**
     * Stored as an int rather than a boolean.
     */
    private int isField;

    public PlayerName(String playerNumber, String playerName, int isField) {
        this.playerNumber = playerNumber;
        this.playerName = playerName;
        this.isField = isField;
    }

    public String getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = playerNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getIsField() {
        return isField;
    }

    public void setIsField(int isField) {
        this.isField = isField;
    }
}
