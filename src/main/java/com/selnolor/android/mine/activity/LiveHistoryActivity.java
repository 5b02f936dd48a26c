/*
 * Lists live history entries between a start date and an end date, fetched page by page, 15 at a
 * time. Both dates start as today. The date popups change them, and the query button resets to
 * page 1 and requests again. requestData calls Api.requestLiveHistory and tags each call with a
 * sequence number, so only the newest response updates the list. refreshState then chooses between
 * the content and empty states and sets the load-more footer. Pull-to-refresh is turned off, and
 * loading more simply requests the current page.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.adapter.LiveHistoryViewBinder;
import com.selnolor.android.mine.entity.LiveHistory;
import com.selnolor.android.mine.entity.LiveHistoryResponse;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.bottompopumenu.DateSelectPopupWindow;
import com.selnolor.android.widget.bottompopumenu.DateSelectPopupWindow.Date;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.Calendar;

/**
 * 直播历史
 */
public class LiveHistoryActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.tv_query)
    TextView tvQuery;

    /**
     * Next page to fetch. It starts at 1, is reset by a query and goes up only after a non-empty
     * page.
     */
    private int page = 1;
    /**
     * Identifies the latest request, so that responses of earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Also the threshold in refreshState: a page shorter than this marks the list as having no
     * more data.
     */
    private int pageSize = 15;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Both dates are sent with every request. A picker only changes these fields, so the list
     * stays as it is until the next query.
     */
    private Date startDate;
    private Date endDate;

    public static void enter(Context context) {
        Intent intent = new Intent(context, LiveHistoryActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * page was already advanced by the last successful response, so this fetches the following
     * page.
     */
    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_live_history);

        startDate = getCurrentDate();
        endDate = getCurrentDate();
        tvStartTime.setText(formatDate(startDate));
        tvEndTime.setText(formatDate(endDate));

        // Refresh is disabled here, which is why refresh() below does nothing.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.register(LiveHistory.class, new LiveHistoryViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
        requestData();
    }

    private void requestData() {
        // Each call takes a new number, and every callback checks it against requestSeq. For
        // example, if a query (seq 1) is still pending when another query starts (seq 2), the late
        // reply to seq 1 fails the check and is dropped.
        final int seq = ++requestSeq;
        Api.requestLiveHistory(page, pageSize, startDate, endDate, new RequestCallback<LiveHistoryResponse>() {
            @Override
            public void onSucceed(LiveHistoryResponse response) {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, response.toString());
                // A first page replaces the old list, so a new query never mixes with earlier
                // results.
                if (page == 1) {
                    mItems.clear();
                }
                int requestLen = 0;
                if (!Utils.isEmpty(response.getList())) {
                    requestLen = response.getList().size();
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert position is the new size minus the added count. For example,
                        // 15 old items plus 15 new ones give a size of 30, so 15 items are
                        // inserted starting at 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    page++;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(requestLen);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, msg);
                // A failure counts as zero items. With an empty list this shows the empty state,
                // and it also marks no more data.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, "");
                refreshState(0);
            }
        });
    }

    /**
     * Builds the label as year, then month and day run through DateUtils.dateFormat, each followed
     * by its Chinese unit character.
     */
    private StringBuilder formatDate(Date date) {
        return new StringBuilder().append(date.getYear()).append("年")
                .append(DateUtils.dateFormat(date.getMonth())).append("月")
                .append(DateUtils.dateFormat(date.getDay())).append("日");
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Intentionally empty, because refresh is disabled in initView.
     */
    @Override
    protected void refresh() {

    }

    @OnClick({R.id.tv_query, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                selectStartDate();
                break;
            case R.id.tv_end_time:
                selectEndDate();
                break;
            // Resets to page 1 and clears the no-more-data flag so load-more works again. It then
            // requests with whatever dates are currently chosen.
            case R.id.tv_query:
                mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
                break;
        }
    }

    /**
     * Gives the popup the current end date, the start date and today. Confirming only updates the
     * label and endDate; no request is sent.
     */
    private void selectEndDate() {
        DateSelectPopupWindow dateSelectPopupWindow = new DateSelectPopupWindow(this);
        dateSelectPopupWindow.show();
        dateSelectPopupWindow.setDate(endDate, startDate, getCurrentDate());
        dateSelectPopupWindow.setOnConfirmListener(date -> {
            tvEndTime.setText(new StringBuilder().append(date.getYear()).append("年")
                    .append(DateUtils.dateFormat(date.getMonth())).append("月")
                    .append(DateUtils.dateFormat(date.getDay())).append("日"));
            endDate = date;
        });
    }

    private void selectStartDate() {
        DateSelectPopupWindow dateSelectPopupWindow = new DateSelectPopupWindow(this);
        dateSelectPopupWindow.show();
        // Gives the popup the current start date, a fixed Date(2018, 1, 1) and the end date. As
        // with the end date, confirming sends no request.
        dateSelectPopupWindow.setDate(startDate, new Date(2018, 1, 1), endDate);
        dateSelectPopupWindow.setOnConfirmListener(date -> {
            tvStartTime.setText(new StringBuilder().append(date.getYear()).append("年")
                    .append(DateUtils.dateFormat(date.getMonth())).append("月")
                    .append(DateUtils.dateFormat(date.getDay())).append("日"));
            startDate = date;
        });
    }

    private Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            // If parsing the DateUtils values throws, the code falls back to Calendar. That branch
            // adds 1 because Calendar.MONTH counts from 0; for example, March gives 2, which
            // becomes 3.
            date = new Date(Integer.parseInt(DateUtils.getYear()), DateUtils.getMonth(), Integer.parseInt(DateUtils.getDay()));
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        return date;
    }

    /**
     * 根据请求结果: 刷新布局, 状态布局, 刷新列表
     *
     * @param requestLen 本次请求结果的数量
     */
    protected void refreshState(int requestLen) {
        // A non-empty list shows the content and an empty list shows the empty message. Each
        // switch is skipped when getCurrentState already returns the compared value.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "该时间段内没有直播历史哦！", R.id.toolbar, R.id.layout_date);
        }

        //根据状态更新刷新控件
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(requestLen > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(requestLen > 0);
        }
        // The flag is worked out from the size alone. For example, 15 items leave load-more open,
        // 7 items close it, and a failure (0) closes it too. A full last page therefore needs one
        // more, empty, request before loading stops.
        mRefreshLayout.setNoMoreData(requestLen < pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_history;
    }
}
