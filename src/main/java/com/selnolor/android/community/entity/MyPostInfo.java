/*
 * Adds no members to CommunityInfo; it is a distinct type only.
 */
package com.selnolor.android.community.entity;

public class MyPostInfo extends CommunityInfo{
}
