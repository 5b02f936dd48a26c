/*
 * Shows an expert's performance summary for one sport. After the lazy load it requests a survey
 * for the user id and sport type, then fills the recent-period statistics, a trend line chart and
 * a child fragment that lists plans. The response is kept in expDetail, which the recent-period
 * tabs, the chart radio group and each reload all read; tab clicks made before the first success
 * only record the chosen index. recentIndex and planIndex keep the selected tabs, so each new
 * response or sport switch redraws with the same selections. A failed request shows an error state
 * whose button retries the request.
 */
package com.selnolor.android.recommend.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.recommend.adapter.ExpertHitAdapter;
import com.selnolor.android.recommend.entity.ExpertSurvey;
import com.selnolor.android.recommend.entity.ExpertSurveyRes;
import com.selnolor.android.recommend.entity.TrendData;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.hjq.shape.view.ShapeTextView;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ExpertRecommendFragment extends BaseFragment {

    /**
     * Read from the arguments, and -1 when the bundle exists but lacks the key; it is sent with
     * the survey request and passed to every plan fragment.
     */
    private int userId;
    @BindView(R.id.radio_group_type)
    RadioGroup rgType;
    @BindView(R.id.indicator_recently)
    MagicIndicator indicatorRecently;
    @BindView(R.id.indicator_plan)
    MagicIndicator indicatorPlan;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_repay_rate)
    TextView tvRepayRate;
    @BindView(R.id.tv_max_red)
    TextView tvMaxRed;
    @BindView(R.id.tv_hit_desc)
    TextView tvHitDesc;
    @BindView(R.id.tv_recent_hint)
    ShapeTextView tvRecentHint;
    @BindView(R.id.tv_title_win_rate)
    TextView tvTitleWinRate;
    @BindView(R.id.tv_title_repay_rate)
    TextView tvTitleRepayRate;
    @BindView(R.id.tv_max_red_rank)
    TextView tvMaxRedRank;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.state_layout)
    StateLinearLayout mStateLayout;
    @BindView(R.id.lin_chart)
    LineChart lineChart;
    @BindView(R.id.rg_line)
    RadioGroup rgLine;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;

    /**
     * Last successful survey response. It is null until the first success, and every method that
     * reads it returns early while it is null. A failed request does not clear it, so earlier
     * figures stay on screen.
     */
    private ExpertSurveyRes expDetail;
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Sport type sent with the request: 1 when the football button is checked and 2 for any other
     * button; the default is 1.
     */
    private int type = 1;
    /**
     * Labels for the chart's x axis. They are replaced only when a trend brings a non-empty time
     * list, and the axis formatter maps an entry index to the label at that index.
     */
    private List<String> mDate;
    /**
     * Titles for the two recent-period tabs: index 0 shows the seven-day figures and index 1 the
     * fifteen-day ones. Both arrays are read when the fragment object is constructed, not when its
     * view is built.
     */
    private String[] rTabs = ResourceUtils.getStringArray(R.array.recent_days_tab_expert);
    /**
     * Titles for the two plan tabs; the tab index is passed on as the plan fragment's third
     * argument.
     */
    private String[] pTabs = ResourceUtils.getStringArray(R.array.plan_tab_expert);

    /**
     * Selected recent-period tab, so that a fresh response shows the same period the user last
     * picked.
     */
    private int recentIndex = 0;
    /**
     * Selected plan tab, which switchPlan applies again after every response.
     */
    private int planIndex = 0;

    /**
     * Stores userId and type in the arguments bundle, which onCreate reads back; arguments are
     * restored when the system recreates the fragment, whereas constructor fields would not be.
     */
    public static Fragment newInstance(int userId,int type) {
        ExpertRecommendFragment fragment = new ExpertRecommendFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID,userId);
        args.putInt(EXTRA_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without any arguments both fields keep their defaults: userId 0 and type 1.
        if (getArguments() != null) {
            userId = getArguments().getInt(EXTRA_USER_ID, -1);
            type = getArguments().getInt(EXTRA_TYPE, 1);
        }
    }

    /**
     * Type 1 requests at once. For any other type, checking the basketball button fires the rgType
     * listener, which sets type to 2 and requests; this depends on initViews having installed that
     * listener first.
     */
    @Override
    protected void onLazyLoad() {
        if (type == 1) {
            requestData();
        } else {
            rgType.check(R.id.rb_basketball);
        }
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Builds both tab strips, sets placeholder texts, wires the two radio groups and configures
     * the chart; nothing is requested here.
     */
    @Override
    protected void initViews() {
        //近期表现 indicator
        FragmentContainerHelper mRecentIndicatorHelper = new FragmentContainerHelper();

        CommonNavigator recentNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, each tab keeps its own width instead of sharing the strip equally.
        recentNavigator.setAdjustMode(false);
        recentNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two, matching the seven-day and fifteen-day tabs, so rTabs must hold at
                // least two entries.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
                simplePagerTitleView.setText(rTabs[index]);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
                simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalSize(14);
                simplePagerTitleView.setSelectedSize(14);
                // Moves the indicator, stores the index and redraws from the cached response.
                // Before the first response only the index is kept, and requestData applies it
                // once data arrives.
                simplePagerTitleView.setOnClickListener(v -> {
                    mRecentIndicatorHelper.handlePageSelected(index);
                    recentIndex = index;
                    if (expDetail == null) return;
                    if (recentIndex == 0) {
                        showRecentData(expDetail.getSevenDays());
                    } else {
                        showRecentData(expDetail.getFifteenDays());
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 28dp by 6dp bar with a corner radius larger than its height, so it draws as a
                // pill; the negative offset lifts it 3dp.
                LinePagerIndicator indicator2 = new LinePagerIndicator(context);
                indicator2.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator2.setLineHeight(UIUtil.dip2px(context, 6));
                indicator2.setLineWidth(UIUtil.dip2px(context, 28));
                indicator2.setStartInterpolator(new AccelerateInterpolator());
                indicator2.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator2.setColors(getResources().getColor(R.color.colorPrimary));
                indicator2.setRoundRadius(UIUtil.dip2px(context, 100));
                indicator2.setYOffset(-UIUtil.dip2px(context, 3));
                return indicator2;
            }
        });
        indicatorRecently.setNavigator(recentNavigator);
        mRecentIndicatorHelper.attachMagicIndicator(indicatorRecently);

        // These placeholders stay until the first response reaches showRecentData.
        tvWinRate.setText("--");
        tvRepayRate.setText("--");
        tvMaxRed.setText("--");

        // The rank titles start with "-" in place of a rank number.
        tvTitleWinRate.setText(ResourceUtils.getString(R.string.args_title_win_rate,
                "-"));
        tvTitleRepayRate.setText(ResourceUtils.getString(R.string.args_title_repay_rate,
                "-"));
        tvMaxRedRank.setText(ResourceUtils.getString(R.string.args_title_max_red, "-"));

        //处理方案 indicator
        FragmentContainerHelper planIndicatorHelper = new FragmentContainerHelper();
        setPlanIndicator(indicatorPlan,planIndicatorHelper);

        // Every change issues a new request; the statistics and chart change only on success,
        // while the plan fragment is replaced after any success.
        rgType.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rb_football) {
                type = 1;
            } else {
                type = 2;
            }
            requestData();
        });

        // Switches the chart between hit trend and repay trend using the cached response, without
        // a new request.
        rgLine.setOnCheckedChangeListener((radioGroup, id) -> showLineChart(id));

        initLineChart();
    }

    /**
     * Makes the chart a static display: every touch gesture is off, the y axes, grid and legend
     * are hidden, and only the x labels show. The 1500 ms x animation starts here, once, when the
     * chart is configured, not each time new data arrives.
     */
    private void initLineChart() {
        lineChart.setBackgroundColor(0);
        lineChart.getDescription().setEnabled(false);

        // disable touch gestures
        lineChart.setTouchEnabled(false);

        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);

        // disable dragging
        lineChart.setDragEnabled(false);
        // disable scaling
        lineChart.setScaleEnabled(false);

        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Turns an entry index into a date label. For example, value 2.0 with five labels returns
        // mDate.get(2); an index past the end, or a null or empty list, falls back to the number
        // as text, such as "2.0".
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (!Utils.isEmpty(mDate) && (int) value < mDate.size()) {
                    return mDate.get((int) value);
                }
                return value + "";
            }
        });

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#A0A7B6"));
        xAxis.setTextSize(11f);

        YAxis leftAxis = lineChart.getAxisLeft();
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.animateX(1500);
    }

    /**
     * Ids other than the two trend buttons do nothing; invalidate is needed because setting data
     * alone does not redraw the chart.
     */
    private void showLineChart(int id) {
        if (expDetail == null) return;
        switch (id) {
            case R.id.rb_by_win_rate:
                setLineData(expDetail.getHitTrend());
                lineChart.invalidate();
                break;
            case R.id.rb_by_repay_rate:
                setLineData(expDetail.getRepayTrend());
                lineChart.invalidate();
                break;
        }
    }

    /**
     * Has three paths. A null trend installs a flat placeholder of six zero points at x 0 to 5.
     * When the chart already has a data set, it swaps that set's values and notifies the set, the
     * LineData and the chart so that bounds are recomputed. Otherwise it builds a new styled set.
     * Callers must invalidate afterwards.
     */
    private void setLineData(TrendData data) {
        if (data == null) {
            ArrayList<Entry> values = new ArrayList<>();

            //填入6个值为0的点
            for (int i = 0; i < 6; i++) {
                values.add(new Entry(i, (float) 0));
            }
            // The placeholder becomes data set 0, so a later non-null trend reuses it through the
            // first branch below and keeps this styling.
            LineDataSet set1 = new LineDataSet(values, "DataSet Empty");

            set1.setDrawIcons(false);
            set1.setValueTextColor(Color.parseColor("#F51712"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value + "%";
                }
            });

            // line and point colors
            set1.setColor(Color.parseColor("#F51712"));
            set1.setCircleColor(Color.parseColor("#FFFFFF"));
            set1.setCircleHoleColor(Color.parseColor(
                    "#F51712"));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setCircleHoleRadius(3f);

            // draw points with a hole
            set1.setDrawCircleHole(true);

            // text size of values
            set1.setValueTextSize(10f);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill reaches down to the left axis minimum, so the shaded area lies
                    // under the line.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.chart_bg_expert_home_page);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#FFF4E8"));
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData empty = new LineData(dataSets);

            // set data
            lineChart.setData(empty);
            return;
        }
        // An empty time list keeps the earlier labels, so x labels may still come from a previous
        // trend.
        if (!Utils.isEmpty(data.getTime())) {
            mDate = data.getTime();
        }
        ArrayList<Entry> values = new ArrayList<>();

        // The x value is the list position. For example, data 40, 55, 60 gives entries (0,40),
        // (1,55) and (2,60), and their values are labelled "40.0%", "55.0%" and "60.0%".
        if (!Utils.isEmpty(data.getData())) {
            for (int i = 0; i < data.getData().size(); i++) {
                values.add(new Entry(i, data.getData().get(i)));
            }
        }

        // Reusing the existing set keeps its styling and avoids building a new LineData on every
        // update.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setValueTextColor(Color.parseColor("#F51712"));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value + "%";
                }
            });

            // line and point colors
            set1.setColor(Color.parseColor("#F51712"));
            set1.setCircleColor(Color.parseColor("#FFFFFF"));
            set1.setCircleHoleColor(Color.parseColor(
                    "#F51712"));

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setCircleHoleRadius(3f);

            // draw points with a hole
            set1.setDrawCircleHole(true);

            // text size of values
            set1.setValueTextSize(10f);

            // set the filled area
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(),
                        R.drawable.chart_bg_expert_home_page);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#FFF4E8"));
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);

            // set data
            lineChart.setData(data1);
        }
    }

    /**
     * Adjust mode makes the two plan tabs share the width equally. The indicator is a 28dp-high
     * rounded bar with a gradient from the light primary colour to the primary colour, drawn
     * behind the selected title, which turns white.
     */
    private void setPlanIndicator(MagicIndicator indicatorPlan,FragmentContainerHelper planIndicatorHelper) {
        CommonNavigator planIndicator = new CommonNavigator(getActivity());
        planIndicator.setAdjustMode(true);
        planIndicator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pTabs[index]);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimary));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
                simplePagerTitleView.setTextSize(14);
                // Each click replaces the plan fragment with a new instance, even when the same
                // tab is clicked again, and stores the index so that a reload shows the same tab.
                simplePagerTitleView.setOnClickListener(v -> {
                    planIndicatorHelper.handlePageSelected(index);
                    planIndex = index;
                    switchPlan(index);
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoundCornerIndicator indicator = new RoundCornerIndicator(context);
                indicator.setLineHeight(ResourceUtils.dp2px(28));
                indicator.setRoundRadius(ResourceUtils.dp2px(4));
                indicator.setPaintShader(new int[]{
                        ResourceUtils.getColorById(R.color.colorPrimaryLight),
                        ResourceUtils.getColorById(R.color.colorPrimary)
                }, new float[]{0.0f, 1.0f});
                indicator.setDrawBg(false);
                return indicator;
            }
        });
        indicatorPlan.setNavigator(planIndicator);
        planIndicatorHelper.attachMagicIndicator(indicatorPlan);
    }

    /**
     * Index 0 selects list variant 0 and any other index selects 1. The current userId and type
     * are read at call time, so after a sport switch the new fragment is built with the new type.
     */
    private void switchPlan(int index) {
        if (index == 0) {
            addFragment(PlanRecycleViewFragment.newInstance(userId, type, 0));

        } else {
            addFragment(PlanRecycleViewFragment.newInstance(userId, type, 1));
        }
    }

    /**
     * replace removes whatever fragment was in fl_content before adding this one; commit schedules
     * the transaction instead of running it at once.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    /**
     * Fills the statistics for one period. A null recent shows "-" for the rates and streak and
     * zeros in the counters, and the view at index 3 of llRecent is used as the records slot.
     */
    private void showRecentData(ExpertSurvey recent) {
        if (expDetail == null) return;
        int childCount = llRecent.getChildCount();

        // A rate of "62.5" shows as "62.5%"; a rank of 0 shows as "-".
        if (recent != null && !TextUtils.isEmpty(recent.getDayHitRate())) {
            tvWinRate.setText(String.format("%s%%", recent.getDayHitRate()));

            tvTitleWinRate.setText(ResourceUtils.getString(R.string.args_title_win_rate,
                    recent.getHitRank() == 0 ? "-" : String.valueOf(recent.getHitRank())));
        } else {
            tvWinRate.setText("-");
        }

        if (recent != null && !TextUtils.isEmpty(recent.getDayRepayRate())) {
            tvRepayRate.setText(String.format("%s%%", recent.getDayRepayRate()));

            tvTitleRepayRate.setText(ResourceUtils.getString(R.string.args_title_repay_rate,
                    recent.getRepayRank() == 0 ? "-" : String.valueOf(recent.getRepayRank())));
        } else {
            tvRepayRate.setText("-");
        }

        // A longest streak of 0 is treated as having no streak and shows "-".
        if (recent != null && recent.getMaxHit() != 0) {
            tvMaxRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, recent.getMaxHit()));
            tvMaxRedRank.setText(ResourceUtils.getString(R.string.args_title_max_red, recent.getMaxHitRank()));
        } else {
            tvMaxRed.setText("-");
        }

        // The format gets the total first, then the wins.
        if (recent != null && recent.getTotal() != 0) {
            tvRecentHint.setText(ResourceUtils.getString(R.string.args_hit_rate,
                    recent.getTotal(), recent.getWin()));
        } else {
            tvRecentHint.setText(ResourceUtils.getString(R.string.args_hit_rate,
                    0, 0));
        }

        if (recent != null) {
            tvHitDesc.setText(ResourceUtils.getString(R.string.args_hit_desc,
                    recent.getWin(), recent.getDraw(), recent.getLose()));
        } else {
            tvHitDesc.setText(ResourceUtils.getString(R.string.args_hit_desc,
                    0, 0, 0));
        }

        // The records array drives the horizontal row of hit markers built below.
        int[] records = recent == null ? null : recent.getRecords();
        Log.w(TAG, "有几个child:" + llRecent.getChildCount());
        // replace the records view previously added at position 3
        if (childCount >= 4 && (llRecent.getChildAt(3) instanceof TextView
                || llRecent.getChildAt(3) instanceof RecyclerView)) {
            llRecent.removeViewAt(3);
        }
        // Non-empty records get a horizontal list with 12dp side padding and a 20dp bottom margin;
        // otherwise a "no data" text goes in the same slot.
        if (records != null && records.length != 0) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            ExpertHitAdapter mAdapter = new ExpertHitAdapter(records, getActivity());
            recyclerView.setAdapter(mAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, ResourceUtils.dp2px(20));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            llRecent.addView(recyclerView, 3, params);
        } else {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(13);
            textView.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            textView.setText(R.string.no_data);
            textView.setPadding(0, ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(21));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            llRecent.addView(textView, 3, params);
        }
    }

    /**
     * On success it shows the content, caches the response and redraws the period and chart for
     * the current selections. It then replaces the plan fragment even when the response is null.
     * Each callback returns early once the view is destroyed, because the bound views are then
     * gone.
     */
    private void requestData() {
        Api.requestExpertSurvey(userId, type, new RequestCallback<ExpertSurveyRes>() {
            @Override
            public void onSucceed(ExpertSurveyRes response) {
                if (isViewDestroyed) return;
                mStateLayout.showContent();
                if (response != null) {
                    expDetail = response;
                    if (recentIndex == 0) {
                        showRecentData(expDetail.getSevenDays());
                    } else {
                        showRecentData(expDetail.getFifteenDays());
                    }
                    // The chart follows the line radio group: anything other than the repay
                    // button, including nothing checked, shows the hit trend.
                    setLineData(rgLine.getCheckedRadioButtonId() == R.id.rb_by_repay_rate
                            ? expDetail.getRepayTrend() : expDetail.getHitTrend());
                    lineChart.invalidate();
                }
                // Outside the null check, so the plan list reloads after any success.
                switchPlan(planIndex);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately), errorListener);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately), errorListener);
            }
        });
    }

    /**
     * Shows the loading state and requests again; it reads mStateLayout at click time, so the
     * lambda only needs the views once a click actually happens.
     */
    private View.OnClickListener errorListener = v -> {
        mStateLayout.showLoading();
        requestData();
    };
}
