/*
 * Shows a basketball odds table for one competition id: a company column, a value table, a summary
 * header of max, min and average rows, and a per-company history panel. Two java.util.Timer loops
 * poll the server every 3 seconds: startTimer drives init for the main table and startTimer_detail
 * drives getDetail for one company. Each start method stops both loops first, so only one loop
 * runs at a time. The isDetail flag and the volatile detailCompanyId are shared between the loops
 * and the request callbacks, which drop replies that no longer match the current mode or company.
 * Clicking a company or value row switches to detail polling, the hide button switches back, and
 * onStop cancels both loops until headerRefresh restarts one.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.util.RecyclerViewAnimUtil;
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
 * Acts as the click listener for both the value rows and the company rows, so both binders call
 * back into this fragment with a row index.
 */
public class BBZhiNumberTab02Fragment extends BaseFragment implements BBIndexNumber02MainViewBinder.OnViewBinderInterface, IndexNumber01CompanyViewBinder.OnViewBinderInterface {
    /**
     * Competition id read from the EXTRA_ID argument and sent with both the main and the detail
     * request.
     */
    private String compId;
    private RefreshLayout mRefreshLayout;
    private RecyclerView recycler_view_main;
    private RecyclerView mRecycler_view_detail;
    //EuroTable
    private MultiTypeAdapter companyAdapter, mainAdapter, detailAdapter;
    /**
     * companyList and mainList are rebuilt together from the same response, one entry each per
     * company, so an index taken from one is used on the other.
     */
    private List<IndexNumRes.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private List<IndexNumberEntity> mainList = new ArrayList<>();
    private List<IndexNumDetailEntity> detailList = new ArrayList<>();


    /**
     * A cancelled Timer cannot be scheduled again, so each start creates a new one, and the start
     * methods leave at most one of the two running.
     */
    private Timer timer_main, timer_detail;
    /**
     * True while detail polling is active; main replies that arrive while it is set are discarded.
     */
    private boolean isDetail;
    /**
     * Company whose history is being polled; volatile so the value written by startTimer_detail is
     * visible wherever the request callbacks run, where it is used to drop replies for an earlier
     * company.
     */
    private volatile int detailCompanyId;
    private LinearLayout layout_detail;
    private NestedScrollView headerLayout;

    /**
     * Passes compId through the fragment arguments under EXTRA_ID, where initViews reads it back.
     */
    public static BBZhiNumberTab02Fragment getInstance(String compId) {
        BBZhiNumberTab02Fragment sf = new BBZhiNumberTab02Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    protected void onLazyLoad() {
        // Shows the loading indicator before the first poll; every request callback dismisses it,
        // whether it succeeds, fails or errors.
        showLoading(getContext());
        headerRefresh();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }
        mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        initView();
        initRefreshLayout();
    }

    @Override
    protected void onSecondResume() {
        // Restarts polling in whichever mode was last active, since onStop cancelled both timers.
        headerRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both loops are cancelled so no requests are sent while the fragment is stopped.
        stopTimer();
        stopTimer_detail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oup_bb;
    }

    private void initView() {
        TextView title_avg = mRootView.findViewById(R.id.title_avg);
        title_avg.setText("平均值");
        headerLayout = mRootView.findViewById(R.id.headerLayout);
        recycler_view_main = mRootView.findViewById(R.id.recycler_view_main);
        RecyclerView recycler_view_company = mRootView.findViewById(R.id.recycler_view_company);
        mRecycler_view_detail = mRootView.findViewById(R.id.recycler_view_data);
        layout_detail = mRootView.findViewById(R.id.layout_detail);
        TextView hideDetailBtn = mRootView.findViewById(R.id.hideDetailBtn);
        LayoutUtil.setLinearLayoutVertical(recycler_view_main);
        LayoutUtil.setLinearLayoutVertical(recycler_view_company);
        LayoutUtil.setLinearLayoutVertical(mRecycler_view_detail);
        //禁用动画
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_company, 0);
        RecyclerViewAnimUtil.getInstance().setAnimator(recycler_view_main, 0);
        //公司list
        companyAdapter = new MultiTypeAdapter();
        companyAdapter.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(this));
        recycler_view_company.setAdapter(companyAdapter);
        // setItems receives the field lists themselves; later updates clear and refill these same
        // objects in place and then notify the adapter.
        companyAdapter.setItems(companyList);
        //数值list
        mainAdapter = new MultiTypeAdapter();
        mainAdapter.register(IndexNumberEntity.class, new BBIndexNumber02MainViewBinder(this));
        recycler_view_main.setAdapter(mainAdapter);
        mainAdapter.setItems(mainList);
        //详情
        detailAdapter = new MultiTypeAdapter();
        detailAdapter.register(IndexNumDetailEntity.class, new BBIndexNumber02DetailViewBinder());
        mRecycler_view_detail.setAdapter(detailAdapter);
        detailAdapter.setItems(detailList);


        // Hiding the panel returns to the main table and switches polling back to it.
        hideDetailBtn.setOnClickListener(v -> {
            showDetail(false);
            startTimer();
        });
    }


    private void initRefreshLayout() {
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // A pull-to-refresh restarts the current loop, whose first run is immediate; the callbacks
        // end the refresh animation when the reply arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            headerRefresh();
        });
        // Load-more is off because each response replaces the whole table.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void headerRefresh() {
        // Detail mode resumes only if there are rows, since the get needs a valid index; with an
        // empty mainList it falls back to the main loop, which also clears isDetail.
        if (isDetail && mainList.size() != 0) {
            isDetail = true;
            startTimer_detail(mainList.get(position_company).getCompanyId());
        } else {
            startTimer();
        }
    }



    /**  *********************主界面******************************** **/
    private void startTimer() {
        // Stopping both first keeps a single loop active even when switching away from detail
        // mode.
        stopTimer();
        stopTimer_detail();
        isDetail = false;
        timer_main = new Timer();
        TimerTask t = new TimerTask() {
            public void run() {
                // Exceptions are caught inside run because an exception escaping a TimerTask ends
                // the Timer thread and every later run.
                try {
                    ViseLog.i("定时器——欧赔——主界面——正在执行");
                    init();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // A delay of 0 and a period of 3000 ms runs init at once and then about every 3 seconds,
        // with fixed delay between runs.
        timer_main.schedule(t, 0, 3 * 1000);// 0毫秒后执行第一次,3秒一次执行一次
    }

    private void stopTimer() {
        if (timer_main != null) {
            ViseLog.i("定时器——欧赔——主界面——取消执行");
            // cancel drops the scheduled task but not a request already sent, which is why the
            // callbacks check isDetail.
            timer_main.cancel();
        }
    }



    /**
     * The two views are exclusive: the detail layout replaces both the value list and the summary
     * header.
     */
    private void showDetail(boolean isShow) {
        if (isShow) {
            layout_detail.setVisibility(View.VISIBLE);
            recycler_view_main.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        } else {
            layout_detail.setVisibility(View.GONE);
            recycler_view_main.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        // startTimer clears the flag and startTimer_detail sets it, both on the UI thread; a
        // response still in flight is then dropped below.
        Api.requestBBScoreZhi(2, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum bean) {
                dismissLoading();
                // Only a pull-to-refresh in progress is finished; polling replies that arrive
                // while it is idle leave the layout alone.
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();

                if (isDetail) {
                    //详情显示中，不更新
                    return;
                }
                // The summary header is updated before the lists are rebuilt.
                initHeader(bean.getData().getCount());

                List<IndexNumRes.DataBean.CompanyListBean> new_companyList = new ArrayList<>();//公司名list
                List<IndexNumberEntity> new_numList = new ArrayList<>();//数值 list
                List<BBIndexNum.DataBean.ZhiBean> euro = bean.getData().getEuro();
                // Each euro entry makes one company row and one value row at the same index. For
                // example, three entries give companyList and mainList three rows each, so
                // position p in either list refers to the same company.
                for (int i = 0; i < euro.size(); i++) {
                    BBIndexNum.DataBean.ZhiBean zhiBean = euro.get(i);

                    IndexNumRes.DataBean.CompanyListBean company = new IndexNumRes.DataBean.CompanyListBean();
                    // New rows start unselected, so a refresh drops the highlight set by
                    // setCompanyListSelected.
                    company.setSelected(false);
                    company.setNameZh(zhiBean.getCname());
                    new_companyList.add(company);

                    //数值 list
                    IndexNumberEntity number = new IndexNumberEntity();
                    number.setCompany(company.getNameZh());
                    number.setCompanyId(zhiBean.getCid());
                    // Start values go to start1 and start3 and end values to imdl1 and imdl3,
                    // converted to text by string concatenation.
                    number.setStart1(zhiBean.getLeft()+"");
                    number.setStart3(zhiBean.getRight()+"");
                    number.setImdl1(zhiBean.getEndLeft()+"");
                    number.setImdl3(zhiBean.getEndRight()+"");
                    new_numList.add(number);
                }
                // The new lists are built first and swapped in afterwards, so the adapters never
                // see a half-built list.
                companyList.clear();
                companyList.addAll(new_companyList);
                companyAdapter.notifyDataSetChanged();
                //数值
                mainList.clear();
                mainList.addAll(new_numList);
                mainAdapter.notifyDataSetChanged();
                //是否显示"无数据"
                setListviewVisibility();

            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure ends loading and refresh but leaves the previous table on screen; the
                // timer tries again on its next run.
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fills three summary rows (max, min and average), each with start and end values for left and
     * right.
     */
    private void initHeader(BBIndexNum.DataBean.CountBean bean) {
        // Any exception, such as a null count, is logged, and the views after the failing call
        // keep their previous text.
        try {
            ((TextView) mRootView.findViewById(R.id.chupan1)).setText(bean.getMaxLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3)).setText(bean.getMaxRight() + "");

            ((TextView) mRootView.findViewById(R.id.imdl1)).setText(bean.getMaxEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3)).setText(bean.getMaxEndRight() + "");
            // getColor compares an end value with its start value; a result of 0 leaves the text
            // color unchanged, so a color set by an earlier poll stays until a non-zero result
            // replaces it.
            int color1 = IndexNumService.getColor(bean.getMaxEndLeft(), bean.getMaxLeft());
            if (color1 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1)).setTextColor(color1);
            }
            int color3 = IndexNumService.getColor(bean.getMaxEndRight(), bean.getMaxRight());
            if (color3 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3)).setTextColor(color3);
            }



            ((TextView) mRootView.findViewById(R.id.chupan1_2)).setText(bean.getMinLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_2)).setText(bean.getMinRight() + "");

            ((TextView) mRootView.findViewById(R.id.imdl1_2)).setText(bean.getMinEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_2)).setText(bean.getMinEndRight() + "");
            int color1_2 = IndexNumService.getColor(bean.getMinEndLeft(), bean.getMinLeft());
            if (color1_2 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1_2)).setTextColor(color1_2);
            }
            int color3_2 = IndexNumService.getColor(bean.getMinEndRight(), bean.getMinRight());
            if (color3_2 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3_2)).setTextColor(color3_2);
            }


            ((TextView) mRootView.findViewById(R.id.chupan1_3)).setText(bean.getAvgLeft() + "");
            ((TextView) mRootView.findViewById(R.id.chupan3_3)).setText(bean.getAvgRight() + "");

            ((TextView) mRootView.findViewById(R.id.imdl1_3)).setText(bean.getAvgEndLeft() + "");
            ((TextView) mRootView.findViewById(R.id.imdl3_3)).setText(bean.getAvgEndRight() + "");
            int color1_3 = IndexNumService.getColor(bean.getAvgEndLeft(), bean.getAvgLeft());
            if (color1_3 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl1_3)).setTextColor(color1_3);
            }
            int color3_3 = IndexNumService.getColor(bean.getAvgEndRight(), bean.getAvgRight());
            if (color3_3 != 0) {
                ((TextView) mRootView.findViewById(R.id.imdl3_3)).setTextColor(color3_3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty table shows the no-data view and hides the summary header.
     */
    private void setListviewVisibility() {
        if (mainList.size() == 0) {
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        }
    }


    /**  *********************详情******************************** **/
    private void getDetail(int companyId) {
        // Requests the history of one company; the callback captures companyId to tell this reply
        // apart from later selections.
        Api.requestBBScoreZhiOuPeiDetail(2, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes bean) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
                // A reply for a company that is no longer selected is dropped. For example, after
                // clicking company 5 and then 8, a late reply for 5 finds detailCompanyId 8 and is
                // ignored.
                if (companyId != detailCompanyId) {
                    return;
                }
                List<IndexNumDetailEntity> new_detailList = new ArrayList<>();//详情
                for (int i = 0; i < bean.getData().getEuro().size(); i++) {
                    BBIndexNumHistoryRes.DataBean.HistoryBean historyBean = bean.getData().getEuro().get(i);
                    //详情
                    IndexNumDetailEntity detail = new IndexNumDetailEntity();
                    detail.setHome(historyBean.getLeft() + "");
                    detail.setPankou(historyBean.getRight() + "");
                    detail.setAway(historyBean.getReturnRate() + "");
                    // The change time is formatted by DateUtils.long2Date and goes into the last
                    // column.
                    detail.setReturnRate(DateUtils.long2Date(historyBean.getChangeTime()));
                    new_detailList.add(detail);
                }
                //详情
                detailList.clear();
                detailList.addAll(new_detailList);
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets the mode and company before the timer starts, so the first immediate run and its
     * callback already see the new values.
     */
    private void startTimer_detail(int companyId) {
        stopTimer();
        stopTimer_detail();
        isDetail = true;
        detailCompanyId = companyId;
        timer_detail = new Timer();
        TimerTask t = new TimerTask() {
            public void run() {
                try {
                    ViseLog.i("定时器——欧赔——详情——正在执行");
                    // Uses the captured parameter rather than the field, so every run of this task
                    // asks for the same company.
                    getDetail(companyId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        timer_detail.schedule(t, 0, 3 * 1000);// 0毫秒后执行第一次,3秒一次执行一次
    }

    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——欧赔——详情——取消执行");
            timer_detail.cancel();
        }
    }



    /**
     * Moves the highlight from position_old to p, notifying only the two changed rows; it returns
     * early when the fragment has no activity.
     */
    private void setCompanyListSelected(int p) {
        if (getActivity() == null) {
            return;
        }
        // position_old may point past the end if the list shrank, for example old index 6 with 5
        // rows, in which case no row is cleared.
        if (position_old < companyList.size()) {
            companyList.get(position_old).setSelected(false);
            companyAdapter.notifyItemChanged(position_old);
        }
        // p must be a valid index of companyList; it comes from a row click.
        companyList.get(p).setSelected(true);
        companyAdapter.notifyItemChanged(p);
        position_old = p;
    }

    /**
     * Index last highlighted; it starts at 0.
     */
    int position_old;
    /**
     * Row index of the company whose detail is shown; headerRefresh reuses it to resume detail
     * polling.
     */
    private int position_company;

    @Override
    public void onCompanyItemClick(int p) {
        position_company = p;
        setCompanyListSelected(p);
        startTimer_detail(mainList.get(position_company).getCompanyId());
        // The detail list scrolls back to the top so the new company's rows start from the first.
        mRecycler_view_detail.scrollToPosition(0);
    }

    @Override
    public void onMainItemClick(int p) {
        position_company = p;
        setCompanyListSelected(p);
        startTimer_detail(mainList.get(position_company).getCompanyId());
        // A value-row click also swaps the main table for the detail panel.
        showDetail(true);
        mRecycler_view_detail.scrollToPosition(0);
    }
}
