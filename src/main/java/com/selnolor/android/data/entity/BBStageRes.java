package com.selnolor.android.data.entity;

/**
 * Reply of a basketball season's stages; nothing reads its content.
 */
public class BBStageRes {
}
