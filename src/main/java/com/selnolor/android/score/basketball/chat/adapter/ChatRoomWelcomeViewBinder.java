/*
 * Renders a WelComeMessage as a one-line chat row, branching four times on text type L02. L02 rows
 * get a tinted background, the message content, the logo row in layoutParent with a matching
 * first-line indent, and bold coloured body text. Every other type shows a fixed entry text with
 * layoutParent hidden and no indent. In both cases the nickname and ": " prefix use the other-user
 * nickname colour.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;

public class ChatRoomWelcomeViewBinder extends ItemViewBinder<WelComeMessage, ChatRoomWelcomeViewBinder.UIViewHolder> {
    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_welcome, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull WelComeMessage welComeMessage) {
        String welComeMsg;
        if ("L02".equals(welComeMessage.getTextType())) {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEF8F4"));
            // getUser and its nickname must be non-null; both branches and the span offsets below
            // read them.
            welComeMsg = welComeMessage.getUser().getNickName() + ": " + welComeMessage.getContent();
        } else {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEFFFE"));
            welComeMsg = welComeMessage.getUser().getNickName() + ": " + "进入聊天室";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(welComeMsg);
        int paddingLength = 0;
        // The indent sum matches the chat message row but reads getLevelLogo: 34 dp for user types
        // 2 and 3, 32 dp for a type 2 level logo, or 26 dp for an identity logo and 55 dp for a
        // level logo on other types, plus 5 dp. Type 3 with only an identity logo gives 34+26+5 =
        // 65 dp.
        if ("L02".equals(welComeMessage.getTextType())) {
            BallFanUtil.addView(holder.layoutParent, welComeMessage.getUser().getUserType(), welComeMessage.getUser().getIdentityLogo(), welComeMessage.getUser().getLevelLogo());
            holder.layoutParent.setVisibility(View.VISIBLE);
            if (welComeMessage.getUser().getUserType() == 2 || welComeMessage.getUser().getUserType() == 3
                    || StringUtils.isNotNull(welComeMessage.getUser().getIdentityLogo()) || StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                if (welComeMessage.getUser().getUserType() == 2 || welComeMessage.getUser().getUserType() == 3) {
                    paddingLength += ResourceUtils.dp2px(34.0f);
                }
                if (welComeMessage.getUser().getUserType() == 2) {
                    if (StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                        paddingLength += ResourceUtils.dp2px(32.0f);
                    }
                } else {
                    if (StringUtils.isNotNull(welComeMessage.getUser().getIdentityLogo())) {
                        paddingLength += ResourceUtils.dp2px(26.0f);
                    }
                    if (StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                        paddingLength += ResourceUtils.dp2px(55.0f);
                    }
                }

                paddingLength += ResourceUtils.dp2px(5.0f);
            }
        } else {
            // Non-L02 rows hide layoutParent and keep paddingLength at 0, so the margin span below
            // indents nothing.
            holder.layoutParent.setVisibility(View.GONE);
        }
        builder.setSpan(new LeadingMarginSpan.Standard(paddingLength, 0), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Nickname length plus 2 is where the body starts after ": "; for nickname "Amy" the
        // prefix spans 0 to 5 and the body starts at 5.
        int userNameLength = welComeMessage.getUser().getNickName().length();
        if ("L02".equals(welComeMessage.getTextType())) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), userNameLength + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new StyleSpan(Typeface.NORMAL), userNameLength + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)), 0, userNameLength + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if ("L02".equals(welComeMessage.getTextType())) {
            // Only L02 bodies get an explicit #0DA6B8 colour; the fixed entry text keeps the
            // TextView's own colour.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA6B8")), userNameLength + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Every span is set before setText, so the row shows them all in one pass.
        holder.userName.setText(builder);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.layout_parent)
        LinearLayout layoutParent;
        @BindView(R.id.fl_welcome_chat_layout)
        FrameLayout flItemLayout;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
