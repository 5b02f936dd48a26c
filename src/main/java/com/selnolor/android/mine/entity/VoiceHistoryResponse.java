/*
 * Fixes PageResponse's type parameter to VoiceHistoryBean and adds no members of its own.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.PageResponse;

public class VoiceHistoryResponse extends PageResponse<VoiceHistoryBean> {

}
