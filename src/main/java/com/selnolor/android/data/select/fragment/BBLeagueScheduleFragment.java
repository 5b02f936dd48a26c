/*
 * Shows a basketball league's schedule for one season, filtered by a match type plus either a
 * stage or a month. On the first lazy load or a refresh, requestBBScheduleStage fetches the
 * available match types with their stages and months. It fills three aligned lists: leftList of
 * type names, rightList of per-type option names, and the flat seasonModelList holding the ids
 * behind those names. It then calls requestBBSchedule with the server's current selection. The
 * season picker opened from the header reads the same lists to turn a chosen pair of names back
 * into ids and reload the schedule, and updateNewSeasonId repeats the whole chain for another
 * season.
 */
package com.selnolor.android.data.select.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.entity.BBScheduleHeaderModel;
import com.selnolor.android.data.entity.BBScheduleModel;
import com.selnolor.android.data.entity.BBScheduleResponse;
import com.selnolor.android.data.entity.SeasonModel;
import com.selnolor.android.data.select.adapter.BBLScheduleViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球联赛赛程
 */
public class BBLeagueScheduleFragment extends BaseRecyclerViewFragment {

    /**
     * Header text showing the selected match type and stage or month; it is rewritten after each
     * stage load and after each picker choice.
     */
    @BindView(R.id.tv_season_info)
    TextView tvSeasonInfo;
    @BindView(R.id.ll_season_more)
    LinearLayout llSeasonMore;

    /**
     * Both ids are read from the arguments in initViews; seasonId can later be replaced by
     * updateSeasonId or updateNewSeasonId.
     */
    private Integer leagueId;
    private Integer seasonId;
    /**
     * Name of the server's current match type and of its current stage or month; used only for the
     * header text and to find the initial picker indices.
     */
    private String matchTypeName = "";
    private String matchStage = "";
    /**
     * Rebuilt on every header tap, so its selection listener always reads the lists as they are at
     * that moment.
     */
    private OptionsPickerView pickerView;
    /**
     * First picker column: one match type name per entry of the stage response, in response order.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Second picker column: for the match type at the same index in leftList, its stage names
     * followed by its month names.
     */
    private List<ArrayList<String>> rightList = new ArrayList<>();
    /**
     * Flat list in the same order as rightList read row by row. Each entry holds either a stage
     * name with its stage id or a month, plus the match type, and is how a picked name is turned
     * back into request parameters.
     */
    private List<SeasonModel> seasonModelList = new ArrayList<>();
    /**
     * Picker positions restored through setSelectOptions on the next open. They come from the
     * server's current selection after a stage load and from the user's last pick after a choice.
     */
    private int leftIndex = 0;
    private int rightIndex = 0;

    /**
     * Stores both ids in the arguments bundle, which initViews reads back.
     */
    public static BBLeagueScheduleFragment getInstance(int leagueId, int seasonId) {
        BBLeagueScheduleFragment fragment = new BBLeagueScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_league_schedule;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Turns off load-more, since each selection yields one complete list, and sends taps on a
     * schedule row to the match detail screen with that row's id and sport id.
     */
    @Override
    protected void initViews() {
        super.initViews();
        BusUtils.register(this);
        mRefreshLayout.setEnableLoadMore(false);
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        BBLScheduleViewBinder scheduleViewBinder = new BBLScheduleViewBinder();
        mAdapter.register(BBScheduleModel.class, scheduleViewBinder);
        scheduleViewBinder.setOnItemClickListener(new BBLScheduleViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBScheduleModel model) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(), model.getId(), model.getSportId());
            }
        });
    }

    /**
     * Builds a two-column picker preset to leftIndex and rightIndex, then shows it only if a stage
     * load has filled both columns; with empty lists the tap shows nothing.
     */
    @OnClick(R.id.ll_season_more)
    public void onSeasonMore() {
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                leftIndex = options1;
                rightIndex = options2;
                String leftString = leftList.get(options1);
                String rightString = rightList.get(options1).get(options2);
                // If no entry matches the picked name, the request goes out with match type 1, an
                // empty month and stage id 0.
                Integer matchTypeId = 1;
                String month = "";
                Integer stageId = 0;
                // Lookup is by display name within the picked match type's entries, which sit in
                // seasonModelList in the same order as rightList. When names repeat, the last
                // entry in list order wins. A name matching both a month entry and a
                // stage entry sets both month and stageId.
                int start = 0;
                // Offset of the picked match type's block in seasonModelList. With column sizes 3,
                // 2 and 4 and options1 = 2, start is 3 + 2 = 5 and the loop below reads entries 5
                // to 8.
                for (int i = 0; i < options1; i++) {
                    start += rightList.get(i).size();
                }
                for (SeasonModel seasonModel : seasonModelList.subList(start, start + rightList.get(options1).size())) {
                    if (seasonModel.getMonth() != null) {
                        if (seasonModel.getMonth().equals(rightString)) {
                            matchTypeId = seasonModel.getMatchType();
                            month = seasonModel.getMonth();
                        }
                    }
                    if (seasonModel.getName() != null) {
                        if (seasonModel.getName().equals(rightString)) {
                            matchTypeId = seasonModel.getMatchType();
                            stageId = seasonModel.getStageId();
                        }
                    }
                }
                tvSeasonInfo.setText(leftString + " " + rightString);
                // The header shows the picked names, while the request uses the ids resolved
                // above.
                requestBBSchedule(leagueId, matchTypeId, seasonId, month, stageId);
            }
        }).setTitleText("请选择").setContentTextSize(20).setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3")).setTitleColor(Color.BLACK)
                .setCancelText("取消").setSubmitText("确定").setSelectOptions(leftIndex, rightIndex)
                .setCancelColor(Color.parseColor("#999999")).setSubmitColor(Color.parseColor("#F51712"))
                .setTextColorCenter(Color.parseColor("#333333")).isRestoreItem(true)
                .isCenterLabel(false).setOutSideColor(0).build();
        if (leftList.isEmpty() || rightList.isEmpty()) {
            return;
        }
        pickerView.setPicker(leftList, rightList);
        pickerView.show();
    }

    /**
     * Only stores the new season; nothing reloads until the next lazy load, refresh or
     * updateNewSeasonId.
     */
    public void updateSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * Stores the season and reloads the stage options, which in turn reloads the schedule.
     */
    public void updateNewSeasonId(int seasonId) {
        this.seasonId = seasonId;
        requestBBScheduleStage();
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Only this first load shows the loading dialog; both request callbacks call dismissLoading,
     * so it is dismissed once the stage response arrives and again with the schedule.
     */
    @Override
    protected void onLazyLoad() {
        showLoading(getContext());
        requestBBScheduleStage();
    }

    /**
     * 获取可选赛程
     */
    private void requestBBScheduleStage() {
        // Loads the selectable match types with their stages and months, rebuilds the three picker
        // lists from scratch, and chains into requestBBSchedule with the server's current match
        // type, month and stage.
        Api.requestBBScheduleStage(leagueId, seasonId, new RequestCallback<BBScheduleHeaderModel>() {
            @Override
            public void onSucceed(BBScheduleHeaderModel response) {
                dismissLoading();
                // A callback can arrive after the view is gone; this returns before any view or
                // list is touched.
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                // All three lists are cleared together so their positions stay aligned, which the
                // name lookup in onSeasonMore depends on.
                if (!BBLeagueScheduleFragment.this.leftList.isEmpty()) {
                    BBLeagueScheduleFragment.this.leftList.clear();
                }
                if (!BBLeagueScheduleFragment.this.rightList.isEmpty()) {
                    BBLeagueScheduleFragment.this.rightList.clear();
                }
                if (!BBLeagueScheduleFragment.this.seasonModelList.isEmpty()) {
                    BBLeagueScheduleFragment.this.seasonModelList.clear();
                }
                // An empty response leaves the picker lists empty, so the header tap will not open
                // the picker, and no schedule request is made.
                if (response == null || response.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                    mRefreshLayout.finishRefresh();
                    return;
                } else {
                    // Without a current match type, no picker options are built and no schedule is
                    // requested; only the refresh indicator is stopped.
                    if (response.getCurMatchType() != null) {
                        for (BBScheduleHeaderModel.ListDTO scheduleHeaderModel : response.getList()) {
                            BBLeagueScheduleFragment.this.leftList.add(scheduleHeaderModel.getMatchTypeName());
                            // For the current match type, matchStage is first set from the stage
                            // whose id equals curStageId. If a month name equals curMonth it is
                            // then overwritten, so a month match wins over a stage match.
                            if (response.getCurMatchType().equals(scheduleHeaderModel.getMatchType())) {
                                BBLeagueScheduleFragment.this.matchTypeName = scheduleHeaderModel.getMatchTypeName();
                                if (response.getCurStageId() != null) {
                                    if (scheduleHeaderModel.getStages() != null && !scheduleHeaderModel.getStages().isEmpty()) {
                                        for (BBScheduleHeaderModel.ListDTO.StagesDTO stagesDTO : scheduleHeaderModel.getStages()) {
                                            if (response.getCurStageId().equals(stagesDTO.getId())) {
                                                BBLeagueScheduleFragment.this.matchStage = stagesDTO.getNameZh();
                                            }
                                        }
                                    }
                                }
                                if (response.getCurMonth() != null) {
                                    if (scheduleHeaderModel.getMonths() != null && !scheduleHeaderModel.getMonths().isEmpty()) {
                                        for (BBScheduleHeaderModel.ListDTO.MonthsDTO monthsDTO : scheduleHeaderModel.getMonths()) {
                                            if (response.getCurMonth().equals(monthsDTO.getNameZh())) {
                                                BBLeagueScheduleFragment.this.matchStage = monthsDTO.getNameZh();
                                            }
                                        }
                                    }
                                }
                            }
                            // Stages are added before months, and seasonModelList gets one entry
                            // per name in that same order, keeping it aligned with rightList.
                            ArrayList<String> stageList = new ArrayList<>();
                            if (scheduleHeaderModel.getStages() != null && !scheduleHeaderModel.getStages().isEmpty()) {
                                for (BBScheduleHeaderModel.ListDTO.StagesDTO stagesDTO : scheduleHeaderModel.getStages()) {
                                    stageList.add(stagesDTO.getNameZh());
                                    SeasonModel seasonModel = new SeasonModel();
                                    seasonModel.setName(stagesDTO.getNameZh());
                                    seasonModel.setStageId(stagesDTO.getId());
                                    seasonModel.setMatchType(scheduleHeaderModel.getMatchType());
                                    BBLeagueScheduleFragment.this.seasonModelList.add(seasonModel);
                                }
                            }
                            if (scheduleHeaderModel.getMonths() != null && !scheduleHeaderModel.getMonths().isEmpty()) {
                                for (BBScheduleHeaderModel.ListDTO.MonthsDTO monthsDTO : scheduleHeaderModel.getMonths()) {
                                    stageList.add(monthsDTO.getNameZh());
                                    SeasonModel seasonModel = new SeasonModel();
                                    seasonModel.setMonth(monthsDTO.getNameZh());
                                    seasonModel.setMatchType(scheduleHeaderModel.getMatchType());
                                    BBLeagueScheduleFragment.this.seasonModelList.add(seasonModel);
                                }
                            }
                            BBLeagueScheduleFragment.this.rightList.add(stageList);
                        }
                        tvSeasonInfo.setText(BBLeagueScheduleFragment.this.matchTypeName + " " + BBLeagueScheduleFragment.this.matchStage);
                        // The initial schedule uses the server's ids directly instead of the name
                        // lookup in onSeasonMore.
                        requestBBSchedule(leagueId, response.getCurMatchType(), seasonId, response.getCurMonth(), response.getCurStageId());
                        // The picker indices are found by name through CommonUtils, so the picker
                        // first opens on the server's current selection.
                        BBLeagueScheduleFragment.this.leftIndex = CommonUtils.getListIndex(BBLeagueScheduleFragment.this.leftList, BBLeagueScheduleFragment.this.matchTypeName);
                        BBLeagueScheduleFragment.this.rightIndex = CommonUtils.getTwoListIndex(BBLeagueScheduleFragment.this.rightList, BBLeagueScheduleFragment.this.matchStage);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                    // Reached whenever the response had entries, even when no options were built.
                    mStateLayout.showContent();
                }
                ViseLog.d("the season list is " + seasonModelList);
            }

            // Failures leave the lists and the schedule from the previous load in place; they only
            // show the message and stop the refresh.
            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(msg);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取赛程
     */
    private void requestBBSchedule(Integer leagueId, Integer matchType, Integer seasonId, String month, Integer stageId) {
        // Replaces every item in mItems with the returned schedule and notifies mAdapter.
        Api.requestBBSchedule(leagueId, matchType, seasonId, month, stageId, new RequestCallback<BBScheduleResponse>() {
            @Override
            public void onSucceed(BBScheduleResponse response) {
                dismissLoading();
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                if (!BBLeagueScheduleFragment.this.mItems.isEmpty()) {
                    BBLeagueScheduleFragment.this.mItems.clear();
                }
                if (response == null || response.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    BBLeagueScheduleFragment.this.mItems.addAll(response.getList());
                }
                // The state view is chosen from mItems after filling, so a null or empty response
                // ends on the empty view.
                if (BBLeagueScheduleFragment.this.mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
                BBLeagueScheduleFragment.this.mAdapter.notifyDataSetChanged();
                // Pull-to-refresh normally ends here, in the schedule callbacks; the stage request
                // ends it only when it fails or no schedule request follows.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(msg);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (BBLeagueScheduleFragment.this.isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Pull-to-refresh reloads the stage options first, which resets the picker to the server's
     * current selection before the schedule is fetched again.
     */
    @Override
    protected void refresh() {
        requestBBScheduleStage();
    }

    /**
     * Left empty because load-more is turned off in initViews.
     */
    @Override
    protected void loadMore() {

    }

    /**
     * Unregisters from BusUtils, pairing with the registration in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
