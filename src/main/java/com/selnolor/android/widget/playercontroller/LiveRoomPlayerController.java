/*
 * Extends dkplayer's standard controller with one extra control component, ControlsView, which is
 * built in code and added in the constructor. The outer class is the API the room uses:
 * setVideoInfo, setAttention, showDanmuku and refreshMessageLimit update the views. Taps in
 * ControlsView go out through Listener and InputListener, and each call is guarded, so a missing
 * listener only drops the event. The player reports full-screen changes to ControlsView, which
 * shows the bottom bar only in full screen and closes the gift panel on leaving it. Coin values
 * and the gift send listener are passed through to the GiftInputLayout.
 */
package com.selnolor.android.widget.playercontroller;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.widget.ShieldPopupWindow;
import com.selnolor.android.widget.gift.GiftAnimLayout;
import com.selnolor.android.widget.gift.GiftInputLayout;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The live room's player controls, on dkplayer's StandardVideoController: a top bar with the room
 * title and the follow button, gifts sent in the room (while the listener asks for them on the
 * player), and in full screen a bottom bar: danmaku switch (1 many lines, 2 few, 3 off), danmaku
 * input with 发送, 礼物 (the gift panel) and 屏蔽 (welcome, gift and noble messages). An anchor off
 * air shows "主播已下播".
 */
public class LiveRoomPlayerController extends StandardVideoController {

    public interface Listener {
        /**
         * Called after each tap on the danmaku switch with the new index, from 1 to 3.
         */
        void onDanmakuVisableChange(int index);

        /** True when the user may not send danmaku now (not logged in, muted …). */
        boolean cantSpeak();

        void requestRoomInfo();

        /**
         * Receives the state the user asked for (true to follow); the button itself changes only
         * when setAttention is called back.
         */
        void onAddAttention(boolean isAttention);

        /**
         * Called each time the gift panel opens, so the balance can be refreshed through setCoin.
         */
        void requestMyCoin();

        /**
         * setShowWelcome, setShowGift and setShowNoble receive true to show, which is the inverse
         * of the shield popup's checked state.
         */
        void setShowWelcome(boolean show);

        void setShowGift(boolean show);

        void setShowNoble(boolean show);

        void setDanmuTextStyle();

        void setDanmuTextTrans(int trans);
    }

    public interface InputListener {
        /**
         * Receives trimmed, non-empty text from the 发送 button.
         */
        void onInput(String content);
    }

    private Listener listener;
    private InputListener inputListener;
    private final ControlsView controls;
    /**
     * Starts at 1 to match the initial "弹幕多" label; taps on the switch cycle it 1, 2, 3, 1.
     */
    private int danmakuIndex = 1;

    public LiveRoomPlayerController(Context context) {
        super(context);
        controls = new ControlsView(context);
        // As a registered component, ControlsView receives the player's state callbacks, including
        // the full-screen change that toggles the bottom bar.
        addControlComponent(controls);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setOnGiftSendListener(GiftInputLayout.OnSendListener onSendListener) {
        controls.giftInputLayout.setOnSendListener(onSendListener);
    }

    public void setVideoInfo(RoomBean roomBean) {
        controls.tvTitle.setText(roomBean.getTitle());
        // Only a current state of 1 shows the off-air label; any other value hides it.
        controls.tvOffAir.setVisibility(roomBean.getCurrentState() == 1 ? VISIBLE : GONE);
        setAttention(roomBean.getIsAttention());
    }

    /** 1 followed, otherwise not. */
    public void setAttention(int isAttention) {
        // The follow tap reads the selected state, so it must match the label; any value other
        // than 1 counts as not followed.
        controls.tvAttention.setSelected(isAttention == 1);
        controls.tvAttention.setText(isAttention == 1 ? "已关注" : "+关注");
    }

    /** The danmaku switch's state: 1 many lines, 2 few lines, 3 off. */
    public void showDanmuku(int index) {
        danmakuIndex = index;
        // Values other than 2 and 3 show "弹幕多" but are stored as given; the next tap computes
        // index % 3 + 1 from the stored value, so 0 goes to 1.
        controls.tvDanmaku.setText(index == 3 ? "弹幕关" : index == 2 ? "弹幕少" : "弹幕多");
    }

    /** Chat limited: the danmaku input is closed. */
    public void refreshMessageLimit(boolean messageLimit) {
        // Disabling the field blocks typing and the hint shows the reason; clearing the limit
        // restores the default hint.
        controls.etInput.setEnabled(!messageLimit);
        controls.etInput.setHint(messageLimit ? "当前禁止发言" : "发个弹幕吧");
    }

    public void addGiftMessage(GiftMessageBean giftMessageBean, Boolean includePlayer) {
        // Boolean.TRUE.equals treats null as false, so only an explicit true plays the gift on the
        // player.
        if (Boolean.TRUE.equals(includePlayer)) {
            controls.giftAnimLayout.addGift(giftMessageBean, false);
        }
    }

    public void setCoin(int coin) {
        controls.giftInputLayout.setCoin(coin);
    }

    public void deductCoin(int coin) {
        controls.giftInputLayout.deductCoin(coin);
    }

    public void exitFullScreen() {
        // mControlWrapper is null until the controller is attached to a player, so this does
        // nothing before then or when the player is not in full screen.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            stopFullScreen();
        }
    }

    /**
     * The views this controller adds over the video.
     */
    private class ControlsView extends FrameLayout implements IControlComponent {
        /**
         * Package-visible so the outer class can update these views directly.
         */
        final TextView tvTitle;
        final TextView tvAttention;
        final TextView tvOffAir;
        final TextView tvDanmaku;
        final EditText etInput;
        final LinearLayout bottomBar;
        final GiftAnimLayout giftAnimLayout;
        final GiftInputLayout giftInputLayout;

        ControlsView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * density);

            LinearLayout topBar = new LinearLayout(context);
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            topBar.setPadding(pad, pad, pad, pad);
            tvTitle = text(context, "");
            tvAttention = text(context, "+关注");
            // The tap only reports the opposite of the current selected state; the label stays as
            // it is until setAttention confirms the change.
            tvAttention.setOnClickListener(v -> {
                if (listener != null) listener.onAddAttention(!tvAttention.isSelected());
            });
            // Weight 1 with zero width lets the title take all the space left over, which pushes
            // the follow button to the right edge.
            topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            topBar.addView(tvAttention);
            addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

            tvOffAir = text(context, "主播已下播");
            tvOffAir.setVisibility(GONE);
            addView(tvOffAir, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            // Gift banners sit across the vertical middle of the video, between the top bar and
            // the bottom bar.
            giftAnimLayout = new GiftAnimLayout(context);
            LayoutParams giftParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            addView(giftAnimLayout, giftParams);

            bottomBar = new LinearLayout(context);
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
            bottomBar.setPadding(pad, pad, pad, pad);
            // Hidden until onPlayerStateChanged reports full screen.
            bottomBar.setVisibility(GONE);
            tvDanmaku = text(context, "弹幕多");
            tvDanmaku.setOnClickListener(v -> {
                // From 1 this gives 2, from 2 it gives 3, and from 3 it goes back to 1; the label
                // updates before the listener hears the new index.
                showDanmuku(danmakuIndex % 3 + 1);
                if (listener != null) listener.onDanmakuVisableChange(danmakuIndex);
            });
            etInput = new EditText(context);
            etInput.setTextColor(Color.WHITE);
            etInput.setHintTextColor(Color.LTGRAY);
            etInput.setHint("发个弹幕吧");
            etInput.setSingleLine(true);
            TextView tvSend = text(context, "发送");
            tvSend.setOnClickListener(v -> {
                String content = etInput.getText().toString().trim();
                // Blank or space-only input is ignored, and while cantSpeak is true the text stays
                // in the field; otherwise the field is cleared after the text is handed on.
                if (TextUtils.isEmpty(content)) return;
                if (listener != null && listener.cantSpeak()) return;
                if (inputListener != null) inputListener.onInput(content);
                etInput.setText("");
            });
            TextView tvGift = text(context, "礼物");
            tvGift.setOnClickListener(v -> {
                if (listener != null) listener.requestMyCoin();
                // The field is qualified with ControlsView.this because giftInputLayout is a final
                // field assigned further down, and Java does not allow reading it by simple name
                // before that assignment. The lambda reads it at tap time, after construction has
                // finished.
                ControlsView.this.giftInputLayout.setVisibility(VISIBLE);
            });
            TextView tvShield = text(context, "屏蔽");
            tvShield.setOnClickListener(v -> {
                // A new popup is built on each tap; its callbacks report shielding, so each flag
                // is inverted into a show value.
                ShieldPopupWindow popup = new ShieldPopupWindow(context);
                popup.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
                    @Override
                    public void onCheckWelcome(boolean isShield) {
                        if (listener != null) listener.setShowWelcome(!isShield);
                    }

                    @Override
                    public void onCheckGift(boolean isShield) {
                        if (listener != null) listener.setShowGift(!isShield);
                    }

                    @Override
                    public void onCheckNoble(boolean isShield) {
                        if (listener != null) listener.setShowNoble(!isShield);
                    }
                });
                popup.showAsDropDown(v);
            });
            bottomBar.addView(tvDanmaku);
            bottomBar.addView(etInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            bottomBar.addView(tvSend);
            bottomBar.addView(tvGift);
            bottomBar.addView(tvShield);
            addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

            // Added last, so when it is opened it is drawn over the bottom bar, which shares the
            // same bottom gravity.
            giftInputLayout = new GiftInputLayout(context);
            giftInputLayout.setVisibility(GONE);
            addView(giftInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        /**
         * Gives every label and button here the same look: white 13 sp text with 6 dp padding.
         */
        private TextView text(Context context, String text) {
            TextView view = new TextView(context);
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(Color.WHITE);
            view.setTextSize(13);
            view.setText(text);
            return view;
        }

        @Override
        public void attach(ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
            // Any state other than full screen hides the bottom bar and closes the gift panel, so
            // the panel never stays open in the small player.
            boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
            bottomBar.setVisibility(full ? VISIBLE : GONE);
            if (!full) giftInputLayout.setVisibility(GONE);
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
