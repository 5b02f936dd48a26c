/*
 * Shows a football match's model forecast: percentages for individual scorelines, handicap margins
 * and three result outcomes, plus a bar chart of total goals and two horizontal lists of predicted
 * goal counts and scores. getInstance packs the match id and two logo URLs into arguments,
 * onCreate reads them back, and onViewCreated binds every view and sets up both lists. Each time
 * onSupportVisible fires, a logged-in user triggers getPoissonInfo; otherwise an error state with
 * a login button is shown. A successful response passes through setPageInfo, which fills the text
 * views, rebuilds the two item lists and configures the chart.
 */
package com.selnolor.android.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.BaseSupportFragment;
import com.selnolor.android.competition.adapter.AiGoalsViewBinder;
import com.selnolor.android.competition.entity.AiGoalsModel;
import com.selnolor.android.competition.entity.PoissonModel;
import com.selnolor.android.competition.entity.PoissonResponse;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.BarChartView;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBAiModelFragment extends BaseSupportFragment {

    /**
     * Argument keys shared by getInstance, which writes them, and onCreate, which reads them;
     * renaming one side alone leaves the fields unset.
     */
    private static final String MATCH_ID = "extra_match_id";
    private static final String HOME_LOGO = "extra_home_logo";
    private static final String AWAY_LOGO = "extra_away_logo";

    /**
     * Boxed, so it stays null when the fragment is created without arguments; it is passed
     * unchanged to the request in onSupportVisible.
     */
    private Integer           matchId;
    private String            homeLogo;
    private String            awayLogo;

    private BarChartView      barChartView;
    private RecyclerView      rvGoalData;
    private RecyclerView      rvScoreData;

    /**
     * One view per scoreline where the home side is ahead, filled in setPageInfo from the score
     * map keyed "home-away", for example "6-0" or "5-4".
     */
    private TextView          tvHomeSixToZero, tvHomeFiveToZero, tvHomeSixToOne, tvHomeFourToZero, tvHomeFiveToOne, tvHomeSixToTwo, tvHomeThreeToZero, tvHomeFourToOne, tvHomeFiveToTwo,
        tvHomeSixToThree, tvHomeTwoToZero, tvHomeThreeToOne, tvHomeFourToTwo, tvHomeFiveToThree, tvHomeOneToZero, tvHomeTwoToOne, tvHomeThreeToTwo, tvHomeFourToThree, tvHomeFiveToFour;
    /**
     * The win-rate view takes the "3" entry of the result map; the plus views take handicap keys
     * "1" to "6".
     */
    private TextView          tvHomeWinRate, tvHomePlusSix, tvHomePlusFive, tvHomePlusFour, tvHomePlusThree, tvHomePlusTwo, tvHomePlusOne;
    /**
     * Level scorelines from "0-0" to "4-4"; the two rate views below both read the result map's
     * "1" entry, through two different formatting helpers.
     */
    private TextView          tvHeZeroToZero, tvHeOneToOne, tvHeTwoToTwo, tvHeThreeToThree, tvHeFourToFour;
    private TextView          tvHeRate, tvHeResult;
    /**
     * Scorelines where the away side is ahead, read from score map keys such as "0-1" or "3-6",
     * with the home goals first.
     */
    private TextView          tvAwayZeroToOne, tvAwayZeroToTwo, tvAwayZeroToThree, tvAwayZeroToFour, tvAwayZeroToFive, tvAwayZeroToSix;
    private TextView          tvAwayOneToTwo, tvAwayOneToThree, tvAwayOneToFour, tvAwayOneToFive, tvAwayOneToSix;
    private TextView          tvAwayTwoToThree, tvAwayTwoToFour, tvAwayTwoToFive, tvAwayTwoToSix;
    private TextView          tvAwayThreeToFour, tvAwayThreeToFive, tvAwayThreeToSix;
    private TextView          tvAwayFourFive;
    /**
     * The win-rate view takes the result map's "0" entry; the plus views take the negative
     * handicap keys "-1" to "-6".
     */
    private TextView          tvAwayWinRate, tvAwayPlusOne, tvAwayPlusTwo, tvAwayPlusThree, tvAwayPlusFour, tvAwayPlusFive, tvAwayPlusSix;
    private StateLinearLayout mStateLayout;
    private ImageView         ivHomeLogo, ivAwayLogo;


    /**
     * Root view kept from onCreateView; the login button's lambda declares its own parameter with
     * the same name, which shadows this field.
     */
    private View              view;

    /**
     * Created in the constructor rather than with the view, so they exist before onViewCreated
     * wires them to the two lists.
     */
    private MultiTypeAdapter  mGoalsAdapter;
    private MultiTypeAdapter  mScoreAdapter;
    /**
     * Backing lists for the two adapters; they are refilled in place by initCustomGoalData and
     * initCustomScoreData rather than reassigned.
     */
    private List<AiGoalsModel> mGoalsItem = new ArrayList<>();
    private List<AiGoalsModel> mScoreItem = new ArrayList<>();

    private List<String> categories;
    private List<Double> values;

    /**
     * Factory that stores the match id and logo URLs in the argument bundle, so they are read in
     * onCreate rather than passed to a constructor.
     */
    public static FBAiModelFragment getInstance(int matchId, String homeLogo, String awayLogo) {
        FBAiModelFragment fragment = new FBAiModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MATCH_ID, matchId);
        bundle.putString(HOME_LOGO, homeLogo);
        bundle.putString(AWAY_LOGO, awayLogo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FBAiModelFragment() {
        mGoalsAdapter = new MultiTypeAdapter();
        mScoreAdapter = new MultiTypeAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields keep their defaults: matchId stays null and both
        // logos stay null.
        if (getArguments() != null) {
            matchId = getArguments().getInt(MATCH_ID);
            homeLogo = getArguments().getString(HOME_LOGO);
            awayLogo = getArguments().getString(AWAY_LOGO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view to the container itself.
        view = inflate.inflate(R.layout.fragment_fb_ai_model, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views must be bound here before initGoalData runs and before any response reaches
        // setPageInfo, which writes to them without null checks.
        barChartView = (BarChartView) view.findViewById(R.id.bar_chart_view);
        rvGoalData = view.findViewById(R.id.rv_goal_data);
        rvScoreData = view.findViewById(R.id.rv_score_data);
        tvHomeSixToZero = view.findViewById(R.id.tv_home_six_to_zero);
        tvHomeFiveToZero = view.findViewById(R.id.tv_home_five_to_zero);
        tvHomeSixToOne = view.findViewById(R.id.tv_home_six_to_one);
        tvHomeFourToZero = view.findViewById(R.id.tv_home_four_to_zero);
        tvHomeFiveToOne = view.findViewById(R.id.tv_home_five_to_one);
        tvHomeSixToTwo = view.findViewById(R.id.tv_home_six_to_two);
        tvHomeThreeToZero = view.findViewById(R.id.tv_home_three_to_zero);
        tvHomeFourToOne = view.findViewById(R.id.tv_home_four_to_one);
        tvHomeFiveToTwo = view.findViewById(R.id.tv_home_five_to_two);
        tvHomeSixToThree = view.findViewById(R.id.tv_home_six_to_three);
        tvHomeTwoToZero = view.findViewById(R.id.tv_home_two_to_zero);
        tvHomeThreeToOne = view.findViewById(R.id.tv_home_three_to_one);
        tvHomeFourToTwo = view.findViewById(R.id.tv_home_four_to_two);
        tvHomeFiveToThree = view.findViewById(R.id.tv_home_five_to_three);
        tvHomeOneToZero = view.findViewById(R.id.tv_home_one_to_zero);
        tvHomeTwoToOne = view.findViewById(R.id.tv_home_two_to_one);
        tvHomeThreeToTwo = view.findViewById(R.id.tv_home_three_to_two);
        tvHomeFourToThree = view.findViewById(R.id.tv_home_four_to_three);
        tvHomeFiveToFour = view.findViewById(R.id.tv_home_five_to_four);
        tvHomeWinRate = view.findViewById(R.id.tv_home_win_rate);
        tvHomePlusSix = view.findViewById(R.id.tv_home_plus_six);
        tvHomePlusFive = view.findViewById(R.id.tv_home_plus_five);
        tvHomePlusFour = view.findViewById(R.id.tv_home_plus_four);
        tvHomePlusThree = view.findViewById(R.id.tv_home_plus_three);
        tvHomePlusTwo = view.findViewById(R.id.tv_home_plus_two);
        tvHomePlusOne = view.findViewById(R.id.tv_home_plus_one);
        tvHeZeroToZero = view.findViewById(R.id.tv_he_zero_to_zero);
        tvHeOneToOne = view.findViewById(R.id.tv_he_one_to_one);
        tvHeTwoToTwo = view.findViewById(R.id.tv_he_two_to_two);
        tvHeThreeToThree = view.findViewById(R.id.tv_he_three_to_three);
        tvHeFourToFour = view.findViewById(R.id.tv_he_four_to_four);
        tvHeRate = view.findViewById(R.id.tv_he_rate);
        tvHeResult = view.findViewById(R.id.tv_he_result);
        tvAwayZeroToOne = view.findViewById(R.id.tv_away_zero_to_one);
        tvAwayOneToTwo = view.findViewById(R.id.tv_away_one_to_two);
        tvAwayTwoToThree = view.findViewById(R.id.tv_away_two_to_three);
        tvAwayThreeToFour = view.findViewById(R.id.tv_away_three_to_four);
        tvAwayFourFive = view.findViewById(R.id.tv_away_four_five);
        tvAwayZeroToTwo = view.findViewById(R.id.tv_away_zero_to_two);
        tvAwayOneToThree = view.findViewById(R.id.tv_away_one_to_three);
        tvAwayTwoToFour = view.findViewById(R.id.tv_away_two_to_four);
        tvAwayThreeToFive = view.findViewById(R.id.tv_away_three_to_five);
        tvAwayZeroToThree = view.findViewById(R.id.tv_away_zero_to_three);
        tvAwayOneToFour = view.findViewById(R.id.tv_away_one_four);
        tvAwayTwoToFive = view.findViewById(R.id.tv_away_two_to_five);
        tvAwayThreeToSix = view.findViewById(R.id.tv_away_three_to_six);
        tvAwayZeroToFour = view.findViewById(R.id.tv_away_zero_to_four);
        tvAwayOneToFive = view.findViewById(R.id.tv_away_one_to_five);
        tvAwayTwoToSix = view.findViewById(R.id.tv_away_two_to_six);
        tvAwayZeroToFive = view.findViewById(R.id.tv_away_zero_to_five);
        tvAwayOneToSix = view.findViewById(R.id.tv_away_one_to_six);
        tvAwayZeroToSix = view.findViewById(R.id.tv_away_zero_to_six);
        tvAwayWinRate = view.findViewById(R.id.tv_away_win_rate);
        tvAwayPlusOne = view.findViewById(R.id.tv_away_plus_one);
        tvAwayPlusTwo = view.findViewById(R.id.tv_away_plus_two);
        tvAwayPlusThree = view.findViewById(R.id.tv_away_plus_three);
        tvAwayPlusFour = view.findViewById(R.id.tv_away_plus_four);
        tvAwayPlusFive = view.findViewById(R.id.tv_away_plus_five);
        tvAwayPlusSix = view.findViewById(R.id.tv_away_plus_six);
        mStateLayout     = view.findViewById(R.id.state_layout);
        ivHomeLogo       = view.findViewById(R.id.iv_home_logo);
        ivAwayLogo       = view.findViewById(R.id.iv_away_logo);
        // A team default icon is passed to ImageUtils for each logo, which is also the argument
        // used when onCreate found no URL.
        ImageUtils.loadImage(ivHomeLogo, homeLogo, R.drawable.icon_team_default);
        ImageUtils.loadImage(ivAwayLogo, awayLogo, R.drawable.icon_team_default);
        // Runs last because it needs rvGoalData and rvScoreData bound by the lines above.
        initGoalData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The request is sent only when LoginService reports an automatic login; because this runs
        // on every visibility callback, the data is fetched again on each return to the page.
        if (LoginService.isAutoLogin()) {
            getPoissonInfo(matchId);
        } else {
            // The error state carries a login button whose click opens LoginActivity from the host
            // activity.
            mStateLayout.showError(R.drawable.bg_no_data_style_2, "查看详情，请先登录！",
                "立即登录", view -> LoginActivity.enterLogin(getActivity()));
        }
    }

    private void getPoissonInfo(Integer matchId) {
        Api.requestFBPoissonInfo(matchId, new RequestCallback<PoissonResponse>() {
            @Override
            public void onSucceed(PoissonResponse response) {
                // The page is shown only when the response, its data and all four maps are
                // present, because setPageInfo reads each map without a null check; any gap falls
                // back to the empty state.
                if (response != null && response.getData() != null) {
                    if (response.getData().getScoreMap() == null || response.getData().getLetMap() == null
                        || response.getData().getGoalNumMap() == null || response.getData().getEruoMap() == null) {
                        mStateLayout.showEmpty();
                        return;
                    }
                    // The content state is switched on before the views are filled, so the same
                    // callback both reveals and populates the page.
                    mStateLayout.showContent();
                    setPageInfo(response.getData());
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(message);
                mStateLayout.showEmpty();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showEmpty();
            }
        });
    }

    /**
     * Fills the whole page from one PoissonModel: the two forecast lists only when their forecast
     * collections are non-empty, then every text view, then the chart.
     */
    private void setPageInfo(PoissonModel data) {
        if (!data.getGoalForecast().isEmpty()) {
            initCustomGoalData(data);
        }

        if (!data.getScoreForecast().isEmpty()) {
            initCustomScoreData(data);
        }
        tvHomeSixToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("6-0")));
        tvHomeSixToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("6-1")));
        tvHomeSixToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("6-2")));
        tvHomeSixToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("6-3")));
        tvHomeFiveToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("5-0")));
        tvHomeFiveToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("5-1")));
        tvHomeFiveToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("5-2")));
        tvHomeFiveToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("5-3")));
        tvHomeFiveToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("5-4")));
        tvHomeFourToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-0")));
        tvHomeFourToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-1")));
        tvHomeFourToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-2")));
        tvHomeFourToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-3")));
        tvHomeThreeToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-0")));
        tvHomeThreeToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-1")));
        tvHomeThreeToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-2")));
        tvHomeTwoToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-0")));
        tvHomeTwoToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-1")));
        tvHomeOneToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-0")));
        // Result map entries are written with convertToPercentageWithOne, while scoreline and
        // handicap entries use convertToPercentage.
        tvHomeWinRate.setText(CommonUtils.convertToPercentageWithOne(data.getEruoMap().get("3")));
        tvHomePlusSix.setText(CommonUtils.convertToPercentage(data.getLetMap().get("6")));
        tvHomePlusFive.setText(CommonUtils.convertToPercentage(data.getLetMap().get("5")));
        tvHomePlusFour.setText(CommonUtils.convertToPercentage(data.getLetMap().get("4")));
        tvHomePlusThree.setText(CommonUtils.convertToPercentage(data.getLetMap().get("3")));
        tvHomePlusTwo.setText(CommonUtils.convertToPercentage(data.getLetMap().get("2")));
        tvHomePlusOne.setText(CommonUtils.convertToPercentage(data.getLetMap().get("1")));
        tvHeZeroToZero.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-0")));
        tvHeOneToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-1")));
        tvHeTwoToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-2")));
        tvHeThreeToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-3")));
        tvHeFourToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-4")));
        tvHeRate.setText(CommonUtils.convertToPercentageWithOne(data.getEruoMap().get("1")));
        tvHeResult.setText(CommonUtils.convertToPercentage(data.getEruoMap().get("1")));
        tvAwayZeroToOne.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-1")));
        tvAwayZeroToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-2")));
        tvAwayZeroToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-3")));
        tvAwayZeroToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-4")));
        tvAwayZeroToFive.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-5")));
        tvAwayZeroToSix.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("0-6")));
        tvAwayOneToTwo.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-2")));
        tvAwayOneToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-3")));
        tvAwayOneToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-4")));
        tvAwayOneToFive.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-5")));
        tvAwayOneToSix.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("1-6")));
        tvAwayTwoToThree.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-3")));
        tvAwayTwoToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-4")));
        tvAwayTwoToFive.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-5")));
        tvAwayTwoToSix.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("2-6")));
        tvAwayThreeToFour.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-4")));
        tvAwayThreeToFive.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-5")));
        tvAwayThreeToSix.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("3-6")));
        tvAwayFourFive.setText(CommonUtils.convertToPercentage(data.getScoreMap().get("4-5")));
        tvAwayWinRate.setText(CommonUtils.convertToPercentageWithOne(data.getEruoMap().get("0")));
        tvAwayPlusOne.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-1")));
        tvAwayPlusTwo.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-2")));
        tvAwayPlusThree.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-3")));
        tvAwayPlusFour.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-4")));
        tvAwayPlusFive.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-5")));
        tvAwayPlusSix.setText(CommonUtils.convertToPercentage(data.getLetMap().get("-6")));

        // Goal totals are collected in key order "0" to "7", giving eight values that line up
        // index by index with the eight labels set in initBarChart; a reordering here mislabels
        // the bars.
        List<Double> goalNum = new ArrayList<>();
        goalNum.add(data.getGoalNumMap().get("0"));
        goalNum.add(data.getGoalNumMap().get("1"));
        goalNum.add(data.getGoalNumMap().get("2"));
        goalNum.add(data.getGoalNumMap().get("3"));
        goalNum.add(data.getGoalNumMap().get("4"));
        goalNum.add(data.getGoalNumMap().get("5"));
        goalNum.add(data.getGoalNumMap().get("6"));
        goalNum.add(data.getGoalNumMap().get("7"));
        initBarChart(goalNum);
    }


    /**
     * Sets up both horizontal lists and registers AiGoalsViewBinder for AiGoalsModel on each
     * adapter, so every item in either list is drawn by that binder.
     */
    private void initGoalData() {
        rvGoalData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGoalsAdapter.setItems(mGoalsItem);
        rvGoalData.setAdapter(mGoalsAdapter);

        rvScoreData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mScoreAdapter.setItems(mScoreItem);
        rvScoreData.setAdapter(mScoreAdapter);

        //注册
        mGoalsAdapter.register(AiGoalsModel.class, new AiGoalsViewBinder());
        mScoreAdapter.register(AiGoalsModel.class, new AiGoalsViewBinder());
    }

    /**
     * Rebuilds the score list: a header item carrying only a name, then one item per forecast
     * scoreline. The scoreline equal to data.getScore() gets winType 1 and the others 0; for
     * forecasts "1-0" and "2-1" with score "2-1", the list becomes header, "1-0" with type 0, then
     * "2-1" with type 1.
     */
    private void initCustomScoreData(PoissonModel data) {
        // Clearing first keeps repeated responses from appending duplicates, since
        // onSupportVisible can request the data many times.
        if (!mScoreItem.isEmpty()) {
            mScoreItem.clear();
        }
        AiGoalsModel modelScore = new AiGoalsModel();
        modelScore.setName("比分");
        mScoreItem.add(modelScore);
        for (String scoreForecast : data.getScoreForecast()) {
            AiGoalsModel model = new AiGoalsModel();
            if (scoreForecast.equals(data.getScore())) {
                model.setWinType(1);
            } else {
                model.setWinType(0);
            }
            // The percentage is looked up in the score map under the forecast string itself, so
            // forecast entries must use the same "home-away" key format.
            model.setPercent(CommonUtils.convertToPercentage(data.getScoreMap().get(scoreForecast)));
            model.setGoals(scoreForecast);
            mScoreItem.add(model);
        }
        mScoreAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the goal-count list the same way: a header item, then one item per forecast number,
     * with winType 1 where the number equals data.getGoalNum().
     */
    private void initCustomGoalData(PoissonModel data) {
        if (!mGoalsItem.isEmpty()) {
            mGoalsItem.clear();
        }
        AiGoalsModel modelNum = new AiGoalsModel();
        modelNum.setName("进球数");
        mGoalsItem.add(modelNum);
        for (Integer num : data.getGoalForecast()) {
            AiGoalsModel model = new AiGoalsModel();
            // Integer.equals compares value and type, so the match holds only when getGoalNum
            // returns an Integer with the same value.
            if (num.equals(data.getGoalNum())) {
                model.setWinType(1);
            } else {
                model.setWinType(0);
            }
            // The label appends a suffix to the number, while the percentage key is the bare
            // number as a string: for num 2 the lookup key is "2".
            model.setGoals(num + "球");
            model.setPercent(CommonUtils.convertToPercentage(data.getGoalNumMap().get(num + "")));
            mGoalsItem.add(model);
        }

        // Tells the adapter the whole list may have changed, since it was cleared and refilled
        // rather than edited item by item.
        mGoalsAdapter.notifyDataSetChanged();
    }

    /**
     * Pairs the eight goal-total values with eight fixed category labels, the last label standing
     * for seven goals or more, and applies text sizes, colours and bar spacing before the chart
     * draws.
     */
    private void initBarChart(List<Double> values) {
        // The labels are rebuilt on each call, so repeated responses replace the list rather than
        // adding to it.
        categories = new ArrayList<String>();
        categories.add("总进0球");
        categories.add("总进1球");
        categories.add("总进2球");
        categories.add("总进3球");
        categories.add("总进4球");
        categories.add("总进5球");
        categories.add("总进6球");
        categories.add("总进7+球");

        // The parameter, not the field of the same name, is handed to the chart; values and
        // categories must have the same length and order.
        barChartView.setValues(values);
        barChartView.setCategories(categories);
        barChartView.setValueTextSize(9);
        barChartView.setValueTextColor(ResourceUtils.getColorById(R.color.c_333333));
        barChartView.setCategoryTextSize(9);
        barChartView.setCategoryTextColor(ResourceUtils.getColorById(R.color.c_333333));
        barChartView.setBarSpacing(14);
        barChartView.setBarColor(ResourceUtils.getColorById(R.color.c_FFE5A3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
