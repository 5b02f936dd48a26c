package com.selnolor.android.score.basketball.attention.dao;

/**
 * Declares no fields or methods, so it holds no attention data.
 */
public class BbAttentionDao {
}
