/*
 * Renders a chat message that carries a file. The row shows a type icon, the file name and a
 * readable size, all read from JSON in the message content. The base binder's bind runs first, and
 * the whole row forwards clicks and long clicks to the inherited click listener. The nested Holder
 * gets its views through ButterKnife.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolor.android.R;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

public class FileMessageViewBinder extends BaseMessageViewBinder<FileMessageViewBinder.Holder> {
    private String icon;

    public FileMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @Nullable
    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage chatMessage) {
        super.onBindViewHolder(holder, chatMessage);


        // Both lambdas compute the position at click time, so they report where the row is then,
        // not where it was when bound.
        if (clickListener != null) {
            holder.layoutParent.setOnClickListener(v -> clickListener.clickFile(getPosition(holder),chatMessage));
            // Returning true consumes the long press, so no ordinary click follows it.
            holder.layoutParent.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v,getPosition(holder),chatMessage);
                return true;
            });
        }

        // Content counts as a file payload only when both key names appear as substrings; then
        // Gson parses it into FileBean.
        if (chatMessage.getContent().contains("fileName") && chatMessage.getContent().contains("fileUrl")) {
            FileBean bean = new Gson().fromJson(chatMessage.getContent(), FileBean.class);
            holder.ivFileType.setImageResource(Utils.getFileIcon(bean.getFileName()));
            holder.tvMessage.setText(bean.getFileName());
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(bean.getFileSize()));
        } else {
            // Any other content gets the generic icon, an empty name and the formatted text for a
            // size of zero.
            holder.ivFileType.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvMessage.setText("");
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(0L));
        }
    }

    static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_message_size)
        TextView tvMessageSize;
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;

        public Holder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, and each one must exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
