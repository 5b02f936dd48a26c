package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * An image of mine that is still being uploaded and sent (from its local path, or its URL once
 * uploaded). State -1 means the upload or the send failed: the state line offers a resend.
 */
public class LocalImageMessageViewBinder extends ItemViewBinder<LocalImageMessage, LocalImageMessageViewBinder.Holder> {
    private final String icon;
    private Listener listener;

    public LocalImageMessageViewBinder(String icon) {
        this.icon = icon;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_message_local, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull LocalImageMessage item) {
        // The same avatar, the icon given at construction, goes on every row of this binder with
        // 20dp rounded corners and icon_default_avatar as the placeholder.
        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.icon_default_avatar, ResourceUtils.dp2px(20));
        // A non-null path always wins, even after a URL has been set; the URL is used only when
        // path is null.
        ImageUtils.loadChatImage(holder.ivImg, item.getPath() != null ? item.getPath() : item.getUrl(), R.drawable.shape_place_holder_chat_image);
        // Only -1 counts as failed; every other state, including one for a finished send, keeps
        // the spinner visible.
        boolean failed = item.getState() == -1;
        holder.progressBar.setVisibility(failed ? View.GONE : View.VISIBLE);
        holder.tvState.setVisibility(failed ? View.VISIBLE : View.GONE);
        // The resend handler is set on every bind, but the line is only visible, and so clickable,
        // in the failed state.
        holder.tvState.setOnClickListener(v -> {
            if (listener != null) listener.onResend(item);
        });
        holder.ivImg.setOnClickListener(v -> {
            if (listener != null) listener.onClickLocalImage(item);
        });
    }

    public interface Listener {
        void onResend(LocalImageMessage localImageMessage);

        void onClickLocalImage(LocalImageMessage localImageMessage);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivImg;
        ProgressBar progressBar;
        TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivImg = itemView.findViewById(R.id.iv_img);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvState = itemView.findViewById(R.id.tv_message_state);
        }
    }
}
