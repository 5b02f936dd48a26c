/*
 * Binds incoming group voice messages: name, role badge, duration label, bubble width scaled by
 * duration, play animation, unread dot and play/pause taps. Duration is kept on the message in
 * whole seconds, with 0 meaning unknown. When it is 0, the voice file is cached if absent and a
 * MediaPlayer on a new thread measures the clip, writes the seconds back and sizes the bubble.
 * Later binds then take the cheaper branch. Payload strings allow refreshing just the play
 * animation, just the unread dot, or both.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.message.util.CacheUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.Utils;

import java.io.File;
import java.util.List;

public class GroupVoiceMessageViewBinder extends BaseMessageViewBinder<GroupVoiceMessageViewBinder.Holder> {
    /**
     * Payload keys matched case-insensitively against the first payload in the three-argument
     * bind.
     */
    public static final  String REFRESH_STATE = "refresh_state";
    public static final  String REFRESH_READ_STATE = "refresh_read_state";

    /**
     * Used for the external cache directory and for creating the MediaPlayer.
     */
    private Context context;
    private OnVoicePlayListener onVoicePlayListener;

    public GroupVoiceMessageViewBinder(Context context, OnVoicePlayListener onVoicePlayListener) {
        this.context = context;
        this.onVoicePlayListener = onVoicePlayListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_voice_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item) {
        super.onBindViewHolder(holder, item);
        final int position = getPosition(holder);

        holder.tvName.setText(item.getDisplayName());
        setGroupRole(item.getRoleType(),holder);
        if (item.getVoiceTime() == 0){
            Log.w("语音",item.getContent() + "");
            // The file lives under the external cache's voice folder, named by
            // Utils.getVoiceFileName. If it is absent, CacheUtils.cacheVoice is asked to fetch it.
            // Measurement below still uses the content URI.
            File file = new File(context.getExternalCacheDir() + "/voice/",Utils.getVoiceFileName(item.getContent()));
            if (!file.exists()) {
                CacheUtils.cacheVoice(item.getContent());
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // MediaPlayer.create returns null when the source cannot be opened, so the
                    // measurement is skipped.
                    MediaPlayer player = MediaPlayer.create(context, Uri.parse(item.getContent()));
                    if (player == null) return;
                    player.setOnPreparedListener(mp -> {
                        // Duration arrives in milliseconds and is stored as truncated seconds,
                        // e.g. 12500ms gives 12.
                        item.setVoiceTime(mp.getDuration()/1000);
                        holder.tvTime.setText(Utils.millSecConvertMinSec(mp.getDuration()));
                        holder.tvTime.setText(Utils.millSecConvertMinSec(mp.getDuration()));
                        // Width steps: over 30s 200dp, over 20s 150dp, over 10s 120dp, over 5s
                        // 100dp, otherwise wrap content. A 25000ms clip gets 150dp.
                        if (mp.getDuration() > 30000){
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
                        }else if (mp.getDuration() > 20000){
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
                        }else if (mp.getDuration() > 10000){
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
                        }else if (mp.getDuration() > 5000){
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
                        }else{
                            holder.llMessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        // The player exists only to read the duration and is released right after.
                        mp.release();
                    });
                }
            }).start();
        }else{
            // Stored seconds are multiplied by 1000 for the minute:second formatter. The same
            // width steps apply in seconds, so 12 stays at 120dp as 12500ms did.
            holder.tvTime.setText(Utils.millSecConvertMinSec(item.getVoiceTime()*1000));
            holder.tvTime.setText(Utils.millSecConvertMinSec(item.getVoiceTime()*1000));
            if (item.getVoiceTime() > 30){
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
            }else if (item.getVoiceTime()> 20){
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
            }else if (item.getVoiceTime() > 10){
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
            }else if (item.getVoiceTime() > 5){
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
            }else{
                holder.llMessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // The button background must be an AnimationDrawable. Stopping alone leaves the current
        // frame showing, so selectDrawable(0) resets to the first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
        if (item.isPlaying()){
            animationDrawable.start();
        }else{
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }

        // The listener from the constructor must be non-null; whether this is play or pause
        // depends on the message's isPlaying at tap time.
        holder.llMessage.setOnClickListener(v -> {
            if (item.isPlaying()) {
                onVoicePlayListener.onPause(item, position);
            } else {
                onVoicePlayListener.onPlay(item, position);
            }
        });

        // The null check covers layouts without an unread view; readVoiceStatus 1 means heard.
        if (holder.unread != null)
            holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);

        // Long-press is wired only when a listener exists and the sender id equals the current
        // user's id.
        if (clickListener == null || item.getFromId() != MyApp.getContext().getMyId()) return;
        holder.llMessage.setOnLongClickListener(view -> {
            clickListener.longClickMessage(view,position,item);
            return true;
        });
    }

    /**
     * Protected so subclasses with the same holder can reuse the owner/manager badge logic.
     */
    protected void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1){
            ImageUtils.load(R.drawable.icon_group_owner,holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        }else if (roleType == 2){
            ImageUtils.load(R.drawable.icon_group_manager,holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        }else{
            holder.ivRole.setVisibility(View.GONE);
        }
    }

    public interface OnVoicePlayListener {
        void onPlay(ChatMessage item, int position);

        void onPause(ChatMessage item, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        // The base class sees the payloads first. An empty or null list then falls through to a
        // full bind.
        super.onBindViewHolder(holder, item, payloads);
        if (Utils.isEmpty(payloads)){
            onBindViewHolder(holder,item);
        }else{
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))){
                initSelect(holder,item);
            } else if (((String) (payloads.get(0))).equalsIgnoreCase(REFRESH_STATE)) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
                if (item.isPlaying()){
                    animationDrawable.start();
                }else{
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            }else if (((String) (payloads.get(0))).equalsIgnoreCase(REFRESH_READ_STATE)) {
                holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
            }else if (((String) (payloads.get(0))).equalsIgnoreCase("refresh_play_and_read__state")) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
                if (item.isPlaying()){
                    animationDrawable.start();
                }else{
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    public static class Holder extends BaseMessageViewHolder {
        protected LinearLayout llMessage;
        protected TextView tvName;
        protected TextView tvTime;
        protected ImageView ivBtn;
        protected ImageView ivRole;
        protected View unread;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binds first, then each field is also looked up explicitly by id.
            ButterKnife.bind(this,itemView);
            llMessage = itemView.findViewById(R.id.ll_message);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            unread = itemView.findViewById(R.id.unread);
            ivBtn = itemView.findViewById(R.id.iv_btn);
            ivRole = itemView.findViewById(R.id.iv_group_role);
        }
    }

    /**
     * This type reports the burn-after-reading state string, and normalState returns true, unlike
     * the video binder.
     */
    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return true;
    }
}
