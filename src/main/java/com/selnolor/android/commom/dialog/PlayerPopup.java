/*
 * Shows one player's statistics for a competition in a full-screen popup, loaded over the network
 * into a fixed set of text views. The constructor stores the request keys, the fallback rating and
 * the listener, then init inflates the layout, applies window settings, binds the views, starts
 * the request and wires the listeners, in that order. The request callback writes into the view
 * fields, so views must be bound before the request starts. A failed or erroring request shows a
 * toast and dismisses the popup. Every dismissal, by the close button or otherwise, is forwarded
 * to the listener's OnDismiss.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.FormatUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.data.entity.PlayerData;
import com.selnolor.android.score.football.detail.data.entity.PlayerDataRes;
import com.selnolor.android.score.football.detail.data.entity.PlayerTitle;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

public class PlayerPopup extends PopupWindow {
    private List<Object> mainList = new ArrayList<>();
    private Context mContext;
    private MultiTypeAdapter adapter;
    private OnLineupClickListener onLineupClickListener;

    private int headerHeight;
    /**
     * Competition id sent with playerId to Api.requestPlayerData to pick whose stats are loaded.
     */
    private String compId;
    private int playerId;
    /**
     * Rating supplied by the caller, shown only when the fetched data has no positive rating of
     * its own.
     */
    private String mRating;

    private TextView mTvFirstNum;
    private TextView mTvMinutes;
    private TextView mTvAssists;
    private TextView mTvShootNum;
    private TextView mTvDangerAttack;
    private TextView mTvDriveSuccess;
    private TextView mTvPassSuccess;
    private TextView mTvKeyPass;
    private TextView mTvTouchBall;
    private TextView mTvResistSuccess;
    private TextView mTvTopSuccess;
    private TextView mTvIntercept;
    private TextView mTvRedCard;
    private TextView mTvYellowCard;
    private TextView mTvOffsideNum;
    private TextView mTvFoulNum;
    private TextView mTvSecondNum;
    private TextView mTvClearance;
    private TextView mTvLostBall;
    private TextView mTvViolatedNum;
    private ShapeTextView mTvRatingNum;
    private CircleImageView mCircleImageView;
    private TextView mTvPlayerName;
    private TextView mTvPlayerInfo;
    private TextView mTvPlayerNum;
    private TextView mTvClose;
    private ImageView mIvCountryLogo;
    private TextView mTvWinRate;
    private TextView mTvGoalShots;

    /**
     * The listener must not be null, because the dismiss listener set in initListener calls it
     * with no check.
     */
    public PlayerPopup(Context context, String compId, int playerId, String rating, int headerHeight, OnLineupClickListener listener) {
        super(context);
        this.headerHeight = headerHeight;
        this.compId = compId;
        this.playerId = playerId;
        mRating = rating;
        mContext = context;
        onLineupClickListener = listener;
        init();
    }

    private void init() {
        // The layout is inflated from the app's current activity rather than from mContext, with
        // no parent, so the popup's own width and height settings size it.
        View mPopView = LayoutInflater.from(MyApp.getContext().getCurrentActivity()).inflate(R.layout.popup_window_player, null);
        initBaseSettings(mPopView);
        // initView has to come before initData, because the network callback fills the view fields
        // that initView assigns.
        initView(mPopView);
        initData();
        initListener();
    }

    /**
     * Asynchronous: the popup stays on screen with the layout's default texts until a callback
     * arrives. Both onFailed and onError show the same toast and dismiss, and that dismissal also
     * reaches the listener.
     */
    private void initData() {
        Api.requestPlayerData(compId, playerId, new RequestCallback<PlayerDataRes>() {
            @Override
            public void onSucceed(PlayerDataRes data) {
                PlayerPopup.this.parseData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.no_player_info);
                dismiss();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.no_player_info);
                dismiss();
            }
        });
    }

    /**
     * Does nothing when the response or its data is null, so the layout's default texts remain.
     * Otherwise each field is written to its view, with fallbacks for missing strings.
     */
    private void parseData(PlayerDataRes data) {
        if (data != null && data.getData() != null) {
            PlayerDataRes.DataBean dataBean = data.getData();
            ImageUtils.load(dataBean.getImage(),R.drawable.ic_place_holder_user_header,mCircleImageView);
            if (StringUtils.isNotNull(dataBean.getCountryLogo())) {
                // The flag image is only requested when a logo URL is present, so the view keeps
                // its layout drawable otherwise.
                ImageUtils.load(dataBean.getCountryLogo(),R.drawable.bg_default,mIvCountryLogo);
            }
            if (StringUtils.isNotNull(dataBean.getNameZh())) {
                mTvPlayerName.setText(dataBean.getNameZh());
            }
            //球员位置
            if (StringUtils.isNotNull(dataBean.getPositionStr())) {
                String string = dataBean.getPositionStr() + " " + dataBean.getNumber() + "号";
                SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
                // The colour span runs from the end of the position text to one before the end,
                // covering the space and number but not the final "号". For example, position "F"
                // and number 9 give "F 9号" (length 4), and the span covers indexes 1 to 3, that is
                // " 9".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CE785A")), dataBean.getPositionStr().length(), spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvPlayerNum.setText(spannableString);
            }
            String birthday = "";
            if (StringUtils.isNotNull(dataBean.getBirthday())) {
                // The age prefix is added only when a birthday exists. Without one the line reads
                // like "180cm / 75kg", and with one like "<age> / 180cm / 75kg".
                birthday = DateUtils.BirthdayToAge(dataBean.getBirthday()) + " / ";
            }
            mTvPlayerInfo.setText(birthday + dataBean.getHeight() + "cm / " + dataBean.getWeight() + "kg");
            try {
                // Picks the fetched rating if it parses to a positive number, otherwise the
                // constructor's rating if positive, otherwise "- -". For example, a fetched "0"
                // with mRating "7.25" shows the formatted 7.25. A non-numeric string makes
                // Double.valueOf throw, the catch logs it, and the rating view keeps its previous
                // text.
                if (StringUtils.isNotNull(dataBean.getRating()) && Double.valueOf(dataBean.getRating()) > 0) {
                    mTvRatingNum.setText(FormatUtils.formatOneDouble(Double.valueOf(dataBean.getRating())));
                } else if (StringUtils.isNotNull(mRating) && Double.valueOf(mRating) > 0) {
                    mTvRatingNum.setText(FormatUtils.formatOneDouble(Double.valueOf(mRating)));
                } else {
                    mTvRatingNum.setText("- -");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //出场次数
            mTvFirstNum.setText(String.valueOf(dataBean.getFirstNum()));
            //胜率
            if (StringUtils.isNotNull(dataBean.getWinRate())) {
                mTvWinRate.setText(dataBean.getWinRate() + "%");
            } else {
                mTvWinRate.setText("0%");
            }
            //进球
            mTvGoalShots.setText(String.valueOf(dataBean.getGoals()));
            //出场时间
            mTvMinutes.setText(String.valueOf(dataBean.getMinutesPlayed()));
            //助球
            mTvAssists.setText(String.valueOf(dataBean.getAssists()));
            //射门
            mTvShootNum.setText(dataBean.getShots() + "/" + dataBean.getShotsOnTarget());
            //危险进攻
            mTvDangerAttack.setText(String.valueOf(data.getData().getShots() - data.getData().getShotsOnTarget()));
            //关键传球
            mTvKeyPass.setText(String.valueOf(dataBean.getKeyPasses()));
            //带球过人/成功
            mTvDriveSuccess.setText(data.getData().getDribble() + "/" + data.getData().getDribbleSucc());
            //触球 后台没字段
            mTvTouchBall.setText("0");
            //传球/成功
            mTvPassSuccess.setText(dataBean.getPasses() + "/" + dataBean.getPassesAccuracy());
            //抗抢/成功
            mTvResistSuccess.setText(dataBean.getDuels() + "/" + dataBean.getDuelsWon());
            //头球/成功 后台没字段
            mTvTopSuccess.setText(dataBean.getGoodHighClaim() + "/" + "0");
            //解围
            mTvClearance.setText(String.valueOf(dataBean.getClearances()));
            //拦截
            mTvIntercept.setText(String.valueOf(dataBean.getInterceptions()));
            //抢到二点球后台没字段
            mTvSecondNum.setText("0");
            //越位
            mTvOffsideNum.setText("0");
            //被侵犯
            mTvViolatedNum.setText(String.valueOf(dataBean.getWasFouled()));
            //犯规
            mTvFoulNum.setText(String.valueOf(dataBean.getFouls()));
            //失球
            mTvLostBall.setText(String.valueOf(dataBean.getDispossessed()));
            //黄牌
            mTvYellowCard.setText(String.valueOf(dataBean.getYellowCards()));
            //红牌
            mTvRedCard.setText(String.valueOf(dataBean.getRedCards()));
        }
    }


    private void addTitle(String title) {
        PlayerTitle titleBean = new PlayerTitle();
        titleBean.setTitle(title);
        mainList.add(titleBean);
    }

    private void addItem(String desc, int value) {
        PlayerData playerData = new PlayerData();
        playerData.setDesc(desc);
        playerData.setValue("" + value);
        mainList.add(playerData);
    }

    private void addItem(String desc, String value) {
        PlayerData playerData = new PlayerData();
        playerData.setDesc(desc);
        playerData.setValue(value);
        mainList.add(playerData);
    }

    /**
     * The popup fills the screen over a half-transparent black backdrop. It is focusable, so it
     * takes key input, and outside touches do not dismiss it, leaving the close button as the
     * on-screen way out.
     */
    private void initBaseSettings(View pop) {
        setContentView(pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        mTvClose.setOnClickListener(v -> dismiss());
        // Fires on every dismissal, including the automatic one after a failed request.
        setOnDismissListener(() -> onLineupClickListener.OnDismiss());
    }

    /**
     * Binds each field by id from the inflated layout. A missing id leaves its field null and
     * makes parseData fail when it writes to that view.
     */
    private void initView(View mPopView) {
        mCircleImageView = mPopView.findViewById(R.id.iv_player_header);
        mIvCountryLogo = mPopView.findViewById(R.id.iv_country_logo);
        mTvPlayerName = mPopView.findViewById(R.id.tv_player_name);
        mTvPlayerInfo = mPopView.findViewById(R.id.tv_player_info);
        mTvPlayerNum = mPopView.findViewById(R.id.tv_player_number);
        mTvRatingNum = mPopView.findViewById(R.id.tv_rating_num);
        mTvFirstNum = mPopView.findViewById(R.id.tv_first_num);
        mTvWinRate = mPopView.findViewById(R.id.tv_win_rate);
        mTvMinutes = mPopView.findViewById(R.id.tv_minutesPlayed);
        mTvGoalShots = mPopView.findViewById(R.id.tv_goal_shots);
        mTvAssists = mPopView.findViewById(R.id.tv_assists_num);
        mTvShootNum = mPopView.findViewById(R.id.tv_shoot_num);
        mTvDangerAttack = mPopView.findViewById(R.id.tv_danger_attack);
        mTvKeyPass = mPopView.findViewById(R.id.tv_key_pass);
        mTvDriveSuccess = mPopView.findViewById(R.id.tv_drive_success);
        mTvTouchBall = mPopView.findViewById(R.id.tv_touch_ball);
        mTvPassSuccess = mPopView.findViewById(R.id.tv_pass_success);
        mTvResistSuccess = mPopView.findViewById(R.id.tv_resist_success);
        mTvTopSuccess = mPopView.findViewById(R.id.tv_top_success);
        mTvClearance = mPopView.findViewById(R.id.tv_clearance);
        mTvIntercept = mPopView.findViewById(R.id.tv_intercept);
        mTvSecondNum = mPopView.findViewById(R.id.tv_second_num);
        mTvOffsideNum = mPopView.findViewById(R.id.tv_offside_num);
        mTvViolatedNum = mPopView.findViewById(R.id.tv_violated_num);
        mTvFoulNum = mPopView.findViewById(R.id.tv_foul_num);
        mTvLostBall = mPopView.findViewById(R.id.tv_lost_ball);
        mTvYellowCard = mPopView.findViewById(R.id.tv_yellow_card);
        mTvRedCard = mPopView.findViewById(R.id.tv_red_card);
        mTvClose = mPopView.findViewById(R.id.tv_close);
    }

    /**
     * Callback for the owner of the popup, invoked once each time the popup is dismissed.
     */
    public interface OnLineupClickListener {
        void OnDismiss();
    }
}
