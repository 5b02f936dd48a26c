/*
 * Wraps a list of BBScheduleModel entries in one Serializable object; getList and setList pass the
 * same list reference in and out without copying.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

public class BBScheduleResponse implements Serializable {

    private List<BBScheduleModel> list;

    public List<BBScheduleModel> getList() {
        return list;
    }

    public void setList(List<BBScheduleModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Delegates to the list's toString; entries print in Object's default form because
        // BBScheduleModel declares no toString, and a null list prints null.
        return "BBScheduleResponse{" +
                "list=" + list +
                '}';
    }
}
