package com.selnolor.android.community.entity;

/**
 * A community post; MyPostInfo is the user's own. Nothing reads a member of either.
 */
public class CommunityInfo {
}
