/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter, written for this app: a line of text below the
 * content that tells the load-more state and when there is no more data.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Unlike the library's ClassicsFooter, which shows an arrow and a progress image beside its title
 * and takes its texts from string resources, this stub is one line of text with its strings fixed
 * in code.
 */
public class ClassicsFooter extends AppCompatTextView implements RefreshFooter {

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("上拉加载更多");
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        if (newState == RefreshState.Loading) {
            setText("正在加载...");
        } else if (oldState == RefreshState.Loading) {
            setText("上拉加载更多");
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }
}
