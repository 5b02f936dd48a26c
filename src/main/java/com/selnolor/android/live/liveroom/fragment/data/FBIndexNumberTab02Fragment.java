/*
 * Shows one kind of match index (the TYPE_OUPEI type passed to IndexNumService) for the
 * competition id in the fragment's arguments: a header of max, min and average figures, a company
 * list and a main list of per-company start and end values. Tapping a company switches to that
 * company's history list. Both views are kept current by polling. startTimer runs init every 3000
 * ms, and initResult rebuilds companyList and mainList on the UI thread. startTimer_detail runs
 * getDetail for the chosen company and refills detailList. Each start method cancels both timers
 * first, so only one poll runs at a time, and onStop cancels both.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.constant.IndexNumConst;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber02DetailViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber02MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// 欧赔指数
public class FBIndexNumberTab02Fragment extends BaseFragment implements IndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface {
    private RecyclerView recycler_view_company;
    private RecyclerView recycler_view_main;
    private RecyclerView recycler_view_detail;
    private NestedScrollView headerLayout;
    private TextView hideDetailBtn;
    private LinearLayout layout_detail;
    private RefreshLayout mRefreshLayout;

    /**
     * companyList and mainList are filled side by side from the same response list, so an index
     * refers to the same company in both. The click handlers rely on this when they read mainList
     * with a position from either list.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private MultiTypeAdapter companyAdapter;
    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private MultiTypeAdapter mainAdapter;
    /**
     * Filled only by getDetail. All three lists are cleared and refilled in place and then their
     * adapter is notified.
     */
    private List<IndexNumDetailEntity> detailList = new ArrayList<>();
    private MultiTypeAdapter detailAdapter;

    private String compId;

    /**
     * Index of the company last tapped. headerRefresh reuses it to restart the detail poll.
     */
    private int position_company;
    /**
     * Index of the row currently marked selected; it starts at 0. setCompanyListSelected unmarks
     * it before marking the new row.
     */
    int position_old;

    /**
     * Each timer is cancelled and replaced with a new Timer rather than reused, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer_main; // 主画面自动刷新
    private Timer timer_detail; // 详情自动刷新

    /**
     * The id is stored under "EXTRA_ID" and read back into compId in initViews.
     */
    public static FBIndexNumberTab02Fragment getInstance(String id) {
        FBIndexNumberTab02Fragment sf = new FBIndexNumberTab02Fragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected void onLazyLoad() {
        // The loading indicator stays until the first response reaches initResult or getDetail,
        // which both call dismissLoading.
        showLoading(getContext());
        startTimer();

        showDetail(false);
    }

    @Override
    protected void initViews() {
        // compId stays null when the fragment was created without arguments.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }

        // The no-data placeholder starts hidden; setListviewVisibility shows it after a refresh
        // yields no rows.
        TextView tv_text = mRootView.findViewById(R.id.text);
        tv_text.setText("暂无数据");

        View view = mRootView.findViewById(R.id.noData);
        view.setVisibility(View.GONE);

        headerLayout = mRootView.findViewById(R.id.headerLayout);
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        recycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        recycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(recycler_view_detail);

        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber02DetailViewBinder());
        recycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Returns to the main list. startTimer also cancels the detail poll, so the history stops
        // refreshing once it is hidden.
        hideDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();

                showDetail(false);
            }
        });

        initRefreshLayout();
    }
    @Override
    protected void onSecondResume() {
        startTimer();

        showDetail(false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_oup2;
    }
    @Override
    public void onStop() {
        super.onStop();

        stopTimer();
        stopTimer_detail();
    }



    private void initRefreshLayout() {
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            headerRefresh();
        });

        mRefreshLayout.setEnableLoadMore(false);
    }
    /**
     * Chooses which poll to restart from what is on screen: the main list is hidden exactly when
     * showDetail(true) has run. Restarting uses a zero delay, so a pull fetches at once, and the
     * callbacks end the spinner with finishRefresh.
     */
    private void headerRefresh(){
        if (recycler_view_main.getVisibility() == View.VISIBLE){
            startTimer();
        }else {
            // position_company is whatever the last tap set, used here as an index into mainList.
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        }
    }
    /**
     * With delay 0 and period 3000 the first fetch happens immediately and then every 3 s. run()
     * executes on the Timer's background thread, so init only starts the request and initResult
     * moves view work to the UI thread.
     */
    private void startTimer() {
        stopTimer();
        stopTimer_detail();

        timer_main = new Timer();
        TimerTask timerTask_main = new TimerTask() {
            @Override
            public void run() {
                // An exception escaping a TimerTask would end the Timer's thread and stop all
                // later polls, so each run is caught.
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");

                    init();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        timer_main.schedule(timerTask_main, 0, 3000);//其中0指示的是延时的时间，3000指示为循环的时间间隔，单位是毫秒
    }
    /**
     * cancel stops future runs but does not interrupt a task that is already executing.
     */
    private void stopTimer() {
        if (timer_main != null){
            ViseLog.i("定时器——欧赔——主界面——取消执行");

            timer_main.cancel();
        }
    }

    /**
     * The main list and the detail layout are shown one at a time. The summary header is hidden
     * while the detail is shown.
     */
    private void showDetail(boolean show) {
        if (show) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);

            headerLayout.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);

            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void init(){
        // The response arrives as a raw JSON string in s.
        new IndexNumService().getIndexNum(IndexNumConst.TYPE_OUPEI, compId, s -> {  // 1 欧赔
            initResult(s);
        });
    }
    /**
     * dismissLoading runs on every response, including polls after the first. When the fragment is
     * no longer attached to an activity, the result is dropped.
     */
    private void initResult(String s){
        dismissLoading();
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            try{
                // Ends any pull-to-refresh started by headerRefresh.
                mRefreshLayout.finishRefresh();

                IndexNumRes model = JSON.parseObject(s,IndexNumRes.class);

                // The lists are emptied before parsing. If parsing fails, the catch notifies the
                // adapters with empty lists and setListviewVisibility then shows the no-data view.
                companyList.clear();
                mainList.clear();

                // initHeader has its own try, so a header failure does not stop the list from
                // being built.
                initHeader(model.getData().getCount());

                List<IndexNumRes.DataBean.CompanyListBean> company_temp = new ArrayList<>();
                List<IndexNumberEntity> data = new ArrayList<>();

                // Values are keyed by companyId so each company row can find its figures; with
                // duplicate ids the last entry wins. A company with no matching entry gets a null
                // zhiBean, its getter throws, and the whole refresh falls to the catch with both
                // lists empty.
                Map<Integer, IndexNumRes.DataBean.ZhiBean> zhiMap = new HashMap<Integer, IndexNumRes.DataBean.ZhiBean>();
                for (int i = 0; i < model.getData().getZhi().size(); i ++) {
                    zhiMap.put(model.getData().getZhi().get(i).getCompanyId(), model.getData().getZhi().get(i));
                }

                IndexNumRes.DataBean.ZhiBean zhiBean;
                for (int i = 0; i < model.getData().getCompanyList().size(); i ++){
                    IndexNumRes.DataBean.CompanyListBean companyListBean = model.getData().getCompanyList().get(i);
                    // Each row from a fresh response starts unselected.
                    companyListBean.setSelected(false);
                    company_temp.add(companyListBean);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(companyListBean.getNameZh());  // companyListBean : zhiMap -> companyId
                    int id = companyListBean.getCompanyId();
                    zhiBean = zhiMap.get(id);
                    indexNumberEntity.setCompanyId(id);
                    // Appending "" turns each number into text, for example 2.5 into "2.5".
                    // start1..3 take left/middle/right and imdl1..3 take
                    // endLeft/endMiddle/endRight.
                    indexNumberEntity.setStart1(zhiBean.getLeft() + ""); // start1 -> left
                    indexNumberEntity.setStart2(zhiBean.getMiddle() + "");
                    indexNumberEntity.setStart3(zhiBean.getRight() + "");
                    indexNumberEntity.setImdl1(zhiBean.getEndLeft() + ""); // imdl1 -> endLeft
                    indexNumberEntity.setImdl2(zhiBean.getEndMiddle() + "");
                    indexNumberEntity.setImdl3(zhiBean.getEndRight() + "");
                    data.add(indexNumberEntity);
                }

                // The shared lists are filled only after every row is built, so a failure inside
                // the loop leaves them empty rather than half filled.
                companyList.clear();
                companyList.addAll(company_temp);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(data);
                mainAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
                companyAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
            }

            // Runs after both success and failure, so the no-data view always reflects mainList.
            setListviewVisibility();
        });
    }
    /**
     * Fills three rows of the header (max, min, average), each with start values and end values.
     * An end cell is coloured from IndexNumService.getColor(end, start) only when that returns
     * non-zero; otherwise it keeps its current colour, which may be one set on an earlier refresh.
     */
    private void initHeader(IndexNumRes.DataBean.CountBean countBean) {
        try {
            // start1 -> left
            TextView textView_chupan1 = mRootView.findViewById(R.id.chupan1);
            TextView textView_chupan2 = mRootView.findViewById(R.id.chupan2);
            TextView textView_chupan3 = mRootView.findViewById(R.id.chupan3);
            textView_chupan1.setText(countBean.getMaxLeft() + "");
            textView_chupan2.setText(countBean.getMaxMiddle() + "");
            textView_chupan3.setText(countBean.getMaxRight() + "");

            // imdl1 -> endleft
            TextView textView_chupan1_2 = mRootView.findViewById(R.id.imdl1);
            TextView textView_chupan2_2 = mRootView.findViewById(R.id.imdl2);
            TextView textView_chupan3_2 = mRootView.findViewById(R.id.imdl3);
            textView_chupan1_2.setText(countBean.getMaxEndLeft() + "");
            textView_chupan2_2.setText(countBean.getMaxEndMiddle() + "");
            textView_chupan3_2.setText(countBean.getMaxEndRight() + "");

            if (IndexNumService.getColor(countBean.getMaxEndLeft(), countBean.getMaxLeft()) != 0){
                textView_chupan1_2.setTextColor(IndexNumService.getColor(countBean.getMaxEndLeft(), countBean.getMaxLeft()));
            }
            if (IndexNumService.getColor(countBean.getMaxEndMiddle(), countBean.getMaxMiddle()) != 0){
                textView_chupan2_2.setTextColor(IndexNumService.getColor(countBean.getMaxEndMiddle(), countBean.getMaxMiddle()));
            }
            if (IndexNumService.getColor(countBean.getMaxEndRight(), countBean.getMaxRight()) != 0){
                textView_chupan3_2.setTextColor(IndexNumService.getColor(countBean.getMaxEndRight(), countBean.getMaxRight()));
            }

            // minleft
            TextView textView_chupan1_3 = mRootView.findViewById(R.id.chupan1_2);
            TextView textView_chupan2_3 = mRootView.findViewById(R.id.chupan2_2);
            TextView textView_chupan3_3 = mRootView.findViewById(R.id.chupan3_2);
            textView_chupan1_3.setText(countBean.getMinLeft() + "");
            textView_chupan2_3.setText(countBean.getMinMiddle() + "");
            textView_chupan3_3.setText(countBean.getMinRight() + "");

            // minendleft
            TextView textView_chupan1_4 = mRootView.findViewById(R.id.imdl1_2);
            TextView textView_chupan2_4 = mRootView.findViewById(R.id.imdl2_2);
            TextView textView_chupan3_4 = mRootView.findViewById(R.id.imdl3_2);
            textView_chupan1_4.setText(countBean.getMinEndLeft() + "");
            textView_chupan2_4.setText(countBean.getMinEndMiddle() + "");
            textView_chupan3_4.setText(countBean.getMinEndRight() + "");

            if (IndexNumService.getColor(countBean.getMinEndLeft(), countBean.getMinLeft()) != 0){
                textView_chupan1_4.setTextColor(IndexNumService.getColor(countBean.getMinEndLeft(), countBean.getMinLeft()));
            }
            if (IndexNumService.getColor(countBean.getMinEndMiddle(), countBean.getMinMiddle()) != 0){
                textView_chupan2_4.setTextColor(IndexNumService.getColor(countBean.getMinEndMiddle(), countBean.getMinMiddle()));
            }
            if (IndexNumService.getColor(countBean.getMinEndRight(), countBean.getMinRight()) != 0){
                textView_chupan3_4.setTextColor(IndexNumService.getColor(countBean.getMinEndRight(), countBean.getMinRight()));
            }

            // avgLeft
            TextView textView_chupan1_5 = mRootView.findViewById(R.id.chupan1_3);
            TextView textView_chupan2_5 = mRootView.findViewById(R.id.chupan2_3);
            TextView textView_chupan3_5 = mRootView.findViewById(R.id.chupan3_3);
            textView_chupan1_5.setText(countBean.getAvgLeft() + "");
            textView_chupan2_5.setText(countBean.getAvgMiddle() + "");
            textView_chupan3_5.setText(countBean.getAvgRight() + "");

            // avgEndleft
            TextView textView_chupan1_6 = mRootView.findViewById(R.id.imdl1_3);
            TextView textView_chupan2_6 = mRootView.findViewById(R.id.imdl2_3);
            TextView textView_chupan3_6 = mRootView.findViewById(R.id.imdl3_3);
            textView_chupan1_6.setText(countBean.getAvgEndLeft() + "");
            textView_chupan2_6.setText(countBean.getAvgEndMiddle() + "");
            textView_chupan3_6.setText(countBean.getAvgEndRight() + "");

            if (IndexNumService.getColor(countBean.getAvgEndLeft(), countBean.getAvgLeft()) != 0){
                textView_chupan1_6.setTextColor(IndexNumService.getColor(countBean.getAvgEndLeft(), countBean.getAvgLeft()));
            }
            if (IndexNumService.getColor(countBean.getAvgEndMiddle(), countBean.getAvgMiddle()) != 0){
                textView_chupan2_6.setTextColor(IndexNumService.getColor(countBean.getAvgEndMiddle(), countBean.getAvgMiddle()));
            }
            if (IndexNumService.getColor(countBean.getAvgEndRight(), countBean.getAvgRight()) != 0){
                textView_chupan3_6.setTextColor(IndexNumService.getColor(countBean.getAvgEndRight(), countBean.getAvgRight()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * An empty mainList shows the placeholder and hides the summary header; any rows show the
     * header again.
     */
    private void setListviewVisibility(){
        View view = mRootView.findViewById(R.id.noData);
        if (mainList.size() == 0) {
            view.setVisibility(View.VISIBLE);

            headerLayout.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);

            headerLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fetches the history of one company for compId and rebuilds detailList from it on the UI
     * thread. Like initResult, it dismisses loading and ends the pull-to-refresh on each response.
     */
    private void getDetail(int position, int CompanyId) {
        new IndexNumService().getIndexNumHistory(IndexNumConst.TYPE_OUPEI, CompanyId, compId, s -> {
            dismissLoading();
            if(getActivity()==null){
                return;
            }
            getActivity().runOnUiThread(() -> {
                try{
                    mRefreshLayout.finishRefresh();

                    IndexNumHistoryRes model = JSON.parseObject(s,IndexNumHistoryRes.class);
                    detailList.clear();
                    for (int i = 0; i < model.getData().size(); i ++){
                        IndexNumDetailEntity indexNumDetailEntity = new IndexNumDetailEntity();

                        indexNumDetailEntity.setHome(model.getData().get(i).getLeft() + ""); // home -> left
                        indexNumDetailEntity.setPankou(model.getData().get(i).getMiddle() + ""); // pankou -> MIDDLE
                        indexNumDetailEntity.setAway(model.getData().get(i).getRight() + ""); // away -> RIGHT
                        indexNumDetailEntity.setReturnRate(model.getData().get(i).getReturnRate() + ""); // returnRate -> returnRate

                        // Status 1 shows changeTime formatted by DateUtils.long2Date. A status
                        // above 1 shows the time text, with a minute mark added when it is numeric
                        // or contains "+": "45" becomes "45'" and "90+2" becomes "90+2'". Any
                        // other status leaves the time unset.
                        if (model.getData().get(i).getStatus() == 1){ // status -> status
                            indexNumDetailEntity.setDatetime(DateUtils.long2Date(model.getData().get(i).getChangeTime())); // datatime -> changeTime
                        }else if (model.getData().get(i).getStatus()  > 1){
                            if (StringUtils.isNumber(model.getData().get(i).getTime()) || model.getData().get(i).getTime().contains("+")){
                                indexNumDetailEntity.setDatetime(model.getData().get(i).getTime() + "'"); // time -> time
                            }else {
                                indexNumDetailEntity.setDatetime(model.getData().get(i).getTime()); // time -> time
                            }
                        }
                        detailList.add(indexNumDetailEntity);
                    }
                    detailAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * position and CompanyId are captured by the task, so every tick fetches the same company
     * until this is called again.
     */
    private void startTimer_detail(int position, int CompanyId) {
        stopTimer();
        stopTimer_detail();

        timer_detail = new Timer();
        // Caught for the same reason as in startTimer: an exception escaping the task would stop
        // the detail poll.
        TimerTask timerTask_detail = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");

                    getDetail(position, CompanyId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(timerTask_detail, 0, 3000);//其中0指示的是延时的时间，3000指示为循环的时间间隔，单位是毫秒
    }
    private void stopTimer_detail() {
        if (timer_detail != null){
            ViseLog.i("定时器——欧赔——详情——取消执行");

            timer_detail.cancel();
        }
    }

    /**
     * Moves the highlight from position_old to position; for example, selecting 2 and then 0
     * unmarks row 2, marks row 0 and sets position_old to 0. The old index is bounds-checked
     * because a refresh may have shortened the list. The new one is not checked, since it comes
     * from a tapped row.
     */
    private void setCompanyListSelected(int position) {
        if(getActivity()==null){
            return;
        }
        if (position_old < companyList.size()) {
            companyList.get(position_old).setSelected(false);
            companyAdapter.notifyItemChanged(position_old);
        }
        companyList.get(position).setSelected(true);

        companyAdapter.notifyItemChanged(position);

        position_old = position;
    }
    @Override
    public void onCompanyItemClick(int position) {
        position_company = position;

        setCompanyListSelected(position_company);

        startTimer_detail(position_company, mainList.get(position_company).getCompanyId());

        recycler_view_detail.scrollToPosition(0);
    }
    @Override
    public void onMainItemClick(int position) {
        position_company = position;

        setCompanyListSelected(position_company);

        startTimer_detail(position_company, mainList.get(position_company).getCompanyId());

        showDetail(true);

        recycler_view_detail.scrollToPosition(0);
    }
}
