/*
 * Binds a group chat file message: after the base binding, onBindViewHolder wires click and
 * long-click to the listener, fills the file icon, name and size from JSON content parsed into a
 * FileBean, then sets the sender's role badge and display name. Holder finds its views once per
 * inflated row, so a subclass may swap the layout if it keeps those ids.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

public class GroupFileMessageViewBinder extends EmojiReplyMessageViewBinder<GroupFileMessageViewBinder.Holder> {
    private final String icon;

    public GroupFileMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message_group, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatMessage message) {
        super.onBindViewHolder(holder, message);
        if (clickListener != null) {
            // Position is read with getPosition when the click happens, not captured at bind time,
            // so it follows the row if items move.
            holder.layoutParent.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), message));
            holder.layoutParent.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            });
        }

        // Content is parsed only when it mentions both file keys; any other content falls back to
        // the generic file icon, an empty name and the size string for 0L, e.g. content lacking
        // "fileUrl" takes the else branch.
        if (message.getContent().contains("fileName") && message.getContent().contains("fileUrl")) {
            FileBean fileBean = new Gson().fromJson(message.getContent(), FileBean.class);
            holder.ivFileType.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
            holder.tvMessage.setText(fileBean.getFileName());
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));
        } else {
            holder.ivFileType.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvMessage.setText("");
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(0L));
        }

        //1群主,2群管理员
        setGroupRole(message.getRoleType(),holder);
        holder.tvName.setText(message.getDisplayName());
    }

    private void setGroupRole(int groupRole,@NonNull Holder holder) {
        // Role 1 shows the owner badge and 2 the manager badge; any other value hides it with GONE
        // so a recycled row drops a badge left from an earlier message and takes no space.
        if (groupRole == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (groupRole == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivGroupRole.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public static class Holder extends BaseMessageViewHolder {
        protected ImageView ivFileType;
        protected TextView tvName;
        protected ImageView ivGroupRole;
        protected TextView tvMessageSize;
        protected TextView tvMessage;
        protected RelativeLayout layoutParent;
        public Holder(View itemView) {
            super(itemView);
            ivFileType = itemView.findViewById(R.id.iv_file_type);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupRole = itemView.findViewById(R.id.iv_group_role);
            tvMessageSize = itemView.findViewById(R.id.tv_message_size);
            tvMessage = itemView.findViewById(R.id.tv_message);
            layoutParent = itemView.findViewById(R.id.layout_parent);
        }
    }
}
