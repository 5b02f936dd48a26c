package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.PageResponse;

/**
 * 主播浏览记录
 */
public class LiveHistoryResponse extends PageResponse<LiveHistory> {
}
