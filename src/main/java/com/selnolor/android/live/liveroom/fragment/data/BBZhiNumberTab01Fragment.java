/*
 * Shows a basketball match's odds by company, for the market chosen by indexNumber_type, in two
 * modes that each poll the server every 3000 ms from a Timer thread. In main mode getData rebuilds
 * companyList and mainList from one response, index by index. A row tap sets isDetail and
 * position_company and switches to detail mode, where getDetail polls that company's history into
 * detailList. isDetail is the shared switch: each success callback drops a response for the mode
 * not in force. startTimer and startTimer_detail cancel both timers before scheduling, so only one
 * timer is live, and headerRefresh restarts whichever mode was last in use.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.commom.util.RecyclerViewAnimUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumRes;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.selnolor.android.score.football.detail.service.IndexNumService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.utils.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BBZhiNumberTab01Fragment extends BaseFragment
        implements IndexNumber01CompanyViewBinder.OnViewBinderInterface,
        IndexNumber01MainViewBinder.OnViewBinderInterface {


    /**
     * These three lists are handed to their adapters by setItems in initView and are only ever
     * cleared and refilled in place, so each adapter keeps seeing the same list object.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private List<IndexNumDetailEntity> detailList = new ArrayList<>();
    private MultiTypeAdapter companyAdapter;
    private MultiTypeAdapter mainAdapter;
    private MultiTypeAdapter detailAdapter;
    private RecyclerView recycler_view_main;
    private RecyclerView mRecycler_view_detail;
    private Timer timer_main;
    private TimerTask task_main;
    private Timer timer_detail;
    private TimerTask task_detail;
    private RefreshLayout mRefreshLayout;
    private LinearLayout layout_title_main;
    private CardView cardView_main;
    private LinearLayout layout_detail;
    /**
     * 1 selects the Asian list, 2 the European list, and any other value, including the default 0
     * when no arguments were set, selects the bs list, both in getData and getDetail.
     */
    private int indexNumber_type;
    private String compId;

    /**
     * Stores the ids in arguments under EXTRA_ID and EXTRA_TYPE, which initViews reads back; both
     * keys must stay in step.
     */
    public static BBZhiNumberTab01Fragment getInstance(int indexNumber_type, String compId) {
        BBZhiNumberTab01Fragment fragment = new BBZhiNumberTab01Fragment();
        Bundle extras = new Bundle();
        extras.putString("EXTRA_ID", compId);
        extras.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_score_zhi_tab01_bb;
    }

    @Override
    protected void onLazyLoad() {
        // The loading dialog is dismissed by the first callback of either request, success or
        // failure.
        showLoading(getContext());
        headerRefresh();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            this.compId = getArguments().getString("EXTRA_ID");
            this.indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
        ((TextView) mRootView.findViewById(R.id.text)).setText("暂无数据");
        // The no-data view starts hidden and is shown only by setListviewVisibility after an empty
        // main response.
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);

        initView();
        initRefreshLayout();
    }

    @Override
    protected void onSecondResume() {
        headerRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both timers are cancelled because either mode may be running; nothing here restarts
        // them, which is left to headerRefresh.
        stopTimer();
        stopTimer_detail();
    }

    private void initRefreshLayout() {
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // A pull restarts the current mode's timer, whose first run is immediate; the spinner is
        // stopped by whichever callback returns next.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    //下拉刷新
    private void headerRefresh() {
        // Detail mode is resumed only if there are main rows to look up the company id from, since
        // position_company indexes mainList; otherwise the main poll restarts.
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }

    private void startTimer() {
        // Cancelling both timers before clearing isDetail means no detail tick can run after the
        // switch and reselect a row.
        stopTimer();
        stopTimer_detail();
        isDetail = false;

        // A cancelled java.util.Timer cannot be scheduled again, so each start creates a new Timer
        // and TimerTask.
        timer_main = new Timer();
        task_main = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Delay 0 runs getData at once, then every 3000 ms on the Timer's background thread; the
        // catch keeps one failed tick from killing the timer.
        timer_main.schedule(task_main, 0, 3000);
    }

    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——指数——主界面——取消执行");
            timer_main.cancel();
        }
        if (task_main != null) {
            task_main.cancel();
        }
    }

    private void initView() {
        cardView_main = mRootView.findViewById(R.id.cardView_main);
        layout_title_main = mRootView.findViewById(R.id.layout_title_main);
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        RecyclerView mRecycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        ImageView hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);

        RecyclerViewAnimUtil.getInstance().setAnimator(mRecycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);

        //公司数据列表
        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        mRecycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        //指数主界面
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        //指数详情
        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // startTimer stops the detail timer and clears isDetail. A detail
        // response still arriving is then ignored.
        hideDetailBtn.setOnClickListener(view -> {
            startTimer();
            showDetail(false);
        });
    }

    /**
     * The detail layout and the main card with its title are shown as alternatives, never
     * together.
     */
    private void showDetail(boolean isShow) {
        if (isShow) {
            layout_detail.setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
            layout_title_main.setVisibility(View.GONE);

        } else {
            layout_detail.setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
            layout_title_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index of the company row marked selected, so the next tap can clear it; it starts at 0.
     */
    int position_old;

    private void getDetail(int position, int companyId) {
        // The bound check covers a companyList that a main response rebuilt shorter since the last
        // selection.
        if (position_old < companyList.size()) {
            companyList.get(position_old).setSelected(false);
        }
        // For example, with position_old 0 and a tap on row 3, row 0 is unmarked, row 3 marked,
        // both rows redrawn, and position_old becomes 3.
        companyList.get(position).setSelected(true);
        if (getActivity() == null) {
            return;
        }
        // Only the adapter notifications and the position_old update run on the UI thread, because
        // getDetail itself runs on the Timer thread.
        getActivity().runOnUiThread(() -> {
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });

        // companyId comes from mainList while the selection uses companyList; both were filled by
        // the same loop in getData, so the same index refers to the same company.
        Api.requestBBScoreZhiOuPeiDetail(indexNumber_type, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes res) {
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }

                // A response that arrives after the user went back to the main list is dropped, so
                // it cannot reopen the detail panel.
                if (!isDetail) return;

                List<IndexNumDetailEntity> datas = new ArrayList<>();
                List<BBIndexNumHistoryRes.DataBean.HistoryBean> history;
                if (indexNumber_type == 1) {
                    history = res.getData().getAsia();
                } else if (indexNumber_type == 2) {
                    history = res.getData().getEuro();
                } else {
                    history = res.getData().getBs();
                }
                for (int i = 0; i < history.size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean bean = history.get(i);
                    IndexNumDetailEntity dataBean = new IndexNumDetailEntity();
                    // For the European list the row takes right as home, left as pankou and the
                    // return rate as away, each turned to text as is; other lists format left and
                    // right with formatDouble and the middle value with
                    // IndexNumService.getIntegerStr.
                    if (indexNumber_type == 2) {
                        dataBean.setHome("" + bean.getRight());
                        dataBean.setPankou("" + bean.getLeft());
                        dataBean.setAway("" + bean.getReturnRate());
                    } else {
                        dataBean.setHome(FormatUtils.formatDouble(bean.getLeft()));
                        dataBean.setPankou(IndexNumService.getIntegerStr(bean.getMiddle()));
                        dataBean.setAway(FormatUtils.formatDouble(bean.getRight()));
                    }
                    dataBean.setDatetime(DateUtils.long2Date(bean.getChangeTime()));
                    datas.add(dataBean);
                }
                // The rows are built into a new list first, so detailList is replaced in one step
                // and an empty history clears the table.
                detailList.clear();
                detailList.addAll(datas);
                detailAdapter.notifyDataSetChanged();

                // Showing the panel here matters for taps from the company list, where
                // onCompanyItemClick does not open it itself.
                showDetail(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // While the detail view is open, the panel is shown even when the request fails,
                // keeping the previous history rows in detailList.
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) showDetail(true);
            }

            @Override
            public void onError() {
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (isDetail) showDetail(true);
            }
        });
    }

    /**
     * Read and written both from timer threads and from click handlers; it decides which callbacks
     * may change the screen.
     */
    private boolean isDetail;

    /**
     * isDetail is cleared in startTimer, so a later row tap can set it again. Then this response
     * is dropped on arrival and does not replace the detail view with the main list.
     */
    private void getData() {

        Api.requestBBScoreZhi(indexNumber_type, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum res) {
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }

                // While detail mode is on, main responses are ignored so they cannot reset the
                // selection or hide the detail panel.
                if (isDetail) return;

                List<IndexNumRes.DataBean.CompanyListBean> companys = new ArrayList<>();
                List<IndexNumberEntity> mains = new ArrayList<>();

                List<BBIndexNum.DataBean.ZhiBean> zhiList;
                if (1 == indexNumber_type) {
                    zhiList = res.getData().getAsia();
                } else if (2 == indexNumber_type) {
                    zhiList = res.getData().getEuro();
                } else {
                    zhiList = res.getData().getBs();
                }
                for (int i = 0; i < zhiList.size(); i++) {

                    BBIndexNum.DataBean.ZhiBean bean = zhiList.get(i);

                    IndexNumRes.DataBean.CompanyListBean company = new IndexNumRes.DataBean.CompanyListBean();
                    // Every company is rebuilt unselected, so a main refresh clears the
                    // highlighted row.
                    company.setSelected(false);
                    company.setNameZh(zhiList.get(i).getCname());
                    companys.add(company);

                    IndexNumberEntity main = new IndexNumberEntity();
                    main.setCompany(company.getNameZh());
                    // The company id kept on each main row is what both click handlers and
                    // headerRefresh pass to the detail request.
                    main.setCompanyId(bean.getCid());
                    main.setStart1("" + FormatUtils.formatDouble(bean.getLeft()));
                    // The middle values are turned to text as is, while left and right go through
                    // formatDouble.
                    main.setStart2("" + bean.getMiddle());
                    main.setStart3("" + FormatUtils.formatDouble(bean.getRight()));
                    main.setImdl1("" + FormatUtils.formatDouble(bean.getEndLeft()));
                    main.setImdl2("" + bean.getEndMiddle());
                    main.setImdl3("" + FormatUtils.formatDouble(bean.getEndRight()));
                    mains.add(main);
                }

                companyList.clear();
                companyList.addAll(companys);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(mains);
                mainAdapter.notifyDataSetChanged();
                // Forces the main view back after detail mode ended, then setListviewVisibility
                // swaps the card for the no-data view when the list is empty.
                showDetail(false);
                setListviewVisibility();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError() {
                dismissLoading();

                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Keyed only on mainList, so a response with no companies shows the "暂无数据" view set up in
     * initViews.
     */
    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开启定时器：获取指数详情
     */
    private void startTimer_detail(int position, int companyId) {
        // Stopping the main timer first means no further main responses are applied, even before
        // isDetail is set by a caller.
        stopTimer();
        stopTimer_detail();

        timer_detail = new Timer();
        task_detail = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    getDetail(position, companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first detail request goes out at once and then repeats every 3000 ms with the same
        // position and company id captured here.
        timer_detail.schedule(task_detail, 0, 3000);
    }

    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
        if (task_detail != null) {
            task_detail.cancel();
        }
    }


    /**
     * Set by a row tap and reused by headerRefresh to resume detail polling for the same row.
     */
    private int position_company;

    @Override
    public void onCompanyItemClick(int position) {
        if (position < 0) {
            return;
        } else {
            // isDetail is set before the timer starts so the first detail response is not dropped
            // by the check in getDetail.
            isDetail = true;
            position_company = position;
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
            // Jumps back to the newest history row when another company is chosen.
            mRecycler_view_detail.scrollToPosition(0);
        }
    }

    @Override
    public void onMainItemClick(int position) {
        if (position < 0) {
            return;
        } else {
            isDetail = true;
            position_company = position;
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
            // Opening the panel right away, before any response, lets the main view close at the
            // tap; the rows fill in when the detail request returns.
            showDetail(true);
            mRecycler_view_detail.scrollToPosition(0);
        }
    }
}
