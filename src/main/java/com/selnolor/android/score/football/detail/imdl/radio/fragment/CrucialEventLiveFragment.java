/*
 * Shows a match's key events under a header with both teams' names and logos, plus start, end and
 * in-progress markers. getInstance puts the competition id and a Parcelable DTMain into the
 * arguments, while the pager and page index go into fields through the constructor. onViewCreated
 * reads those arguments, registers the root view with the pager, fills the header and attaches a
 * MultiTypeAdapter bound to itemList. setEventDataList is the later entry point: it refills
 * itemList in place, filtered by event type and the isAll flag, and toggles the three markers, so
 * it depends on the views found during onViewCreated.
 */
package com.selnolor.android.score.football.detail.imdl.radio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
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

/***
 * 文字直播关键赛事
 */
public class CrucialEventLiveFragment extends BaseMainFragment {
    private View v;
    private String compId;
    private DTMain dtMain;
    private TextView tvLiveStart, tvLiveEnd;

    private ImageView ivInLive;
    private ImageView ivHomeLogo;
    private TextView tvHomeName;
    private ImageView ivAwayLogo;
    private TextView tvAwayName; private RecyclerView eventRecyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * This is the list handed to the adapter in initRecyclerView; setEventDataList clears and
     * refills this same instance instead of replacing it.
     */
    private List<RadioDatailRes.IncidentBean> itemList = new ArrayList();


    private ViewPagerForScrollView mViewPager;
    private int fragmentID;

    public CrucialEventLiveFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    public CrucialEventLiveFragment() {

    }

    public static CrucialEventLiveFragment getInstance(DTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        CrucialEventLiveFragment fragment = new CrucialEventLiveFragment(mViewPager,fragmentID);
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putParcelable("EXTRA_DTMain", dtMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_crucial_event_layout, null);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    private void initView() {

        // Arguments are read here, after the view exists, rather than in onCreate; without a
        // bundle, compId and dtMain stay null and the header is left blank.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
        }

        if (mViewPager != null) {
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        tvLiveStart = v.findViewById(R.id.tv_live_start);
        tvLiveEnd = v.findViewById(R.id.tv_live_end);
        ivInLive = v.findViewById(R.id.iv_in_live);
        ivHomeLogo = v.findViewById(R.id.iv_home_logo);
        tvHomeName = v.findViewById(R.id.tv_home_name);
        ivAwayLogo = v.findViewById(R.id.iv_away_logo);
        tvAwayName = v.findViewById(R.id.tv_away_name);


        // Any failure inside, such as a null dtMain or a null getData(), is caught and printed,
        // which skips the remaining name and logo steps instead of stopping view setup.
        try {
            /***
             * 设置主队名字
             */
            tvHomeName.setText(dtMain.getData().getHomeName());
            // 设置客队名字
            tvAwayName.setText(dtMain.getData().getAwayName());

            //加载主队Logo
            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);

            //加载客队Logo
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initRecyclerView() {
        eventRecyclerView = (RecyclerView) v.findViewById(R.id.event_recycler);
        // 设置为垂直方向
        LayoutUtil.setLinearLayoutVertical(eventRecyclerView);
        multiTypeAdapter = new MultiTypeAdapter();
        //注册 事件组件
        multiTypeAdapter.register(RadioDatailRes.IncidentBean.class, new CrucialEventViewBinder());
        multiTypeAdapter.setItems(itemList);
        eventRecyclerView.setAdapter(multiTypeAdapter);

    }

    public void setEventDataList(List<RadioDatailRes.IncidentBean> dataList,boolean isAll) {

        // A null list hides all three markers and leaves itemList and the adapter untouched, so
        // the previous events stay on screen.
        if (dataList!= null){
            itemList.clear();
            Set<Integer> set = new HashSet<>();
            // Every type goes into set, but type 12 rows are never listed, and with isAll false
            // only type 1 rows are kept. For types [1, 3, 12], isAll true lists [1, 3], isAll
            // false lists [1], and set holds {1, 3, 12}.
            for (int i = 0; i < dataList.size(); i++) {
                set.add(dataList.get(i).getType());
                if (dataList.get(i).getType() != 12){
                    if (isAll){
                        itemList.add(dataList.get(i));
                    }else {
                        if (dataList.get(i).getType() == 1){
                            itemList.add(dataList.get(i));
                        }
                    }
                }

            }

            // A type 12 row anywhere in the input shows both the start and end labels and hides
            // the in-progress image. Without one, the start label and in-progress image show and
            // the end label is hidden.
            if (set.contains(12)) {
                tvLiveEnd.setVisibility(View.VISIBLE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);

            } else {
                tvLiveEnd.setVisibility(View.GONE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            // The adapter is null before onViewCreated, but the visibility calls above already
            // need the views, so this method is only usable after the view is built.
            if (multiTypeAdapter != null){
                multiTypeAdapter.notifyDataSetChanged();
            }
        }else{
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }



    }
}
