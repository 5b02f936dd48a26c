package com.selnolor.android.data.entity;

/**
 * Reply of a basketball league's points table; nothing reads its content.
 */
public class BBLeagueRes {
}
