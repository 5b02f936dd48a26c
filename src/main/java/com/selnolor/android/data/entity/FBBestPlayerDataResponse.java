/*
 * Wraps a count and a list of FBBestDataModel rows. The total is a separate int and is not derived
 * from the list's size.
 */
package com.selnolor.android.data.entity;

import java.util.List;

public class FBBestPlayerDataResponse {
    private int total;
    private List<FBBestDataModel> stats;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FBBestDataModel> getStats() {
        return stats;
    }

    public void setStats(List<FBBestDataModel> stats) {
        this.stats = stats;
    }

    /**
     * Prints stats through the list's own toString, which calls each row's toString. A null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "FBBestPlayerDataResponse{" +
                "total=" + total +
                ", stats=" + stats +
                '}';
    }
}
