package com.selnolor.android.imformation.entity;

import java.io.Serializable;

/**
 * A short-video tab: the type the list is asked for (-1 hot, 100 the app's own, 1 football,
 * 2 basketball, 3 e-sports, 99 other) and its title.
 */
public class VideoChannel implements Serializable {

    private int id;
    private String name;

    public VideoChannel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
