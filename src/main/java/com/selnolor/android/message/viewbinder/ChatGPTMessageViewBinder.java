/*
 * Binds the rows of a ChatGPT conversation. Each row holds both a user bubble and a GPT bubble,
 * and the message role decides which side is shown. Only the first row shows a time, taken from
 * the current clock rather than from the message. Long-pressing either bubble copies its text to
 * the system clipboard.
 */
package com.selnolor.android.message.viewbinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.ChatGPTMessage;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.hjq.shape.view.ShapeTextView;

public class ChatGPTMessageViewBinder extends ItemViewBinder<ChatGPTMessage, ChatGPTMessageViewBinder.MessageHolder> {


    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MessageHolder(inflater.inflate(R.layout.item_chat_gpt_message_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, @NonNull ChatGPTMessage item) {
        // The time comes from DateUtils.getTimeNoSecond at bind time, so it changes whenever the
        // first row is rebound.
        if (getPosition(holder) == 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(DateUtils.getTimeNoSecond());
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }
        // Role 0 is the user. Any other role is drawn as the GPT side.
        if (item.getRole() == 0) {
            // Headers and arrows on the unused side are INVISIBLE so they keep their layout space,
            // while the unused content bubble is GONE.
            holder.ivGPTHeader.setVisibility(View.INVISIBLE);
            holder.ivGPTArrow.setVisibility(View.INVISIBLE);
            holder.ivUserHeader.setVisibility(View.VISIBLE);
            holder.ivUserArrow.setVisibility(View.VISIBLE);
            holder.tvUserContent.setVisibility(View.VISIBLE);
            holder.tvGPTContent.setVisibility(View.GONE);
            // The portrait is loaded only for an auto-logged-in user; otherwise the default avatar
            // is used.
            if (LoginService.isAutoLogin()){
                ImageUtils.load(LoginService.getUser().getData().getPortrait(), R.drawable.icon_default_avatar, holder.ivUserHeader);
            } else {
                holder.ivUserHeader.setImageResource(R.drawable.icon_default_avatar);
            }

            // Empty content is set explicitly so a recycled row does not keep the previous
            // message's text.
            if (StringUtils.isNotNull(item.getContent())) {
                holder.tvUserContent.setText(item.getContent());
            } else {
                holder.tvUserContent.setText("");
            }
        } else {
            holder.ivGPTHeader.setVisibility(View.VISIBLE);
            holder.ivGPTArrow.setVisibility(View.VISIBLE);
            holder.ivUserHeader.setVisibility(View.INVISIBLE);
            holder.ivUserArrow.setVisibility(View.INVISIBLE);
            holder.tvUserContent.setVisibility(View.GONE);
            holder.tvGPTContent.setVisibility(View.VISIBLE);
            if (StringUtils.isNotNull(item.getContent())) {
                holder.tvGPTContent.setText(item.getContent());
            } else {
                holder.tvGPTContent.setText("");
            }
        }

        // chat gpt的消息长按时复制粘贴用
        // 长按的时候对内容进行复制
        holder.tvGPTContent.setOnLongClickListener(v -> {
            try {
                // Copies only when a context exists and the content is not empty, so a blank
                // bubble copies nothing and shows no toast.
                if (holder.itemView.getContext() != null && StringUtils.isNotNull(item.getContent())) {
                    ClipboardManager cm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("copy", item.getContent());
                    cm.setPrimaryClip(clipData);
                    ToastUtils.showCenter("已复制该聊天记录");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves the long-press unconsumed, so it can still go on to other
            // handlers after the copy.
            return false;
        });
        // chat gpt的消息长按时复制粘贴用
        // 长按的时候对内容进行复制
        holder.tvUserContent.setOnLongClickListener(v -> {
            try {
                if (holder.itemView.getContext() != null && StringUtils.isNotNull(item.getContent())) {
                    ClipboardManager cm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("copy", item.getContent());
                    cm.setPrimaryClip(clipData);
                    ToastUtils.showCenter("已复制该聊天记录");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
    }


    public static class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        ImageView ivGPTArrow, ivUserArrow;
        ShapeTextView tvGPTContent, tvUserContent;
        /**
         * Avatar views for each side, swapped by role when the row is bound.
         */
        CircleImageView ivGPTHeader, ivUserHeader;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivGPTArrow = itemView.findViewById(R.id.iv_gpt_arrow);
            ivUserArrow = itemView.findViewById(R.id.iv_user_arrow);
            tvGPTContent = itemView.findViewById(R.id.tv_gpt_content);
            tvUserContent = itemView.findViewById(R.id.tv_user_content);
            ivGPTHeader = itemView.findViewById(R.id.iv_gpt_header);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);

        }
    }
}
