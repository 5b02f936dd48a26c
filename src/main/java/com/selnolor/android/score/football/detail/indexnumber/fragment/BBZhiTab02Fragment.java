/*
 * Shows a basketball match's figures for request type 2 as a max/min/average header, a company
 * list and a main table, and polls the server every 3 seconds while the fragment is visible.
 * Tapping a company or main row switches to detail mode. In detail mode the main timer is replaced
 * by a detail timer that polls that company's change history, and the detail panel takes the main
 * table's place. isDetail decides which timer headerRefresh restarts and makes main responses be
 * dropped. detailCompanyId drops detail responses for a company no longer chosen. position_company
 * remembers the chosen row so a refresh can resume it.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecyclerViewAnimUtil;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.basketball.detail.entity.BBIndexNum;
import com.selnolor.android.score.basketball.detail.indexnumber.adapter.BBIndexNumber02DetailViewBinder;
import com.selnolor.android.score.basketball.detail.indexnumber.adapter.BBIndexNumber02MainViewBinder;
import com.selnolor.android.score.football.detail.indexnumber.adapter.IndexNumber01CompanyViewBinder;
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

/**
 * Implements both binder callbacks, so clicks in the company list and in the main list both come
 * back here with a row position.
 */
public class BBZhiTab02Fragment extends BaseMainFragment
        implements BBIndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface {

    private View rootView;
    private RecyclerView mRecycler_view_detail;

    private RefreshLayout mRefreshLayout;
    private RecyclerView recycler_view_main;

    /**
     * The adapter is given this same list instance in initView, so updates clear and refill it
     * instead of assigning a new list. Row i here and row i of companyList are built from the same
     * server entry.
     */
    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private MultiTypeAdapter mainAdapter;

    /**
     * Also held by detailAdapter by reference, and refilled in place by getDetail.
     */
    private List<com.selnolor.android.score.football.detail.indexnumber.entity.IndexNumDetailEntity> detailList = new ArrayList<>();
    private MultiTypeAdapter detailAdapter;

    /**
     * A cancelled Timer cannot be scheduled again, so each start creates a fresh one. At most one
     * of the two timers runs, because each start first stops both.
     */
    private Timer timer_main;
    private Timer timer_detail;
    private String compId;

    /**
     * The id is stored under "EXTRA_ID" and read back into compId in onCreate. Both the main and
     * the detail request send it.
     */
    public static BBZhiTab02Fragment getInstance(String param1) {
        BBZhiTab02Fragment fragment = new BBZhiTab02Fragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_oup_bb, null);
        // Kept hidden until the first main response lets setListviewVisibility decide between the
        // empty view and the header.
        rootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();
        return rootView;
    }

    /**
     * The loading dialog is shown only on the first visibility; any callback of either request
     * dismisses it. headerRefresh then resumes whichever mode was active when the fragment was
     * hidden.
     */
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            showLoading(getActivity());
        }
        headerRefresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
        stopTimer_detail();
    }

    private List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private MultiTypeAdapter companyAdapter;

    private NestedScrollView headerLayout;

    private void initView() {
        ((TextView) (rootView.findViewById(R.id.title_avg))).setText("平均值");
        headerLayout = rootView.findViewById(R.id.headerLayout);

        recycler_view_main =  rootView.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = rootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = rootView.findViewById(R.id.recycler_view_data);
        layout_detail = rootView.findViewById(R.id.layout_detail);
        TextView hideDetailBtn = rootView.findViewById(R.id.hideDetailBtn);

        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);

        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);


        companyAdapter = new MultiTypeAdapter();
        // Passing this routes company-row taps to onCompanyItemClick; the main binder below routes
        // to onMainItemClick.
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        companyAdapter.setItems(companyList);

        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new BBIndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);

        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity .class, new BBIndexNumber02DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);

        // startTimer also stops the detail timer and clears isDetail, so leaving the panel returns
        // fully to main polling.
        hideDetailBtn.setOnClickListener((v)->{
            showDetail(false);
            startTimer();
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // A pull restarts polling through headerRefresh. The spinner is closed by whichever
        // response callback next sees the Refreshing state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * In detail mode with a non-empty main table, detail polling restarts for the company at
     * position_company. For example, if row 2 was tapped, it uses mainList.get(2).getCompanyId().
     * Otherwise, including detail mode with an empty table, main polling starts.
     */
    private void headerRefresh() {
        if (isDetail) {
            if (mainList.size() != 0) {
                isDetail = true;
                startTimer_detail(mainList.get(position_company).getCompanyId());
                return;
            }
        }
        startTimer();
    }

    private void startTimer() {
        stopTimer();
        stopTimer_detail();
        // Cleared on the UI thread before the first run, so main responses are accepted again from
        // here on.
        isDetail = false;
        timer_main = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first run happens at once (delay 0), then every 3000 ms. The try in run keeps an
        // exception from ending the Timer's thread and with it every later run.
        timer_main.schedule(timerTask, 0, 3 * 1000);
    }

    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            timer_main.cancel();
        }
    }

    private boolean isOnCreate = true;
    private boolean isDetail;
    /**
     * Written in startTimer_detail and read inside getDetail's response callback; volatile makes
     * the latest write visible to whichever thread runs that callback.
     */
    private volatile int detailCompanyId;
    private LinearLayout layout_detail;

    /**
     * true shows the detail panel and hides the main table and header; false reverses it.
     * setListviewVisibility can still hide the header afterwards when the table is empty.
     */
    private void showDetail(boolean b) {
        if (b) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }else{
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        // startTimer clears isDetail and startTimer_detail sets it, both on the UI thread; a main
        // response arriving in detail mode is dropped below.
        Api.requestBBScoreZhi(2, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum bbIndexNum) {
                // Loading and the refresh spinner are cleared before the isDetail check, so they
                // end even when the response is then dropped.
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
                if (isDetail) return;

                initHeader(bbIndexNum.getData().getCount());

                // Each poll rebuilds the company rows unselected, so a highlight set by
                // setCompanyListSelected lasts only until the next accepted main response.
                List<IndexNumRes.DataBean.CompanyListBean> companyList2 = new ArrayList<>();
                List<IndexNumberEntity> mainList  = new ArrayList<>();
                List<BBIndexNum.DataBean.ZhiBean> l0 = bbIndexNum.getData().getEuro();
                for (int i = 0; i < l0.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean l = l0.get(i);
                    IndexNumRes.DataBean.CompanyListBean companyListBean = new IndexNumRes.DataBean.CompanyListBean();
                    companyListBean.setSelected(false);
                    companyListBean.setNameZh(l.getCname());
                    companyList2.add(companyListBean);
                    IndexNumberEntity indexNumberEntity = new IndexNumberEntity();
                    indexNumberEntity.setCompany(companyListBean.getNameZh());
                    indexNumberEntity.setCompanyId(l.getCid());
                    // Numbers become strings by concatenation, e.g. 1.85 becomes "1.85". The start
                    // pair comes from left/right and the end pair from endLeft/endRight.
                    indexNumberEntity.setStart1("" + l.getLeft());
                    indexNumberEntity.setStart3("" + l.getRight());
                    indexNumberEntity.setImdl1("" + l.getEndLeft());
                    indexNumberEntity.setImdl3("" + l.getEndRight());
                    mainList.add(indexNumberEntity);
                }

                companyList.clear();
                companyList.addAll(companyList2);
                companyAdapter.notifyDataSetChanged();

                // Qualified with the outer class because the local mainList above shadows the
                // field.
                BBZhiTab02Fragment.this.mainList.clear();
                BBZhiTab02Fragment.this.mainList.addAll(mainList);
                mainAdapter.notifyDataSetChanged();

                // Runs after the field is refilled, so the empty check sees this poll's rows.
                setListviewVisibility();
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed poll changes no data; the lists keep the previous response and the
                // timer keeps running.
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fills three header rows (max, min, average). Each row shows start left/right and end
     * left/right, and each end value is coloured by comparing it with its start value through
     * IndexNumService.getColor.
     */
    private void initHeader(BBIndexNum.DataBean.CountBean count) {
        try {
            ((TextView) (rootView.findViewById(R.id.chupan1))).setText("" + count.getMaxLeft());
            ((TextView) (rootView.findViewById(R.id.chupan3))).setText("" + count.getMaxRight());
            ((TextView) (rootView.findViewById(R.id.imdl1))).setText("" + count.getMaxEndLeft());
            ((TextView) (rootView.findViewById(R.id.imdl3))).setText("" + count.getMaxEndRight());

            // imdl1 is coloured from the left-hand end/initial pair and imdl3 from the right-hand
            // pair. A result of 0 leaves the view's current colour, including one set by an
            // earlier poll.
            int color = IndexNumService.getColor(count.getMaxEndLeft(), count.getMaxLeft());
            if (color != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl1))).setTextColor(color);
            }

            int color2 = IndexNumService.getColor(count.getMaxEndRight(), count.getMaxRight());
            if (color2 != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl3))).setTextColor(color2);
            }

            ((TextView) (rootView.findViewById(R.id.chupan1_2))).setText("" + count.getMinLeft());
            ((TextView) (rootView.findViewById(R.id.chupan3_2))).setText("" + count.getMinRight());
            ((TextView) (rootView.findViewById(R.id.imdl1_2))).setText("" + count.getMinEndLeft());
            ((TextView) (rootView.findViewById(R.id.imdl3_2))).setText("" + count.getMinEndRight());

            // The same end-versus-start colouring, for the minimum row.
            int color12 = IndexNumService.getColor(count.getMinEndLeft(), count.getMinLeft());
            if (color12 != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl1_2))).setTextColor(color12);
            }

            int color22 = IndexNumService.getColor(count.getMinEndRight(), count.getMinRight());
            if (color22 != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl3_2))).setTextColor(color22);
            }

            ((TextView) (rootView.findViewById(R.id.chupan1_3))).setText("" + count.getAvgLeft());
            ((TextView) (rootView.findViewById(R.id.chupan3_3))).setText("" + count.getAvgRight());
            ((TextView) (rootView.findViewById(R.id.imdl1_3))).setText("" + count.getAvgEndLeft());
            ((TextView) (rootView.findViewById(R.id.imdl3_3))).setText("" + count.getAvgEndRight());

            // The same again, for the average row.
            int color13 = IndexNumService.getColor(count.getAvgEndLeft(), count.getAvgLeft());
            if (color13 != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl1_3))).setTextColor(color13);
            }

            int color23 = IndexNumService.getColor(count.getAvgEndRight(), count.getAvgRight());
            if (color23 != 0) {
                ((TextView) (rootView.findViewById(R.id.imdl3_3))).setTextColor(color23);
            }
        }catch (Exception e) {
            // An exception part-way through, such as a null count, leaves the remaining header
            // views as they were and does not stop polling.
            e.printStackTrace();
        }

    }


    /**
     * Decides from the field mainList, which holds the last accepted main response. It is never
     * called in detail mode.
     */
    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * companyId is captured per request. A late response for a company the user has left is
     * dropped: with 10 tapped, then 20, a reply for 10 meets detailCompanyId 20 and returns.
     */
    private void getDetail(int companyId) {
        Api.requestBBScoreZhiOuPeiDetail(2, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes indexNumHistoryRes) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
                if (companyId != detailCompanyId) return;

                // The entity's field names do not match what they hold: left goes to home, right
                // to pankou, return rate to away, and the formatted change time to returnRate.
                List<IndexNumDetailEntity> detailList = new ArrayList<>();
                List<BBIndexNumHistoryRes.DataBean.HistoryBean> l0 = indexNumHistoryRes.getData().getEuro();
                for (int i = 0; i < l0.size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean l = l0.get(i);
                    IndexNumDetailEntity indexNumDetailEntity = new IndexNumDetailEntity();
                    indexNumDetailEntity.setHome("" + l.getLeft());
                    indexNumDetailEntity.setPankou("" + l.getRight());
                    indexNumDetailEntity.setAway("" + l.getReturnRate());
                    indexNumDetailEntity.setReturnRate(DateUtils.long2Date(l.getChangeTime()));
                    detailList.add(indexNumDetailEntity);

                }
                // Replaced in place because detailAdapter holds this list instance.
                BBZhiTab02Fragment.this.detailList.clear();
                BBZhiTab02Fragment.this.detailList.addAll(detailList);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Stopping both timers first leaves only this detail timer running.
     */
    private void startTimer_detail(int companyId) {
        stopTimer();
        stopTimer_detail();
        // Set before the first request so that any main response still in flight is ignored.
        isDetail = true;
        // Saved before scheduling, so the first response already passes getDetail's company check.
        detailCompanyId = companyId;
        timer_detail = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");
                    // Every run re-requests the company captured when the timer was started;
                    // choosing another company needs a new timer.
                    getDetail(companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer_detail.schedule(timerTask, 0, 3 * 1000);
    }

    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }


    /**
     * The last highlighted company row; starts at 0.
     */
    int position_old;
    private int position_company;
    /**
     * position must be a valid index in companyList; only the old row is bounds-checked.
     */
    private void setCompanyListSelected(int position) {
        if (getActivity() == null) return;

        // Both rows are refreshed; if position equals position_old this just updates the same row
        // twice. A position_old past a shorter refreshed list is skipped.
        if (position_old < companyList.size()) {
            // Clearing the old flag before setting the new one leaves exactly one highlighted row
            // when the positions differ.
            companyList.get(position_old).setSelected(false);
            companyAdapter.notifyItemChanged(position_old);
        }
        companyList.get(position).setSelected(true);
        companyAdapter.notifyItemChanged(position);
        position_old = position;
    }

    @Override
    public void onCompanyItemClick(int position) {
        this.position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position).getCompanyId());
        // A new company's history starts at its first row instead of the previous scroll offset.
        mRecycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int position) {
        this.position_company = position;
        setCompanyListSelected(position);
        startTimer_detail(mainList.get(position).getCompanyId());
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
