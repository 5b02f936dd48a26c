/*
 * Shows one day's finished football results in a pull-to-refresh list of ResultBean rows, with the
 * same flow as the schedule page but using the result request type. The date argument is read in
 * onCreate and written to SelectConst.REQ_DATE on each load or return. getData refills the shared
 * matchs list from FootballService, redraws it on the UI thread and toggles the content or empty
 * state and the date title. This page applies no local follow marks to the rows, and row clicks
 * open the match detail screen.
 */
package com.selnolor.android.score.football.results;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.viewbinder.ResultViewBinder;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FBResultFragment extends BaseRecyclerViewFragment implements ResultViewBinder.OnViewBinderInterface {


    @BindView(R.id.date)
    TextView date;


    /**
     * Read from the EXTRA_TYPE argument and sent as the request date; null when no arguments were
     * set.
     */
    private String mDate;//日期
    /**
     * Shared with the adapter through setItems, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<ResultBean> matchs = new ArrayList<>();

    //fragment实例
    public static Fragment getInstance(String type) {
        // The passed string ends up in mDate through the EXTRA_TYPE key.
        Fragment fragment = new FBResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDate = getArguments().getString("EXTRA_TYPE");
        }
    }

    @Override
    protected void loadMore() {
        // Load-more is switched off in initViews, so this just closes the footer.
        mRefreshLayout.finishLoadMore(true);
    }


    @Override
    protected void refresh() {
        getData();
        // Stops the spinner immediately; the callback's refreshComplete stops it again later.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // Publishes this page's date to the shared REQ_DATE before the request is sent.
        initSetting();
        getData();
    }


    @Override
    protected void onSecondResume() {
        initSetting();
        // A filter being active changes the request's matchType, so cached rows are reused only
        // when no filter is set and rows exist.
        if (Utils.isEmpty(matchs) || SelectConst.TO_SELECT) {
            getData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }


    /** 初始化各种设置*/
    private void initSetting() {
        // Static and shared across pages, so the last page to load or resume sets it.
        SelectConst.REQ_DATE = mDate;
    }


    /** 设置日期的显示*/
    private void setTitleDate(boolean hasData) {
        if (hasData) {
            // With no rows the date label is set to GONE, so it takes no space.
            date.setText(DateUtils.format(mDate));
            date.setVisibility(View.VISIBLE);
        } else date.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_football_result_child;
    }


    @Override
    protected void initViews() {
        super.initViews();
        /** 取消加载更多事件*/
        mRefreshLayout.setEnableLoadMore(false);
        // ResultViewBinder reports row clicks back through onItemClick.
        mAdapter.register(ResultBean.class, new ResultViewBinder(this));
        mAdapter.setItems(matchs);
    }


    /** gif刷新 */
    private void showGifRefresh() {
        // Skips the reload when the fragment is no longer attached.
        if (getActivity() == null) return;
        getData();
    }






    /** 获取赛果数据*/
    private void getData() {
        // FootballService adds matchType from SelectConst.TO_SELECT; this call supplies only the
        // result type and date.
        new FootballService().getResults(ScoreConst.REQ_TYPE_RESULT,mDate,res -> {
            try {
                // After the view is destroyed nothing runs, including the refresh stop below.
                if (isViewDestroyed) return;
                // A non-success code keeps the previous rows and shows them, or the empty state if
                // there were none.
                if (res.getCode() != ResConst.RES_CODE_SUCCESS) {
                    toast(res.getMessage());
                    setListviewVisibility();
                    refreshComplete();
                    return;
                } else {
                    // Refills the adapter's own list; a reply with 12 matches gives 12 rows.
                    if (matchs.size() != 0) matchs.clear();
                    matchs.addAll(res.getData().getResult());
                    if (getActivity() == null) return;
                    // The notify and scroll are posted to the UI thread, and the list is shown
                    // from its first row.
                    getActivity().runOnUiThread(() -> {
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);//滚动到顶部
                        }
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after success or a caught exception; a non-200 code ends the state above, and a
            // detached activity returns before this.
            setListviewVisibility();
            refreshComplete();
        });
    }

    /**
     * 设置数据区域和无数据区域的显示与隐藏
     */
    private void setListviewVisibility() {
        // Skipped when detached; the content-or-empty choice is made when the runnable runs.
        if (getActivity() != null)
        getActivity().runOnUiThread(() -> {
                    if (matchs.size() != 0) {
                        mStateLayout.showContent();
                        setTitleDate(true);
                    }
                    else {
                        // With no rows the empty view shows the fixed message and the date title
                        // is hidden.
                        mStateLayout.showEmpty(0, "没有相关比赛哦~");
                        setTitleDate(false);
                    }
                }
        );
    }

    /**
     * 取消刷新
     */
    private void refreshComplete() {
        // Closes the pull-to-refresh header.
        mRefreshLayout.finishRefresh(true);
    }



    @Override
    public void onItemClick(ResultBean bean) {
        // Opens match detail with the row's id and the constant 1.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
    }

}
