/*
 * Shows one match's odds table for a given index type and refreshes it every three seconds while
 * the tab is visible and the main list is on screen. A Timer calls getData, whose success callback
 * rebuilds mainList as a single FbZhiMain row that pairs each company with its odds by company id.
 * Tapping a company row stops polling, sets isDetail and swaps that row for one FbZhiDetail row
 * carrying the cached company list; hiding the detail restarts the timer. Hiding the tab stops
 * both the main and detail timers, and showing it starts polling again.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.indexnumber.adapter.FBZhi01MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.FbZhiDetailViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.selnolor.android.score.football.detail.indexnumber.entity.FbZhiMain;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the main row binder's listener so row taps reach onMainItemClick; mainList backs the
 * adapter and holds at most one item, either the table or the detail.
 */
public class FbZhiTab01Fragment extends BaseMainFragment implements FBZhi01MainViewBinder.OnViewBinderInterface{
    private View view;
    private int indexNumber_type;
    private Timer timer_main;
    private RecyclerView recycler_view_main;
    private MultiTypeAdapter mainAdapter;
    private List<Object> mainList = new ArrayList<>();
    private String compId;
    /**
     * Company list from the latest successful response, with every entry's selected flag reset; a
     * tap hands it to the detail item.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList_temp = new ArrayList<>();
    /**
     * True while the detail row is shown; it gates getData's success callback.
     */
    private boolean isDetail;
    /**
     * Lets the loading indicator appear only on the first visible event.
     */
    private boolean isOnCreate = true;
    private FbZhiDetailViewBinder detailViewBinder;

    public FbZhiTab01Fragment() {
    }

    /**
     * Stores the arguments in a Bundle so onCreate reads them back, also when the framework
     * recreates the fragment.
     */
    public static FbZhiTab01Fragment getInstance(int indexNumber_type, String compId) {
        FbZhiTab01Fragment fragment = new FbZhiTab01Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments compId stays null and the type stays 0.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_indexnumber_01_fb,null);
        TextView text = (TextView)view.findViewById(R.id.text);
        text.setText("暂无数据");
        // The empty view stays hidden until a request finishes and setListviewVisibility decides.
        view.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate){
            isOnCreate = false;
            showLoading(getActivity());
        }
        // Runs on every return to visibility, so polling resumes whenever the tab is shown again.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
        // The detail row's history polling stops too; onSupportVisible goes back to the main list.
        detailViewBinder.stopTimer_detail();
    }

    //开启刷新主界面列表定时器
    private void startTimer(){
        // Cancels any earlier timer first so two polling timers never run at once.
        stopTimer();
        isDetail = false;
        timer_main = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // An uncaught exception would end the Timer's thread and with it all later runs,
                // so each run catches its own.
                try {
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Zero delay sends the first request at once, then every 3000 ms on the Timer's background
        // thread.
        timer_main.schedule(task,0,3000);
    }
    //取消刷新主界面列表定时器
    private void stopTimer(){
        // Null until the first startTimer call.
        if (timer_main != null){
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
    }

    private void initView(){
        recycler_view_main = (RecyclerView) view.findViewById(R.id.recycler_view);
        // With no item animator, the full refresh on every poll redraws rows without change
        // animations.
        recycler_view_main.setItemAnimator(null);
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(FbZhiMain.class, new FBZhi01MainViewBinder(this));
        detailViewBinder = new FbZhiDetailViewBinder(new FbZhiDetailViewBinder.OnViewBinderInterface() {
            @Override
            public void onHideDetailClick() {
                // Restarts polling, which clears isDetail; its first run rebuilds the main list.
                startTimer();
            }

            @Override
            public void onCompanyItemClick(int position) {
            }
        });
        mainAdapter.register(FbZhiDetail.class, detailViewBinder);
        recycler_view_main.setAdapter(mainAdapter);
        // The adapter is given mainList itself; getData and onMainItemClick clear and refill it,
        // then call notifyDataSetChanged.
        mainAdapter.setItems(mainList);
    }

    private void getData() {
        Api.requestFbDetailZhi(indexNumber_type,compId, new RequestCallback<IndexNumRes>() {
            @Override
            public void onSucceed(IndexNumRes bean) {
                // startTimer clears isDetail before polling and onMainItemClick sets it, so a
                // response that arrives after the user opened the detail view is dropped and
                // cannot replace the detail item.
                if (isDetail) return;
                dismissLoading();
                companyList_temp.clear();
                List<IndexNumberEntity> list = new ArrayList<>();
                // Indexes odds by company id so each company finds its odds in one lookup; if two
                // entries share an id, the later one wins.
                Map<Integer,IndexNumRes.DataBean.ZhiBean> map = new HashMap<>();
                for (int i = 0; i < bean.getData().getZhi().size(); i++) {
                    map.put(bean.getData().getZhi().get(i).getCompanyId(),bean.getData().getZhi().get(i));
                }
                for(int i = 0;i<bean.getData().getCompanyList().size();i++){
                    IndexNumRes.DataBean.CompanyListBean companyListBean = bean.getData().getCompanyList().get(i);
                    // Selection is reset on every poll, so the detail view always starts from an
                    // unselected list.
                    companyListBean.setSelected(false);
                    companyList_temp.add(companyListBean);
                    IndexNumberEntity entity = new IndexNumberEntity();
                    entity.setCompany(companyListBean.getNameZh());
                    int companyId = companyListBean.getCompanyId();
                    IndexNumRes.DataBean.ZhiBean zhiBean = map.get(companyId);
                    entity.setCompanyId(companyId);
                    // Left and right values pass through FormatUtils.formatDouble while middle
                    // values are used as they are; the empty-string prefix turns each into text.
                    entity.setStart1("" + FormatUtils.formatDouble(zhiBean.getLeft()));
                    entity.setStart2("" + zhiBean.getMiddle());
                    entity.setStart3("" + FormatUtils.formatDouble(zhiBean.getRight()));
                    entity.setImdl1("" + FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    entity.setImdl2("" + zhiBean.getEndMiddle());
                    entity.setImdl3("" + FormatUtils.formatDouble(zhiBean.getEndRight()));
                    list.add(entity);
                }

                // The whole table is one FbZhiMain item, so the RecyclerView shows a single row
                // for the main view.
                FbZhiMain bean_show = new FbZhiMain();
                bean_show.setList(list);
                mainList.clear();
                mainList.add(bean_show);
                mainAdapter.notifyDataSetChanged();
                setListviewVisibility();
            }
            @Override
            public void onFailed(int code, String message) {
                // mainList keeps its previous content here, so the last table stays on screen
                // after a failed poll.
                setListviewVisibility();
            }
            @Override
            public void onError() {
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility(){
        // Empty means no request has succeeded yet, since a success always adds one item.
        if (mainList.size() == 0){
            view.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMainItemClick(int position,int curPosition) {
        // Stopping first prevents new requests; isDetail then makes any reply already in flight
        // return early.
        stopTimer();
        isDetail = true;
        FbZhiDetail bean = new FbZhiDetail();
        bean.setCompId(compId);
        // The tapped position becomes the detail item's current position.
        bean.setCurPosition(position);
        bean.setIndexNumber_type(indexNumber_type);
        // The detail gets the company list of the last successful poll, not a fresh request.
        bean.setCompanyList(companyList_temp);
        mainList.clear();
        mainList.add(bean);
        mainAdapter.notifyDataSetChanged();
    }
}
