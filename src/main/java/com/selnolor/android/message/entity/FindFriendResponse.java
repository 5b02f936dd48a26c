/*
 * Paging response typed to FindFriendListBean items, with no members added to PageResponse.
 */
package com.selnolor.android.message.entity;

import com.selnolor.android.commom.PageResponse;

public class FindFriendResponse extends PageResponse<FindFriendListBean> {

}
