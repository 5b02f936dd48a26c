/*
 * Shows one match's odds from several companies and keeps them current by polling every 3000 ms on
 * java.util.Timer. The main poll (getData into initResult) rebuilds the company list and the main
 * table from one response. The detail poll (getDetail) loads one company's history into the detail
 * panel. startTimer and startTimer_detail each cancel both timers first, so only one timer is
 * scheduled at a time. Row clicks from the two binders switch to the detail poll, while the hide
 * button and pull-to-refresh switch back. onStop cancels both, and every list and view change is
 * posted through runOnUiThread.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 竞彩足球数据详情——指数 公司选择 赛前数据
 */
public class FBIndexNumberTab01Fragment extends BaseFragment implements IndexNumber01CompanyViewBinder.OnViewBinderInterface, IndexNumber01MainViewBinder.OnViewBinderInterface
{

    /**
     * Passed unchanged to IndexNumService on both requests; it is 0 when the argument is missing.
     */
    private int indexNumber_type;
    private String compId;
    private RecyclerView recycler_view_main;
    private RecyclerView recycler_view_company;
    private RecyclerView recycler_view_detail;

    private LinearLayout layout_detail;
    private LinearLayout layout_recycler_header;
    private ImageView hideDetailBtn;

    /**
     * initResult builds companyList and mainList in the same loop, so index i in one matches index
     * i in the other, and one position indexes both.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList= new ArrayList<>();
    private MultiTypeAdapter companyAdapter;

    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private MultiTypeAdapter mainAdapter;

    private List<IndexNumDetailEntity> detailList = new ArrayList<>();
    private MultiTypeAdapter detailAdapter;

    private RefreshLayout mRefreshLayout;

    public static FBIndexNumberTab01Fragment getInstance(int indexNumber_type, String compId)
    {
        FBIndexNumberTab01Fragment fragment= new FBIndexNumberTab01Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fm_indexnumber_01_2;
    }

    /**
     * On first load the loading dialog is shown, and each service callback dismisses it. The main
     * table is forced into view and the main poll starts with no initial delay.
     */
    @Override
    protected void onLazyLoad()
    {
        showLoading(getContext());
        showDetail(false);
        startTimer();
    }

    /**
     * onStop cancelled both timers, so returning to the page closes the detail panel and restarts
     * the main poll.
     */
    @Override
    protected void onSecondResume()
    {
        showDetail(false);
        startTimer();
    }

    /**
     * Cancelling here stops all requests while the page is stopped; onSecondResume starts the main
     * poll again.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        stopTimer();
        stopTimer_detail();
    }
    @Override
    protected void initViews()
    {
        if(getArguments()!=null)
        {
            compId=getArguments().getString("EXTRA_ID");
            indexNumber_type=getArguments().getInt("EXTRA_TYPE",0);
        }
        ((TextView)mRootView.findViewById(R.id.text)).setText("暂无数据");
        // The no-data view stays hidden until the first main response decides it in
        // setListviewVisibility.
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);

        initView();
        initRefreshLayout();
    }
    private void initRefreshLayout()
    {
        mRefreshLayout= (RefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                headerRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);        //禁用上拉加载功能
    }

    /**
     * Restarts the poll that matches the screen. If the main table is visible or has no rows, the
     * main poll restarts. Otherwise the detail panel is covering the table, so the detail poll
     * restarts for position_company. Either start fires a request at once, and its response calls
     * finishRefresh.
     */
    private void headerRefresh()
    {
        if(recycler_view_main.getVisibility()==View.VISIBLE || mainList.size()==0)
        {
            startTimer();
        }else
        {
            if(mainList.size()>0)
            {
                startTimer_detail(position_company,mainList.get(position_company).getCompanyId());
            }
        }
    }

    /**
     * 定时器—main列表
     */
    private Timer timer_main;
    /**
     * A cancelled Timer cannot schedule again, so each start creates a new one. The task runs at
     * once, then every 3000 ms. An exception in one tick is caught and printed so the timer thread
     * keeps running later ticks.
     */
    private void startTimer()
    {
        stopTimer();
        stopTimer_detail();
        timer_main=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                try{
                    getData();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        timer_main.schedule(timerTask,0,3000);
    }
    private void stopTimer()
    {
        if(timer_main!=null)
        {
            timer_main.cancel();
        }
    }
    //end 定时器—main列表

    private void initView()
    {
        recycler_view_main = (RecyclerView)mRootView.findViewById(R.id.recycler_view_main);
        layout_recycler_header = (LinearLayout)mRootView.findViewById(R.id.layout_recycler_header);
        recycler_view_company = (RecyclerView)mRootView.findViewById(R.id.recycler_view_company);
        recycler_view_detail = (RecyclerView)mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = (LinearLayout)mRootView.findViewById(R.id.layout_detail);
        hideDetailBtn = (ImageView)mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);

        //适配器——公司
        companyAdapter = new MultiTypeAdapter();
        // Each binder gets this fragment as its listener, which is how onCompanyItemClick and
        // onMainItemClick are reached.
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        // Each adapter receives the field list itself, so later updates clear and refill that list
        // in place and then notify.
        companyAdapter.setItems(companyList);

        //适配器——main
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        //适配器——detail
        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Closing the panel goes back to the main poll; startTimer also cancels the detail poll.
        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startTimer();
                showDetail(false);
            }
        });
    }
    //切换 detail 与 main header 的显示
    private void showDetail(boolean showDetail)
    {
        if(showDetail)
        {   //显示 detail
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            layout_recycler_header.setVisibility(View.GONE);
        }else
        {   //隐藏 detail
            // Hiding the panel always shows the main table, even with no rows; the next main
            // response corrects this through setListviewVisibility.
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            layout_recycler_header.setVisibility(View.VISIBLE);
        }
    }
    //历史指数 详细
    private int position_company;
    /**
     * Row last marked selected in companyList; it starts at 0 and is read and written only inside
     * the UI-thread lambda below.
     */
    int position_old;
    /**
     * Called on the detail Timer thread every tick, so each tick redraws the selection and sends a
     * new history request. The parameter position_company shadows the field, and the lambda uses
     * the parameter.
     */
    private void getDetail(int position_company,int companyId)
    {
        if(getActivity() == null)
        {
            return;
        }
        // Selection and adapter notifications run on the UI thread, where a main response rebuilds
        // companyList. position_old moves only after both rows are redrawn.
        getActivity().runOnUiThread(() ->
        {
            // The companyList and mainList indices line up because initResult builds both in the
            // same loop; a row past a shorter list is skipped.
            if(position_old < companyList.size())
            {
                companyList.get(position_old).setSelected(false);
            }
            if(position_company < companyList.size())
            {
                companyList.get(position_company).setSelected(true);
            }
            //刷新item  overview
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position_company);
            position_old = position_company;
        });
        // companyId was read from mainList at the same index as the highlighted company row.
        new IndexNumService().getIndexNumHistory(indexNumber_type, companyId,compId, new IndexNumService.Callback()
        {
            @Override
            public void result(String resultStr)
            {
                dismissLoading();
                if(getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(() ->
                {
                    try
                    {
                        mRefreshLayout.finishRefresh();  //刷新完成
                        IndexNumHistoryRes result = JSON.parseObject(resultStr, IndexNumHistoryRes.class);

                        // Rows are rebuilt from scratch on each response, in the order the service
                        // returns them.
                        detailList.clear();
                        for(int i=0 ; i < result.getData().size();i++)
                        {
                            IndexNumDetailEntity indexNumberEntity = new IndexNumDetailEntity();

                            //主——
                            indexNumberEntity.setHome(FormatUtils.formatDouble(result.getData().get(i).getLeft()));
                            //盘口——
                            if(i != result.getData().size() - 1)
                            {
                                // Each entry's middle value is compared with the next entry's.
                                // With three entries, entries 0 and 1 get a colour and entry 2,
                                // the last, gets none.
                                double pankou_old = result.getData().get(i + 1).getMiddle();
                                int color_pankou = IndexNumService.getColor(result.getData().get(i).getMiddle(), pankou_old);
                                indexNumberEntity.setPankouColor(color_pankou);
                            }
                            // The middle value goes through Goal2GoalCn3 here, while initResult
                            // shows it as the raw number.
                            String pankou = ExpertService.Goal2GoalCn3(result.getData().get(i).getMiddle());
                            indexNumberEntity.setPankou(pankou);   //盘口值——中
                            //客——
                            indexNumberEntity.setAway(FormatUtils.formatDouble(result.getData().get(i).getRight()));

                            //时间
                            if(result.getData().get(i).getStatus() == 1)
                            {
                                // Status 1 shows the change time as a date; status 0 or below sets
                                // no time.
                                indexNumberEntity.setDatetime(DateUtils.long2Date(result.getData().get(i).getChangeTime()));
                            }else if(result.getData().get(i).getStatus() > 1)
                            {
                                // A status above 1 shows the time string, with an apostrophe added
                                // when StringUtils.isNumber accepts it or it contains "+". For
                                // example, "90+2" becomes "90+2'".
                                if(StringUtils.isNumber(result.getData().get(i).getTime()) || result.getData().get(i).getTime().contains("+") )
                                {
                                    indexNumberEntity.setDatetime(result.getData().get(i).getTime() +"'");
                                }else
                                {
                                    indexNumberEntity.setDatetime(result.getData().get(i).getTime());
                                }
                            }

                            detailList.add(indexNumberEntity);
                        }
                        detailAdapter.notifyDataSetChanged();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 获取赛前数据\ 初盘 \ 即时盘
     */
    private void getData()
    {
        // Called on the main Timer thread. Every response, not just the first, calls
        // dismissLoading before initResult.
        new IndexNumService().getIndexNum(indexNumber_type, compId,new IndexNumService.Callback()
        {
            @Override
            public void result(String resultStr)
            {
                dismissLoading();
                initResult(resultStr);
            }
        });
    }
    private void initResult(String resultStr)
    {
        // A detached fragment has no activity, so late responses are dropped.
        if(getActivity() == null)
        {
            return;
        }
        getActivity().runOnUiThread(() ->
        {
            try
            {
                mRefreshLayout.finishRefresh();  //刷新完成
                // The reply of a poll sent before a row opened the detail panel is dropped, so the
                // main table stays hidden under the panel.
                if(layout_detail.getVisibility() == View.VISIBLE)
                {
                    return;
                }
                IndexNumRes response = JSON.parseObject(resultStr, IndexNumRes.class);

                //公司
                List<IndexNumRes.DataBean.CompanyListBean> companyList_new = new ArrayList<>();
                // Rows go into new lists first, so the shown lists change only once the whole
                // response is read. An exception while parsing or building lands in the catch with
                // companyList and mainList unchanged.
                List<IndexNumberEntity> mainList_new = new ArrayList<>();

                //构建hashMap，key:公司id
                Map map = new HashMap<Integer, IndexNumRes.DataBean.ZhiBean>();
                // Indexing zhi by company id makes each company's lookup one map hit; if an id
                // repeats, the later entry wins.
                for(int i = 0; i < response.getData().getZhi().size(); i++)
                {
                    map.put(response.getData().getZhi().get(i).getCompanyId(), response.getData().getZhi().get(i));
                }

                for(int i=0; i<response.getData().getCompanyList().size(); i++)
                {
                    // Every rebuild starts with no company marked selected; only getDetail marks
                    // one.
                    response.getData().getCompanyList().get(i).setSelected(false);
                    companyList_new.add(response.getData().getCompanyList().get(i));


                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();

                    indexNumberEntity.setCompany(response.getData().getCompanyList().get(i).getNameZh());

                    //使用hashMap取出对应公司的zhiBean
                    IndexNumRes.DataBean.ZhiBean zhiBean = (IndexNumRes.DataBean.ZhiBean)map.get(response.getData().getCompanyList().get(i).getCompanyId());
                    indexNumberEntity.setCompanyId(response.getData().getCompanyList().get(i).getCompanyId());   //设置公司id

                    // Left and right values go through formatDouble, while the middle is the raw
                    // number turned into text. The start fields take the bean's first values, and
                    // the imdl fields take its end values.
                    indexNumberEntity.setStart1(FormatUtils.formatDouble(zhiBean.getLeft()) + "");
                    indexNumberEntity.setStart2(zhiBean.getMiddle() + "");
                    indexNumberEntity.setStart3(FormatUtils.formatDouble(zhiBean.getRight()) + "");

                    indexNumberEntity.setImdl1(FormatUtils.formatDouble(zhiBean.getEndLeft()) + "");
                    indexNumberEntity.setImdl2(zhiBean.getEndMiddle() + "");
                    indexNumberEntity.setImdl3(FormatUtils.formatDouble(zhiBean.getEndRight()) + "");
                    mainList_new.add(indexNumberEntity);
                }

                // Cleared and refilled in place because the adapters hold these same list objects.
                companyList.clear();
                companyList.addAll(companyList_new);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(mainList_new);
                mainAdapter.notifyDataSetChanged();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // This runs after the try even when parsing failed, so the no-data view reflects
            // whatever mainList holds. The early return for an open panel leaves the lambda before
            // this point.
            setListviewVisibility();
        });
    }
    //空数据
    private void setListviewVisibility()
    {
        // An empty mainList swaps the main table for the no-data view. Otherwise the table is
        // shown again, which undoes an earlier empty response.
        if(mainList.size() ==0)
        {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        }else{
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定时器—最底层列表
     */
    private Timer timer_detail;
    /**
     * Polls one company's history the way startTimer polls the main data. item_position is the row
     * to highlight, and item_value is the company id sent to the service.
     */
    private void startTimer_detail(int item_position, int item_value)
    {
        stopTimer();
        stopTimer_detail();
        timer_detail=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                try{
                    ViseLog.i("定时器——指数——详情——正在执行");
                    getDetail(item_position, item_value);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(timerTask, 0,3000);
    }
    private void stopTimer_detail()
    {
        if(timer_detail!=null)
        {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }
    //end 定时器—最底层列表
    //————————————————————————回调
    @Override
    public void onCompanyItemClick(int position)
    {
        // Negative positions from the company binder are ignored. The detail poll switches to this
        // company without changing which panel is shown, taking the company id from mainList at
        // the same index. The history list jumps back to its first row.
        if(position < 0)
        {
            return;
        }
        position_company = position;

        startTimer_detail(position,mainList.get(position_company).getCompanyId());
        recycler_view_detail.scrollToPosition(0);
    }

    /**
     * main item
     */
    @Override
    public void onMainItemClick(int position_company)
    {
        // Records the company, starts its history poll and opens the panel. With the panel
        // visible, initResult drops any main response still in flight.
        if(position_company < 0)
        {
            return;
        }
        this.position_company = position_company;
        //获取详情
        startTimer_detail(position_company,mainList.get(position_company).getCompanyId());

        showDetail(true);   //显示详情
        recycler_view_detail.scrollToPosition(0);
    }
}
