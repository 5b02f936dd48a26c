/*
 * Reads the plan code from the intent in initView and fetches the plan with Api.requestPlanInfo
 * once initData runs. A reply with data is passed to showPlan, which fills every view and wires
 * the expert and match clicks. Loading and error states are drawn by a StateLinearLayout, and the
 * error state's retry reruns the same request. Views are looked up by id in initView, so any
 * layout change must keep these ids.
 */
package com.selnolor.android.mine.expert.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.mine.expert.entity.RecommendDetailRes;
import com.selnolor.android.mine.expert.service.ExpertService;
import com.selnolor.android.recommend.entity.RecListBean;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * 方案详情: one plan, found by its code (extra "code", as the score area's plan lists put it).
 * Shows the expert, the plan's title, play method and match, and its analysis; a paid plan the
 * user may not read comes without content and shows its price instead. The expert row opens the
 * expert's page, the match row the match.
 */
public class PlanDetailActivity extends BaseActivity {

    /**
     * Extra key shared by enter and initView; a missing extra gives code 0.
     */
    private static final String EXTRA_CODE = "code";

    private StateLinearLayout mStateLayout;
    private ImageView ivIcon;
    private TextView tvExpertName;
    private TextView tvPlanTitle;
    private TextView tvPlayMethod;
    private TextView tvPlanTime;
    private TextView tvWatchCount;
    private View layoutPlan;
    private TextView tvMatchTag;
    private TextView tvMatchTime;
    private TextView tvLeftTeam;
    private TextView tvVs;
    private TextView tvRightTeam;
    private TextView tvPlanType;
    private TextView tvContent;

    private int code;

    /**
     * Passes code as an int; requestData converts it to a string for the request.
     */
    public static void enter(Context context, int code) {
        Intent intent = new Intent(context, PlanDetailActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    protected void initView() {
        // tvTitle is not looked up here; it is inherited from BaseActivity.
        tvTitle.setText(R.string.title_plan_detail);
        mStateLayout = findViewById(R.id.state_layout_plan_detail);
        ivIcon = findViewById(R.id.iv_icon_expert);
        tvExpertName = findViewById(R.id.tv_expert_name);
        tvPlanTitle = findViewById(R.id.tv_desc);
        tvPlayMethod = findViewById(R.id.tv_play_method);
        tvPlanTime = findViewById(R.id.tv_plan_time);
        tvWatchCount = findViewById(R.id.tv_watch_count);
        layoutPlan = findViewById(R.id.layout_plan);
        tvMatchTag = findViewById(R.id.tv_match_tag);
        tvMatchTime = findViewById(R.id.tv_match_time);
        tvLeftTeam = findViewById(R.id.tv_left_team);
        tvVs = findViewById(R.id.tv_vs);
        tvRightTeam = findViewById(R.id.tv_right_team);
        tvPlanType = findViewById(R.id.tv_plan_type);
        tvContent = findViewById(R.id.tv_content);
        code = getIntent().getIntExtra(EXTRA_CODE, 0);
    }

    @Override
    protected void initData() {
        // Every state change here passes R.id.toolbar, so loading, error and retry all treat the
        // toolbar the same way.
        mStateLayout.showLoading(R.id.toolbar);
        requestData();
    }

    private void requestData() {
        // The int code is sent as a decimal string; for example, 1024 becomes "1024".
        Api.requestPlanInfo(String.valueOf(code), new RequestCallback<RecommendDetailRes>() {
            @Override
            public void onSucceed(RecommendDetailRes res) {
                if (isDestroyed) {
                    return;
                }
                // A reply without data is shown as the generic network error, not as an empty
                // page.
                if (res == null || res.getData() == null) {
                    showError(null);
                } else {
                    mStateLayout.showContent();
                    showPlan(res.getData());
                }
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isDestroyed) {
                    return;
                }
                // A server failure shows its own message when it has one.
                showError(errorMsg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                showError(null);
            }
        });
    }

    private void showError(String message) {
        // A null or empty message falls back to net_request_error. The retry listener shows
        // loading again and repeats the request with the same code.
        mStateLayout.showError(null, TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.net_request_error) : message,
                null, v -> {
                    mStateLayout.showLoading(R.id.toolbar);
                    requestData();
                }, R.id.toolbar);
    }

    private void showPlan(RecommendDetailRes.DataBean plan) {
        ImageUtils.loadCircle(plan.getExpertPic(), R.mipmap.icon_user_header, ivIcon);
        tvExpertName.setText(plan.getExpertName());
        // Both the avatar and the name open the expert's page with the plan's userId and sport
        // type.
        View.OnClickListener toExpert = v -> ExpertPageActivity.enter(this, plan.getUserId(), plan.getType());
        ivIcon.setOnClickListener(toExpert);
        tvExpertName.setOnClickListener(toExpert);
        tvPlanTitle.setText(plan.getTitle());
        // The play-method label depends on both the sport type and lotType.
        tvPlayMethod.setText(ExpertService.getLotType(plan.getType(), plan.getLotType()));
        tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, plan.getPushTimeStr()));
        tvWatchCount.setText(String.valueOf(plan.getReads()));
        // With no events, the whole match row is hidden and gets no click listener.
        if (Utils.isEmpty(plan.getEvents())) {
            layoutPlan.setVisibility(View.GONE);
        } else {
            // The first match of the plan, home team first for football and away first for
            // basketball, as the plan cards show it.
            RecListBean.EventsBean event = plan.getEvents().get(0);
            layoutPlan.setVisibility(View.VISIBLE);
            tvMatchTag.setText(event.getLeagueName());
            // The time comes from the plan, not the event, even though only the first event is
            // shown.
            tvMatchTime.setText(DateUtils.long2Date(plan.getMatchTime()));
            tvLeftTeam.setText(event.getMatchType() == 1 ? event.getHome() : event.getAway());
            tvRightTeam.setText(event.getMatchType() == 1 ? event.getAway() : event.getHome());
            // Status 2 or 3 shows the score in the same side order as the team names. For example,
            // home 2 and away 1 reads "2 - 1" in football and "1 - 2" in basketball. Other
            // statuses show vs.
            if (plan.getStatus() == 2 || plan.getStatus() == 3) {
                tvVs.setText(event.getMatchType() == 1 ? event.getHomeScore() + " - " + event.getAwayScore()
                        : event.getAwayScore() + " - " + event.getHomeScore());
            } else {
                tvVs.setText(R.string.vs);
            }
            // Opens the match with the event's own id and matchType; the last argument is a fixed
            // source string.
            layoutPlan.setOnClickListener(v -> MatchDetailActivity.enterMatchDetailActivity(this,
                    event.getMatchId(), event.getMatchType(), "有料"));
        }
        // free equal to 1 shows the free label; any other value shows the price formatted by
        // Utils.formatRate.
        if (plan.getFree() == 1) {
            tvPlanType.setText(R.string.free);
        } else {
            tvPlanType.setText(ResourceUtils.getString(R.string.args_plan_price, Utils.formatRate(plan.getPrice())));
        }
        // Null or empty content always shows plan_content_locked, whatever the reason it is empty.
        if (TextUtils.isEmpty(plan.getContent())) {
            tvContent.setText(R.string.plan_content_locked);
        } else {
            tvContent.setText(plan.getContent());
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
