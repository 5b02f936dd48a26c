/*
 * Stand-in for SmartRefreshLayout's RefreshState, written for this app: the states its code reads.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
