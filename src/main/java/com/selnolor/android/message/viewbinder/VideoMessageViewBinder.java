/*
 * Shows video messages as a preview image loaded from the message content into item_video_message
 * rows. When a click listener is set, a tap opens the video through onClickVideo and a long press
 * goes to longClickVideo; both receive the row position read at the moment of the gesture. Payload
 * binds add nothing beyond the parent's handling.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.List;

public class VideoMessageViewBinder extends BaseMessageViewBinder<VideoMessageViewBinder.Holder> {
    private final String icon;

    public VideoMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // The content string is passed as the image source, with shape_place_holder_chat_image
        // shown until it loads.
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.drawable.shape_place_holder_chat_image);
        // Without a listener no handlers are set here, so a recycled view keeps any handlers set
        // by an earlier bind.
        if (clickListener != null) {
            // Both handlers read the holder's position at click time.
            holder.ivImg.setOnClickListener(view -> {
                clickListener.onClickVideo(getPosition(holder), message.getContent());
            });
            holder.ivImg.setOnLongClickListener(view -> {
                clickListener.longClickVideo(view, getPosition(holder), message);
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        // Defers every payload bind to the parent binder.
        super.onBindViewHolder(holder, item, payloads);
    }

    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getDestroyStringId() {
        // Shares burn_after_reading_message_state with the text binder as its destroy string.
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public boolean normalState() {
        return true;
    }
}
