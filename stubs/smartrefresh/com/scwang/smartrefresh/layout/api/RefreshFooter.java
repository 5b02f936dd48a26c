/*
 * Stand-in for SmartRefreshLayout's RefreshFooter, written for this app: the view shown below the
 * content, told of each state change and of "no more data".
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    boolean setNoMoreData(boolean noMoreData);
}
