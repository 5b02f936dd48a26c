package com.selnolor.android.score.football.entity;

/**
 * The most frequent scores of a football match's technical analysis (ApiRepo).
 */
public class FbHotScoreRes {
}
