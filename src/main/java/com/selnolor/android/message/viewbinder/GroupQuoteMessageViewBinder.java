/*
 * Renders a group chat quote message. The parent binder fills the shared quote view first; this
 * class then shows the sender name and an owner or manager badge, rebuilds the message text as a
 * spannable, and attaches a long-click handler. For message type 10023 the text gets a
 * group-notice prefix. Otherwise, when isSelf() is false and the message carries comma-separated
 * mention names, highLightAt colors each mention in turn while walking through the remaining
 * content. URLs are then linkified, and the result is handed to the message view.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;

import java.util.regex.Pattern;

public class GroupQuoteMessageViewBinder extends QuoteMessageViewBinder {

    public GroupQuoteMessageViewBinder(String tempReceiveId, Context context) {
        super(tempReceiveId, context);
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the group variant of the quote layout, which must contain layout_message,
        // tv_name and iv_group_role for the Holder below.
        View root = inflater.inflate(R.layout.item_queto_message_group, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(QuoteMessageViewBinder.Holder holder, final ChatMessage message) {
        super.onBindViewHolder(holder, message);
        int roleType = message.getRoleType();//是否是群主或管理员
        // The cast holds because onCreateViewHolder returns this class's Holder.
        final Holder holder1 = (Holder) holder;
        setGroupRole(roleType, holder1);
        holder1.tvName.setText(message.getDisplayName());
        // Built from the raw content, so an offset found in the content is the same offset in sps,
        // which the mention loop relies on.
        SpannableStringBuilder sps = new SpannableStringBuilder(message.getContent());
        if (message.getMsgType() == 10023) {
            // For a group notice, every occurrence of the sender name followed by a full-width
            // colon is removed, and mentions are not highlighted in this branch.
            sps = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n").append(message.getContent().replace(message.getFromName() + "：", ""));
        } else if (!isSelf() && !TextUtils.isEmpty(message.getAtNames())) {
            String[] atNames = message.getAtNames().split(",");
            String sub = message.getContent();
            if (atNames.length > 0) {
                for (String atName : atNames) {
                    // Offset at which the remaining text begins in the content; on the first pass
                    // sub is the whole content, so this is 0.
                    int indexof = message.getContent().indexOf(sub);
                    Log.w("查询@", indexof + ":::" + atName + ":::" + sub + ";;");
                    sub = highLightAt(indexof, atName, sub, sps);
                    // Null means the name was not found after the previous mention, or its range
                    // fell outside the text, so the remaining names are skipped. Names are
                    // therefore only highlighted in the order they appear in the content.
                    if (sub == null) break;
                }
            }
        }
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Pattern pattern = Pattern.compile("http[s]?://[^\\u4e00-\\u9fa5\\s]+");
        // With an empty scheme prefix, the matched text is used as the link URL unchanged.
        Linkify.addLinks(sps, pattern, "");
        // concat keeps the spans and adds a zero-width space, so the text always ends on an
        // invisible character after any link.
        CharSequence sequence = TextUtils.concat(sps, "\u200b");
        holder.tvMessage.setSpanText(sequence, true);
        if (clickListener != null) {
            // The adapter position is read when the long click happens, not at bind time.
            holder1.layoutMessage.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                return true;
            });
        }
    }

    /**
     * Role 1 shows the owner badge, 2 the manager badge, and any other value hides the view.
     * Hiding matters because a recycled holder may still show the badge of an earlier message.
     */
    private void setGroupRole(int groupRole, Holder holder) {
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

    /*
     * @_功能：高亮被@到用户名
     * @_参数 start:sub在消息内容中的起始位置
     * @_参数 atName:@的昵称
     * @_参数 sub:待查找的字符串
     * @_参数 sps: 要操作的字符串
     * @_用法 传入下标和昵称，返回该@昵称之后的字符串，未找到时返回null
     */
    private String highLightAt(int start, String atName, String sub, SpannableStringBuilder sps) {
        if (TextUtils.isEmpty(sub)) return null;
        if (!sub.contains("@") || !sub.contains("@" + atName))
            return null;
        int atstart = sub.indexOf("@" + atName);
        if (atstart == -1) return sub;
        // Turns an offset within sub into an offset within sps. For example, if sub starts at 10
        // and "@Ann" is at 2 in sub, the span is [12,16).
        start += atstart;
        int atendstart = start + ("@" + atName).length();
        // A mention ending on the last character (atendstart equal to length) still gets a span
        // and returns an empty string.
        if (start < 0 || atendstart > sps.toString().length()) return null;
        // A mention whose name matches the logged-in user's nickname, ignoring case, gets a
        // background plus a contrasting text color; any other mention gets only a text color.
        if (!isSelf() && atName.equalsIgnoreCase(LoginService.getUser().getData().getNickName())) {
            sps.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), start,
                    atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorSecondTextDark)),
                    start, atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sps.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                    start, atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Returns the text after this mention, so the next name is searched only beyond it.
        return sps.toString().substring(atendstart);
    }


    /**
     * Fixed to false here, so mention highlighting runs whenever names are present; returning true
     * would skip it and the own-nickname background.
     */
    protected boolean isSelf() {
        return false;
    }

    /**
     * Adds the group-only views; tvMessage comes from the parent holder.
     */
    public static class Holder extends QuoteMessageViewBinder.Holder {
        protected TextView tvName;
        protected LinearLayout layoutMessage;
        protected ImageView ivGroupRole;

        public Holder(View itemView) {
            super(itemView);
            layoutMessage = itemView.findViewById(R.id.layout_message);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupRole = itemView.findViewById(R.id.iv_group_role);
        }
    }
}
