/*
 * Fetches and shows two sections for one match. Both requests go out together on the first lazy
 * load. The margin section fills the shared mDiffList, which the adapter holds directly, so
 * clearing the list and refilling it in place, then notifying the adapter, redraws the rows. The
 * statistics section inflates one row view per statistic into a plain LinearLayout. Every callback
 * returns early once the view is destroyed, and each section then swaps its content for its "no
 * data" text when it has nothing to show.
 */
package com.selnolor.android.score.basketball.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.basketball.detail.adapter.BBDiffScoreViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBDiffStatisticBean;
import com.selnolor.android.score.basketball.detail.entity.BBDiffStatisticRes;
import com.selnolor.android.score.basketball.detail.entity.BBTechStatisticRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术面 of a basketball match's analysis: both teams' games by winning / losing margin (分差统计)
 * and their average statistics (技术统计) over their last COUNT games.
 */
public class BBAnalysisAdvancedFragment extends BaseFragment {

    /**
     * The same count is sent to both requests, so both sections cover the same number of past
     * games.
     */
    private static final int COUNT = 10;

    private String compId;
    private BBDTMain dtMain;

    private RecyclerView mDiffRecyclerView;
    private TextView mDiffNoData;
    private LinearLayout mTechLayout;
    private TextView mTechNoData;
    private MultiTypeAdapter mDiffAdapter;
    /**
     * The adapter is given this list object itself, so the list must be changed in place and never
     * replaced.
     */
    private List<BBDiffStatisticBean> mDiffList = new ArrayList<>();

    public static BBAnalysisAdvancedFragment getInstance(BBDTMain dtMain, String compId) {
        BBAnalysisAdvancedFragment fragment = new BBAnalysisAdvancedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        // dtMain travels as a JSON string in the arguments and is parsed back in initViews into a
        // new object, not the caller's instance.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_analysis_advanced_layout;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
        mDiffRecyclerView = mRootView.findViewById(R.id.rv_diff_score);
        mDiffNoData = mRootView.findViewById(R.id.tv_diff_no_data);
        mTechLayout = mRootView.findViewById(R.id.ll_tech_statistics);
        mTechNoData = mRootView.findViewById(R.id.tv_tech_no_data);
        // The team names are set only when the parsed match has data; otherwise the name views
        // keep their layout text.
        if (dtMain != null && dtMain.getData() != null) {
            ((TextView) mRootView.findViewById(R.id.tv_diff_home_name)).setText(dtMain.getData().getHome().getShortNameZh());
            ((TextView) mRootView.findViewById(R.id.tv_diff_away_name)).setText(dtMain.getData().getAway().getShortNameZh());
            ((TextView) mRootView.findViewById(R.id.tv_tech_home_name)).setText(dtMain.getData().getHome().getShortNameZh());
            ((TextView) mRootView.findViewById(R.id.tv_tech_away_name)).setText(dtMain.getData().getAway().getShortNameZh());
        }
        LayoutUtil.setLinearLayoutVertical(mDiffRecyclerView);
        mDiffAdapter = new MultiTypeAdapter();
        mDiffAdapter.register(BBDiffStatisticBean.class, new BBDiffScoreViewBinder());
        mDiffAdapter.setItems(mDiffList);
        mDiffRecyclerView.setAdapter(mDiffAdapter);
    }

    @Override
    protected void onLazyLoad() {
        // The two requests are independent; either may answer first, and each one updates only its
        // own section.
        getDiffStatistic();
        getTechStatistic();
    }

    @Override
    protected void onSecondResume() {
    }

    private void getDiffStatistic() {
        ApiRepo.INSTANCE.getBBDiffStatisticRequest(compId, COUNT, false, new RequestCallback<BBDiffStatisticRes>() {
            @Override
            public void onSucceed(BBDiffStatisticRes res) {
                if (isViewDestroyed) return;
                // The list is cleared before refilling, so a second load replaces the rows instead
                // of adding to them.
                mDiffList.clear();
                if (res != null && !Utils.isEmpty(res.getData())) {
                    mDiffList.addAll(res.getData());
                }
                mDiffAdapter.notifyDataSetChanged();
                setDiffNoData();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // On failure mDiffList is left as it was, so rows from an earlier success stay
                // visible and the no-data text shows only if the list is empty.
                setDiffNoData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                setDiffNoData();
            }
        });
    }

    private void setDiffNoData() {
        mDiffNoData.setVisibility(mDiffList.isEmpty() ? View.VISIBLE : View.GONE);
        mDiffRecyclerView.setVisibility(mDiffList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void getTechStatistic() {
        ApiRepo.INSTANCE.getBBAppStatisticRequest(compId, COUNT, false, new RequestCallback<BBTechStatisticRes>() {
            @Override
            public void onSucceed(BBTechStatisticRes res) {
                if (isViewDestroyed) return;
                setTechStatistic(res == null ? null : res.getData());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // Failure and error both pass null, which setTechStatistic treats the same as an
                // empty reply.
                setTechStatistic(null);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                setTechStatistic(null);
            }
        });
    }

    /**
     * One row a statistic: the home team's average, its name, the away team's average.
     */
    private void setTechStatistic(List<BBTechStatisticRes.DataBean> rows) {
        // Old rows are removed first, so repeated calls rebuild the section instead of stacking
        // rows below the previous ones.
        mTechLayout.removeAllViews();
        if (Utils.isEmpty(rows)) {
            mTechNoData.setVisibility(View.VISIBLE);
            mTechLayout.setVisibility(View.GONE);
            return;
        }
        mTechNoData.setVisibility(View.GONE);
        mTechLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BBTechStatisticRes.DataBean row : rows) {
            // Inflating with the parent but without attaching gives the row its layout params from
            // mTechLayout; addView below then attaches it in list order.
            View item = inflater.inflate(R.layout.item_bb_analysis_tech, mTechLayout, false);
            ((TextView) item.findViewById(R.id.tv_tech_home)).setText(row.getHome());
            ((TextView) item.findViewById(R.id.tv_tech_name)).setText(row.getName());
            ((TextView) item.findViewById(R.id.tv_tech_away)).setText(row.getAway());
            mTechLayout.addView(item);
        }
    }
}
