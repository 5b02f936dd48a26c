/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader, written for this app: a line of text above the
 * content that tells the refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Unlike the library's ClassicsHeader, which also shows an arrow, a progress image and a
 * last-update time, this stub is a single line of text with its strings fixed in code.
 */
public class ClassicsHeader extends AppCompatTextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("下拉可以刷新");
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            setText("正在刷新...");
        } else if (oldState == RefreshState.Refreshing) {
            setText("刷新完成");
        }
    }
}
