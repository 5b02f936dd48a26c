/*
 * Generic reply wrapper whose list payload is the only readable part.
 */
package com.selnolor.android.data.entity;

import java.util.List;

public class Response<T> {

    private int code;

    private List<T> data;

    private String msg;

    public List<T> getData() {
        return data;
    }
}
