/*
 * Binds the other user's image messages on top of BaseMessageViewBinder. The base bind runs first;
 * then the image is loaded from the message content, and tap and long-press handlers are attached
 * when a clickListener is set. getIcon, getDestroyStringId and normalState give the base class the
 * avatar, the burn-after-reading string resource and the value true.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;

import java.util.List;

/**
 * Binds image messages of the other user: the content is the image's URL; a tap previews it and
 * a long-press opens the message menu. A non-empty icon is drawn as the avatar of every row.
 */
public class ImageMessageViewBinder extends BaseMessageViewBinder<ImageMessageViewBinder.Holder> {
    private final String icon;

    public ImageMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage message) {
        super.onBindViewHolder(holder, message);
        ImageUtils.loadChatImage(holder.ivImg, message.getContent(), R.drawable.shape_place_holder_chat_image);
        if (clickListener != null) {
            // The tap passes the position, read when the tap happens, and the content as the image
            // URL. The long press returns true, so no tap fires after it.
            holder.ivImg.setOnClickListener(view -> clickListener.clickImage(getPosition(holder), message.getContent()));
            holder.ivImg.setOnLongClickListener(view -> {
                clickListener.longClickImage(view, getPosition(holder), message);
                return true;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
    }

    public static class Holder extends BaseMessageViewHolder {
        ImageView ivImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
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
