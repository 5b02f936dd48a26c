package com.selnolor.android.data.entity;

/**
 * Reply of a basketball league's information; nothing reads its content.
 */
public class BBLeagueInfoResponse {
}
