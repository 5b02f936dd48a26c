/*
 * Shows a football match's key events under a header with team names, logos, and start, end and
 * in-live markers. Team data comes from the DTMain argument set in getInstance, while events
 * arrive only through setEventDataList, called from outside this fragment. onLazyLoad and
 * onSecondResume do nothing.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.football.detail.data.adapter.CrucialEventViewBinder;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 足球，直播间，资料，关键事件
 */
public class FBDataCrucialEventFragment extends BaseFragment {
    private RecyclerView eventRecyclerView;
    private TextView tvLiveStart, tvLiveEnd,tvHomeName,tvAwayName;
    private ImageView ivInLive,ivHomeLogo,ivAwayLogo;
    private List<RadioDatailRes.IncidentBean> itemList = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    private String compId;
    private DTMain dtMain;
    private int fragmentID;
    private ViewPagerForScrollView mViewPager;

    public FBDataCrucialEventFragment() {
    }

    /**
     * The pager and fragmentID are held as fields, not arguments; getInstance uses this
     * constructor and also fills the bundle.
     */
    public FBDataCrucialEventFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crucial_event_layout;
    }

    @Override
    protected void onLazyLoad() {

    }
    @Override
    protected void onSecondResume() {

    }

    public static FBDataCrucialEventFragment getInstance(DTMain bean, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        FBDataCrucialEventFragment fragment = new FBDataCrucialEventFragment(mViewPager, fragmentID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putParcelable("EXTRA_DTMain", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
        }
        // Hands the root view to the pager under fragmentID; this is skipped when the no-argument
        // constructor was used.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }

        tvLiveStart = (TextView) mRootView.findViewById(R.id.tv_live_start);
        tvLiveEnd = (TextView) mRootView.findViewById(R.id.tv_live_end);
        ivInLive = (ImageView) mRootView.findViewById(R.id.iv_in_live);
        ivHomeLogo = (ImageView) mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName = (TextView) mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo = (ImageView) mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName = (TextView) mRootView.findViewById(R.id.tv_away_name);
        initRecyclerView();
        // If the arguments or the DTMain data are missing, the exception is logged and the names
        // and logos stay empty.
        try {
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());
            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void initRecyclerView() {
        eventRecyclerView = (RecyclerView) mRootView.findViewById(R.id.event_recycler);
        LayoutUtil.setLinearLayoutVertical(eventRecyclerView);
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(RadioDatailRes.IncidentBean.class, new CrucialEventViewBinder());
        // itemList is given to the adapter here and later refilled in place by setEventDataList.
        multiTypeAdapter.setItems(itemList);
        eventRecyclerView.setAdapter(multiTypeAdapter);
    }

    /**
     * The label views are used without a null check, so this must be called after initViews; null
     * data hides all three markers and keeps the current list.
     */
    public void setEventDataList(List<RadioDatailRes.IncidentBean> data, boolean isAll) {
        if (data != null) {
            itemList.clear();
            Set<Integer> type = new HashSet<>();
            for (int i = 0; i < data.size(); i++) {
                // Every type is recorded before type 12 is skipped, so a type 12 event affects the
                // markers but never appears in the list.
                type.add(data.get(i).getType());
                if (data.get(i).getType() == 12) {
                    continue;
                }
                // isAll keeps every other event; otherwise only type 1 stays. For types 1, 3, 12,
                // 1 with isAll false, the list gets the two type 1 events and the end marker is
                // shown.
                if (isAll) {
                    itemList.add(data.get(i));
                } else {
                    if (data.get(i).getType() == 1) {
                        itemList.add(data.get(i));
                    }
                }
            }
            // When type 12 is present, both the start and end labels show and the in-live icon
            // hides; when it is absent, the start label shows with the in-live icon.
            if (type.contains(12)) {
                tvLiveEnd.setVisibility(View.VISIBLE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            } else {
                tvLiveEnd.setVisibility(View.GONE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            // The adapter is null until initViews has run.
            if (multiTypeAdapter != null) {
                multiTypeAdapter.notifyDataSetChanged();
            }
        } else {
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }
    }
}
