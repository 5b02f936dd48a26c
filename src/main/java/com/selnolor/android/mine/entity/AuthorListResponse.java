package com.selnolor.android.mine.entity;

/**
 * One page of followed authors.
 */
public class AuthorListResponse {
}
