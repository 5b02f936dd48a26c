/*
 * Shows a football match's text commentary in a vertical list with the newest entry on top, plus
 * markers for whether the live feed has started, is in progress or has ended. getInstance puts the
 * match id and a JSON-serialized DTMain into the arguments, and initViews reads them back,
 * registers the root view with the pager and binds the adapter to mainList. The host then pushes
 * entries through setTextLiveData. It must come after initViews, because it uses the views
 * directly.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 比赛文字直播
 */
public class FBDataEventLiveFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * The adapter receives this list once in initViews. Later updates clear and refill it in
     * place, so the adapter keeps seeing the same instance.
     */
    private List<RadioDatailRes.DataBean.TextLiveBean> mainList = new ArrayList<>();
    private DTMain dtMain;
    private String compId;
    private MultiTypeAdapter adapter;
    private TextView tvLiveEnd, tvLiveStart;
    private ImageView ivInLive;//直播进行中标记
    private int fragmentID;
    private ViewPagerForScrollView mViewPager;
    private View lineView;

    public FBDataEventLiveFragment() {

    }

    /**
     * Only this constructor sets the pager and page index. A fragment the system recreates through
     * the no-arg constructor has a null pager, so initViews skips the registration.
     */
    public FBDataEventLiveFragment(ViewPagerForScrollView viewPager, int fragmentID) {
        this.mViewPager = viewPager;
        this.fragmentID = fragmentID;
    }

    public static FBDataEventLiveFragment getInstance(DTMain dtMain, String id, ViewPagerForScrollView viewPager, int fragmentID) {
        FBDataEventLiveFragment f = new FBDataEventLiveFragment(viewPager, fragmentID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_radio_main;
    }

    @Override
    protected void onLazyLoad() {
        // Depends on initViews having assigned lineView. It asks for a new layout pass when the
        // page is shown.
        lineView.requestLayout();
    }

    @Override
    protected void onSecondResume() {
        lineView.requestLayout();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }

        //将根布局登记到ViewPager对应的位置
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }

        tvLiveEnd = mRootView.findViewById(R.id.tv_live_end);
        tvLiveStart = mRootView.findViewById(R.id.tv_live_start);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        ivInLive = (ImageView) mRootView.findViewById(R.id.iv_in_live);
        lineView = mRootView.findViewById(R.id.line_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // Only TextLiveBean has a binder, so mainList must hold nothing but those entries.
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(mainList);
    }

    /**
     * 添加数据
     */
    public void setTextLiveData(List<RadioDatailRes.DataBean.TextLiveBean> dataList) {
        // A null list hides all three markers but leaves the previously shown entries in the list.
        if (dataList == null) {
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        } else {
            mainList.clear();
            //将数据反序添加 最新的显示到最上面
            Collections.reverse(dataList);
            mainList.addAll(dataList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            Set<Integer> types = new HashSet<>();
            for (int i = 0; i < dataList.size(); i++) {
                types.add(dataList.get(i).getType());
            }
            // Type 12 marks the end of the feed. For example, entries of types 1, 5 and 12 show
            // the end label and hide the in-progress icon. An empty list has no types, so it
            // counts as still in progress.
            if (types.contains(12)) {
                //类型中有结束 显示直播结束
                tvLiveEnd.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            } else {
                //类型中没有结束 显示直播进行中
                tvLiveEnd.setVisibility(View.GONE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            tvLiveStart.setVisibility(View.VISIBLE);
        }
    }


}
