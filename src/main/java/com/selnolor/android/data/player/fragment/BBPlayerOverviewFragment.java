/*
 * Shows a player's profile, an eight-cell season summary grid, and a career table whose header and
 * rows scroll sideways together. setBasicInfo fills the profile views, stores the player id and
 * requests career data for the current scope. The first entry of the response feeds the summary
 * grid, and all entries fill the table. The regular and playoff buttons switch scope, restyle
 * themselves and request again with the stored id. initViews must run before any response or
 * onLazyLoad call, because it creates careerAdapter and careerHeaderAdapter.
 */
package com.selnolor.android.data.player.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.BBPlayerCareerModel;
import com.selnolor.android.data.entity.BBPlayerCareerResponse;
import com.selnolor.android.data.entity.BBPlayerInfoResponse;
import com.selnolor.android.data.entity.BBPlayerSeasonModel;
import com.selnolor.android.data.player.adapter.BBPlayerCareerAdapter;
import com.selnolor.android.data.player.adapter.BBPlayerSeasonViewBinder;
import com.selnolor.android.data.player.adapter.PlayerCareerHeaderAdapter;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerOverviewFragment extends BaseFragment implements BBPlayerCareerAdapter.OnContentScrollListener {
    @BindView(R.id.iv_team_logo)
    ImageView ivTeamLogo;
    @BindView(R.id.tv_player_birth)
    TextView tvPlayerBirth;
    @BindView(R.id.tv_player_height_weight)
    TextView tvPlayerHeightWeight;
    @BindView(R.id.tv_player_drafted)
    TextView tvPlayerDrafted;
    @BindView(R.id.tv_player_salary)
    TextView tvPlayerSalary;
    @BindView(R.id.rv_player_season)
    RecyclerView rvPlayerSeason;
    @BindView(R.id.tv_season_name)
    TextView tvSeasonName;
    @BindView(R.id.btn_regular)
    RelativeLayout btnRegular;
    @BindView(R.id.btn_playoff)
    RelativeLayout btnPlayoff;
    @BindView(R.id.tv_regular)
    TextView tvRegular;
    @BindView(R.id.tv_playoff)
    TextView tvPlayoff;

    @BindView(R.id.hor_tab_scrollview)
    CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.rv_career_header)
    RecyclerView rvCareerHeader;
    /**
     * Column titles for the career header; initCareerHeader fills the list, and
     * careerHeaderAdapter receives this same list in initViews.
     */
    private PlayerCareerHeaderAdapter careerHeaderAdapter;
    private List mHeaderItems = new ArrayList<>();

    @BindView(R.id.rv_player_career)
    RecyclerView rvPlayerCareer;
    /**
     * Career rows shared by reference with careerAdapter; getPlayerCareer clears and refills this
     * list in place.
     */
    private List<BBPlayerCareerModel> mCareerItems = new ArrayList<>();
    private BBPlayerCareerAdapter careerAdapter;

    //current player id
    Integer playerId;
    //5 regular 6 playoff
    private int scope = 5;

    /**
     * The summary cells rebuilt by initSeasonData; mSeasonAdapter is bound to this same list in
     * initViews.
     */
    private List<BBPlayerSeasonModel> seasonModelList = new ArrayList<>();
    private MultiTypeAdapter mSeasonAdapter = new MultiTypeAdapter();

    public BBPlayerOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * Writes straight to the bound views, so the views must already exist. Height and weight are
     * joined, for example 201 and 113 give "201cm/113kg"; the salary becomes text by concatenation
     * with an empty string.
     */
    public void setBasicInfo(BBPlayerInfoResponse data) {
        //set player basic info
        ImageUtils.loadImage(ivTeamLogo, data.getTeamLogo(), R.drawable.icon_team_default);
        tvPlayerBirth.setText(data.getBirthday());
        tvPlayerHeightWeight.setText(data.getHeight() + "cm/" + data.getWeight() + "kg");
        tvPlayerDrafted.setText(data.getDrafted());
        tvPlayerSalary.setText(data.getSalary() + "");
        //get player career data by player-id
        playerId = data.getPlayerId();
        // Stores the id so the scope buttons can request again later; this first request uses the
        // current scope, which is 5 unless a button has changed it.
        getPlayerCareer(playerId, scope);
    }

    /**
     * These parameters shadow the fields of the same name; the callback writes only to the shared
     * lists and adapters.
     */
    private void getPlayerCareer(Integer playerId, Integer scope) {
        Api.requestBBPlayerCareer(playerId, scope, new RequestCallback<BBPlayerCareerResponse>() {
            @Override
            public void onSucceed(BBPlayerCareerResponse data) {
                if (!mCareerItems.isEmpty()) {
                    mCareerItems.clear();
                }
                // Only the first entry drives the season summary. With a null or empty response
                // the table is emptied, but the summary keeps its previous values.
                if (data != null && !data.getData().isEmpty()) {
                    initSeasonData(data.getData().get(0));
                    mCareerItems.addAll(data.getData());
                }
                careerAdapter.notifyDataSetChanged();
            }

            // On failure or error, both the table and the summary keep what they showed before;
            // only a toast appears.
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Builds one label/value cell per stat from a single career entry, in a fixed order: points,
     * rebounds, assists, blocks, steals, turnovers, fouls, minutes played. Each value is turned
     * into text by concatenation with an empty string.
     */
    private void initSeasonData(BBPlayerCareerModel dataBean) {
        if (!seasonModelList.isEmpty()) {
            seasonModelList.clear();
        }
        // The title puts the entry's year in front of a fixed suffix.
        tvSeasonName.setText(dataBean.getYear() + "赛季数据概况");

        BBPlayerSeasonModel score = new BBPlayerSeasonModel();
        score.setOverName("得分");
        score.setData(dataBean.getPoints() + "");

        BBPlayerSeasonModel rebound = new BBPlayerSeasonModel();
        rebound.setOverName("篮板");
        rebound.setData(dataBean.getRebounds() + "");

        BBPlayerSeasonModel assist = new BBPlayerSeasonModel();
        assist.setOverName("助攻");
        assist.setData(dataBean.getAssists() + "");

        BBPlayerSeasonModel block = new BBPlayerSeasonModel();
        block.setOverName("盖帽");
        block.setData(dataBean.getBlocks() + "");

        BBPlayerSeasonModel steal = new BBPlayerSeasonModel();
        steal.setOverName("抢断");
        steal.setData(dataBean.getSteals() + "");

        BBPlayerSeasonModel turnover = new BBPlayerSeasonModel();
        turnover.setOverName("失误");
        turnover.setData(dataBean.getTurnovers() + "");

        BBPlayerSeasonModel foul = new BBPlayerSeasonModel();
        foul.setOverName("犯规");
        foul.setData(dataBean.getFouls() + "");

        BBPlayerSeasonModel time = new BBPlayerSeasonModel();
        time.setOverName("时间");
        time.setData(dataBean.getMinutesPlayed() + "");

        // The add order sets the grid order; with four columns, the first four stats fill the
        // first row and the last four fill the second.
        seasonModelList.add(score);
        seasonModelList.add(rebound);
        seasonModelList.add(assist);
        seasonModelList.add(block);
        seasonModelList.add(steal);
        seasonModelList.add(turnover);
        seasonModelList.add(foul);
        seasonModelList.add(time);
        mSeasonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {
        // Relies on initViews having already created careerHeaderAdapter.
        initCareerHeader();
    }

    /**
     * Eleven titles in display order; the last eight repeat the summary grid's labels in the same
     * order, so the table columns line up with the summary stats.
     */
    private void initCareerHeader() {
        mHeaderItems.add("赛季");
        mHeaderItems.add("球队");
        mHeaderItems.add("场次");
        mHeaderItems.add("得分");
        mHeaderItems.add("篮板");
        mHeaderItems.add("助攻");
        mHeaderItems.add("盖帽");
        mHeaderItems.add("抢断");
        mHeaderItems.add("失误");
        mHeaderItems.add("犯规");
        mHeaderItems.add("时间");
        careerHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        //season part
        rvPlayerSeason.setLayoutManager(new GridLayoutManager(getContext(), 4)); // 默认是竖向
        // Four columns in a vertical grid; seasonModelList is passed by reference, so later
        // rebuilds appear after notifyDataSetChanged.
        mSeasonAdapter.setItems(seasonModelList);
        rvPlayerSeason.setAdapter(mSeasonAdapter);
        BBPlayerSeasonViewBinder seasonViewBinder = new BBPlayerSeasonViewBinder();
        mSeasonAdapter.register(BBPlayerSeasonModel.class, seasonViewBinder);
        //career header
        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getContext());
        // The header titles sit in a single horizontal row above the career rows.
        rvCareerHeader.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        careerHeaderAdapter.setDatas(mHeaderItems);
        rvCareerHeader.setAdapter(careerHeaderAdapter);
        //career content
        careerAdapter = new BBPlayerCareerAdapter(getContext());
        rvPlayerCareer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        careerAdapter.setDatas(mCareerItems);
        rvPlayerCareer.setAdapter(careerAdapter);
        // A row's own horizontal scroll reaches this fragment's onScroll, which moves the header
        // to match.
        careerAdapter.setOnContentScrollListener(this);

        // As the table scrolls vertically, cached rows are moved to the adapter's getOffsetX value
        // so that newly shown rows line up with the rest. A null cache list skips the loop.
        rvPlayerCareer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<BBPlayerCareerAdapter.ItemViewHolder> viewHolderCacheList = careerAdapter
                        .getViewHolderCacheList();
                if (viewHolderCacheList != null){
                    int size = viewHolderCacheList.size();
                    for (int i = 0;i < size;i++){
                        viewHolderCacheList.get(i).horScrollview
                                .scrollTo(careerAdapter.getOffsetX(),0);
                    }
                }
            }
        });

        // Scrolling the header moves the horizontal scroll view of each cached row to the same x,
        // with y held at 0, so titles and columns stay aligned.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView source,int l,int t,int oldl,int oldt) {
                List<BBPlayerCareerAdapter.ItemViewHolder> viewHolderCacheList = careerAdapter
                        .getViewHolderCacheList();
                if (viewHolderCacheList != null){
                    int size = viewHolderCacheList.size();
                    for (int i = 0;i < size;i++){
                        viewHolderCacheList.get(i).horScrollview.scrollTo(l,0);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_player_overview;
    }

    @Override
    protected void onSecondResume() {

    }

    @OnClick(R.id.btn_regular)
    public void onRegular() {
        // Sets scope 5, highlights this button, dims the playoff button, then reloads the table
        // and the summary for the stored player id.
        scope = 5;
        tvRegular.setTextColor(ResourceUtils.getColorById(R.color.c_E1AE78));
        btnRegular.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_white));
        tvPlayoff.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayoff.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        //refresh career data
        getPlayerCareer(playerId,scope);
    }

    @OnClick(R.id.btn_playoff)
    public void onPlayoff() {
        // Mirror of onRegular with scope 6; the two buttons swap text colour and background.
        scope = 6;
        tvPlayoff.setTextColor(ResourceUtils.getColorById(R.color.c_E1AE78));
        btnPlayoff.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_white));
        tvRegular.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnRegular.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        //refresh career data
        getPlayerCareer(playerId,scope);
    }

    @Override
    public void onScroll(int scrollX) {
        // The null check covers calls from careerAdapter that arrive after the views have been
        // unbound.
        if (horTabScrollView != null){
            horTabScrollView.scrollTo(scrollX,0);
        }
    }
}
