/*
 * Stand-in for SmartRefreshLayout (1.x API), written for this app: holds its content (its first child)
 * between a header and a footer; pulling the content down past its top starts a refresh and pulling
 * it up past its end (or scrolling a list to its end) starts a load-more, each calling the app's
 * listener; the app's finish calls end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Imitates the library's refresh layout without its drag animation: the header and footer are only
 * shown or hidden by state, touch handling compares the finger's travel on release against a fixed
 * 64 dp, and the finish calls switch the state back at once instead of animating the header or
 * footer away.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private boolean mEnablePureScrollMode = false;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(mRefreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshHeader.getView().setVisibility(GONE);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpContent();
    }

    /** Once: the first child after the header is the content; the footer goes after it. */
    private void setUpContent() {
        if (mRefreshFooter.getView().getParent() != null) {
            return;
        }
        if (getChildCount() > 1) {
            mContent = getChildAt(1);
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            mContent.setLayoutParams(lp);
            if (mContent instanceof RecyclerView) {
                ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mState == RefreshState.None && canLoadMore()) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    private boolean canRefresh() {
        return mEnableRefresh && !mEnablePureScrollMode && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mEnablePureScrollMode && !mNoMoreData && mContent != null
                && !mContent.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == RefreshState.None
                        && ((dy > mTouchSlop && canRefresh()) || (dy < -mTouchSlop && canLoadMore()))) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None && (canRefresh() || canLoadMore());
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mState == RefreshState.None) {
                    if (dy > mTriggerDistance && canRefresh()) {
                        startRefresh();
                    } else if (dy < -mTriggerDistance && canLoadMore()) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        mRefreshHeader.onStateChanged(this, old, state);
        mRefreshFooter.onStateChanged(this, old, state);
        // Unlike the library, the header never follows the finger during a pull; here it simply
        // appears while refreshing and is hidden in every other state.
        mRefreshHeader.getView().setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        updateFooter();
    }

    private void updateFooter() {
        boolean show = mState == RefreshState.Loading
                || (mNoMoreData && mEnableFooterFollowWhenNoMoreData && mEnableLoadMore);
        mRefreshFooter.getView().setVisibility(show ? VISIBLE : GONE);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        updateFooter();
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        updateFooter();
        return this;
    }

    /** Pure scroll mode: the layout only scrolls its content, it never refreshes or loads. */
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mRefreshFooter.setNoMoreData(noMoreData);
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        updateFooter();
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends the load-more after {@code delayed} ms and sets "no more data" to {@code noMoreData}. */
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        mHandler.postDelayed(() -> {
            finishLoadMore(success);
            setNoMoreData(noMoreData);
        }, delayed);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** Starts a refresh as if the user had pulled the content down; the listener runs on the next loop. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        mHandler.post(() -> {
            if (mState == RefreshState.None) {
                startRefresh();
            }
        });
        return true;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }
}
