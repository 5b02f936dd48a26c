/*
 * Starts and stops the shared OkSocketClientAsyncTask, and turns football match events from the
 * socket into an event popup. toast filters a MsgBean by event type, by SelectService's hidden
 * flag and by the range setting. setEntity then copies the event into a Winner and shows it on the
 * UI thread. showToast keeps its ToastEvent in a static field so that an unfinished one is
 * refreshed instead of replaced.
 */
package com.selnolor.android.socket.util;

import android.app.Activity;
import android.content.Context;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.util.FBEventWindowUtils;
import com.selnolor.android.commom.util.ToastEvent;
import com.selnolor.android.entity.Winner;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.settings.entity.FbSysSettings;
import com.selnolor.android.score.settings.service.SettingsService;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.im.OkSocketClientAsyncTask;
import com.vise.log.ViseLog;

import java.util.List;

public class SocketUtil {
    /**
     * Last ToastEvent created by showToast; it is shared across calls so that a running one can be
     * refreshed.
     */
    private static ToastEvent toastUtil;

    public static void startJWebSClientService(Context context) {
        try {
            OkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopJWebSClientService(Context context) {
        OkSocketClientAsyncTask.getInstance().cancel(true);
    }

    public static void toast(MsgBean msg, Activity activity) {
        ViseLog.d("推送事件类别："+ FbStatsTypeEnum.valueOf(msg.getType()));

        FbSysSettings settings = SettingsService.getSettings();

        // Only goals, red cards and their cancellations pass this check; every other event type is
        // dropped without a popup.
        if (msg.getType() == ScoreConst.EVENT_GOAL || msg.getType() == ScoreConst.EVENT_RED_CARD || msg.getType() == ScoreConst.EVENT_GOAL_CANCEL || msg.getType() == ScoreConst.EVENT_RED_CARD_CANCEL) {
            // Matches that SelectService reports as hidden never raise a popup, whatever the range
            // setting.
            if(SelectService.isHide(msg.getId())){
                return;
            }

            //关注
            if(settings.getRange() == SettingConst.RANGE_ATTENTION){
                ViseLog.i("声音提示范围：关注的赛事");
                // Under the attention range, only matches that AttentionService finds by id raise
                // a popup; any other range value takes the else branch and alerts for every match.
                if(AttentionService.find(msg.getId()) != null){
                    ViseLog.i("声音提示范围：已关注此赛事，提示声音");
                    setEntity(msg,activity);
                }else{
                    ViseLog.i("声音提示范围：未关注此赛事，不提示声音");
                }

            } else{
                ViseLog.i("声音提示范围：全部赛事");
                setEntity(msg,activity);
            }

        }
    }

    private static void setEntity(MsgBean msg,Activity activity) {

        Winner mWinner = new Winner();
        mWinner.setType(msg.getType());

        mWinner.setEvent(msg.getEvent());

        // Cancellation types get a fixed two-line label. Other types get the minute plus the event
        // name, so time 67 gives "67'" followed by FbStatsTypeEnum.valueOf(type).
        if(msg.getType() == ScoreConst.EVENT_GOAL_CANCEL){
            mWinner.setWinner("取消\n进球");
        }else if(msg.getType() == ScoreConst.EVENT_RED_CARD_CANCEL){
            mWinner.setWinner("取消\n红牌");
        }else{
            mWinner.setWinner(msg.getTime() + "'" + FbStatsTypeEnum.valueOf(msg.getType()));
        }
        mWinner.setTeam_top(msg.getHomeName());
        mWinner.setTeam_bottom(msg.getAwayName());
        mWinner.setScore_top(msg.getHome()+"");
        mWinner.setScore_bottom(msg.getAway()+"");
        mWinner.setMatchType(1);

        activity.runOnUiThread(() -> FBEventWindowUtils.showPopupWindow(activity, mWinner));
    }

    private static void showToast(List<Winner> winners) {
        // A null or empty list skips the refresh check and always creates a new ToastEvent. A
        // non-empty list refreshes an unfinished ToastEvent and returns.
        if (winners == null || winners.size() == 0) {
        } else {
            if (toastUtil != null && !toastUtil.isFinish()) {
                toastUtil.setRefresh();
                return;
            }
        }

        toastUtil = new ToastEvent(MyApp.getContext(), winners, 8000);
        toastUtil.show();

    }
}
