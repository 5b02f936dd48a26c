package com.selnolor.android.mine.expert.entity;

/**
 * Reply of an expert's header info.
 */
public class ExpDetailRes {
}
