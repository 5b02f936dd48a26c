/*
 * Starts and stops the shared BBOkSocketClientAsyncTask, and turns basketball socket events into a
 * popup on the given activity. socketToast checks the push-pop setting and the event state, then
 * calls setEntity, which fills a Winner from the match entity's names and scores and shows it on
 * the UI thread.
 */
package com.selnolor.android.socket.util;

import android.app.Activity;
import android.content.Context;

import com.selnolor.android.commom.constant.SettingConst;
import com.selnolor.android.commom.util.FBEventWindowUtils;
import com.selnolor.android.entity.Winner;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.settings.service.BBSettingsService;
import com.selnolor.android.socket.im.BBOkSocketClientAsyncTask;

public class BBSocketUtil {

    public static void startJWebSClientService(Context context) {
        try {
            // Any exception from execute is caught and printed, so callers of this method never
            // see a start failure.
            BBOkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopJWebSClientService(Context context) {
        BBOkSocketClientAsyncTask.getInstance().cancel(true);
    }

    public static void socketToast(BBImdlEntity entity, BBEventBean eventBean, Activity activity) {
        if (BBSettingsService.getSettings().getPush_pop() == SettingConst.BTN_ON) {
            if (eventBean.getState() != null) {
                int state = eventBean.getState();
                // Only these four states produce a popup; any other state, or a null state, shows
                // nothing.
                if (state == 3 || state == 5 || state == 7 || state == 10) {
                    setEntity(entity, eventBean, activity);
                }
            }
        }
    }

    /**
     * Picks the label and the score pair by state: 3, 5 and 7 take the matching period scores, and
     * any other state takes the totals. For example, state 5 gives the second-period label with
     * getHomeTwoScore on top and getAwayTwoScore below. A null state leaves the label and scores
     * unset, but the team names are still filled.
     */
    public static void setEntity(BBImdlEntity entity, BBEventBean msg, Activity activity) {
        Winner mWinner = new Winner();
        mWinner.setType(1);
        mWinner.setEvent(-1);

        if (msg.getState() != null) {
            int state = msg.getState();
            switch (state) {
                case 3:
                    mWinner.setWinner("第一节");
                    mWinner.setScore_top("" + entity.getHomeOneScore());
                    mWinner.setScore_bottom("" + entity.getAwayOneScore());
                    break;
                case 5:
                    mWinner.setWinner("第二节");
                    mWinner.setScore_top("" + entity.getHomeTwoScore());
                    mWinner.setScore_bottom("" + entity.getAwayTwoScore());
                    break;
                case 7:
                    mWinner.setWinner("第三节");
                    mWinner.setScore_top("" + entity.getHomeThreeScore());
                    mWinner.setScore_bottom("" + entity.getAwayThreeScore());
                    break;
                default:
                    mWinner.setWinner("全场");
                    mWinner.setScore_top("" + entity.getHomeScore());
                    mWinner.setScore_bottom("" + entity.getAwayScore());
                    break;
            }
        }
        mWinner.setTeam_top(entity.getHomeName());
        mWinner.setTeam_bottom(entity.getAwayName());
        mWinner.setMatchType(2);

        // The popup is shown through runOnUiThread, so setEntity can be called from any thread.
        activity.runOnUiThread(() -> FBEventWindowUtils.showPopupWindow(activity, mWinner));
    }
}
