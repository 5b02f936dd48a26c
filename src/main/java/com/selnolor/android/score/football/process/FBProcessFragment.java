/*
 * Shows one day's football fixtures as a pull-to-refresh list of ResultBean rows. The date arrives
 * as a fragment argument in onCreate. It is written to SelectConst.REQ_DATE on the first lazy load
 * and on each return to the page. getData then asks FootballService for the schedule type on that
 * date, refills the shared matchs list in place and marks locally followed matches. It then
 * redraws the adapter and switches between content and an empty state with the date title. Row
 * clicks open match detail, and follow changes are passed up two fragment levels to refresh the
 * follow count.
 */
package com.selnolor.android.score.football.process;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.competition.viewbinder.ProcessViewBinder;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.football.entity.ResultBean;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.main.FootballMainFragment;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FBProcessFragment extends BaseRecyclerViewFragment implements ProcessViewBinder.OnViewBinderInterface {

    @BindView(R.id.btn_gif_refresh)
    GifImageView btnGifRefresh;
    @BindView(R.id.date)
    TextView date;

    /**
     * Holds the value stored under the EXTRA_TYPE argument; it is sent as the request date and
     * shown formatted in the title, and stays null when no arguments were set.
     */
    private String mDate;
    /**
     * This exact list instance is handed to the adapter in initViews, so loads must mutate it
     * (clear, addAll) rather than assign a new list, or the adapter would keep showing the old
     * one.
     */
    private List<ResultBean> matchs = new ArrayList<>();

    //fragment实例
    public static Fragment getInstance(String type) {
        // The string is stored under "EXTRA_TYPE" and read back in onCreate as this page's date.
        Fragment fragment = new FBProcessFragment();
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
        // Load-more is disabled in initViews, so this only closes the footer; nothing is paged.
        mRefreshLayout.finishLoadMore(true);
    }


    @Override
    protected void refresh() {
        getData();
        // The spinner is stopped right after the request starts, before any response;
        // refreshComplete stops it again when the callback runs.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    @Override
    protected void onLazyLoad() {
        // The loading state is shown first and replaced by content or empty once
        // setListviewVisibility runs in the callback.
        mStateLayout.showLoading();
        initSetting();
        getData();
    }


    @Override
    protected void onSecondResume() {
        initSetting();
        // Refetches when nothing is loaded yet or a filter is active, because the request's
        // matchType depends on SelectConst.TO_SELECT; otherwise the cached rows are just redrawn.
        if (Utils.isEmpty(matchs) || SelectConst.TO_SELECT) {
            getData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }


    /** 初始化各种设置*/
    private void initSetting() {
        // REQ_DATE is a single static value shared by every page, so the page that last
        // lazy-loaded or resumed decides it; getData itself sends mDate directly.
        SelectConst.REQ_DATE = mDate;
    }

    /** 设置日期的显示*/
    private void setTitleDate(boolean hasData) {
        if (hasData) {
            // Called only from the runnable posted by setListviewVisibility, so the label changes
            // on the UI thread; with no rows the label is removed from layout rather than left
            // blank.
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
        // ProcessViewBinder gets this fragment as its listener, which routes row clicks to
        // onItemClick and follow changes to onRefreshAttentionCount.
        mAdapter.register(ResultBean.class, new ProcessViewBinder(this));
        mAdapter.setItems(matchs);
    }

    /** gif刷新 */
    private void showGifRefresh() {
        if (getActivity() == null) return;
        // Resets the button image before reloading; returns early above when the fragment is
        // detached.
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        getData();
    }


    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        // Raises the button above sibling views in its parent before the reload starts.
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }


    /** 获取赛程数据*/
    private void getData() {
        // Only the type and mDate are passed here; FootballService adds matchType from the current
        // filter state.
        new FootballService().getResults(ScoreConst.REQ_TYPE_PROCESS,mDate, res -> {
            try {
                // Once the view is gone the callback does nothing, including the refreshComplete
                // call at the end.
                if (isViewDestroyed) return;
                // On a non-success code the message is toasted and the list state is decided from
                // whatever matchs still holds from an earlier load, so old rows stay visible.
                if (res.getCode() != ResConst.RES_CODE_SUCCESS) {
                    toast(res.getMessage());
                    setListviewVisibility();
                    refreshComplete();
                    return;
                } else {
                    // Clearing and refilling the same list keeps the adapter bound to it; a
                    // response of N matches leaves exactly N rows.
                    if (matchs.size() != 0) matchs.clear();
                    matchs.addAll(res.getData().getResult());

                    /** 标记本地已关注的比赛*/
                    AttentionService.nativeAttemtionRefreshToList(matchs);
                    // Marks from the local follow table are applied before the adapter is
                    // notified; returning here skips the visibility update and refreshComplete
                    // below.
                    if (getActivity() == null) return;
                    // Scrolling to position 0 after the notify makes a reloaded day start at its
                    // first match.
                    getActivity().runOnUiThread(() -> {
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.scrollToPosition(0);//滚动到顶部
                            }
                    );
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a successful load or a caught exception, so the empty-or-content state
            // and refresh stop are applied in both cases.
            setListviewVisibility();
            refreshComplete();
        });
    }


    /**
     * 设置数据区域和无数据区域的显示与隐藏
     */
    private void setListviewVisibility() {
        // Does nothing when detached; the row count is read inside the posted runnable, so it
        // reflects the list at the moment it runs.
        if (getActivity() != null)
        getActivity().runOnUiThread(() -> {
                    if (matchs.size() != 0) {
                        mStateLayout.showContent();
                        setTitleDate(true);
                    }
                    else {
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
        mRefreshLayout.finishRefresh(true);
    }


    @Override
    public void onItemClick(ResultBean bean) {
        // Passes the row's match id and the constant 1 to the detail screen.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1);
    }

    /**
     * Requires this fragment to sit two levels below a FootballMainFragment; any other nesting
     * fails on the cast or on a null parent.
     */
    @Override
    public void onRefreshAttentionCount() {
        ((FootballMainFragment) getParentFragment().getParentFragment()).refreshAttentionCount();
    }







}
