/*
 * Shows one side's advantageous, harmful and neutral notes for a basketball match in three
 * vertical lists, each swapped for a no-data layout when empty. The arguments carry compId and a
 * type that picks the home side (0) or the away side (any other value). Each time the fragment
 * becomes visible, getInfoData empties the lists, requests the info through Api, copies each
 * entry's description into a ScoreInfoBean, and then setDataState sets visibility and refreshes
 * the adapters. The adapters hold the same list objects that initView gave them, so the lists are
 * only cleared and refilled, never replaced.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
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

public class BBScoreInfoDetailFragment extends BaseMainFragment {
    /**
     * Root view from onCreateView; initView finds every child view through it, so it must be set
     * before initView runs.
     */
    private View v;

    /**
     * 0 selects the home good/bad lists in onSucceed; any other value selects the away lists.
     */
    private int type;
    private String compId;//赛事id
    /**
     * These lists are handed to the adapters by reference in initView, so they must be changed in
     * place (clear/add) for the adapters to see new rows.
     */
    private List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    private List<ScoreInfoBean> badBeanList = new ArrayList<>();
    private List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    private List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();

    private LinearLayout llNoDataAdvantageous, llNoDataHarmful, llNoDataNeutrality, llNoDataInjured, titleLayout_injured;
    private MultiTypeAdapter adapter_injured, adapter_advantageous, adapter_harmful, adapter_neutrality;
    private RecyclerView recycler_view_injured, recycler_view_advantageous, recycler_view_harmful, recycler_view_neutrality;

    /**
     * Stores compId under EXTRA_ID and type under EXTRA_TYPE; onCreate reads them back under the
     * same keys.
     */
    public static BBScoreInfoDetailFragment getInstance(String compId, int type) {
        BBScoreInfoDetailFragment fragment = new BBScoreInfoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 (home) and compId stays null, which is then passed to
        // the request unchanged.
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_TYPE");
            compId = getArguments().getString("EXTRA_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_score_info_detail, null);
        ButterKnife.bind(this, v);
        // initView must finish before setDataState can run, because setDataState uses the views
        // and adapters it assigns.
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every visibility, not just the first, so returning to this page fetches fresh
        // data.
        getInfoData();
    }

    /**
     * Looks up the views, gives each list a vertical layout, and links each of the three adapters
     * to its own list with a ScoreInfoChildViewBinder.
     */
    private void initView() {
        titleLayout_injured = (LinearLayout) v.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = (RecyclerView) v.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = (RecyclerView) v.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = (RecyclerView) v.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = (RecyclerView) v.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = (LinearLayout) v.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = (LinearLayout) v.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = (LinearLayout) v.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = (LinearLayout) v.findViewById(R.id.ll_no_data_injured);

        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);


        adapter_advantageous = new MultiTypeAdapter();
        adapter_advantageous.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        // setItems receives the list object itself, so later clear/add calls show up after
        // notifyDataSetChanged without calling setItems again.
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

    /**
     * Starts one request whose reply refills the three lists; every outcome ends in setDataState,
     * so the no-data layouts always match the lists.
     */
    private void getInfoData() {
        // Cleared so repeated visits do not append duplicates, and the screen is brought in line
        // with the cleared lists at once.
        goodBeanList.clear();
        badBeanList.clear();
        neutralBeanList.clear();
        setDataState();
        Api.requestBBScoreInfo(compId, new RequestCallback<BBScoreInfoRes>() {
            @Override
            public void onSucceed(BBScoreInfoRes r) {
                // Cleared again on reply, so that if two visits left two requests running, the
                // later reply replaces the earlier one instead of adding to it.
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                // A null reply or null data leaves all three lists empty, so every section shows
                // its no-data layout.
                if (r != null && r.getData() != null) {
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> bbGoodList;
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> bbBadList;
                    // Example: type 1 reads getAwayGood and getAwayBad; the neutral list below
                    // does not depend on side.
                    if (type == 0) {
                        bbGoodList = r.getData().getHomeGood();
                        bbBadList = r.getData().getHomeBad();
                    } else {
                        bbGoodList = r.getData().getAwayGood();
                        bbBadList = r.getData().getAwayBad();
                    }

                    // Each entry becomes a ScoreInfoBean holding only its description, kept in
                    // reply order.
                    if (!Utils.isEmpty(bbGoodList)) {
                        for (int j = 0; j < bbGoodList.size(); j++) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(bbGoodList.get(j).getDescription());
                            goodBeanList.add(scoreInfoBean);
                        }
                    }
                    if (!Utils.isEmpty(bbBadList)) {
                        for (int j = 0; j < bbBadList.size(); j++) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(bbBadList.get(j).getDescription());
                            badBeanList.add(scoreInfoBean);
                        }

                    }
                    // Neutral notes are shared by both sides, so they are read the same way
                    // whatever type is.
                    if (!Utils.isEmpty(r.getData().getNeutral())) {
                        for (int j = 0; j < r.getData().getNeutral().size(); j++) {
                            ScoreInfoBean scoreInfoBean = new ScoreInfoBean();
                            scoreInfoBean.setContent(r.getData().getNeutral().get(j).getDescription());
                            neutralBeanList.add(scoreInfoBean);
                        }
                    }
                }

                setDataState();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the lists are still empty from getInfoData, so all three sections
                // show no data.
                setDataState();
            }

            @Override
            public void onError() {
                setDataState();
            }
        });
    }

    /**
     * For each list: if it has items, the RecyclerView is shown and its no-data layout hidden; if
     * it is empty, the reverse.
     */
    private void setDataState() {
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

        // Refreshed after the visibility change so the visible lists draw the current contents.
        adapter_advantageous.notifyDataSetChanged();
        adapter_harmful.notifyDataSetChanged();
        adapter_neutrality.notifyDataSetChanged();
    }

    /**
     * Hides the injury title and list together when the injured list is empty and shows both
     * otherwise.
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
