package com.selnolor.android.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.FastClick;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

/**
 * Conversation-list row for a group chat: title, preview line, unread badge, time and avatar.
 */
public class GroupChatItemViewBinder extends ChatItemViewBinder {
    @NonNull
    @Override
        public ChatItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_chat_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChatItemViewBinder.Holder holder, @NonNull final ChatWindow item) {
        if (needBg)
            holder.itemView.setBackground(ResourceUtils.getDrawableById(R.mipmap.img_bg_white));
        Log.w("寻找@",item.toString());
        holder.ivTop.setVisibility(item.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        // This cast only holds when the holder was created by this binder's onCreateViewHolder.
        final GroupChatItemViewBinder.Holder holder2 = (GroupChatItemViewBinder.Holder) holder;
        if (StringUtils.isNotNull(item.getDisplayName())) {
            // Names longer than 12 characters are cut: a 15-character name shows its first 12
            // characters plus "...".
            if (item.getDisplayName().length()> 12)
                holder.tvTitle.setText(item.getDisplayName().substring(0,12)+"...");
            else
                holder.tvTitle.setText(item.getDisplayName());
        }else
            holder.tvTitle.setText("");
        // A saved draft takes precedence over every other preview, including group notices and @
        // mentions.
        String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 1, item.getToId());
        if (!TextUtils.isEmpty(draft)) {
            String sa = ResourceUtils.getString(R.string.args_msg_type_drft);
            SpannableString spannableString = new SpannableString(sa + draft);
            ForegroundColorSpan colorSpan;
            colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
            // The colour covers only the prefix. With a 4-character prefix, characters 0 to 3 are
            // red and the draft text keeps the default colour.
            spannableString.setSpan(colorSpan, 0, sa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMsg.setSpanText(spannableString, true);
        } else {
            if (item.getMsgType() == 10023) {
                //如果是群公告
                if (!TextUtils.isEmpty(item.getContent())) {
                    String str = ResourceUtils.getString(R.string.args_msg_type_group_notice);
                    SpannableString spannableString = new SpannableString(str +
                            (TextUtils.isEmpty(item.getGroupDisplayName(MyApp.getContext())) ? "" : item.getGroupDisplayName(MyApp.getContext()) + "：") +
                            (!TextUtils.isEmpty(item.getContent()) ? item.getContent() : ""));
                    ForegroundColorSpan colorSpan;
                    colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                    spannableString.setSpan(colorSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvMsg.setSpanText(spannableString, true);
                } else {
                    holder.tvMsg.setSpanText("", true);
                }
            } else {
                //无发送者或自己发送的消息，按消息类型显示内容
                if (item.getSendId() == 0 || item.getSendId() == MyApp.getContext().getMyId()) {
                    showByType(item, holder);
                } else {
                    // The @ prefix is only considered while unread messages exist (count not 0).
                    // Once the row is read, it falls back to the normal preview.
                    if (!TextUtils.isEmpty(item.getAt()) && item.getCount() != 0) {
                        //如果有@我的消息
                        String[] atList = item.getAt().split(",");
                        String isAtSpanText = "";
                        for (String it : atList) {
                            Log.w("寻找@",it);
                            // An entry of "-1", or one whose number equals my id, marks the row.
                            // The first match ends the scan, so "5,-1,7" stops at "-1".
                            if (it.equalsIgnoreCase("-1") || Utils.parseSafeStringToInt(it) == MyApp.getContext().getMyId()) {
                                isAtSpanText = "[有人@我]";
                                break;
                            }
                        }
                        // No entry matched, so the preview is built exactly as for a message
                        // without @.
                        if (TextUtils.isEmpty(isAtSpanText)) {
                            //过滤以后没有有效的@消息，则只显示昵称：文字内容
                            if (!TextUtils.isEmpty(item.getGroupDisplayName(MyApp.getContext()))) {
                                holder.tvMsg.setSpanText(item.getGroupDisplayName(MyApp.getContext()) + ":" + getContentByType(item), true);
                            } else {
                                showByType(item, holder);
                            }
                        } else {
                            //@我的消息
                            SpannableString spannableString = new SpannableString(isAtSpanText + item.getGroupDisplayName(MyApp.getContext()) +
                                    ":" + getContentByType(item));
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                            // Only the "[有人@我]" prefix is coloured; the sender name and content
                            // that follow keep the default colour.
                            spannableString.setSpan(colorSpan, 0, isAtSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tvMsg.setSpanText(spannableString, true);
                        }
                    } else {
                        //不是@我的消息
                        if (!TextUtils.isEmpty(item.getGroupDisplayName(MyApp.getContext()))) {
                            holder.tvMsg.setSpanText(item.getGroupDisplayName(MyApp.getContext()) + ":" + getContentByType(item), true);
                        } else {
                            showByType(item, holder);
                        }
                    }
                }
            }
        }

        // Runs after the preview is set and before the margin logic; it sets only the unread
        // badge.
        noDisturbAndReadState(holder, item);


        // The layout params are changed in place. Both branches set rightMargin because recycled
        // rows keep the margin from their previous bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvMsg.getLayoutParams();
        //如果是免打扰的会话列表，则当前会话的ChatWindow的msgState字段为1
        if (item.getMsgState() == 1) {
            holder2.ivNoDisturb.setVisibility(View.VISIBLE);
            // The margin is 6dp while the no-disturb icon shows and 18dp otherwise.
            params.rightMargin = ResourceUtils.dp2px(6f);
        } else {
            holder.ivNoDisturb.setVisibility(View.GONE);
            params.rightMargin = ResourceUtils.dp2px(18f);
        }

        holder2.tvTime.setText(DateUtils.formatChatTime(item.getSendTime()));

        ImageUtils.load(item.getHeadImg(), R.drawable.ic_place_holder_user_header, holder.ivIcon);

        // Listeners are attached only when a listener is set. The row and the preview text both
        // forward to the same callbacks.
        if (onItemClickListener != null) {
            holder2.rootView.setOnClickListener(v -> {
                // Single clicks are throttled through FastClick; long clicks below are not.
                if (FastClick.isClickValid()) onItemClickListener.onItemClickListener(getPosition(holder), item);
            });
            holder.tvMsg.setOnClickListener(view -> {
                if (FastClick.isClickValid()) {
                    onItemClickListener.onItemClickListener(getPosition(holder), item);
                }
            });
            // Returning true consumes the long press, so no click fires after it.
            holder.tvMsg.setOnLongClickListener(view -> {
                onItemClickListener.onItemLongClickListener(getPosition(holder), holder.rootView, item);
                return true;
            });
            holder2.rootView.setOnLongClickListener(v -> {
                onItemClickListener.onItemLongClickListener(getPosition(holder), holder.rootView, item);
                return true;
            });
        }
    }

    /**
     * Shows the content of the item's type without a sender prefix. Text types (10000 and 10031)
     * show the raw content; any type not listed shows the unknown-type string.
     */
    private void showByType(ChatWindow item, ChatItemViewBinder.Holder holder) {
        if (item.getMsgType() == 10001) {
            //如果是图片
            holder.tvMsg.setSpanText(ResourceUtils.getString(R.string.msg_type_image), false);
        } else if (item.getMsgType() == 10027) {
            //如果是语音消息
            holder.tvMsg.setSpanText(ResourceUtils.getString(R.string.msg_type_voice), false);
        } else if (item.getMsgType() == 10036) {
            //如果是视频消息
            holder.tvMsg.setSpanText(ResourceUtils.getString(R.string.msg_type_video), false);
        } else if (item.getMsgType() == 10035) {
            //如果是文件消息
            holder.tvMsg.setSpanText(ResourceUtils.getString(R.string.msg_type_file), false);
        } else if (item.getMsgType() == 10000 || item.getMsgType() == 10031) {
            //如果是文本消息
            holder.tvMsg.setSpanText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent(), true);
        }else {
            //未知的消息类型处理
            holder.tvMsg.setSpanText(ResourceUtils.getString(R.string.msg_type_unknown),false);
        }
    }

    /**
     * Same type mapping as showByType, but it returns the string so it can follow a "name:"
     * prefix.
     */
    private String getContentByType(ChatWindow item) {
        if (item.getMsgType() == 10001) {
            //如果是图片
            return ResourceUtils.getString(R.string.msg_type_image);
        } else if (item.getMsgType() == 10027) {
            //如果是语音消息
            return ResourceUtils.getString(R.string.msg_type_voice);
        } else if (item.getMsgType() == 10036) {
            //如果是视频消息
            return ResourceUtils.getString(R.string.msg_type_video);
        } else if (item.getMsgType() == 10035) {
            //如果是文件消息
            return ResourceUtils.getString(R.string.msg_type_file);
        } else if (item.getMsgType() == 10000 || item.getMsgType() == 10031) {
            //如果是文本消息
            return TextUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        } else {
            //未知的消息类型处理
            return ResourceUtils.getString(R.string.msg_type_unknown);
        }
    }

    /**
     * Partial refresh. It updates only the time, the preview and the unread badge; the title,
     * avatar, top icon, no-disturb icon and listeners keep their earlier state.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatItemViewBinder.Holder holder, @NonNull ChatWindow item, @NonNull List<?> payloads) {
        // With no payload, a full bind is done instead.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
            return;
        }
        // Only the first payload is read, and it must be a String. Any value other than
        // "refresh_msg" leaves the row unchanged.
        String payload = (String) payloads.get(0);
        if ("refresh_msg".equalsIgnoreCase(payload)) {
            holder.tvTime.setText(DateUtils.formatChatTime(item.getSendTime()));
            String draft = MMKVUtils.getUserDraft(MyApp.getContext().getMyId(), 1, item.getToId());
            if (!TextUtils.isEmpty(draft)) {
                String sa = ResourceUtils.getString(R.string.args_msg_type_drft);
                SpannableString spannableString = new SpannableString(sa + draft);
                ForegroundColorSpan colorSpan;
                colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                spannableString.setSpan(colorSpan, 0, sa.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvMsg.setSpanText(spannableString, true);
            } else {
                if (item.getMsgType() == 10023) {
                    //如果是群公告
                    String str = ResourceUtils.getString(R.string.args_msg_type_group_notice);
                    // The notice preview here is the prefix plus the content only, with no group
                    // display name in between.
                    SpannableString spannableString = new SpannableString(str +
                            (!TextUtils.isEmpty(item.getContent()) ? item.getContent() : ""));
                    ForegroundColorSpan colorSpan;
                    colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                    spannableString.setSpan(colorSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvMsg.setSpanText(spannableString, true);
                } else {
                    //无发送者或自己发送的消息，按消息类型显示内容
                    if (item.getSendId() == 0 || item.getSendId() == MyApp.getContext().getMyId()) {
                        showByType(item, holder);
                    } else {
                        if (!TextUtils.isEmpty(item.getAt()) && item.getCount() != 0) {
                            //如果有@我的消息
                            String[] atList = item.getAt().split(",");
                            String isAtSpanText = "";
                            for (String it : atList) {
                                Log.w("寻找@",it);
                                if (it.equalsIgnoreCase("-1") || Utils.parseSafeStringToInt(it) == MyApp.getContext().getMyId()) {
                                    isAtSpanText = "[有人@我]";
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(isAtSpanText)) {
                                //过滤以后没有有效的@消息，则只显示昵称：文字内容
                                if (!TextUtils.isEmpty(item.getGroupDisplayName(MyApp.getContext()))) {
                                    holder.tvMsg.setSpanText(item.getGroupDisplayName(MyApp.getContext()) + ":" + getContentByType(item), true);
                                } else {
                                    showByType(item, holder);
                                }
                            } else {
                                //@我的消息
                                SpannableString spannableString = new SpannableString(isAtSpanText + item.getGroupDisplayName(MyApp.getContext()) +
                                        ":" + getContentByType(item));
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                                spannableString.setSpan(colorSpan, 0, isAtSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.tvMsg.setSpanText(spannableString, true);
                            }
                        } else {
                            //不是@我的消息
                            if (!TextUtils.isEmpty(item.getGroupDisplayName(MyApp.getContext()))) {
                                holder.tvMsg.setSpanText(item.getGroupDisplayName(MyApp.getContext()) + ":" + getContentByType(item), true);
                            } else {
                                showByType(item, holder);
                            }
                        }
                    }
                }
            }

            noDisturbAndReadState(holder, item);
        }
    }


    /**
     * Under no-disturb (msgState 1), unread messages show as a small empty dot. Otherwise a number
     * is shown, or nothing when there are none.
     */
    private void noDisturbAndReadState(@NonNull ChatItemViewBinder.Holder holder, @NonNull ChatWindow item) {
        if (item.getMsgState() == 1) {
            //免打扰状态 显示红点
            if (item.getCount() > 0) {
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvUnread.setText("");
                // Width and height are both 10dp so the empty badge draws as a square dot.
                holder.tvUnread.getLayoutParams().height = holder.tvUnread.getLayoutParams().width = ResourceUtils.dp2px(10f);
                holder.tvUnread.setTextSize(12f);
            } else {
                holder.tvUnread.setVisibility(View.GONE);
            }
        } else {
            //非免打扰状态 显示个数
            if (item.getCount() == 0) {
                //没有未读数但notReadFlag为1时显示1
                if (item.getNotReadFlag() != null && item.getNotReadFlag() == 1) {
                    holder.tvUnread.setVisibility(View.VISIBLE);
                    holder.tvUnread.setText("1");
                    holder.tvUnread.setTextSize(12f);
                    holder.tvUnread.getLayoutParams().height = ResourceUtils.dp2px(16f);
                    // Width goes back to WRAP_CONTENT because a recycled row may still have the
                    // 10dp dot width.
                    holder.tvUnread.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    holder.tvUnread.setVisibility(View.GONE);
                }
            } else {
                holder.tvUnread.setVisibility(View.VISIBLE);
                // Counts above 99 show three small squares at 6sp: 150 shows "▪▪▪", while 42 shows
                // "42" at 12sp.
                holder.tvUnread.setText(item.getCount() > 99 ? "▪▪▪" : String.valueOf(item.getCount()));
                if (item.getCount() > 99) {
                    holder.tvUnread.setTextSize(6f);
                } else {
                    holder.tvUnread.setTextSize(12f);
                }
                holder.tvUnread.getLayoutParams().height = ResourceUtils.dp2px(16f);
                holder.tvUnread.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    static class Holder extends ChatItemViewBinder.Holder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
