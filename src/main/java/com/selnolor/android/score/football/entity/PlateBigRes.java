package com.selnolor.android.score.football.entity;

/**
 * The handicap and over/under records of a football match's technical analysis (ApiRepo).
 */
public class PlateBigRes {
}
