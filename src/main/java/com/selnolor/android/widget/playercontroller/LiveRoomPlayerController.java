package com.selnolor.android.widget.playercontroller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.live.entity.GiftMessageBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.widget.gift.GiftAnimLayout;
import com.selnolor.android.widget.gift.GiftInputLayout;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The live room's player controller. Over the video it shows the room title, the anchor's follow
 * button, play, refresh, the danmaku switch (5 lines, 2 lines, off) and full screen; a room whose
 * anchor is off air (currentState 1) shows that instead. In full screen it also offers a danmaku
 * input, the gift panel with its banner animations and a settings panel for the danmaku text
 * size (SP key_danmu_text_size 0/1/2), transparency (key_danmu_text_trans 0-100) and which
 * messages to shield. What it cannot do itself goes to the room through Listener.
 */
public class LiveRoomPlayerController extends GestureVideoController {

    /**
     * What the room does for the controller.
     */
    public interface Listener {
        /**
         * index: 1 five danmaku lines, 2 two lines, 3 off.
         */
        void onDanmakuVisableChange(int index);

        /**
         * True when the viewer may not speak (not logged in or shut up); the room tells why.
         */
        boolean cantSpeak();

        void requestRoomInfo();

        void onAddAttention(boolean isAttention);

        void requestMyCoin();

        void setShowWelcome(boolean show);

        void setShowGift(boolean show);

        void setShowNoble(boolean show);

        void setDanmuTextStyle();

        void setDanmuTextTrans(int trans);
    }

    /**
     * A danmaku typed in full screen.
     */
    public interface InputListener {
        void onSend(String content);
    }

    private LinearLayout llTop;
    private LinearLayout llBottom;
    private TextView tvTitle;
    private TextView tvAttention;
    private ImageView ivPlay;
    private ImageView ivDanmuSwitch;
    private ImageView ivFullScreen;
    private LinearLayout llInput;
    private EditText etDanmu;
    private ImageView ivGift;
    private ImageView ivSetting;
    private TextView tvOffAir;
    private LinearLayout llSetting;
    private GiftAnimLayout giftAnimLayout;
    private GiftInputLayout giftInputLayout;

    private Listener listener;
    private InputListener inputListener;
    private int danmuIndex;
    private int isAttention;

    public LiveRoomPlayerController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_live_room_player_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        llTop = findViewById(R.id.ll_top_container);
        llBottom = findViewById(R.id.ll_bottom_container);
        tvTitle = findViewById(R.id.tv_title);
        tvAttention = findViewById(R.id.tv_attention);
        ivPlay = findViewById(R.id.iv_play);
        ivDanmuSwitch = findViewById(R.id.iv_danmu_switch);
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        llInput = findViewById(R.id.ll_danmu_input);
        etDanmu = findViewById(R.id.et_danmu);
        ivGift = findViewById(R.id.iv_gift);
        ivSetting = findViewById(R.id.iv_setting);
        tvOffAir = findViewById(R.id.tv_off_air);
        llSetting = findViewById(R.id.ll_setting_panel);
        giftAnimLayout = findViewById(R.id.gift_anim_layout);
        giftInputLayout = findViewById(R.id.gift_input_layout);
        danmuIndex = 1;

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                stopFullScreen();
            } else if (mActivity != null) {
                mActivity.onBackPressed();
            }
        });
        ivPlay.setOnClickListener(v -> togglePlay());
        findViewById(R.id.iv_refresh).setOnClickListener(v -> {
            if (listener != null) {
                listener.requestRoomInfo();
            }
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
        ivFullScreen.setOnClickListener(v -> toggleFullScreen());
        ivDanmuSwitch.setOnClickListener(v -> {
            int index = danmuIndex % 3 + 1;
            showDanmuku(index);
            if (listener != null) {
                listener.onDanmakuVisableChange(index);
            }
        });
        tvAttention.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddAttention(isAttention == 1);
            }
        });
        findViewById(R.id.tv_send_danmu).setOnClickListener(v -> sendDanmu());
        ivGift.setOnClickListener(v -> {
            if (listener != null && listener.cantSpeak()) {
                return;
            }
            giftInputLayout.setVisibility(VISIBLE);
            if (listener != null) {
                listener.requestMyCoin();
            }
        });
        ivSetting.setOnClickListener(v -> llSetting.setVisibility(llSetting.getVisibility() == VISIBLE ? GONE : VISIBLE));
        initSettingPanel();
    }

    private void initSettingPanel() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        RadioGroup rgTextSize = findViewById(R.id.rg_danmu_text_size);
        int size = sp.getInt("key_danmu_text_size", 1);
        rgTextSize.check(size == 0 ? R.id.rb_text_size_small : size == 2 ? R.id.rb_text_size_large : R.id.rb_text_size_normal);
        rgTextSize.setOnCheckedChangeListener((group, checkedId) -> {
            int level = checkedId == R.id.rb_text_size_small ? 0 : checkedId == R.id.rb_text_size_large ? 2 : 1;
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", level);
            if (listener != null) {
                listener.setDanmuTextStyle();
            }
        });
        SeekBar sbTrans = findViewById(R.id.sb_danmu_text_trans);
        sbTrans.setMax(100);
        sbTrans.setProgress(sp.getInt("key_danmu_text_trans", 0));
        sbTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_trans", progress);
                if (listener != null) {
                    listener.setDanmuTextTrans(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        CheckBox cbWelcome = findViewById(R.id.cb_shield_welcome);
        cbWelcome.setChecked(!sp.getBoolean("key_show_welcome_message", true));
        cbWelcome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_welcome_message", !isChecked);
            if (listener != null) {
                listener.setShowWelcome(!isChecked);
            }
        });
        CheckBox cbGift = findViewById(R.id.cb_shield_gift);
        cbGift.setChecked(!sp.getBoolean("key_show_gift_message", true));
        cbGift.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_gift_message", !isChecked);
            if (listener != null) {
                listener.setShowGift(!isChecked);
            }
        });
        CheckBox cbNoble = findViewById(R.id.cb_shield_noble);
        cbNoble.setChecked(!sp.getBoolean("key_show_noble_message", true));
        cbNoble.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_noble_message", !isChecked);
            if (listener != null) {
                listener.setShowNoble(!isChecked);
            }
        });
    }

    private void sendDanmu() {
        String content = etDanmu.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        if (listener != null && listener.cantSpeak()) {
            return;
        }
        if (inputListener != null) {
            inputListener.onSend(content.trim());
        }
        etDanmu.setText("");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setOnGiftSendListener(GiftInputLayout.OnSendListener onSendListener) {
        giftInputLayout.setOnSendListener(onSendListener);
    }

    /**
     * Title and follow state of the room; an anchor who is off air (currentState 1) replaces the
     * player's controls with the off-air notice.
     */
    public void setVideoInfo(RoomBean roomBean) {
        tvTitle.setText(roomBean.getTitle());
        setAttention(roomBean.getIsAttention());
        boolean offAir = roomBean.getCurrentState() == 1;
        tvOffAir.setVisibility(offAir ? VISIBLE : GONE);
        llBottom.setVisibility(offAir ? GONE : VISIBLE);
    }

    public void setAttention(int isAttention) {
        this.isAttention = isAttention;
        tvAttention.setSelected(isAttention == 1);
        tvAttention.setText(isAttention == 1 ? "已关注" : "+关注");
    }

    /**
     * Shows the danmaku switch's state: 1 five lines, 2 two lines, 3 off.
     */
    public void showDanmuku(int index) {
        danmuIndex = index;
        ivDanmuSwitch.setImageLevel(index);
        ivDanmuSwitch.setSelected(index != 3);
    }

    /**
     * A viewer who is shut up cannot type danmaku.
     */
    public void refreshMessageLimit(boolean messageLimit) {
        etDanmu.setEnabled(!messageLimit);
        etDanmu.setText("");
        etDanmu.setHint(messageLimit ? R.string.user_shut_up : R.string.hint_send_danmu);
    }

    /**
     * Gift banners show over the video in full screen (in portrait the chat shows them).
     */
    public void addGiftMessage(GiftMessageBean giftMessageBean, Boolean diffGift) {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            giftAnimLayout.addGift(giftMessageBean, diffGift != null && diffGift);
        }
    }

    public void deductCoin(int coin) {
        giftInputLayout.deductCoin(coin);
    }

    public void setCoin(int coin) {
        giftInputLayout.setCoin(coin);
    }

    public void exitFullScreen() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            stopFullScreen();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        llTop.setVisibility(isVisible ? VISIBLE : GONE);
        if (tvOffAir.getVisibility() != VISIBLE) {
            llBottom.setVisibility(isVisible ? VISIBLE : GONE);
        }
        if (!isVisible) {
            llSetting.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        ivPlay.setSelected(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED);
    }

    /**
     * The input, the gift button and the settings belong to full screen.
     */
    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        llInput.setVisibility(full ? VISIBLE : GONE);
        ivGift.setVisibility(full ? VISIBLE : GONE);
        ivSetting.setVisibility(full ? VISIBLE : GONE);
        ivFullScreen.setSelected(full);
        if (!full) {
            llSetting.setVisibility(GONE);
            giftInputLayout.setVisibility(GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
