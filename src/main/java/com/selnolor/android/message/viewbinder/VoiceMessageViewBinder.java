/*
 * Binds the other user's voice messages on top of BaseMessageViewBinder. After the base bind, each
 * bind sets the duration text and sizes the bubble by duration. It syncs the bubble's frame
 * animation with item.isPlaying() and toggles the unread dot. Taps go to the play or pause
 * listener and long presses to the optional clickListener. The animation changes only when the row
 * is bound again, so whoever plays the audio must update isPlaying and refresh the row.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.Utils;
import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

import java.util.List;

/**
 * Binds voice messages of the other user: the duration (voiceTime, seconds) sets the bubble's
 * width; a tap plays or pauses through the listener, and the bubble's animation follows
 * ChatMessage.isPlaying(). The unread dot shows until readVoiceStatus is 1.
 */
public class VoiceMessageViewBinder extends BaseMessageViewBinder<VoiceMessageViewBinder.Holder> {
    protected final Context context;
    private final String icon;
    private final OnVoicePlayListener onVoicePlayListener;

    public VoiceMessageViewBinder(Context context, String icon, OnVoicePlayListener onVoicePlayListener) {
        this.context = context;
        this.icon = icon;
        this.onVoicePlayListener = onVoicePlayListener;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_voice_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // voiceTime is in seconds and is multiplied by 1000 before formatting; for example, 75
        // becomes 75000 ms.
        holder.tvTime.setText(Utils.millSecConvertMinSec(item.getVoiceTime() * 1000));
        int seconds = item.getVoiceTime();
        // Bubble widths step with the duration: over 30 s gives 200dp, 21–30 s 150dp, 11–20 s
        // 120dp and 6–10 s 100dp; 5 s or less wraps the content. A 12-second message gets 120dp.
        holder.llMessage.getLayoutParams().width = seconds > 30 ? ResourceUtils.dp2px(200) : seconds > 20 ? ResourceUtils.dp2px(150)
                : seconds > 10 ? ResourceUtils.dp2px(120) : seconds > 5 ? ResourceUtils.dp2px(100) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The cast needs the button's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
        if (item.isPlaying()) {
            animationDrawable.start();
        } else {
            // stop() leaves whatever frame was showing, so selectDrawable(0) puts a stopped bubble
            // back on its first frame.
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        // Play or pause is chosen from isPlaying when the tap happens. onVoicePlayListener is
        // called without a null check, so the constructor must be given one.
        holder.llMessage.setOnClickListener(v -> {
            if (item.isPlaying()) {
                onVoicePlayListener.onPause(item, getPosition(holder));
            } else {
                onVoicePlayListener.onPlay(item, getPosition(holder));
            }
        });
        // The unread view is optional in the layout. readVoiceStatus 1 hides it, and any other
        // value shows it.
        if (holder.unread != null)
            holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        if (clickListener != null) {
            holder.llMessage.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, getPosition(holder), item);
                return true;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
    }

    public interface OnVoicePlayListener {
        void onPlay(ChatMessage message, int position);

        void onPause(ChatMessage message, int position);
    }

    public static class Holder extends BaseMessageViewHolder {
        protected LinearLayout llMessage;
        protected TextView tvTime;
        protected ImageView ivBtn;
        protected View unread;

        public Holder(@NonNull View itemView) {
            super(itemView);
            llMessage = itemView.findViewById(R.id.ll_message);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivBtn = itemView.findViewById(R.id.iv_btn);
            unread = itemView.findViewById(R.id.unread);
        }
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public boolean normalState() {
        return true;
    }
}
