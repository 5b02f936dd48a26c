package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.PageResponse;

/**
 * 禁言用户列表响应
 */
public class BannedUserResponse extends PageResponse<BannedUser> {
}
