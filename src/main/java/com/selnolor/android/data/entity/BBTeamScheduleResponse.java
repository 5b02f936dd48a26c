package com.selnolor.android.data.entity;

/**
 * Reply of a basketball team's matches; nothing reads its content.
 */
public class BBTeamScheduleResponse {
}
