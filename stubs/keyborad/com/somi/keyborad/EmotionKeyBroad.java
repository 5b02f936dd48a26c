// A stand-in for the emotion keyboard library's EmotionKeyBroad, written for this app: only what its callers use.
package com.somi.keyborad;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Joins an input bar's edit text, its emoji/keyboard switch button and an EmotionLayout: the
 * button swaps between the soft keyboard and the emoji panel (which takes the keyboard's
 * height once known), a tap on the edit text brings the soft keyboard back. While
 * controlShowKeyBroad() answers true, neither opens.
 */
public abstract class EmotionKeyBroad {

    private ViewGroup rootView;
    private EmotionLayout emotionLayout;
    private EditText editText;
    private ImageView switchButton;
    private int emotionIcon;
    private int keyboardIcon;
    private InputMethodManager inputMethodManager;
    private Listener listener;
    private int keyboardHeight;
    private boolean softKeyboardShown;
    private boolean showKeyboardOnResume;
    private boolean touchRefused;

    /** true keeps the soft keyboard and the emoji panel closed, e.g. while the user may not speak. */
    protected abstract boolean controlShowKeyBroad();

    public EmotionKeyBroad setRootView(ViewGroup rootView) {
        this.rootView = rootView;
        return this;
    }

    /** The input bar sits right above the emoji panel in the app's own layout; nothing more is done with it. */
    public EmotionKeyBroad setInputLayout(View inputLayout) {
        return this;
    }

    public EmotionKeyBroad setEmotionLayout(EmotionLayout emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public EmotionKeyBroad setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    /** emotionIcon shows while a tap opens the emoji panel, keyboardIcon while it opens the keyboard. */
    public EmotionKeyBroad setSwitchButton(ImageView switchButton, int emotionIcon, int keyboardIcon) {
        this.switchButton = switchButton;
        this.emotionIcon = emotionIcon;
        this.keyboardIcon = keyboardIcon;
        return this;
    }

    public void build(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIcon);
        switchButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickBtn();
            }
            if (controlShowKeyBroad()) {
                return;
            }
            if (emotionLayout.getVisibility() == View.VISIBLE) {
                showKeyboard();
            } else {
                showEmotion();
            }
        });
        // Asked once a touch, on its first event; a refused touch never reaches the edit text.
        editText.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchRefused = controlShowKeyBroad();
            }
            if (touchRefused) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && emotionLayout.getVisibility() == View.VISIBLE) {
                showKeyboard();
            }
            return false;
        });
        // The soft keyboard's height is what the visible part of the window loses while it is up.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = rootView.getRootView().getHeight();
            int height = screenHeight - visible.bottom;
            softKeyboardShown = height > screenHeight / 5;
            if (softKeyboardShown && height != keyboardHeight) {
                keyboardHeight = height;
                emotionLayout.getLayoutParams().height = height;
                emotionLayout.requestLayout();
                if (listener != null) {
                    listener.onGetHeight(height);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        emotionLayout.setEmojiClickListener(emojiClickListener);
    }

    private void showEmotion() {
        hideSoftKeyboard();
        emotionLayout.setVisibility(View.VISIBLE);
        switchButton.setImageResource(keyboardIcon);
        if (listener != null) {
            listener.onShowKeyBroad();
        }
    }

    /** Closes the emoji panel and opens the soft keyboard on the edit text. */
    public void showKeyboard() {
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIcon);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
        if (listener != null) {
            listener.onShowKeyBroad();
        }
    }

    /** Closes the soft keyboard and the emoji panel and tells the listener. */
    public void hideKeyBroad() {
        hideKeyBroadOnly();
        if (listener != null) {
            listener.onHideKeyBroad();
        }
    }

    /** Closes the soft keyboard and the emoji panel without telling the listener. */
    public void hideKeyBroadOnly() {
        hideSoftKeyboard();
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIcon);
    }

    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Opens the soft keyboard again if it was up when the screen was paused. */
    public void onResume() {
        if (showKeyboardOnResume) {
            showKeyboardOnResume = false;
            showKeyboard();
        }
    }

    /** The soft keyboard goes down while the screen is paused. */
    public void onPause() {
        showKeyboardOnResume = softKeyboardShown;
        hideSoftKeyboard();
    }

    public interface Listener {
        void onShowKeyBroad();

        void onHideKeyBroad();

        void onClickBtn();

        void onGetHeight(int height);
    }
}
