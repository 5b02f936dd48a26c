/*
 * Receives a compId and a DTMain through its arguments bundle, with the DTMain written as a
 * fastjson string and parsed back. initViews copies the team names into the four pairs of section
 * headers. onLazyLoad then fires four independent requests, which may finish in any order. Each
 * callback turns its response into String[] rows of home, name and away and hands them to setRows
 * with its own section's layout and no-data ids. Failure and error pass null, so that section
 * shows its no-data view.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.entity.FbHotScoreRes;
import com.selnolor.android.score.football.entity.GoalTimeRes;
import com.selnolor.android.score.football.entity.GoalTotalRes;
import com.selnolor.android.score.football.entity.PlateBigRes;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术面 of a football match's analysis: both teams' goals by time of the match (进球时间), their
 * matches by number of goals (进球数), their handicap and over/under results (盘路) and their most
 * frequent scores (热门比分), over their last COUNT matches. Each section is a row a value: home,
 * what, away.
 */
public class AnalysisAdvancedFragment extends BaseFragment {

    /**
     * Passed to the goal count, plate and hot score requests; the goal time request takes only
     * compId.
     */
    private static final int COUNT = 10;

    private String compId;
    private DTMain dtMain;

    /**
     * The DTMain travels as a JSON string and is parsed again in initViews, so the fragment works
     * on a new object, not the caller's. The keys used here must match the ones read in initViews.
     */
    public static AnalysisAdvancedFragment getInstance(DTMain dtMain, String compId) {
        AnalysisAdvancedFragment fragment = new AnalysisAdvancedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis_advanced_layout;
    }

    @Override
    protected void initViews() {
        // Without arguments both fields stay null, and the null compId is then passed as is to
        // every request.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
        // Names are set only when both dtMain and its data are present; otherwise the headers keep
        // whatever text the layout gives them.
        if (dtMain != null && dtMain.getData() != null) {
            for (int id : new int[]{R.id.tv_goal_time_home, R.id.tv_goal_total_home, R.id.tv_plate_home, R.id.tv_hot_score_home}) {
                ((TextView) mRootView.findViewById(id)).setText(dtMain.getData().getHomeName());
            }
            for (int id : new int[]{R.id.tv_goal_time_away, R.id.tv_goal_total_away, R.id.tv_plate_away, R.id.tv_hot_score_away}) {
                ((TextView) mRootView.findViewById(id)).setText(dtMain.getData().getAwayName());
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        // Each of the four requests follows one pattern and touches only its own section, so one
        // failing doesn't affect the others.
        ApiRepo.INSTANCE.getGoalTimeRequest(compId, new RequestCallback<GoalTimeRes>() {
            @Override
            public void onSucceed(GoalTimeRes res) {
                // Index order matters: setRows puts element 0 in the home view, 1 in the name view
                // and 2 in the away view.
                List<String[]> rows = new ArrayList<>();
                // A null response or data leaves the list empty, which setRows shows as no data.
                if (res != null && res.getData() != null) {
                    for (GoalTimeRes.DataBean row : res.getData()) rows.add(new String[]{row.getHome(), row.getName(), row.getAway()});
                }
                setRows(R.id.ll_goal_time, R.id.tv_goal_time_no_data, rows);
            }

            @Override
            public void onFailed(int code, String message) {
                // Null rows make setRows show the no-data view for this section.
                setRows(R.id.ll_goal_time, R.id.tv_goal_time_no_data, null);
            }

            @Override
            public void onError() {
                setRows(R.id.ll_goal_time, R.id.tv_goal_time_no_data, null);
            }
        });
        ApiRepo.INSTANCE.getGoalCountRequest(compId, COUNT, false, new RequestCallback<GoalTotalRes>() {
            @Override
            public void onSucceed(GoalTotalRes res) {
                List<String[]> rows = new ArrayList<>();
                if (res != null && res.getData() != null) {
                    for (GoalTotalRes.DataBean row : res.getData()) rows.add(new String[]{row.getHome(), row.getName(), row.getAway()});
                }
                setRows(R.id.ll_goal_total, R.id.tv_goal_total_no_data, rows);
            }

            @Override
            public void onFailed(int code, String message) {
                setRows(R.id.ll_goal_total, R.id.tv_goal_total_no_data, null);
            }

            @Override
            public void onError() {
                setRows(R.id.ll_goal_total, R.id.tv_goal_total_no_data, null);
            }
        });
        ApiRepo.INSTANCE.getPlateRequest(compId, COUNT, false, new RequestCallback<PlateBigRes>() {
            @Override
            public void onSucceed(PlateBigRes res) {
                List<String[]> rows = new ArrayList<>();
                if (res != null && res.getData() != null) {
                    for (PlateBigRes.DataBean row : res.getData()) rows.add(new String[]{row.getHome(), row.getName(), row.getAway()});
                }
                setRows(R.id.ll_plate, R.id.tv_plate_no_data, rows);
            }

            @Override
            public void onFailed(int code, String message) {
                setRows(R.id.ll_plate, R.id.tv_plate_no_data, null);
            }

            @Override
            public void onError() {
                setRows(R.id.ll_plate, R.id.tv_plate_no_data, null);
            }
        });
        ApiRepo.INSTANCE.getHotScoreRequest(compId, COUNT, false, new RequestCallback<FbHotScoreRes>() {
            @Override
            public void onSucceed(FbHotScoreRes res) {
                List<String[]> rows = new ArrayList<>();
                if (res != null && res.getData() != null) {
                    for (FbHotScoreRes.DataBean row : res.getData()) rows.add(new String[]{row.getHome(), row.getName(), row.getAway()});
                }
                setRows(R.id.ll_hot_score, R.id.tv_hot_score_no_data, rows);
            }

            @Override
            public void onFailed(int code, String message) {
                setRows(R.id.ll_hot_score, R.id.tv_hot_score_no_data, null);
            }

            @Override
            public void onError() {
                setRows(R.id.ll_hot_score, R.id.tv_hot_score_no_data, null);
            }
        });
    }

    /**
     * Nothing is reloaded when the fragment resumes again; sections keep the rows from the last
     * load.
     */
    @Override
    protected void onSecondResume() {
    }

    /**
     * Fills a section with its rows (home, what, away), or shows its no-data text.
     */
    private void setRows(int layoutId, int noDataId, List<String[]> rows) {
        // Callbacks can arrive after the view is gone; returning here keeps the code from touching
        // views of a destroyed fragment.
        if (isViewDestroyed || getContext() == null) return;
        LinearLayout layout = mRootView.findViewById(layoutId);
        View noData = mRootView.findViewById(noDataId);
        // Old rows are cleared before the empty check, so a repeat call neither stacks rows nor
        // leaves stale ones when the new result is empty.
        layout.removeAllViews();
        // An empty result, such as data with 0 rows, shows the no-data view and hides the list.
        if (Utils.isEmpty(rows)) {
            noData.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            return;
        }
        noData.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String[] row : rows) {
            // Inflated with attachToRoot false so the parent's layout params apply; the row is
            // then added explicitly. Passing true would attach it already and make the later
            // addView fail.
            View item = inflater.inflate(R.layout.item_bb_analysis_tech, layout, false);
            ((TextView) item.findViewById(R.id.tv_tech_home)).setText(row[0]);
            ((TextView) item.findViewById(R.id.tv_tech_name)).setText(row[1]);
            ((TextView) item.findViewById(R.id.tv_tech_away)).setText(row[2]);
            layout.addView(item);
        }
    }
}
