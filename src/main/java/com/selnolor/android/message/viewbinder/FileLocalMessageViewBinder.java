/*
 * Binds LocalFileMessage items into chat rows for files the local user is sending. Each row shows
 * a time header, the avatar passed to the constructor, the file name and size, and either upload
 * progress or a failure note. An empty URL marks a file still uploading, shown with an
 * indeterminate progress bar and cancel controls; once a URL exists, the icon follows the URL's
 * file type. Row clicks and cancels go to OnFileUploadListener, which must be set before rows
 * bind, because handlers are attached only when it is non-null at bind time.
 */
package com.selnolor.android.message.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

public class FileLocalMessageViewBinder extends ItemViewBinder<LocalFileMessage, FileLocalMessageViewBinder.Holder> {

    /**
     * Avatar URL shared by every row this binder draws.
     */
    private final String icon;

    public void setOnFileUploadListener(OnFileUploadListener onFileUploadListener) {
        this.onFileUploadListener = onFileUploadListener;
    }

    private OnFileUploadListener onFileUploadListener;

    public FileLocalMessageViewBinder(String myIcon) {
        this.icon = myIcon;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_local_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final LocalFileMessage fileMessage) {

        // Rows bound before a listener is set get no click handler until they are rebound.
        if (onFileUploadListener != null) {
            holder.layoutParent.setOnClickListener(v -> {
                onFileUploadListener.onFileClick(fileMessage);
            });
        }
        // Only the item at adapter position 0 shows a time header; the message id is the value
        // formatted as that time.
        if (getPosition(holder) == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(fileMessage.getId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }
        // Every row uses the same avatar and falls back to the placeholder while it loads or if it
        // fails.
        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));

        holder.tvMessage.setText(fileMessage.getFileName());

        //上传中图标
        if (TextUtils.isEmpty(fileMessage.getUrl())) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.ivClose.setVisibility(View.VISIBLE);
            // Indeterminate because no byte progress is tracked here, only whether a URL has
            // arrived.
            holder.progressBar.setIndeterminate(true);
            holder.ivFileType.setImageResource(R.drawable.icon_chat_wj_loading);

            // Both the progress bar and the close icon cancel the same message.
            if (onFileUploadListener != null) {
                holder.progressBar.setOnClickListener(v -> {
                    onFileUploadListener.onCancel(fileMessage);
                });
                holder.ivClose.setOnClickListener(v -> {
                    onFileUploadListener.onCancel(fileMessage);
                });
            }
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
            // Once uploaded, the icon is chosen from the URL, replacing the loading image.
            holder.ivFileType.setImageResource(Utils.getFileIcon(fileMessage.getUrl()));
        }
        // The size is shown in every state, including while uploading or after a failure.
        holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(fileMessage.getSize()));

        //上传失败
        if (!fileMessage.isOk()) {
            holder.tvState.setVisibility(View.VISIBLE);
            // The message's own error text is preferred; the generic send-failure string is used
            // only when it is empty.
            holder.tvState.setText(TextUtils.isEmpty(fileMessage.getMessage()) ? ResourceUtils.getString(R.string.toast_file_send_fail) : fileMessage.getMessage());
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    public interface OnFileUploadListener {
        void onFileClick(LocalFileMessage message);

        void onCancel(LocalFileMessage message);
    }

    /**
     * Views are filled by ButterKnife through FileLocalMessageViewBinder$Holder_ViewBinding when
     * the constructor runs.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_message)
        TextView tvMessage;

        @BindView(R.id.tv_message_size)
        TextView tvMessageSize;

        @BindView(R.id.iv_file_type)
        ImageView ivFileType;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.iv_close)
        ImageView ivClose;

        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;

        @BindView(R.id.tv_message_state)
        TextView tvState;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
