/*
 * Plays short alert sounds from the app's assets, gated by the user's settings. play reads the
 * football settings and picks the goal or red-card sound, and playBB reads the basketball settings
 * for scoring. Each of these may also trigger a vibration when its shake switch is on. scoreTipBB
 * plays the goal sound with no settings check. startVoice creates a new MediaPlayer for each call,
 * and that player releases itself when playback ends.
 */
package com.selnolor.android.score.settings.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.score.settings.entity.BBSysSettings;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.BBSettingsService;
import com.selnolor.android.score.settings.service.SettingsService;

import java.io.IOException;

public class VoiceUtils {

    /**
     * Type codes accepted by play, playBB and scoreTipBB; any other value plays nothing.
     */
    public static int GOAL = 1;
    public static int REDCARD = 2;
    private static String goal = "goal.mp3";
    private static String goal_bb = "goal_bb.mp3";
    private static String redcard = "redcard.mp3";

    public static void play(int type) {
        FbSysSettings settings = SettingsService.getSettings();

        // Vibration happens only when the matching voice switch is also on; with voice off, shake
        // is skipped even if it is enabled.
        if (type == GOAL && settings.getGoal_tip_voice() == SettingConst.BTN_ON) {
            startVoice(goal);
            if (settings.getGoal_shake() == SettingConst.BTN_ON) {
                ShakeUtil.play();
            }
        } else if (type == REDCARD && settings.getRed_card_voice() == SettingConst.BTN_ON) {
            startVoice(redcard);
            if (settings.getRed_card_shake() == SettingConst.BTN_ON) {
                ShakeUtil.play();
            }
        }
    }

    private static void startVoice(String voicePath) {
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            // Each player frees itself after playback, so overlapping calls each get their own
            // player.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            // The asset name is relative to the assets folder. A missing file throws IOException,
            // which is only printed, the player is released, and nothing plays.
            AssetFileDescriptor aFD = MyApp.getContext().getResources().getAssets().openFd(voicePath);
            mp.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
            aFD.close();
            mp.prepare();
            mp.start();

        } catch (IOException e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
        }
    }


    public static void playBB(int type){
        BBSysSettings settings = BBSettingsService.getSettings();

        // Only GOAL is handled for basketball; REDCARD plays nothing here.
        if (type == GOAL && settings.getScore_tip_voice() == SettingConst.BTN_ON) {
            startVoice(goal_bb);
            if (settings.getScore_shake() == SettingConst.BTN_ON) {
                ShakeUtil.play();
            }
        }
    }

    public static void scoreTipBB(int type){
        if (type == GOAL){
            startVoice(goal);
        }
    }




}
