/*
 * Shows a team's squad as a table: a horizontal row of leagues, a fixed row of stat column titles,
 * and a vertical list of player rows whose stat cells scroll sideways. On lazy load it fills the
 * column titles and requests the team's leagues for the year. The first league's id then drives
 * the lineup request that fills the coach card and the player rows. Tapping a league reloads only
 * the lineup, while a new year reloads the leagues first. The header scroll view, the content
 * adapter's offset and every cached row's scroll view are kept at the same x position.
 */
package com.selnolor.android.data.team.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.adapter.DataTopRightAdapter;
import com.selnolor.android.data.entity.FBTeamLineUpResponse;
import com.selnolor.android.data.entity.TeamScheduleHeaderModel;
import com.selnolor.android.data.entity.TeamScheduleHeaderResponse;
import com.selnolor.android.data.player.activity.PlayerDetailActivity;
import com.selnolor.android.data.team.adapter.LineUpContentAdapter;
import com.selnolor.android.data.team.adapter.TeamScheduleHeaderViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's scroll listener so that a row scrolled by hand can move the header
 * titles to match.
 */
public class FBTeamLineUpFragment extends BaseFragment implements LineUpContentAdapter.OnContentScrollListener {

    @BindView(R.id.rv_line_up_header)
    RecyclerView rvLineUpHeader;

    @BindView(R.id.hor_tab_scrollview)
    CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.rv_tab_right)
    RecyclerView rvTabRight;

    @BindView(R.id.rv_player_stats)
    RecyclerView rvPlayerStats;


    @BindView(R.id.iv_player_header)
    ImageView ivPlayerLogo;

    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;

    @BindView(R.id.tv_coach_info)
    TextView tvCoachInfo;



    //头部筛选
    private MultiTypeAdapter headerAdapter = new MultiTypeAdapter();
    /**
     * This same list is handed to headerAdapter in initViews, so it is cleared and refilled in
     * place, and the adapter is notified afterwards.
     */
    private List headerItems = new ArrayList();

    /**
     * The selected league, 0 until the league response picks the first one; it is also passed on
     * when a player row is tapped.
     */
    private Integer leagueId = 0;

    /**
     * Filled only by initTopRightData, which appends without clearing, so each call adds the
     * twelve titles again.
     */
    private List topRightItems = new ArrayList();
    private LineUpContentAdapter contentAdapter;

    /**
     * teamId is unboxed by putInt, so a null id throws a NullPointerException here; initViews
     * reads both values back from the bundle.
     */
    public static FBTeamLineUpFragment getInstance(Integer teamId,String year){

        FBTeamLineUpFragment fragment = new FBTeamLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId",teamId);
        bundle.putString("year",year);
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected void onLazyLoad() {
        // The spinner is dismissed on a failed request, when no leagues come back, or when the
        // lineup request finishes.
        showLoading(getContext());
        initTopRightData();
        getTeamLineUpHeader();
    }

    /**
     * Uses topRightAdapter, which is created in initViews, so this needs initViews to have run
     * first.
     */
    private void initTopRightData() {
        topRightItems.add("评分");
        topRightItems.add("进球");
        topRightItems.add("助攻");
        topRightItems.add("出场");
        topRightItems.add("首发");
        topRightItems.add("时间");
        topRightItems.add("黄牌");
        topRightItems.add("红牌");
        topRightItems.add("传球%");
        topRightItems.add("1V1成功");
        topRightItems.add("最佳");
        topRightItems.add("身价/€");
        topRightAdapter.notifyDataSetChanged();
    }


    /**
     * Uses the fields teamId and year, so a year change has to be stored before this is called.
     */
    private void getTeamLineUpHeader() {
        Api.requestFBTeamLeagueInfo(teamId, year, new RequestCallback<TeamScheduleHeaderResponse>() {
            @Override
            public void onSucceed(TeamScheduleHeaderResponse data) {

                if (!headerItems.isEmpty()) headerItems.clear();

                // With no leagues, no lineup request follows, so the spinner is dismissed here
                // instead; the old leagues stay cleared.
                if (data != null && !data.getData().isEmpty()) {

                    headerItems.addAll(data.getData());

                    // The first league becomes the default selection, and its id is used for the
                    // lineup request.
                    leagueId = data.getData().get(0).getId();

                    getTeamLineUpData(year,leagueId);

                } else {
                    dismissLoading();
                }

                headerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private List<FBTeamLineUpResponse.TeamPlayersDTO> playerList = new ArrayList<>();

    /**
     * Each call replaces the coach card and the whole player list for the given year and league.
     */
    private void getTeamLineUpData(String year,Integer leagueId) {

        Api.requestFBTeamLineUpInfo(teamId, year,leagueId, new RequestCallback<FBTeamLineUpResponse>() {
            @Override
            public void onSucceed(FBTeamLineUpResponse data) {
                dismissLoading();
                if (!playerList.isEmpty()) playerList.clear();

                if (data != null) {

                    // Only the first manager is shown. For example, age 45 and nationality "Spain"
                    // give the text "45岁、Spain".
                    if (!data.getManagers().isEmpty()){
                        ImageUtils.loadCircle(data.getManagers().get(0).getManageLogo(),R.drawable.ic_user_head_default, ivPlayerLogo);
                        tvCoachName.setText(data.getManagers().get(0).getManagerNameZh());
                        tvCoachInfo.setText(data.getManagers().get(0).getAge()+"岁、"+data.getManagers().get(0).getNationality());
                    }

                    if (!data.getTeamPlayers().isEmpty()){
                        playerList.addAll(data.getTeamPlayers());
                    }

                }

                // The table is refreshed even when the lineup is empty, so old rows are removed.
                contentAdapter.setDatas(playerList);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_team_line_up;
    }


    /**
     * Set from the arguments in initViews; updateYearValue later replaces year.
     */
    private Integer teamId;
    private String year;

    private DataTopRightAdapter topRightAdapter;


    @Override
    protected void initViews() {
        // Paired with the unregister call in onDestroy.
        BusUtils.register(this);
        // getArguments() must be non-null, which getInstance ensures; a missing "teamId" key reads
        // as 0.
        teamId = getArguments().getInt("teamId");
        year = getArguments().getString("year");

        //头部筛选
        rvLineUpHeader.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter.setItems(headerItems);
        rvLineUpHeader.setAdapter(headerAdapter);

        TeamScheduleHeaderViewBinder headerViewBinder = new TeamScheduleHeaderViewBinder();
        // headerAdapter can only show items of this registered class, so the league items must be
        // TeamScheduleHeaderModel instances.
        headerAdapter.register(TeamScheduleHeaderModel.class, headerViewBinder);

        topRightAdapter = new DataTopRightAdapter(getContext());
        rvTabRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRightAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(topRightAdapter);

        rvPlayerStats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentAdapter = new LineUpContentAdapter(getContext());
        rvPlayerStats.setAdapter(contentAdapter);


        contentAdapter.setOnContentScrollListener(this);
        // Rows created or rebound during a vertical scroll keep their own x position, so every
        // cached row is moved back to the adapter's shared offset on each scroll step.
        rvPlayerStats.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                List<LineUpContentAdapter.ItemViewHolder> lineUpList = contentAdapter.getViewHolderCacheList();
                if (lineUpList != null) {
                    int size = lineUpList.size();
                    for (int i = 0; i < size; i++) {
                        lineUpList.get(i).horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });

        // Dragging the header titles moves every cached row's stat cells to the same x position,
        // l.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {

                List<LineUpContentAdapter.ItemViewHolder> lineUpList = contentAdapter.getViewHolderCacheList();
                if (lineUpList != null) {
                    int size = lineUpList.size();
                    for (int i = 0; i < size; i++) {
                        lineUpList.get(i).horScrollview.scrollTo(l, 0);
                    }
                }
            }
        });

        // Only the lineup is reloaded; the year and the league list stay as they are.
        headerViewBinder.setOnItemClickListener(new TeamScheduleHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(TeamScheduleHeaderModel vo) {
                showLoading(getContext());
                leagueId = vo.getId();
                getTeamLineUpData(year,leagueId);
            }
        });

        // leagueId is read when the row is tapped, so the currently selected league is the one
        // that is passed on.
        contentAdapter.setOnItemClickListener(new LineUpContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FBTeamLineUpResponse.TeamPlayersDTO vo) {
                PlayerDetailActivity.startActivity(getContext(),vo.getId(),1,leagueId,teamId);
            }
        });



    }

    @Override
    protected void onSecondResume() {

    }


    /**
     * This reloads the league row. The header response then requests the lineup with the first
     * league of the new year.
     */
    public void updateYearValue(String year) {
        showLoading(getContext());
        // Stored before the request because getTeamLineUpHeader and the later lineup request both
        // read this field.
        this.year = year;
        getTeamLineUpHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }


    /**
     * horTabScrollView is null once the view bindings are cleared, so late scroll callbacks are
     * ignored then.
     */
    @Override
    public void onScroll(int scrollOffset) {
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(scrollOffset, 0);
        }
    }
}
