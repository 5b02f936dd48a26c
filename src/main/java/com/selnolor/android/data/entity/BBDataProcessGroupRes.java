package com.selnolor.android.data.entity;

/**
 * Reply of a basketball stage's groups; nothing reads its content.
 */
public class BBDataProcessGroupRes {
}
