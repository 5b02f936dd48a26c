/*
 * Same lazy-cache pattern as the basketball service, but for the football settings record.
 * getSettings serves the static cache, otherwise takes the first row from the DAO, inserting a
 * default record when none exists. update drops the cache before writing through the DAO.
 * Auto-play on Wi-Fi is stored in shared preferences under the same key the basketball service
 * uses, so both services read and write one flag.
 */
package com.selnolor.android.score.settings.service;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.score.settings.dao.MySettingsDao;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.List;

public class SettingsService {

    private static FbSysSettings mSettings;

    public static FbSysSettings getSettings() {
        if (mSettings != null) {
            return mSettings;
        }

        List<FbSysSettings> settingsList = MySettingsDao.findAll();
        FbSysSettings settings;
        if (settingsList == null || settingsList.size() == 0) {
            settings = new FbSysSettings();
            settings.setRange(SettingConst.RANGE_ATTENTION);
            settings.setGoal_tip_voice(SettingConst.BTN_ON);
            settings.setGoal_voice_home(SettingConst.GOAL_VOICE_DEFAULT);
            settings.setGoal_voice_guest(SettingConst.GOAL_VOICE_DEFAULT);
            settings.setGoal_shake(SettingConst.BTN_OFF);
            settings.setRed_card_voice(SettingConst.BTN_ON);
            settings.setRed_card_shake(SettingConst.BTN_OFF);
            settings.setRanking(SettingConst.BTN_ON);
            settings.setYellow(SettingConst.BTN_ON);
            settings.setCorner(SettingConst.BTN_ON);
            settings.setShow_time_axis(SettingConst.BTN_ON);
            MySettingsDao.insert(settings);
        } else {
            // Only the first row is used if several exist.
            settings = settingsList.get(0);
        }

        mSettings = settings;

        return mSettings;
    }

    public static void update(FbSysSettings settings) {
        // With the cache cleared, the next getSettings reloads from the DAO rather than returning
        // the object it held before.
        mSettings = null;
        MySettingsDao.update(settings);
    }

    public static boolean wifiAutoPlay() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true);
    }

    public static void setWifiAutoPlay(boolean autoPlay) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_auto_play_on_wifi", autoPlay);
    }

}
