/*
 * Declares no members, so it carries only what BaseExtBean provides.
 */
package com.selnolor.android.live.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class SearchResultResponse extends BaseExtBean {
}
