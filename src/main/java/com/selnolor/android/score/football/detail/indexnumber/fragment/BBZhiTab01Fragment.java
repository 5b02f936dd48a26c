/*
 * Shows a basketball match's index data in two modes, both driven by polling. In list mode, each
 * company's start and end values appear as rows; in detail mode, one company's change history is
 * shown. Each mode has its own java.util.Timer that fires every 3 seconds, and starting either
 * mode cancels both timers first, so at most one poller runs at a time. The isDetail flag tells
 * late replies which mode is current. Becoming visible restarts the current mode's poller and
 * becoming hidden stops both.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.commom.util.RecyclerViewAnimUtil;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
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

public class BBZhiTab01Fragment extends BaseMainFragment implements IndexNumber01CompanyViewBinder.OnViewBinderInterface
        , IndexNumber01MainViewBinder.OnViewBinderInterface {

    private RefreshLayout mRefreshLayout;
    /**
     * Sent with both the list and the history request; read from the arguments in onCreate.
     */
    private String compId;
    /**
     * With no arguments this stays 0, which every type check sends to the bs branch, just like any
     * value other than 1 or 2.
     */
    private int indexNumber_type;
    private RecyclerView mRecycler_view_detail;
    /**
     * True while the detail poller is meant to run. Both reply handlers read it to decide whether
     * their reply still applies, and onSupportInvisible leaves it unchanged so the same mode
     * resumes later.
     */
    private boolean isDetail;
    private CardView cardView_main;
    private LinearLayout layout_title_main;
    private LinearLayout layout_detail;
    private View rootView;
    private TimerTask task_main, task_detail;
    /**
     * Each timer is replaced on every start, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer timer_main, timer_detail;
    private RecyclerView recycler_view_main;


    /**
     * initView hands these exact list objects to the adapters, so the reply handlers clear and
     * refill them in place, then call notifyDataSetChanged.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private List<IndexNumDetailEntity> detailList = new ArrayList<>();

    private MultiTypeAdapter companyAdapter, mainAdapter, detailAdapter;

    /**
     * The argument keys must match the ones read in onCreate. indexNumber_type picks the market: 1
     * for asia, 2 for euro, anything else for bs.
     */
    public static BBZhiTab01Fragment getInstance(int indexNumber_type, String compId) {
        BBZhiTab01Fragment fragment = new BBZhiTab01Fragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", indexNumber_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            indexNumber_type = getArguments().getInt("EXTRA_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; onCreateView returns this root to the fragment machinery.
        rootView = inflater.inflate(R.layout.fr_score_zhi_tab01_bb, null);
        TextView txt_empty_notice = rootView.findViewById(R.id.text);
        txt_empty_notice.setText("暂无数据");
        // Kept hidden until the first successful list reply, after which setListviewVisibility
        // decides.
        rootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();
        return rootView;
    }

    /**
     * Makes the loading dialog appear only on the first show; later returns refresh silently, and
     * every reply handler dismisses it.
     */
    private boolean isOnCreate = true;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            showLoading(getActivity());
        }
        // Resumes whichever mode was active when the fragment was hidden, since hiding stops the
        // timers but keeps isDetail.
        headerRefresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Both timers are stopped, so no request is sent while the fragment is not shown.
        stopTimer();
        stopTimer_detail();
    }

    private void initRefreshLayout() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts the current poller; its first tick runs at once, and whichever
        // reply handler runs then calls finishRefresh.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            headerRefresh();
        });

        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // Detail mode reads the company id from mainList at position_company, so with an empty
        // list it falls back to list polling, and startTimer also clears isDetail.
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(position_company, mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }

    // Polls the index list every 3 seconds
    private void startTimer() {
        // Both pollers are cancelled before isDetail is cleared, so a detail tick cannot start
        // after list mode takes over.
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        timer_main = new Timer();
        task_main = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the timer's own thread. The catch matters because an exception
                    // escaping run would end the Timer thread and stop all further polling.
                    ViseLog.i("定时器——指数——主界面——正在执行");
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 fetches at once, then again 3000 ms after each run (fixed-delay
        // scheduling).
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
        cardView_main = rootView.findViewById(R.id.cardView_main);
        layout_title_main = rootView.findViewById(R.id.layout_title_main);
        recycler_view_main = rootView.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = rootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = rootView.findViewById(R.id.recycler_view_data);
        layout_detail = rootView.findViewById(R.id.layout_detail);
        ImageView hideDetailBtn = rootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);

        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);

        companyAdapter = new MultiTypeAdapter();
        // Both row binders receive this fragment as their listener, so row taps reach
        // onCompanyItemClick and onMainItemClick. The detail binder gets no listener.
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // Restarting list polling resets isDetail, which drops any history reply still in flight.
        hideDetailBtn.setOnClickListener(v -> {
            startTimer();
            showDetail(false);
        });
    }

    /**
     * true swaps the main card and its title for the detail panel; false swaps back. In list mode,
     * setListviewVisibility may still hide the card afterwards.
     */
    private void showDetail(boolean bool) {
        if (bool) {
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
     * Called on the timer thread on every detail tick. The selected flags are changed on that
     * thread, while the row refreshes and the position_old update are posted to the UI thread.
     * Example: position_old 0 and a tap on row 2 clears row 0, marks row 2, refreshes rows 0 and
     * 2, and sets position_old to 2; later ticks then clear and re-mark row 2.
     */
    private void getDetail(final int position, final int companyId) {

        // A list reply may have rebuilt companyList shorter since position_old was saved, so the
        // old index is only touched when it is still in range.
        if (position_old < companyList.size()) {
            companyList.get(position_old).setSelected(false);
        }
        companyList.get(position).setSelected(true);

        // Without an activity there is no UI thread to post to, so the tick returns before sending
        // any request.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            companyAdapter.notifyItemChanged(position_old);
            companyAdapter.notifyItemChanged(position);
            position_old = position;
        });

        Api.requestBBScoreZhiOuPeiDetail(indexNumber_type, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes obj) {
                BBZhiTab01Fragment.this.dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }

                // A reply that arrives after startTimer switched back to list mode is dropped, but
                // the loading dialog and refresh state are still closed first.
                if (!isDetail)
                    return;

                List<IndexNumDetailEntity> indexNumDetailEntities = new ArrayList<>();
                List<BBIndexNumHistoryRes.DataBean.HistoryBean> list;
                // The type picks the history list with the same 1, 2, other mapping used by the
                // list request.
                if (indexNumber_type == 1) {
                    list = obj.getData().getAsia();
                } else if (indexNumber_type == 2) {
                    list = obj.getData().getEuro();
                } else {
                    list = obj.getData().getBs();
                }
                for (int i = 0; i < list.size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean layoutHistoryBean = list.get(i);
                    IndexNumDetailEntity indexNumDetailEntity = new IndexNumDetailEntity();
                    // For type 2 the row shows right, left and returnRate as raw numbers joined to
                    // strings. Other types format left and right with formatDouble and middle with
                    // IndexNumService.getIntegerStr.
                    if (indexNumber_type == 2) {
                        indexNumDetailEntity.setHome(layoutHistoryBean.getRight() + "");
                        indexNumDetailEntity.setPankou(layoutHistoryBean.getLeft() + "");
                        indexNumDetailEntity.setAway(layoutHistoryBean.getReturnRate() + "");
                    } else {
                        indexNumDetailEntity.setHome(FormatUtils.formatDouble(layoutHistoryBean.getLeft()));
                        indexNumDetailEntity.setPankou(IndexNumService.getIntegerStr(layoutHistoryBean.getMiddle()));
                        indexNumDetailEntity.setAway(FormatUtils.formatDouble(layoutHistoryBean.getRight()));
                    }
                    indexNumDetailEntity.setDatetime(DateUtils.long2Date(layoutHistoryBean.getChangeTime()));
                    indexNumDetailEntities.add(indexNumDetailEntity);
                }

                // The history is replaced as a whole on each tick rather than appended.
                detailList.clear();
                detailList.addAll(indexNumDetailEntities);
                detailAdapter.notifyDataSetChanged();

                showDetail(true);
            }

            @Override
            public void onFailed(int code, String message) {
                BBZhiTab01Fragment.this.dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                // The panel is shown even on failure, keeping the rows from the last successful
                // reply, or none.
                showDetail(true);
            }

            @Override
                public void onError() {
                    BBZhiTab01Fragment.this.dismissLoading();
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh();
                    }
                    showDetail(true);
                }
            });
    }

    private void getData() {
        // startTimer clears isDetail on the UI thread. If a click sets it to true while the request
        // is in flight, onSucceed sees it and drops the list response, so a late list reply cannot
        // replace the detail panel.
        Api.requestBBScoreZhi(indexNumber_type, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum obj) {
                BBZhiTab01Fragment.this.dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }

                if (isDetail)
                    return;

                // Company beans and row entities are built in the same loop, so index i in
                // companyList and in mainList refers to the same company, which the click handlers
                // rely on.
                List<IndexNumRes.DataBean.CompanyListBean> companies = new ArrayList<>();
                List<BBIndexNum.DataBean.ZhiBean> list;
                // As in the history request, type 1 reads the asia list, type 2 the euro list and
                // any other type the bs list.
                if (1 == indexNumber_type) {
                    list = obj.getData().getAsia();
                } else if (2 == indexNumber_type) {
                    list = obj.getData().getEuro();
                } else {
                    list = obj.getData().getBs();
                }

                List<IndexNumberEntity> indexNumberEntities = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean zhiBean = list.get(i);
                    IndexNumRes.DataBean.CompanyListBean bean = new IndexNumRes.DataBean.CompanyListBean();
                    // Every list reply rebuilds the beans unselected, so the highlight comes back
                    // only once getDetail marks a row again.
                    bean.setSelected(false);
                    bean.setNameZh(list.get(i).getCname());
                    companies.add(bean);

                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(bean.getNameZh());
                    indexNumberEntity.setCompanyId(zhiBean.getCid());

                    // Start and end values are handled the same way: left and right go through
                    // formatDouble, and the middle value is concatenated raw.
                    indexNumberEntity.setStart1(FormatUtils.formatDouble(zhiBean.getLeft()) + "");
                    indexNumberEntity.setStart2(zhiBean.getMiddle() + "");
                    indexNumberEntity.setStart3(FormatUtils.formatDouble(zhiBean.getRight()) + "");

                    indexNumberEntity.setImdl1(FormatUtils.formatDouble(zhiBean.getEndLeft()) + "");
                    indexNumberEntity.setImdl2(zhiBean.getEndMiddle() + "");
                    indexNumberEntity.setImdl3(FormatUtils.formatDouble(zhiBean.getEndRight()) + "");

                    indexNumberEntities.add(indexNumberEntity);
                }

                companyList.clear();
                companyList.addAll(companies);
                companyAdapter.notifyDataSetChanged();

                mainList.clear();
                mainList.addAll(indexNumberEntities);
                mainAdapter.notifyDataSetChanged();

                // The order matters: showDetail(false) shows the card first, then
                // setListviewVisibility hides it again and shows noData when the list is empty.
                showDetail(false);
                setListviewVisibility();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the lists and panels stay as they were; only the loading and refresh
                // states are closed.
                BBZhiTab01Fragment.this.dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
                public void onError() {
                    BBZhiTab01Fragment.this.dismissLoading();
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
    }

    /**
     * The noData view and the main card always show opposite visibility, chosen by whether
     * mainList has rows.
     */
    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            cardView_main.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noData).setVisibility(View.GONE);
            cardView_main.setVisibility(View.VISIBLE);
        }
    }

    // Polls the selected company's history every 3 seconds
    private void startTimer_detail(final int position, final int companyId) {
        // This method does not change isDetail; callers set it to true before starting detail
        // polling.
        stopTimer();
        stopTimer_detail();
        timer_detail = new Timer();
        task_detail = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——指数——详情——正在执行");
                    // position and companyId were captured when polling started, so every tick
                    // asks for the same company even if a later list reply reorders the rows.
                    getDetail(position, companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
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
     * The last highlighted company row, 0 by default, written only inside the runnable that
     * getDetail posts to the UI thread.
     */
    int position_old;

    @Override
    public void onCompanyItemClick(int position) {
        if (position < 0)
            return;

        isDetail = true;

        position_company = position;
        startTimer_detail(position, mainList.get(position).getCompanyId());
        mRecycler_view_detail.scrollToPosition(0);
    }

    /**
     * Remembered so that headerRefresh can restart detail polling for the same row after a pull or
     * a return to the fragment.
     */
    private int position_company;

    @Override
    public void onMainItemClick(int position) {
        if (position < 0)
            return;

        isDetail = true;

        position_company = position;
        startTimer_detail(position, mainList.get(position).getCompanyId());
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
