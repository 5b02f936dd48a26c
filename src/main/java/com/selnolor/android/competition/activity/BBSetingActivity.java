/*
 * Lets the user edit basketball score settings on a screen whose switches, labels and bottom
 * dialogs all read and write one BBSysSettings object loaded in onCreate. Each init method first
 * shows the stored value, then installs a listener that writes changes back into that object. The
 * object is only persisted when onStop passes it to BBSettingsService.update. The notice-bar
 * switch and the attention-push dialog also send changed flags through
 * SocketSettingsService.updateUmengMatchConfig, but only when LoginService.isAutoLogin() is true.
 */
package com.selnolor.android.competition.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.dialog.BottomPopup;
import com.selnolor.android.commom.dialog.CommonBottomDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.selnolor.android.score.settings.service.BBSettingsService;
import com.selnolor.android.score.settings.service.SocketSettingsService;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBSetingActivity extends BaseSupportActivity {
    private RelativeLayout rl_set_language;
    private TextView tv_set_language;
    private Switch mShowRanking;
    private Switch mVoiceTip;
    private Switch mGoalShake;
    private Switch mPushNotice;
    private Switch mNoticePush;
    private TextView mAttentionPush;

    /**
     * Kept as a field so onItemSelect can dismiss the popup created by the same click; each click
     * on the range label replaces it.
     */
    BottomPopup bottomPopup;

    /**
     * Shared working copy that every control edits; changes build up here until onStop saves them.
     */
    BBSysSettings settings;



    @Override
    protected int getLayoutId() {
        return R.layout.act_bb_seting;
    }
    private TextView tvSettingTip;
    TextView tvTipRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        MyStatusBarUtils.setDarkMode(this);
        super.initStatusBarHeight_LinearLayout(R.id.fb_set_title_bar);

        // Must come before initView, because every init method dereferences settings; it is
        // fetched once per creation of the screen.
        settings = BBSettingsService.getSettings();

        initTitle();
        initView();
    }

    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("篮球比分设置");
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }

    /**
     * All views are looked up before any init method runs, since those methods attach listeners to
     * the fields set here.
     */
    private void initView(){
        rl_set_language = findViewById(R.id.rl_set_language);
        tv_set_language = findViewById(R.id.tv_set_language);
        mShowRanking = findViewById(R.id.switch_show_ranking);
        tvSettingTip = findViewById(R.id.tv_setting_tip);
        tvTipRange = findViewById(R.id.tv_tip_range);
        mVoiceTip = findViewById(R.id.switch_voice_tip);
        mGoalShake = findViewById(R.id.switch_goal_shake);
        mPushNotice = findViewById(R.id.switch_push_notice);
        mNoticePush=findViewById(R.id.switch_notice_push);
        mAttentionPush=findViewById(R.id.tv_attention_push);
        initLanguage();
        initRanking();
        initRang();
        initVoiceTip();
        initGoalShake();
        initPushPop();
        initNoticePush();
        initAttentionPush();
    }

    /**
     * The dialog registers only content_tv as a clickable item, and clicking it just dismisses the
     * dialog; no setting is changed here.
     */
    private void initLanguage() {
        rl_set_language.setOnClickListener(v -> {
                CommonBottomDialog commonBottomDialog = new CommonBottomDialog(this, R.layout.dialog_bottom_setting_language_layout, new int[]{R.id.content_tv}, R.style.input_dialog, true);
                commonBottomDialog.show();
            commonBottomDialog.setOnCenterItemClickListener((dialog, view) -> {
                if (view.getId() == R.id.content_tv) {
                    dialog.dismiss();
                }
            });

        });
    }
    /**
     * Reads the odds company id from shared preferences, falling back to
     * SettingConst.ODDS_COMPANY_BET when none is stored.
     */
    private int getCompanyId() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(SettingConst.ODDS_COMPANY_ID, SettingConst.ODDS_COMPANY_BET);
    }
    private void  initRanking(){

            // The initial state is set before the listener is attached, so restoring the stored
            // value does not fire the listener and write it back.
            mShowRanking.setChecked(settings.getRanking() == SettingConst.BTN_ON);

        mShowRanking.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    settings.setRanking(SettingConst.BTN_ON);
                } else {
                    settings.setRanking(SettingConst.BTN_OFF);
                }

        });
    }

    /**
     * The label shows "仅收藏" only for RANGE_ATTENTION and "全部比赛" for any other stored value. Each
     * click rebuilds a two-item list and shows it in a BottomPopup.
     */
    private void  initRang(){

        if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
            tvTipRange.setText("仅收藏");
        } else {
            tvTipRange.setText("全部比赛");
        }

        tvTipRange.setOnClickListener(v -> {

            ArrayList<BottomItem> list = new ArrayList<>();
            BottomItem bottomItem = new BottomItem();
            bottomItem.setTitle("仅收藏");
            bottomItem.setColorId(R.color.text_gray);
            bottomItem.setAttrId(SettingConst.RANGE_ATTENTION);
            list.add(bottomItem);
            BottomItem bottomItem2 = new BottomItem();
            bottomItem2.setTitle("全部比赛");
            bottomItem2.setColorId(R.color.text_gray);
            bottomItem2.setAttrId(SettingConst.RANGE_ALL);
            list.add(bottomItem2);

            // Highlights the current choice; any value other than RANGE_ATTENTION highlights the
            // second item, matching the label logic above.
            if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
                bottomItem.setColorId(R.color.c_e3ae74);
            } else {
                bottomItem2.setColorId(R.color.c_e3ae74);
            }


            bottomPopup = new BottomPopup(this, list, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int position) {
                    // position indexes the list built in this same click, so 0 stores
                    // RANGE_ATTENTION and 1 stores RANGE_ALL, and the label takes that item's
                    // title.
                    settings.setRange(list.get(position).getAttrId());
                    tvTipRange.setText(list.get(position).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            bottomPopup.show(v);
        });

    }

    private void  initVoiceTip(){

            mVoiceTip.setChecked(settings.getScore_tip_voice() == SettingConst.BTN_ON);

        mVoiceTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    settings.setScore_tip_voice(SettingConst.BTN_ON);
                } else {
                    settings.setScore_tip_voice(SettingConst.BTN_OFF);
                }

        });
    }

    private void  initGoalShake(){
        mGoalShake.setChecked(settings.getScore_shake() == SettingConst.BTN_ON);

        mGoalShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    settings.setScore_shake(SettingConst.BTN_ON);
                } else {
                    settings.setScore_shake(SettingConst.BTN_OFF);
                }

        });
    }

    private void  initPushPop(){

        mPushNotice.setChecked(settings.getPush_pop() == SettingConst.BTN_ON);

        // Same on/off mapping as the other switches, written as a single ternary.
        mPushNotice.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setPush_pop(isChecked ? SettingConst.BTN_ON : SettingConst.BTN_OFF));
    }

    private void  initNoticePush(){

        mNoticePush.setChecked(settings.getNotice_bar_push() == SettingConst.BTN_ON);

        mNoticePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setNotice_bar_push(isChecked ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
            // When auto-login is false only the local setting changes and is saved in onStop. When
            // it is true, the new state is also sent under the key "basketBar".
            if(LoginService.isAutoLogin()){
                Map<String,Object> param = new HashMap<>();
                param.put("basketBar",isChecked);
                SocketSettingsService.updateUmengMatchConfig(param);
            }
        });
    }

    /**
     * The label shows how many of the three attention push options are on, for example "2/3" when
     * start and end pushes are enabled.
     */
    private void  initAttentionPush(){

        mAttentionPush.setText(getAttentionSelect()+"/3");


        mAttentionPush.setOnClickListener(v -> {

            // The three checkbox ids are passed as click items so that the center item listener
            // below receives their clicks.
            CommonBottomDialog commonBottomDialog = new CommonBottomDialog(BBSetingActivity.this, R.layout.dialog_bb_setting_attention_push_layout, new int[]{R.id.tv_start_game, R.id.tv_end_game,R.id.tv_push_score}, R.style.input_dialog, true);
            commonBottomDialog.show();


            TextView tvAttentionSelect=commonBottomDialog.findViewById(R.id.tv_attention_select);

            CheckBox tv_start_game=commonBottomDialog.findViewById(R.id.tv_start_game);
            CheckBox tv_end_game=commonBottomDialog.findViewById(R.id.tv_end_game);
            CheckBox tv_push_score=commonBottomDialog.findViewById(R.id.tv_push_score);

            tvAttentionSelect.setText(getAttentionSelect()+"");
            tv_start_game.setChecked(settings.getPush_start_game() == SettingConst.BTN_ON);
            tv_end_game.setChecked( settings.getPush_end_game() == SettingConst.BTN_ON);
            tv_push_score.setChecked( settings.getPush_single_score() == SettingConst.BTN_ON);

            // changed push options, sent to the server when the dialog closes
            Map<String,Object> param = new HashMap<>();


            // Each click flips the value stored in settings rather than reading the checkbox.
            // param keeps only the latest value per key, so toggling start on, off, on sends
            // bkComingBtn=true. Both count labels are refreshed after every click.
            commonBottomDialog.setOnCenterItemClickListener((dialog, view) -> {
                switch (view.getId()) {
                    case R.id.tv_start_game:
                        int state = settings.getPush_start_game();
                        state = state == SettingConst.BTN_ON ? SettingConst.BTN_OFF : SettingConst.BTN_ON;
                        settings.setPush_start_game(state);
                        param.put("bkComingBtn",state==SettingConst.BTN_ON?true:false);
                        break;
                    case R.id.tv_end_game:
                        state = settings.getPush_end_game();
                        state = state == SettingConst.BTN_ON ? SettingConst.BTN_OFF : SettingConst.BTN_ON;
                        settings.setPush_end_game(state);
                        param.put("bkEndingBtn",state==SettingConst.BTN_ON?true:false);
                        break;
                    case R.id.tv_push_score:
                        state = settings.getPush_single_score();
                        state = state == SettingConst.BTN_ON ? SettingConst.BTN_OFF : SettingConst.BTN_ON;
                        settings.setPush_single_score(state);
                        param.put("bkSectionBtn",state==SettingConst.BTN_ON?true:false);
                        break;
                    default:
                        break;
                }
                tvAttentionSelect.setText(getAttentionSelect()+"");
                mAttentionPush.setText(getAttentionSelect()+"/3");
            });
            // param is created fresh each time the dialog opens. It is sent on dismiss only if the
            // user is auto-logged in and toggled at least one option, so an untouched dialog sends
            // nothing.
            commonBottomDialog.setOnDismissListener(dialog -> {
                if(LoginService.isAutoLogin() && param.size() > 0 ){
                    SocketSettingsService.updateUmengMatchConfig(param);
                }
            });
        });
    }

    /**
     * Counts the enabled push options among start, end and single score, giving a value from 0 to
     * 3.
     */
    private int getAttentionSelect(){
        int i=0;
        if (settings.getPush_start_game() == SettingConst.BTN_ON) {
            i=i+1;
        }
        if (settings.getPush_end_game() == SettingConst.BTN_ON) {
            i=i+1;
        }
        if (settings.getPush_single_score() == SettingConst.BTN_ON) {
            i=i+1;
        }

        return i;
    }
    @Override
    protected void onStop() {
        super.onStop();

        // Persisting here means every edit made on this screen is saved whenever the activity
        // stops, including when it is finished through the back icon.
        BBSettingsService.update(settings);
    }
}
