/*
 * Moves push-related settings between local storage and the server. save and getSettings keep a
 * JSON copy of the socket settings under one preferences key, and getSettings falls back to a
 * default object when nothing is stored. initUmengMatchConfig fetches the server's push switches
 * and copies them into the cached football and basketball settings objects, plus one live-start
 * flag into preferences. updateUmengMatchConfig sends a map of changes to the server, and its
 * result and errors are discarded.
 */
package com.selnolor.android.score.settings.service;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.score.settings.entity.SocketSettings;
import com.selnolor.android.score.settings.entity.UmengMatchConfig;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.Map;

public class SocketSettingsService {
    /**
     * Preferences key for the raw JSON written by save and read back by getSettings.
     */
    private static String KEY = "SocketSettings";

    /**
     * The string is stored as given; getSettings later parses it as SocketSettings.DataBean, so it
     * should be that object's JSON.
     */
    public static void save(String string) {
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(KEY, string);
    }

    public static SocketSettings.DataBean getSettings() {
        String socketSettingsString = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY);
        SocketSettings.DataBean mSettings;
        // A stored string is parsed as is. When StringUtils.isNotNull rejects it, a new object
        // with each listed button set to 1 is returned, and nothing is written back.
        if (StringUtils.isNotNull(socketSettingsString)) {
            mSettings = JSON.parseObject(socketSettingsString, SocketSettings.DataBean.class);
        } else {
            mSettings = new SocketSettings.DataBean();
            mSettings.setArticleBtn(1);
            mSettings.setBeforeBtn(1);
            mSettings.setCommunityBtn(1);
            mSettings.setEndBtn(1);
            mSettings.setFinalBtn(1);
            mSettings.setGoalBtn(1);
            mSettings.setMatchBtn(1);
            mSettings.setPushBtn(1);
            mSettings.setQuietTimeBtn(1);
            mSettings.setRecommendBtn(1);
            mSettings.setRedBtn(1);
            mSettings.setScoreBtn(1);
            mSettings.setSysBtn(1);
        }
        return mSettings;
    }

    public static void initUmengMatchConfig() {
        Api.getUmengMatchConfig(new RequestCallback<UmengMatchConfig>() {
            @Override
            public void onSucceed(UmengMatchConfig result) {
                // getSettings returns the cached object, so these setters change what later
                // callers of SettingsService.getSettings see. No DAO update is called here, and
                // the changes last until update clears the cache.
                FbSysSettings fbSysSettings = SettingsService.getSettings();
                // Each server boolean maps to BTN_ON when true and BTN_OFF when false; for
                // example, isFbCornerBtn() true gives push_event_corner = BTN_ON.
                fbSysSettings.setPush_event_corner(result.isFbCornerBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_yellow_card(result.isFbYellowBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_start_game(result.isFbComingBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_end_game(result.isFbEndingBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_starting_lineup(result.isFbLineupBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_red_card(result.isFbRedBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setPush_event_goal(result.isFbGoalBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                fbSysSettings.setNotice_bar_push(result.isFootballBar() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);

                BBSysSettings bbSysSettings = BBSettingsService.getSettings();
                bbSysSettings.setNotice_bar_push(result.isBasketBar() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                bbSysSettings.setPush_start_game(result.isBkComingBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                bbSysSettings.setPush_end_game(result.isBkEndingBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);
                bbSysSettings.setPush_single_score(result.isBkSectionBtn() ? SettingConst.BTN_ON : SettingConst.BTN_OFF);

                // The live-start tip switch is stored as a plain boolean, not converted to BTN_ON
                // or BTN_OFF.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_startliving_tip", result.isZbAnchorLiveBtn());
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    public static void updateUmengMatchConfig(Map<String, Object> map) {
        Api.updateUmengMatchConfig(map, new RequestCallback<ResTrue>(){


                    @Override
                    public void onSucceed(ResTrue result) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });

    }

}
