/*
 * Shows a list of match statistics in a RecyclerView, one StatisticViewBinder row each, with a
 * no-data view when the list is empty. The owner builds it through getInstance, which stores the
 * competition id and a JSON copy of DTMain in the arguments; onCreate reads them back.
 * onCreateView wires the adapter to the one mainList, and setStatisticsList refills that same list
 * in place, so updates made before or after the view exists both end up shown.
 */
package com.selnolor.android.score.football.detail.imdl.radio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.score.football.detail.indexnumber.adapter.StatisticViewBinder;

import java.util.ArrayList;
import java.util.List;

/***
 * 技术统计: the match's statistics, home against away, one bar each; LiveMainFragment hands in
 * each poll's list.
 */
public class TechnicalStatisticsFragment extends BaseMainFragment {
    /**
     * Root view, kept so it can be registered with the pager.
     */
    private View v;
    /**
     * This exact list is handed to the adapter; it is only cleared and refilled, never reassigned,
     * so the adapter keeps seeing current data.
     */
    private final List<RadioDatailRes.DataBean.StatisticBean> mainList = new ArrayList<>();
    private String compId;
    private DTMain dtMain;
    private MultiTypeAdapter adapter;
    private View noData;

    private ViewPagerForScrollView mViewPager;
    /**
     * Position of this page in the pager, passed with the view in onCreateView.
     */
    private int fragmentID;

    /** Used when the system recreates the fragment; the pager is then absent. */
    public TechnicalStatisticsFragment() {
    }

    /**
     * The pager and index come from here, not from the bundle.
     */
    public TechnicalStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    public static TechnicalStatisticsFragment getInstance(DTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        TechnicalStatisticsFragment fragment = new TechnicalStatisticsFragment(mViewPager, fragmentID);
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        // Stored as a JSON string, so onCreate parses a new DTMain instance rather than receiving
        // the caller's object.
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with a constructor and never given arguments.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters in the XML are not applied
        // from a parent here.
        v = inflater.inflate(R.layout.fr_technical_statistics, null);
        // Null after the system recreates the fragment through the no-argument constructor, in
        // which case no registration happens.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(v, fragmentID);
        }
        noData = v.findViewById(R.id.noData);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.StatisticBean.class, new StatisticViewBinder());
        recyclerView.setAdapter(adapter);
        // Data passed to setStatisticsList before the view existed is already in mainList and
        // shows here.
        adapter.setItems(mainList);
        // Must run after noData is found above, because showList dereferences it.
        showList();
        return v;
    }

    /** Replaces the statistics shown; null keeps the current ones. */
    public void setStatisticsList(List<RadioDatailRes.DataBean.StatisticBean> statistics) {
        // A null list leaves the shown data and the no-data state as they are; an empty list
        // clears both and shows the no-data view.
        if (statistics == null) {
            return;
        }
        mainList.clear();
        mainList.addAll(statistics);
        // Before onCreateView the adapter is null: the list is still filled and shown once the
        // view is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            showList();
        }
    }

    /**
     * Relies on noData, so it is only called after onCreateView has found it.
     */
    private void showList() {
        noData.setVisibility(mainList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
