package com.selnolor.android.community.entity;

/**
 * A comment; MyComment is the user's own. Nothing reads a member of either.
 */
public class Comment {
}
