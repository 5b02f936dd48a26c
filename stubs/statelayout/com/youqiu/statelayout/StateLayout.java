/*
 * Stand-in for youqiu's StateLayout, written for this app: the interface its State*Layout views share.
 * A state layout shows its children (the content) or, in their place, a loading, empty or error view;
 * children whose ids are passed as "ignore" ids keep their visibility (a toolbar, a search bar).
 * getCurrentState(): 1 content, 2 empty, 3 error, 0 loading.
 */
package com.youqiu.statelayout;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

public interface StateLayout {
    int STATE_LOADING = 0;
    int STATE_CONTENT = 1;
    int STATE_EMPTY = 2;
    int STATE_ERROR = 3;

    int getCurrentState();

    /**
     * Switches to {@code state}; icon is a resource id (0: none) or a Drawable, texts and listener may be
     * null (defaults), lp the state view's layout params (null: fill the layout).
     */
    void showState(int state, Object icon, CharSequence message, CharSequence button,
                   View.OnClickListener listener, List<Integer> ignoreIds, ViewGroup.LayoutParams lp);

    default void showContent() {
        showState(STATE_CONTENT, null, null, null, null, null, null);
    }

    default void showContent(Integer... ignoreIds) {
        showState(STATE_CONTENT, null, null, null, null, Arrays.asList(ignoreIds), null);
    }

    default void showContent(List<Integer> ignoreIds) {
        showState(STATE_CONTENT, null, null, null, null, ignoreIds, null);
    }

    default void showLoading() {
        showState(STATE_LOADING, null, null, null, null, null, null);
    }

    default void showLoading(Integer... ignoreIds) {
        showState(STATE_LOADING, null, null, null, null, Arrays.asList(ignoreIds), null);
    }

    default void showLoading(List<Integer> ignoreIds) {
        showState(STATE_LOADING, null, null, null, null, ignoreIds, null);
    }

    default void showLoading(ViewGroup.LayoutParams lp) {
        showState(STATE_LOADING, null, null, null, null, null, lp);
    }

    default void showEmpty() {
        showState(STATE_EMPTY, null, null, null, null, null, null);
    }

    default void showEmpty(Integer... ignoreIds) {
        showState(STATE_EMPTY, null, null, null, null, Arrays.asList(ignoreIds), null);
    }

    default void showEmpty(List<Integer> ignoreIds) {
        showState(STATE_EMPTY, null, null, null, null, ignoreIds, null);
    }

    default void showEmpty(ViewGroup.LayoutParams lp) {
        showState(STATE_EMPTY, null, null, null, null, null, lp);
    }

    default void showEmpty(int iconRes, CharSequence message, Integer... ignoreIds) {
        showState(STATE_EMPTY, iconRes, message, null, null, Arrays.asList(ignoreIds), null);
    }

    default void showEmpty(int iconRes, CharSequence message, List<Integer> ignoreIds) {
        showState(STATE_EMPTY, iconRes, message, null, null, ignoreIds, null);
    }

    default void showEmpty(Drawable icon, CharSequence message) {
        showState(STATE_EMPTY, icon, message, null, null, null, null);
    }

    default void showEmpty(Drawable icon, CharSequence message, Integer... ignoreIds) {
        showState(STATE_EMPTY, icon, message, null, null, Arrays.asList(ignoreIds), null);
    }

    default void showError() {
        showState(STATE_ERROR, null, null, null, null, null, null);
    }

    default void showError(ViewGroup.LayoutParams lp) {
        showState(STATE_ERROR, null, null, null, null, null, lp);
    }

    default void showError(View.OnClickListener listener) {
        showState(STATE_ERROR, null, null, null, listener, null, null);
    }

    default void showError(int iconRes, CharSequence message, CharSequence button, View.OnClickListener listener, Integer... ignoreIds) {
        showState(STATE_ERROR, iconRes, message, button, listener, Arrays.asList(ignoreIds), null);
    }

    default void showError(int iconRes, CharSequence message, CharSequence button, View.OnClickListener listener, List<Integer> ignoreIds) {
        showState(STATE_ERROR, iconRes, message, button, listener, ignoreIds, null);
    }

    default void showError(Drawable icon, CharSequence message, CharSequence button, View.OnClickListener listener, Integer... ignoreIds) {
        showState(STATE_ERROR, icon, message, button, listener, Arrays.asList(ignoreIds), null);
    }

    default void showError(Drawable icon, CharSequence message, CharSequence button, View.OnClickListener listener, List<Integer> ignoreIds) {
        showState(STATE_ERROR, icon, message, button, listener, ignoreIds, null);
    }
}
