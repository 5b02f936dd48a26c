/*
 * Loads one expert with Api.requestExpertInfo for the current sport type and paints three parts
 * from the same ExpertBean. The header is drawn by showHeader and showFollow, the period record by
 * showRecent, and the plan list by switchPlan. The fields expert, type, recentIndex and planIndex
 * are shared state: a tab click changes an index and redraws only its own part, while a sport
 * switch refetches everything. showRecent and switchPlan do nothing until the first successful
 * response sets expert. Following is handled by onClickAttention, which updates the cached
 * ExpertBean locally on success instead of refetching.
 */
package com.selnolor.android.mine.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.expert.entity.ExpDetailRes;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.recommend.entity.ExpertBean;
import com.selnolor.android.recommend.fragment.PlanRecycleViewFragment;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.ExpandTextView;
import com.youqiu.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * An expert's detail page (written for this app from its ViewBinding and Api.requestExpertInfo /
 * Api.followExpert): the header (avatar, name, fans, plans, labels, description, follow), the
 * record of the chosen sport over 7 or 15 days, and the expert's ongoing or past plans
 * (PlanRecycleViewFragment in fl_content). When the plan tabs scroll out of sight, a copy of them
 * stays pinned under the title bar.
 */
public class ExpertDetailMainActivity extends BaseActivity {

    /**
     * Intent extra keys; enter writes them and initView reads them back, so both must use these
     * same constants.
     */
    private static final String EXTRA_EXPERT_ID = "extra_expert_id";
    private static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.state_layout_expert_detail)
    StateRelativeLayout mStateLayout;
    @BindView(R.id.fl_header_indicator)
    FrameLayout flIndicator;
    @BindView(R.id.indicator_plan_header)
    MagicIndicator indicatorPlanHeader;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_expert_icon_header)
    ImageView ivIconHeader;
    @BindView(R.id.fl_attention_btn_header)
    FrameLayout flAttentionHeader;
    @BindView(R.id.tv_attention_header)
    TextView tvAttentionHeader;
    @BindView(R.id.tv_expert_name_header)
    TextView tvExpertNameHeader;
    @BindView(R.id.icon_expert)
    ImageView ivIcon;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_fans_count)
    TextView tvFanCount;
    @BindView(R.id.tv_expert_recommend_score)
    TextView tvRecommendScore;
    @BindView(R.id.fl_attention_btn)
    FrameLayout flAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_labels)
    TextView tvLabels;
    @BindView(R.id.expanded_expert_desc)
    ExpandTextView tvDesc;
    @BindView(R.id.radio_group_type)
    RadioGroup rgType;
    @BindView(R.id.indicator_recently)
    MagicIndicator indicatorRecently;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.tv_recent_standings)
    TextView tvRecentStandings;
    @BindView(R.id.tv_hint_rate)
    TextView tvHintRate;
    @BindView(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @BindView(R.id.indicator_plan)
    MagicIndicator indicatorPlan;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Read from the intent in initView, and 0 when the extra is missing. It is sent together with
     * type on every requestData.
     */
    private int expertId;
    /** 1 football, 2 basketball. */
    private int type = 1;
    /**
     * Null until the first successful requestData, and replaced by each later success. showRecent,
     * switchPlan and onClickAttention return early while it is null.
     */
    private ExpertBean expert;
    /**
     * Index into rTabs. showRecent treats 0 as seven days and any other value as fifteen.
     */
    private int recentIndex = 0;
    /**
     * Index into pTabs, passed to PlanRecycleViewFragment as is. It is not reset on a sport
     * switch, so the new sport opens on the same plan tab.
     */
    private int planIndex = 0;
    /**
     * Tab titles are read once, when the instance's fields initialise. Their lengths give the tab
     * counts of the recent navigator and both plan navigators.
     */
    private final String[] rTabs = ResourceUtils.getStringArray(R.array.recent_days_tab_expert);
    private final String[] pTabs = ResourceUtils.getStringArray(R.array.plan_tab_expert);

    /**
     * Starts the page for one expert and sport. A non-Activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added, as Android requires when starting an activity from outside
     * an activity.
     */
    public static void enter(Context context, int expertId, int type) {
        Intent intent = new Intent(context, ExpertDetailMainActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, expertId);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail_main;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        // The defaults are 0 and 1, so an intent without extras asks for expert 0 in football.
        expertId = getIntent().getIntExtra(EXTRA_EXPERT_ID, 0);
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);

        // These tabs are not bound to a pager, so recentHelper.handlePageSelected is what moves
        // the selection line when a title is clicked.
        FragmentContainerHelper recentHelper = new FragmentContainerHelper();
        CommonNavigator recentNavigator = new CommonNavigator(this);
        recentNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return rTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(rTabs[index]);
                titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                // Each title captures its own index, so a click sets recentIndex to that tab and
                // redraws the record. showRecent returns early if no expert has loaded yet.
                titleView.setOnClickListener(v -> {
                    recentHelper.handlePageSelected(index);
                    recentIndex = index;
                    showRecent();
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
                return indicator;
            }
        });
        indicatorRecently.setNavigator(recentNavigator);
        recentHelper.attachMagicIndicator(indicatorRecently);

        // The plan tabs and their pinned copy move together.
        FragmentContainerHelper planHelper = new FragmentContainerHelper();
        // Each indicator gets its own navigator instance because a navigator's title views can sit
        // in only one indicator. Attaching both indicators to planHelper keeps their selection in
        // step.
        indicatorPlan.setNavigator(planNavigator(planHelper));
        indicatorPlanHeader.setNavigator(planNavigator(planHelper));
        planHelper.attachMagicIndicator(indicatorPlan);
        planHelper.attachMagicIndicator(indicatorPlanHeader);

        // Shows the pinned copy once the scroll offset reaches the top of the in-page plan tabs.
        // For example, with indicatorPlan.getTop() at 800, scrollY 799 hides it and scrollY 800
        // shows it. A top of 0, as before layout, keeps it hidden. The cast selects the
        // NestedScrollView listener type.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                flIndicator.setVisibility(scrollY >= indicatorPlan.getTop() && indicatorPlan.getTop() > 0 ? View.VISIBLE : View.GONE));

        // Any type other than 2 checks football. The listener is set after check, so this initial
        // check does not fire an extra request.
        rgType.check(type == 2 ? R.id.rb_basketball : R.id.rb_football);
        rgType.setOnCheckedChangeListener((group, id) -> {
            // Any radio id other than basketball maps to 1. The whole page is then refetched for
            // the new sport, header and record included.
            type = id == R.id.rb_basketball ? 2 : 1;
            requestData();
        });
    }

    /**
     * Builds one plan tab strip. Adjust mode spreads its titles evenly across the width. It is
     * called twice, once per indicator, with the same helper.
     */
    private CommonNavigator planNavigator(FragmentContainerHelper helper) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(pTabs[index]);
                titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                // A click on either strip goes through the shared helper, so both strips mark
                // index as selected. The plan fragment is then replaced with the one for that tab.
                titleView.setOnClickListener(v -> {
                    helper.handlePageSelected(index);
                    planIndex = index;
                    switchPlan();
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
                return indicator;
            }
        });
        return navigator;
    }

    @Override
    protected void initData() {
        // Loading is shown only here and on retry. A sport switch refetches without it, so the old
        // content stays visible until the reply arrives.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        // Every callback checks isDestroyed first, so a reply that arrives after the page has
        // closed touches no views.
        Api.requestExpertInfo(expertId, type, new RequestCallback<ExpDetailRes>() {
            @Override
            public void onSucceed(ExpDetailRes res) {
                if (isDestroyed) return;
                // A null reply or null data shows the empty state and leaves expert unchanged, so
                // the previously loaded bean remains for later calls.
                if (res == null || res.getData() == null) {
                    mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
                    return;
                }
                // expert must be assigned before the three painters run, because each of them
                // reads it.
                mStateLayout.showContent();
                expert = res.getData();
                showHeader();
                showRecent();
                switchPlan();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isDestroyed) return;
                showError();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                showError();
            }
        });
    }

    /**
     * The retry button shows loading again and calls requestData with the current expertId and
     * type.
     */
    private void showError() {
        mStateLayout.showError(R.mipmap.empty_state_nodata, ResourceUtils.getString(R.string.net_request_error),
                ResourceUtils.getString(R.string.refresh_immediately), v -> {
                    mStateLayout.showLoading();
                    requestData();
                });
    }

    /**
     * The avatar and name are written to both the main views and their header copies, so both show
     * the same expert.
     */
    private void showHeader() {
        ImageUtils.loadCircle(expert.getHeadImage(), R.mipmap.icon_user_header, ivIcon);
        ImageUtils.loadCircle(expert.getHeadImage(), R.mipmap.icon_user_header, ivIconHeader);
        tvExpertName.setText(expert.getName());
        tvExpertNameHeader.setText(expert.getName());
        tvRecommendScore.setText(ResourceUtils.getString(R.string.args_expert_rec_num, expert.getTotalRecNum()));
        // Label names are joined with a single space; for example, labels A and B give "A B". With
        // no labels, the view is hidden rather than left blank.
        List<String> labels = new ArrayList<>();
        if (!Utils.isEmpty(expert.getLabels())) {
            for (ExpertBean.LabelBean label : expert.getLabels()) labels.add(label.getLabelName());
        }
        tvLabels.setText(TextUtils.join(" ", labels));
        tvLabels.setVisibility(labels.isEmpty() ? View.GONE : View.VISIBLE);
        tvDesc.setText(expert.getDescription());
        showFollow();
    }

    /**
     * Runs on load and after every follow change. It also rewrites the fans count, since
     * onClickAttention adjusts that locally. A follow value of 1 means followed; any other value
     * means not followed.
     */
    private void showFollow() {
        tvFanCount.setText(ResourceUtils.getString(R.string.args_author_fans_count, expert.getFans()));
        boolean followed = expert.getFollow() == 1;
        String text = ResourceUtils.getString(followed ? R.string.added_attention : R.string.add_attention);
        tvAttention.setText(text);
        tvAttentionHeader.setText(text);
        flAttention.setSelected(followed);
        flAttentionHeader.setSelected(followed);
    }

    /** The record of the chosen period: plans and hits, hit rate and repay rate. */
    private void showRecent() {
        if (expert == null) return;
        // recentIndex 0 picks the seven-day fields and any other index the fifteen-day ones, so
        // rTabs must list seven days first.
        boolean seven = recentIndex == 0;
        // The format receives the total first and the hits second.
        tvRecentStandings.setText(ResourceUtils.getString(R.string.args_hit_rate,
                seven ? expert.getSevenDayTotal() : expert.getFifteenDayTotal(),
                seven ? expert.getSevenDayHit() : expert.getFifteenDayHit()));
        String hitRate = seven ? expert.getSevenDayHitRate() : expert.getFifteenDayHitRate();
        String repayRate = seven ? expert.getSevenDayRepayRate() : expert.getFifteenDayRepayRate();
        // An empty rate shows "-"; otherwise a percent sign is appended to the server string as
        // is, so "62.5" becomes "62.5%".
        tvHintRate.setText(TextUtils.isEmpty(hitRate) ? "-" : hitRate + "%");
        tvProfitRate.setText(TextUtils.isEmpty(repayRate) ? "-" : repayRate + "%");
    }

    /** Tab 0 the ongoing plans, tab 1 the past ones, of the sport chosen. */
    private void switchPlan() {
        if (expert == null) return;
        // replace keeps a single plan fragment in fl_content. Each call builds a new fragment from
        // the bean's userId (not the intent's expertId), the current type and planIndex.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, PlanRecycleViewFragment.newInstance(expert.getUserId(), type, planIndex));
        // commit schedules the replacement on the main thread rather than running it immediately.
        transaction.commit();
    }

    /** Needs a login; follows or unfollows the expert, the fans count following. */
    public void onClickAttention(View view) {
        if (expert == null) return;
        // Without a login, the user is sent to the login page and no request is made, so the click
        // must be repeated after logging in.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
            return;
        }
        // Toggles the state: a current follow of 1 sends 0, and any other value sends 1.
        int follow = expert.getFollow() == 1 ? 0 : 1;
        // The follow request uses the bean's id, whereas the plan list uses its userId.
        Api.followExpert(expert.getId(), follow, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (isDestroyed) return;
                expert.setFollow(follow);
                // Fans move by one toward the new state and never drop below 0. For example,
                // following at 12 gives 13, and unfollowing at 0 stays at 0.
                expert.setFans(Math.max(0, expert.getFans() + (follow == 1 ? 1 : -1)));
                showFollow();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if (isDestroyed) return;
                // Shows the server's message when there is one, otherwise the generic network
                // error. The follow state is left unchanged on any failure.
                ToastUtils.showCenter(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(R.string.net_request_error) : errorMsg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }
}
