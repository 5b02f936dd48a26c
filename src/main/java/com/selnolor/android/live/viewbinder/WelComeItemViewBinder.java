/*
 * Renders WelComeMessage items as one spannable line, "nickname: text", inside a row. Items whose
 * text type is "L02" show the message content, a badge row filled by BallFanUtil.addView, a
 * first-line indent derived from the user's type and logos, and bold content in a fixed colour.
 * All other items show the nickname with a fixed entry text, hide the badge row and use no indent.
 * In both cases the nickname and its ": " carry the nickname colour and a ClickableSpan that
 * reports taps to the optional OnItemClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.selnolor.android.live.entity.ChatMessageUser;
import com.selnolor.android.live.entity.WelComeMessage;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;

/**
 * 聊天消息普通 item
 */
public class WelComeItemViewBinder extends ItemViewBinder<WelComeMessage, WelComeItemViewBinder.Holder> {
    private OnItemClickListener mClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_welcome_live_room_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final WelComeMessage item) {
        String value;
        // The row background colour is set in both branches, so a recycled holder never keeps the
        // colour from its previous message.
        if ("L02".equals(item.getTextType())){
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEF8F4"));
            value = item.getUser().getNickName() + ": " + item.getContent();
        }   else {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEFFFE"));
            value = item.getUser().getNickName() + ": " + "进入直播间";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        if ("L02".equals(item.getTextType())){
            // The indent below is computed from the same three user fields passed to this call.
            BallFanUtil.addView(holder.layoutParent,item.getUser().getUserType(), item.getUser().getIdentityLogo(), item.getUser().getLevelLogo());
            holder.layoutParent.setVisibility(View.VISIBLE);
            int bendiuserNameMargin = 0;
            // Indent trace: user type 2 with a level logo gives 34 + 32 + 5 = 71dp. User type 3
            // with both logos gives 34 + 26 + 55 + 5 = 120dp. Type 1 with only an identity logo
            // gives 26 + 5 = 31dp, and any other type with neither logo skips the block and keeps
            // 0. For type 2 the identity logo adds nothing.
            if(item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3
                    || StringUtils.isNotNull(item.getUser().getIdentityLogo()) ||  StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3) {
                    bendiuserNameMargin += ResourceUtils.dp2px(34);
                }
                if (item.getUser().getUserType() == 2) {
                    if(StringUtils.isNotNull(item.getUser().getLevelLogo()))bendiuserNameMargin += ResourceUtils.dp2px(32);
                } else {
                    if(StringUtils.isNotNull(item.getUser().getIdentityLogo())) bendiuserNameMargin += ResourceUtils.dp2px(26);
                    if(StringUtils.isNotNull(item.getUser().getLevelLogo())) bendiuserNameMargin += ResourceUtils.dp2px(55);
                }
                bendiuserNameMargin += ResourceUtils.dp2px(5);
            }
            // LeadingMarginSpan.Standard(first, rest) indents only the first line; wrapped lines
            // start at 0.
            spannableStringBuilder.setSpan(new LeadingMarginSpan.Standard(bendiuserNameMargin, 0), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else   {
            holder.layoutParent.setVisibility(View.GONE);
            spannableStringBuilder.setSpan(new LeadingMarginSpan.Standard(0, 0), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This is the nickname length plus two for ": ", the boundary between name and message.
        // Nickname "Tom" gives 5, so indices 0 to 4 hold "Tom: " and the message starts at 5.
        int nickNameLength = item.getUser().getNickName().length() + 2;
        if ("L02".equals(item.getTextType())){
            // Only the text after the name changes style; Typeface.NORMAL in the other branch
            // leaves it plain.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), nickNameLength, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }   else {
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), nickNameLength, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(userNickNameColor(item.getUser())), 0, nickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//用户名颜色
        if ("L02".equals(item.getTextType())){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA6B8")), nickNameLength, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }   else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark)), nickNameLength, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//消息颜色
        }

        // The clickable range covers only the name and its ": ", so a tap on the message text does
        // nothing. The listener field is read at tap time and receives the message's user and the
        // badge row view.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mClickListener != null) {
                    mClickListener.onShortClick(item.getUser(),holder.layoutParent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the nickname colour instead of the link colour and drops the default link
                // underline under the nickname.
                super.updateDrawState(ds);
                ds.setColor(userNickNameColor(item.getUser()));
                ds.setUnderlineText(false);
            }
        }, 0, nickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each bind builds a new builder, so no spans carry over from the row's previous message.
        holder.tvWelcome.setText(spannableStringBuilder);
    }

    /**
     * Returns the one nickname colour resource. The ForegroundColorSpan and the ClickableSpan's
     * paint both use it, so the name is drawn in a single colour.
     */
    private int userNickNameColor(ChatMessageUser user) {
        return  ResourceUtils.getColorById(R.color.color_nick_name_other);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_welcome_chat_layout)
        FrameLayout flItemLayout;
        @BindView(R.id.layout_parent)
        LinearLayout layoutParent;
        @BindView(R.id.tv_welcome)
        TextView tvWelcome;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A TextView passes taps to a ClickableSpan only with a LinkMovementMethod. This call
            // must follow ButterKnife.bind, which assigns tvWelcome.
            tvWelcome.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    /**
     * The listener can be set before or after rows are bound, since the span reads the field on
     * each tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onShortClick(ChatMessageUser user, View itemView);
    }
}
