/*
 * Shows intelligence for one side of a match: injured players plus favourable, unfavourable and
 * neutral notes. The match id and a side flag come in through the arguments bundle. Two HTTP
 * requests run on load, one for injuries and one for the notes, and each runs again on a later
 * resume if its data is still empty. Each response is parsed with fastjson on the UI thread, and
 * the side flag picks the home or away part. The result refills the lists that the four
 * RecyclerView adapters were given in initViews, and each section is then shown or hidden by
 * whether its list has items.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.score.football.detail.data.adapter.InfoAdvantageousViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoHarmfulViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoInjuredViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoNeutralityViewBinder;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FBIntelligenceDetailFragment extends BaseFragment {
    private RecyclerView recycler_view_injured, recycler_view_advantageous, recycler_view_harmful, recycler_view_neutrality;
    private LinearLayout llNoDataHarmful, llNoDataNeutrality, llNoDataAdvantageous, llNoDataInjured;
    private MultiTypeAdapter adapter_injured, adapter_advantageous, adapter_harmful, adapter_neutrality;

    /**
     * Each list is handed to its adapter once in initViews and afterwards only cleared and
     * refilled, never reassigned, so notifyDataSetChanged on that adapter shows the new contents.
     */
    private List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();
    private List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    private List<ScoreInfoBean> badBeanList = new ArrayList<>();
    private List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    private String compId;
    /**
     * 0 selects the home part of each response and any other value selects the away part; neutral
     * notes are not split by side, so both sides show the same neutral list.
     */
    private int type;

    private static final String MATCH_ID = "MATCH_ID";
    private static final String MATCH_TYPE = "MATCH_TYPE";

    private LinearLayout titleLayout_injured;

    /**
     * The match id and side go into the arguments bundle rather than fields, and initViews reads
     * them back with the same keys, so the keys must stay in step.
     */
    public static FBIntelligenceDetailFragment getInstance(String compId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID, compId);
        bundle.putInt(MATCH_TYPE, type);
        FBIntelligenceDetailFragment inputInfoFragment = new FBIntelligenceDetailFragment();
        inputInfoFragment.setArguments(bundle);
        return inputInfoFragment;
    }

    @Override
    protected void onLazyLoad() {
        // The two requests are independent and their responses may be handled in either order;
        // each handler touches only its own sections.
        getInjuryData();
        getInfoData();
    }

    @Override
    protected void initViews() {
        // Without arguments compId stays null and type stays 0, so requests go out with a null
        // matchId and the home side is chosen.
        if (getArguments() != null) {
            compId = getArguments().getString(MATCH_ID);
            type = getArguments().getInt(MATCH_TYPE);
        }
        titleLayout_injured = mRootView.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = mRootView.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = mRootView.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = mRootView.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = mRootView.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = mRootView.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = mRootView.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = mRootView.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = mRootView.findViewById(R.id.ll_no_data_injured);

        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        // Each section gets its own adapter with one binder registered for its item class. The
        // response handlers call these adapters and toggle the views found above, so initViews
        // must have run before any response is handled.
        adapter_injured = new MultiTypeAdapter();
        adapter_injured.register(InjuryRes.DataBean.InjuryBean.class, new InfoInjuredViewBinder());
        recycler_view_injured.setAdapter(adapter_injured);
        adapter_injured.setItems(injuredBeanList);
        adapter_injured.notifyDataSetChanged();

        adapter_advantageous = new MultiTypeAdapter();
        adapter_advantageous.register(ScoreInfoBean.class, new InfoAdvantageousViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);
        adapter_advantageous.notifyDataSetChanged();

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new InfoHarmfulViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);
        adapter_harmful.notifyDataSetChanged();

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new InfoNeutralityViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);
        adapter_neutrality.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_score_info_detail;
    }

    /**
     * Refetches only what is missing: injuries when that list is empty, and notes only when all
     * three note lists are empty, so one non-empty note section is enough to skip the notes
     * request.
     */
    @Override
    protected void onSecondResume() {
        if (Utils.isEmpty(injuredBeanList)) {
            getInjuryData();
        }
        if (Utils.isEmpty(goodBeanList) && Utils.isEmpty(badBeanList) && Utils.isEmpty(neutralBeanList)) {
            getInfoData();
        }
    }

    private void getInjuryData() {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", compId);
        // The raw response string goes to initInjuryResult, which posts the parsing and view
        // updates to the UI thread.
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, params, response -> {
            initInjuryResult(response);
        });
    }

    private void getInfoData() {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_FB, params, response -> {
            initInfoResult(response);
        });
    }

    /**
     * Without an activity there is nothing to post to with runOnUiThread, so the response is
     * dropped.
     */
    private void initInjuryResult(String response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Clearing before parsing makes a repeated response replace the earlier entries
                // instead of appending to them.
                injuredBeanList.clear();
                InjuryRes injuryTeamRes = JSON.parseObject(response, InjuryRes.class);
                if (injuryTeamRes != null && injuryTeamRes.getData() != null) {
                    // Example: with type 1, a response whose data has three home players and two
                    // away players puts only those two away players in the list.
                    if (type == 0) {
                        if (!Utils.isEmpty(injuryTeamRes.getData().getHome())) {
                            injuredBeanList.addAll(injuryTeamRes.getData().getHome());
                        }
                    } else {
                        if (!Utils.isEmpty(injuryTeamRes.getData().getAway())) {
                            injuredBeanList.addAll(injuryTeamRes.getData().getAway());
                        }
                    }
                }

                // When the list is empty the injury title and list are hidden, and no no-data view
                // is shown.
                adapter_injured.notifyDataSetChanged();
                setNoData_injury();
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_injury();
            }
        });
    }

    /**
     * Each note arrives as an Object array, and only its second element, as text, becomes the
     * content. An entry such as [7, "Key striker returns"] yields one ScoreInfoBean with content
     * "Key striker returns", and the first element is ignored.
     */
    private void initInfoResult(String response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                ScoreInfoRes scoreInfoRes = JSON.parseObject(response, ScoreInfoRes.class);
                if (scoreInfoRes != null && scoreInfoRes.getData() != null) {
                    List<Object[]> good = new ArrayList<>();
                    List<Object[]> bad = new ArrayList<>();
                    List<Object[]> neutral = scoreInfoRes.getData().getNeutral();

                    // The side-specific good and bad lists are read only when both groups are
                    // present; if either is null, both stay empty while neutral is still used.
                    if (scoreInfoRes.getData().getBad() != null && scoreInfoRes.getData().getGood() != null) {
                        if (type == 0) {
                            good = scoreInfoRes.getData().getGood().getHome();
                            bad = scoreInfoRes.getData().getBad().getHome();
                        } else {
                            good = scoreInfoRes.getData().getGood().getAway();
                            bad = scoreInfoRes.getData().getBad().getAway();
                        }
                    }

                    if (!Utils.isEmpty(good)) {
                        for (Object[] s : good) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            // An entry with fewer than two elements, or with a null second
                            // element, throws here and lands in the catch below, which empties all
                            // three sections, not just this one.
                            scoreInfoBean.setContent(s[1].toString());
                            goodBeanList.add(scoreInfoBean);
                        }
                    }

                    if (!Utils.isEmpty(bad)) {
                        for (Object[] s : bad) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(s[1].toString());
                            badBeanList.add(scoreInfoBean);
                        }
                    }

                    if (!Utils.isEmpty(neutral)) {
                        for (Object[] s : neutral) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(s[1].toString());
                            neutralBeanList.add(scoreInfoBean);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The lists may be partly filled, so all three info sections are emptied and, below,
                // shown as having no data.
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
            }

            // This runs after the try-catch, so it reflects the lists on both the success and the
            // failure path; each section swaps between its RecyclerView and its no-data layout.
            if (goodBeanList.size() > 0) {
                llNoDataAdvantageous.setVisibility(View.GONE);
                recycler_view_advantageous.setVisibility(View.VISIBLE);
            } else {
                recycler_view_advantageous.setVisibility(View.GONE);
                llNoDataAdvantageous.setVisibility(View.VISIBLE);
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

            // The adapters are notified last because their lists were changed in place above.
            adapter_advantageous.notifyDataSetChanged();
            adapter_harmful.notifyDataSetChanged();
            adapter_neutrality.notifyDataSetChanged();
        });
    }

    /**
     * The whole injury section, title included, is hidden when there are no injured players and is
     * shown otherwise.
     */
    private void setNoData_injury() {
        if (injuredBeanList.size() == 0) {
            titleLayout_injured.setVisibility(View.GONE);
            recycler_view_injured.setVisibility(View.GONE);
        } else {
            titleLayout_injured.setVisibility(View.VISIBLE);
            recycler_view_injured.setVisibility(View.VISIBLE);
        }
    }
}
