/*
 * Reads the match id and the parsed match from the arguments in onCreate. Each time the page
 * becomes visible it adds one BBDataLineupFragment into its container, unless one is already
 * there. Because of that check, the child is built on the first visit only, with the match status
 * it had at that moment.
 */
package com.selnolor.android.score.basketball.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.live.liveroom.fragment.data.BBDataLineupFragment;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;

/**
 * 阵容 of a basketball match's detail: the best players and both teams' player statistics
 * (BBDataLineupFragment, live while the match is played), shown from the first visit.
 */
public class BBStatisticsFragment extends BaseMainFragment {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_DTMain = "EXTRA_DTMain";

    private String compId;
    private BBDTMain dtMain;

    public static BBStatisticsFragment getInstance(BBDTMain dtMain, String compId) {
        BBStatisticsFragment fragment = new BBStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        // The match goes into the arguments as a JSON string and is parsed back into a new object
        // in onCreate.
        bundle.putString(EXTRA_DTMain, JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
            dtMain = JSON.parseObject(getArguments().getString(EXTRA_DTMain), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_bb_statistics, container, false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The page can become visible many times; this check keeps the child fragment from being
        // added again on each visit.
        if (getChildFragmentManager().findFragmentById(R.id.fl_statistics_container) != null) return;
        // When the match, its data or its event is missing, the status passed to the child falls
        // back to 0.
        int status = dtMain != null && dtMain.getData() != null && dtMain.getData().getEvent() != null
                ? dtMain.getData().getEvent().getStatus() : 0;
        // commitAllowingStateLoss lets the transaction go through even when the page turns visible
        // after its state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_statistics_container, BBDataLineupFragment.getInstance(status, compId))
                .commitAllowingStateLoss();
    }
}
