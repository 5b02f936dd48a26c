/*
 * Lazily created process-wide singleton that manages one MatchFloatView and a public list of
 * followed match ids. View work is posted to the UI thread through
 * PictureThreadUtils.runOnUiThread, while the id list changes on the calling thread, so the list
 * can change before the matching view work runs. Adding creates the view on first use and attaches
 * it; removing the last match closes the window, which also clears the list.
 */
package com.selnolor.android.commom.util;

import android.content.Context;
import android.view.View;

import com.selnolor.android.commom.view.MatchFloatView;
import com.selnolor.android.entity.FloatMatchBean;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchFloatViewUtils {

    /**
     * Ids in the order added; add doesn't check for duplicates, and remove drops only the first
     * matching entry.
     */
    public static final List<String> FOLLOW_MATCH_ID_LIST = new ArrayList<>();

    private MatchFloatView mFloatView;

    public static MatchFloatViewUtils getInstance() {
        return MatchFloatViewUtilsHolder.instance;
    }

    private MatchFloatViewUtils() {

    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, with the JVM's class
     * initialisation making that thread-safe.
     */
    private static class MatchFloatViewUtilsHolder {
        private static final MatchFloatViewUtils instance = new MatchFloatViewUtils();
    }

    /**
     * The context is used only when the view is first created; later calls reuse that view
     * whatever context they pass.
     */
    public void addFloatView(Context context, FloatMatchBean matchBean) {
        PictureThreadUtils.runOnUiThread(() -> {
            if (mFloatView == null){
                mFloatView = new MatchFloatView(context);
            }
            mFloatView.addToWindow();
            mFloatView.addMatchView(matchBean);
        });
        FOLLOW_MATCH_ID_LIST.add(matchBean.getMatchId());
    }

    public void removeFloatView(FloatMatchBean matchBean) {
        FOLLOW_MATCH_ID_LIST.remove(matchBean.getMatchId());
        PictureThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.removeFloatView(matchBean);
                // Removing the last match closes the window, and closeFloatWindow also clears the
                // id list.
                if (mFloatView.getMatchList().size() == 0){
                    closeFloatWindow();
                }
            }
        });
    }

    /**
     * The view object is kept after removal, so a later addFloatView reattaches the same instance.
     */
    public void closeFloatWindow() {
        PictureThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.removeFromWindow();
            }
        });
        FOLLOW_MATCH_ID_LIST.clear();
    }

    public void showFloatWindow() {
        PictureThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null)
                mFloatView.setVisibility(View.VISIBLE);
        });
    }

    public void goneFloatWindow() {
        PictureThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null)
                mFloatView.setVisibility(View.GONE);
        });
    }
}
