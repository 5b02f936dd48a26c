package com.selnolor.android.live.entity;

/**
 * Reply of the teams of one league for the fan badge; nothing reads its content.
 */
public class BallFanMoreDetailRes {
}
