package com.selnolor.android.message.entity;

/**
 * Reply of a followed anchor's space; nothing reads its content.
 */
public class UserSpaceInfoResponse {
}
