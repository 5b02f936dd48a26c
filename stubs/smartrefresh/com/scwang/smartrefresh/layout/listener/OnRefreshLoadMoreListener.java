/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener, written for this app.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
