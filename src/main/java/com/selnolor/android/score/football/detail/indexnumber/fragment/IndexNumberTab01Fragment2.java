/*
 * Shows one match's odds index in a pull-to-refresh screen with two modes: a main list with one
 * row per company, or a detail view with a company column beside one company's change history.
 * Each mode is kept fresh by its own java.util.Timer that fires every 3 seconds. startTimer and
 * startTimer_detail both cancel both timers first, so at most one timer is scheduled. Main replies
 * rebuild companyList and mainList together, index for index, and a clicked position is later
 * looked up in mainList to get the company id that detail polling sends. Every reply is parsed and
 * applied on the UI thread, and parse errors are printed while the lists stay as they were.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.commom.util.RecyclerViewAnimUtil;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.BBIndexNumService;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click listener for both the company-column binder and the main-list binder; both
 * callbacks end in startTimer_detail.
 */
public class IndexNumberTab01Fragment2 extends BaseMainFragment implements IndexNumber01CompanyViewBinder.OnViewBinderInterface,IndexNumber01MainViewBinder.OnViewBinderInterface{

    /**
     * 比赛id
     */
    private String    compId;
    
    
    /**
     * Bound to companyAdapter and rebuilt by initResult with one unselected entry per company, in
     * the same order as mainList.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList    = new ArrayList<>();
    /**
     * Bound to mainAdapter; each entry carries the company id that a click passes to detail
     * polling.
     */
    private List<IndexNumberEntity>                    mainList       = new ArrayList<>();
    /**
     * History rows of the company being viewed, replaced as a whole on each detail reply.
     */
    private List<IndexNumDetailEntity>                 detailList     = new ArrayList<>();
    
    private RecyclerView   recycler_view_main;
    private RecyclerView   recycler_view_company;
    private RecyclerView   recycler_view_detail;
    private LinearLayout   layout_detail;
    private ImageView      hideDetailBtn;
    private View           v;
    private RefreshLayout  mRefreshLayout;

    //下拉百家Item
    private MultiTypeAdapter companyAdapter;
    private MultiTypeAdapter mainAdapter;
    private MultiTypeAdapter detailAdapter;

    /**
     * A cancelled Timer cannot be scheduled again, so each start creates a fresh instance instead
     * of reusing these.
     */
    private Timer timer_main;
    private Timer timer_detail;

    /**
     * Starts at 0, so the first detail poll clears row 0's flag, which initResult has already set
     * to false anyway.
     */
    int position_old;
    /**
     * Last clicked row, reused by pull-to-refresh to restart detail polling for the same company.
     */
    private int position_company;
    /**
     * Limits the loading indicator to the first time the fragment becomes visible; later visits
     * refresh silently.
     */
    private boolean isOnCreate = true;
    
    /**
     * 1:亚盘 2:欧赔 其他:大小
     */
    private int indexNumber_type;


    /**
     * The two keys set here are the ones onCreate reads back.
     */
    public static IndexNumberTab01Fragment2 getInstance(int indexNumber_type,String compId) {
        IndexNumberTab01Fragment2 fragment = new IndexNumberTab01Fragment2();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments compId stays null and indexNumber_type stays 0, which both parsers
        // treat like any type other than 1 or 2 and read getBs().
        if (getArguments() != null) {
            compId   = getArguments().getString("EXTRA_ID");
            indexNumber_type  = getArguments().getInt("EXTRA_TYPE");
        }
    }
    
    
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fm_indexnumber_01_2, null);
        ((TextView)v.findViewById(R.id.text)).setText("暂无数据");
        // The empty-state view stays hidden until the first main reply lets setListviewVisibility
        // decide.
        v.findViewById(R.id.noData).setVisibility(View.GONE);
        // initView must run first because the refresh listener set up next calls headerRefresh,
        // which reads recycler_view_main.
        initView();
        initRefreshLayout();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(isOnCreate){
            isOnCreate = false;
            showLoading(getActivity());
        }
        // Every return to this screen resets it to the main list and restarts main polling, which
        // also cancels any detail timer.
        showDetail(false);

        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Both timers are cancelled so no requests go out while the fragment is hidden.
        stopTimer();
        stopTimer_detail();
    }

    private void initRefreshLayout(){
        mRefreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
        //下拉刷新，关闭上拉加载
        mRefreshLayout.setOnRefreshListener(refreshLayout2 -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh(){

        //判断当前大显示的列表. (公司列表 OR 公司列表+详情)
        if(recycler_view_main.getVisibility() == View.VISIBLE || mainList.size() == 0){
            // For example, with the detail view open on row 2, a pull restarts detail polling with
            // mainList.get(2)'s company id; with the main list showing or no rows loaded, it
            // restarts main polling.
            startTimer();
        }else{
            startTimer_detail(position_company,mainList.get(position_company).getCompanyId());
        }

    }

    private void startTimer(){
        stopTimer();
        stopTimer_detail();
        
        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 sends the first request at once, then one every 3000 ms on the Timer's own
        // thread. The catch inside run matters, because an exception escaping a TimerTask ends the
        // Timer's thread and stops all later polls.
        timer_main.schedule(timerTask, 0L, 3000L);
    }

    private void stopTimer(){
        if(timer_main != null){
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
    }
    
    private void initView() {
        recycler_view_main = v.findViewById(R.id.recycler_view_main);
        recycler_view_company = v.findViewById(R.id.recycler_view_company);
        recycler_view_detail = v.findViewById(R.id.recycler_view_data);
        layout_detail = v.findViewById(R.id.layout_detail);
        hideDetailBtn = v.findViewById(R.id.hideDetailBtn);


        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);

        //下拉百家
        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        // The adapters hold the field lists, which are later refilled in place with clear and
        // addAll rather than reassigned, followed by a notify call.
        companyAdapter.setItems(companyList);

        //主列表
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Restarting main polling also cancels detail polling before the view switches back to the
        // main list.
        hideDetailBtn.setOnClickListener(view -> {
            startTimer();
            showDetail(false);
        });

    }


    /**
     * Only swaps the main list and the detail layout; the empty-state view is left to
     * setListviewVisibility.
     */
    private void showDetail(boolean visibility){
        if(visibility){
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);

        }else{
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the detail Timer's thread on each tick. The highlight is posted to the UI thread,
     * then a fresh history request is sent for the same company.
     */
    private  void getDetail(final int position,int companyId){

        if(getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // position_old is the row highlighted by the previous call, so its flag is cleared
            // before the new row is marked. Both flags change here on the UI thread, where a main
            // response rebuilds companyList; a row past a shorter list is skipped.
            if(position_old < companyList.size()) companyList.get(position_old).setSelected(false);
            if(position < companyList.size()) companyList.get(position).setSelected(true);
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });

        new BBIndexNumService().getIndexNumHistory(indexNumber_type, companyId, compId, result -> {

            // This runs before the activity check, so the indicator is dismissed even when the
            // reply arrives after detachment.
            dismissLoading();

            if(getActivity() == null) return;
            getActivity().runOnUiThread(() -> {

            try {
                mRefreshLayout.finishRefresh();
                BBIndexNumHistoryRes Response = JSON.parseObject(result, BBIndexNumHistoryRes.class);

                List<IndexNumDetailEntity> listTemp = new ArrayList<>();

                List<BBIndexNumHistoryRes.DataBean.HistoryBean> detailData;

                if(indexNumber_type == 1){ // 1:亚盘 2:欧赔 其他:大小
                    detailData = Response.getData().getAsia();
                }else if(indexNumber_type == 2){
                    detailData = Response.getData().getEuro();
                }else{
                    detailData = Response.getData().getBs();
                }

                for (int i = 0; i < detailData.size(); i++) {

                    BBIndexNumHistoryRes.DataBean.HistoryBean dataBean = detailData.get(i);

                    IndexNumDetailEntity indexNumberEntity = new IndexNumDetailEntity();
                    // Euro rows show return rate, left and right as plain strings. Other types
                    // show right and left through formatDouble and the middle value through
                    // getIntegerStr, so home takes right and away takes left.
                    if(indexNumber_type == 2) {
                        indexNumberEntity.setHome("" + dataBean.getReturnRate());
                        indexNumberEntity.setPankou("" + dataBean.getLeft());
                        indexNumberEntity.setAway("" + dataBean.getRight());
                    }else{
                        indexNumberEntity.setHome(FormatUtils.formatDouble(dataBean.getRight()));
                        indexNumberEntity.setPankou(IndexNumService.getIntegerStr(dataBean.getMiddle()));
                        indexNumberEntity.setAway(FormatUtils.formatDouble(dataBean.getLeft()));
                    }
                    // changeTime is a long converted to display text by DateUtils.long2Date.
                    indexNumberEntity.setDatetime(DateUtils.long2Date(dataBean.getChangeTime()));
                    listTemp.add(indexNumberEntity);
                }

                // detailList is replaced only after the whole reply has converted, so an exception
                // midway leaves the previous history on screen.
                detailList.clear();
                detailList.addAll(listTemp);
                detailAdapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }

            });

        });
    }
    

    /**
     * 获取指数数据
     */
    private void getData(){
        // Runs on the main Timer's thread on each tick, one request per tick.
        new BBIndexNumService().getIndexNum(indexNumber_type, compId, result -> {
            dismissLoading();
            initResult(result);
        });
    }

    private void initResult(String result) {

        if(getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                mRefreshLayout.finishRefresh();
                // The reply of a poll sent before a row opened the detail view is dropped, so the
                // main list stays hidden under it.
                if (layout_detail.getVisibility() == View.VISIBLE) return;

                BBIndexNum Response = JSON.parseObject(result, BBIndexNum.class);

                List<IndexNumRes.DataBean.CompanyListBean> companyListTemp = new ArrayList<>();
                List<IndexNumberEntity> mainListTemp = new ArrayList<>();

                List<BBIndexNum.DataBean.ZhiBean> data = null;

                // As in the detail view, type 1 reads the Asia list, type 2 the Euro list, and any
                // other value reads getBs().
                if (1 == indexNumber_type) {
                    data = Response.getData().getAsia();
                } else if (2 == indexNumber_type) {
                    data = Response.getData().getEuro();
                } else {
                    data = Response.getData().getBs();
                }
                // Each ZhiBean gives one company row and one main row at the same index. The third
                // entry becomes companyList[2] and mainList[2], with its cid as companyId. Start
                // values come from right, middle and left, and current values come from the end
                // fields, with only right and left formatted.
                for (int i = 0; i < data.size(); i++) {

                    BBIndexNum.DataBean.ZhiBean dataBean = data.get(i);

                    IndexNumRes.DataBean.CompanyListBean companyListBean = new IndexNumRes.DataBean.CompanyListBean();
                    companyListBean.setSelected(false);
                    companyListBean.setNameZh(data.get(i).getCname());
                    companyListTemp.add(companyListBean);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(companyListBean.getNameZh());
                    indexNumberEntity.setCompanyId(dataBean.getCid());

                    indexNumberEntity.setStart1("" + FormatUtils.formatDouble(dataBean.getRight()));
                    indexNumberEntity.setStart2("" + dataBean.getMiddle());
                    indexNumberEntity.setStart3("" + FormatUtils.formatDouble(dataBean.getLeft()));

                    indexNumberEntity.setImdl1("" + FormatUtils.formatDouble(dataBean.getEndRight()));
                    indexNumberEntity.setImdl2("" + dataBean.getEndMiddle());
                    indexNumberEntity.setImdl3("" + FormatUtils.formatDouble(dataBean.getEndLeft()));

                    mainListTemp.add(indexNumberEntity);
                }

                // New beans are all unselected, so this rebuild clears any company highlight until
                // the next detail poll sets it again.
                companyList.clear();
                companyList.addAll(companyListTemp);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(mainListTemp);
                mainAdapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
            }
            // This runs even after a parse error, so a screen that never loaded data falls back to
            // the empty-state view.
            setListviewVisibility();

        });

    }
    
    private void setListviewVisibility(){
        // An empty list shows the no-data view in place of the main list; any rows restore the
        // main list.
        if(mainList.size() == 0){
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        }else{
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * position and companyId are captured once, so every tick asks for the same company even if
     * later main replies reorder the lists.
     */
    private void startTimer_detail(final int position, final int companyId){
        stopTimer();
        stopTimer_detail();
        
        timer_detail = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    getDetail(position,companyId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(timerTask, 0L, 3000L);
    }

    private void stopTimer_detail(){
        if(timer_detail != null){
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }


    //单击百家
    @Override
    public void onCompanyItemClick(int position_company) {
        // Negative positions are ignored before they can index mainList.
        if (position_company < 0) return;
        //点击即获取新数据
        this.position_company = position_company;
        startTimer_detail(position_company,mainList.get(position_company).getCompanyId());
    }

    @Override
    public void onMainItemClick(int position_company) {
        if (position_company < 0) return;
        //点击即获取新数据
        this.position_company = position_company;
        startTimer_detail(position_company,mainList.get(position_company).getCompanyId());
        // A main-list click also switches to the detail view, while a company click only changes
        // which company's history is polled while the detail view is already open.
        showDetail(true);
    }



}
