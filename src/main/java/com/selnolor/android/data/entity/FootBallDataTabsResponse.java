/*
 * Fixes DataTabsResponse's type argument to FootBallDataTab and adds no members of its own.
 */
package com.selnolor.android.data.entity;

public class FootBallDataTabsResponse extends DataTabsResponse<FootBallDataTab>{}
