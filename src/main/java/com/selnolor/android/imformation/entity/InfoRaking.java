package com.selnolor.android.imformation.entity;

/**
 * Marks the row with the column's 赛程 / 积分 entries in a news list; it carries no data.
 */
public class InfoRaking {
}
