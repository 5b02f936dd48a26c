/*
 * Builds the analysis tab in two steps. getInstance serializes the match header with fastjson into
 * the fragment arguments. initViews later parses it back into the matching type and adds the
 * basketball or football analysis fragment into fl_analysis_container. Any sport value other than
 * 2 gets the football analysis.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;

/**
 * The "分析" tab of the live room's match data: hosts the football (sport 1) or basketball (sport
 * 2) analysis of the match, built from the match header the tab host already has.
 */
public class AnalysisDataMainFragment extends BaseFragment {

    private static final String EXTRA_SPORT = "EXTRA_SPORT";
    private static final String EXTRA_DT_MAIN = "EXTRA_DT_MAIN";
    private static final String EXTRA_MATCH_ID = "EXTRA_MATCH_ID";

    public static AnalysisDataMainFragment getInstance(int sport, DTMain dtMain, String matchId) {
        return newInstance(sport, JSON.toJSONString(dtMain), matchId);
    }

    public static AnalysisDataMainFragment getInstance(int sport, BBDTMain dtMain, String matchId) {
        return newInstance(sport, JSON.toJSONString(dtMain), matchId);
    }

    /**
     * Both getInstance overloads end here, so the Bundle only holds a String. The type to parse
     * back into is chosen later from EXTRA_SPORT, so sport and header type must agree, for example
     * sport 2 with BBDTMain.
     */
    private static AnalysisDataMainFragment newInstance(int sport, String dtMain, String matchId) {
        AnalysisDataMainFragment fragment = new AnalysisDataMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SPORT, sport);
        bundle.putString(EXTRA_DT_MAIN, dtMain);
        bundle.putString(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysis_data_main;
    }

    @Override
    protected void initViews() {
        // Skips when the container already holds a child, as after the child fragment manager
        // restores it, so the analysis is not added twice. Without arguments there is nothing to
        // build.
        if (getArguments() == null || getChildFragmentManager().findFragmentById(R.id.fl_analysis_container) != null) {
            return;
        }
        String dtMain = getArguments().getString(EXTRA_DT_MAIN);
        String matchId = getArguments().getString(EXTRA_MATCH_ID);
        Fragment analysis;
        // For example, sport 2 parses a BBDTMain and shows BBDataAnalysisBasicFragment. Sport 1,
        // or a missing sport read as 0, parses a DTMain for FBDataAnalysisBasicFragment.
        if (getArguments().getInt(EXTRA_SPORT) == 2) {
            analysis = BBDataAnalysisBasicFragment.getInstance(JSON.parseObject(dtMain, BBDTMain.class), matchId);
        } else {
            analysis = FBDataAnalysisBasicFragment.getInstance(JSON.parseObject(dtMain, DTMain.class), matchId);
        }
        getChildFragmentManager().beginTransaction().add(R.id.fl_analysis_container, analysis).commit();
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }
}
