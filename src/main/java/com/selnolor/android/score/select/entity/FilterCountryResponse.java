/*
 * Holds the reply of ApiRepo.requestFilterCountry: a status code, a message and the countries,
 * each a FilterCountryData with its leagues' ids, a match count and a tick state for its row.
 */
package com.selnolor.android.score.select.entity;

import java.util.List;

/**
 * The countries of the league filter (ApiRepo.requestFilterCountry).
 */
public class FilterCountryResponse {
    private int code;
    private String message;
    private List<FilterCountryData> data;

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

    public List<FilterCountryData> getData() {
        return data;
    }

    public void setData(List<FilterCountryData> data) {
        this.data = data;
    }

}
