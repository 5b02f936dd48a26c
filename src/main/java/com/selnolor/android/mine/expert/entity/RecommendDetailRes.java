package com.selnolor.android.mine.expert.entity;

/**
 * Reply of a plan's detail.
 */
public class RecommendDetailRes {
}
