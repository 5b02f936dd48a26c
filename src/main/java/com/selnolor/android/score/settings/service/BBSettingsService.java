/*
 * Keeps one basketball settings record, loaded lazily from the DAO and cached in a static field.
 * getSettings returns the cache, or else reads the first stored row, or on an empty table creates
 * and inserts defaults. update clears the cache before writing, so the next getSettings rereads
 * the stored row. The Wi-Fi auto-play flag is kept separately in shared preferences.
 */
package com.selnolor.android.score.settings.service;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.score.settings.dao.BBSettingsDao;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.List;

public class BBSettingsService {

    /**
     * Null until the first getSettings call, and null again after each update.
     */
    private static BBSysSettings mSettings;

    public static BBSysSettings getSettings() {
        if (mSettings != null) {
            return mSettings;
        }

        List<BBSysSettings> settingsList = BBSettingsDao.findAll();
        BBSysSettings settings;
        // A null or empty result means no record exists yet, so defaults are inserted once and
        // later calls find this row.
        if (settingsList == null || settingsList.size() == 0) {
            settings = new BBSysSettings();
            settings.setRange(SettingConst.RANGE_ATTENTION);
            settings.setScore_tip_voice(SettingConst.BTN_ON);
            settings.setScore_shake(SettingConst.BTN_OFF);
            settings.setNotice_bar_push(SettingConst.BTN_ON);
            settings.setRanking(SettingConst.BTN_OFF);
            settings.setPush_pop(SettingConst.BTN_OFF);
            settings.setPush_single_score(SettingConst.BTN_ON);
            settings.setPush_start_game(SettingConst.BTN_ON);
            settings.setPush_end_game(SettingConst.BTN_ON);
            BBSettingsDao.insert(settings);
        } else {
            settings = settingsList.get(0);
        }

        mSettings = settings;

        return mSettings;
    }

    public static void update(BBSysSettings settings) {
        mSettings = null;
        BBSettingsDao.update(settings);
    }

    public static boolean wifiAutoPlay() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true);
    }

    public static void setWifiAutoPlay(boolean autoPlay) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_auto_play_on_wifi", autoPlay);
    }

}
