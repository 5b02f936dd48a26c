package com.selnolor.android.score.settings.service;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.score.settings.dao.MySettingsDao;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Holds the single football settings row in a static cache. Reads go through getSettings and
 * writes go through update.
 */
public class SettingsService {

    private static FbSysSettings mSettings;

    /**
     * Returns the cached row. On the first call with an empty table, it inserts a row of defaults
     * and caches that. Flags use 1 for on and 2 for off, and only the first stored row is ever
     * used.
     */
    public static FbSysSettings getSettings() {
        if (mSettings != null) {
            return mSettings;
        }

        List<FbSysSettings> settingsList = MySettingsDao.findAll();
        FbSysSettings settings;
        if (settingsList == null || settingsList.size() == 0) {
            settings = new FbSysSettings();
            settings.setRange(1);
            settings.setGoal_tip_voice(1);
            settings.setGoal_voice_home(1);
            settings.setGoal_voice_guest(1);
            settings.setGoal_shake(2);
            settings.setRed_card_voice(1);
            settings.setRed_card_shake(2);
            settings.setRanking(1);
            settings.setYellow(1);
            settings.setCorner(1);
            settings.setShow_time_axis(1);
            MySettingsDao.insert(settings);
        } else {
            settings = settingsList.get(0);
        }

        mSettings = settings;

        return mSettings;
    }

    public static void update(FbSysSettings settings) {
        // Clearing the cache makes the next getSettings reload from the DAO.
        mSettings = null;
        MySettingsDao.update(settings);
    }

    /**
     * Uses the same preference key as BBSettingsService, so both services share one switch.
     */
    public static boolean wifiAutoPlay() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true);
    }

    public static void setWifiAutoPlay(boolean autoPlay) {
        SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_auto_play_on_wifi", autoPlay);
    }

}
