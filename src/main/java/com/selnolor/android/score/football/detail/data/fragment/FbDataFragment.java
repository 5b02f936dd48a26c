/*
 * Builds a football match's data screen as one mixed RecyclerView list that a chain of requests
 * fills in. On first visibility, initData starts the chain: the predicted result (only when
 * MenuUtil.displayPreZS is on), then league or cup points, then two head-to-head history entries,
 * then the recent record. Each step starts the next one on success, failure and error alike, so
 * one failed request does not stop the later sections. Items are appended to mItems, which the
 * adapter shares by reference and renders by item class, choosing the PointsRes binder by its
 * isCup value.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.JavaClassLinker;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.data.adapter.CompetitionViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.CupRankingViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.HistoryViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.LeagueRankingViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.PreZhiViewBinder;
import com.selnolor.android.score.football.detail.data.entity.DataHistory;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.PreCompRes;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FbDataFragment extends BaseMainFragment {
    private View v;
    /**
     * Bound by ButterKnife in onCreateView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String compId;//赛事id
    /**
     * Parsed from the EXTRA_DTMain JSON; passed to the points request and to both history entries.
     */
    private DTMain dtMain;

    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Shared with the adapter; its order follows the request chain: prediction, points, history,
     * then record.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Stays true until the first visibility, so the data chain runs once per instance.
     */
    private boolean isOnCreate = true;

    public static FbDataFragment getInstance(DTMain dtMain, String compId) {
        FbDataFragment fragment = new FbDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_data_fb, null);
        ButterKnife.bind(this, v);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.register(DataCompRes.class, new CompetitionViewBinder());//历史赛事
        // Registered under the same check that initData uses before requesting PreCompRes, so a
        // prediction item is only added when its binder exists.
        if (MenuUtil.displayPreZS()) {
            adapter.register(PreCompRes.class, new PreZhiViewBinder());//预计赛果
        }
        adapter.register(DataHistory.class, new HistoryViewBinder());//对战历史
        // One item class with two binders: the linker below picks one for each PointsRes item.
        adapter.register(PointsRes.class)
                .to(
                        new LeagueRankingViewBinder(),//联赛杯积分
                        new CupRankingViewBinder()//杯赛积分
                )
                .withJavaClassLinker(new JavaClassLinker<PointsRes>() {
                    @Override
                    public Class<? extends ItemViewDelegate<PointsRes, ?>> index(int p, @NonNull PointsRes s) {
                        // isCup 0 shows the league table; any other value shows the cup layout.
                        // initPoints only adds a PointsRes whose data is not null.
                        if (s.getData().getIsCup() == 0) {
                            return LeagueRankingViewBinder.class;
                        } else {
                            return CupRankingViewBinder.class;
                        }
                    }
                });

        // The adapter keeps this list object, so items appended later show after
        // notifyDataSetChanged.
        adapter.setItems(mItems);
        adapter.notifyDataSetChanged();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            initData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Both branches start the chain with an empty list: this one clears it here, and the
     * prediction branch clears it when its reply succeeds.
     */
    private void initData() {
        if (MenuUtil.displayPreZS()) {
            initPreComp();
        } else {
            mItems.clear();
            initPoints();
        }
    }

    /**
     * 预计赛果
     */
    private void initPreComp() {
        Api.requestPreZhi(compId, new RequestCallback<PreCompRes>() {
            @Override
            public void onSucceed(PreCompRes r) {
                // Cleared first so the prediction is always the first item.
                mItems.clear();
                mItems.add(r);
                adapter.notifyDataSetChanged();
                initPoints();
            }

            @Override
            public void onFailed(int code, String message) {
                initPoints();
            }

            @Override
            public void onError() {
                initPoints();
            }
        });
    }

    /**
     * 联赛杯积分
     */
    private void initPoints() {
        // Failure and error skip the points section but still continue to the history.
        Api.requestDataFbPoint(compId, dtMain, new RequestCallback<PointsRes>() {
            @Override
            public void onSucceed(PointsRes r) {
                // Added only when data exists and its statistic list is not empty; otherwise the
                // screen has no points section.
                if (r.getData() != null && Utils.isNotEmpty(r.getData().getStatistic())) {
                    mItems.add(r);
                    adapter.notifyDataSetChanged();
                }
                initHistory();
            }

            @Override
            public void onFailed(int code, String message) {
                initHistory();
            }

            @Override
            public void onError() {
                initHistory();
            }
        });
    }

    /**
     * 交锋历史
     */
    private void initHistory() {
        // Two history entries share the same dtMain and differ only in type, 1 and 2, which
        // HistoryViewBinder receives with each entry.
        DataHistory dataHistory = new DataHistory();
        dataHistory.setDtMain(dtMain);
        dataHistory.setType(1);

        DataHistory dataHistory1 = new DataHistory();
        dataHistory1.setDtMain(dtMain);
        dataHistory1.setType(2);
        mItems.add(dataHistory);
        mItems.add(dataHistory1);
        adapter.notifyDataSetChanged();
        // The history is built locally without a request, so the chain goes straight on to the
        // recent-record request.
        initCompetition();
    }

    /**
     * 近期战绩
     */
    private void initCompetition() {
        // Last step of the chain: on failure or error nothing is added and the list ends after the
        // history.
        Api.requestDataFbCompetition(compId, new RequestCallback<DataCompRes>() {
            @Override
            public void onSucceed(DataCompRes r) {
                mItems.add(r);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }
}
