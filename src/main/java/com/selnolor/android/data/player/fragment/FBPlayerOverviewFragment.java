/*
 * Shows a player's profile: a header filled from a FBPlayerBasicModel passed to setTopInfo, a
 * career statistics table and a transfer list, the latter two fetched by player id. initViews
 * builds the three adapters over lists owned here, onLazyLoad then fills the career table's column
 * labels, and setTopInfo stores playerId and teamId and fires both requests. The career table
 * scrolls sideways as one: the label row and every cached row holder are kept at the same
 * horizontal offset through three listeners that push each scroll to the others. onMore opens a
 * detail screen with the stored ids and the same column labels.
 */
package com.selnolor.android.data.player.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.FBCareerStatsModel;
import com.selnolor.android.data.entity.FBPlayerBasicModel;
import com.selnolor.android.data.entity.FBPlayerCareerStatsResponse;
import com.selnolor.android.data.entity.FBPlayerTransferModel;
import com.selnolor.android.data.entity.FBPlayerTransferResponse;
import com.selnolor.android.data.player.activity.FBPlayerCareerDetailActivity;
import com.selnolor.android.data.player.adapter.FBPlayerTransferViewBinder;
import com.selnolor.android.data.player.adapter.PlayerCareerContentAdapter;
import com.selnolor.android.data.player.adapter.PlayerCareerHeaderAdapter;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.selnolor.android.widget.PentagonView;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBPlayerOverviewFragment extends BaseFragment implements PlayerCareerContentAdapter.OnContentScrollListener {

    @BindView(R.id.state_layout)
    StateLinearLayout mStateLayout;
    @BindView(R.id.iv_team_logo)
    ImageView ivTeamLogo;
    @BindView(R.id.iv_nation_logo)
    ImageView ivNationLogo;
    @BindView(R.id.tv_player_birth)
    TextView tvPlayerBirth;
    @BindView(R.id.tv_player_height_weight)
    TextView tvPlayerHeightWeight;
    @BindView(R.id.tv_player_value)
    TextView tvPlayerValue;
    @BindView(R.id.pentagonView)
    PentagonView pentagonView;
    @BindView(R.id.tv_advantage)
    TextView tvAdvantage;
    @BindView(R.id.tv_weakness)
    TextView tvWeakness;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @BindView(R.id.rv_player_career)
    RecyclerView rvPlayerCareer;
    @BindView(R.id.rv_player_transfer)
    RecyclerView rvPlayerTransfer;
    @BindView(R.id.btn_more_career)
    Button btnMoreCareer;
    @BindView(R.id.hor_tab_scrollview)
    CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.tv_value_money)
    TextView tvValueMoney;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;

    /**
     * Owned here and handed to contentAdapter in initViews; getPlayerCareerInfo refills it in
     * place.
     */
    private List<FBCareerStatsModel> mCareerItems = new ArrayList<>();
    private PlayerCareerHeaderAdapter careerHeaderAdapter;
    private PlayerCareerContentAdapter contentAdapter;


    /**
     * Handed to mTransferAdapter via setItems, so the transfer callback edits it in place and then
     * notifies.
     */
    private List mTransferItems = new ArrayList();
    private MultiTypeAdapter mTransferAdapter = new MultiTypeAdapter();

    /**
     * Both stay null until setTopInfo runs with a non-null model; onMore sends them as they are.
     */
    private Integer teamId;
    private Integer playerId;
    /**
     * Column labels for the career table, shared by careerHeaderAdapter and sent to the detail
     * screen in onMore; kept as an ArrayList because putStringArrayListExtra takes one.
     */
    private ArrayList topRightItems = new ArrayList();

    /**
     * Depends on initViews having created careerHeaderAdapter, since initTopRightData notifies it.
     */
    @Override
    protected void onLazyLoad() {
        initTopRightData();
    }

    /**
     * Appends eleven fixed labels to the list careerHeaderAdapter already holds, then notifies it
     * so the label row redraws.
     */
    private void initTopRightData() {
        topRightItems.add("赛季");
        topRightItems.add("赛事");
        topRightItems.add("球队");
        topRightItems.add("出场");
        topRightItems.add("首发");
        topRightItems.add("分钟");
        topRightItems.add("进球");
        topRightItems.add("助攻");
        topRightItems.add("黄牌");
        topRightItems.add("红牌");
        topRightItems.add("评分");
        careerHeaderAdapter.notifyDataSetChanged();
    }


    //获取球员转会记录，计算总身价
    private void getPlayerTransferInfo(Integer playerId) {
        Api.requestFBPlayerTransferRecord(playerId, new RequestCallback<FBPlayerTransferResponse>() {
            @Override
            public void onSucceed(FBPlayerTransferResponse data) {
                if (!mTransferItems.isEmpty()) {
                    mTransferItems.clear();
                }
                // Fees are summed into a boxed Integer, e.g. fees of 100 and 250 give 350, which
                // CommonUtils.formatFileSizeWithRounding turns into the text of tvValueMoney.
                Integer totalValue = 0;
                // With a null or empty response the list stays cleared and tvValueMoney keeps
                // whatever text it had.
                if (data != null && !data.getData().isEmpty()) {
                    for (FBPlayerTransferModel model : data.getData()) {
                        totalValue += model.getTransferFee();
                    }
                    tvValueMoney.setText(CommonUtils.formatFileSizeWithRounding(totalValue));
                    mTransferItems.addAll(data.getData());
                }
                mTransferAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void getPlayerCareerInfo(Integer playerId, Integer teamId) {
        Api.requestFBPlayerCareerStats(playerId,
                teamId,
                "",
                1,
                new RequestCallback<FBPlayerCareerStatsResponse>() {
                    @Override
                    public void onSucceed(FBPlayerCareerStatsResponse data) {
                        if (!mCareerItems.isEmpty()) {
                            mCareerItems.clear();
                        }

                        if (data != null && !data.getList().isEmpty()) {
                            // The more button appears only when the response reports more than 10
                            // career entries in total, e.g. 11 shows it and 10 hides it; a null or
                            // empty response leaves its visibility unchanged.
                            if (data.getTotalNumber() > 10) {
                                btnMoreCareer.setVisibility(View.VISIBLE);
                            } else {
                                btnMoreCareer.setVisibility(View.GONE);
                            }
                            mCareerItems.addAll(data.getList());
                        }

                        // contentAdapter reads mCareerItems directly, so notifying is enough after
                        // the in-place refill.
                        contentAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                });
    }

    @Override
    protected void onSecondResume() {

    }

    public void setTopInfo(FBPlayerBasicModel data) {
        // A null model switches to the empty view and skips both requests, leaving playerId and
        // teamId unchanged.
        if (data == null) {
            mStateLayout.showEmpty();
            return;
        }
        ImageUtils.loadImage(ivTeamLogo,
                data.getTeamLogo(),
                R.drawable.icon_team_default);

        ImageUtils.loadImage(ivNationLogo,
                data.getCountryLogo(),
                R.drawable.icon_team_default);

        tvPlayerBirth.setText(data.getBirthday());

        // For example height 180 and weight 75 give "180cm/75kg".
        String heightWeight = data.getHeight() + "cm" + "/" + data.getWeight() + "kg";

        tvPlayerHeightWeight.setText(heightWeight);


        // Appending an empty string makes the argument a String, so setText shows the value as
        // text.
        tvPlayerValue.setText(data.getMarketValue()+"");

        // Without ability data the pentagon chart is hidden and the empty-data layout is shown in
        // its place; otherwise the chart gets labels and scores parsed from the same ability
        // string, with 100 as its maximum score.
        if (TextUtils.isEmpty(data.getAbility())) {
            pentagonView.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
        } else {
            pentagonView.setVisibility(View.VISIBLE);
            llEmptyData.setVisibility(View.GONE);
            pentagonView.setMAngleText(CommonUtils.parseDataForAngleText(data.getAbility()));
            pentagonView.setMScoreData(CommonUtils.extractScores(data.getAbility()));
            pentagonView.setMinimumWidth(1000);
            pentagonView.setMMaxScore(100);
        }

        // Empty merit, defect or position strings set blank text instead of calling the
        // CommonUtils parsers.
        if (TextUtils.isEmpty(data.getMerit())) {
            tvAdvantage.setText("");
        } else {
            tvAdvantage.setText(CommonUtils.parseSkills(data.getMerit()));
        }

        if (TextUtils.isEmpty(data.getDefect())) {
            tvWeakness.setText("");
        } else {
            tvWeakness.setText(CommonUtils.parseSkills(data.getDefect()));
        }

        if (TextUtils.isEmpty(data.getPositionDetail())) {
            tvPosition.setText("");
        } else {
            tvPosition.setText(CommonUtils.parsePositions(data.getPositionDetail()));
        }


        // The ids are stored before the requests so onMore later sends the same player and team
        // that the career table was loaded for.
        playerId = data.getPlayerId();
        teamId = data.getTeamId();
        getPlayerCareerInfo(playerId, teamId);

        // Runs independently of the career request; the two callbacks touch separate views and
        // lists, so their completion order does not matter.
        getPlayerTransferInfo(data.getPlayerId());
    }


    @Override
    protected void initViews() {
        // Adapters receive the fragment's lists here, so later code only mutates those lists and
        // notifies.
        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getContext());
        rvTabRight.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        careerHeaderAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(careerHeaderAdapter);

        contentAdapter = new PlayerCareerContentAdapter(getContext());
        rvPlayerCareer.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        contentAdapter.setDatas(mCareerItems);
        rvPlayerCareer.setAdapter(contentAdapter);

        rvPlayerTransfer.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mTransferAdapter.setItems(mTransferItems);
        rvPlayerTransfer.setAdapter(mTransferAdapter);
        FBPlayerTransferViewBinder viewBinder = new FBPlayerTransferViewBinder();
        mTransferAdapter.register(FBPlayerTransferModel.class, viewBinder);

        // This fragment's onScroll receives horizontal scrolls of a career row and forwards them
        // to the label row.
        contentAdapter.setOnContentScrollListener(this);
        // Rows bound during a vertical scroll may start at a different horizontal position, so on
        // every scroll each cached row holder is moved to the offset contentAdapter keeps.
        rvPlayerCareer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<PlayerCareerContentAdapter.ItemViewHolder> viewCacheList = contentAdapter.getViewHolderCacheList();

                if (viewCacheList != null) {
                    int size = viewCacheList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder holder = viewCacheList.get(i);
                        holder.horScrollview.scrollTo(contentAdapter.getOffsetX(),
                                0);
                    }
                }
            }
        });


        // Scrolling the label row moves every cached row holder to the same x offset l, keeping
        // columns under their labels.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView,
                                             int l,
                                             int t,
                                             int oldl,
                                             int oldt) {
                List<PlayerCareerContentAdapter.ItemViewHolder> viewCacheList = contentAdapter.getViewHolderCacheList();

                if (viewCacheList != null) {
                    int size = viewCacheList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder holder = viewCacheList.get(i);
                        holder.horScrollview.scrollTo(l, 0);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_player_overview;
    }

    /**
     * The Integer ids go through the Serializable overload of putExtra, and they are sent as null
     * when setTopInfo has not stored any yet.
     */
    @OnClick(R.id.btn_more_career)
    public void onMore() {
        Intent intent = new Intent(getContext(), FBPlayerCareerDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        intent.putStringArrayListExtra("headData", topRightItems);
        startActivity(intent);
    }

    @Override
    public void onScroll(int offsetX) {
        // horTabScrollView is nulled when the bindings are cleared, so a late callback from the
        // adapter is ignored instead of failing.
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(offsetX,
                    0);
        }
    }
}
