/*
 * Shows one side's pre-match information for a match: an injury list plus advantageous, harmful
 * and neutral notes. getInstance fixes the match id and the side. onCreateView builds the views
 * and binds four MultiTypeAdapters to field lists. Each onSupportVisible call sends two GET
 * requests keyed by matchId. Each response callback moves to the UI thread, clears and refills the
 * same list instances the adapters hold, then toggles section visibility and notifies the
 * adapters; because the callbacks touch views found in initView, they rely on onCreateView having
 * run first.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.score.football.detail.data.adapter.InfoAdvantageousViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoHarmfulViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoInjuredViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.InfoNeutralityViewBinder;
import com.selnolor.android.score.football.detail.data.entity.InjuryRes;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoBean;
import com.selnolor.android.score.football.detail.data.entity.ScoreInfoRes;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 球队情报
 */

public class ScoreInfoDetailFragment extends BaseMainFragment {

    /**
     * Injury section header; the injury section has no placeholder of its own, and
     * setNoData_injury hides this header together with the injured list whenever that list is
     * empty.
     */
    private LinearLayout titleLayout_injured;
    private RecyclerView recycler_view_injured;
    private RecyclerView recycler_view_advantageous;
    private RecyclerView recycler_view_harmful;
    private RecyclerView recycler_view_neutrality;
    /**
     * Placeholders shown in place of the harmful, neutral and advantageous lists when
     * initInfoResult leaves the matching list empty.
     */
    private LinearLayout llNoDataHarmful;
    private LinearLayout llNoDataNeutrality;
    private LinearLayout llNoDataAdvantageous;
    private LinearLayout llNoDataInjured;
    /**
     * Each adapter is bound once in initView to one of the lists below and keeps reading that same
     * list.
     */
    private MultiTypeAdapter adapter_injured;
    private MultiTypeAdapter adapter_advantageous;
    private MultiTypeAdapter adapter_harmful;
    private MultiTypeAdapter adapter_neutrality;

    /**
     * These four list instances are never reassigned; the callbacks clear and refill them in
     * place, so the adapters bound in initView see the new rows after notifyDataSetChanged.
     */
    private List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();
    private List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    private List<ScoreInfoBean> badBeanList = new ArrayList<>();
    private List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    /**
     * Assigned only in getInstance and, unlike compId and type, not written to the arguments
     * Bundle.
     */
    private DTMain dtMain;
    /**
     * 0 picks the home arrays from both responses; any other value picks the away arrays.
     */
    private int type;
    private String compId;
    /**
     * Root view from onCreateView; initView finds every child view through it.
     */
    private View v;

    /**
     * Values are set straight on the fields, and compId and type are also kept in the arguments
     * so they survive recreation. compId is later sent as matchId, and type 0 means
     * home while anything else means away.
     */
    public static ScoreInfoDetailFragment getInstance(DTMain dtMain, String compId, int type) {
        ScoreInfoDetailFragment f = new ScoreInfoDetailFragment();
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putInt("type", type);
        f.setArguments(args);
        f.dtMain = dtMain;
        f.compId = compId;
        f.type = type;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they overwrite the fields set in getInstance; a missing key reads
        // as null for compId and as 0, meaning home, for type.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout_ attributes are not resolved against
        // the container; v must be assigned before initView runs, because initView searches it.
        v = inflater.inflate(R.layout.fr_score_info_detail, null);
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both requests run on every call, so each return to the fragment refetches; the callbacks
        // clear their lists first, so repeated responses replace rows instead of appending
        // duplicates.
        getInjuryData();
        getInfoData();

    }


    /**
     * Looks up all views, gives each RecyclerView a vertical layout, and binds each adapter to its
     * field list; the response callbacks use these fields later.
     */
    private void initView() {
        titleLayout_injured = v.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = v.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = v.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = v.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = v.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = v.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = v.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = v.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = v.findViewById(R.id.ll_no_data_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        // One binder is registered per adapter for its item class; this first notify draws the
        // lists in their current state, which is empty on first creation.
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

    private void getInjuryData() {
        // compId goes into the map under matchId, which is passed as HttpUtils.get's second
        // argument; the response string is delivered to initInjuryResult.
        Map headers = new HashMap<>();
        headers.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, headers, this::initInjuryResult);
    }

    private void getInfoData() {
        // Uses the same matchId map as getInjuryData; the response goes to initInfoResult.
        Map headers = new HashMap<>();
        headers.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_FB, headers, this::initInfoResult);
    }

    private void initInjuryResult(String result) {
        // A detached fragment has no activity, so the response is dropped and no view is touched.
        if (getActivity() == null) {
            return;
        }

        // The work is posted to the UI thread because it changes the list an adapter reads and
        // changes view visibility.
        getActivity().runOnUiThread(() -> {
            try {
                // Cleared before parsing, so a null response, missing data or a parse failure all
                // end with an empty list.
                injuredBeanList.clear();
                InjuryRes res = JSON.parseObject(result, InjuryRes.class);
                if (res != null && res.getData() != null) {
                    // Only one side's injuries are kept: with type 1, three home entries and an
                    // empty away array, the list stays empty and setNoData_injury hides the
                    // section.
                    if (type == 0) {
                        if (!Utils.isEmpty(res.getData().getHome())) {
                            injuredBeanList.addAll(res.getData().getHome());
                        }
                    } else {
                        if (!Utils.isEmpty(res.getData().getAway())) {
                            injuredBeanList.addAll(res.getData().getAway());
                        }
                    }
                }
                adapter_injured.notifyDataSetChanged();
                setNoData_injury();
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure leaves the list already cleared, so the section is hidden.
                setNoData_injury();
            }
        });
    }

    /**
     * Splits the response into good, bad and neutral notes for the chosen side and shows a
     * placeholder for each empty group; neutral notes are read as one list with no home or away
     * split.
     */
    private void initInfoResult(String result) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            try {
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                ScoreInfoRes res = JSON.parseObject(result, ScoreInfoRes.class);
                if (res != null && res.getData() != null) {
                    // Both start as empty lists, so the isEmpty checks below skip them when good
                    // or bad data is absent.
                    List goodList = new ArrayList<>();
                    List badList = new ArrayList<>();
                    List neutral = res.getData().getNeutral();
                    // Good and bad must both be present; if either is null, neither is read and
                    // both groups show their placeholders.
                    if (res.getData().getBad() != null && res.getData().getGood() != null) {
                        if (type == 0) {
                            goodList = res.getData().getGood().getHome();
                            badList = res.getData().getBad().getHome();
                        } else {
                            goodList = res.getData().getGood().getAway();
                            badList = res.getData().getBad().getAway();
                        }
                    }
                    // each row holds the display text at index 1
                    if (!Utils.isEmpty(goodList)) {
                        for (Object[] row : (List<Object[]>) goodList) {
                            ScoreInfoBean bean = new ScoreInfoBean();
                            // The raw list is cast row by row to Object[]; a row shorter than two
                            // elements or a null at index 1 throws, and the catch then skips every
                            // visibility and notify step below.
                            bean.setContent(row[1].toString());
                            goodBeanList.add(bean);
                        }
                    }
                    if (!Utils.isEmpty(badList)) {
                        for (Object[] row : (List<Object[]>) badList) {
                            ScoreInfoBean bean = new ScoreInfoBean();
                            bean.setContent(row[1].toString());
                            badBeanList.add(bean);
                        }
                    }
                    if (!Utils.isEmpty(neutral)) {
                        // Neutral rows are converted the same way, and the same neutral list is
                        // used whichever side type selects.
                        for (Object[] row : (List<Object[]>) neutral) {
                            ScoreInfoBean bean = new ScoreInfoBean();
                            bean.setContent(row[1].toString());
                            neutralBeanList.add(bean);
                        }
                    }
                }
                // Each group switches between its list and its placeholder so that exactly one of
                // them is visible, whereas the injury section is hidden entirely when empty.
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

                // Notified after the lists are refilled; the adapters already hold these list
                // instances, so no setItems call is needed.
                adapter_advantageous.notifyDataSetChanged();
                adapter_harmful.notifyDataSetChanged();
                adapter_neutrality.notifyDataSetChanged();
            } catch (Exception e) {
                // Failures are only logged; views and adapters keep their previous state, though
                // the lists may already have been cleared or partly filled.
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the header and list only when injuredBeanList has rows; an empty list hides both
     * instead of showing a placeholder.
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
