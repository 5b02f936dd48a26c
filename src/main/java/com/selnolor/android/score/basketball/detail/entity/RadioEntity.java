package com.selnolor.android.score.basketball.detail.entity;

/**
 * A row of the basketball live score table (BBImdlLiveCompViewBinder shows it as laid out).
 */
public class RadioEntity {
}
