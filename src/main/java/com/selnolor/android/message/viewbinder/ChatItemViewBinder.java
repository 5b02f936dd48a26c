/*
 * Fills one conversation-list row from a ChatWindow. onBindViewHolder sets the pin icon, title,
 * preview text, unread badge, mute icon, time and avatar, and attaches taps to an optional
 * OnItemClickListener. The preview uses a saved draft, read from MMKV under my id, 0 and the other
 * user's id, before the last message. The badge layout is left to noDisturbAndReadState, which
 * rewrites the badge's size on every bind because holders are recycled.
 */
package com.selnolor.android.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.FastClick;
import com.dralario.chat.utils.MMKVUtils;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

/**
 * Conversation-list row for a private chat (fromId is the other user): name, draft or last
 * message, unread badge (a dot under no-disturb), time and avatar. needBg gives the row the white
 * card background; the first row of the list turns it off.
 */
public class ChatItemViewBinder extends ItemViewBinder<ChatWindow, ChatItemViewBinder.Holder> {

    /**
     * When false, the bind never touches the background, so a recycled holder keeps whatever
     * background it last had.
     */
    protected boolean needBg = true;
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatWindow item) {
        if (needBg)
            holder.itemView.setBackground(ResourceUtils.getDrawableById(R.mipmap.img_bg_white));
        holder.ivTop.setVisibility(item.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(TextUtils.isEmpty(item.getDisplayName()) ? "" : item.getDisplayName());
        // The draft is read again on every bind, so a draft saved elsewhere shows up once the list
        // rebinds this row.
        String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 0, item.getFromId());
        if (!TextUtils.isEmpty(draft)) {
            String prefix = ResourceUtils.getString(R.string.args_msg_type_drft);
            SpannableString spannableString = new SpannableString(prefix + draft);
            // Only the prefix is coloured, since the span runs from 0 to prefix.length(): with a
            // 4-character prefix and the draft "hi", characters 0–3 turn red and "hi" keeps the
            // default colour.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot)),
                    0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMsg.setSpanText(spannableString, true);
        } else {
            holder.tvMsg.setSpanText(Utils.getContentByChatType(item.getMsgType(), item.getContent()), true);
        }
        noDisturbAndReadState(holder, item);
        // The mute icon keys on msgState 1, the same flag that turns the badge into a dot.
        holder.ivNoDisturb.setVisibility(item.getMsgState() == 1 ? View.VISIBLE : View.GONE);
        holder.tvTime.setText(DateUtils.formatChatTime(item.getSendTime()));
        ImageUtils.load(item.getHeadImg(), R.drawable.ic_place_holder_user_header, holder.ivIcon);

        if (onItemClickListener != null) {
            // The position is read when the tap happens, so it stays correct after rows above
            // move. FastClick filters only taps; the long press below is not filtered, and
            // returning true consumes it so no tap follows.
            holder.rootView.setOnClickListener(v -> {
                if (FastClick.isClickValid()) onItemClickListener.onItemClickListener(getPosition(holder), item);
            });
            holder.rootView.setOnLongClickListener(v -> {
                onItemClickListener.onItemLongClickListener(getPosition(holder), holder.rootView, item);
                return true;
            });
        }
    }

    /**
     * Under no-disturb (msgState 1) unread messages show as a dot, otherwise as their count
     * ("▪▪▪" above 99); notReadFlag 1 marks a chat as unread without a count.
     */
    private void noDisturbAndReadState(@NonNull Holder holder, @NonNull ChatWindow item) {
        // Hidden only when the count is 0 and notReadFlag is not 1. A null flag counts as not set,
        // and the null check comes first so the Integer is never unboxed while null.
        if (item.getCount() == 0 && (item.getNotReadFlag() == null || item.getNotReadFlag() != 1)) {
            holder.tvUnread.setVisibility(View.GONE);
            return;
        }
        holder.tvUnread.setVisibility(View.VISIBLE);
        if (item.getMsgState() == 1) {
            holder.tvUnread.setText("");
            // The dot is a fixed 10dp square with no text. Both height and width are set because
            // the holder may come back from the count branch with a wrap-content width.
            holder.tvUnread.getLayoutParams().height = holder.tvUnread.getLayoutParams().width = ResourceUtils.dp2px(10f);
        } else {
            // A count of 0 can only reach here through notReadFlag 1 and shows "1". A count of 7
            // shows "7"; 150 shows "▪▪▪" in 6sp text instead of 12sp.
            holder.tvUnread.setText(item.getCount() == 0 ? "1" : item.getCount() > 99 ? "▪▪▪" : String.valueOf(item.getCount()));
            holder.tvUnread.setTextSize(item.getCount() > 99 ? 6f : 12f);
            // Resets the height to 16dp and the width to wrap content, undoing any dot sizing left
            // on a recycled holder.
            holder.tvUnread.getLayoutParams().height = ResourceUtils.dp2px(16f);
            holder.tvUnread.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, ChatWindow chatWindow);

        void onItemLongClickListener(int position, View view, ChatWindow chatWindow);
    }

    /**
     * Looks up the row's views once per inflated layout. Clicks go to rootView, not to itemView.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivTop;
        TextView tvTitle;
        GifTextView tvMsg;
        TextView tvUnread;
        ImageView ivNoDisturb;
        TextView tvTime;
        ImageView ivIcon;
        View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivTop = itemView.findViewById(R.id.iv_top);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            ivNoDisturb = itemView.findViewById(R.id.iv_no_disturb);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }
}
