/*
 * Renders system tip rows in a chat list. Each ChatMessage's getMsgType() decides how the "%s"
 * placeholder in its content is filled: with a name set through setUserName, with the "me" string,
 * or with the quoted sender name. For type 10024 a tappable re-edit link can be appended, and taps
 * go to a Listener. After filling the text, the binder shows a timestamp above the tip when the
 * row is first in the adapter or follows the previous item by more than ten minutes.
 */
package com.selnolor.android.message.viewbinder;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;

public class SystemTipViewBinder extends ItemViewBinder<ChatMessage, SystemTipViewBinder.Holder> {
    /**
     * Optional; a null listener makes the re-edit link a no-op.
     */
    private Listener mListener;


    @Override
    public SystemTipViewBinder.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SystemTipViewBinder.Holder(inflater.inflate(R.layout.item_system_tips, parent, false));
    }

    /**
     * Used only as the "%s" replacement for type 10022; it stays "" until setUserName is called,
     * so the placeholder is then removed.
     */
    private String name = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SystemTipViewBinder.Holder holder, @NonNull ChatMessage message) {
        ((ViewGroup.MarginLayoutParams) holder.tvMessageTime.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(6), 0, ResourceUtils.dp2px(6));
        // Empty or null content gives an empty tip here, so null is never passed to replace.
        if (message.getMsgType() == 10022) {
            if (!TextUtils.isEmpty(message.getContent())) {
                if (message.getContent().contains("%s")) {
                    holder.tvTip.setText(message.getContent().replace("%s", name));
                } else {
                    holder.tvTip.setText(message.getContent());
                }
            } else {
                holder.tvTip.setText("");
            }
        } else if (message.getMsgType() == 10024) {
            // Both the sender and the one who retracted must be the current user, compared by
            // getMyId().
            if (message.getFromId() == MyApp.getContext().getMyId() && message.getRetractFromId() == MyApp.getContext().getMyId()) {
                // The link is offered only when getRetractMsgType() is 10000 and the message was
                // sent under 300000 ms (five minutes) before this bind. The check runs only at
                // bind time, so an on-screen row keeps its link past five minutes until it is
                // rebound.
                if (message.getRetractMsgType() == 10000 && System.currentTimeMillis() - message.getSendTime() < 300000L) {
                    SpannableStringBuilder style = new SpannableStringBuilder(message.getContent().replace("%s", ResourceUtils.getString(R.string.me)));
                    style.append(" ");
                    style.append(ResourceUtils.getString(R.string.re_edit));
                    // start and end cover the appended re_edit text. For example, a 15-character
                    // result with a 4-character re_edit string gives the range 11 to 15.
                    int start = style.toString().length() - ResourceUtils.getString(R.string.re_edit).length();
                    int end = style.toString().length();
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mListener != null){
                                mListener.onReEdit(message);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Draws the link in colorPrimaryDark without underline; a
                            // ForegroundColorSpan in colorPrimary is also set on the same range
                            // below.
                            super.updateDrawState(ds);
                            ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                            ds.setUnderlineText(false);
                        }
                    };
                    style.setSpan(clickableSpan, start, end,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
                    style.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tvTip.setText(style);
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    holder.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tvTip.setText(message.getContent().replace("%s",  ResourceUtils.getString(R.string.me)));
                }
            } else {
                // Other senders appear as their name in double quotes, or as
                // group_owner_or_manager when getRoleType() is 1.
                String name = "\"" + message.getFromName() + "\"";
                if (message.getRoleType() == 1) {
                    name = ResourceUtils.getString(R.string.group_owner_or_manager);
                }
                holder.tvTip.setText(message.getContent().replace("%s", name));
            }
        } else if (message.getMsgType() == 10039) {
            // Same substitution as above, but with no re-edit link and no role check.
            if (message.getFromId() == MyApp.getContext().getMyId()) {
                holder.tvTip.setText(message.getContent().replace("%s", ResourceUtils.getString(R.string.me)));
            } else {
                String name = "\"" + message.getFromName() + "\"";
                holder.tvTip.setText(message.getContent().replace("%s", name));
            }
        } else {
            holder.tvTip.setText(message.getContent());
        }

        int position = getPosition(holder);
        // The first row always shows its time. Later rows show it only when the previous adapter
        // item is a ChatMessage sent more than 600000 ms earlier.
        if (position == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getSendTime()));
        } else {
            Object obj = getAdapterItems().get(position - 1);
            // For example, a previous item at 10:00:00 and this one at 10:10:01 differ by 601000
            // ms, so the time shows. A gap of exactly 600000 ms hides it.
            if (obj instanceof ChatMessage && (message.getSendTime() - ((ChatMessage) obj).getSendTime()) > 600000L) {
                holder.tvMessageTime.setVisibility(View.VISIBLE);
                holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getSendTime()));
            } else {
                holder.tvMessageTime.setVisibility(View.GONE);
            }
        }
    }

    public void setUserName(String name) {
        this.name = name;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onReEdit(ChatMessage message);
    }

    /**
     * Looks up tv_tip and tv_message_time once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTip;
        TextView tvMessageTime;

        public Holder(View itemView) {
            super(itemView);
            tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        }
    }
}
