package com.selnolor.android.live.entity;

/**
 * The "see more" card after the recommended matches; it carries nothing.
 */
public class MoreRecommendBean {
}
