/*
 * Reads the match and the company from the intent and loads the odds history for one odds type at
 * a time. A segmented tab bar chooses the type. The field position ties together the selected tab,
 * TYPES and the request. Each load rebuilds the adapter with the row binder for that type, empties
 * the shared items list, requests that type's history and fills the list on reply; setNoData then
 * shows either the list or the empty view.
 */
package com.selnolor.android.score.basketball.detail.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.data.adapter.BBLiveDetailOuPViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.BBLiveDetailTotalViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's odds history of a basketball match during play (from the 赛况 odds row): 让分, 胜负 and
 * 总分, one at a time. Extras: position (the tab to open), compId, homeName, awayName, companyId.
 */
public class BBLiveDetailMainActivity extends BaseActivity {

    /**
     * The odds type of each tab, as the odds addresses take it.
     */
    private static final int[] TYPES = {1, 2, 3};
    /**
     * TITLES is read by the same index as TYPES, so the two arrays must keep the same length and
     * order.
     */
    private static final String[] TITLES = {"让分", "胜负", "总分"};

    private String compId;
    private int companyId;
    private int position;

    private RecyclerView recyclerView;
    private View noData;
    private MultiTypeAdapter adapter;
    /**
     * The same list object is handed to each new adapter, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bb_live_detail_main;
    }

    @Override
    protected void initView() {
        compId = getIntent().getStringExtra("compId");
        // A missing companyId or position extra reads as 0, which opens the first tab.
        companyId = getIntent().getIntExtra("companyId", 0);
        position = getIntent().getIntExtra("position", 0);
        // An out-of-range tab falls back to the first one, so TYPES[position] cannot go out of
        // bounds; for example, position 5 or -1 becomes 0 (让分).
        if (position < 0 || position >= TYPES.length) position = 0;
        if (tvTitle != null) {
            tvTitle.setText(getIntent().getStringExtra("homeName") + " VS " + getIntent().getStringExtra("awayName"));
        }
        recyclerView = findViewById(R.id.recycler_view);
        noData = findViewById(R.id.noData);
        LayoutUtil.setLinearLayoutVertical(recyclerView);

        SegmentTabLayout tabLayout = findViewById(R.id.tl_odds_type);
        tabLayout.setTabData(TITLES);
        // The current tab is set before the listener is attached, so this call does not trigger a
        // load through onTabSelect.
        tabLayout.setCurrentTab(position);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                // position is updated before initData runs, because initData reads its type and
                // its stale-reply check from TYPES[position].
                position = index;
                initData();
            }

            @Override
            public void onTabReselect(int index) {
            }
        });
    }

    /**
     * 让分 rows show the line with the time and score; 胜负 only both sides' odds; 总分 the line too.
     */
    @Override
    protected void initData() {
        int type = TYPES[position];
        // A new adapter is built on every load, so exactly one binder, the one matching the
        // current type, is registered for the row class.
        adapter = new MultiTypeAdapter();
        if (type == 2) {
            adapter.register(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean.class, new BBLiveDetailOuPViewBinder());
        } else {
            adapter.register(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean.class, new BBLiveDetailTotalViewBinder(type));
        }
        // The rows are emptied before the request, so the previous tab's rows do not stay on
        // screen under the new tab's binder.
        items.clear();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        Api.requestBBSituationZhiDetail(companyId, compId, type, new RequestCallback<BBImdlLiveHistoryRes>() {
            @Override
            public void onSucceed(BBImdlLiveHistoryRes res) {
                // A late reply for a tab that is no longer selected is dropped. For example, if a
                // type 1 request is answered after the user has tapped 总分, then 1 != 3 and the
                // reply is ignored.
                if (isDestroyed || type != TYPES[position]) return;
                items.clear();
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    items.addAll(res.getData().getList());
                }
                adapter.notifyDataSetChanged();
                setNoData();
            }

            @Override
            public void onFailed(int code, String message) {
                // items was already cleared when the load started, so a failed load shows the
                // empty view.
                setNoData();
            }

            @Override
            public void onError() {
                setNoData();
            }
        });
    }

    private void setNoData() {
        noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
