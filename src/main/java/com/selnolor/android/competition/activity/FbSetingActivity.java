/*
 * Shows the football score settings screen, loading one FbSysSettings object from SettingsService
 * in onCreate and binding each switch, label and popup to one of its fields. onCreate sets up the
 * title bar, then initView finds every view and calls one init method per setting. Each init
 * method puts the current value into its widget before attaching a listener that writes changes
 * back to the same shared object. Changes stay in memory until onStop hands the object to
 * SettingsService.update. The notice bar switch and the seven-item push dialog also send their
 * changed flags through SocketSettingsService.updateUmengMatchConfig when
 * LoginService.isAutoLogin() is true.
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
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.dialog.BottomPopup;
import com.selnolor.android.commom.dialog.CommonBottomDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.score.settings.service.SocketSettingsService;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description：$设置界面
 */
public class FbSetingActivity extends BaseSupportActivity {

    private RelativeLayout rl_set_language;
    private TextView tv_set_language;
    private TextView tvSettingTip;
    private Switch mShowYellow;
    private Switch mShowRanking;
    private Switch mShowTimeAxis;
    /**
     * Labels that show the current range and goal sound choice; tapping either one opens a
     * BottomPopup of options.
     */
    TextView tvTipRange;
    TextView tvVoiceTip;
    private Switch mGoalShake;
    private Switch mRedCardVoice;
    private Switch mRedCardShake;
    private Switch mYellowCard;
    private Switch mCornerTip;
    private Switch mNoticePush;
    /**
     * Shows how many of the seven push events are enabled, as a count over seven, and opens the
     * push dialog when tapped.
     */
    private TextView mAttentionPush;
    /**
     * The single settings object that every listener changes; it is filled in onCreate and only
     * written back in onStop.
     */
    FbSysSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.fb_set_title_bar);
        // Loaded before initTitle and initView because every init method reads from settings, and
        // a null field would fail there if the order were swapped.
        settings = SettingsService.getSettings();

        initTitle();
        initView();
    }

    /**
     * Only the left icon acts, finishing the activity; title and right clicks are ignored.
     */
    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("足球比分设置");
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * All view lookups come before the init calls, because each init method uses fields that must
     * already hold their views.
     */
    private void initView() {
        rl_set_language = findViewById(R.id.rl_set_language);
        tv_set_language = findViewById(R.id.tv_set_language);
        mShowYellow = findViewById(R.id.switch_show_yellow);
        mShowRanking = findViewById(R.id.switch_show_ranking);
        mShowTimeAxis = findViewById(R.id.switch_time_axis);
        tvSettingTip = findViewById(R.id.tv_setting_tip);
        tvTipRange = findViewById(R.id.tv_tip_range);
        tvVoiceTip = findViewById(R.id.tv_voice_tip);
        mGoalShake = findViewById(R.id.switch_goal_shake);
        mRedCardVoice = findViewById(R.id.switch_red_card_voice);
        mRedCardShake = findViewById(R.id.switch_red_card_shake);
        mYellowCard = findViewById(R.id.switch_yellow_card_voice);
        mCornerTip = findViewById(R.id.switch_corner_tip_voice);
        mNoticePush = findViewById(R.id.switch_notice_push);
        mAttentionPush = findViewById(R.id.tv_attention_push);
        initLanguage();
        initYellow();
        initRanking();
        initTimeAxis();
        initRang();
        initVoiceTip();
        initGoalShake();
        initRedCardTip();
        initYellowTip();
        initCornerTip();
        initNoticePush();
        initAttentionPush();
    }

    /**
     * The dialog's click handler only dismisses it when content_tv is tapped; it changes no
     * setting and no label.
     */
    private void initLanguage() {
        rl_set_language.setOnClickListener(view -> {
            CommonBottomDialog bottomDialog = new CommonBottomDialog(FbSetingActivity.this, R.layout.dialog_bottom_setting_language_layout, new int[]{R.id.content_tv}, R.style.input_dialog, true);
            bottomDialog.show();
            bottomDialog.setOnCenterItemClickListener((dialog, view1) -> {
                switch (view1.getId()) {
                    case R.id.content_tv:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }

            });
        });
    }

    /**
     * Any stored value other than BTN_ON shows as off. setChecked runs before the listener is
     * attached, so loading the stored value does not write it back into settings.
     */
    private void initYellow() {
        if (settings.getYellow() == SettingConst.BTN_ON) {
            mShowYellow.setChecked(true);
        } else {
            mShowYellow.setChecked(false);
        }
        mShowYellow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setYellow(SettingConst.BTN_ON);
            } else {
                settings.setYellow(SettingConst.BTN_OFF);
            }
        });
    }

    /**
     * Same on/off mapping as initYellow for the ranking flag, done in a single setChecked call.
     */
    private void initRanking() {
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
     * Same on/off mapping for show_time_axis; the listener is again attached after the initial
     * state is set.
     */
    private void initTimeAxis() {
        mShowTimeAxis.setChecked(settings.getShow_time_axis() == SettingConst.BTN_ON);
        mShowTimeAxis.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setShow_time_axis(SettingConst.BTN_ON);
            } else {
                settings.setShow_time_axis(SettingConst.BTN_OFF);
            }
        });
    }

    /**
     * Any stored range other than RANGE_ATTENTION is labelled as all matches.
     */
    private void initRang() {
        if (settings.getRange() == SettingConst.RANGE_ATTENTION) {
            tvTipRange.setText("关注的比赛");
        } else {
            tvTipRange.setText("全部比赛");
        }
        tvTipRange.setOnClickListener(view -> {
            // The two-item list is rebuilt on each tap so the highlight follows the current
            // setting: with RANGE_ATTENTION stored, item 0 gets c_e3ae74 and item 1 stays
            // text_gray.
            ArrayList<BottomItem> datas = new ArrayList<>();
            BottomItem bottomItem = new BottomItem();
            bottomItem.setTitle("关注的比赛");
            bottomItem.setColorId(R.color.text_gray);
            bottomItem.setAttrId(SettingConst.RANGE_ATTENTION);
            datas.add(bottomItem);
            BottomItem bottomItem1 = new BottomItem();
            bottomItem1.setTitle("全部比赛");
            bottomItem1.setColorId(R.color.text_gray);
            bottomItem1.setAttrId(SettingConst.RANGE_ALL);
            datas.add(bottomItem1);
            if(settings.getRange() == SettingConst.RANGE_ATTENTION) {
                bottomItem.setColorId(R.color.c_e3ae74);
            }else{
                bottomItem1.setColorId(R.color.c_e3ae74);
            }
            bottomPopup = new BottomPopup(FbSetingActivity.this, datas, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int i) {
                    // The popup index maps straight into datas, so index 1 stores RANGE_ALL and
                    // shows its title; the list order and each attrId must stay paired.
                    settings.setRange(datas.get(i).getAttrId());
                    tvTipRange.setText(datas.get(i).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            bottomPopup.show(view);

        });
    }

    /**
     * Shared by the range and voice popups. Each tap replaces it, and the select callbacks read
     * the field when an item is picked, so they dismiss whichever popup was created last.
     */
    BottomPopup bottomPopup;

    /**
     * Labels the home goal sound. GOAL_VOICE_DEFAULT and any unrecognised value both get the
     * default label, because default shares that case.
     */
    private void initVoiceTip() {
        switch (settings.getGoal_voice_home()){
            case SettingConst.GOAL_VOICE_MUTE:
                tvVoiceTip.setText("静音");
                break;
            case SettingConst.GOAL_VOICE_DEFAULT:
            default:
                tvVoiceTip.setText("默认");
                break;
            case SettingConst.GOAL_VOICE_WHISTLE:
                tvVoiceTip.setText("哨子");
                break;
            case SettingConst.GOAL_VOICE_BROADCAST:
                tvVoiceTip.setText("广播");
                break;
        }

        tvVoiceTip.setOnClickListener(view -> {
            // Four options in a fixed order, from index 0 mute to index 3 broadcast. The switch
            // below picks which one is highlighted, so an unknown stored value highlights the
            // default item.
            ArrayList<BottomItem> datas = new ArrayList<>();
            BottomItem bottomItem = new BottomItem();
            bottomItem.setTitle("静音");
            bottomItem.setColorId(R.color.text_gray);
            bottomItem.setAttrId(SettingConst.GOAL_VOICE_MUTE);
            datas.add(bottomItem);

            BottomItem bottomItem1 = new BottomItem();
            bottomItem1.setTitle("默认");
            bottomItem1.setColorId(R.color.text_gray);
            bottomItem1.setAttrId(SettingConst.GOAL_VOICE_DEFAULT);
            datas.add(bottomItem1);

            BottomItem bottomItem2 = new BottomItem();
            bottomItem2.setTitle("哨子");
            bottomItem2.setColorId(R.color.text_gray);
            bottomItem2.setAttrId(SettingConst.GOAL_VOICE_WHISTLE);
            datas.add(bottomItem2);

            BottomItem bottomItem3 = new BottomItem();
            bottomItem3.setTitle("广播");
            bottomItem3.setColorId(R.color.text_gray);
            bottomItem3.setAttrId(SettingConst.GOAL_VOICE_BROADCAST);
            datas.add(bottomItem3);

            switch (settings.getGoal_voice_home()){
                case SettingConst.GOAL_VOICE_MUTE:
                    bottomItem.setColorId(R.color.c_e3ae74);
                    break;
                case SettingConst.GOAL_VOICE_DEFAULT:
                default:
                    bottomItem1.setColorId(R.color.c_e3ae74);
                    break;
                case SettingConst.GOAL_VOICE_WHISTLE:
                    bottomItem2.setColorId(R.color.c_e3ae74);
                    break;
                case SettingConst.GOAL_VOICE_BROADCAST:
                    bottomItem3.setColorId(R.color.c_e3ae74);
                    break;
            }
            bottomPopup = new BottomPopup(FbSetingActivity.this, datas, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int i) {
                    // Only goal_voice_home is written: the picked item's attrId becomes the stored
                    // value and its title becomes the label.
                    settings.setGoal_voice_home(datas.get(i).getAttrId());
                    tvVoiceTip.setText(datas.get(i).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            bottomPopup.show(view);
        });
    }

    /**
     * Same on/off mapping for goal_shake, with the listener attached after the initial state is
     * set.
     */
    private void initGoalShake() {
        mGoalShake.setChecked(settings.getGoal_shake() == SettingConst.BTN_ON);
        mGoalShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
           if(isChecked) {
               settings.setGoal_shake(SettingConst.BTN_ON);
           }else{
               settings.setGoal_shake(SettingConst.BTN_OFF);
           }
        });
    }

    /**
     * Binds two independent switches, red_card_voice and red_card_shake, each with its own
     * listener writing its own field.
     */
    private void initRedCardTip() {
        mRedCardVoice.setChecked(settings.getRed_card_voice() == SettingConst.BTN_ON);
        mRedCardVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                settings.setRed_card_voice(SettingConst.BTN_ON);
            }else{
                settings.setRed_card_voice(SettingConst.BTN_OFF);
            }
        });

        mRedCardShake.setChecked(settings.getRed_card_shake() == SettingConst.BTN_ON);
        mRedCardShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                settings.setRed_card_shake(SettingConst.BTN_ON);
            }else{
                settings.setRed_card_shake(SettingConst.BTN_OFF);
            }
        });
    }
    /**
     * The local flag is always updated. The server copy is sent only when
     * LoginService.isAutoLogin() is true, as a one-entry map keyed footballBar that holds the
     * boolean rather than the BTN constant.
     */
    private void initNoticePush(){
        mNoticePush.setChecked(settings.getNotice_bar_push() == SettingConst.BTN_ON);
        mNoticePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                settings.setNotice_bar_push(SettingConst.BTN_ON);
            }else{
                settings.setNotice_bar_push(SettingConst.BTN_OFF);
            }
            if(LoginService.isAutoLogin()){
                Map<String, Object> map = new HashMap<>();
                map.put("footballBar", isChecked);
                SocketSettingsService.updateUmengMatchConfig(map);
            }
        });
    }
    /**
     * Ternary form of the same on/off mapping, for corner_tip.
     */
    private void initCornerTip() {
        mCornerTip.setChecked(settings.getCorner_tip() == SettingConst.BTN_ON);
        mCornerTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setCorner_tip(isChecked ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
        });
    }
    /**
     * Ternary on/off mapping for yellow_tip, bound to the yellow card voice switch.
     */
    private void initYellowTip() {
        mYellowCard.setChecked(settings.getYellow_tip() == SettingConst.BTN_ON);
        mYellowCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setYellow_tip(isChecked ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
        });
    }
    /**
     * The label shows the enabled count over seven, so three enabled events read 3/7. The dialog
     * registers all seven CheckBox ids as clickable items.
     */
    private void initAttentionPush(){
        mAttentionPush.setText(getAttentionSelect()+"/7");
        mAttentionPush.setOnClickListener(view -> {
            CommonBottomDialog bottomDialog = new CommonBottomDialog(FbSetingActivity.this, R.layout.dialog_setting_attention_push_layout, new int[]{R.id.tv_starting_lineup, R.id.tv_start_game, R.id.tv_end_game, R.id.tv_push_goal, R.id.tv_red_card, R.id.tv_yellow_card, R.id.tv_push_corner}, R.style.input_dialog, true);
            bottomDialog.show();
            TextView tv_attention_select = (TextView) bottomDialog.findViewById(R.id.tv_attention_select);
            CheckBox tv_starting_lineup = (CheckBox) bottomDialog.findViewById(R.id.tv_starting_lineup);
            CheckBox tv_start_game = (CheckBox) bottomDialog.findViewById(R.id.tv_start_game);
            CheckBox tv_end_game = (CheckBox) bottomDialog.findViewById(R.id.tv_end_game);
            CheckBox tv_push_goal = (CheckBox) bottomDialog.findViewById(R.id.tv_push_goal);
            CheckBox tv_red_card = (CheckBox) bottomDialog.findViewById(R.id.tv_red_card);
            CheckBox tv_yellow_card = (CheckBox) bottomDialog.findViewById(R.id.tv_yellow_card);
            CheckBox tv_push_corner = (CheckBox) bottomDialog.findViewById(R.id.tv_push_corner);
            // Concatenated with an empty string because TextView.setText(int) would treat a bare
            // int as a resource id.
            tv_attention_select.setText(""+getAttentionSelect());
            tv_starting_lineup.setChecked(settings.getPush_starting_lineup() == SettingConst.BTN_ON);
            tv_start_game.setChecked(settings.getPush_start_game() == SettingConst.BTN_ON);
            tv_end_game.setChecked(settings.getPush_end_game() == SettingConst.BTN_ON);
            tv_push_goal.setChecked(settings.getPush_event_goal() == SettingConst.BTN_ON);
            tv_red_card.setChecked(settings.getPush_red_card() == SettingConst.BTN_ON);
            tv_yellow_card.setChecked(settings.getPush_yellow_card() == SettingConst.BTN_ON);
            tv_push_corner.setChecked(settings.getPush_event_corner() == SettingConst.BTN_ON);

            // Created once each time the dialog opens and captured by both dialog listeners.
            // Tapping the same item twice overwrites its key, so only the final state of each item
            // is sent.
            Map<String, Object> updateMap = new HashMap<>();
            bottomDialog.setOnCenterItemClickListener((dialog, view1) -> {
                switch (view1.getId()) {
                    case R.id.tv_starting_lineup:
                        // The new value is worked out from the settings flag, not from the
                        // CheckBox's checked state. The CheckBoxes were seeded from these same
                        // flags above.
                        int state = settings.getPush_starting_lineup();
                        settings.setPush_starting_lineup(state == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        // Records the state after the tap: an old value other than 1 gives true
                        // (now on) and an old value of 1 gives false (now off).
                        updateMap.put("fbLineupBtn", state != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_start_game:
                        int state1 = settings.getPush_start_game();
                        settings.setPush_start_game(state1 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbComingBtn", state1 != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_end_game:
                        int state2 = settings.getPush_end_game();
                        settings.setPush_end_game(state2 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbEndingBtn", state2 != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_push_goal:
                        int state3 = settings.getPush_event_goal();
                        settings.setPush_event_goal(state3 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbGoalBtn", state3 != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_red_card:
                        int state4 = settings.getPush_red_card();
                        settings.setPush_red_card(state4 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbRedBtn", state4 != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_yellow_card:
                        int state5 = settings.getPush_yellow_card();
                        settings.setPush_yellow_card(state5 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbYellowBtn", state5 != SettingConst.BTN_ON);
                        break;
                    case R.id.tv_push_corner:
                        int state6 = settings.getPush_event_corner();
                        settings.setPush_event_corner(state6 == SettingConst.BTN_ON?SettingConst.BTN_OFF:SettingConst.BTN_ON);
                        updateMap.put("fbCornerBtn", state6 != SettingConst.BTN_ON);
                        break;
                    default:
                        break;
                }
                // Both counts refresh after every tap, including taps that reach the default
                // branch and change nothing.
                tv_attention_select.setText(""+getAttentionSelect());
                mAttentionPush.setText(getAttentionSelect()+"/7");
            });
            // Sends the collected changes once, on dismiss, and only when auto-login is on and at
            // least one item was toggled. Otherwise the changes stay local until onStop.
            bottomDialog.setOnDismissListener(dialog -> {
                if(LoginService.isAutoLogin()&&updateMap.size()>0){
                    SocketSettingsService.updateUmengMatchConfig(updateMap);
                }
            });
        });
    }

    /**
     * Counts how many of the seven push flags equal BTN_ON, giving 0 to 7. For example, lineup and
     * goal on with the rest off returns 2.
     */
    private int getAttentionSelect(){
        int num = 0;
        if(settings.getPush_starting_lineup() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_start_game() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_end_game() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_event_goal() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_red_card() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_yellow_card() == SettingConst.BTN_ON){
            num++;
        }
        if(settings.getPush_event_corner() == SettingConst.BTN_ON){
            num++;
        }
        return num;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs whenever the activity stops, not only when it finishes, so every change the
        // listeners made to settings is handed to SettingsService.update here.
        SettingsService.update(settings);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_fb_seting;
    }


}
