package com.selnolor.android.score.football.entity;

/**
 * The goal totals of a football match's technical analysis (ApiRepo).
 */
public class GoalTotalRes {
}
