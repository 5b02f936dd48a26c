package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.PageResponse;

/**
 * One page of system message records.
 */
public class SystemMessageResponse extends PageResponse<NoticesListBean> {
}
