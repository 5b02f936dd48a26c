/*
 * Adds no members to Comment; it is a distinct type only.
 */
package com.selnolor.android.community.entity;

public class MyComment extends Comment{
}
