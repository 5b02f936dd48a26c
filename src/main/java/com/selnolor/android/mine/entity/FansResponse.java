package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.PageResponse;

/**
 * 粉丝列表
 */
public class FansResponse extends PageResponse<Fans> {
}
