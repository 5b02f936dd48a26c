package com.selnolor.android.mine.entity;

/**
 * One page of system message records.
 */
public class SystemMessageResponse {
}
