/*
 * Shows the good, bad and neutral notes for one team of a basketball game, each in its own list
 * with a no-data placeholder. getInfoData clears the three lists and sends the request. When the
 * reply comes, it fills the lists from the home or away side chosen by type. setDataState then
 * toggles each placeholder against its list and refreshes the adapters. Success, failure and error
 * all end in setDataState, so the placeholders match the current list contents after every
 * request.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.basketball.detail.entity.BBScoreInfoRes;
import com.selnolor.android.score.football.detail.data.adapter.ScoreInfoChildViewBinder;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BBIntelligenceDetailFragment extends BaseFragment {
    /**
     * 0 selects the home team's notes; any other value selects the away team's.
     */
    private int type;
    private String compId;
    private RecyclerView recycler_view_advantageous, recycler_view_harmful, recycler_view_neutrality, recycler_view_injured;
    private MultiTypeAdapter adapter_advantageous, adapter_harmful, adapter_neutrality, adapter_injured;
    /**
     * These lists are handed to their adapters in initViews and afterwards only cleared and
     * refilled, never reassigned, so a notify is enough to show new contents.
     */
    private List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    private List<ScoreInfoBean> badBeanList = new ArrayList<>();
    private List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    private List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();
    private LinearLayout llNoDataHarmful, llNoDataNeutrality, llNoDataAdvantageous;
    private LinearLayout llNoDataInjured;
    private LinearLayout titleLayout_injured;

    /**
     * compId and type travel in the arguments Bundle, so they survive the fragment being
     * recreated.
     */
    public static BBIntelligenceDetailFragment getInstance(String compId, int type) {
        BBIntelligenceDetailFragment fr = new BBIntelligenceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", type);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    protected void onLazyLoad() {
        getInfoData();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_TYPE");
            compId = getArguments().getString("EXTRA_ID");
        }

        titleLayout_injured = (LinearLayout) mRootView.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = (RecyclerView) mRootView.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = (RecyclerView) mRootView.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = (RecyclerView) mRootView.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = (RecyclerView) mRootView.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_injured);

        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        adapter_advantageous = new MultiTypeAdapter();
        adapter_advantageous.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);
    }

    @Override
    protected void onSecondResume() {
        // Refetches on a later resume only when all three lists are empty, for example after a
        // failed first request; one non-empty list is enough to keep the current data.
        if (Utils.isEmpty(goodBeanList) && Utils.isEmpty(badBeanList) && Utils.isEmpty(neutralBeanList)) {
            getInfoData();
        }
    }

    private void getInfoData() {
        // Clearing before the request means a failed call leaves all three lists empty, and
        // setDataState then shows every placeholder.
        goodBeanList.clear();
        badBeanList.clear();
        neutralBeanList.clear();
        Api.requestBBScoreInfo(compId, new RequestCallback<BBScoreInfoRes>() {
            @Override
            public void onSucceed(BBScoreInfoRes bean) {
                if (bean != null && bean.getData() != null) {
                    // Despite the names, these hold the away lists when type is not 0.
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> homeGood, homeBad;
                    if (type == 0) {
                        homeGood = bean.getData().getHomeGood();
                        homeBad = bean.getData().getHomeBad();
                    } else {
                        homeGood = bean.getData().getAwayGood();
                        homeBad = bean.getData().getAwayBad();
                    }

                    if (!Utils.isEmpty(homeGood)) {
                        for (int i = 0; i < homeGood.size(); i++) {
                            // Each server item is reduced to its description text in a
                            // ScoreInfoBean, the type the shared child binder draws.
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(homeGood.get(i).getDescription());
                            goodBeanList.add(scoreInfoBean);
                        }
                    }

                    if (!Utils.isEmpty(homeBad)) {
                        for (int i = 0; i < homeBad.size(); i++) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(homeBad.get(i).getDescription());
                            badBeanList.add(scoreInfoBean);
                        }
                    }

                    // Neutral notes are not split by team, so both type values show the same
                    // neutral list.
                    if (!Utils.isEmpty(bean.getData().getNeutral())) {
                        for (int i = 0; i < bean.getData().getNeutral().size(); i++) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(bean.getData().getNeutral().get(i).getDescription());
                            neutralBeanList.add(scoreInfoBean);
                        }
                    }
                }
                setDataState();
            }

            @Override
            public void onFailed(int code, String msg) {
                setDataState();
            }

            @Override
            public void onError() {
                setDataState();
            }
        });

    }

    /**
     * For each section, a non-empty list shows its RecyclerView and hides its placeholder, and an
     * empty list does the reverse.
     */
    private void setDataState() {
        if (goodBeanList.size() > 0) {
            llNoDataAdvantageous.setVisibility(View.GONE);
            recycler_view_advantageous.setVisibility(View.VISIBLE);
        } else {
            llNoDataAdvantageous.setVisibility(View.VISIBLE);
            recycler_view_advantageous.setVisibility(View.GONE);
        }

        if (badBeanList.size() > 0) {
            llNoDataHarmful.setVisibility(View.GONE);
            recycler_view_harmful.setVisibility(View.VISIBLE);
        } else {
            llNoDataHarmful.setVisibility(View.VISIBLE);
            recycler_view_harmful.setVisibility(View.GONE);
        }

        if (neutralBeanList.size() > 0) {
            recycler_view_neutrality.setVisibility(View.VISIBLE);
            llNoDataNeutrality.setVisibility(View.GONE);
        } else {
            llNoDataNeutrality.setVisibility(View.VISIBLE);
            recycler_view_neutrality.setVisibility(View.GONE);
        }


        // The adapters share the list objects filled by getInfoData, so a plain
        // notifyDataSetChanged on each is enough to redraw the new contents.
        adapter_advantageous.notifyDataSetChanged();
        adapter_harmful.notifyDataSetChanged();
        adapter_neutrality.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_score_info_detail;
    }
}
