package com.selnolor.android.score.football.entity;

/**
 * The goal time periods of a football match's technical analysis (ApiRepo).
 */
public class GoalTimeRes {
}
