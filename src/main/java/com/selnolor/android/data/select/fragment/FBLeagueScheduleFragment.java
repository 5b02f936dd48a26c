/*
 * Shows the match schedule of one football league or cup season in a list, with a two-level picker
 * and left and right arrows to change stage, group and round. On lazy load or refresh,
 * requestFBScheduleData fetches the season's stages, groups and rounds, rebuilds the picker data,
 * and then requests matches: from the cup endpoint when the response type is 2, and otherwise from
 * the league endpoint with stageId, round and groupId. The picker and the arrows change those
 * three fields and request again. Each match response replaces mItems, and refreshState syncs the
 * state layout and the pull-to-refresh layout with the result.
 */
package com.selnolor.android.data.select.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.competition.entity.FBLCupScheduleModel;
import com.selnolor.android.competition.entity.FBLCupScheduleResponse;
import com.selnolor.android.data.adapter.FBLScheduleViewBinder;
import com.selnolor.android.data.entity.DataProcessGroupRes;
import com.selnolor.android.data.entity.FBLScheduleModel;
import com.selnolor.android.data.entity.FBLScheduleResponse;
import com.selnolor.android.data.entity.FBSeasonModel;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FBLeagueScheduleFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_season_more)
    LinearLayout llSeasonMore;
    @BindView(R.id.tv_season_info)
    TextView tvSeasonInfo;

    /**
     * Read from the arguments bundle in initViews, so the fragment must be created through
     * getInstance.
     */
    private Integer leagueId;
    private Integer seasonId;
    /**
     * Picker positions that are passed back to setSelectOptions, so reopening the picker starts at
     * the last choice.
     */
    private OptionsPickerView pickerView;
    private int leftIndex = 0;
    private int rightIndex = 0;
    /**
     * Parallel lists: entry i of rightList holds the group and round labels of the stage named at
     * entry i of leftList.
     */
    private List<String> leftList = new ArrayList<>();
    private List<ArrayList<String>> rightList = new ArrayList<>();

    String leagueName;
    /**
     * Current stage name and group or round label, shown in tvSeasonInfo and used to find the
     * starting picker indices.
     */
    private String matchTypeName = "";
    private String matchStage = "";
    /**
     * requestFBScheduleData does not set this; it comes from updateId or a picker choice.
     */
    private Integer stageId;
    private Integer round;
    /**
     * Zero means no group; it becomes 1 once any stage with groups is parsed, and the arrows shift
     * it only while it is nonzero.
     */
    private Integer groupId = 0;
    /**
     * Set from the response; 2 selects the cup endpoint in both the initial load and the picker.
     */
    private Integer type;
    private List<FBSeasonModel> seasonModelList = new ArrayList<>();
    /**
     * Stage name to stage id; if two stages share a name, the later one wins.
     */
    private Map<String, Integer> map = new HashMap<>();
    private List<Integer> roundData = new ArrayList<>();


    /**
     * The ids go into the arguments bundle so that they survive the fragment being recreated.
     */
    public static FBLeagueScheduleFragment getInstance(int leagueId, int seasonId) {
        FBLeagueScheduleFragment fragment = new FBLeagueScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The whole schedule arrives in one request, and refreshState marks that there is no more
     * data, so there is nothing to load.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        FBLScheduleViewBinder binder = new FBLScheduleViewBinder();
        // Registers the binder so that FBLScheduleModel items in mItems are drawn with it; tapping
        // a row opens that match's detail screen.
        mAdapter.register(FBLScheduleModel.class, binder);
        binder.setOnItemClickListener(new FBLScheduleViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBLScheduleModel item) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId());
            }
        });
    }

    /**
     * Only stores the values; the next league request uses them.
     */
    public void updateId(Integer stageId, Integer round) {
        this.stageId = stageId;
        this.round = round;
    }

    public void setLeagueNameRound(String leagueName, int round) {
        this.leagueName = leagueName;
        // The round is appended as a label, e.g. name "L" and round 5 give "L 第5轮". tvSeasonInfo
        // must already be bound.
        this.tvSeasonInfo.setText(leagueName + " 第" + round + "轮");
    }

    @Override
    protected void onLazyLoad() {
        // The loading indicator is dismissed by whichever callback ends the request chain.
        showLoading(getContext());
        requestFBScheduleData();
    }

    /**
     * 请求杯赛和联赛的阶段、分组和轮次数据
     */
    private void requestFBScheduleData() {
        Api.requestProcessGroupData(1, leagueId, seasonId,
                new RequestCallback<DataProcessGroupRes>() {
                    @Override
                    public void onSucceed(DataProcessGroupRes response) {
                        // The view is gone, so the result is dropped, but the loading indicator is
                        // still closed.
                        if (isViewDestroyed) {
                            dismissLoading();
                            return;
                        }
                        if (response == null || response.getData() == null) {
                            dismissLoading();
                            refreshState(mItems.size());
                            return;
                        }
                        // The picker data is rebuilt from scratch so that a repeated refresh does
                        // not add duplicate options.
                        if (!leftList.isEmpty()) leftList.clear();
                        if (!rightList.isEmpty()) rightList.clear();
                        seasonModelList.clear();
                        map.clear();
                        type = response.getData().getType();
                        //处理所有数据
                        for (DataProcessGroupRes.DataBean.SeasonsBean bean : response.getData().getSeasons()) {
                            // For each stage, its name goes into leftList, and a label list is
                            // built with its group descriptions first and then its round labels.
                            for (DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stage : bean.getStageRes()) {
                                leftList.add(stage.getNameZh());
                                map.put(stage.getNameZh(), stage.getId());

                                // The current stage supplies the first part of the header text.
                                if (response.getData().getCurStageId() == stage.getId()) {
                                    matchTypeName = stage.getNameZh();
                                }
                                ArrayList<String> list = new ArrayList<>();

                                if (stage.getGroupRes() != null && !stage.getGroupRes().isEmpty()) {
                                    for (DataProcessGroupRes.DataBean.SeasonsBean.StageResBean.GroupResBean group : stage.getGroupRes()) {
                                        list.add(group.getDesc());
                                        FBSeasonModel model = new FBSeasonModel();
                                        model.setGroupId(group.getValue());
                                        model.setDesc(group.getDesc());
                                        model.setSeasonName(stage.getNameZh());
                                        model.setStageId(stage.getId());
                                        seasonModelList.add(model);
                                    }
                                    // The check passes when any model collected so far belongs to
                                    // the current stage. It then takes the first group description
                                    // of the stage now being processed.
                                    groupId = 1;
                                    for (FBSeasonModel seasonModel : seasonModelList) {
                                        if (response.getData().getCurStageId() == seasonModel.getStageId().intValue()) {
                                            if (!stage.getGroupRes().isEmpty()){
                                                matchStage = stage.getGroupRes().get(0).getDesc();
                                            }
                                        }
                                    }
                                }

                                // Each stage sets the arrow visibility, so the last stage in the
                                // response decides whether the arrows show.
                                if (stage.getRounds() != null && !stage.getRounds().isEmpty()) {
                                    rlLeft.setVisibility(View.VISIBLE);
                                    rlRight.setVisibility(View.VISIBLE);
                                    for (Integer value : stage.getRounds()) {
                                        // The current round overrides any group label set above,
                                        // e.g. curRound 3 gives matchStage "第3轮" and round 3.
                                        if (response.getData().getCurRound() == value.intValue()) {
                                            matchStage = "第" + value + "轮";
                                            round = value;
                                        }
                                        list.add("第" + value + "轮");
                                        FBSeasonModel model = new FBSeasonModel();
                                        model.setRoundId(value);
                                        model.setName("第" + value + "轮");
                                        model.setSeasonName(stage.getNameZh());
                                        model.setStageId(stage.getId());
                                        seasonModelList.add(model);
                                    }
                                } else {
                                    rlLeft.setVisibility(View.GONE);
                                    rlRight.setVisibility(View.GONE);
                                }
                                // Added even when the list is empty, which keeps rightList indices
                                // aligned with leftList.
                                rightList.add(list);
                            }
                        }
                        tvSeasonInfo.setText(matchTypeName + " " + matchStage);

                        // Without a type, no match request is made, so loading ends here with
                        // whatever list is already shown.
                        if (type != null) {
                            if (type == 2) {
                                getCupScheduleInfo(stageId, leagueId, seasonId);
                            } else {
                                requestScheduleInfo(stageId, round, groupId);
                            }
                        } else {
                            dismissLoading();
                            refreshState(mItems.size());
                        }

                        //设置上次选中的位置，一开始是选中当前赛季
                        leftIndex = CommonUtils.getListIndex(leftList, matchTypeName);
                        rightIndex = CommonUtils.getTwoListIndex(rightList, matchStage);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(msg);
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(R.string.net_request_error);
                        refreshState(mItems.size());
                    }
                });
    }

    /**
     * 杯赛接口，针对没有轮次显示的
     *
     * @param id       stageId  赛程 id
     * @param value    competitionId 联赛id
     * @param seasonId 赛季id
     */
    @SuppressWarnings("unchecked")
    private void getCupScheduleInfo(Integer id, Integer value, Integer seasonId) {
        // Each cup model's matches are flattened into a single list, in response order.
        Api.requestFBCupSchedule(id, value, seasonId,
                new RequestCallback<FBLCupScheduleResponse>() {
                    @Override
                    public void onSucceed(FBLCupScheduleResponse response) {
                        // Dismissed before the destroyed check so that the indicator never stays
                        // up.
                        dismissLoading();
                        if (isViewDestroyed) return;
                        if (!mItems.isEmpty()) mItems.clear();
                        if (!response.getData().isEmpty()) {
                            for (FBLCupScheduleModel cupModel : response.getData()) {
                                mItems.addAll(cupModel.getMatchs());
                            }
                        } else {
                            mStateLayout.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        ToastUtils.showCenter(msg);
                        // mItems is not cleared on failure, so an earlier list stays visible while
                        // the refresh finishes as unsuccessful.
                        refreshState(0);
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        ToastUtils.showCenter(R.string.net_request_error);
                        refreshState(0);
                    }
                });
    }

    /**
     * 联赛接口，针对有轮次显示的
     *
     * @param stageId id 联赛赛事id
     * @param round   轮次
     * @param groupId 分组id  针对有排名的联赛来说的
     */
    private void requestScheduleInfo(Integer stageId, Integer round, Integer groupId) {
        // Uses the fields leagueId and seasonId together with the given stage, round and group.
        Api.requestFBSchedule(stageId, leagueId, seasonId, round, groupId,
                new RequestCallback<FBLScheduleResponse>() {
                    @Override
                    public void onSucceed(FBLScheduleResponse response) {
                        dismissLoading();
                        if (isViewDestroyed) return;

                        if (!mItems.isEmpty()) mItems.clear();
                        if (!response.getData().isEmpty()) {
                            mItems.addAll(response.getData());
                        } else {
                            mStateLayout.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();
                        refreshState(mItems.size());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        ToastUtils.showCenter(msg);
                        refreshState(0);
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        dismissLoading();
                        ToastUtils.showCenter(R.string.net_request_error);
                        refreshState(0);
                    }
                });
    }

    @Override
    protected void onSecondResume() {
        // On a later resume, data is fetched again only when the list is empty; otherwise the
        // existing items are redrawn.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestFBScheduleData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void refresh() {
        // Clears the no-more-data flag that refreshState always sets, before fetching again.
        mRefreshLayout.setNoMoreData(false);
        requestFBScheduleData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 弹出轮次选择框
     */
    private void showRoundDialog() {
        //条件选择器
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes leftList; options2 indexes that stage's label list in
                // rightList.
                leftIndex = options1;
                rightIndex = options2;

                // For cups only the stage matters, and its id is looked up by name in map.
                if (type != null && type == 2) {
                    stageId = map.get(leftList.get(options1));
                    getCupScheduleInfo(stageId, leagueId, seasonId);
                    tvSeasonInfo.setText(leftList.get(options1));
                } else {
                    // The stage has no groups or rounds, so both reset to 0 while stageId keeps
                    // its previous value.
                    if (rightList.get(options1).isEmpty()) {
                        groupId = 0;
                        round = 0;
                        tvSeasonInfo.setText(leftList.get(options1));
                    } else {
                        // Labels are matched by text across every stage's models, so a label that
                        // repeats across stages takes the last match. Example: picking "第3轮" under
                        // stage A sets round 3 and A's stageId, and leaves groupId unchanged.
                        String roundName = rightList.get(options1).get(options2);
                        String seasonName = leftList.get(options1);
                        for (FBSeasonModel seasonModel : seasonModelList) {
                            if (seasonModel.getDesc() != null && seasonModel.getDesc().equals(roundName)) {
                                groupId = seasonModel.getGroupId();
                            }
                            if (seasonModel.getName() != null && seasonModel.getName().equals(roundName)) {
                                round = seasonModel.getRoundId();
                            }
                            if (seasonModel.getSeasonName() != null && seasonModel.getSeasonName().equals(seasonName)){
                                stageId = seasonModel.getStageId();
                            }
                        }

                        tvSeasonInfo.setText(leftList.get(options1) + " " + rightList.get(options1).get(options2));
                    }
                    // Both league branches end with this request, using the fields just updated.
                    requestScheduleInfo(stageId, round, groupId);
                }
            }
        }).setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(leftIndex, rightIndex)
                .setCancelColor(ResourceUtils.getColorById(R.color.text_gray))
                .setSubmitColor(ResourceUtils.getColorById(R.color.colorPrimary))
                .setTextColorCenter(ResourceUtils.getColorById(R.color.color_fouces_picker))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();
        // The two levels depend on leftList and rightList staying index-aligned.
        pickerView.setPicker(leftList, rightList);
        pickerView.show();
    }


    public void setRoundData(List<Integer> d) {
        if (!roundData.isEmpty()) roundData.clear();
        roundData.addAll(d);
    }

    /**
     * The arrows step round by one only when it is nonzero, and groupId likewise. For example,
     * round 5 and groupId 0 make the left arrow request round 4 with group 0.
     */
    @OnClick({R.id.ll_season_more, R.id.rl_left, R.id.rl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_season_more:
                showRoundDialog();
                break;
            case R.id.rl_left:
                if (round != null && round != 0) {
                    round = round - 1;
                }
                if (groupId != 0) {
                    groupId = groupId - 1;
                }
                requestScheduleInfo(stageId, round, groupId);
                break;
            case R.id.rl_right:
                if (round != null && round != 0) {
                    round = round + 1;
                }
                if (groupId != 0) {
                    groupId = groupId + 1;
                }
                requestScheduleInfo(stageId, round, groupId);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses content or the styled empty view from mItems, not from size. size only decides
     * whether the running refresh or load-more finishes as successful. No-more-data is then always
     * set, which refresh clears again.
     */
    protected void refreshState(int size) {
        if ((this.mItems.size() > 0) && (this.mStateLayout.getCurrentState() != 1)) {
            this.mStateLayout.showContent();
        } else if ((this.mItems.size() == 0) && (this.mStateLayout.getCurrentState() != 2)) {
            this.mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }
        if (this.mRefreshLayout.getState() == RefreshState.Refreshing) {
            this.mRefreshLayout.finishRefresh(size > 0);
        } else if (this.mRefreshLayout.getState() == RefreshState.Loading) {
            this.mRefreshLayout.finishLoadMore(size > 0);
        }
        this.mRefreshLayout.setNoMoreData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_league_schedule;
    }


}
