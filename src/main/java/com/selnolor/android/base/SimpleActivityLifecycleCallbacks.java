package com.selnolor.android.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selnolor.android.commom.util.MatchFloatViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide lifecycle callback that tracks activities. It keeps the created, not yet
 * destroyed activities in creation order and counts started activities, showing the float window
 * when the count becomes 1 and hiding it when it drops to 0. It records the resumed activity as
 * the top one and calls a single optional listener on every resume and pause. finishAllActivity
 * finishes every tracked activity that is not a BaseActivity.
 */
public class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private Activity topActivity;
    /**
     * Kept in creation order, so the last element is the newest activity that has not been
     * destroyed.
     */
    private List<Activity> activityList = new ArrayList<>();
    /**
     * Number of activities between onStart and onStop; the 0 to 1 and 1 to 0 changes mark the app
     * entering and leaving the foreground.
     */
    private int activityStartCount = 0;


    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Only one listener is held; addListener replaces any previous one.
     */
    private Listener mListener;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityStartCount++;
        if (1 == activityStartCount) {
            MatchFloatViewUtils.getInstance().showFloatWindow();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
        if (mListener != null) {
            mListener.onBecameForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause clears the top activity and reports background, so moving between two
        // activities gives a background call followed by a foreground call.
        topActivity = null;
        if (mListener != null) {
            mListener.onBecameBackground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityStartCount--;
        if (0 == activityStartCount) {
            MatchFloatViewUtils.getInstance().goneFloatWindow();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }

    public void finishAllActivity() {
        if (activityList.size() > 0) {
            // Only finish is called in this loop; the list is not changed here, which keeps the
            // for-each loop free of ConcurrentModificationException.
            for (Activity activity : activityList) {
                // BaseActivity instances are not finished and stay in the list.
                if (activity instanceof BaseActivity) {
                    continue;
                } else {
                    activity.finish();
                }
            }
            // Removing from the end keeps the indices not yet visited in place. When
            // onActivityDestroyed later runs for a finished activity, that activity is already
            // gone and remove does nothing.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                if (!(activityList.get(i) instanceof BaseActivity)) {
                    activityList.remove(i);
                }
            }
        }
    }

    public Activity getCurrentActivity() {
        if (activityList.size() == 0) {
            return null;
        } else {
            // For a list [A, B, C] this returns C, the newest activity not yet destroyed, which
            // may differ from the resumed top activity.
            return activityList.get(activityList.size() - 1);
        }
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public Activity getLastActivity() {
        // Returns the second-newest activity, B for [A, B, C], or null when fewer than two are
        // tracked.
        if (activityList.size() <= 1) {
            return null;
        } else {
            return activityList.get(activityList.size() - 2);
        }
    }

    public int getActivitySize(){
        return activityList.size();
    }

    public void addListener(Listener listener) {
        this.mListener = listener;
    }

}
