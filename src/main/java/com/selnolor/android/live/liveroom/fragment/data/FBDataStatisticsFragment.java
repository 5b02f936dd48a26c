/*
 * Shows a match's technical statistics: the team names and logos for the header, plus a vertical
 * list of statistic rows. getInstance stores the DTMain as a fastjson string in the arguments, and
 * initViews parses it back to fill the header. Rows come from outside through setStatisticsList,
 * which writes into the list the adapter shows. When a pager is passed to the constructor, the
 * root view is registered with it under fragmentID. Neither load hook fetches anything.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.score.football.detail.indexnumber.adapter.StatisticViewBinder;
import com.selnolor.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据详情tab页 技术统计
 */
public class FBDataStatisticsFragment extends BaseFragment
{
    private DTMain dtMain;
    private TextView tvHomeName;
    private TextView tvAwayName;
    private ImageView ivHomeLogo;
    private ImageView ivAwayLogo;
    private String  compId;
    private RecyclerView mStatisticsRecycler;
    private List<RadioDatailRes.DataBean.StatisticBean> itemList = new ArrayList<>();
    private MultiTypeAdapter mAdapter;

    private ViewPagerForScrollView mViewPager;
    private int fragmentID;
    //constructor
    public FBDataStatisticsFragment()
    {
    }
    public FBDataStatisticsFragment(ViewPagerForScrollView viewPager, int fragmentID)
    {
        mViewPager=viewPager;
        this.fragmentID=fragmentID;
    }

    /**
     * The pager and fragmentID reach only fields set by the two-argument constructor, while compId
     * and dtMain travel in the bundle. A fragment made with the no-argument constructor has a null
     * mViewPager, so initViews skips the pager registration.
     */
    public static FBDataStatisticsFragment getInstance(DTMain dtMain,String compId,ViewPagerForScrollView m,int fragmentID)
    {
        FBDataStatisticsFragment f=new FBDataStatisticsFragment(m,fragmentID);
        Bundle bundle=new Bundle();
        bundle.putString("EXTRA_ID",compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_technical_statistic_layout;
    }

    @Override
    protected void initViews()
    {
        // Without arguments dtMain stays null. The header block then throws inside the try, which
        // prints the trace and leaves the header as the layout defines it.
        if(getArguments()!=null)
        {
            compId=getArguments().getString("EXTRA_ID");
            dtMain= JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
        if(mViewPager!=null)
            mViewPager.setObjectForPosition(mRootView,fragmentID);

        mStatisticsRecycler=mRootView.findViewById(R.id.statistic_recycler);

        ivHomeLogo=mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName=mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo=mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName=mRootView.findViewById(R.id.tv_away_name);

        try{
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());
            ImageUtils.load(dtMain.getData().getHomeLogo(),ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(),ivAwayLogo);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        initRecyclerView();
    }
    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        mStatisticsRecycler.setLayoutManager(layoutManager);
        mAdapter=new MultiTypeAdapter();
        mAdapter.register(RadioDatailRes.DataBean.StatisticBean.class,new StatisticViewBinder());
        // The adapter is given itemList itself, so setStatisticsList refills this same list rather
        // than assigning a new one.
        mAdapter.setItems(itemList);
        mStatisticsRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoad()
    {}
    @Override
    protected void onSecondResume()
    {}
    /**
     * A null list keeps the current rows, and an empty list clears them. Before initViews mAdapter
     * is null, so only the list is filled, and the rows appear once initRecyclerView attaches it.
     */
    public void setStatisticsList(List<RadioDatailRes.DataBean.StatisticBean> dataList)
    {
        if (dataList == null) {
            return;
        }
        itemList.clear();
        itemList.addAll(dataList);
        if(mAdapter != null)
        {
            mAdapter.notifyDataSetChanged();
        }
    }
}
