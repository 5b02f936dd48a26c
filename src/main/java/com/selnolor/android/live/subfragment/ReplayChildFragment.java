/*
 * Lists replays of one type as date-grouped sections, with paging and pull-to-refresh. The type
 * comes from the arguments, and initData requests one page through Api.requestReplayList. On
 * success, parseData clears the list on page 1, groups the returned records into ReplayList
 * sections, refreshes the adapter and picks the empty or content state. refresh and loadMore only
 * change page before calling initData, so page decides whether results replace or extend matchs.
 * Header and child clicks open ReplayDetailActivity with a record id.
 */
package com.selnolor.android.live.subfragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.ReplayList;
import com.selnolor.android.live.entity.ReplayListRes;
import com.selnolor.android.live.subactivity.ReplayDetailActivity;
import com.selnolor.android.live.viewbinder.ReplayAdapter;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildFragment extends BaseRecyclerViewFragment {

    private static final String KEY_TYPE = "KEY_TYPE";

    private ReplayAdapter mAdapter;

    private int mType;

    /**
     * One-based page index: refresh resets it to 1, and loadMore increments it before each
     * request.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * The adapter gets this list by reference, so it is changed in place and followed by
     * notifyDataChanged rather than replaced.
     */
    private List<ReplayList> matchs;

    private boolean isTotal;

    public ReplayChildFragment() {
        matchs = new ArrayList<>();
    }

    public static ReplayChildFragment newInstance(int type) {
        ReplayChildFragment fragment = new ReplayChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    protected void loadMore() {
        page = page + 1;
        initData();
    }

    @Override
    protected void refresh() {
        page = 1;
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mAdapter = new ReplayAdapter(getActivity(), matchs, 2, isTotal);
        mAdapter.setOnHeaderClickListener(((adapter, holder, position) -> {
            // A header opens the first record of its section; a header whose section has no
            // records ignores the click.
            if (!matchs.get(position).getRecordsBeans().isEmpty())
                toDetail(matchs.get(position).getRecordsBeans().get(0).getId()); // 跳转到详情页
        }));

        mAdapter.setOnChildClickListener(((adapter, holder, groupPosition, childPosition) -> {
            toDetail(matchs.get(groupPosition).getRecordsBeans().get(childPosition).getId());// 跳转到详情页
        }));

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        // Returning with nothing loaded starts a fresh load with the loading state; otherwise the
        // sections already held are shown again.
        if (matchs.size() == 0) {
            onLazyLoad();
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay_child;
    }

    private void toDetail(int id) {
        if (getActivity() != null)
            ReplayDetailActivity.enter(getActivity(), id);
    }

    private void initData() {
        Api.requestReplayList(page, pageSize, mType, new RequestCallback<ReplayListRes>() {
            @Override
            public void onSucceed(ReplayListRes res) {
                // A response that arrives after the view is gone is dropped, so parseData never
                // touches destroyed views.
                if (isViewDestroyed) return;
                parseData(res);
            }

            @Override
            public void onFailed(int code, String reason) {
                // Both the refresh and the load-more indicators are finished because the same
                // request path serves either gesture; the retry reruns initData for the current
                // page.
                mStateLayout.showError(v -> onLazyLoad());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                mStateLayout.showError(v -> onLazyLoad());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void parseData(ReplayListRes res) {

        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            matchs.clear();
        }

        if (res.getData() != null && !Utils.isEmpty(res.getData().getRecords())) {

            convertEntityAddList(res);

        }

        mAdapter.notifyDataChanged();

        // The empty state appears only when no sections remain after merging, for example a page 1
        // that returned no records.
        if (matchs.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Groups the flat record list by date markers. A record whose date passes
     * StringUtils.isNotNull opens a new section holding its date and week, and each following
     * record without a date goes into that section's children. For records [D1, a, b, D2, c] this
     * appends two sections: D1 with [a, b] and D2 with [c]. The dated record itself is not added
     * as a child. Undated records that come before the first dated one in a response are skipped,
     * because recordsBeans is still null.
     */
    private void convertEntityAddList(ReplayListRes res) {
        List<ReplayListRes.DataBean.RecordsBean> recordsBeans = null;
        ReplayList replayList = null;

        for (int i = 0; i < res.getData().getRecords().size(); i++) {

            String date = res.getData().getRecords().get(i).getDate();
            String week = res.getData().getRecords().get(i).getWeek();

            if (StringUtils.isNotNull(date)) {

                // Before a new section starts, the finished previous one is appended.
                if (replayList != null) {

                    matchs.add(replayList);
                }

                replayList = new ReplayList();
                recordsBeans = new ArrayList<>();

                replayList.setDate(date);
                replayList.setWeek(week);
                replayList.setRecordsBeans(recordsBeans);

            } else {

                if (recordsBeans != null) {

                    recordsBeans.add(res.getData().getRecords().get(i));
                }
            }

            // On the last record the open section is appended, since no later dated record will
            // close it.
            if (i == res.getData().getRecords().size() - 1) {

                if (replayList != null) {
                    matchs.add(replayList);
                }
            }
        }
    }
}
