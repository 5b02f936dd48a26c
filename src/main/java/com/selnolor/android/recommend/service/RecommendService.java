/*
 * Decides red-dot display: true only when count is at least two.
 */
package com.selnolor.android.recommend.service;

public class RecommendService {

    /**
     * 是否显示小红点
     */
    public static boolean isRedShow(int count) {
        return count >= 2;
    }
}
